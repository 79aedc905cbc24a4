/*
 * Shows home-screen categories in a RecyclerView. Each item_home_classify row has an image, set
 * from the bean's home image URI on a SimpleDraweeView, and the category name. onCreateViewHolder
 * inflates the row and passes it through AutoUtils.auto before the holder binds its views. Clicks
 * go to the listener set through setListener, with the bean, position and row view, and do nothing
 * while no listener is set.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.HomeBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HotClassifyAdapter extends RecyclerView.Adapter<HotClassifyAdapter.ItemHolder> {
    private List<HomeBean.FenleiBean> classifies;
    private ItemClickListener<HomeBean.FenleiBean> listener;
    private Context context;

    public HotClassifyAdapter(List<HomeBean.FenleiBean> classifies,Context context) {
        this.classifies = classifies;
        this.context = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_classify, parent, false);
        // This runs once per inflated row, not on every bind, so recycled rows keep the adjustment
        // they got when they were created.
        AutoUtils.auto(view);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        HomeBean.FenleiBean bean = classifies.get(position);
        // The image is set from the URI string in getHomeImage.
        holder.mClassifyImg.setImageURI(bean.getHomeImage());
        holder.mTvClassify.setText(bean.getName());
        // The lambda captures bean and position from this bind, and a rebind replaces it with a
        // new one.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(bean,position, holder.itemView);
            }
        });
    }

    public void setListener(ItemClickListener<HomeBean.FenleiBean> l) {
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null.
        return classifies.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_img)
        SimpleDraweeView mClassifyImg;
        @BindView(R.id.tv_classify)
        TextView mTvClassify;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
