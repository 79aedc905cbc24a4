/*
 * Shows a list of service orders, one row per ServiceBean, with an image, order number, time,
 * status label and service button. Rows are built by createItemViewHolder and filled by bindItem.
 * A row tap and a button tap both go to the one ItemClickListener, which tells them apart by the
 * view it receives.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.ServiceBean;
import com.selvarel.api.util.ImageLoader2;

import java.util.List;

public class WashAdapter extends RecyclerView.Adapter {
    private List<ServiceBean> services;
    /**
     * Raw-typed listener; it is handed the ServiceBean of the tapped row.
     */
    private ItemClickListener clickListener;

    public WashAdapter(List<ServiceBean> list, ItemClickListener listener) {
        this.services = list;
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return services == null ? 0 : services.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wash, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public void bindItem(final ItemViewHolder holder, final int position) {
        final ServiceBean bean = services.get(position);
        // An empty image URL skips loading and clears the view's previous image.
        if (!TextUtils.isEmpty(bean.img)) {
            ImageLoader2.loadImage(MyApplication.appContext, holder.ivImage, bean.img);
        } else {
            holder.ivImage.setImageDrawable(null);
        }
        // Number and time are shown after fixed label prefixes; the state text comes from
        // getStateText.
        holder.tvOrderNum.setText("订单：" + bean.orderNum);
        // An empty add_time clears the time view.
        if (!TextUtils.isEmpty(bean.add_time)) {
            holder.tvOrderTime.setText("下单时间：" + bean.add_time);
        } else {
            holder.tvOrderTime.setText("");
        }
        holder.tvOrderState.setText("当前状态：" + getStateText(bean.state));
        // Set visible on every bind so a recycled row always shows the button.
        holder.btnService.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener((View v) -> {
            // Passing the row view rather than the button lets the listener tell a row tap from a
            // button tap.
            clickListener.onItemClick(bean, position, holder.itemView);
        });
        holder.btnService.setOnClickListener((View v) -> {
            clickListener.onItemClick(bean, position, holder.btnService);
        });
    }


    /**
     * ButterKnife.bind in the constructor fills these fields, so they can be used as soon as the
     * holder exists.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.btn_service)
        TextView btnService;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps status codes to display labels. Codes -1, 1, 2 and 3 each have their own label, 4 and 5
     * share one, and 6 and 7 share one. Any other code, such as 0, yields an empty string.
     */
    private String getStateText(int state) {
        String text = "";
        switch (state) {
            case -1:
                text = "已取消";
                break;
            case 1:
                text = "待取衣";
                break;
            case 2:
                text = "洗衣中";
                break;
            case 3:
                text = "待派送";
                break;
            case 4:
            case 5:
                text = "派送中";
                break;
            case 6:
            case 7:
                text = "已完成";
                break;
        }
        return text;
    }
}
