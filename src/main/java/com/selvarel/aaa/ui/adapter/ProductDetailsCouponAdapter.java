/*
 * Shows DiscountBean coupons in a RecyclerView in one of two row styles chosen by mode. With mode
 * 1 each row has a claim button labelled from getIsReceive(); with any other mode it has a
 * selection image, and clicking it leaves exactly the clicked coupon checked. updateCoupons swaps
 * the list and mode and redraws every row. Clicks on either control go to the shared
 * ItemClickListener.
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

import com.dralalia.xldutils.helper.MoneyUtil;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.DiscountBean;

import java.util.List;

public class ProductDetailsCouponAdapter extends RecyclerView.Adapter<ProductDetailsCouponAdapter.ItemViewHolder> {
    private List<DiscountBean> coupons;
    private ItemClickListener listener;
    /**
     * Applies to every row at once: 1 means claim buttons, any other value means selection images.
     */
    private int mode;

    public ProductDetailsCouponAdapter(List<DiscountBean> coupons,int mode, ItemClickListener listener) {
        this.coupons = coupons;
        this.listener = listener;
        this.mode=mode;
    }

    /**
     * Stores the new list reference and mode together before notifyDataSetChanged, so every
     * visible row is rebound in the new style.
     */
    public void updateCoupons(List<DiscountBean> coupons,int mode) {
        this.coupons = coupons;
        this.mode=mode;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.adapter_product_details_cupon, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DiscountBean coupon = coupons.get(position);

        holder.tvDescribe.setText(String.format("满%s减%s",MoneyUtil.plain(coupon.getFullCutMoney()),MoneyUtil.plain(coupon.getMoney())));
        holder.tvPrice.setText("¥"+MoneyUtil.plain(coupon.getMoney()));
        holder.tvTime.setText(coupon.getEndDate());

        // Mode 1 shows a claim button, any other mode a selection mark
        if (mode==1){
            // Only a value of 2 gets the first label; every other value, including unexpected
            // ones, shows the second label.
            if (coupon.getIsReceive()==2){
                holder.btnGet.setText("立即领取");
            }else {
                holder.btnGet.setText("已领取");
            }

            holder.btnGet.setVisibility(View.VISIBLE);
            holder.ivSelect.setVisibility(View.GONE);
        }else {
            if (coupon.isCheck()){ holder.ivSelect.setImageResource(R.mipmap.xuanzhong); }else { holder.ivSelect.setImageResource(R.mipmap.weixuanze); }

            holder.btnGet.setVisibility(View.GONE);
            holder.ivSelect.setVisibility(View.VISIBLE);
        }

        holder.btnGet.setOnClickListener((view)-> listener.onItemClick(coupon, position, holder.btnGet));
        // Sets the check on the clicked coupon and clears it on all others, then rebinds every row
        // so each image switches between xuanzhong and weixuanze; clicking position 2 of four
        // leaves only index 2 checked.
        holder.ivSelect.setOnClickListener((view)-> {
            for (int i = 0; i < coupons.size(); i++) {
                if (i==position){coupons.get(position).setCheck(true);}else {coupons.get(i).setCheck(false);}
            }
            notifyDataSetChanged();

            listener.onItemClick(coupons, position, holder.ivSelect);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before coupons are available.
        return coupons == null ? 0 : coupons.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)   TextView tvPrice;
        @BindView(R.id.tv_describe)  TextView tvDescribe;
        @BindView(R.id.tv_time)   TextView tvTime;
        @BindView(R.id.btn_get) TextView btnGet;
        @BindView(R.id.iv_select)    ImageView ivSelect;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
