/*
 * Lists clothing categories for a chosen gender and opens ClassifyActivity for a tapped one. The
 * gender code in sex starts from UserPrefs, drives each getClassifyByOne request, and changes when
 * the user picks one of three entries from a popup opened by the title. Each response is written
 * into the shared classifies list that the adapter was built with, and then the adapter is
 * notified. Before each new request, the previous pending one is cancelled. onDestroy dismisses
 * the popup and cancels any pending request.
 */
package com.selvarel.aaa.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ClassifyBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.classify.ClassifyActivity;
import com.selvarel.aaa.ui.adapter.AllTypeAdapter;
import com.selvarel.aaa.ui.dialog.MenuPopwindow;
import com.selvarel.aaa.ui.models.MenuPopwindowBean;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.AutoToolbar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * Class：AllTypeActivity
 */
public class AllTypeActivity extends BaseActivity {
    @BindView(R.id.finishThis)
    ImageView finishThis;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.btn_title)
    LinearLayout btnTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rv_all_type)
    RecyclerView rvAllType;
    private AllTypeAdapter adapter;
    /**
     * Shared with the adapter and refilled in place, never reassigned, so the adapter keeps seeing
     * the current data.
     */
    private ArrayList<ClassifyBean> classifies = new ArrayList<>();
    private Callback.Cancelable requestCall;
    /**
     * Gender code sent with each request: picking menu entry 0 sets 1, entry 1 sets 2, and entry 2
     * sets -1.
     */
    private int sex = 1;
    private MenuPopwindow menuPopup;
    private List<MenuPopwindowBean> menuItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_type);
        ButterKnife.bind(this);

        sex = UserPrefs.getSex();
        // The arrays are parallel: entry i gets title i, sex label i and id i as a string. The
        // popup's click position indexes menuItems in this order.
        String[] titles = new String[]{"男装", "女装", "通用"};
        String[] sexs = new String[]{"Man", "Woman", "Unisex"};
        menuItems = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            MenuPopwindowBean bean = new MenuPopwindowBean();
            bean.setName(titles[i]);
            bean.setSex(sexs[i]);
            bean.setId(i + "");
            menuItems.add(bean);
        }

        adapter = new AllTypeAdapter(classifies);
        CommonUtils.setupRecyclerView(rvAllType, new LinearLayoutManager(this));
        adapter.setItemClickListener((data, position, view) -> ClassifyActivity.start(this, data.getId()));
        rvAllType.setAdapter(adapter);

        loadClassify();
        // The header label is chosen apart from sex. A logged-in user with sex 1 gets entry 0, any
        // other logged-in value gets entry 1, and a guest gets entry 2, while the first request
        // uses the stored sex.
        if (UserPrefs.isLogin()) {
            if (sex == 1) {
                tvType.setText(menuItems.get(0).getName());
                tvSex.setText(menuItems.get(0).getSex());
            } else {
                tvType.setText(menuItems.get(1).getName());
                tvSex.setText(menuItems.get(1).getSex());
            }
        } else {
            tvType.setText(menuItems.get(2).getName());
            tvSex.setText(menuItems.get(2).getSex());
        }

    }

    private void loadClassify() {
        // Cancels the previous pending request before starting one for the current sex.
        if (requestCall != null) {
            requestCall.cancel();
        }
        requestCall = SelvarelApi.getClassifyByOne(sex, new BaseResponseCallback<ArrayList<ClassifyBean>>() {
            @Override
            public void success(ArrayList<ClassifyBean> data, String status, int errorCode, Gson gson) {
                // clear plus addAll keeps the adapter's list instance, and notifyDataSetChanged
                // then redraws every row.
                classifies.clear();
                classifies.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
            }
        });
    }

    @OnClick({R.id.finishThis, R.id.btn_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishThis:
                finish();
                break;
            case R.id.btn_title:
                // The popup is created once and reused, while its click listener is set again on
                // every open and replaces the previous one.
                if (menuPopup == null) {
                    menuPopup = new MenuPopwindow(this, menuItems);
                }
                menuPopup.setItemClickListener((data, pos, view1) -> {
                    // Position 2 loads every category, as a guest's -1 (unknown) does.
                    if (pos == 0) {
                        sex = 1;
                    } else if (pos == 1) {
                        sex = 2;
                    } else {
                        sex = -1;
                    }
                    // The header switches to the picked entry before the new request is sent, so
                    // the label changes whatever the request's outcome.
                    tvType.setText(menuItems.get(pos).getName());
                    tvSex.setText(menuItems.get(pos).getSex());
                    loadClassify();
                    menuPopup.dismiss();
                });
                menuPopup.toggle(btnTitle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (menuPopup != null) {
            menuPopup.dismiss();
            menuPopup = null;
        }
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage msg) {

    }
}
