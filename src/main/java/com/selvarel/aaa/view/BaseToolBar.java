/*
 * A title bar with a back button, a title and right-hand text, inflated from base_toolbar and
 * bound with ButterKnife. The title, the right-hand text and a dark status-bar font flag come from
 * XML attributes read once in the constructor. Each attach to an Activity builds an ImmersionBar
 * that uses this view as its title bar and the accent colour for the status bar. It is released on
 * ON_DESTROY for BaseActivity hosts and on detach for other hosts; the back button calls the
 * host's onBackPressed.
 */
package com.selvarel.aaa.view;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.aaa.ResStyleables;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class BaseToolBar extends AutoRelativeLayout {
    @BindView(R.id.finishThis)
    ImageView mFinishThis;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    Context mContext;
    private ImmersionBar mImmersionBar;

    /**
     * Read once from XML; each attach applies it to the new ImmersionBar.
     */
    private final boolean mStatusBarDarkFont;

    public BaseToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_toolbar, this, true);
        this.setFocusable(true);
        setFocusableInTouchMode(true);
        //绑定控件
        ButterKnife.bind(this, inflate);
        // Attributes are read by position in ResStyleables.ToolBarStyleable.BaseToolBar: 2 is the
        // title, 1 the right-hand text and 0 the dark-font flag, so that array's order must match.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResStyleables.ToolBarStyleable.BaseToolBar);
        //标题
        String titleText = ta.getString(2);
        mToolbarTitle.setText(titleText);

        //右侧文字
        String rightText = ta.getString(1);
        mToolbarRight.setText(rightText);

        //状态栏是否使用深色字体
        mStatusBarDarkFont = ta.getBoolean(0, false);
        setBackgroundResource(R.color.colorAccent);
        // Recycled only after all three values are read.
        ta.recycle();
        // Only BaseActivity hosts get this ON_DESTROY hook. The observer drops mImmersionBar and
        // passes itself to removeObserver, so it handles one destroy.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (mImmersionBar != null) {
                        mImmersionBar.destroy();
                        mImmersionBar = null;
                    }
                    activity.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    public void setTitle(String title) {
        mToolbarTitle.setText(title);
    }

    public void setTitleColor(int color) {
        // Takes a colour resource id, resolved through getResources().getColor, not a raw colour
        // value.
        mToolbarTitle.setTextColor(getResources().getColor(color));
    }

    public void setRightClick(OnClickListener listener){
        mToolbarRight.setOnClickListener(listener);
    }

    /**
     * Sets the text and click handler together; the single-argument overload keeps the XML text.
     */
    public void setRightClick(String text,OnClickListener listener){
        mToolbarRight.setText(text);
        mToolbarRight.setOnClickListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Contexts that are not an Activity get no status-bar setup, and mImmersionBar stays null.
        if (mContext instanceof Activity) {
            mImmersionBar = ImmersionBar.with((Activity) mContext).titleBar(this)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.colorAccent);
            //根据xml中设置的属性值设置
            mImmersionBar.statusBarDarkFont(mStatusBarDarkFont);
            mImmersionBar.keyboardEnable(true);
            // The configuration takes effect only when init runs.
            mImmersionBar.init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hosts without the ON_DESTROY hook release the bar here; the next attach builds a new one.
        if (!(mContext instanceof BaseActivity) && mImmersionBar != null) {
            mImmersionBar.destroy();
            mImmersionBar = null;
        }
    }

    @OnClick(R.id.finishThis)
    public void onViewClicked() {
        // Going through onBackPressed lets the host's own back handling run; outside an Activity
        // the click does nothing.
        if (mContext instanceof Activity) {
            ((Activity) mContext).onBackPressed();
        }
    }
}
