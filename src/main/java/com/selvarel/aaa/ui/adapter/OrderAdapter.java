/*
 * Lists MainOrderBean orders. Each row shows the order number, the payment, a status label and up
 * to three action buttons chosen from the numeric isPay state. Each row also contains a
 * non-scrolling nested list of the order's goods, rendered by a new OrderListItemAdapter. Every
 * tap goes to the one ItemClickListener set through setListener, which must be set before any row
 * is tapped. Button taps pass the current status label text, so the listener can tell the action
 * from the label and the tapped view. Goods taps pass the whole MainOrderBean.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.api.util.CommonUtils;

import java.util.ArrayList;

/**
 * 订单列表 adapter
 */

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ItemHolderView> {

    private ArrayList<MainOrderBean> orders;
    /**
     * Replaced on every bind, so it refers only to the most recently bound row's goods adapter.
     * Each nested RecyclerView keeps its own adapter through setAdapter.
     */
    private OrderListItemAdapter goodsAdapter;
    /**
     * Null until setListener is called. The click lambdas call it without a check.
     */
    private ItemClickListener listener;

    public OrderAdapter(ArrayList<MainOrderBean> orders) {
        this.orders = orders;
    }

    @Override
    public OrderAdapter.ItemHolderView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.adapter_order_list, viewGroup, false);
        return new ItemHolderView(v);
    }

    @Override
    public void onBindViewHolder(ItemHolderView view, int position) {
        MainOrderBean item = orders.get(position);
        // A null entry returns before any view is touched, so the holder keeps the text, buttons
        // and listeners from its previous bind.
        if (item == null) {
            return;
        }
        view.tvOrderNum.setText("订单编号：" + item.orderNum);
        view.tvPrice.setText("¥" + item.payment);
        // isPay picks the label and buttons. 1 is awaiting payment, with cancel, contact support
        // and pay now. 2 to 4 all mean awaiting shipment, with contact support only. 5 is awaiting
        // receipt, 6 is awaiting review, 7 is completed and 8 is cancelled. For example, isPay 3
        // shows "待发货", sets tvOne to "联系客服", and hides tvTwo and tvThree.
        switch (item.isPay) {
            case 1:
                view.tvState.setText("待付款");
                view.tvOne.setText("取消订单");
                view.tvTwo.setText("联系客服");
                view.tvThree.setText("立即付款");
                // The three-button states set all buttons VISIBLE again, because a recycled holder
                // may have had two of them GONE from a one-button state.
                view.tvOne.setVisibility(View.VISIBLE);
                view.tvTwo.setVisibility(View.VISIBLE);
                view.tvThree.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
            case 4:
                view.tvState.setText("待发货");
                view.tvOne.setText("联系客服");
                view.tvOne.setVisibility(View.VISIBLE);
                // GONE removes the unused buttons from the layout, so the single remaining button
                // does not leave empty slots.
                view.tvTwo.setVisibility(View.GONE);
                view.tvThree.setVisibility(View.GONE);
                break;
            case 5:
                view.tvState.setText("待收货");
                view.tvOne.setText("查看物流");
                view.tvTwo.setText("联系客服");
                view.tvThree.setText("确认收货");
                view.tvOne.setVisibility(View.VISIBLE);
                view.tvTwo.setVisibility(View.VISIBLE);
                view.tvThree.setVisibility(View.VISIBLE);
                break;
            case 6:
                view.tvState.setText("待评价");
                view.tvOne.setText("查看物流");
                view.tvTwo.setText("删除订单");
                view.tvThree.setText("联系客服");
                view.tvOne.setVisibility(View.VISIBLE);
                view.tvTwo.setVisibility(View.VISIBLE);
                view.tvThree.setVisibility(View.VISIBLE);
                break;
            case 7:
                view.tvState.setText("已完成");
                view.tvOne.setText("删除订单");
                view.tvOne.setVisibility(View.VISIBLE);
                view.tvTwo.setVisibility(View.GONE);
                view.tvThree.setVisibility(View.GONE);
                break;
            case 8:
                view.tvState.setText("已取消");
                view.tvOne.setText("删除订单");
                view.tvOne.setVisibility(View.VISIBLE);
                view.tvTwo.setVisibility(View.GONE);
                view.tvThree.setVisibility(View.GONE);
                break;
            // Any other isPay value changes nothing, so the label and buttons stay as the holder
            // last had them.
            default:
                break;
        }
        // The label is read when the button is tapped, not when the row is bound. The listener
        // receives the status text, the row position and the exact button, and must work out the
        // action from these.
        view.tvOne.setOnClickListener(v -> {
            listener.onItemClick(view.tvState.getText().toString(), position, view.tvOne);
        });

        view.tvTwo.setOnClickListener(v -> {
            listener.onItemClick(view.tvState.getText().toString(), position, view.tvTwo);
        });

        view.tvThree.setOnClickListener(v -> {
            listener.onItemClick(view.tvState.getText().toString(), position, view.tvThree);
        });

        // A goods tap ignores the nested item and its position. It reports the parent order and
        // this row's position, with v being the tapped goods row layout.
        goodsAdapter = new OrderListItemAdapter((item1, position1, v) -> listener.onItemClick(item, position, v));
        goodsAdapter.setItems(item.oreders);
        // nested goods list must not scroll on its own
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.appContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Returning false means the inner list never takes vertical scrolling. The outer
                // list therefore handles drags, and the goods are laid out in full height.
                return false;
            }
        };
        // The layout manager is applied through CommonUtils before the adapter is attached, so the
        // nested list is set up before it first binds goods.
        CommonUtils.setupRecyclerView(view.rvOrderGoods, layoutManager);
        view.rvOrderGoods.setAdapter(goodsAdapter);
    }

    @Override
    public int getItemCount() {
        // The list must not be null. Unlike the nested adapter, there is no null guard here.
        return orders.size();
    }

    /**
     * Must be called before the user can tap a row, because all click paths call listener
     * directly.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class ItemHolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.rv_order_goods)
        RecyclerView rvOrderGoods;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_freight)
        TextView tvFreight;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;

        public ItemHolderView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
