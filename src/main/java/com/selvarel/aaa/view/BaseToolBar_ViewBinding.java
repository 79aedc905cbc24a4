/*
 * Links BaseToolBar to its views for ButterKnife.bind. The constructor finds the back button,
 * title and right-hand text by id under the source view, assigns them to the target's fields and
 * routes back-button clicks to onViewClicked. unbind clears those fields and the click listener,
 * and it can run only once.
 */
package com.selvarel.aaa.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class BaseToolBar_ViewBinding implements Unbinder {
    private BaseToolBar target;

    /**
     * Holds the back-button view so unbind can remove its click listener.
     */
    private View view2131231007;

    @UiThread
    public BaseToolBar_ViewBinding(BaseToolBar target) {
        // The target serves as its own root for the id lookups.
        this(target, target);
    }

    @UiThread
    public BaseToolBar_ViewBinding(final BaseToolBar target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent, with a message naming the field and method it was meant
        // for.
        view = Utils.findRequiredView(source, R.id.finishThis, "field 'mFinishThis' and method 'onViewClicked'");
        target.mFinishThis = Utils.castView(view, R.id.finishThis, "field 'mFinishThis'", ImageView.class);
        view2131231007 = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseToolBar target = this.target;
        // The target is cleared before anything else, so a second unbind throws this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFinishThis = null;
        target.mToolbarTitle = null;
        target.mToolbarRight = null;

        // Removing the listener stops clicks from reaching a target that has been unbound.
        view2131231007.setOnClickListener(null);
        view2131231007 = null;
    }
}
