/*
 * Attaches click handlers to btn_edit and btn_delete, found in the given source view, that forward
 * the clicked view to the adapter's onClick method. Both views are kept so unbind can remove their
 * listeners and drop the references. unbind throws if the binding has already been cleared.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class AddressManagerAdapter_ViewBinding implements Unbinder {
  private AddressManagerAdapter target;

  private View btnEditView;

  private View btnDeleteView;

  @UiThread
  public AddressManagerAdapter_ViewBinding(final AddressManagerAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    btnEditView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Setting the listeners to null releases the anonymous handlers, which hold the adapter as
    // target.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
