/*
 * Links a phone number to an account whose nickname, image, sid and sex come from the launching
 * intent. Both buttons first validate the typed phone. btn_code requests an SMS code, keeps the
 * response as verifyCode, and hides or shows the password row depending on the result string.
 * btn_next checks the typed code against verifyCode, requires a password only while that row is
 * visible, and sends everything to bindPhoneWechat. On success the login is saved, the push alias
 * is set, event 100 is broadcast and the screen closes. onDestroy cancels any pending work.
 */
package com.selvarel.aaa.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.app.AppConstants;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.LoginBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.xutils.common.Callback.Cancelable;

public class RegisterBindActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.ll_password)
    View ll_password;

    /**
     * Kept only so onDestroy can cancel them. A new press replaces each handle.
     */
    private Cancelable sendCodeRequest;
    private Cancelable bindRequest;
    private Disposable countdownDisposable;
    /**
     * Response from the last successful code request. While it is null, btn_next rejects every
     * typed code.
     */
    private String verifyCode;
    /**
     * These four values are read once in onCreate from the extras "nickname", "img", "sid" and
     * "sex". Each is null if its extra is absent, and all are passed unchanged to the bind
     * request.
     */
    private String nickname;
    private String avatarUrl;
    private String openId;
    private String sex;

    /**
     * Left empty, so this screen ignores broadcast messages, including the code 100 it sends
     * itself.
     */
    @Override
    public void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_bind);
        ButterKnife.bind(this);
        nickname = getIntent().getStringExtra("nickname");
        avatarUrl = getIntent().getStringExtra("img");
        openId = getIntent().getStringExtra("sid");
        sex = getIntent().getStringExtra("sex");
    }
    private void startCountdown() {
        // Emits 0 through 59, one per second, so the label runs from 60 down to 1. The button
        // stays unclickable from subscription until completion restores its label.
        countdownDisposable = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> {
                    btn_code.setClickable(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    btn_code.setClickable(true);
                    btn_code.setText("获取验证码");
                }).subscribe((Long n) -> {
            btn_code.setText((60L - n) + "秒");
        });
    }

    @OnClick({R.id.btn_code,R.id.btn_next})
    void onViewClick(View view){
        // Phone validation comes before the switch, so a missing or malformed number blocks both
        // sending a code and submitting.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return ;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入正确的手机号码");
            return ;
        }
        switch (view.getId()){
            case R.id.btn_code:
                showDialog();
                sendCodeRequest = SelvarelApi.sendSmsCode(AppConstants.PAGE_CONTACTS, phone
                        , new BaseResponseCallback<String>() {
                            @Override
                            public void success(String response, String result, int code, Gson gson) {
                                showToast("验证码发送成功");
                                // A result of "1" hides the password row and any other result
                                // shows it. btn_next later reads that visibility to decide whether
                                // a password is required.
                                if (TextUtils.equals(result, "1")) {
                                    ll_password.setVisibility(View.GONE);
                                } else {
                                    ll_password.setVisibility(View.VISIBLE);
                                }
                                startCountdown();
                                // The typed code must equal this value exactly, after trimming.
                                verifyCode = response;
                            }

                            @Override
                            public void finished() {
                                dismissDialog();
                            }
                        });
                break;
            case R.id.btn_next:
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (!code.equals(verifyCode)) {
                    showToast("请输入正确的验证码");
                    return;
                }
                // Stays null while the password row is hidden, and is passed as null in that case.
                String password = null;
                if (ll_password.getVisibility()==View.VISIBLE) {
                    password = mEtPsd.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        showToast("请输入密码");
                        return;
                    }
                    // Rejects passwords shorter than 6 characters after trimming. For example, "
                    // 12345" trims to length 5 and is refused.
                    if (password.length()<6){
                        showToast("请输入6-20位密码");
                        return;
                    }
                }
                showDialog();
                bindRequest = SelvarelApi.bindPhoneWechat(phone,code,password,nickname,avatarUrl,sex,openId, new BaseResponseCallback<LoginBean>() {
                    @Override
                    public void success(LoginBean loginBean, String result, int code, Gson gson) {
                        // saveLogin runs before getUid is read. The alias uses the uid parsed as
                        // an int with "a" in front: uid "42" gives sequence 42 and alias "a42". A
                        // uid that is not a number throws NumberFormatException.
                        UserPrefs.saveLogin(loginBean);
                        JPushInterface.setAlias(RegisterBindActivity.this, Integer.parseInt(UserPrefs.getUid()), "a"+UserPrefs.getUid());
                        EventMessage message = new EventMessage(100);
                        message.obj = loginBean;
                        // Event 100 carries the LoginBean to listeners. RegisterActivity, for one,
                        // finishes when it receives this event.
                        BaseActivity.sendEvent(message);
                        com.fm.openinstall.OpenInstall.reportRegister();
                        showToast("登录成功");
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
        // Cancelling and disposing here stops late callbacks from calling showToast, dismissDialog
        // or finish, and stops the countdown from updating btn_code, after the activity is gone.
        super.onDestroy();
        if(sendCodeRequest != null){
            sendCodeRequest.cancel();
            sendCodeRequest = null;
        }
        if(bindRequest != null){
            bindRequest.cancel();
            bindRequest = null;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }
}
