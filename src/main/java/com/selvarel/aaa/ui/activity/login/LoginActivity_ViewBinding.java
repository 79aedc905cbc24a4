/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view by id,
 * writes the views the activity keeps as fields straight into those fields, and gives nine
 * clickable views a debouncing listener that forwards the click to target.onViewClicked with the
 * clicked view. The clickable views are also held here so that unbind can later detach their
 * listeners and clear the activity's fields, undoing what the constructor set up. Binding needs
 * the content view to be set already, and unbind may run only once.
 */
package com.selvarel.aaa.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null and uses that null to detect
     * a second call.
     */
    private LoginActivity target;

    /**
     * Each holder keeps a clickable view only so that unbind can remove its listener. Where the
     * activity also has a field for the view, both refer to the same instance.
     */
    private View eyesView;
    private View smsLoginView;
    private View forgetView;
    private View codeView;
    private View finishView;
    private View loginView;
    private View registerView;
    private View qqView;
    private View wxView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this runs, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException, with the quoted
        // field description in its message, when the id is missing or the view has another type. A
        // layout without one of these ids therefore fails at bind time, not later with a
        // NullPointerException.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
        View view;
        // The view is fetched once as a plain View and then cast, because the same instance serves
        // as the typed field and as the listener holder kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_eyes, "field 'btnEyes' and method 'onViewClicked'");
        target.btnEyes = Utils.castView(view, R.id.btn_eyes, "field 'btnEyes'", CheckBox.class);
        eyesView = view;
        // Butter Knife's DebouncingOnClickListener ignores rapid repeated clicks, so a quick
        // double tap does not call onViewClicked twice.
        eyesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same handler and passes the clicked view, so the
                // handler must tell the buttons apart by the view itself.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sms_login, "field 'btnSmsLogin' and method 'onViewClicked'");
        target.btnSmsLogin = Utils.castView(view, R.id.btn_sms_login, "field 'btnSmsLogin'", TextView.class);
        smsLoginView = view;
        smsLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onViewClicked'");
        target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", TextView.class);
        forgetView = view;
        forgetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
        target.rlSms = Utils.findRequiredViewAsType(source, R.id.rl_sms, "field 'rlSms'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        codeView = view;
        codeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // From here on the clickable views have no field in the activity. They are looked up only
        // to attach the handler and can be reached afterwards only through this binding.
        view = Utils.findRequiredView(source, R.id.finishThis, "method 'onViewClicked'");
        finishView = view;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        loginView = view;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
        registerView = view;
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
        qqView = view;
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wx, "method 'onViewClicked'");
        wxView = view;
        wxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so that the assignments below
        // still have an activity to write to.
        LoginActivity target = this.target;
        // A repeated call throws instead of returning quietly. The holders below are already null
        // by then, and calling setOnClickListener on them would fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any activity code that reads these view fields sees null.
        target.mEtPhone = null;
        target.mEtPsd = null;
        target.btnEyes = null;
        target.tvTitle = null;
        target.btnSmsLogin = null;
        target.btnForget = null;
        target.rlPwd = null;
        target.rlSms = null;
        target.btnCode = null;
        target.mEtCode = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the activity, before the holder itself is cleared.
        eyesView.setOnClickListener(null);
        eyesView = null;
        smsLoginView.setOnClickListener(null);
        smsLoginView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        wxView.setOnClickListener(null);
        wxView = null;
    }
}
