/*
 * Lists discount coupons in a RecyclerView, one item_discount row per DiscountBean.
 * onCreateViewHolder inflates the row and stores the parent's context. onBindViewHolder fills
 * amount, threshold text, end date and title, picks a state image from the bean's use flag, and
 * wires a row click that hands the bean, its position and the row view to the optional listener.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralalia.xldutils.helper.MoneyUtil;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.DiscountBean;

import java.util.ArrayList;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.ItemHolder> {
    private int type = 0;
    private ArrayList<DiscountBean> discounts;
    private Context context;
    private ItemClickListener listener;

    public DiscountAdapter(ArrayList<DiscountBean> discounts) {
        this.discounts = discounts;
    }
    /**
     * listener may be null; the click handler checks for it and then does nothing.
     */
    public DiscountAdapter(ArrayList<DiscountBean> discounts, int type, ItemClickListener listener) {
        this.discounts = discounts;
        this.type = type;
        this.listener=listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DiscountBean bean = discounts.get(position);
        // The text reads "满", then the threshold, then "可用" and the content in brackets; both
        // money values go through MoneyUtil.plain.
        holder.mTvDesc.setText("满"+MoneyUtil.plain(bean.getFullCutMoney())+"可用("+bean.getContent()+")");
        holder.mTvPrice.setText(MoneyUtil.plain(bean.getMoney()));
        holder.mTvEndday.setText(bean.getEndDate());
        holder.tvTitle.setText(bean.getTitle());
        // Only 1, 2 and 3 set an image: 1 gives discount_state_one, 2 discount_state_three and 3
        // discount_state_two. Any other value leaves the image the view already had.
        int isUse = bean.getIsUse();
        if (isUse ==1){
            holder.ivState.setImageResource(R.mipmap.discount_state_one);
        }else if (isUse==2){
            holder.ivState.setImageResource(R.mipmap.discount_state_three);
        }else if (isUse==3){
            holder.ivState.setImageResource(R.mipmap.discount_state_two);
        }
        // The lambda keeps bean and position from this bind, and a later bind of the same holder
        // replaces it with a new one.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(bean,position,holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null.
        return discounts.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_endday)
        TextView mTvEndday;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.iv_state)
        ImageView ivState;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
