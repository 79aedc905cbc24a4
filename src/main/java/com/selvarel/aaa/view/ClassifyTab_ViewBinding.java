/*
 * Connects ClassifyTab's @BindView fields and @OnClick handler to its inflated layout. The
 * constructor looks up each id in source, stores the views in the target's fields, and sets a
 * DebouncingOnClickListener on five clickable views that forwards to onViewClicked. Those five
 * views are kept here so that unbind can detach their listeners and null every target field it
 * set.
 */
package com.selvarel.aaa.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ClassifyTab_ViewBinding implements Unbinder {
  private ClassifyTab target;

  private View btnRenqiView;
  private View btnXinpinView;
  private View btnZongheView;
  private View btnJiageView;
  private View btnShaixuanView;

  @UiThread
  public ClassifyTab_ViewBinding(ClassifyTab target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public ClassifyTab_ViewBinding(final ClassifyTab target, View source) {
    this.target = target;

    View view;
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.imgZonghe = Utils.findRequiredViewAsType(source, R.id.img_zonghe, "field 'imgZonghe'", ImageView.class);
    // The lookup throws an exception naming the field and method if the id is missing; btn_renqi
    // and btn_xinpin serve both as fields and as click targets.
    view = Utils.findRequiredView(source, R.id.btn_renqi, "field 'btnRenqi' and method 'onViewClicked'");
    target.btnRenqi = Utils.castView(view, R.id.btn_renqi, "field 'btnRenqi'", TextView.class);
    btnRenqiView = view;
    // DebouncingOnClickListener is the ButterKnife listener that drops rapid repeat clicks before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xinpin, "field 'btnXinpin' and method 'onViewClicked'");
    target.btnXinpin = Utils.castView(view, R.id.btn_xinpin, "field 'btnXinpin'", TextView.class);
    btnXinpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.imgJiage = Utils.findRequiredViewAsType(source, R.id.img_jiage, "field 'imgJiage'", ImageView.class);
    target.tvShaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    target.imgShaixuan = Utils.findRequiredViewAsType(source, R.id.img_shaixuan, "field 'imgShaixuan'", ImageView.class);
    // btn_zonghe, btn_jiage and btn_shaixuan are only click targets, so no field of the target is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.btn_zonghe, "method 'onViewClicked'");
    btnZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiage, "method 'onViewClicked'");
    btnJiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaixuan, "method 'onViewClicked'");
    btnShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyTab target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZonghe = null;
    target.imgZonghe = null;
    target.btnRenqi = null;
    target.btnXinpin = null;
    target.tvJiage = null;
    target.imgJiage = null;
    target.tvShaixuan = null;
    target.imgShaixuan = null;

    btnRenqiView.setOnClickListener(null);
    btnRenqiView = null;
    btnXinpinView.setOnClickListener(null);
    btnXinpinView = null;
    btnZongheView.setOnClickListener(null);
    btnZongheView = null;
    btnJiageView.setOnClickListener(null);
    btnJiageView = null;
    btnShaixuanView.setOnClickListener(null);
    btnShaixuanView = null;
  }
}
