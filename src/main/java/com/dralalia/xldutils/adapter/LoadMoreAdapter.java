/*
 * Adds one footer row after the content rows whenever a load-more view is set. getItemCount adds
 * one for the footer, and getItemViewType gives the position equal to the content count the type
 * TYPE_LOAD_MORE. Creation and binding send that type to a holder that wraps the caller's
 * TextView. Every other position goes to the subclass's content methods.
 */
package com.dralalia.xldutils.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adapter whose last row is the "load more" footer once one is set. Subclasses provide the
 * content rows; positions passed to them never include the footer.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Content view types must differ from this value, or a content row would be treated as the
     * footer.
     */
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;

    private TextView loadMoreView;

    /**
     * 设置列表底部的加载更多View
     */
    public void setLoadMoreView(TextView loadMoreView) {
        this.loadMoreView = loadMoreView;
        // The item count changes by one, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    protected abstract int getContentItemCount();

    protected abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    protected int getContentItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getContentItemCount() + (loadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 content items and a footer, position 10 is the footer and positions 0 to 9 are
        // content.
        if (loadMoreView != null && position == getContentItemCount()) {
            return TYPE_LOAD_MORE;
        }
        return getContentItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            // The holder wraps the caller's TextView itself, not an inflated copy.
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        return onCreateContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no data to bind.
        if (getItemViewType(position) != TYPE_LOAD_MORE) {
            onBindContentViewHolder(holder, position);
        }
    }
}
