/*
 * Connects a MainTab to its five tab icons and five tab containers. The constructor looks up each
 * required view under the source and stores the icons in MainTab's fields. A click on any
 * container goes to the one MainTab.onViewClicked, which receives the clicked view and must tell
 * the tabs apart itself. The containers are kept in fields only so that unbind can detach their
 * listeners; binding happens once in the constructor, and unbind undoes it and may run only once.
 */
package com.selvarel.aaa.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class MainTab_ViewBinding implements Unbinder {
  private MainTab target;

  private View view2131231195;

  private View view2131231191;

  private View view2131231199;

  private View view2131231189;

  private View view2131231196;

  @UiThread
  public MainTab_ViewBinding(MainTab target) {
    // Uses the target as its own view root, so every id is searched inside MainTab itself.
    this(target, target);
  }

  @UiThread
  public MainTab_ViewBinding(final MainTab target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source, and for the icons also if the view is
    // not an ImageView; the quoted string only names the field in that error.
    target.mImgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'mImgHome'", ImageView.class);
    target.mImgClassify = Utils.findRequiredViewAsType(source, R.id.img_classify, "field 'mImgClassify'", ImageView.class);
    target.mImgWash = Utils.findRequiredViewAsType(source, R.id.img_wash, "field 'mImgWash'", ImageView.class);
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    target.mImgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'mImgMine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_home, "method 'onViewClicked'");
    view2131231195 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_classify, "method 'onViewClicked'");
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wash, "method 'onViewClicked'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car, "method 'onViewClicked'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine, "method 'onViewClicked'");
    view2131231196 = view;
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
    MainTab target = this.target;
    // Clearing target before anything else makes a second call fail here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHome = null;
    target.mImgClassify = null;
    target.mImgWash = null;
    target.mImgCar = null;
    target.mImgMine = null;

    // Each listener captured the final target, so removing them lets MainTab be released even if
    // its views are still held elsewhere.
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
  }
}
