package com.selvarel.aaa.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.aaa.ui.adapter.OrderListItemAdapter;
import com.selvarel.aaa.ui.fragment.order.OrderFragment;
import com.selvarel.aaa.view.BaseToolBar;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.Locale;

/**
 * 订单详情: one shop order's state, receiver, goods and amounts, with the two buttons of the order's
 * state (OrderFragment.setupOrderButtons: pay or cancel, refund, return or exchange, confirm
 * receipt, delete). While the order waits for a review, tapping a goods row opens
 * MakeAppraiseActivity for that goods.
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_appraise_hint)
    TextView tvAppraiseHint;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_deductible)
    TextView tvDeductible;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    private MainOrderBean order;

    /**
     * @param order the order as listed; it is shown as passed, without a new request
     */
    public static void start(Activity activity, MainOrderBean order) {
        activity.startActivity(new Intent(activity, OrderDetailsActivity.class)
                .putExtra("DATA", order));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        mToolbar.setTitle("订单详情");
        order = (MainOrderBean) getIntent().getSerializableExtra("DATA");
        fillDetails();
    }

    private void fillDetails() {
        // Same labels as the order list: isPay 1 待付款, 2 to 4 待发货, 5 待收货, 6 待评价, 7 已完成,
        // 8 已取消.
        String state = "";
        switch (order.isPay) {
            case 1:
                state = "待付款";
                break;
            case 2:
            case 3:
            case 4:
                state = "待发货";
                break;
            case 5:
                state = "待收货";
                break;
            case 6:
                state = "待评价";
                break;
            case 7:
                state = "已完成";
                break;
            case 8:
                state = "已取消";
                break;
        }
        tvState.setText(state);
        tvName.setText("收货人：" + order.consignee);
        tvPhone.setText(order.contactNumber);
        tvAddr.setText("收货地址：" + order.address);

        boolean toAppraise = order.isPay == 6;
        tvAppraiseHint.setVisibility(toAppraise ? View.VISIBLE : View.GONE);
        OrderListItemAdapter goodsAdapter = new OrderListItemAdapter((item, position, view) -> {
            if (toAppraise) {
                MakeAppraiseActivity.start(this, order.oreders.get(position), position);
            }
        });
        goodsAdapter.setItems(order.oreders);
        // the goods list scrolls with the page, not on its own
        CommonUtils.setupRecyclerView(rvGoods, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);

        tvGoodsPrice.setText("商品金额：¥" + order.worksAmount);
        tvFreight.setText("运费：¥" + order.freight);
        tvDeductible.setText(String.format(Locale.getDefault(), "抵扣：-¥%.2f", order.getDeductible()));
        tvPayment.setText("实付款：¥" + order.payment);
        tvOrderNum.setText("订单编号：" + order.orderNum);
        tvOrderTime.setText("下单时间：" + order.addTime);
        OrderFragment.setupOrderButtons(order, this, btnLeft, btnRight, 0);
        if (!TextUtils.isEmpty(order.remarks)) {
            tvRemarks.setVisibility(View.VISIBLE);
            tvRemarks.setText("备注：" + order.remarks);
        } else {
            tvRemarks.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // 111: an order changed (e.g. a review was sent); the list reloads and this copy is stale.
        if (message.what == 111) {
            finish();
        }
    }
}
