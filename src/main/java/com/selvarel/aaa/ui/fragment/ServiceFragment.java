/*
 * The fragment reads its list state from the arguments set by newInstance, builds the adapter over
 * a list it owns, and loads pages through the refresh layout's refresh and load-more callbacks.
 * loadServices fills that shared list in place, so initView must have run before the first load.
 * The three static actions confirm with the user, show a progress dialog, call the laundry API and
 * post event 112 on success; onEventMessage turns 112 or 110 into a fresh reload. onDestroy
 * cancels the latest list request still running.
 */
package com.selvarel.aaa.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.ServiceBean;
import com.selvarel.aaa.ui.activity.wash.WashDetailsActivity;
import com.selvarel.aaa.ui.adapter.ServiceAdapter;
import com.selvarel.aaa.view.RefreshLayout;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.api.util.SpecDialogHelper;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;

import org.xutils.common.Callback;

/**
 * Lists the laundry orders of one state with paging, and wires each order's buttons to the action
 * that fits its state. Every action that changes an order posts event 112, which reloads the lists.
 */
public class ServiceFragment extends BaseFragment {

    /**
     * Wraps the recycler view; its refresh and loadMore callbacks drive paging, and complete()
     * ends the loading indicator.
     */
    @BindView(R.id.rv_content)
    RefreshLayout rvContent;

    private ServiceAdapter adapter;
    private ArrayList<ServiceBean> services;

    /**
     * Page index in ServiceActivity, sent as the list state: 0 all, 1 waiting for pick-up, 2
     * washing, 3 waiting for delivery, 4 being delivered.
     */
    private int state = 0;
    /**
     * The page the next request asks for: set to 1 by refresh and raised by one on load more.
     */
    private int page = 1;//列表分页
    /**
     * Only the latest list request is kept, so onDestroy can cancel it; earlier ones are replaced.
     */
    private Callback.Cancelable listRequest;

    public static ServiceFragment newInstance(int state) {
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        args.putInt("type", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    /**
     * Empty: loading goes through the refresh listener set in initListeners.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void initView() {
        // A fragment built without newInstance has no arguments and fails here.
        state = getArguments().getInt("type");
        CommonUtils.setupRecyclerView(rvContent.getRecyclerView(), new LinearLayoutManager(getActivity()));

        // loadServices clears and appends to this same list, so it is created before the adapter
        // and never replaced.
        services = new ArrayList<>();
        // The buttons' meaning follows the texts ServiceAdapter gives them for each state; any
        // other tap on an order opens its details.
        adapter = new ServiceAdapter(services, (data, position, view) -> {
            ServiceBean service = (ServiceBean) data;
            // The actions below need BaseActivity for their progress dialog and toasts, so the
            // host must be one.
            BaseActivity activity = (BaseActivity) getActivity();
            switch (view.getId()) {
                case R.id.tv_one:
                    // A state with no case does nothing on that button; tv_two, for example,
                    // ignores states 2, 3 and -1.
                    switch (service.state) {
                        case 1://取消洗衣
                            cancelWash(activity, service.id);
                            break;
                        case 2://联系客服
                            JMessageHelper.openChat(activity, service.taId);
                            break;
                        case 3:
                        case 4:
                        case 5://联系派送员
                            JMessageHelper.openChat(activity, service.psId);
                            break;
                        case -1:
                        case 6:
                        case 7://删除订单
                            deleteOrder(activity, service.id);
                            break;
                    }
                    break;
                case R.id.tv_two:
                    switch (service.state) {
                        case 1://联系派送员
                            JMessageHelper.openChat(activity, service.psId);
                            break;
                        case 4:
                        case 5://确认收衣
                            confirmReceive(activity, service.id);
                            break;
                        case 6:
                        case 7://联系客服
                            JMessageHelper.openChat(activity, service.taId);
                            break;
                    }
                    break;
                default:
                    WashDetailsActivity.start(activity, service);
                    break;
            }
        });
        rvContent.setAdapter(adapter);
    }

    /**
     * 取消洗衣
     *
     * @param activity 交互操作
     * @param id       洗衣订单ID
     */
    public static void cancelWash(BaseActivity activity, String id) {
        // Nothing is sent until the user confirms; finished hides the progress dialog shown before
        // the request.
        new SpecDialogHelper(activity).showConfirmDialog("确定取消洗衣吗？", (dialog, which) -> {
            activity.showDialog();
            SelvarelApi.cancelLaundry(id, new BaseResponseCallback<String>() {
                @Override
                public void success(String result, String msg, int code, Gson gson) {
                    activity.showToast("取消成功");
                    postEvent(new EventMessage(112));
                }

                @Override
                public void finished() {
                    activity.dismissDialog();
                }
            });
        });
    }

    /**
     * 确认收衣
     *
     * @param activity 交互操作
     * @param id       洗衣订单ID
     */
    public static void confirmReceive(BaseActivity activity, String id) {
        new SpecDialogHelper(activity).showConfirmDialog("确定收到衣服了吗？", (dialog, which) -> {
            activity.showDialog();
            SelvarelApi.markLaundryDelivered(id, new BaseResponseCallback<String>() {
                @Override
                public void success(String result, String msg, int code, Gson gson) {
                    activity.showToast("取衣成功");
                    postEvent(new EventMessage(112));
                }

                @Override
                public void finished() {
                    activity.dismissDialog();
                }
            });
        });
    }

    /**
     * 删除订单
     *
     * @param activity 交互操作
     * @param id       洗衣订单ID
     */
    public static void deleteOrder(BaseActivity activity, String id) {
        new SpecDialogHelper(activity).showConfirmDialog("确定删除此订单吗？", (dialog, which) -> {
            activity.showDialog();
            SelvarelApi.deleteLaundryBag(id, new BaseResponseCallback<String>() {
                @Override
                public void success(String result, String msg, int code, Gson gson) {
                    // Unlike cancel and confirm, a successful delete shows no toast; only the
                    // reload follows.
                    postEvent(new EventMessage(112));
                }

                @Override
                public void finished() {
                    activity.dismissDialog();
                }
            });
        });
    }

    /**
     * 根据所给的状态加载对应洗衣订单列表
     */
    private void loadServices() {
        // page can change before the answer arrives, so the page asked for is kept. Example: load
        // more asks for page 3, then a refresh sets page to 1; the page-3 answer sees 3 != 1 and
        // is dropped instead of being appended to the fresh list.
        final int requestPage = page;
        listRequest = SelvarelApi.getSentOrders(requestPage, state, new BaseResponseCallback<ArrayList<ServiceBean>>() {
            // Set only by success, so finished can tell a request that produced no data.
            private boolean loaded;

            @Override
            public void success(ArrayList<ServiceBean> data, String msg, int code, Gson gson) {
                loaded = true;
                if (requestPage != page) {
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    services.clear();
                }
                // The toast shows only when items were already listed and the new page is empty,
                // so an empty first page shows none.
                if (services.size() != 0 && data.size() == 0)
                    showToast("没有更多了");
                services.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // A failed load more rolls page back so the next one asks for the same page: page
                // 2 fails, page goes from 2 to 1, the next load more asks for 2 again. A failed
                // refresh leaves page at 1.
                if (!loaded && requestPage > 1 && requestPage == page) {
                    page--;
                }
                // Runs for dropped answers too, so the indicator stops either way.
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
                loadServices();
            }

            @Override
            public void loadMore() {
                page++;
                loadServices();
            }
        });
        rvContent.refresh();
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // 112: a laundry order changed; 110: a laundry order was placed.
        if ((message.what == 112 || message.what == 110) && rvContent != null) {
            rvContent.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listRequest != null) {
            // Cancelled so its callback does not touch this fragment's views after destruction.
            listRequest.cancel();
            listRequest = null;
        }
    }
}
