/*
 * Lists the goods of an order, one row per OredersBean, each with an exchange and a return button.
 * The list and the listener are fixed in the constructor. bindItem fills the row from the bean's
 * public fields and routes both buttons to the same listener with the bean and its position.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;

import java.util.ArrayList;

/** 订单条目中正在换货或退货中、换货或退货的子条目适配器。
 */
public class ChangingOrRefundingAdapter extends RecyclerView.Adapter<ChangingOrRefundingAdapter.ItemViewHolder> {
    /**
     * Used as passed. A null list yields zero rows.
     */
    private ArrayList<MainOrderBean.OredersBean> items;
    /**
     * Must be non-null once a button can be tapped, because both click handlers call it directly.
     */
    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, final int position) {
        bindItem(itemViewHolder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        final ItemViewHolder itemViewHolder = createItemViewHolder(viewGroup, type);
        return itemViewHolder;
    }

    public ChangingOrRefundingAdapter(ArrayList<MainOrderBean.OredersBean> items, ItemClickListener listener) {
        this.items = items;
        this.listener=listener;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        // Uses the parent's context for inflation, and the parent for layout params without
        // attaching.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_cr, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    public void bindItem(ItemViewHolder holder, final int position) {
        final MainOrderBean.OredersBean orderGoodsMode = items.get(position);
        ImageLoader2.loadImage(MyApplication.appContext, holder.goodsImg, orderGoodsMode.listImg);
        // Only isSelf equal to "1" adds the highlighted 自营 label before the name. Null or any
        // other value shows the plain name.
        if (orderGoodsMode.isSelf!=null&&orderGoodsMode.isSelf.equals("1")) {
            CommonUtils.setHighlightText(MyApplication.appContext, holder.tvName, "自营", "  "+orderGoodsMode.worksName,
                    R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_20, R.color.red
            );
        } else {
            holder.tvName.setText(orderGoodsMode.worksName);
        }
        holder.goodsNum.setText("x" + orderGoodsMode.number);//商品数量

        // tvFree shows only when isClean is "1". Otherwise it is hidden with INVISIBLE, so its
        // space stays in the row.
        if (orderGoodsMode.isClean!=null&&orderGoodsMode.isClean.equals("1")){//是否是免费洗护才显示的封借免费
            holder.tvFree.setVisibility(View.VISIBLE);
        }else {
            holder.tvFree.setVisibility(View.INVISIBLE);
        }

        // The price comes from the getter, while the other values are read straight from fields.
        holder.tvPrice.setText("¥" + orderGoodsMode.getPrice());
        holder.tvType.setText(orderGoodsMode.worksNormval);

        // Both buttons send the same bean and position. The receiver decides between exchange and
        // return by comparing the view with the holder's buttons.
        holder.btnChangeGoods.setOnClickListener(v -> {
            listener.onItemClick(orderGoodsMode, position, holder.btnChangeGoods);
        });
        holder.btnReturnGoods.setOnClickListener(v -> {
            listener.onItemClick(orderGoodsMode, position, holder.btnReturnGoods);
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.goods_num)
        TextView goodsNum;
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_return_goods)
        TextView btnReturnGoods;
        @BindView(R.id.btn_change_goods)
        TextView btnChangeGoods;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
