/*
 * Shows a list of second-level categories, one row per ClassifyTwoBean, each with an image loaded
 * by ImageLoader2 and the category name. RecyclerView's onCreateViewHolder and onBindViewHolder
 * pass straight to createItemViewHolder and bindItemViewHolder. A row click hands the bean and its
 * position to the listener given at construction. The list is stored as passed, so getItemCount
 * reads its current size on each call.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.ClassifyBean;
import com.selvarel.api.util.ImageLoader2;

import java.util.List;

/**
 * 功能：全部分类的适配器
 */
public class AllTypeItemAdapter extends RecyclerView.Adapter {
    private ItemClickListener<ClassifyBean.ClassifyTwoBean> listener;
    private List<ClassifyBean.ClassifyTwoBean> beans;

    public AllTypeItemAdapter(List<ClassifyBean.ClassifyTwoBean> beans, ItemClickListener<ClassifyBean.ClassifyTwoBean> listener) {
        this.beans = beans;
        this.listener = listener;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_type_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    public void bindItemViewHolder(final ItemViewHolder holder, final int position) {
        final ClassifyBean.ClassifyTwoBean bean = beans.get(position);
        ImageLoader2.loadImage(MyApplication.appContext, holder.ivImage, bean.getShowImage());
        holder.tvName.setText(bean.getName()); // 具体分类名称设置给子标题
        // The handler captures the bean and position of this bind. If the listener is null, clicks
        // do nothing, and the listener always gets null as the view argument.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean, position, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ItemViewHolder(View view) {
            super(view);
            // Fills ivImage and tvName from the layout's iv_image and tv_name ids.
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
