/*
 * Lets the user change a saved phone number, or bind one when none is saved, with each confirmed
 * by an SMS code. onCreate picks the mode from UserPrefs.getPhone(). If a number is saved, the
 * change form handles clicks through onViewClicked. Otherwise that form is hidden, a ViewStub
 * inflates the bind form, and its views send clicks to onClick. Both paths call sendVerifyCode,
 * which starts a 60-second countdown on the code buttons and sends the SMS using the codeType set
 * just before the call. A successful change or bind saves the number, and onDestroy cancels
 * pending work.
 */
package com.selvarel.aaa.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.xutils.common.Callback;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.oldphone)
    EditText mOldphone;
    @BindView(R.id.newphone)
    EditText mNewphone;
    @BindView(R.id.changecode)
    EditText mChangecode;
    @BindView(R.id.getChangeCode)
    TextView mGetChangeCode;
    @BindView(R.id.layout_bind)
    LinearLayout mLayoutBind;
    @BindView(R.id.viewStub)
    ViewStub mViewStub;

    /**
     * True when a phone number is already saved. It decides which form is active and whether
     * btn_change does anything.
     */
    private boolean isBound;
    /**
     * Set by each caller right before sendVerifyCode, which reads it. The change path uses 4 and
     * the bind path uses 3.
     */
    private int codeType;
    private Callback.Cancelable sendCodeCall;
    private Callback.Cancelable changePhoneCall;
    private Disposable countdownDisposable;

    /**
     * These bind-form views stay null in change mode, so the countdown code checks getBindCodeView
     * for null before using it.
     */
    private EditText bindPhoneInput;
    private EditText bindCodeInput;
    private TextView getBindCodeView;
    private Button bindButton;
    private Callback.Cancelable bindCall;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

        isBound = !TextUtils.isEmpty(UserPrefs.getPhone());

        if (!isBound) {
            // 显示绑定手机页面
            mLayoutBind.setVisibility(View.GONE);
            // Inflating replaces the stub with its layout. Only after that can the findViewById
            // calls below find the bind-form views.
            mViewStub.inflate();
            // 绑定手机号布局
            bindPhoneInput = (EditText) findViewById(R.id.bindphone);
            bindCodeInput = (EditText) findViewById(R.id.bindcode);
            getBindCodeView = (TextView) findViewById(R.id.getBindCode);
            bindButton = (Button) findViewById(R.id.btn_bind);

            // These views are wired by hand, not through the ButterKnife binding, because they do
            // not exist until the stub is inflated.
            getBindCodeView.setOnClickListener(this);
            bindButton.setOnClickListener(this);
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {
    }


    @OnClick({R.id.getChangeCode, R.id.btn_change})
    public void onViewClicked(View view) {
        // Both numbers are read for either button, although getChangeCode uses only the new
        // number.
        String newPhone = mNewphone.getText().toString().trim();
        String oldPhone = mOldphone.getText().toString().trim();

        switch (view.getId()) {
            case R.id.getChangeCode:
                // The empty and format checks on the new number run only in change mode.
                if (isBound) {
                    if (TextUtils.isEmpty(newPhone)) {
                        showToast("请输入新的手机号码");
                        return;
                    }
                    if (!RegexUtils.isMobileExact(newPhone)) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                }

                // 修改手机号的验证码类型
                codeType = 4;
                sendVerifyCode(newPhone);
                break;

            case R.id.btn_change:
                // btn_change does nothing when no number is bound.
                if (!isBound) {
                    return;
                }
                if (TextUtils.isEmpty(oldPhone)) {
                    showToast("请输入原手机号码");
                    return;
                }
                if (TextUtils.isEmpty(newPhone)) {
                    showToast("请输入新的手机号码");
                    return;
                }
                // Both numbers must pass RegexUtils.isMobileExact. A failure in either shows the
                // same message.
                if (!RegexUtils.isMobileExact(newPhone) || !RegexUtils.isMobileExact(oldPhone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                String verifyCode = mChangecode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码");
                    return;
                }

                // 修改手机号码
                showDialog();
                // The handle is kept so onDestroy can cancel the request. newPhone is captured for
                // saving in success.
                changePhoneCall = SelvarelApi.modifyPhone(newPhone, oldPhone, verifyCode, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String result, String msg, int code, Gson gson) {
                        // Saving the number makes UserPrefs.getPhone non-empty, so the next visit
                        // opens in change mode.
                        UserPrefs.savePhone(newPhone);
                        showToast("手机号码修改成功");
                        finish();
                    }

                    @Override
                    public void finished() {
                        dismissDialog();
                    }
                });
                break;
        }
    }

    /**
     * Starts the countdown and the SMS request together. The countdown does not depend on the
     * request's result, so the buttons stay locked for the full 60 seconds even if sending fails.
     */
    private void sendVerifyCode(String phone) {
        showDialog();
        // 60 秒倒计时
        countdownDisposable = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> {
                    // Making both code buttons unclickable while the countdown runs stops a second
                    // countdown from starting on top of this one.
                    mGetChangeCode.setClickable(false);
                    if (getBindCodeView != null) {
                        getBindCodeView.setClickable(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    mGetChangeCode.setClickable(true);
                    mGetChangeCode.setText("获取验证码");
                    if (getBindCodeView != null) {
                        getBindCodeView.setClickable(true);
                        getBindCodeView.setText("获取验证码");
                    }
                })
                .subscribe(count -> {
                    // Example: count 0 shows "60秒" and count 59 shows "1秒". doOnComplete then
                    // restores the label.
                    mGetChangeCode.setText((60 - count) + "秒");
                    if (getBindCodeView != null) {
                        getBindCodeView.setText((60 - count) + "秒");
                    }
                });

        // Uses the codeType the caller just set. The dialog shown at the start of this method is
        // dismissed in finished.
        sendCodeCall = SelvarelApi.sendSmsCode(codeType
                , phone, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String result, String msg, int code, Gson gson) {

                    }

                    @Override
                    public void finished() {
                        dismissDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // onClick is registered only on bind-form views, so bindPhoneInput and bindCodeInput have
        // been found by the time this runs.
        String phone = bindPhoneInput.getText().toString().trim();
        String bindCode = bindCodeInput.getText().toString().trim();

        switch (v.getId()) {
            case R.id.getBindCode:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // 绑定手机号的验证码类型
                codeType = 3;
                sendVerifyCode(phone);
                break;

            case R.id.btn_bind:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(bindCode)) {
                    showToast("请输入验证码");
                    return;
                }
                showDialog();
                bindCall = SelvarelApi.bindPhone(phone, bindCode, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String result, String msg, int code, Gson gson) {
                        // Saving the bound number switches later visits to change mode.
                        UserPrefs.savePhone(phone);
                        showToast("手机号码绑定成功");
                        finish();
                    }

                    @Override
                    public void finished() {
                        dismissDialog();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each pending request and nulls its field. Disposing the countdown stops any
        // further UI updates after the screen is destroyed.
        if (sendCodeCall != null) {
            sendCodeCall.cancel();
            sendCodeCall = null;
        }
        if (changePhoneCall != null) {
            changePhoneCall.cancel();
            changePhoneCall = null;
        }
        if (bindCall != null) {
            bindCall.cancel();
            bindCall = null;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }
}
