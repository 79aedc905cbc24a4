/*
 * Shows one tab of the user's orders, with paging, filtered by the type given to newInstance. It
 * also offers static actions on an order (confirm receipt, cancel, delete) that other screens can
 * call. setArguments turns the tab number into the type sent to the server. initListeners hooks
 * refresh and load-more to checkLazyLoad and starts the first load. Each action asks for
 * confirmation, then posts event 111 on success, and onEventMessage reloads the list on 111 or
 * 114. setupOrderButtons maps an order's isPay code to a status label and two buttons with their
 * actions.
 */
package com.selvarel.aaa.ui.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.IntentUtils;
import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.aaa.ui.activity.logistics.LogisticsActivity;
import com.selvarel.aaa.ui.activity.order.ChangingOrRefundingActivity;
import com.selvarel.aaa.ui.activity.order.ChoosePayActivity;
import com.selvarel.aaa.ui.activity.order.OrderDetailsActivity;
import com.selvarel.aaa.ui.activity.order.RefundActivity;
import com.selvarel.aaa.ui.adapter.OrderAdapter;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.api.util.SpecDialogHelper;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;

import org.xutils.common.Callback;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RefreshLayout rvContent;

    private OrderAdapter adapter;
    private ArrayList<MainOrderBean> orders;

    /**
     * Server-side filter worked out in setArguments; it stays 0 if no arguments are set.
     */
    private int orderType = 0;
    private Callback.Cancelable listRequest;
    private int page = 1;//列表分页
    private Callback.Cancelable pendingRequest;

    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        // Read back under the same key in setArguments, which setArguments here triggers.
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initView() {
        CommonUtils.setupRecyclerView(rvContent.getRecyclerView(), new LinearLayoutManager(getActivity()));

        orders = new ArrayList<>();
        adapter = new OrderAdapter(orders);
        rvContent.setAdapter(adapter);

        // For the three buttons, data is the row's status text (the labels setupOrderButtons
        // returns); for a tap on the row itself it is the MainOrderBean, as the cast below relies
        // on.
        adapter.setListener((data, position, view) -> {
            switch (view.getId()) {
                case R.id.tv_one:
                    // The first button cancels an order awaiting payment, chats with the first
                    // sub-order's taId while awaiting shipment, shows logistics while awaiting
                    // receipt or review, and deletes a completed or cancelled order.
                    if (data.equals("待付款"))
                        cancelOrder((BaseActivity) getActivity(), orders.get(position).id);
                    else if (data.equals("待发货"))
                        JMessageHelper.openChat(getActivity(), orders.get(position).oreders.get(0).taId);
                    else if (data.equals("待收货") || data.equals("待评价")) {
                        // Logistics open only when the first sub-order has a wuId; otherwise a
                        // toast says there is none.
                        if (!TextUtils.isEmpty(orders.get(position).oreders.get(0).wuId))
                            LogisticsActivity.loadLogistics((BaseActivity) getActivity(), orders.get(position).oreders.get(0).wuId, null);
                        else
                            ToastUtil.shortToast("暂无物流信息");
                    } else if (data.equals("已完成") || data.equals("已取消"))
                        deleteOrder((BaseActivity) getActivity(), orders.get(position).id);

                    break;
                case R.id.tv_two:
                    if (data.equals("待付款") || data.equals("待收货"))
                        JMessageHelper.openChat(getActivity(), orders.get(position).oreders.get(0).taId);
                    else if (data.equals("待评价"))
                        deleteOrder((BaseActivity) getActivity(), orders.get(position).id);
                    break;
                case R.id.tv_three:
                    // Here payment starts with 0 as the last argument, while the button from
                    // setupOrderButtons passes the row position.
                    if (data.equals("待付款"))
                        ChoosePayActivity.start(getActivity(), orders.get(position).orderNum,
                                orders.get(position).payment, 0);
                    else if (data.equals("待收货"))
                        confirmReceive((BaseActivity) getActivity(), orders.get(position).id);
                    else if (data.equals("待评价"))
                        JMessageHelper.openChat(getActivity(), orders.get(position).oreders.get(0).taId);
                    break;
                case R.id.ll_order_item:
                    OrderDetailsActivity.start(getActivity(), (MainOrderBean) data);
                    break;
            }
        });
    }

    /**
     * 确认收货
     *  @param activity           交互操作
     * @param orderNum           订单ID
     */
    public static void confirmReceive(BaseActivity activity, String orderNum) {
        // Nothing is sent until the user confirms. The loading dialog closes in finished() whether
        // the call succeeds or fails. Event 111 on success makes every OrderFragment with a live
        // view reload.
        new SpecDialogHelper(activity).showConfirmDialog("确认收货了吗？", (dialog, which) -> {
            activity.showDialog();
            SelvarelApi.confirmOrderReceipt(orderNum, new BaseResponseCallback<String>() {
                @Override
                public void success(String result, String msg, int code, Gson gson) {
                    postEvent(new EventMessage(111));
                }

                @Override
                public void finished() {
                    activity.dismissDialog();
                }
            });
        });
    }

    /**
     * 取消订单
     *
     */
    public static void cancelOrder(BaseActivity activity, String orderNum) {
        // Works like confirmReceive: confirm first, then dialog, request and event 111 on success.
        new SpecDialogHelper(activity).showConfirmDialog("确定取消订此单吗？", (dialog, which) -> {
            activity.showDialog();

            SelvarelApi.cancelOrder(orderNum, new BaseResponseCallback<String>() {
                @Override
                public void success(String result, String msg, int code, Gson gson) {
                    postEvent(new EventMessage(111));
                }

                @Override
                public void finished() {
                    activity.dismissDialog();
                }
            });
        });
    }

    /**
     * 根据所给的类型加载对应订单列表
     */
    private void checkLazyLoad() {
        listRequest = SelvarelApi.getOrders(orderType, page, new BaseResponseCallback<ArrayList<MainOrderBean>>() {
            private boolean loaded;

            @Override
            public void success(ArrayList<MainOrderBean> data, String msg, int code, Gson gson) {
                loaded = true;
                // Page 1 replaces the list and later pages append; page is read when the reply
                // arrives.
                if (page == 1) {
                    orders.clear();
                }
                // The toast appears only when rows were already shown and the new page is empty. A
                // page-1 refresh has just cleared the list, so an empty first page shows no toast.
                if (orders.size() !=0&&data.size() == 0)
                    showToast("没有更多了");
                orders.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // A failed later page steps the counter back, so the next load-more asks for the
                // same page again.
                if (!loaded && page > 1) {
                    page--;
                }
                rvContent.complete();
            }
        });
    }

    @Override
    public void initListeners() {
        rvContent.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                checkLazyLoad();
            }

            @Override
            public void loadMore() {
                page++;
                checkLazyLoad();
            }
        });
        // First load of page 1 through the refresh listener above.
        rvContent.refresh();
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // The null check covers events that arrive after the binding has cleared rvContent.
        if ((message.what == 111 || message.what == 114) && rvContent != null) {
            rvContent.refresh();
        }
    }


    /**
     * @param bean     订单对象
     * @param activity 交互操作
     * @param leftBt   左侧按钮
     * @param rightBt  右侧按钮
     * @return 订单状态的文字
     */
    public static String setupOrderButtons(MainOrderBean bean, BaseActivity activity, TextView leftBt, TextView rightBt, int position) {

        // If isPay matches no case, this label is returned, and both buttons stay visible with
        // their previous text and no click listener.
        String ret = "未知状态";
        leftBt.setVisibility(View.VISIBLE);
        // Listeners are cleared before the switch, so buttons passed in again for another order do
        // not keep the earlier order's action.
        leftBt.setOnClickListener(null);

        rightBt.setVisibility(View.VISIBLE);
        rightBt.setOnClickListener(null);

        // isPay 1 is awaiting payment, 2 to 4 awaiting shipment, 5 and 6 awaiting receipt, 7
        // completed and 8 cancelled.
        switch (bean.isPay) {
            case 1: //待付款
                ret = "待付款";
                leftBt.setText("取消订单");
                leftBt.setOnClickListener(v -> new SpecDialogHelper(activity).showConfirmDialog("确定取消订此单吗？", (dialog, which) -> {
                    activity.showDialog();

                    SelvarelApi.cancelOrder(bean.id, new BaseResponseCallback<String>() {
                        @Override
                        public void success(String result, String msg, int code, Gson gson) {
                            postEvent(new EventMessage(111));
                        }

                        @Override
                        public void finished() {
                            activity.dismissDialog();
                        }
                    });
                }));

                rightBt.setText("立即支付");
                rightBt.setOnClickListener(v -> ChoosePayActivity.start(activity, bean.orderNum, bean.payment, position));
                break;
            case 2:
            case 3: //待发货
            case 4: //待发货

                ret = "待发货";
                leftBt.setText("申请退款");
                leftBt.setOnClickListener(v -> {
                    RefundActivity.startRefund(activity,bean.oreders);
                });

                rightBt.setText("提醒发货");
                // "Remind to ship" opens the phone dialer with a fixed number instead of calling
                // an API.
                rightBt.setOnClickListener(v -> activity.startActivity(IntentUtils.getDialIntent("02812345678")));
                break;
            case 5: //待收货
            case 6://待收货
                ret = "待收货";
                leftBt.setText("退换货");
                leftBt.setOnClickListener(v -> {

                    ChangingOrRefundingActivity.start(activity,bean.oreders);
                });

                rightBt.setText("确认收货");
                rightBt.setOnClickListener(v -> new SpecDialogHelper(activity).showConfirmDialog("确认收货了吗？", (dialog, which) -> {
                    activity.showDialog();

                    SelvarelApi.confirmOrderReceipt(bean.id, new BaseResponseCallback<String>() {
                        @Override
                        public void success(String result, String msg, int code, Gson gson) {
                            postEvent(new EventMessage(111));
                        }

                        @Override
                        public void finished() {
                            activity.dismissDialog();
                        }
                    });
                }));
                break;
            case 7: //已完成
                ret = "已完成";
                leftBt.setText("退换货");
                leftBt.setOnClickListener(v -> {
                    ChangingOrRefundingActivity.start(activity,bean.oreders);
                });

                rightBt.setText("删除订单");
                rightBt.setOnClickListener(v -> deleteOrder(activity, bean.id));
                break;

            case 8: //已取消
                ret = "已取消";
                // Only a cancelled order hides the left button; the VISIBLE reset at the top shows
                // it again for the next order.
                leftBt.setVisibility(View.GONE);

                rightBt.setText("删除订单");
                rightBt.setOnClickListener(v -> deleteOrder(activity, bean.id));
                break;
        }
        return ret;
    }

    /**
     * 删除订单
     *  @param activity           交互操作
     * @param orderNum           订单ID
     */
    public static void deleteOrder(BaseActivity activity, String orderNum) {
        // Same confirm, dialog and event-111 flow as confirmReceive and cancelOrder.
        new SpecDialogHelper(activity).showConfirmDialog("确定删除此订单吗？", (dialog, which) -> {
            activity.showDialog();
            SelvarelApi.deleteOrder(orderNum, new BaseResponseCallback<String>() {
                @Override
                public void success(String result, String msg, int code, Gson gson) {
                    postEvent(new EventMessage(111));
                }

                @Override
                public void finished() {
                    activity.dismissDialog();
                }
            });
        });
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // args must be non-null, as newInstance ensures. Tab numbers 0 to 2 pass through
        // unchanged, and 3 or more are shifted by 2, so tab 3 becomes type 5 and tab 4 becomes
        // type 6.
        orderType = args.getInt("type");

        if (orderType>=3){
            orderType+=2;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list request still in flight, if any, is cancelled when the fragment is destroyed.
        if (listRequest != null) {
            listRequest.cancel();
            listRequest = null;
        }
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

}
