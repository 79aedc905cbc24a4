package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for ImmersionBar 2.x ({@code com.gyf.barlibrary.ImmersionBar}), which is not served on
 * android.support. Only the builder calls the app makes are here. The builders collect settings;
 * {@link #init()} applies them to the activity's window: a translucent-capable status bar whose
 * colour is the status bar colour blended towards the transform colour by the status bar alpha,
 * dark status bar icons, full screen layout, the soft input mode, the title bar padded below the
 * status bar, and the background of views added with {@link #addViewSupportTransformColor(View)}
 * blended by the view alpha. {@link #destroy()} drops the activity and the views.
 */
public class ImmersionBar {

    /** Title bars already padded by the status bar height. */
    private static final Set<View> FITTED_TITLE_BARS = Collections.newSetFromMap(new WeakHashMap<>());

    private Activity mActivity;
    private Window mWindow;
    private int mStatusBarColor = Color.TRANSPARENT;
    private int mStatusBarColorTransform = Color.BLACK;
    private float mStatusBarAlpha = 0.0f;
    private float mViewAlpha = 0.0f;
    private boolean mDarkFont;
    private boolean mFullScreen;
    private boolean mKeyboardEnable;
    private View mTitleBar;
    private final Map<View, int[]> mTransformViews = new LinkedHashMap<>();

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * The status bar becomes fully transparent.
     */
    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    /**
     * The colour that the status bar and the added views move to as their alpha goes to 1.
     */
    public ImmersionBar statusBarColorTransform(@ColorRes int statusBarColorTransform) {
        mStatusBarColorTransform = ContextCompat.getColor(mActivity, statusBarColorTransform);
        return this;
    }

    public ImmersionBar statusBarAlpha(float statusAlpha) {
        mStatusBarAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /**
     * The view's background goes from the status bar colour to the transform colour as the view
     * alpha goes from 0 to 1.
     */
    public ImmersionBar addViewSupportTransformColor(View view) {
        mTransformViews.put(view, new int[]{mStatusBarColor, mStatusBarColorTransform});
        return this;
    }

    public ImmersionBar viewAlpha(float viewAlpha) {
        mViewAlpha = viewAlpha;
        return this;
    }

    /**
     * The content is laid out under the status bar and the navigation bar.
     */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    /**
     * The window resizes for the soft keyboard, so inputs under the title bar stay visible.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /**
     * The title bar gets the status bar height added to its top padding (and to its height when
     * fixed), once per view.
     */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        return titleBar(mActivity.findViewById(viewId));
    }

    public void init() {
        if (mWindow == null) {
            return;
        }
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (mFullScreen) {
                uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(ColorUtils.blendARGB(mStatusBarColor, mStatusBarColorTransform,
                    mStatusBarAlpha));
        } else {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        mWindow.getDecorView().setSystemUiVisibility(uiFlags);
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (mTitleBar != null && FITTED_TITLE_BARS.add(mTitleBar)) {
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams params = mTitleBar.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                mTitleBar.setLayoutParams(params);
            }
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + statusBarHeight,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
        }
        for (Map.Entry<View, int[]> entry : mTransformViews.entrySet()) {
            int[] colors = entry.getValue();
            entry.getKey().setBackgroundColor(ColorUtils.blendARGB(colors[0], colors[1], mViewAlpha));
        }
    }

    public void destroy() {
        mTransformViews.clear();
        mTitleBar = null;
        mWindow = null;
        mActivity = null;
    }

    private int getStatusBarHeight() {
        Resources res = mActivity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
