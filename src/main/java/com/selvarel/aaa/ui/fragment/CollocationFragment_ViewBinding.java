/*
 * Wires CollocationFragment's eight view fields to the views with matching ids under the given
 * root, and releases them again on unbind.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.RoundAngleImageView;

public class CollocationFragment_ViewBinding implements Unbinder {
    private CollocationFragment target;

    @UiThread
    public CollocationFragment_ViewBinding(CollocationFragment target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another type, throws with the field
        // name in the message, so the layout must contain all eight views.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundAngleImageView.class);
        target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'tvSeeNum'", TextView.class);
        target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollocationFragment target = this.target;
        // A null target means unbind already ran, so it throws rather than clearing a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views, so the view tree is not
        // held after unbinding.
        target.ivPic = null;
        target.llLabel = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvSeeNum = null;
        target.llGoods = null;
        target.rlAll = null;
        target.tvAll = null;
    }
}
