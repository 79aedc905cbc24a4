/*
 * Shows a shipment's tracking details. Callers use loadLogistics. If the info is already
 * available, it opens the screen at once and returns null. Otherwise it shows a loading dialog,
 * fetches the info from url, opens the screen from success, and dismisses the dialog in finished.
 * open passes the info as a serializable extra under "DATA". onCreate reads it back to fill the
 * header views and feeds the trace list into a vertical RecyclerView. Tapping the phone button
 * dials the stored number.
 */
package com.selvarel.aaa.ui.activity.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.adapter.LogisticsAdapter;
import com.selvarel.aaa.ui.models.LogisticsInfo;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.aaa.view.BaseToolBar;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

/**
 * 物流信息
 */
public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    @BindView(R.id.iv_img)
    CircleTextImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.btn_phone)
    TextView btnPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;

    private LogisticsInfo logisticsInfo;
    private LogisticsAdapter adapter;

    /**
     * Returns a Cancelable only when a fetch was started. For a non-null logisticsInfo it returns
     * null, so callers must check for null before cancelling.
     */
    public static Callback.Cancelable loadLogistics(BaseActivity activity, String url, LogisticsInfo logisticsInfo) {
        if (logisticsInfo == null) {
            activity.showDialog(null);
            // The screen is opened only from success, while the dialog is dismissed in finished.
            return SelvarelApi.getLogistics(url, new BaseResponseCallback<LogisticsInfo>() {
                @Override
                public void success(LogisticsInfo result, String msg, int code, Gson gson) {
                    LogisticsActivity.open(activity, result);
                }

                @Override
                public void finished() {
                    activity.dismissDialog();
                }
            });
        } else {
            LogisticsActivity.open(activity, logisticsInfo);
            return null;
        }
    }

    public static void open(BaseActivity activity, LogisticsInfo logisticsInfo) {
        Intent intent = new Intent(activity, LogisticsActivity.class);
        Bundle bundle = new Bundle();
        // The "DATA" key must match the key onCreate reads, and LogisticsInfo has to be
        // Serializable to travel in the Bundle.
        bundle.putSerializable("DATA", logisticsInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        // A null value leaves the bound views unfilled and the list without an adapter.
        logisticsInfo = (LogisticsInfo) getIntent().getExtras().getSerializable("DATA");
        if (logisticsInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(logisticsInfo.getImg())) {
            ImageLoader2.loadImage(this, ivImg, logisticsInfo.getImg());
        }
        tvName.setText(logisticsInfo.getCname());
        // Requires getWuliu() to be non-null, because both the waybill number and the trace list
        // come from it.
        tvNumber.setText("运单号：" + logisticsInfo.getWuliu().getLogisticCode());
        // With no phone number the button is GONE and cannot be tapped, so onClick only runs when
        // a number was shown.
        if (!TextUtils.isEmpty(logisticsInfo.getPhone())) {
            btnPhone.setVisibility(View.VISIBLE);
            btnPhone.setText("官方电话：" + logisticsInfo.getPhone());
        } else {
            btnPhone.setVisibility(View.GONE);
        }
        tvAddr.setText(logisticsInfo.getDz());
        // 设置适配器
        adapter = new LogisticsAdapter(logisticsInfo.getWuliu().getTraces());
        CommonUtils.setupRecyclerView(rvLogistics, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLogistics.setAdapter(adapter);
    }

    @OnClick(R.id.btn_phone)
    public void onClick() {
        // Dials the same number that is displayed on the button.
        CommonUtils.callPhone(mContext, logisticsInfo.getPhone());
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }
}
