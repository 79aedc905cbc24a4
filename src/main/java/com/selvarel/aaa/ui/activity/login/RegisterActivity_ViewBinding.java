/*
 * Connects a RegisterActivity to its layout. Every @BindView field of that class is assigned here,
 * and every id in its @OnClick list gets a debouncing listener that passes the clicked view to
 * target.onViewClicked, which switches on the id. Ten views become activity fields. Nine clickable
 * views are also held here, four of them with no field, so that unbind can detach their listeners
 * and clear the activity's fields once.
 */
package com.selvarel.aaa.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Clearing it is what makes a second unbind throw.
     */
    private RegisterActivity target;

    /**
     * Listener holders kept only for unbind. btn_code, btn_eyes, btn_eyes_two, btn_man and
     * btn_woman share their instance with the matching activity field.
     */
    private View codeView;
    private View eyesView;
    private View eyesTwoView;
    private View manView;
    private View womanView;
    private View finishView;
    private View nextView;
    private View xieyiView;
    private View agreeView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run, as it
        // does in RegisterActivity.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the quoted
        // field, if the id is missing or the view has another type, so a layout mismatch fails
        // here at bind time.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View view;
        // Looked up once as a View and then cast. The same object becomes mBtnCode, whose
        // clickability and label the countdown changes, and the holder whose listener is removed
        // in unbind.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onViewClicked'");
        target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", TextView.class);
        codeView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap cannot send two
        // code requests.
        codeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_eyes, "field 'btnEyes' and method 'onViewClicked'");
        target.btnEyes = Utils.castView(view, R.id.btn_eyes, "field 'btnEyes'", CheckBox.class);
        eyesView = view;
        eyesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The second eye toggle is bound separately because it controls the confirmation password
        // field, not the first one.
        view = Utils.findRequiredView(source, R.id.btn_eyes_two, "field 'btnEyesTwo' and method 'onViewClicked'");
        target.btnEyesTwo = Utils.castView(view, R.id.btn_eyes_two, "field 'btnEyesTwo'", CheckBox.class);
        eyesTwoView = view;
        eyesTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
        target.mEtPsdTwo = Utils.findRequiredViewAsType(source, R.id.et_psd_two, "field 'mEtPsdTwo'", EditText.class);
        // The agreement box is bound only as a field with no listener of its own. Clicks on its
        // label are handled through btn_agree_tv further down.
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_man, "field 'btnMan' and method 'onViewClicked'");
        target.btnMan = Utils.castView(view, R.id.btn_man, "field 'btnMan'", TextView.class);
        manView = view;
        manView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_woman, "field 'btnWoman' and method 'onViewClicked'");
        target.btnWoman = Utils.castView(view, R.id.btn_woman, "field 'btnWoman'", TextView.class);
        womanView = view;
        womanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining four views have no activity field. They are found only so that clicks
        // reach onViewClicked, and the holders are their only reference here.
        view = Utils.findRequiredView(source, R.id.finishThis, "method 'onViewClicked'");
        finishView = view;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        nextView = view;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
        xieyiView = view;
        xieyiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The label beside the agreement box. onViewClicked uses it to flip btnAgree.
        view = Utils.findRequiredView(source, R.id.btn_agree_tv, "method 'onViewClicked'");
        agreeView = view;
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the assignments below still
        // reach the activity.
        RegisterActivity target = this.target;
        // A repeated call throws. The holders are already null by then and would fail with a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is cleared, so activity code running after unbind
        // sees null views.
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mBtnCode = null;
        target.btnEyes = null;
        target.btnEyesTwo = null;
        target.mEtPsd = null;
        target.mEtPsdTwo = null;
        target.btnAgree = null;
        target.btnMan = null;
        target.btnWoman = null;

        // Each listener captures the activity. Removing it before clearing the holder drops the
        // view's reference back to the activity.
        codeView.setOnClickListener(null);
        codeView = null;
        eyesView.setOnClickListener(null);
        eyesView = null;
        eyesTwoView.setOnClickListener(null);
        eyesTwoView = null;
        manView.setOnClickListener(null);
        manView = null;
        womanView.setOnClickListener(null);
        womanView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
