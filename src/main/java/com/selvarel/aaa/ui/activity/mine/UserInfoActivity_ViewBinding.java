/*
 * Binds UserInfoActivity's toolbar, avatar, nickname and sex views by id, in the form Butter Knife
 * generates. It routes clicks on the avatar and the sex label to onViewClicked, and unbind()
 * clears every field and listener it set.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View userImgView;

  private View userSexView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseToolBar.class);
    // findRequiredView throws if the id is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'mUserImg' and method 'onViewClicked'");
    target.mUserImg = Utils.castView(view, R.id.user_img, "field 'mUserImg'", CircleTextImageView.class);
    userImgView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap opens one dialog or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mUserNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'mUserNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_sex, "field 'mUserSex' and method 'onViewClicked'");
    target.mUserSex = Utils.castView(view, R.id.user_sex, "field 'mUserSex'", TextView.class);
    userSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mUserImg = null;
    target.mUserNickname = null;
    target.mUserSex = null;

    // The listeners are removed so the views no longer hold the activity.
    userImgView.setOnClickListener(null);
    userImgView = null;
    userSexView.setOnClickListener(null);
    userSexView = null;
  }
}
