/*
 * Binds MakeAppraiseActivity's five annotated view fields to views found by id, and clears them
 * again in unbind.
 */
package com.selvarel.aaa.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;

public class MakeAppraiseActivity_ViewBinding implements Unbinder {
  private MakeAppraiseActivity target;

  @UiThread
  public MakeAppraiseActivity_ViewBinding(MakeAppraiseActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeAppraiseActivity_ViewBinding(MakeAppraiseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseToolBar.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_Msg, "field 'mEtMsg'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_Count, "field 'mTvCount'", TextView.class);
    target.mRvImgs = Utils.findRequiredViewAsType(source, R.id.rv_Imgs, "field 'mRvImgs'", RecyclerView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeAppraiseActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtMsg = null;
    target.mTvCount = null;
    target.mRvImgs = null;
    target.mPoint = null;
  }
}
