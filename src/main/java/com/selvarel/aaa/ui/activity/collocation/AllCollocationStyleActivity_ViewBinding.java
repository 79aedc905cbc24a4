/*
 * Binds each @BindView field of AllCollocationStyleActivity to its view by id and routes clicks on
 * the close and "all collocation" buttons to the activity's onClick. unbind undoes all of this.
 * The findRequired helpers throw when an id is missing or the view has the wrong type, naming the
 * field in the message.
 */
package com.selvarel.aaa.ui.activity.collocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;

public class AllCollocationStyleActivity_ViewBinding implements Unbinder {
  private AllCollocationStyleActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View btnView;
  private View finishView;

  @UiThread
  public AllCollocationStyleActivity_ViewBinding(AllCollocationStyleActivity target) {
    // Searches from the window's decor view, so this must run after setContentView, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCollocationStyleActivity_ViewBinding(AllCollocationStyleActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_all_collocation, "field 'btnAllCollocation' and method 'onClick'");
    target.btnAllCollocation = Utils.castView(view, R.id.btn_all_collocation, "field 'btnAllCollocation'", TextView.class);
    btnView = view;
    // DebouncingOnClickListener drops a repeated click that arrives in quick succession, so one
    // burst of taps runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCollocationStyle = Utils.findRequiredViewAsType(source, R.id.rv_collocation_style, "field 'rvCollocationStyle'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.finishThis, "field 'finishThis' and method 'onClick'");
    target.finishThis = Utils.castView(view, R.id.finishThis, "field 'finishThis'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCollocationStyleActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.ivBg = null;
    target.vpGoods = null;
    target.btnAllCollocation = null;
    target.rvCollocationStyle = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.finishThis = null;
    target.toolbar = null;

    btnView.setOnClickListener(null);
    btnView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
