/*
 * Shows the shopping cart, one row per CarBean, and reports user actions to a CarActionListener
 * and an ItemClickListener that are set after construction. Each bind fills the row from the bean,
 * marks items that are out of stock or in state 2, and keeps the checkbox in step with
 * car.selected. Quantity taps hand the new count to onNumChanged without changing car.num here,
 * while the row text shows that count at once. setCars swaps the list and redraws every row.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.CarBean;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 功能：购物车适配器
 */
public class CarAdapter extends RecyclerView.Adapter
{
    private Context context;
    private ArrayList<CarBean> cars;
    private CarActionListener listener;
    private ItemClickListener itemClickListener;

    public CarAdapter(ArrayList<CarBean> cars)
    {
        this.cars = cars;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType)
    {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoppingcar, parent, false);
        ItemHolder holder = new ItemHolder(v);
        return holder;
    }

    public void setCars(ArrayList<CarBean> cars)
    {
        this.cars = cars;
        // RecyclerView does not watch the list, so it must be told the whole data set changed.
        this.notifyDataSetChanged();
    }

    public void bindItemHolder(ItemHolder holder, int position)
    {
        final CarBean car = cars.get(position);
        // A row is orderable only when countNum is above 0 and state is not 2. Otherwise the label
        // shows "已\n下架" for state 2 and "暂无\n库存" for any other case, e.g. countNum 0 with state 1.
        if(car.countNum > 0 && car.getState() != 2){
            holder.tv_no_goods.setVisibility(View.GONE);
            holder.mSelect.setEnabled(true);
        }else{
            holder.tv_no_goods.setVisibility(View.VISIBLE);
            if(car.getState() == 2){
                holder.tv_no_goods.setText("已\n下架");
            }else{
                holder.tv_no_goods.setText("暂无\n库存");
            }

        }
        holder.mGoodsImg.setImageURI(car.img);
        holder.mGoodsName.setText(car.productName);
        holder.mGoodsType.setText(car.groupValues);
        // Formats with two decimals in the default locale, so 12.5 shows as "¥ 12.50", and the
        // decimal mark follows the device language.
        holder.mGoodsPrice.setText(String.format(Locale.getDefault(), "¥ %.2f", car.salePrice));
        holder.mTvNum.setText("" + car.num);
        // 复用的条目仍带着上一个商品的监听，先移除再设置选中状态
        holder.mSelect.setOnCheckedChangeListener(null);
        // Setting the checked state while no listener is attached keeps the bind itself from
        // writing to the bean or calling onSelectionChanged.
        holder.mSelect.setChecked(car.selected);
        // User changes write the new state to car.selected before the listener is told, so
        // onSelectionChanged sees the updated bean.
        holder.mSelect.setOnCheckedChangeListener((compoundButton, b) -> {
            car.selected = b;
            if (listener != null)
            {
                listener.onSelectionChanged();
            }
        });
        holder.btnChek.setOnClickListener(view -> {
            // Tapping the wider btn_check area toggles the checkbox, which fires the listener
            // above, so both paths update car.selected the same way.
            if(holder.mSelect.isChecked()){
                holder.mSelect.setChecked(false);
            }else{
                holder.mSelect.setChecked(true);
            }
        });
        //商品
        holder.mGoodsImg.setOnClickListener(view -> {
            // onGoodsClick is called without a null check, so a listener must be set before the
            // image or name is tapped.
            listener.onGoodsClick(car.goodsID,holder.mGoodsImg);
        });
        holder.mGoodsName.setOnClickListener(view -> {
            listener.onGoodsClick(car.goodsID,holder.mGoodsName);
        });
        //减
        holder.mBtnsub.setOnClickListener(view -> {
            // Minus stops at 1, so the row never asks for a count below one.
            if (car.num == 1)
            {
                return;
            }
            // The row shows the new count at once; the bean takes it when the server accepts it.
            holder.mTvNum.setText("" + (car.num - 1));
            if (listener != null)
            {
                listener.onNumChanged(car, car.num - 1);
            }
        });
        //加
        holder.mBtnadd.setOnClickListener(view -> {
            // The bean is not changed here, so both the listener and the text use car.num + 1.
            // With num 3, the listener gets 4 and the row shows 4.
            if (listener != null)
            {
                listener.onNumChanged(car, car.num + 1);
            }
            holder.mTvNum.setText("" + (car.num + 1));
        });
        //改变规格
        holder.mGoodsType.setOnClickListener(view -> itemClickListener.onItemClick(car,position,holder.mGoodsType));
    }

    public void setCarActionListener(CarActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemHolder((ItemHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    class ItemHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.select)
        CheckBox mSelect;
        @BindView(R.id.goods_img)
        SimpleDraweeView mGoodsImg;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.goods_type)
        TextView mGoodsType;
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;
        @BindView(R.id.tv_no_goods)
        TextView tv_no_goods;
        @BindView(R.id.btn_check)
        RelativeLayout btnChek;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.btn_sub)
        ImageView mBtnsub;
        @BindView(R.id.btn_add)
        ImageView mBtnadd;

        public ItemHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Of these methods, this adapter calls only onSelectionChanged, onNumChanged and onGoodsClick;
     * onGoodsClick receives goodsID as its first argument.
     */
    public interface CarActionListener
    {
        void onSelectionChanged();

        void onNumChanged(CarBean car, int num);

        void onGoodsClick(String carId, View shareElement);

        void onCartChanged();
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
