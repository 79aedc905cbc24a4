/*
 * Shows a list of ProductInfo items as product cards in a two-column grid: picture, name, sale
 * price, struck-through original price, sales count and a like/collect overlay. onCreateViewHolder
 * inflates each card and wraps it in an ItemHolder. onBindViewHolder fills the card from products
 * and wires click handlers that report to the listener given via setListener. The overlay's shown
 * or hidden state is stored in the ProductInfo through setVisible, so a recycled card is restored
 * from the product rather than from the view.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.ProductInfo;

import java.util.List;
import java.util.Locale;

public class HotRecommendAdapter extends RecyclerView.Adapter{
    private List<ProductInfo> products;
    private Context context;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((ItemHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public HotRecommendAdapter(List<ProductInfo> products, Context context) {
        this.products = products;
        this.context = context;
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int i){
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_recommend, viewGroup, false);
        return new ItemHolder(v);
    }

    public void bindItemHolder(ItemHolder holder, int position){
        // Every view state is set on each bind, because a recycled holder keeps whatever the
        // previous product left in it.
        ProductInfo productInfo = products.get(position);
        Glide.with(context).load(productInfo.getListImg()).into(holder.mGoodsImg);
        holder.mGoodsName.setText(productInfo.getProductName());
        holder.mGoodsPrice.setText(String.format(Locale.getDefault(),"¥ %.2f", productInfo.getSaleprice()));
        // Hidden first so a recycled card does not show a stale price. The price check further
        // down shows it again only when the two prices differ.
        holder.mGoodsOldPrice.setVisibility(View.INVISIBLE);
        // An mfState of 1 picks one collection icon; any other value picks the other.
        if (productInfo.getMfState() == 1) {
            holder.ivCollection.setImageResource(R.mipmap.new_collection_unlike);
        } else {
            holder.ivCollection.setImageResource(R.mipmap.unlike);
        }
        // The cast assumes the RecyclerView uses a GridLayoutManager; params from another layout
        // manager would throw ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 30;
        // Even positions get an 11px right margin, for example 0 → (0+1)%2 = 1. Odd positions get
        // an 11px left margin, for example 1 → 0. Two neighbouring cards are therefore 22px apart,
        // and every card gets 30px below.
        if ((position + 1) % 2 > 0) {
            right = 11;
        } else {
            left = 11;
        }
        layoutParams.setMargins(left, top, right, bottom);
        holder.itemView.setLayoutParams(layoutParams);

        // Restores the overlay from the product's stored flag, not from the recycled view.
        if (productInfo.isVisible()) {
            holder.rlCollection.setVisibility(View.VISIBLE);
        } else {
            holder.rlCollection.setVisibility(View.GONE);
        }
        // The prices are compared exactly, so any difference shows the old price, even one that
        // vanishes at two decimals.
        if (productInfo.getSaleprice() != productInfo.getProductPrice()) {
            holder.mGoodsOldPrice.setVisibility(View.VISIBLE);
            holder.mGoodsOldPrice.setText(String.format(Locale.getDefault(), "¥ %.2f", productInfo.getProductPrice()));
        }
        holder.mGoodsSellnum.setText(String.valueOf(productInfo.getSales()));

        // Reports a card tap only while the overlay is hidden and a listener is set; the listener
        // receives llContent as the view.
        holder.llContent.setOnClickListener(view -> {
            if(holder.rlCollection.getVisibility() == View.GONE && listener!=null){
                listener.onItemClick(productInfo, position, holder.llContent);
            }
        });

        // 喜欢 收藏
        holder.btnLike.setOnClickListener(v -> {
            // Opening the overlay also records it in the product, so the next bind of this
            // position shows it again.
            holder.rlCollection.setVisibility(View.VISIBLE);
            productInfo.setVisible(true);
        });

        // Tapping the overlay closes it and clears the stored flag.
        holder.rlCollection.setOnClickListener(v -> {
            holder.rlCollection.setVisibility(View.GONE);
            productInfo.setVisible(false);
        });

        // Calls the same listener as a card tap, but passes btnCollection instead of llContent as
        // the view.
        holder.btnCollection.setOnClickListener(v->{
            if (listener != null) {
                listener.onItemClick(productInfo, position, holder.btnCollection);
            }
        });

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The click handlers read the field only when clicked, so a replacement listener also receives
     * taps on cards that are already bound.
     */
    public void setListener(ItemClickListener<ProductInfo> listener) {
        this.listener = listener;
    }

    /**
     * Inner holder whose view fields are filled by ButterKnife.bind in the constructor.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_img)
        ImageView mGoodsImg;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;
        @BindView(R.id.goods_old_price)
        TextView mGoodsOldPrice;
        @BindView(R.id.goods_sellnum)
        TextView mGoodsSellnum;
        @BindView(R.id.btn_like)
        RelativeLayout btnLike;

        @BindView(R.id.iv_collection)
        ImageView ivCollection;
        @BindView(R.id.rl_collection)
        RelativeLayout rlCollection;
        @BindView(R.id.btn_collection)
        RelativeLayout btnCollection;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ItemHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // setFlags replaces all of the paint's flags rather than adding one, so anti-aliasing
            // has to be turned back on by the next line.
            mGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mGoodsOldPrice.getPaint().setAntiAlias(true);
        }
    }
}
