/*
 * Shows a vertical run of CollocationBean.XqtBean pictures, one image per row. onCreateViewHolder
 * inflates and rescales a row, and onBindViewHolder loads the picture's URL into it.
 * onBindViewHolder also gives every row a large bottom gap except the last one.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.CollocationBean;
import com.selvarel.api.util.ImageLoader2;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CollocationPicAdapter extends RecyclerView.Adapter {
    /**
     * May be null. getItemCount treats null as empty, so with a null list no bind is ever
     * requested.
     */
    private List<CollocationBean.XqtBean> pics;
    private Context context;


    public CollocationPicAdapter(Context context, List<CollocationBean.XqtBean> pics) {
        this.context = context;
        this.pics = pics;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CollocationPicAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the adapter can be attached before the pictures
        // arrive.
        return pics == null ? 0 : pics.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_collocation_pic, parent, false);
        // Rescales the inflated row's dimensions through AutoLayout before the holder binds its
        // field.
        AutoUtils.auto(view);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        CollocationBean.XqtBean info = pics.get(position);
        // An empty URL skips loading and clears the view, so a recycled holder does not keep its
        // earlier picture.
        if (!TextUtils.isEmpty(info.getUrl())) {
            ImageLoader2.loadImage(context, holder.ivPic, info.getUrl());
        } else {
            holder.ivPic.setImageDrawable(null);
        }
        // The last picture gets a smaller bottom margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivPic.getLayoutParams();
        // The cast above requires the image's parent in the row layout to be a LinearLayout. With
        // three pictures, positions 0 and 1 get a 40 bottom margin and position 2 gets 6.
        if (position == pics.size() - 1) {
            layoutParams.setMargins(0, 0, 0, 6);
        } else {
            layoutParams.setMargins(0, 0, 0, 40);
        }
        holder.ivPic.setLayoutParams(layoutParams);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
