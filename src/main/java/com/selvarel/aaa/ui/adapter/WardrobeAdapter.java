/*
 * Lists wardrobe groups; each row shows two names from a WashData entry above a three-column grid
 * of that entry's wardrobe items. A new grid adapter is built on every bind and takes whatever
 * listener setListener last stored. setListener must therefore be called before rows are bound if
 * their grid taps are to reach it.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.WashData;
import com.selvarel.api.util.CommonUtils;

import java.util.ArrayList;

public class WardrobeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WashData> data;
    /**
     * Holds only the grid adapter made by the latest bind; rows bound earlier keep their own
     * instances.
     */
    private ItemAdapter itemAdapter;
    /**
     * Null until setListener is called; passed unchanged to each grid adapter.
     */
    private ItemClickListener<WashData.WardrobeBean> listener;

    public WardrobeAdapter(ArrayList<WashData> data) {
        this.data = data;
    }


    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    @Override public int getItemCount() {
        // data must not be null, since its size is read directly.
        return data.size();
    }


    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wardrobe, parent, false);
        return new ItemHolder(view);
    }


    public void bindItemHolder(ItemHolder holder, int position) {

        WashData item = data.get(position);
        itemAdapter = new ItemAdapter(item.getWardrobe(), listener);
        // Three columns: for example, seven wardrobe items fill three grid rows, the last holding
        // one item.
        CommonUtils.setupRecyclerView(holder.rvItem, new GridLayoutManager(MyApplication.appContext, 3, LinearLayoutManager.VERTICAL, false) {
            // the nested grid does not scroll on its own
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rvItem.setAdapter(itemAdapter);
        // tvName shows getName_one and tvType shows getName.
        holder.tvName.setText(item.getName_one());
        holder.tvType.setText(item.getName());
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

    /**
     * Affects only rows bound after this call; grids already bound keep the listener they were
     * given.
     */
    public void setListener(ItemClickListener<WashData.WardrobeBean> listener) {
        this.listener = listener;
    }
}
