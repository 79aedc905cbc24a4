/*
 * Binds the six views of an AddressManagerAdapter.ItemHolder row (name, phone and address text,
 * the select image, and the edit and delete buttons) by finding each id in the row view and
 * assigning it to the matching field. Any missing id, or a view of the wrong type, makes
 * construction throw. unbind nulls all six fields after clearing its own target, so it can run
 * once, and a second call throws.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class AddressManagerAdapter$ItemHolder_ViewBinding implements Unbinder {
  private AddressManagerAdapter.ItemHolder target;

  @UiThread
  public AddressManagerAdapter$ItemHolder_ViewBinding(AddressManagerAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // select is the only ImageView here, and the other five views are cast to TextView.
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.select = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}
