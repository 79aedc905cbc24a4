/*
 * Lists coupons on the home screen, one adapter_discount_item row per DiscountBean.
 * onCreateViewHolder stores the parent's context, and the get-button handler set in
 * onBindViewHolder uses it to start DiscountActivity. Every holder comes from onCreateViewHolder
 * before it is bound, so context is set before any button can be tapped. The bind fills the
 * threshold rule, amount, end date, title and content.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralalia.xldutils.helper.MoneyUtil;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.DiscountBean;
import com.selvarel.aaa.ui.activity.mine.DiscountActivity;

import java.util.ArrayList;

public class HomeDiscountAdapter extends RecyclerView.Adapter<HomeDiscountAdapter.ItemHolder> {
    private int type = 0;
    private ArrayList<DiscountBean> discounts;
    /**
     * Overwritten by every onCreateViewHolder, so all rows use the context of the last parent that
     * created a holder.
     */
    private Context context;

    public HomeDiscountAdapter(ArrayList<DiscountBean> discounts) {
        this.discounts = discounts;
    }
    public HomeDiscountAdapter(ArrayList<DiscountBean> discounts, int type) {
        this.discounts = discounts;
        this.type = type;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discount_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DiscountBean bean = discounts.get(position);
        // The threshold is inserted between "满" and "可用"; if MoneyUtil.plain returns "100", the
        // rule shows "满100可用".
        holder.tvRule.setText(String.format("满%s可用", MoneyUtil.plain(bean.getFullCutMoney())));
        holder.tvPrice.setText(MoneyUtil.plain(bean.getMoney()));
        holder.tvEndday.setText(bean.getEndDate());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDesc.setText(bean.getContent());
        // The handler starts DiscountActivity with no extras, so every row's button opens the same
        // screen whichever coupon is shown.
        holder.btnGet.setOnClickListener(view -> {
            Intent intent = new Intent(context, DiscountActivity.class);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null.
        return discounts.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_rule)
        TextView tvRule;
        @BindView(R.id.ll_price_xx)
        RelativeLayout llPriceXx;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_endday)
        TextView tvEndday;
        @BindView(R.id.btn_get)
        TextView btnGet;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
