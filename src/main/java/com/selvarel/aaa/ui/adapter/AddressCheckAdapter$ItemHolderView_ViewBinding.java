/*
 * Finds the btn_city TextView in an AddressCheckAdapter.ItemHolderView's row and stores it in the
 * holder's btnCity field. unbind clears that field and the binding's own target reference. The
 * lookup throws if the view is missing or is not a TextView, and a second unbind throws because
 * the target is already null.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class AddressCheckAdapter$ItemHolderView_ViewBinding implements Unbinder {
  private AddressCheckAdapter.ItemHolderView target;

  @UiThread
  public AddressCheckAdapter$ItemHolderView_ViewBinding(AddressCheckAdapter.ItemHolderView target,
      View source) {
    this.target = target;

    target.btnCity = Utils.findRequiredViewAsType(source, R.id.btn_city, "field 'btnCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressCheckAdapter.ItemHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCity = null;
  }
}
