/*
 * Looks up the views of the set-password screen inside a root view and assigns the password field
 * and the visibility icon to the activity. It sends clicks on the icon, the agreement link and the
 * login button to onViewClicked, which tells them apart by view id. unbind clears the two activity
 * fields, removes all three listeners, and throws if it is called again.
 */
package com.selvarel.aaa.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  /**
   * The three View fields exist only so unbind can remove each listener. Only btn_psd is also
   * assigned to the activity.
   */
  private View btnPsd;

  private View btnXieyi;

  private View btnLogin;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    // This lookup is shared between the mBtnPsd field and its click handler: it is cast to
    // ImageView for the field and kept uncast for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_psd, "field 'mBtnPsd' and method 'onViewClicked'");
    target.mBtnPsd = Utils.castView(view, R.id.btn_psd, "field 'mBtnPsd'", ImageView.class);
    btnPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement link and the login button have no fields, so the lookup only wires their
    // clicks.
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
    btnXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassWordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPsd = null;
    target.mBtnPsd = null;

    // Removing the listeners releases each anonymous listener's reference to the activity.
    btnPsd.setOnClickListener(null);
    btnPsd = null;
    btnXieyi.setOnClickListener(null);
    btnXieyi = null;
    btnLogin.setOnClickListener(null);
    btnLogin = null;
  }
}
