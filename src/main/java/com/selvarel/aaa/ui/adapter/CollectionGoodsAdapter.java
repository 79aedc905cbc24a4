/*
 * Shows a list of ProductInfo products as grid cards, each with an image, a name and a price, plus
 * a like button that reveals a collection overlay. onCreateViewHolder inflates a card, and
 * onBindViewHolder fills it from the list entry at that position. The overlay's shown state is
 * stored on the ProductInfo through setVisible, so it survives view recycling. Taps on the image
 * (only while the overlay is hidden) and on the overlay's collection button go to the
 * ItemClickListener set through setItemClickListener, together with the bean, its position and the
 * tapped view.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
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

import java.util.ArrayList;

public class CollectionGoodsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, and getItemCount reads its size. A caller that changes it in
     * place has to notify the adapter so the RecyclerView sees the change.
     */
    private ArrayList<ProductInfo> beans;
    private Context context;

    public CollectionGoodsAdapter(ArrayList<ProductInfo> responseVOS, Context context) {
        this.beans = responseVOS;
        this.context = context;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommend, parent, false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(final ItemHolder holder, final int position) {
        final ProductInfo bean = beans.get(position);
        Glide.with(context).load(bean.getListImg()).into(holder.mGoodsImg);
        holder.mGoodsName.setText(bean.getProductName());
        holder.mGoodsPrice.setText(String.valueOf(bean.getProductPrice()));
        // The cast assumes the RecyclerView uses GridLayoutManager. Margins are edited on the
        // item's existing params object and then set back below.
        GridLayoutManager.LayoutParams laperLp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Two-column grid: left items get a right margin, right items a left margin; the first row also gets a top margin
        int i = position + 1;
        // i is position + 1, so an odd i means an even position, the left column. Position 0 gets
        // (0,30,11,30), position 2 gets (0,0,11,30), position 1, the first right cell, gets
        // (11,30,0,30), and position 3 gets (11,0,0,30).
        if (i % 2 > 0){
            if (position == 0){
                laperLp.setMargins(0,30,11,30);
            }else {
                laperLp.setMargins(0,0,11,30);
            }
        }else {
            if (position == 1){
                laperLp.setMargins(11,30,0,30);
            }else {
                laperLp.setMargins(11,0,0,30);
            }
        }
        // Set on every bind, so a reused holder always shows the like button.
        holder.btnLike.setVisibility(View.VISIBLE);
        holder.itemView.setLayoutParams(laperLp);
        // Restored from the bean because a recycled holder may still show the overlay state of the
        // item it displayed before.
        if (bean.isVisible()){
            holder.rlCollection.setVisibility(View.VISIBLE);
        }else {
            holder.rlCollection.setVisibility(View.GONE);
        }
        // Reset to the unlike icon on every bind. Nothing in this adapter switches it to another
        // image.
        holder.ivCollection.setImageResource(R.mipmap.new_collection_unlike);

        // The listener hears about an image tap only while the overlay is hidden. With the overlay
        // shown, the tap does nothing here.
        holder.mGoodsImg.setOnClickListener(view -> {
            if (holder.rlCollection.getVisibility() == View.GONE){
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean, position, holder.mGoodsImg);
                }
            }

        });

        // Shows the overlay and records that on the bean, so a later rebind of this position keeps
        // it shown.
        holder.btnLike.setOnClickListener(view -> {
            holder.rlCollection.setVisibility(View.VISIBLE);
            bean.setVisible(true);
        });
        // Tapping the overlay hides it and stores the hidden state on the bean.
        holder.rlCollection.setOnClickListener(view -> {
            holder.rlCollection.setVisibility(View.GONE);
            bean.setVisible(false);
        });

        // Passes the collection button as the view, which lets the listener tell this tap apart
        // from an image tap.
        holder.btnCollection.setOnClickListener(view -> itemClickListener.onItemClick(bean,position,holder.btnCollection));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates nothing but ItemHolder.
        bindItemHolder((ItemHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView mGoodsImg;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;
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


        public ItemHolder(View view) {
            super(view);
            // Fills the @BindView fields below from the inflated item view.
            ButterKnife.bind(this, view);
        }
    }

    public void setItemClickListener(ItemClickListener<ProductInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Package-visible, and null until setItemClickListener is called. The image tap checks it for
     * null before use.
     */
    ItemClickListener<ProductInfo> itemClickListener;

}
