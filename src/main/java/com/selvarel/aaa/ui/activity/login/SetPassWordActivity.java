/*
 * Collects a new password on a screen whose clickable views all go through one handler. One view
 * opens a user-agreement web page, one toggles whether the password is visible, and one validates
 * and submits. The password is trimmed, must be non-empty and at least 6 characters long, and is
 * hashed with MD5 before it is passed to submitRegistration. That method reads the phone and code
 * extras and shows a dialog. handleLoginSuccess stores the login, posts an event with code 100
 * that carries the data, and closes the screen. onDestroy cancels any request held in request.
 */
package com.selvarel.aaa.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.aaa.net.bean.LoginBean;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

public class SetPassWordActivity extends BaseActivity {
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.btn_psd)
    ImageView mBtnPsd;

    /**
     * Holds an in-flight network call, so that onDestroy can cancel it.
     */
    private Callback.Cancelable request;
    private boolean passwordVisible = false; // 密码是否可见

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass_word);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_psd, R.id.btn_login, R.id.btn_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 协议
            case R.id.btn_xieyi:
                WebActivity.start(this, "用户协议", "http://www.app.example/app/AppProtocol/AppProtocol?type=3");
                break;
            case R.id.btn_psd:
                togglePasswordVisibility();
                break;
            case R.id.btn_login:
                // Surrounding spaces are not counted: "  abc12  " becomes "abc12", which is 5
                // characters and is then rejected by the length check.
                String potentialPassword = mEtPsd.getText().toString().trim();
                if (TextUtils.isEmpty(potentialPassword)) {
                    showToast("请输入密码");
                    return;
                }
                // A too-short entry stops here with a toast, and nothing is hashed or sent.
                if (potentialPassword.length() < 6) {
                    showToast("请输入6-20位密码");
                    return;
                }
                // The hash is computed from the trimmed text, not from the raw field contents.
                String md5Password = MD5.md5(potentialPassword);
                submitRegistration(md5Password);
                break;
        }
    }

    private void submitRegistration(String password) {
        // Both values come from the launching intent; getStringExtra returns null when an extra
        // was not supplied.
        String phone = getIntent().getStringExtra("phone");
        String verificationCode = getIntent().getStringExtra("code");
        showDialog();

    }

    private void handleLoginSuccess(LoginBean data) {
        UserPrefs.saveLogin(data);
        // Receivers identify this event by the code 100 and read the LoginBean from obj.
        EventMessage message = new EventMessage(100);
        message.obj = data;
        sendEvent(message);
        showToast("登录成功");
        finish();
    }

    /**
     * The flag holds the current state and each branch switches to the opposite one. Starting from
     * false, the first tap shows the text and sets the flag to true.
     */
    private void togglePasswordVisibility() {
        // 切换密码可见性
        if (passwordVisible) {
            // 密码隐藏
            mEtPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mBtnPsd.setImageResource(R.mipmap.img_bukejian);
        } else {
            // 密码显示
            mEtPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mBtnPsd.setImageResource(R.mipmap.img_kejian);
        }

        // 保持光标在EditText末尾
        mEtPsd.setSelection(mEtPsd.getText().length());

        // 切换可见性状态
        passwordVisible = !passwordVisible;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers the case where no request was ever started; the field is then cleared
        // so the request is not cancelled again.
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }
}
