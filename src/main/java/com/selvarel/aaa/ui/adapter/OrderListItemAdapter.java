/*
 * Renders the goods of one order, as MainOrderBean.OredersBean entries, inside an order row. It
 * uses the same item_order_confirm_multi layout as MultiAdapter. OrderAdapter builds one per bound
 * order row, giving the click listener first, then calling setItems, then attaching it to the
 * nested RecyclerView. Each bind fills the image from listImg, the name with a "自营" highlight when
 * isSelf is "1", the quantity, the free tag, the price and the spec. A tap on the row layout is
 * reported to the listener.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;

import java.util.ArrayList;

public class OrderListItemAdapter extends RecyclerView.Adapter<OrderListItemAdapter.ItemViewHolder> {
    /**
     * Null until setItems is called. getItemCount then reports zero rows.
     */
    private ArrayList<MainOrderBean.OredersBean> items;
    private ItemClickListener listener;

    public OrderListItemAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<MainOrderBean.OredersBean> items) {
        // This stores the list without notifying observers, so it must be called before the
        // adapter is attached, as OrderAdapter does, or be followed by a notify call.
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The rows are inflated against the parent with attachToRoot false. Their layout params
        // are therefore RecyclerView.LayoutParams, which the cast in onBindViewHolder relies on.
        View v = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_order_confirm_multi, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holderView, int position) {
        MainOrderBean.OredersBean order = items.get(position);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holderView.itemView.getLayoutParams();
        // The values are in pixels. Every row gets a 1-pixel bottom margin, which leaves a thin
        // gap between goods rows.
        layoutParams.setMargins(0, 0, 0, 1);
        holderView.itemView.setLayoutParams(layoutParams);
        // A null or empty listImg skips loading and clears the view, so a recycled holder does not
        // keep the previous image.
        if (!TextUtils.isEmpty(order.listImg)) {
            ImageLoader2.loadImage(MyApplication.appContext, holderView.goodsImg, order.listImg);
        } else {
            holderView.goodsImg.setImageDrawable(null);
        }
        // The null check comes before equals, so a missing isSelf simply shows the plain name.
        if (order.isSelf != null && order.isSelf.equals("1")) {
            CommonUtils.setHighlightText(MyApplication.appContext, holderView.tvName, "自营",
                    "  " + order.worksName, R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_20, R.color.red);
        } else {
            holderView.tvName.setText(order.worksName);
        }
        // The quantity is prefixed with "x", so number 2 shows "x2".
        holderView.goodsNum.setText("x" + order.number);
        // Both branches set visibility, so a recycled row drops a free tag left from earlier
        // goods. INVISIBLE keeps the tag's space.
        if (order.isClean != null && order.isClean.equals("1")) {
            holderView.tvFree.setVisibility(View.VISIBLE);
        } else {
            holderView.tvFree.setVisibility(View.INVISIBLE);
        }
        // The price text comes from the bean's getPrice(), shown after a "¥" sign.
        holderView.tvPrice.setText("¥" + order.getPrice());
        holderView.tvType.setText(order.worksNormval);
        holderView.llOrderItem.setOnClickListener(v -> {
            // The first argument is always an empty string. OrderAdapter's listener ignores it and
            // the position, and reports its own order and row position instead.
            listener.onItemClick("", position, holderView.llOrderItem);
        });
    }


    @Override
    public int getItemCount() {
        // A null list, before setItems or after setItems(null), yields zero rows instead of
        // throwing.
        return items == null ? 0 : items.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.goods_num)
        TextView goodsNum;
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
