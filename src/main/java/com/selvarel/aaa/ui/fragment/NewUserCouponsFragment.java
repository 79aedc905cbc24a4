/*
 * Shows the coupons of a LoginBean taken from the fragment arguments as a vertical list inside a
 * dialog with no title bar, closed by its own button. Nothing is loaded here; the list is fixed
 * when the view is built.
 */
package com.selvarel.aaa.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.LoginBean;
import com.selvarel.aaa.ui.adapter.HomeDiscountAdapter;

import java.util.ArrayList;

/**
 * Dialog listing the coupons a new user has been given. The caller passes a LoginBean with
 * non-empty coupons under the argument "data".
 */
public class NewUserCouponsFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets DialogFragment pick its default dialog theme for the no-title style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_user_coupons, container, false);
        LoginBean bean = (LoginBean) getArguments().getSerializable("data");
        RecyclerView rvCoupons = view.findViewById(R.id.rv_new_coupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The coupons are copied into a new list, so the adapter does not share the bean's list; a
        // bean whose coupons are null fails here.
        rvCoupons.setAdapter(new HomeDiscountAdapter(new ArrayList<>(bean.getCoupons())));
        view.findViewById(R.id.btn_close_coupons).setOnClickListener(v -> dismiss());
        return view;
    }
}
