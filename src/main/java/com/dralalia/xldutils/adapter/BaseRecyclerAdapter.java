/*
 * Shows a list of items in rows inflated from one layout. onCreateViewHolder inflates layoutId
 * into a CommonViewHolder. onBindViewHolder passes the position, item and holder to the subclass's
 * onBind, then attaches a click listener that reports the row's current adapter position to the
 * optional OnItemClickListener.
 */
package com.dralalia.xldutils.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalia.xldutils.holder.CommonViewHolder;

import java.util.List;

/**
 * Adapter over a list with one item layout. Subclasses fill each row in onBind through the
 * CommonViewHolder's view cache.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Held by reference, not copied; a subclass that changes it must call the notify methods
     * itself.
     */
    protected List<T> data;

    @LayoutRes
    private final int layoutId;

    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(List<T> data, @LayoutRes int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    /**
     * 绑定数据
     */
    public abstract void onBind(int position, T item, CommonViewHolder holder);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false applies the parent's LayoutParams while leaving RecyclerView to add
        // the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        onBind(position, data.get(position), holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so a row moved by later inserts reports
                    // its current place; it can be NO_POSITION while a layout is pending.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 列表项点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
