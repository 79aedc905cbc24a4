/*
 * Fills AppraiseActivity's two annotated view fields by finding their ids under a source view and
 * casting them to the declared types. unbind sets both fields back to null. The one-argument
 * constructor searches the activity window's decor view, so the layout must already be set when
 * binding happens.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.CustomViewPager;

public class AppraiseActivity_ViewBinding implements Unbinder {
    private AppraiseActivity target;

    @UiThread
    public AppraiseActivity_ViewBinding(AppraiseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppraiseActivity_ViewBinding(AppraiseActivity target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", CommonTabLayout.class);
        target.vpPingjia = Utils.findRequiredViewAsType(source, R.id.vp_pingjia, "field 'vpPingjia'", CustomViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppraiseActivity target = this.target;
        // Only one unbind is allowed; after the first, target is null and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.vpPingjia = null;
    }
}
