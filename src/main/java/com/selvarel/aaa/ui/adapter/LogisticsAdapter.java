/*
 * Renders a list of shipment trace entries as a timeline. Each row shows a station text and a
 * time; the first row gets a distinct icon and the last row has no connector line. The traces list
 * comes in through the constructor and is read per position, and a null list counts as empty.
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
import com.selvarel.aaa.ui.models.LogisticsInfo;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter{
    private List<LogisticsInfo.WuliuBean.TracesBean> traces;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((ItemViewHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LogisticsAdapter(List<LogisticsInfo.WuliuBean.TracesBean> traces) {
        this.traces = traces;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i){
        // Inflates with the application context rather than the parent's context.
        View v = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.adapter_logistics, viewGroup, false);
        return new ItemViewHolder(v);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position){
        LogisticsInfo.WuliuBean.TracesBean bean = traces.get(position);
        // Position 0 gets the arrived icon and every other row the express icon. Both branches set
        // an icon, so a recycled row is always reset.
        if (position==0){
            holder.idImg.setImageResource(R.mipmap.arrived);
        }else {
            holder.idImg.setImageResource(R.mipmap.express);
        }
        // Hides the connector below the last entry. In a one-entry list, position 0 is both first
        // and last, so it gets the arrived icon and no line.
        if (position==traces.size() -1){
            holder.lineView.setVisibility(View.GONE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.tvAddr.setText(bean.getAcceptStation());
        holder.tvTime.setText(bean.getAcceptTime());
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 items, so the bind method never runs against a null list.
        return null == traces ? 0 : traces.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.id_img)
        ImageView idImg;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.line_view)
        View lineView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
