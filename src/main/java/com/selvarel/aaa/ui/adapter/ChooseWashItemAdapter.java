/*
 * Shows a grid of wardrobe items, each with an image, title, label, coding number and checkbox,
 * and keeps each bean's selected flag in step with its checkbox. A tap on the whole cell toggles
 * the checkbox. The checkbox's change handler then writes the new state into the bean and reports
 * the bean and position to the listener given at construction. The list is held as passed, so
 * changes the caller makes to it show after a notify call.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.WashData;
import com.selvarel.api.util.ImageLoader2;

import java.util.List;

public class ChooseWashItemAdapter extends RecyclerView.Adapter<ChooseWashItemAdapter.ItemViewHolder> {

    private List<WashData.WardrobeBean> items;
    /**
     * May be null, since the change handler checks it before calling; the third argument it
     * receives is always null here.
     */
    private ItemClickListener<WashData.WardrobeBean> listener;

    public ChooseWashItemAdapter(List<WashData.WardrobeBean> items, ItemClickListener<WashData.WardrobeBean> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wardrobe_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Final so the click and change lambdas below capture this item's bean.
        final WashData.WardrobeBean bean = items.get(position);
        ImageLoader2.loadImage(MyApplication.appContext, holder.img, bean.getImg());
        holder.num.setText("编号："+bean.getClothesCoding());
        holder.tvLabel.setText(bean.getVluae());
        holder.tvTitle.setText(bean.getGoodName());
        holder.select.setVisibility(View.VISIBLE);
        // a recycled holder still carries the previous item's listener
        holder.select.setOnCheckedChangeListener(null);
        // The checkbox is restored from the bean only after the old listener is removed, so this
        // restore fires no change into the previous item's bean or into the listener.
        if (bean.isSelected()){
            holder.select.setChecked(true);
        }else {
            holder.select.setChecked(false);
        }
        // The cast assumes the RecyclerView uses a GridLayoutManager; with another manager the
        // params are a different class and the cast throws.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Picks the column for a three-wide grid. Position 0 gives 1, the left column, spaced on
        // its right only. Position 1 gives 2, the middle column, spaced on both sides. Position 2
        // gives 0, the right column, spaced on its left only. Every cell gets 20 below.
        int pos = (position + 1) % 3;
        if (pos == 0)
            lp.setMargins(8, 0, 0, 20);
        else if (pos == 1)
            lp.setMargins(0, 0, 8, 20);
        else
            lp.setMargins(8, 0, 8, 20);
        holder.itemView.setLayoutParams(lp);

        // Toggling the checkbox rather than the bean routes a cell tap through the change handler
        // set below, so both paths update the bean and notify the listener the same way.
        holder.itemView.setOnClickListener(view -> {
            if (holder.select.isChecked()){
                holder.select.setChecked(false);
            }else {
                holder.select.setChecked(true);
            }
        });

        // Attached after setChecked above, so only user-driven changes (checkbox or cell tap)
        // reach the bean and the listener.
        holder.select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            bean.setSelected(isChecked);
            if (listener != null){
                listener.onItemClick(bean, position, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list.
        return items.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the matching
     * _ViewBinding class.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.select)
        CheckBox select;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
