/*
 * Lists wardrobe items as grid cards showing an image, a coded number, a label and a name, with
 * margins that cycle every three positions. The item list and an optional click listener both come
 * in through the constructor. Binding reads one WardrobeBean per position, and a tap hands that
 * bean and its position to the listener.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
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
import com.selvarel.aaa.net.bean.WashData;
import com.selvarel.api.util.ImageLoader2;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {
    private List<WashData.WardrobeBean> wardrobeItems;
    /**
     * May be null; the click handler checks it before calling.
     */
    private ItemClickListener<WashData.WardrobeBean> listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemAdapter(List<WashData.WardrobeBean> wardrobeItems, ItemClickListener<WashData.WardrobeBean> listener) {
        this.wardrobeItems = wardrobeItems;
        this.listener = listener;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wardrobe_item, viewGroup, false);
        return new ItemViewHolder(v);
    }


    public void bindItemViewHolder(ItemViewHolder holder, final int position) {
        WashData.WardrobeBean wardrobeBean = wardrobeItems.get(position);
        ImageLoader2.loadImage(MyApplication.appContext, holder.img, wardrobeBean.getImg());
        // The number is appended after a fixed label prefix by string concatenation, so a null
        // coding shows as the text null.
        holder.num.setText("编号：" + wardrobeBean.getClothesCoding());
        holder.tvLabel.setText(wardrobeBean.getVluae());
        holder.tvTitle.setText(wardrobeBean.getGoodName());
        // The cast assumes a GridLayoutManager; params from another layout manager would throw
        // ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Position 0 gives 1, so a right margin of 8. Position 1 gives 2, so 8 on both sides.
        // Position 2 gives 0, so a left margin of 8. Every card gets 20 below.
        int t = (position + 1) % 3;
        if (t == 0) {
            layoutParams.setMargins(8, 0, 0, 20);
        } else if (t == 1) {
            layoutParams.setMargins(0, 0, 8, 20);
        } else {
            layoutParams.setMargins(8, 0, 8, 20);
        }
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setOnClickListener(v -> {
            if (listener!=null){
                // The view argument is always null from this adapter.
                listener.onItemClick(wardrobeBean, position, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since it is read directly here.
        return wardrobeItems.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.num)
        TextView num;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
