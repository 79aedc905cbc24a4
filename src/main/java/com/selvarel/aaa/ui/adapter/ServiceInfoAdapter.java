/*
 * Lists service range entries, one row per ServiceRangeInfo.ListBean, each row showing a title and
 * a content text. Binding only copies the two strings of the entry at the given position into the
 * row's views; there are no click handlers and only one view type.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.ui.models.ServiceRangeInfo;

import java.util.List;

public class ServiceInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; null is allowed and shows as an empty list.
     */
    private List<ServiceRangeInfo.ListBean> items;

    public ServiceInfoAdapter(List<ServiceRangeInfo.ListBean> items) {
        this.items = items;
    }


    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @Override public int getItemCount() {
        // Because of this null check, a null list gives zero rows instead of a crash.
        return items == null ? 0 : items.size();
    }


    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }


    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context rather than the parent's; with attachToRoot false,
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.adapter_service_info, parent, false);
        return new ItemViewHolder(view);
    }


    public void bindViewHolder(ItemViewHolder holder, int position) {
        holder.tvTitle.setText(items.get(position).getTitle());
        holder.tvContent.setText(items.get(position).getContent());
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
