/*
 * Shows a list of HomeimageSetBean entries as image-and-name cards in a RecyclerView and reports
 * taps to an optional listener. onCreateViewHolder inflates the card layout and wraps it in an
 * ItemHolder, whose constructor sizes the card from how many items the list holds.
 * onBindViewHolder then fills that holder from the entry at its position. The list is kept by
 * reference and must not be null, because getItemCount reads its size directly.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.HomeBean;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter {
    List<HomeBean.HomeimageSetBean> items;
    /**
     * Null until setItemClickListener is called, and taps are ignored while it is null.
     */
    ItemClickListener<HomeBean.HomeimageSetBean> itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ItemHolder, int i) {
        bindItem((ItemHolder) ItemHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public ActivityAdapter(List<HomeBean.HomeimageSetBean> items) {
        this.items = items;
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_activity, viewGroup, false);
        AutoUtils.autoSize(view);
        return new ItemHolder(view);
    }

    /**
     * Looks up the entry for position and sets its image URI and its name. The click handler
     * captures this item and position, so a tap reports the entry bound at this moment rather than
     * one looked up when the tap happens.
     */
    public void bindItem(final ItemHolder holder, final int position) {
        final HomeBean.HomeimageSetBean item = items.get(position);
        holder.activityImg.setImageURI(item.getImg());
        holder.activityName.setText(item.getName());
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(item, position, holder.itemView);
        });
    }

    public void setItemClickListener(ItemClickListener<HomeBean.HomeimageSetBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_img)
        SimpleDraweeView activityImg;
        @BindView(R.id.activity_name)
        TextView activityName;

        /**
         * Reads the adapter's items at creation time, so the size chosen here stays with the
         * holder when it is recycled, even if the list later grows past two or shrinks to two or
         * fewer.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            // With few items each one fills the width, otherwise items get a fixed size
            if (items.size() <= 2) {
                itemView.setLayoutParams(new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // For example, with three items each card gets the fixed 570 by 430 params instead
                // of full width.
                itemView.setLayoutParams(new AutoRelativeLayout.LayoutParams(570, 430));
            }
            AutoUtils.auto(itemView);
            // Binding after the layout params are set fills activityImg and activityName, which
            // bindItem relies on.
            ButterKnife.bind(this, itemView);
        }
    }
}
