/*
 * Runs the login screen, which offers three routes: phone and password, phone and SMS code, or QQ
 * or WeChat authorization through UMShareAPI. loginMode chooses between the first two and also
 * decides which input block is visible, and loginPlatform records which social button started
 * authorization. Successful logins save the user with UserPrefs, set a JPush alias, sign in to
 * JMessage and post event 100. This activity's own onEventMessage finishes the screen on event
 * 100. A social login whose result state is 10000 goes to RegisterBindActivity with the profile
 * fields instead. Requests, the countdown and the share API are kept in fields so onDestroy can
 * cancel or release them.
 */
package com.selvarel.aaa.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.api.util.PasswordToggle;
import com.selvarel.aaa.jmessage.utils.Event;
import com.selvarel.aaa.jmessage.utils.EventType;
import com.selvarel.aaa.net.bean.LoginBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.utils.ActivityUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements UMAuthListener {
    /**
     * The title changes with the login mode in toggleLoginMode.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    //账号密码框
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    //手机验证码框
    @BindView(R.id.rl_sms)
    RelativeLayout rlSms;
    @BindView(R.id.btn_code)
    TextView btnCode;
    //忘记密码按钮
    @BindView(R.id.btn_forget)
    TextView btnForget;
    //密码框后的小眼睛按钮
    @BindView(R.id.btn_eyes)
    CheckBox btnEyes;
    //切换登录方式按钮：短信 / 账号密码
    @BindView(R.id.btn_sms_login)
    TextView btnSmsLogin;

    /**
     * Drives QQ and WeChat authorization; it must be released in onDestroy and receives results
     * through onActivityResult.
     */
    private UMShareAPI shareApi;
    private ImmersionBar immersionBar;

    //当前登录平台： 1-qq 2-wx
    private int loginPlatform = 1;
    //当前登录方式：1-密码登录, 2-短信登录
    private int loginMode = 1;
    /**
     * Pending password-login request, cancelled in onDestroy.
     */
    private Callback.Cancelable loginRequest;
    /**
     * Pending social-login request, cancelled in onDestroy.
     */
    private Callback.Cancelable thirdPartyLoginRequest;
    /**
     * Pending SMS-code request, cancelled in onDestroy.
     */
    private Callback.Cancelable codeRequest;
    private String smsCode;//获取的短信验证码
    /**
     * Pending SMS-login request, cancelled in onDestroy.
     */
    private Callback.Cancelable smsLoginRequest;
    /**
     * Countdown subscription for btnCode, disposed in onDestroy.
     */
    private Disposable countdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        shareApi = UMShareAPI.get(this);
        // Sets the share API to authorize when fetching platform user info, which is what the QQ
        // and WeChat buttons request.
        shareApi.setShareConfig(new UMShareConfig().isNeedAuthOnGetUserInfo(true));
        // Colors the status bar white and offsets the toolbar below it; the bar is destroyed in
        // onDestroy.
        immersionBar = ImmersionBar.with(this).statusBarColorTransform(R.color.white).titleBar(R.id.toolbar);
        immersionBar.init();
    }

    @OnClick({R.id.btn_register, R.id.btn_code, R.id.btn_login, R.id.btn_forget, R.id.btn_qq, R.id.btn_wx, R.id.btn_eyes,
            R.id.btn_sms_login, R.id.finishThis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_code:
                //获取验证码
                String mobile = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileExact(mobile)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                showDialog();
                // The code returned in result is stored in smsCode, and loginBySms checks the
                // typed code against it before sending.
                codeRequest = SelvarelApi.sendSmsCode(AppConstants.PAGE_DISCOVER, mobile,
                        new BaseResponseCallback<String>() {
                            @Override
                            public void success(String result, String msg, int code, Gson gson) {
                                //显示验证码倒数计时
                                startCountdown();
                                // Stored only on success; while no code has been fetched smsCode
                                // stays null and any typed code is rejected.
                                smsCode = result;
                            }

                            @Override
                            public void finished() {
                                dismissDialog();
                            }
                        });
                break;
            case R.id.btn_login:
                //登录
                if (loginMode == 1) {
                    loginByPassword();
                } else {
                    loginBySms();
                }
                break;
            case R.id.btn_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.btn_eyes:
                //密码框后的小眼睛按钮
                PasswordToggle.togglePasswordVisibility(btnEyes, mEtPsd);
                break;
            case R.id.finishThis:
                finish();
                break;
            case R.id.btn_qq:
                //qq登录
                loginPlatform = 1;
                // loginPlatform is set before authorization so onError can name the right app.
                shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, this);
                break;
            case R.id.btn_wx:
                //微信登录
                loginPlatform = 2;
                shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.btn_sms_login:
                //切换登录方式
                toggleLoginMode();
                break;
            default:
                break;
        }
    }

    //显示验证码倒数计时
    private void startCountdown() {
        countdownDisposable = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> {
                    btnCode.setClickable(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    btnCode.setClickable(true);
                    btnCode.setText("获取验证码");
                })
                .subscribe(tick -> {
                    btnCode.setText((60 - tick) + "秒");
                });
    }

    //切换登录方式
    private void toggleLoginMode() {
        // Flips between the two modes and shows only the matching input block; the forget button
        // appears only in password mode.
        if (loginMode == 2) {
            //2短信登录情况下点击切换登录方式，变为密码登录
            loginMode = 1;
            tvTitle.setText("账号密码登录");
            btnSmsLogin.setText("手机验证码登录");
            btnForget.setVisibility(View.VISIBLE);
            rlPwd.setVisibility(View.VISIBLE);
            rlSms.setVisibility(View.GONE);
        } else {
            //1密码登录情况下点击切换登录方式，变为短信登录
            loginMode = 2;
            tvTitle.setText("手机验证码登录");
            btnSmsLogin.setText("账号密码登录");
            btnForget.setVisibility(View.GONE);
            rlPwd.setVisibility(View.GONE);
            rlSms.setVisibility(View.VISIBLE);
        }
    }

    //密码登录
    private void loginByPassword() {
        String mobile = mEtPhone.getText().toString().trim();
        String psd = mEtPsd.getText().toString().trim();
        // Unlike the SMS path and the forget screen, the number is checked only for being empty,
        // not against the mobile pattern.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            showToast("请输入密码");
            return;
        }
        // Only a minimum of six characters is enforced; the hint mentions the 6-20 range.
        if (psd.length() < 6) {
            showToast("请输入6-20位密码");
            return;
        }
        showDialog("登录中...");
        // Sends the MD5 hash of the trimmed password, as the reset screen does.
        loginRequest = SelvarelApi.loginPhone(mobile, MD5.md5(psd), new BaseResponseCallback<LoginBean>() {
            @Override
            public void success(LoginBean result, String msg, int code, Gson gson) {
                dismissDialog();
                UserPrefs.saveLogin(result);
                // Integer.parseInt needs the saved uid to be numeric; for uid "42" the call uses
                // 42 as the sequence and "a42" as the alias.
                JPushInterface.setAlias(LoginActivity.this, Integer.parseInt(UserPrefs.getUid()), "a" + UserPrefs.getUid());
                JMessageHelper.loginJMessage(result.getId(), result.getNickname(), result.getImg(), result.getSex());
                showToast("登录成功");
                // Event 100 reaches onEventMessage here, which finishes this screen.
                BaseActivity.sendEvent(new EventMessage(100));
                EventBus.getDefault().post(new Event(EventType.HEAD_MESSAGE));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissDialog();
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });
    }

    private void loginBySms() {
        String code = mEtCode.getText().toString().trim();
        String mobile = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // The typed code must equal the one returned by the last successful code request; with
        // smsCode null the comparison is false.
        if (!code.equals(smsCode)) {
            showToast("请输入正确的验证码");
            return;
        }
        showDialog("登录中...");
        // The inner code parameter of success shadows the local code string; inside the callback
        // code is the response code.
        smsLoginRequest = SelvarelApi.loginPhoneSms(mobile, code, new BaseResponseCallback<LoginBean>() {
            @Override
            public void success(LoginBean result, String msg, int code, Gson gson) {
                dismissDialog();
                UserPrefs.saveLogin(result);
                JPushInterface.setAlias(LoginActivity.this, Integer.parseInt(UserPrefs.getUid()), "a" + UserPrefs.getUid());
                JMessageHelper.loginJMessage(result.getId(), result.getNickname(), result.getImg(), result.getSex());
                showToast("登录成功");
                BaseActivity.sendEvent(new EventMessage(100));
                EventBus.getDefault().post(new Event(EventType.HEAD_MESSAGE));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissDialog();
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });
    }


    @Override
    public void onEventMessage(EventMessage message) {
        // Only event 100, the login-success event, closes the screen; every other code is ignored.
        if (message.what == 100) {
            finish();
        }
    }

    //回调
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA s, int i, Map<String, String> map) {
        // Reads the profile from the platform's result map; any missing key yields null and is
        // passed on as is.
        String nickname = map.get("name");
        String img = map.get("iconurl");
        final String sid = map.get("openid");
        // Gender "男" maps to "1" and anything else, including a missing value, maps to "2".
        String sex = String.valueOf(("男".equals(map.get("gender"))) ? 1 : 2);

        loginWithThirdParty(nickname, img, sid, sex);
    }

    //第三方登录
    private void loginWithThirdParty(final String nickname, final String img, final String sid, final String sex) {
        showDialog("登录中...");

        // The original profile values are captured as finals so the bind screen can receive them.
        thirdPartyLoginRequest = SelvarelApi.loginThird(nickname, img, sid, sex, new BaseResponseCallback<LoginBean>() {
            @Override
            public void success(LoginBean result, String msg, int code, Gson gson) {
                // JMessage sign-in runs before the state check, so it happens on both branches.
                JMessageHelper.loginJMessage(result.getId(), result.getNickname(), result.getImg(), result.getSex());
                // State 10000 sends the user to the bind screen with the platform profile; the
                // dialog is then closed only by finished().
                if (result.getState() == 10000) {
                    //跳转绑定页面
                    ActivityUtil.create(mContext).go(RegisterBindActivity.class)
                            .put("nickname", nickname)
                            .put("img", img)
                            .put("sid", sid)
                            .put("sex", sex)
                            .start();
                } else {
                    // Other states are treated as a finished login, with the same saving, alias
                    // and event 100 as the phone paths.
                    UserPrefs.saveLogin(result);
                    JPushInterface.setAlias(LoginActivity.this, Integer.parseInt(UserPrefs.getUid()), "a" + UserPrefs.getUid());
                    showToast("登录成功");
                    BaseActivity.sendEvent(new EventMessage(100));
                    dismissDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissDialog();
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Only the not-installed error, detected by its message text, shows a toast; which app to
        // name follows loginPlatform.
        String toaString = throwable.toString();
        if (toaString.contains("没有安装应用")) {
            if (loginPlatform == 1) {
                showToast("请安装手机qq");
            } else {
                showToast("请安装微信");
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so QQ or WeChat authorization can report back to this
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released first, then every pending request is cancelled and the countdown and status-bar
        // helper are cleared, so no callback reaches a destroyed screen.
        shareApi.release();
        shareApi = null;
        if (loginRequest != null) {
            loginRequest.cancel();
            loginRequest = null;
        }
        if (thirdPartyLoginRequest != null) {
            thirdPartyLoginRequest.cancel();
            thirdPartyLoginRequest = null;
        }
        if (codeRequest != null) {
            codeRequest.cancel();
            codeRequest = null;
        }
        if (smsLoginRequest != null) {
            smsLoginRequest.cancel();
            smsLoginRequest = null;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
    }

}
