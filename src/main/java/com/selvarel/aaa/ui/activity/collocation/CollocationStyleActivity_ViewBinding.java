/*
 * Binds CollocationStyleActivity's four view fields from required ids and forwards clicks on the
 * close button to the activity's onClick, then clears both on unbind. The close button is both a
 * field and a click target, so it is looked up once, cast, and saved in viewFinishThis for later
 * listener removal. unbind may run only once; a second call throws because target is already null.
 */
package com.selvarel.aaa.ui.activity.collocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ViewPagerIndicator;

public class CollocationStyleActivity_ViewBinding implements Unbinder {
  private CollocationStyleActivity target;

  private View viewFinishThis;

  /**
   * Uses the decor view as root, so setContentView must have run first.
   */
  @UiThread
  public CollocationStyleActivity_ViewBinding(CollocationStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollocationStyleActivity_ViewBinding(final CollocationStyleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finishThis, "field 'finishThis' and method 'onClick'");
    target.finishThis = Utils.castView(view, R.id.finishThis, "field 'finishThis'", ImageView.class);
    viewFinishThis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Any of these ids that is missing, or that holds a view of the wrong type, throws here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishThis = null;
    target.toolbar = null;
    target.vpGoods = null;
    target.viewPagerIndicator = null;

    // Removing the listener drops the reference it holds to the activity.
    viewFinishThis.setOnClickListener(null);
    viewFinishThis = null;
  }
}
