/*
 * Attaches the nested list and the two action text views of a ServiceAdapter.ItemHolder from its
 * row layout, and detaches them on unbind, which may be called only once.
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

public class ServiceAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ServiceAdapter.ItemHolder target;

    @UiThread
    public ServiceAdapter$ItemHolder_ViewBinding(ServiceAdapter.ItemHolder target, View source) {
        this.target = target;

        // Fails during construction, with the quoted field description, if the row layout has no
        // view of this id and type.
        target.rvMulti = Utils.findRequiredViewAsType(source, R.id.rv_multi, "field 'rvMulti'", RecyclerView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceAdapter.ItemHolder target = this.target;
        // Nulling this.target before the fields makes any later unbind throw at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMulti = null;
        target.tvOne = null;
        target.tvTwo = null;
    }
}
