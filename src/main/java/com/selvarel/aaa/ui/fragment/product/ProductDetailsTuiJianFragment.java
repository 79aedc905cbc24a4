/*
 * Shows a list of products in a three-column grid, and tapping an item opens
 * ProductDetailsActivity for that product's id. newInstance stores the list in the arguments, and
 * setArguments copies its items into productList. initView hands that same list to the adapter, so
 * the adapter and the click handler index into one list.
 */
package com.selvarel.aaa.ui.fragment.product;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.ProductDetailsTuiJianAdapter;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;

public class ProductDetailsTuiJianFragment extends BaseFragment {
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    private ProductDetailsTuiJianAdapter adapter;
    /**
     * Never replaced, only appended to, so calling setArguments twice duplicates every item.
     */
    private ArrayList<ProductInfo> productList = new ArrayList<>();

    public static Fragment newInstance(ArrayList<ProductInfo> productInfos) {
        ProductDetailsTuiJianFragment fragment = new ProductDetailsTuiJianFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", productInfos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_detail_tuijian;
    }

    @Override
    public void initView() {
        CommonUtils.setupRecyclerView(rvGoods, new GridLayoutManager(getActivity(), 3));
        // The click position indexes productList directly. The host activity must be a
        // BaseActivity, or the cast throws ClassCastException.
        adapter = new ProductDetailsTuiJianAdapter(productList, (holder, position, view) -> ProductDetailsActivity.start((BaseActivity) getActivity(), productList.get(position).getId()));
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onEventMessage(EventMessage event) {

    }

    @Override
    public void setArguments(@NonNull Bundle args) {
        super.setArguments(args);
        // A null list passed to newInstance makes addAll throw NullPointerException.
        productList.addAll((ArrayList<ProductInfo>) args.getSerializable("data"));
    }
}
