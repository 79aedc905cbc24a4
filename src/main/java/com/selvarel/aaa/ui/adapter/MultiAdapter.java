/*
 * Renders the goods of an order, as OrderTemp.Order entries, in item_order_confirm_multi rows.
 * Each row shows an image, a name, a spec, a quantity, a price and a free tag. Binding derives
 * display text from the string flags isSelf and isClean, where "1" means on. Every row tap is
 * forwarded with the order, its position and the row view to the ItemClickListener given at
 * construction. A null list is treated as empty.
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
import com.selvarel.aaa.net.bean.OrderTemp;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;

import java.util.ArrayList;

/**
 * 订单商品列表 adapter
 */

public class MultiAdapter extends RecyclerView.Adapter<MultiAdapter.ItemHolderView> {

    private ArrayList<OrderTemp.Order> orders;
    /**
     * Invoked without a null check when a row is tapped, so it must be non-null whenever rows can
     * be clicked.
     */
    private ItemClickListener clickListener;

    public MultiAdapter(ArrayList<OrderTemp.Order> orders, ItemClickListener clickListener) {
        this.orders = orders;
        this.clickListener = clickListener;
    }

    @Override
    public MultiAdapter.ItemHolderView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_confirm_multi, viewGroup, false);
        return new ItemHolderView(v);
    }

    @Override
    public void onBindViewHolder(ItemHolderView holderView, int position) {
        OrderTemp.Order order = orders.get(position);
        // The image is loaded through ImageLoader2 with the application context instead of the
        // row's own context.
        ImageLoader2.loadImage(MyApplication.appContext, holderView.goodsImg, order.goodsImg);
        // The isEmpty check guards against null before equals. For example, isSelf "1" with
        // goodsName "Tea" passes the tag "自营" and the text "  Tea" to
        // CommonUtils.setHighlightText, along with the dimension and color resources it uses.
        if (!TextUtils.isEmpty(order.isSelf) && order.isSelf.equals("1")) {
            CommonUtils.setHighlightText(MyApplication.appContext, holderView.tvName, "自营", "  " + order.goodsName,
                    R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_20, R.color.red);
        } else {
            holderView.tvName.setText(order.goodsName);
        }

        // The quantity is prefixed with "x", so goodsNum 3 shows "x3".
        holderView.goodsNum.setText("x" + order.goodsNum);
        // Both branches set visibility, so a recycled row never keeps the free tag from an earlier
        // order. INVISIBLE keeps the tag's space in the layout.
        if (!TextUtils.isEmpty(order.isClean) && order.isClean.equals("1")) {
            holderView.tvFree.setVisibility(View.VISIBLE);
        } else {
            holderView.tvFree.setVisibility(View.INVISIBLE);
        }
        // The price is shown as stored, after a "¥" sign. Any formatting comes from goodsPrice
        // itself.
        holderView.tvPrice.setText("¥" + order.goodsPrice);
        holderView.tvType.setText(order.normsName);

        // The order and position are captured at bind time and passed unchanged to the listener.
        holderView.itemView.setOnClickListener(v -> clickListener.onItemClick(order, position, holderView.itemView));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return orders == null ? 0 : orders.size();
    }

    public class ItemHolderView extends RecyclerView.ViewHolder {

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

        public ItemHolderView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
