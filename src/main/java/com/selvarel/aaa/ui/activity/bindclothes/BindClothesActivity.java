/*
 * Screen where the user types a clothing code and sends it to the server with
 * SelvarelApi.scanCode, or taps the share icon to fetch help content and open it in WebActivity.
 * Clicks on the share icon, close icon and bind button all arrive in one id-based switch. Bind
 * disables its button before the request returns, and that request's finished callback enables it
 * again. Both requests' Cancelable handles are kept in fields so onDestroy can cancel whichever is
 * still pending. The code field switches between two text sizes depending on whether it is empty.
 */
package com.selvarel.aaa.ui.activity.bindclothes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.aaa.jmessage.adapter.TextWatcherAdapter;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.home.BindSuccessActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.ui.models.BindClothesInfo;
import com.selvarel.aaa.ui.models.ServiceRangeInfo;
import com.selvarel.aaa.view.AutoToolbar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

/**
 * des:绑定衣物界面
 */

public class BindClothesActivity extends BaseActivity {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_bind)
    TextView btnBind;
    private ImmersionBar immersionBar;

    /**
     * Opens the screen with no extras, so nothing needs to be passed in.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BindClothesActivity.class));
    }

    @Override
    public void onEventMessage(EventMessage message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_clothes);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        immersionBar = ImmersionBar.with(this).titleBar(toolbar);
        immersionBar.init();
        // Only onTextChanged adds behaviour here; the other two overrides just call the adapter's
        // versions.
        etCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // larger text once a code has been entered, smaller for the hint
                if (s.toString().length() > 0) {
                    // getDimension returns pixels, while setTextSize(float) reads its argument as
                    // sp, so the value is converted from px to sp first. This keeps the text at
                    // the size the dimension defines. The int result drops any fraction.
                    float dimens = getResources().getDimension(R.dimen.dp_30);
                    int sp = ConvertUtils.px2sp(dimens);
                    etCode.setTextSize(sp);
                } else {
                    float dimens = getResources().getDimension(R.dimen.dp_20);
                    int sp = ConvertUtils.px2sp(dimens);
                    etCode.setTextSize(sp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
    }

    @OnClick({R.id.iv_share, R.id.iv_close, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
                showDialog();
                // Only the first entry of the returned list is shown. A null result or an empty
                // list opens nothing, but finished still closes the progress dialog.
                helpCall = SelvarelApi.getServe(1, new BaseResponseCallback<ServiceRangeInfo>() {
                    @Override
                    public void success(ServiceRangeInfo serviceRangeInfo, String msg, int code, Gson g) {
                        if (serviceRangeInfo != null && serviceRangeInfo.getList().size() > 0) {
                            String serviceRange = serviceRangeInfo.getList().get(0).getContent();
                            WebActivity.start(BindClothesActivity.this, "帮助说明", serviceRange);
                        }
                    }

                    @Override
                    public void finished() {

                        dismissDialog();
                    }
                });

                break;
            case R.id.btn_bind:
                // The input is trimmed, so a code made only of spaces is rejected as empty.
                String s = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.shortToast("请输入你的衣物编码");
                    return;
                }
                // While a bind request is in flight the button stays disabled, so repeat taps do
                // nothing until finished runs.
                if (btnBind.isEnabled()) {
                    bindClothes(s);
                    btnBind.setEnabled(false);
                }
                break;
        }
    }

    /**
     * These are kept only so onDestroy can cancel a request that has not returned yet.
     */
    private Cancelable bindCall;
    private Cancelable helpCall;

    private void bindClothes(String s) {
        showDialog();
        bindCall = SelvarelApi.scanCode(s, new BaseResponseCallback<BindClothesInfo>() {
            @Override
            public void success(BindClothesInfo result, String msg, int code, Gson g) {
                // The server message is toasted on every success. BindSuccessActivity opens only
                // when getBd() returns 0.
                ToastUtil.shortToast(msg);
                if (result.getBd() == 0) {
                    BindSuccessActivity.start(BindClothesActivity.this,result);
                }
            }

            @Override
            public void finished() {
                // The button is enabled again in finished and not in success, so it comes back
                // even when no success result was delivered.
                dismissDialog();
                btnBind.setEnabled(true);
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending calls here stops their callbacks from touching views or starting
        // screens after the activity is gone.
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        if (bindCall != null) {
            bindCall.cancel();
            bindCall = null;
        }
        if (helpCall != null) {
            helpCall.cancel();
            helpCall = null;
        }
    }
}
