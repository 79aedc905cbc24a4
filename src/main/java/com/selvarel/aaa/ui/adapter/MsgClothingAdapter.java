/*
 * Shows a list of ServiceBean messages, each as a row with title, content and creation-date text.
 * Rows are inflated from item_clothing and passed through AutoUtils.auto before the holder binds
 * its views. Binding copies the bean's three strings straight into the text views.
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

public class MsgClothingAdapter extends RecyclerView.Adapter{
    /**
     * Package-visible and held by reference. It must be non-null, since getItemCount reads its
     * size.
     */
    ArrayList<ServiceBean> items;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((ItemHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public MsgClothingAdapter(ArrayList<ServiceBean> items) {
        this.items = items;
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int i){
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_clothing, viewGroup, false);
        // Runs on the freshly inflated row before ButterKnife binding, once per created holder
        // rather than once per bind.
        AutoUtils.auto(v);
        return new ItemHolder(v);
    }

    public void bindItemHolder(ItemHolder holder, int position){
        ServiceBean msgBean = items.get(position);
        holder.mTvType.setText(msgBean.title);
        holder.mTvMsg.setText(msgBean.content);
        // createdate is shown as stored, with no date formatting.
        holder.mTvTime.setText(msgBean.createdate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static nested class, so it holds no reference to an enclosing adapter. bindItemHolder
     * reads its fields directly.
     */
    public static class ServiceBean implements Serializable{
        String title;
        String content;
        String createdate;
    }

    /**
     * An inner, not static, class, so each holder keeps a reference to its adapter instance.
     */
    class ItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_msg)
        TextView mTvMsg;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ItemHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
