/*
 * Lists SystemBean system notices, showing each one's title, content and creation date in three
 * text views inflated from item_clothing. The rows have no click handling, so binding only copies
 * text. The list is held by reference, and its size drives getItemCount.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息-系统通知
 */

public class MsgSystemAdapter extends RecyclerView.Adapter<MsgSystemAdapter.ItemHolder> {
    /**
     * Must not be null. getItemCount calls size() on it directly.
     */
    private ArrayList<SystemBean> messages;

    public MsgSystemAdapter(ArrayList<SystemBean> messages) {
        this.messages = messages;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row layout must contain tv_type, tv_msg and tv_time, or the ButterKnife binding
        // throws when the holder is built.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_clothing, viewGroup, false);
        AutoUtils.auto(v);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SystemBean item = messages.get(position);
        holder.mTvType.setText(item.title);
        // All three fields are set on every bind, so a recycled row keeps nothing from its
        // previous notice.
        holder.mTvMsg.setText(item.content);
        holder.mTvTime.setText(item.createdate);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_msg)
        TextView mTvMsg;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * A plain data holder whose package-private fields are read directly in onBindViewHolder. It
     * is Serializable, so instances can be put into a Bundle or Intent.
     */
    public class SystemBean implements Serializable {
        String content;
        String createdate;
        String title;
    }
}
