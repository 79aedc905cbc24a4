/*
 * Shows wash groups, one row per WashData, each with its two names and a three-column grid of
 * wardrobe entries. bindItem builds a new ChooseWashItemAdapter for each row and hands it the
 * current listener. setListener therefore has to be called before rows are bound, or taps on
 * entries will not reach it.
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
import com.selvarel.aaa.net.bean.WashData;
import com.selvarel.api.util.CommonUtils;

import java.util.ArrayList;

public class ChooseWashAdapter extends RecyclerView.Adapter<ChooseWashAdapter.ItemHolder> {

    private ItemClickListener<WashData.WardrobeBean> listener;
    /**
     * Must not be null, because getItemCount calls size on it without a check.
     */
    private ArrayList<WashData> items;
    /**
     * Only the grid adapter of the most recently bound row stays referenced here.
     */
    private ChooseWashItemAdapter itemAdapter;

    @Override
    public void onBindViewHolder(ItemHolder itemViewholder, final int position) {
        bindItem(itemViewholder, position);
    }

    @Override
    public ItemHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {

        final ItemHolder itemViewholder = createItemHolder(viewGroup, type);
        return itemViewholder;
    }

    public ChooseWashAdapter(ArrayList<WashData> items) {
        this.items = items;

    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wardrobe, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);

        return holder;
    }

    public void bindItem(ItemHolder holder, final int position) {
        WashData model = items.get(position);
        // The listener is handed to the child adapter now, so a later setListener does not reach
        // rows that are already bound.
        itemAdapter = new ChooseWashItemAdapter(model.getWardrobe(), listener);
        // Vertical scrolling is disabled on the grid so it does not scroll independently of the
        // outer list.
        CommonUtils.setupRecyclerView(holder.rvItem, new GridLayoutManager(MyApplication.appContext, 3, GridLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rvItem.setAdapter(itemAdapter);
        holder.tvName.setText(model.getName_one());
        holder.tvType.setText(model.getName());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemClickListener<WashData.WardrobeBean> listener) {
        this.listener = listener;
    }

    /**
     * Non-public holder. ButterKnife.bind fills its three fields.
     */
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
