/*
 * Shows sub-categories as cells, each with a Fresco-loaded image and a name, and reports a tap
 * with the sub-category, its position and the cell view. ClassifyAdapter creates one of these per
 * category row and passes in its listener. The listener is read at tap time, so it may be set
 * after binding.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.ClassifyBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ClassifyItemAdapter extends RecyclerView.Adapter<ClassifyItemAdapter.ItemHolder> {
    private List<ClassifyBean.ClassifyTwoBean> items;
    private ItemClickListener<ClassifyBean.ClassifyTwoBean> listener;

    public ClassifyItemAdapter(List<ClassifyBean.ClassifyTwoBean> items) {
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_item, parent, false);
        AutoUtils.auto(itemView);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ClassifyBean.ClassifyTwoBean bean = items.get(position);
        // Passing a string lets Fresco parse and load the URL from getShowImage.
        holder.mImgClassify.setImageURI(bean.getShowImage());
        holder.mTvClassify.setText(bean.getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null){
                // Passes the whole cell view, whereas ClassifyDetailsAdapter passes only its image
                // view.
                listener.onItemClick(bean, position,holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list comes from the parent category bean and must be non-null.
        return items.size();
    }

    public void setListener(@NonNull ItemClickListener<ClassifyBean.ClassifyTwoBean> listener) {
        this.listener = listener;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_classify)
        SimpleDraweeView mImgClassify;
        @BindView(R.id.tv_classify)
        TextView mTvClassify;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
