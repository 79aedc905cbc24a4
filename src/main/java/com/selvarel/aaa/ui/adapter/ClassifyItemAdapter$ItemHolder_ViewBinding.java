/*
 * Fills a ClassifyItemAdapter holder's Fresco SimpleDraweeView and name TextView by id from the
 * cell view. unbind nulls them and the target, and a second unbind throws IllegalStateException.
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

public class ClassifyItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ClassifyItemAdapter.ItemHolder target;

  @UiThread
  public ClassifyItemAdapter$ItemHolder_ViewBinding(ClassifyItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The image view must be a SimpleDraweeView, because the adapter calls its setImageURI with a
    // URL string; any other class in the layout fails here.
    target.mImgClassify = Utils.findRequiredViewAsType(source, R.id.img_classify, "field 'mImgClassify'", SimpleDraweeView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyItemAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgClassify = null;
    target.mTvClassify = null;
  }
}
