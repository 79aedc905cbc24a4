/*
 * Base for activities shown as a full-width, content-height window. onCreate drops the title,
 * inflates the subclass layout, sizes the window, turns on finish-on-outside-touch and then calls
 * initView, so the views exist when initView runs. finish always plays an exit animation: the
 * subclass one, or popup_out when getExitAnimation returns 0.
 */
package com.dralalia.xldutils.activitys;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.selvarel.aaa.R;

/**
 * 该Activity继承自BaseActivity，去除了标题
 */
public abstract class BaseDialogActivity extends BaseActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 无标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        setContentView(getLayoutId());

        // Subclasses can override setupWindow to change the window size; it runs after the content
        // is set.
        setupWindow();

        if (Build.VERSION.SDK_INT >= 11) {
            setFinishOnTouchOutside(true);
        }

        initView();
    }

    /**
     * 获取子类Activity的退出动画，返回0时使用默认的退出动画
     */
    protected int getExitAnimation() {
        return 0;
    }

    protected void setupWindow() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 允许点击外部空白处关闭Activity
     */
    protected void setFinishOnTouchOutsideEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT >= 11)
            setFinishOnTouchOutside(enabled);
    }

    @Override
    public void finish() {
        super.finish();

        int anim = getExitAnimation();
        if (anim == 0)
            anim = R.anim.popup_out;

        // An enter animation of 0 means none. This runs right after super.finish() so it replaces
        // the default close transition.
        overridePendingTransition(0, anim);
    }


}
