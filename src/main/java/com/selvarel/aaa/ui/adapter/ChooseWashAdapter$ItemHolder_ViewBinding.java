/*
 * Fills tvType, tvName and rvItem of a ChooseWashAdapter.ItemHolder from its row view and nulls
 * them on unbind, which may run only once.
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

public class ChooseWashAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChooseWashAdapter.ItemHolder target;

  @UiThread
  public ChooseWashAdapter$ItemHolder_ViewBinding(ChooseWashAdapter.ItemHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if an ID is absent or the view has another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and then cleared, so the fields can still be nulled after the reference is
    // dropped.
    ChooseWashAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvName = null;
    target.rvItem = null;
  }
}
