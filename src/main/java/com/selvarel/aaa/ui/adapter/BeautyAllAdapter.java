/*
 * Shows beauty categories as a list of sections, each with a title and a two-column grid of its
 * sub-categories drawn by a BeautyAllItemAdapter. Every bind builds a new child adapter and gives
 * it the section's getClassifyTwo() list. It also routes the child's clicks to the listener passed
 * to this adapter.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.models.BeautyAllInfo;
import com.selvarel.api.util.CommonUtils;

import java.util.List;

public class BeautyAllAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BeautyAllInfo> items;  // 整个数据对象
    /**
     * Overwritten on each bind, so it only refers to the child adapter of the row bound most
     * recently.
     */
    private BeautyAllItemAdapter itemAdapter;
    private ItemClickListener listener;

    public BeautyAllAdapter(Context context, List<BeautyAllInfo> items , ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_beauty_all, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(v);
        return viewHolder;
    }

    public void bindItemViewHolder(final ItemViewHolder holder, final int position) {
        holder.tvTitle.setText(items.get(position).getName());
        // A child click reaches the outer listener with this section's BeautyAllInfo, the child's
        // second argument and the tapped view. The outer listener is called without a null check,
        // so it must be set.
        itemAdapter = new BeautyAllItemAdapter(context, (item, position1, view) -> listener.onItemClick(items.get(position), position1, view));
        itemAdapter.setItems(items.get(position).getClassifyTwo());  // 子类对象
        // 子类列表的布局管理器与适配器
        CommonUtils.setupRecyclerView(holder.rvItemBeauty, new GridLayoutManager(context, 2 , GridLayoutManager.VERTICAL , false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rvItemBeauty.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_item_beauty)
        RecyclerView rvItemBeauty;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemViewHolder((ItemViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }
}
