/*
 * Lists top-level categories, each shown as a title over a nested four-column grid of its
 * sub-categories. Every bind builds a fresh ClassifyItemAdapter for the row's sub-category list
 * and hands it the listener stored here, so sub-category taps from all rows reach one listener.
 * setListener should be called before rows are bound, because rows already bound keep the listener
 * they were given.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.ClassifyBean;
import com.selvarel.api.util.CommonUtils;

import java.util.ArrayList;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ItemHolder> {
    private ArrayList<ClassifyBean> items;
    private ItemClickListener<ClassifyBean.ClassifyTwoBean>  listener;

    public ClassifyAdapter(ArrayList<ClassifyBean> items) {
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify, parent, false);
        // Adjusts the inflated row's sizes with AutoLayout before the holder looks up its views.
        com.zhy.autolayout.utils.AutoUtils.auto(itemView);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ClassifyBean bean = items.get(position);
        holder.mTvClassify.setText(bean.getName());
        // A new inner adapter on each bind means a recycled row never keeps the previous
        // category's children.
        ClassifyItemAdapter adapter = new ClassifyItemAdapter(bean.getClassifyTwo());
        holder.mRvItem.setAdapter(adapter);
        // The inner adapter reads its listener only when a cell is tapped, so setting it after
        // setAdapter is enough.
        adapter.setListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(@NonNull ItemClickListener<ClassifyBean.ClassifyTwoBean> listener) {
        this.listener = listener;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_classify)
        TextView mTvClassify;
        @BindView(R.id.rv_item)
        RecyclerView mRvItem;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A four-column grid that reports it cannot scroll vertically, so vertical drags are
            // left to the outer list.
            CommonUtils.setupRecyclerView(mRvItem, new GridLayoutManager(itemView.getContext(),4){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

            });
        }
    }
}
