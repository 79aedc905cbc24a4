/*
 * Binds the type, sex and view fields of a MenuPopwindow row holder to the row's views by id, and
 * clears them on unbind. A missing or mistyped view raises an exception that names the field.
 */
package com.selvarel.aaa.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class MenuPopwindow$MyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MenuPopwindow.MyAdapter.ItemViewHolder target;

  @UiThread
  public MenuPopwindow$MyAdapter$ItemViewHolder_ViewBinding(MenuPopwindow.MyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // Looked up as a plain View, so no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuPopwindow.MyAdapter.ItemViewHolder target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvSex = null;
    target.view = null;
  }
}
