/*
 * Shows the user's shopping cart above a two-column grid of recommended products, and lets the
 * user select items, change quantities and specs, delete items or go on to order confirmation. A
 * pull-to-refresh started in initListeners calls loadCarList, which refills carList in place. The
 * select-all checkbox, the checkout button label and the total are recomputed from that one list
 * and each bean's selected flag. editMode switches the bottom bar between checkout (0) and delete
 * (1), and the selection rules differ by mode. Server calls keep their Cancelable so onDestroy can
 * cancel them.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.CarBean;
import com.selvarel.aaa.net.bean.NormsInfo;
import com.selvarel.aaa.net.bean.OrderTemp;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.order.OrderConfirmActivity;
import com.selvarel.aaa.ui.activity.product.CarActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.CarAdapter;
import com.selvarel.aaa.ui.adapter.HotRecommendAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.SpecDialogHelper;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;
import com.dralalia.xldutils.helper.MoneyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;

public class CarFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.rv_carlist)
    RecyclerView mRvCarlist;
    @BindView(R.id.selectAll)
    CheckBox mSelectAll;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.btn_next)
    TextView mBtnNext;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_yunfei)
    TextView tvYunFei;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;

    private ImmersionBar immersionBar;
    //购物车的商品列表
    private ArrayList<CarBean> carList;
    private int editMode = 0;    //当前模式： 0 结算模式   1 编辑模式
    private CarAdapter carAdapter;
    private HotRecommendAdapter recommendAdapter;

    private Callback.Cancelable refreshCall;  // 列表刷新接口
    private Callback.Cancelable favoriteCall; // 收藏接口
    private Callback.Cancelable normsCall;  // 商品规格接口
    private Callback.Cancelable deleteCall;  // 购物车删除接口
    private Callback.Cancelable changeNumCall; //修改购物车数量
    private boolean selectAllByUser = true; // 控制单个选择列表造成的选择全部自动切换
    private boolean normsClickable = true;  // 控制规格界面快速点击造成多次弹框的情况
    /**
     * Backs the recommendation grid; recommendAdapter is built on this same list object, so a
     * change to an item shows after notifyDataSetChanged.
     */
    private List<ProductInfo> productList;

    public static CarFragment newInstance() {
        CarFragment fragment = new CarFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void initView() {
        CommonUtils.setupRefreshLayout(mSwipeRefreshLayout, mScrollView, false);
        mSwipeRefreshLayout.setHeaderHeight(155);
        mSwipeRefreshLayout.setMaxHeadHeight(155);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // The ImmersionBar instance is kept in a field so onDestroy can destroy it.
        immersionBar = ImmersionBar.with(getActivity()).titleBar(mToolbar);
        immersionBar.init();
        // The back button is shown only when the fragment is hosted by CarActivity; otherwise it
        // keeps the visibility set in the layout.
        if (getActivity() instanceof CarActivity) {
            btnBack.setVisibility(View.VISIBLE);
            btnBack.setOnClickListener(v -> getActivity().onBackPressed());
        }
        rvRecommend.setFocusableInTouchMode(false);
        rvRecommend.requestFocus();
        initAdapters();
    }

    /**
     * 初始化adapader
     */
    private void initAdapters() {
        productList = new ArrayList<>();
        productList.clear();
        recommendAdapter = new HotRecommendAdapter(productList, getActivity());
        // Both lists turn off their own vertical scrolling, so only the enclosing
        // ObservableScrollView scrolls the page.
        CommonUtils.setupRecyclerView(rvRecommend, new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRecommend.setAdapter(recommendAdapter);
        // Clicks are routed by view id: the collect button toggles the favorite for that position,
        // the content area opens product details, and any other id is ignored.
        recommendAdapter.setListener((info, position, view) -> {
            switch (view.getId()) {
                case R.id.btn_collection:
                    toggleCollect(position);
                    break;
                case R.id.ll_content:
                    ProductDetailsActivity.start((BaseActivity) getActivity(), info.getGoodsID());
                    break;
            }
        });

        // carList is created once and afterwards only cleared and refilled, so the adapter and
        // every helper below keep working on the same list object.
        carList = new ArrayList<>();
        carAdapter = new CarAdapter(carList);
        CommonUtils.setupRecyclerView(mRvCarlist, new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvCarlist.setAdapter(carAdapter);
    }

    /**
     * Requires login and opens the login screen otherwise. Sends state 2 when the product's
     * mfState is 1, and 1 for any other value. For example, mfState 0 sends 1 and on success
     * becomes 1; mfState 1 sends 2 and on success becomes 0. The local flag changes only after the
     * server reports success.
     */
    private void toggleCollect(int position) {
        if (!UserPrefs.isLogin()) {
            openActivity(LoginActivity.class);
            return;
        }
        // 1 加入收藏，2 取消收藏
        int state = 1;
        if (productList.get(position).getMfState() == 1) {
            state = 2;
        }
        showLoading();
        // The anonymous callback may only capture an effectively final variable, and state is
        // reassigned above.
        final int finalState = state;
        favoriteCall = SelvarelApi.addFavorite(productList.get(position).getId(), state, new BaseResponseCallback<String>() {
            @Override
            public void success(String response, String msg, int status, Gson gson) {
                // Event 106 is posted after every successful toggle, whether adding or cancelling.
                postEvent(new EventMessage(106));
                if (finalState == 1) {
                    productList.get(position).setMfState(1);
                    showToast("已加入收藏");
                } else {
                    productList.get(position).setMfState(0);
                    showToast("已取消收藏");
                }
                recommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                hideLoading();
            }
        });
    }

    @Override
    public void lazyLoad() {
        // A real touch marks the next checked change as made by the user; returning false lets the
        // touch still toggle the box.
        mSelectAll.setOnTouchListener((v, event) -> {
            selectAllByUser = true;
            return false;
        });
        // Checking the box in edit mode selects every item. In checkout mode it selects only items
        // with countNum above 0 and state other than 2, deselects the rest, and shows one warning
        // if any were skipped. Unchecking clears selections only when selectAllByUser is true, so
        // when onSelectionChanged unchecks the box because a single item was deselected, the other
        // selections stay. The label and total are refreshed even for an empty cart.
        mSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (carList.size() > 0) {
                if (isChecked) {
                    boolean show = false;
                    for (CarBean bean : carList) {
                        if (editMode == 1) {
                            bean.selected = isChecked;
                        } else {
                            if (bean.countNum > 0 && bean.getState() != 2) {
                                bean.selected = isChecked;
                            } else {
                                bean.selected = false;
                                show = true;
                            }
                        }
                    }
                    if (isChecked && show) {
                        showToast("购物车中有暂无库存/已下架的商品");
                    }
                } else {
                    if (selectAllByUser)
                        for (CarBean bean : carList) {
                            bean.selected = isChecked;
                        }
                }
                carAdapter.setCars(carList);
            }
            updateButtons();
            mTvAllPrice.setText(String.format(Locale.getDefault(), "合计：¥ %.2f", calculateTotal()));
        });
        carAdapter.setCarActionListener(new CarAdapter.CarActionListener() {
            @Override
            public void onSelectionChanged() {
                // Marks the next setChecked as programmatic, so an automatic uncheck does not wipe
                // the other selections through the select-all listener.
                selectAllByUser = false;
                if (editMode == 1) {
                    mSelectAll.setChecked(isAllSelected());
                } else {
                    // In checkout mode the box follows isAllSelectable and the total is
                    // recomputed; in edit mode it follows isAllSelected over every item, and the
                    // total stays hidden.
                    mSelectAll.setChecked(isAllSelectable());
                    mTvAllPrice.setText(String.format(Locale.getDefault(), "合计：¥ %.2f", calculateTotal()));
                }
                updateButtons();
            }

            @Override
            public void onNumChanged(CarBean bean, int newNum) {
                updateCount(bean, newNum);
            }

            @Override
            public void onGoodsClick(String goodsId, View view) {
                ProductDetailsActivity.start((BaseActivity) getActivity(), goodsId);
            }

            @Override
            public void onCartChanged() {

            }
        });
        // normsClickable drops repeated taps until loadNorms' request ends or it returns early for
        // a logged-out user.
        carAdapter.setItemClickListener((item, position, view) -> {
            if (normsClickable) {
                normsClickable = false;
                loadNorms(position);
            }
        });
    }

    /**
     * 加载当前产品规格
     */
    private void loadNorms(int position) {
        if (!UserPrefs.isLogin()) {
            // Resets the flag on this early return; otherwise taps on specs would stay blocked.
            normsClickable = true;
            return;
        }
        showLoading();
        normsCall = SelvarelApi.getSpecification(carList.get(position).goodsID, new BaseResponseCallback<NormsInfo>() {
            @Override
            public void success(NormsInfo response, String msg, int status, Gson gson) {
                // Only groupValues from the dialog is stored on the cart item. The selected
                // quantity, price and product id are not used here, and nothing is sent to the
                // server.
                new SpecDialogHelper((BaseActivity) getActivity()).showNormsDialog(4, response, "", "", 1, (dialogInterface, selectHasCode, groupValues, normsName, selectNum, price, selectProductID) -> {
                    carList.get(position).groupValues = groupValues;
                    carAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void finished() {
                // Re-enables spec taps when the request ends, whether or not it succeeded.
                normsClickable = true;
                hideLoading();
            }
        });
    }

    /**
     * In checkout mode the count is in units, not lines: two selected items with num 3 and 1 give
     * "去结算(4)". In edit mode the button always reads as delete.
     */
    private void updateButtons() {
        if (editMode == 0) {
            int total = 0;
            for (CarBean bean : carList) {
                if (bean.selected) {
                    total = total + bean.num;
                }
            }
            if (total == 0) {
                mBtnNext.setText("去结算(0)");
            } else {
                mBtnNext.setText("去结算(" + total + ")");
            }
        } else {
            mBtnNext.setText("删除");
        }
    }

    /**
     * 加载购物车商品列表
     */
    private void loadCarList() {
        // For a logged-out user the spinner is stopped and the current list stays as it is.
        if (!UserPrefs.isLogin()) {
            mSwipeRefreshLayout.onFinishRefresh();
            return;
        }
        refreshCall = SelvarelApi.getShoppingCartList(new BaseResponseCallback<ArrayList<CarBean>>() {
            @Override
            public void success(ArrayList<CarBean> response, String msg, int status, Gson gson) {
                mSwipeRefreshLayout.onFinishRefresh();
                // Contents are replaced in place so every holder of the carList reference sees the
                // new items.
                carList.clear();
                carList.addAll(response);
                if (mRvCarlist.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRvCarlist.isComputingLayout()) {
                    carAdapter.setCars(carList);
                }
                // The listener runs only if the box was checked. It then clears every selection
                // only when selectAllByUser is still true.
                mSelectAll.setChecked(false);
                mTvAllPrice.setText(String.format(Locale.getDefault(), "合计：¥ %.2f", calculateTotal()));
                updateButtons();
            }

            @Override
            public void finished() {
                mSwipeRefreshLayout.onFinishRefresh();
            }
        });
    }

    @Override
    public void initListeners() {
        // Pulling down reloads the cart; load more does nothing beyond the base adapter's
        // behavior.
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadCarList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        // Starting a refresh here triggers onRefresh, so the cart loads as soon as the listeners
        // are set.
        mSwipeRefreshLayout.startRefresh();
    }

    /**
     * Sums salePrice × num over selected items using MoneyUtil. For example, 19.9 × 2 plus 5 × 1
     * gives 44.8, shown as "合计：¥ 44.80". The separator follows the default locale, so some locales
     * show "44,80".
     */
    private double calculateTotal() {
        double sum = 0;
        for (CarBean bean : carList) {
            if (bean.selected) {
                sum = MoneyUtil.add(sum, MoneyUtil.multiply(bean.salePrice, bean.num));
            }
        }
        return sum;
    }

    /**
     * True when no item with countNum above 0 and state exactly 1 is left unselected, and true for
     * an empty cart. This test uses state == 1 while the select-all listener uses state != 2, so
     * an item with any other state neither counts here nor changes the result.
     */
    private boolean isAllSelectable() {
        boolean selected = true;
        for (CarBean bean : carList) {
            if (!bean.selected && bean.countNum > 0 && bean.getState() == 1) selected = false;
        }
        return selected;
    }

    /**
     * True only if every item is selected; an empty list gives true.
     */
    private boolean isAllSelected() {
        boolean selected = true;
        for (CarBean bean : carList) {
            if (!bean.selected) {
                selected = false;
            }
        }
        return selected;
    }

    /**
     * Sends the ids of all selected items as one JSON array string, for example ["a1","b2"]. On
     * success it posts event 107 with the count that remains, for example 5 items minus 2 ids
     * gives 3. onEventMessage answers 107 with a refresh, so the list is not edited here.
     */
    private void deleteSelected() {
        ArrayList<CarBean> cars = getSelectedItems();
        if (cars.size() == 0) {
            showToast("请勾选要删除的商品");
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (CarBean bean : cars) {
            ids.add(bean.id);
        }
        String strIds = new Gson().toJson(ids);
        showLoading();
        deleteCall = SelvarelApi.deleteShoppingCartItems(strIds, new BaseResponseCallback<String>() {
            @Override
            public void success(String response, String msg, int status, Gson gson) {
                postEvent(new EventMessage(107, carList.size() - ids.size()));
            }

            @Override
            public void finished() {
                hideLoading();
            }
        });
    }

    /**
     * 找到列表中所有选中的项
     */
    private ArrayList<CarBean> getSelectedItems() {
        ArrayList<CarBean> items = new ArrayList<>();
        for (CarBean bean : carList) {
            if (bean.selected) {
                items.add(bean);
            }
        }
        return items;
    }

    private void updateCount(CarBean bean, int newNum) {
        // When logged out this returns without feedback, and num keeps its old value.
        if (!UserPrefs.isLogin()) return;
        showLoading();
        changeNumCall = SelvarelApi.updateCartNum(bean.id, newNum, new BaseResponseCallback<String>() {
            @Override
            public void success(String response, String msg, int status, Gson gson) {
                bean.num = newNum;
                // setCars redraws from carList so the row shows the confirmed num.
                carAdapter.setCars(carList);
                updateButtons();
                mTvAllPrice.setText(String.format(Locale.getDefault(), "合计：¥ %.2f", calculateTotal()));
            }

            @Override
            public void finished() {
                hideLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure num keeps its previous value, and the list is redrawn.
                carAdapter.setCars(carList);
            }
        });
    }

    @OnClick({R.id.btn_edit, R.id.btn_next, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                // Edit toggles between modes 0 and 1. Entering edit mode hides the price and
                // freight views and syncs select-all to the whole list.
                if (editMode == 0) editMode = 1;
                else editMode = 0;
                if (editMode == 1) {
                    btnEdit.setText("完成");
                    mBtnNext.setText("删除");
                    mTvAllPrice.setVisibility(View.INVISIBLE);
                    tvYunFei.setVisibility(View.INVISIBLE);
                    mSelectAll.setChecked(isAllSelected());
                } else {
                    btnEdit.setText("编辑");
                    mTvAllPrice.setVisibility(View.VISIBLE);
                    tvYunFei.setVisibility(View.VISIBLE);
                    // Leaving edit mode deselects items with countNum 0 or less or state 2 — the
                    // same items the checkout select-all skips — before the labels and total are
                    // refreshed.
                    for (CarBean bean : carList) {
                        if (bean.countNum <= 0 || bean.getState() == 2) bean.selected = false;
                    }
                    carAdapter.setCars(carList);
                    updateButtons();
                    mTvAllPrice.setText(String.format(Locale.getDefault(), "合计：¥ %.2f", calculateTotal()));
                }
                break;
            case R.id.btn_next:
                if (editMode == 1) {
                    if (getActivity() instanceof BaseActivity) {
                        // Deletion runs only after a positive click in the confirm dialog, and
                        // only when the host is a BaseActivity.
                        new SpecDialogHelper((BaseActivity) getActivity()).showConfirmDialog("您确定要删除该商品吗？", (dialogInterface, i) -> deleteSelected());
                    }
                } else {
                    ArrayList<CarBean> cars = getSelectedItems();
                    if (cars.size() == 0) {
                        showToast("请勾选要购买的商品");
                        return;
                    }
                    // Each selected item is copied into an OrderTemp.Order carrying its cart id
                    // and its spec text from groupValues. The cart itself is not changed here.
                    OrderTemp orderTemp = new OrderTemp();
                    ArrayList<OrderTemp.Order> orders = new ArrayList<>();
                    for (CarBean car : cars) {
                        OrderTemp.Order order = new OrderTemp.Order();
                        order.carID = car.id;
                        order.goodsName = car.productName;
                        order.normsName = car.groupValues;
                        order.goodsPrice = car.salePrice;
                        order.goodsNum = car.num;
                        order.goodsImg = car.img;
                        order.isSelf = car.isSelf;
                        order.isClean = car.isClean;
                        orders.add(order);
                    }
                    orderTemp.order = orders;
                    OrderConfirmActivity.start(getActivity(), orderTemp);
                }
                break;
            case R.id.btn_check:
                // A tap on this row counts as a user action, so unchecking clears all selections.
                // Flipping the box triggers the select-all listener.
                selectAllByUser = true;
                if (mSelectAll.isChecked()) {
                    mSelectAll.setChecked(false);
                } else {
                    mSelectAll.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {
        switch (message.what) {
            case 100:
            case 107:
                // Events 100 and 107 reload the cart. The null check skips the refresh when the
                // views are no longer bound.
                if (mRvCarlist != null) {
                    mSwipeRefreshLayout.startRefresh();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        // Each pending request is cancelled so its callback no longer runs against the destroyed
        // fragment. Nulling a field keeps it from being cancelled twice.
        if (refreshCall != null) {
            refreshCall.cancel();
            refreshCall = null;
        }
        if (favoriteCall != null) {
            favoriteCall.cancel();
            favoriteCall = null;
        }
        if (normsCall != null) {
            normsCall.cancel();
            normsCall = null;
        }
        if (deleteCall != null) {
            deleteCall.cancel();
            deleteCall = null;
        }
        if (changeNumCall != null) {
            changeNumCall.cancel();
            changeNumCall = null;
        }
    }
}
