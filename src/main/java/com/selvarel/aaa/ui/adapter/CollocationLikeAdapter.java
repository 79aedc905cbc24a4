/*
 * Lists CollocationBean.LikesBean entries as two-column grid cards showing an image, a title and a
 * browse count. The list and the click listener are fixed in the constructor. onCreateViewHolder
 * inflates and rescales a card, and onBindViewHolder fills it and sets margins by column. A tap
 * anywhere on a card passes its bean, position and item view to the listener.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.CollocationBean;
import com.selvarel.api.util.ImageLoader2;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CollocationLikeAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener<CollocationBean.LikesBean> itemClickListener;
    /**
     * Kept by reference. getItemCount calls size() on it directly, so it must not be null.
     */
    private List<CollocationBean.LikesBean> likes;

    public CollocationLikeAdapter(Context context, List<CollocationBean.LikesBean> data, ItemClickListener<CollocationBean.LikesBean> itemClickListener) {
        this.context = context;
        this.likes = data;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder creates nothing but ItemViewHolder.
        bindItemViewHolder((CollocationLikeAdapter.ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collocation_like, parent, false);
        // AutoUtils.auto from the AutoLayout library rescales the inflated view's dimensions for
        // the screen before the holder binds its fields.
        AutoUtils.auto(view);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        CollocationBean.LikesBean info = likes.get(position);
        // The image is loaded only when the image URL is non-empty; otherwise it is cleared.
        if(!TextUtils.isEmpty(info.getListImg())){
            ImageLoader2.loadImage(context,holder.ivGoodsImg,info.getListImg());
        } else {
            holder.ivGoodsImg.setImageDrawable(null);
        }
        holder.tvGoodsName.setText(info.getTitle());
        // Concatenating with an empty string turns the browse value into text before it is shown.
        holder.tvLook.setText("" + info.getBrowse());
        GridLayoutManager.LayoutParams laperLp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Two-column grid: left items get a right margin, right items a left margin
        if ((position + 1) % 2 > 0) {
            laperLp.setMargins(0, 0, 25, 30);
        } else {
            laperLp.setMargins(25, 0, 0, 30);
        }
        holder.itemView.setLayoutParams(laperLp);
        // The lambda captures this bind's info and position. Each rebind replaces the listener, so
        // a recycled view reports its current item.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(info,position,holder.itemView));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_img)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_look)
        TextView tvLook;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
