/*
 * Lets a user reset a forgotten password by phone number. The code button checks the number and
 * requests an SMS code, and a 60-second countdown on that button starts only after the request
 * succeeds. The find button checks the number, the code and the new password, then sends the reset
 * with the password MD5-hashed. On success it posts event 105 and closes the screen. The eye
 * button switches the password field between masked and plain text, and onDestroy cancels any
 * pending request or countdown held in the fields.
 */
package com.selvarel.aaa.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.app.AppConstants;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.btn_code)
    TextView mBtnCode;
    @BindView(R.id.btn_psd)
    ImageView mBtnPsd;

    /**
     * Handle of the latest SMS-code request, kept so onDestroy can cancel it; each new tap
     * overwrites it.
     */
    private Callback.Cancelable codeRequest;
    /**
     * Handle of the latest reset request, kept for cancellation in onDestroy.
     */
    private Callback.Cancelable resetRequest;
    /**
     * Subscription of the running countdown; disposing it in onDestroy stops tick updates to
     * mBtnCode after the screen is gone.
     */
    private Disposable countdownDisposable;

    /**
     * False means the field is treated as masked, so the first tap on the eye button shows plain
     * text and the open-eye icon.
     */
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
    }

    @Override
    public void onEventMessage(EventMessage message) {
    }

    //密码显示切换
    private void togglePasswordVisibility() {
        // Chooses the opposite of the current state: visible goes back to dots with the closed-eye
        // icon, and hidden shows the text with the open-eye icon.
        if (passwordVisible) {
            mEtPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mBtnPsd.setImageResource(R.mipmap.closeeyes);
        } else {
            mEtPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mBtnPsd.setImageResource(R.mipmap.openeyes);
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text before the flag flips.
        mEtPsd.setSelection(mEtPsd.getText().length());
        passwordVisible = !passwordVisible;
    }

    @OnClick({R.id.btn_code, R.id.btn_psd, R.id.btn_find})
    public void onViewClicked(View view) {
        // Read once for every button and trimmed, so leading or trailing spaces neither fail the
        // mobile-number check nor reach the server.
        String mobile = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_find:
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileExact(mobile)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                final String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                String psd = mEtPsd.getText().toString().trim();
                if (TextUtils.isEmpty(psd)) {
                    showToast("请输入新密码");
                    return;
                }
                // Only a lower bound is enforced here: "12345" stops with the 6-20 hint, while
                // "123456" passes.
                if (psd.length() < 6) {
                    showToast("请输入6-20位新密码");
                    return;
                }

                showDialog();
                // The server receives the MD5 hash of the trimmed password, never the plain text.
                resetRequest = SelvarelApi.resetPassword(mobile, code, MD5.md5(psd), new BaseResponseCallback<String>() {
                    @Override
                    public void success(String result, String msg, int code, Gson gson) {
                        showToast("密码修改成功，请重新登录");
                        // Posts event 105 through BaseActivity.sendEvent before finishing, so
                        // other screens can react to the reset.
                        BaseActivity.sendEvent(new EventMessage(105));
                        finish();
                    }

                    @Override
                    public void finished() {
                        dismissDialog();
                    }
                });
                break;
            case R.id.btn_code:
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileExact(mobile)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                showDialog();
                // Passes AppConstants.PAGE_MINE as the first argument, while the login screen
                // passes PAGE_DISCOVER for its code request.
                codeRequest = SelvarelApi.sendSmsCode(AppConstants.PAGE_MINE, mobile, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String result, String msg, int code, Gson gson) {
                        // The countdown starts only on success; a failed request leaves the button
                        // clickable.
                        startCountdown();
                    }

                    @Override
                    public void finished() {
                        dismissDialog();
                    }
                });
                break;
            case R.id.btn_psd:
                //密码显示切换
                togglePasswordVisibility();
                break;
            default:
                break;
        }
    }

    private void startCountdown() {
        // Emits ticks 0 to 59 one second apart with no initial delay, so the label reads "60秒"
        // first and "1秒" last before completing.
        countdownDisposable = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> {
                    // Disabled on subscription, so repeated taps cannot request another code while
                    // counting.
                    mBtnCode.setClickable(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // Runs after the 60th tick; re-enables the button and restores its label.
                    mBtnCode.setClickable(true);
                    mBtnCode.setText("获取验证码");
                })
                .subscribe(tick -> {
                    mBtnCode.setText((60 - tick) + "秒");
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each pending request is cancelled and cleared so no callback touches the dialog or
        // finishes the activity after destruction.
        if (codeRequest != null) {
            codeRequest.cancel();
            codeRequest = null;
        }
        if (resetRequest != null) {
            resetRequest.cancel();
            resetRequest = null;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

}
