/*
 * Lists ProductInfo items as recommendation rows inflated from item_home_recommend and scaled with
 * AutoUtils.auto. Binding loads the image with Glide using the constructor's context and formats
 * prices to two decimals in the default locale. It shows a struck-through old price only when the
 * two prices compare unequal. The click listener is optional and set later through setListener.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Locale;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ItemHolder> {

    private Context context;
    private List<ProductInfo> products;
    /**
     * Stays null until setListener is called, so row clicks check it before use.
     */
    private ItemClickListener listener;

    public RecommendAdapter(List<ProductInfo> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommend, parent, false);

        AutoUtils.auto(view);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final ProductInfo item = products.get(position);

        Glide.with(context).load(item.getListImg()).into(holder.mGoodsImg);
        holder.mGoodsName.setText(item.getProductName());
        // For example, a sale price of 12.5 shows as "¥ 12.50" in a locale that uses a dot.
        holder.mGoodsPrice.setText(String.format(Locale.getDefault(), "¥ %.2f", item.getSaleprice()));
        // Reset on every bind because a recycled holder may still show the old price from an
        // earlier item; INVISIBLE keeps the view's layout space.
        holder.mGoodsOldPrice.setVisibility(View.INVISIBLE);

        if (item.getSaleprice() != item.getProductPrice()) {
            holder.mGoodsOldPrice.setVisibility(View.VISIBLE);
            holder.mGoodsOldPrice.setText(String.format(Locale.getDefault(), "¥ %.2f", item.getProductPrice()));
        }
        holder.mGoodsSellnum.setText(String.valueOf(item.getSales()));

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, position, holder.mGoodsImg);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return products.size();
    }

    public void setListener(ItemClickListener<ProductInfo> listener) {
        this.listener = listener;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_img) ImageView mGoodsImg;
        @BindView(R.id.goods_name) TextView mGoodsName;
        @BindView(R.id.goods_price) TextView mGoodsPrice;
        @BindView(R.id.goods_old_price) TextView mGoodsOldPrice;
        @BindView(R.id.goods_sellnum) TextView mGoodsSellnum;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // setFlags replaces all paint flags with strike-through alone, which is why
            // anti-aliasing is turned back on right after.
            mGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mGoodsOldPrice.getPaint().setAntiAlias(true);// 抗锯齿
        }
    }
}
