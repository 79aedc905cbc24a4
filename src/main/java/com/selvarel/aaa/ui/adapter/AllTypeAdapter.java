/*
 * Lists top-level ClassifyBean categories. Each row shows two text labels and a four-column grid
 * of the category's ClassifyTwoBean children, driven by a new AllTypeItemAdapter. Taps inside the
 * grids go to the listener set through setItemClickListener, which returns the adapter so the call
 * can be chained after construction. The category list must not be null.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.ClassifyBean;
import com.selvarel.api.util.CommonUtils;

import java.util.ArrayList;

public class AllTypeAdapter extends RecyclerView.Adapter {
    private ArrayList<ClassifyBean> classifies;
    /**
     * Reassigned on every bind, so it refers only to the adapter of the most recently bound row.
     */
    private AllTypeItemAdapter itemAdapter;
    private ItemClickListener<ClassifyBean.ClassifyTwoBean> itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ItemHolder, int i) {
        bindItemHolder((ItemHolder) ItemHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public AllTypeAdapter(ArrayList<ClassifyBean> classifies) {
        this.classifies = classifies;

    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_all_type, viewGroup, false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        final ClassifyBean classify = classifies.get(position);
        // The listener is read now and passed in, so it must be set before rows are bound; a
        // listener set afterwards reaches only rows bound later.
        itemAdapter = new AllTypeItemAdapter(classify.getClassifyTwo(), itemClickListener);
        // A fresh GridLayoutManager is made on each bind because one layout manager cannot be
        // attached to two RecyclerViews. With four spans, nine children fill three rows of 4, 4
        // and 1.
        CommonUtils.setupRecyclerView(holder.rvItem, new GridLayoutManager(MyApplication.appContext, 4, GridLayoutManager.VERTICAL, false) {
            // The inner grid does not scroll on its own
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rvItem.setAdapter(itemAdapter);
        holder.tvName.setText(classify.getName_one());
        holder.tvType.setText(classify.getName());
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    public AllTypeAdapter setItemClickListener(ItemClickListener<ClassifyBean.ClassifyTwoBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_item)
        RecyclerView rvItem;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
