/*
 * Lists ChangeInfo entries for one tab index, fetched with a single request on every refresh. Taps
 * on an entry's buttons map to cancel, delete, confirm-receipt or chat actions, depending on the
 * tab and the entry's state. The tab index from the arguments selects which list is requested and
 * which state table applies. It is also passed to the adapter and to the cancel and delete calls.
 * Each successful action refreshes, which clears the list and loads it again in full.
 */
package com.selvarel.aaa.ui.fragment.change;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ChangeInfo;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.adapter.ChangeGoodsAadpter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.api.util.SpecDialogHelper;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;

public class ChangeGoodesFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RefreshLayout mRvContent;
    /**
     * Set from the "index" argument. If the key is missing, getInt gives 0, no tab branch matches,
     * and taps do nothing.
     */
    private int tabIndex = 1;
    private ArrayList<ChangeInfo> changeList;
    private ChangeGoodsAadpter adapter;

    public static ChangeGoodesFragment newInstance(int index) {
        ChangeGoodesFragment fragment = new ChangeGoodesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_goods;
    }


    @Override
    public void initView() {
        mRvContent.refreshOrLoadMore(true, false);
        CommonUtils.setupRecyclerView(mRvContent.getRecyclerView(), new LinearLayoutManager(getActivity()));
        changeList = new ArrayList<>();
        // The adapter receives tabIndex once here, so setArguments must already have run.
        adapter = new ChangeGoodsAadpter(changeList, tabIndex);
        mRvContent.setAdapter(adapter);
        // Taps on the row itself are ignored. Other taps are routed by tab and then by the entry's
        // state, and states not listed do nothing.
        adapter.setListener((baseAdapter, itemPosition, view) -> {
            if (view.getId() == R.id.ll_order_item) {
                return;
            }
            ChangeInfo changeInfo = changeList.get(itemPosition);
            int state = changeInfo.getIsState();
            // Tab 1: state 1 gives cancel on tv_one and chat on tv_two. States 2 and 4 delete.
            // State 3 opens chat.
            switch (tabIndex) {
                case 1:
                    switch (state) {
                        case 1:
                            if (view.getId() == R.id.tv_one) {
                                cancelApply(changeInfo.getId() + "");
                            } else if (view.getId() == R.id.tv_two) {//联系商家
                                // The chat, opened with the first order's taId, needs at least
                                // one order entry; otherwise a data-error toast is shown.
                                if (changeInfo.getOreders().size() > 0) {
                                    JMessageHelper.openChat(getActivity(), changeInfo.getOreders().get(0).getTaId());
                                } else {
                                    ToastUtil.shortToast("数据异常");
                                }
                            }
                            break;
                        // No view id check here, so any non-row view tapped in these states asks
                        // to delete.
                        case 2:
                        case 4:
                            deleteOrder(changeInfo.getId() + "");
                            break;
                        case 3:
                            if (changeInfo.getOreders().size() > 0) {
                                JMessageHelper.openChat(getActivity(), changeInfo.getOreders().get(0).getTaId());
                            } else {
                                ToastUtil.shortToast("数据异常");
                            }
                            break;
                    }
                    break;
                // Tab 2: states 1 and 2 give cancel or chat, states 3 and 5 delete, and state 4
                // opens chat.
                case 2:
                    switch (state) {
                        case 1:
                        case 2:
                            if (view.getId() == R.id.tv_one) {
                                cancelApply(changeInfo.getId() + "");
                            } else if (view.getId() == R.id.tv_two) {//联系商家
                                if (changeInfo.getOreders().size() > 0) {
                                    JMessageHelper.openChat(getActivity(), changeInfo.getOreders().get(0).getTaId());
                                } else {
                                    ToastUtil.shortToast("数据异常");
                                }
                            }
                            break;
                        case 3:
                        case 5:
                            deleteOrder(changeInfo.getId() + "");
                            break;
                        case 4:
                            //联系商家
                            if (changeInfo.getOreders().size() > 0) {
                                JMessageHelper.openChat(getActivity(), changeInfo.getOreders().get(0).getTaId());
                            } else {
                                ToastUtil.shortToast("数据异常");
                            }
                            break;
                    }
                    break;
                // Tab 3: states 1 to 4 give confirm-receipt on tv_one and chat on tv_two, state 7
                // opens chat, and states 5, 6 and 8 delete.
                case 3:
                    switch (state) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            if (view.getId() == R.id.tv_one) {
                                //确认收货
                                new SpecDialogHelper((BaseActivity) getActivity()).showConfirmDialog("确认收到了货物吗？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showLoading();
                                        // Sent only from the dialog's listener, with the entry id
                                        // as a string. Success shows a toast and reloads the list.
                                        SelvarelApi.searchRefund(changeInfo.getId() + "", new BaseResponseCallback<String>() {
                                            @Override
                                            public void success(String data, String message, int code, Gson gson) {
                                                showToast("确认收货成功");
                                                mRvContent.refresh();
                                            }

                                            @Override
                                            public void finished() {
                                                hideLoading();
                                            }
                                        });
                                    }
                                });
                            } else if (view.getId() == R.id.tv_two) {
                                //联系商家
                                if (changeInfo.getOreders().size() > 0) {
                                    JMessageHelper.openChat(getActivity(), changeInfo.getOreders().get(0).getTaId());
                                } else {
                                    ToastUtil.shortToast("数据异常");
                                }
                            }
                            break;
                        // Opens chat whichever button was tapped.
                        case 7:
                            if (changeInfo.getOreders().size() > 0) {
                                JMessageHelper.openChat(getActivity(), changeInfo.getOreders().get(0).getTaId());
                            } else {
                                ToastUtil.shortToast("数据异常");
                            }
                            break;
                        case 5:
                        case 6:
                        case 8:
                            deleteOrder(changeInfo.getId() + "");
                            break;
                    }
                    break;
            }
        });
    }

    /**
     * Asks for confirmation, then calls cancelRefund with the current tab and the entry id.
     * Success shows a toast and refreshes, and finished closes the loading indicator.
     */
    private void cancelApply(String id) {
        new SpecDialogHelper((BaseActivity) getActivity()).showConfirmDialog("确定取消该申请吗？", (dialog1, position) -> {
            showLoading();
            SelvarelApi.cancelRefund(tabIndex, id, new BaseResponseCallback<String>() {
                @Override
                public void success(String data, String message, int code, Gson gson) {
                    showToast("取消成功");
                    mRvContent.refresh();
                }

                @Override
                public void finished() {
                    hideLoading();
                }
            });
        });
    }

    /**
     * Same flow as cancelApply, but calls deleteRefund and shows no toast on success.
     */
    private void deleteOrder(String id) {
        new SpecDialogHelper((BaseActivity) getActivity()).showConfirmDialog("确定删除该订单吗？", (dialog1, position) -> {
            showLoading();
            SelvarelApi.deleteRefund(tabIndex, id, new BaseResponseCallback<String>() {
                @Override
                public void success(String data, String message, int code, Gson gson) {
                    mRvContent.refresh();
                }

                @Override
                public void finished() {
                    hideLoading();
                }
            });
        });
    }

    @Override
    public void initListeners() {
        mRvContent.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                // The list is cleared before fetching because checkLazyLoad only appends.
                changeList.clear();
                adapter.notifyDataSetChanged();
                checkLazyLoad();
            }

            // Empty, so data only ever arrives through refresh.
            @Override
            public void loadMore() {

            }
        });
        // Starts the initial load through the refresh listener.
        mRvContent.refresh();
    }

    /**
     * Fetches the whole list for tabIndex in one call and appends it. finished ends the refresh
     * indicator through complete().
     */
    private void checkLazyLoad() {
        SelvarelApi.getRefundList(tabIndex, new BaseResponseCallback<ArrayList<ChangeInfo>>() {
            @Override
            public void success(ArrayList<ChangeInfo> data, String message, int code, Gson gson) {
                changeList.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                mRvContent.complete();
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void setArguments(@NonNull Bundle args) {
        super.setArguments(args);
        tabIndex = args.getInt("index");
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }
}
