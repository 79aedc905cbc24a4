/*
 * Wires BindClothesActivity to its layout. The constructor finds each required view by id, stores
 * the view in the activity's fields, and gives the share, bind and close views debouncing
 * listeners that all call target.onClick. It keeps its own references to those three views so
 * unbind can detach the listeners later. unbind then clears the activity's fields and marks the
 * binding as used, so a second call throws IllegalStateException.
 */
package com.selvarel.aaa.ui.activity.bindclothes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;

public class BindClothesActivity_ViewBinding implements Unbinder {
    private BindClothesActivity target;

    private View ivShareView;
    private View btnBindView;
    private View ivCloseView;

    @UiThread
    public BindClothesActivity_ViewBinding(BindClothesActivity target) {
        // Searches the window's decor view, so it only finds the views after the activity has
        // called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindClothesActivity_ViewBinding(final BindClothesActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the failure message if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        // DebouncingOnClickListener drops rapid repeat clicks across the bound views, so one tap
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
        target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", TextView.class);
        btnBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close icon has no field in the activity; it is found only to attach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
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
        BindClothesActivity target = this.target;
        // Clearing target first makes any later call fail here instead of touching listeners that
        // are already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShare = null;
        target.toolbar = null;
        target.etCode = null;
        target.btnBind = null;

        ivShareView.setOnClickListener(null);
        ivShareView = null;
        btnBindView.setOnClickListener(null);
        btnBindView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
