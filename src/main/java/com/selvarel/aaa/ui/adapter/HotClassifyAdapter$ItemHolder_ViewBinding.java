/*
 * Fills a category row holder's Fresco SimpleDraweeView image and its name TextView from the
 * inflated view. Each is looked up by id and cast to its declared type, and the lookup throws if
 * either is missing or has another type. Unbind nulls both fields.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;

public class HotClassifyAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HotClassifyAdapter.ItemHolder target;

  @UiThread
  public HotClassifyAdapter$ItemHolder_ViewBinding(HotClassifyAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mClassifyImg = Utils.findRequiredViewAsType(source, R.id.classify_img, "field 'mClassifyImg'", SimpleDraweeView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotClassifyAdapter.ItemHolder target = this.target;
    // Allows one unbind only; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassifyImg = null;
    target.mTvClassify = null;
  }
}
