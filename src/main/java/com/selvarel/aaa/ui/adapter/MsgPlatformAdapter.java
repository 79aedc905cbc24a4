/*
 * Shows platform notices from a NoticeBean list in a RecyclerView, one row per notice with its
 * image, title and creation date. Tapping a row opens MessageDetailActivity with that notice
 * passed under the key "data". The Context used to start the activity is taken from the parent
 * view group when holders are created. That happens before any row is bound or tapped.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.NoticeBean;
import com.selvarel.aaa.ui.activity.home.MessageDetailActivity;
import com.dralalia.xldutils.utils.ActivityUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * 消息-平台通知
 */

public class MsgPlatformAdapter extends RecyclerView.Adapter<MsgPlatformAdapter.ItemHolder> {
    /**
     * The caller's list itself, not a copy, so changes to it show after the adapter is notified. A
     * null list makes getItemCount throw.
     */
    private ArrayList<NoticeBean> notices;
    /**
     * Null until the first onCreateViewHolder call, and then read by every row's click listener.
     */
    private Context context;

    public MsgPlatformAdapter(ArrayList<NoticeBean> messages) {
        this.notices = messages;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stored so that the click lambda in onBindViewHolder has a Context for ActivityUtil when
        // the row is tapped.
        context = viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pingtai, viewGroup, false);
        AutoUtils.auto(v);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        NoticeBean item = notices.get(position);
        holder.mImg.setImageURI(item.img);
        holder.mTvType.setText(item.title);
        holder.mTvTime.setText(item.createDate);
        // The listener is replaced on every bind, so a recycled row always opens the notice it now
        // shows. The captured item is sent as the "data" extra.
        holder.itemView.setOnClickListener(view -> ActivityUtil.create(context).go(MessageDetailActivity.class).put("data", item).start());
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Its three fields are filled by ButterKnife.bind in the constructor, through
     * MsgPlatformAdapter$ItemHolder_ViewBinding.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.img)
        SimpleDraweeView mImg;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
