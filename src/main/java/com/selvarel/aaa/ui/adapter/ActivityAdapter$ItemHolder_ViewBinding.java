/*
 * Looks up the image and name views of an ActivityAdapter.ItemHolder in its item view and stores
 * them in the holder's fields, and unbind later clears those fields. The constructor must run
 * first, and unbind may run only once, since a second call finds the target already cleared and
 * throws.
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

public class ActivityAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ActivityAdapter.ItemHolder target;

  @UiThread
  public ActivityAdapter$ItemHolder_ViewBinding(ActivityAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not of the stated type, so a layout mismatch shows up as soon as the holder is built.
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.activity_img, "field 'activityImg'", SimpleDraweeView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call to unbind hits the guard above.
    this.target = null;

    target.activityImg = null;
    target.activityName = null;
  }
}
