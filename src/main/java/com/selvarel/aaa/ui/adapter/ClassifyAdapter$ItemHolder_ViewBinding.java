/*
 * Fills a ClassifyAdapter row holder's title TextView and nested RecyclerView by id from the row
 * view, and nulls both on unbind. A second unbind throws because the target is already cleared.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ClassifyAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ClassifyAdapter.ItemHolder target;

  @UiThread
  public ClassifyAdapter$ItemHolder_ViewBinding(ClassifyAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing or the view has another
    // type.
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassify = null;
    target.mRvItem = null;
  }
}
