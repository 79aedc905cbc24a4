/*
 * Wires the views of a CollocationActivity to its fields and routes clicks on three of them to its
 * onClick method, then undoes both on unbind. The two-argument constructor looks up each required
 * id under the given root and assigns fourteen activity fields. It keeps the three clickable views
 * in private fields so their listeners can be removed later. unbind must run at most once after
 * construction: it clears target first, so a second call throws, then nulls the activity's fields
 * and detaches the listeners from the saved views.
 */
package com.selvarel.aaa.ui.activity.collocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class CollocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private CollocationActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; finishThis and
   * btn_all_collocation have no activity field of their own.
   */
  private View viewIvCollection;

  private View viewFinishThis;

  private View viewBtnAllCollocation;

  /**
   * Binds against the window's decor view, so ids are searched in the whole activity layout;
   * setContentView must already have run.
   */
  @UiThread
  public CollocationActivity_ViewBinding(CollocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollocationActivity_ViewBinding(final CollocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // layout missing any of these ids breaks construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewIvCollection = view;
    // The debouncing listener ignores a second click that arrives before it re-enables, so a quick
    // double tap calls onClick once. All three clickable views share one onClick, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check together; a view of another class
    // under this id throws instead of being assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'tvTimeLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleTextImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImageContent = Utils.findRequiredViewAsType(source, R.id.rv_image_content, "field 'rvImageContent'", RecyclerView.class);
    target.rvSigleGoods = Utils.findRequiredViewAsType(source, R.id.rv_sigle_goods, "field 'rvSigleGoods'", RecyclerView.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.finishThis, "method 'onClick'");
    viewFinishThis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_collocation, "method 'onClick'");
    viewBtnAllCollocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no view references after unbinding.
    target.ivCollection = null;
    target.toolbar = null;
    target.ivPic = null;
    target.tvTimeLabel = null;
    target.tvTitle = null;
    target.llLabel = null;
    target.ivUserPhoto = null;
    target.tvName = null;
    target.tvContent = null;
    target.rvImageContent = null;
    target.rvSigleGoods = null;
    target.rvLike = null;
    target.mSwipeRefreshLayout = null;
    target.mScrollView = null;

    // Each anonymous listener captures target, so it is removed here; otherwise the views would
    // keep the activity reachable.
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
    viewFinishThis.setOnClickListener(null);
    viewFinishThis = null;
    viewBtnAllCollocation.setOnClickListener(null);
    viewBtnAllCollocation = null;
  }
}
