/*
 * Phone-number registration screen. The user requests an SMS code, types a password twice, picks
 * one of two sex buttons and ticks the agreement box, and onViewClicked checks all of it before
 * sending the phone, code, password MD5 and sex. The code request stores the server's response in
 * verifyCode and starts a 60-second countdown, and registration compares the typed code with that
 * stored value. On success the login is saved, push and messaging are set up, event 100 is
 * broadcast and the screen closes. onDestroy cancels both requests and the countdown.
 */
package com.selvarel.aaa.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.eventbus.EventBus;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.app.AppConstants;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.aaa.jmessage.utils.Event;
import com.selvarel.aaa.jmessage.utils.EventType;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.LoginBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.api.util.PasswordToggle;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.xutils.common.Callback.Cancelable;
import org.xutils.common.util.MD5;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_code)
    TextView mBtnCode;
    @BindView(R.id.btn_eyes)
    CheckBox btnEyes;
    @BindView(R.id.btn_eyes_two)
    CheckBox btnEyesTwo;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.et_psd_two)
    EditText mEtPsdTwo;
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;
    @BindView(R.id.btn_man)
    TextView btnMan;
    @BindView(R.id.btn_woman)
    TextView btnWoman;

    /**
     * Handles of the requests that may still be running, kept only so onDestroy can cancel them.
     * Pressing the button again replaces each handle.
     */
    private Cancelable codeRequest;
    private Cancelable registerRequest;
    /**
     * Countdown subscription for the code button. It stays null until a code request succeeds.
     */
    private Disposable countdown;
    /**
     * Trimmed phone number as last read by validateInput. The code request and registration both
     * use this value rather than reading the field again.
     */
    private String phone = "";
    /**
     * 0 means nothing chosen yet and blocks registration. btn_man sets 1 and btn_woman sets 2.
     */
    private int sex = 0;
    /**
     * Response from the last successful code request. While it is null, no typed code can match,
     * so registration is refused until a code has been sent.
     */
    private String verifyCode;
    private ImmersionBar statusBar ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Sets dark status-bar text over a transparent bar above the toolbar and enables keyboard
        // adjustment. init applies the settings.
        statusBar = ImmersionBar.with(this).statusBarDarkFont(true).statusBarColorTransform(R.color.white).titleBar(R.id.toolbar).keyboardEnable(true).transparentStatusBar();
        statusBar.init();
    }

    @OnClick({R.id.finishThis, R.id.btn_code, R.id.btn_eyes, R.id.btn_eyes_two, R.id.btn_man, R.id.btn_woman, R.id.btn_next, R.id.btn_xieyi, R.id.btn_agree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishThis:
                finish();
                break;
            case R.id.btn_code:
                // validateInput also refreshes phone, so the request goes to the number currently
                // typed.
                if (!validateInput()) {
                    return;
                }
                showDialog();
                codeRequest = SelvarelApi.sendSmsCode(AppConstants.PAGE_HOME, phone
                        , new BaseResponseCallback<String>() {
                            @Override
                            public void success(String response, String result, int code, Gson gson) {
                                // The countdown starts only on success. The response is kept for
                                // the code check in btn_next.
                                startCountdown();
                                verifyCode = response;
                            }

                            @Override
                            public void finished() {
                                dismissDialog();
                            }
                        });
                break;
            case R.id.btn_eyes:
                PasswordToggle.togglePasswordVisibility(btnEyes, mEtPsd);
                break;
            case R.id.btn_eyes_two:
                PasswordToggle.togglePasswordVisibility(btnEyesTwo, mEtPsdTwo);
                break;
            case R.id.btn_man:
                // Choosing one sex highlights its button and greys the other, so after any click
                // exactly one button looks selected.
                sex = 1;
                btnMan.setBackgroundResource(R.color.color_ffda44);
                btnMan.setTextColor(getResources().getColor(R.color.color_343434));
                btnWoman.setBackgroundResource(R.color.color_f4f4f4);
                btnWoman.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case R.id.btn_woman:
                sex = 2;
                btnWoman.setBackgroundResource(R.color.color_ffda44);
                btnWoman.setTextColor(getResources().getColor(R.color.color_343434));
                btnMan.setBackgroundResource(R.color.color_f4f4f4);
                btnMan.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case R.id.btn_next:
                // The checks run in a fixed order and stop at the first failure with a toast:
                // phone, password, confirmation, match, sex, agreement, code present, then code
                // equal to verifyCode. Example: matching passwords with sex still 0 stop at the
                // sex check, and nothing is sent.
                if (!validateInput()) {
                    return;
                }
                String password = mEtPsd.getText().toString().trim();
                String passwordTwo = mEtPsdTwo.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordTwo)) {
                    showToast("请输入确认密码");
                    return;
                }
                // Both values were trimmed, so "abc " and "abc" count as equal.
                if (!password.equals(passwordTwo)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                if (sex == 0) {
                    showToast("请选择您的性别");
                    return;
                }
                if (!btnAgree.isChecked()) {
                    showToast("请阅读并勾选用户协议");
                    return;
                }
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (!code.equals(verifyCode)) {
                    showToast("请输入正确的验证码");
                    return;
                }
                // Only the MD5 of the password is passed on. The plain text stays in a local
                // variable.
                submitRegister(MD5.md5(password), code);
                break;
            case R.id.btn_xieyi:
                // Opens the agreement page in WebActivity with a fixed title and address.
                WebActivity.start(this, "用户协议"
                        , "http://www.shop.example/app/AppProtocol/AppProtocol?type=3");
                break;
            case R.id.btn_agree_tv:
                // The label has its own click id, so tapping it flips the checkbox too.
                if (btnAgree.isChecked()) {
                    btnAgree.setChecked(false);
                } else {
                    btnAgree.setChecked(true);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Receives the already hashed password. phone and sex come from the fields set during
     * validation and by the sex buttons.
     */
    private void submitRegister(String password, String sms) {
        showDialog();
        registerRequest = SelvarelApi.registerByPhone(phone, sms, password, sex
                , new BaseResponseCallback<LoginBean>() {
                    @Override
                    public void success(LoginBean response, String result, int code, Gson gson) {
                        onLoginSuccess(response);
                    }

                    @Override
                    public void finished() {
                        dismissDialog();
                    }
                });
    }

    /**
     * saveLogin runs before getUid is read for the push alias. Integer.parseInt throws
     * NumberFormatException unless the uid is a decimal integer; a uid of "42" gives sequence 42
     * and alias "a42".
     */
    private void onLoginSuccess(LoginBean loginBean) {
        UserPrefs.saveLogin(loginBean);
        showToast("登录成功");
        com.fm.openinstall.OpenInstall.reportRegister();
        JPushInterface.setAlias(this, Integer.parseInt(UserPrefs.getUid()), "a"+UserPrefs.getUid());
        JMessageHelper.loginJMessage(loginBean.getId(), loginBean.getNickname(), loginBean.getImg(), loginBean.getSex());
        // Two notifications go out: an EventBus event of type HEAD_MESSAGE, and an EventMessage
        // with code 100 that carries the LoginBean.
        EventBus.getDefault().post(new Event(EventType.HEAD_MESSAGE));
        EventMessage message = new EventMessage(100);
        message.obj = loginBean;
        sendEvent(message);
        finish();
    }

    private boolean validateInput() {
        // Stores the trimmed number even when it is rejected. RegexUtils.isMobileExact then
        // requires the whole string to match its mobile-number pattern.
        phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    private void startCountdown() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, one per second, starting at
        // once. The label 60 - n therefore runs 60, 59 down to 1 plus the seconds suffix, and
        // after the 59 tick the stream completes and the original label returns.
        countdown = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> {
                    mBtnCode.setClickable(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    mBtnCode.setClickable(true);
                    mBtnCode.setText("获取验证码");
                }).subscribe((Long n) -> {
            mBtnCode.setText((60L - n) + "秒");
        });
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Code 100 is the event posted after a successful register or bind, including by
        // RegisterBindActivity. Receiving it closes this screen.
        if (message.what == 100){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the requests and disposing the countdown stops callbacks and ticks from
        // touching the views or dialog of a destroyed activity. Setting each field to null makes a
        // second pass skip them.
        super.onDestroy();
        if(codeRequest != null){
            codeRequest.cancel();
            codeRequest = null;
        }
        if(registerRequest != null){
            registerRequest.cancel();
            registerRequest = null;
        }
        if(countdown != null){
            countdown.dispose();
            countdown = null;
        }
    }
}
