/*
 * Shows a list of refund, return or exchange requests, one card per ChangeInfo, each with a
 * vertical nested list of its goods. The constructor fixes the list and the orderType for all
 * rows. bindItem maps the request's isState to a status label and to the text and visibility of
 * two action buttons, sums the goods total, and builds a fresh ChangeListItemAdapter for the
 * nested list. Taps on the buttons and on any goods row all go to the one listener set through
 * setListener, so it must be set before the user can tap.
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
import com.selvarel.aaa.net.bean.ChangeInfo;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.api.util.CommonUtils;

import java.util.ArrayList;

public class ChangeGoodsAadpter extends RecyclerView.Adapter<ChangeGoodsAadpter.ItemViewHolder> {//换、退货的

    /**
     * Backing list, used as given. A null list yields zero rows.
     */
    private ArrayList<ChangeInfo> orders;//大列表
    /**
     * Selects the state table used in bindItem: 1 is refund, 2 is return and 3 is exchange. Any
     * other value leaves the status label empty.
     */
    private int orderType;
    private ItemClickListener listener;
    /**
     * Holds only the child adapter of the row bound most recently, because bindItem replaces it
     * for every row.
     */
    private ChangeListItemAdapter itemAdapter;//订单里面的子列表。

    @Override
    public void onBindViewHolder(ItemViewHolder customViewHolder, final int position) {
        bindItem(customViewHolder,position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemViewHolder viewHolder = createItemViewHolder(viewGroup, i);
        return viewHolder;
    }

    public ChangeGoodsAadpter(ArrayList<ChangeInfo> orders,int orderType) {
        this.orders = orders;
        this.orderType = orderType;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent so the row gets RecyclerView layout params, but not attached,
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.adapter_order_list, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    public void bindItem(ItemViewHolder holder, final int position) {
        final ChangeInfo order = orders.get(position);
        // The third button is hidden for every request type and state.
        holder.tvThree.setVisibility(View.GONE);//不显示第三个按钮
        int isState = order.getIsState();

        // Stays empty when isState matches no case of the chosen type.
        String state = "";
        if (orderType==1){//退款
            switch (isState){
                case  1://待退款
                    state="待退款";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.VISIBLE);
                    holder.tvOne.setText("取消退款");
                    holder.tvTwo.setText("联系客服");
                    break;
                case  2://已退款
                    state="已退款";
                    holder.tvOne.setText("删除订单");
                    holder.tvTwo.setVisibility(View.GONE);
                    break;
                case  3://已拒绝
                    state="已拒绝";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvOne.setText("联系客服");
                    break;
                case  4://已取消
                    state="已取消";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvOne.setText("删除订单");
                    break;
            }
        }else if (orderType==2){//退货
            // Return states 1 and 2 share one layout: cancel the return, or contact support.
            switch (isState){
                case  1://待退货
                case  2://待退货
                    state="待退货";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.VISIBLE);
                    holder.tvOne.setText("取消退货");
                    holder.tvTwo.setText("联系客服");
                    break;
                case  3://已退货
                    state="已退货";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvOne.setText("删除订单");
                    break;
                case  4://已拒绝
                    state="已拒绝";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvOne.setText("联系客服");
                    break;
                case  5://已取消
                    state="已取消";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvOne.setText("删除订单");
                    break;
            }
        }else if (orderType==3){//换货
            // Exchange states 1 to 4 all count as pending. States 5, 6 and 8 offer deletion, and 7
            // offers contact with support.
            switch (isState){
                case  1://待换货
                case  2://待换货
                case  3://待换货
                case  4://待换货
                    state="待换货";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.VISIBLE);
                    holder.tvOne.setText("取消换货");
                    holder.tvTwo.setText("联系客服");
                    break;
                case  5://已换货
                    state="已换货";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvOne.setText("删除订单");
                    break;
                case  6://已完成
                    state="已完成";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvOne.setText("删除订单");
                    break;
                case  7://已拒绝
                    state="已拒绝";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvOne.setText("联系客服");
                    break;
                case  8://已取消
                    state="已取消";
                    holder.tvOne.setVisibility(View.VISIBLE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvOne.setText("删除订单");
                    break;
            }
        }
        holder.tvState.setText(state);
        holder.tvOrderNum.setText("订单编号："+order.getOrderID());

        // The total is the sum of unit price times quantity over the goods. For example, 12.5 x 2
        // plus 3 x 1 gives 28.0, shown as ¥28.0, and an empty goods list gives ¥0.0.
        float allPrice=0f;
        for (int i=0;i<order.getOreders().size();i++){
            MainOrderBean.OredersBean orderGoodsBean = order.getOreders().get(i);
            allPrice+=orderGoodsBean.getPrice()*orderGoodsBean.getNumber();//单价乘以个数
        }
        holder.tvPrice.setText("¥"+allPrice);
        //创建每个子条目的适配器
        itemAdapter = new ChangeListItemAdapter((item, itemPosition, view) -> {
            listener.onItemClick(order, itemPosition, view);
        });
        itemAdapter.setItems(order.getOreders());
        // Vertical scrolling is turned off on the nested manager so the goods list does not scroll
        // on its own inside the outer list.
        CommonUtils.setupRecyclerView(holder.rvOrderGoods, new LinearLayoutManager(MyApplication.appContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rvOrderGoods.setAdapter(itemAdapter);
        // Both buttons report the request and its row position. The listener tells them apart by
        // the view passed.
        holder.tvOne.setOnClickListener(v -> listener.onItemClick(order, position, holder.tvOne));
        holder.tvTwo.setOnClickListener(v -> listener.onItemClick(order, position, holder.tvTwo));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Holds the card's views. ButterKnife.bind fills the annotated fields by ID when the holder is
     * created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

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


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
