/*
 * Lets a signed-in user either set a first password or change an existing one, choosing the form
 * in onCreate from whether UserPrefs holds a stored password. Both forms trim and check their
 * inputs locally, then send MD5 hashes through SelvarelApi while a dialog is shown. On success
 * they call returnToLogin, which broadcasts event 101, opens the login screen, clears the saved
 * login and finishes. The pending request handles are kept in fields so onDestroy can cancel
 * whichever one is still running.
 */
package com.selvarel.aaa.ui.activity.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.login.ForgetActivity;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

public class PasswordActivity extends BaseActivity {
    @BindView(R.id.oldPsd)
    EditText mOldPsd;
    @BindView(R.id.newPsd)
    EditText mNewPsd;
    @BindView(R.id.confirmPsd)
    EditText mConfirmPsd;
    @BindView(R.id.layout_change)
    LinearLayout mLayoutChange;
    @BindView(R.id.viewStub)
    ViewStub mViewStub;

    /**
     * True when UserPrefs returned a non-empty password; onCreate uses it to decide which of the
     * two forms is shown.
     */
    private boolean hasPassword;

    /**
     * Handles of the change and bind requests. Each stays null until its button sends a request,
     * and onDestroy cancels it and sets it back to null.
     */
    private Callback.Cancelable changePasswordCall;
    private Callback.Cancelable bindPasswordCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);

        hasPassword = !TextUtils.isEmpty(UserPrefs.getPassword());
        // 未设置过密码时隐藏修改界面，显示设置密码界面
        if (!hasPassword) {
            mLayoutChange.setVisibility(View.GONE);
            // The stub is inflated once, and only in this branch. The psd1, psd2 and btn_bind
            // lookups below work only after this call, since those views come from the inflated
            // layout.
            mViewStub.inflate();

            EditText psd1Input = findViewById(R.id.psd1);
            EditText psd2Input = findViewById(R.id.psd2);

            findViewById(R.id.btn_bind).setOnClickListener(view -> {
                // Inputs are trimmed first, so a value such as "  abc12 " is checked as the
                // five-character "abc12".
                String pwd = psd1Input.getText().toString().trim();
                String pwdConfirm = psd2Input.getText().toString().trim();

                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(pwdConfirm)) {
                    showToast("请输入再次确认密码");
                    return;
                }

                // Only a minimum of six characters is checked here: "abc12" is rejected and
                // "abcdef" passes.
                if (pwd.length() < 6 || pwdConfirm.length() < 6) {
                    showToast("请输入6-20位密码");
                    return;
                }

                if (!pwd.equals(pwdConfirm)) {
                    showToast("两次输入的密码不匹配");
                    return;
                }

                showDialog();
                // The server gets the MD5 of the trimmed password, not the typed text; finished
                // hides the dialog shown just above.
                bindPasswordCall = SelvarelApi.bindPassword(MD5.md5(pwd), new BaseResponseCallback<String>() {
                    @Override
                    public void success(String data, String msg, int code, Gson gson) {
                        showToast("密码设置成功,请重新登录");
                        returnToLogin();
                    }

                    @Override
                    public void finished() {
                        dismissDialog();
                    }
                });
            });
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        // Event 105 sends this screen through the same path as a successful change: broadcast,
        // login screen, cleared login, finish.
        if (eventMessage.what == 105) {
            returnToLogin();
        }
    }

    @OnClick(R.id.btn_change)
    public void onViewClicked() {
        String oldPsd = mOldPsd.getText().toString().trim();
        String newPsd = mNewPsd.getText().toString().trim();
        String confirmPsd = mConfirmPsd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsd)) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPsd)) {
            showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPsd)) {
            showToast("再次输入新密码");
            return;
        }
        // All three fields need at least six characters before the new and confirm values are
        // compared.
        if (oldPsd.length() < 6 || newPsd.length() < 6 || confirmPsd.length() < 6) {
            showToast("请输入6-20位密码");
            return;
        }
        if (!newPsd.equals(confirmPsd)) {
            showToast("两次输入的密码不同");
            return;
        }
        // The typed old password is hashed and compared with the value in UserPrefs. A wrong old
        // password is therefore caught locally and no request is sent.
        if (!MD5.md5(oldPsd).equals(UserPrefs.getPassword())) {
            showToast("原密码有误");
            return;
        }
        showDialog();
        // Both the old and new passwords go to the server as MD5 hashes of their trimmed text.
        changePasswordCall = SelvarelApi.modifyPassword(MD5.md5(oldPsd), MD5.md5(newPsd), new BaseResponseCallback<String>() {
            @Override
            public void success(String body, String msg, int code, Gson gson) {
                showToast("密码修改成功，请重新登录");
                returnToLogin();
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.btn_forget)
    public void onViewClick() {
        startActivity(ForgetActivity.class);
    }

    /**
     * Event 101 makes SecurityActivity and SettingActivity finish in their onEventMessage. This
     * screen finishes itself here because its own handler reacts only to 105. The saved login is
     * cleared after the login screen is started.
     */
    private void returnToLogin() {
        sendEvent(new EventMessage(101));
        startActivity(LoginActivity.class);
        UserPrefs.clearLogin();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still pending are cancelled so their responses stop driving this finished
        // screen; each handle is then set back to null.
        if (changePasswordCall != null) {
            changePasswordCall.cancel();
            changePasswordCall = null;
        }

        if (bindPasswordCall != null) {
            bindPasswordCall.cancel();
            bindPasswordCall = null;
        }
    }
}
