/*
 * Shows a list of point-history entries in a RecyclerView, one item_credits row per entry.
 * onCreateViewHolder inflates a row, and ItemHolder's constructor has ButterKnife fill its three
 * TextViews. onBindViewHolder then sets them from the entry at that position and colours the point
 * value by its sign. The adapter keeps the list it was given rather than a copy of it.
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
import com.selvarel.aaa.net.bean.CreditsBean;

import java.util.List;

public class CreditsAdapter extends RecyclerView.Adapter<CreditsAdapter.ItemHolder> {
    List<CreditsBean.IntegralHistoryBean> integralHistory;

    public CreditsAdapter(List<CreditsBean.IntegralHistoryBean> integralHistory) {
        this.integralHistory = integralHistory;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credits, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CreditsBean.IntegralHistoryBean bean = integralHistory.get(position);
        holder.tvDesc.setText(bean.getName());
        holder.tvTime.setText(bean.getAddTime());
        // Colours come from MyApplication.appContext, not the parent, so this needs that static
        // context set before binding.
        int integral = bean.getIntegral();
        // Only values above zero are red, so 0 falls into the grey color_999999 branch together
        // with deductions.
        if (integral > 0) {
            holder.tvPoint.setTextColor(MyApplication.appContext.getResources().getColor(R.color.red));
        } else {
            holder.tvPoint.setTextColor(MyApplication.appContext.getResources().getColor(R.color.color_999999));
        }
        // %+d always prints a sign: 5 shows as "+5", -3 as "-3", and 0 as "+0".
        holder.tvPoint.setText(String.format("%+d", integral));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and never reads it.
        return integralHistory == null ? 0 : integralHistory.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_point)
        TextView tvPoint;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
