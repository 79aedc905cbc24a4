/*
 * Draws the sub-categories of one beauty section as name cells in a two-column grid;
 * BeautyAllAdapter sets them with setItems before attaching this adapter. Each cell gets margins
 * according to its column, and a tap on its name goes to the listener given at construction.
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

import java.util.List;

/**
 * 功能：美妆香氛(全部)的Item的适配器
 */
public class BeautyAllItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BeautyAllInfo.ClassifyTwoBean> items;
    private ItemClickListener listener;

    /**
     * Calls no notify method, so the list must be set before the adapter is attached to a
     * RecyclerView.
     */
    public void setItems(List<BeautyAllInfo.ClassifyTwoBean> items) {
        this.items = items;
    }

    public BeautyAllItemAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_item_beauty_all, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    public void bindItemViewHolder(final ItemViewHolder holder, final int position) {
        holder.tvName.setText(items.get(position).getName());
        //动态添加margin
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

        // Even positions are the left column. Position 0 gives (0+1)%2 = 1, so it gets margins
        // 0,0,6,12 in pixels; position 1 gives 0 and takes the right-column margins 6,0,0,12. Both
        // add 12 below, and the two 6s form the gap between columns.
        if((position + 1) % 2 > 0) {   // 左列：右边留间距
            params.setMargins(0,0,6, 12);
        }else {  // 右列：左边留间距
            params.setMargins(6,0,0, 12);
        }
        holder.itemView.setLayoutParams(params);

        holder.tvName.setOnClickListener(v -> {
            listener.onItemClick(items.get(position), items.get(position).getId(), holder.tvName);  // 这里把点击的实体对象传递过去，并且参数也是传递相关的id过去
        });
    }

    @Override
    public int getItemCount() {
        // Stays 0 until setItems supplies a list.
        return items == null ? 0 : items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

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
