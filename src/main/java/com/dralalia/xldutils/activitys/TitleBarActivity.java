/*
 * Base screen that places each subclass layout below a shared title bar. onCreate sets the framed
 * layout and calls initView. initView binds the content container and title bar, makes the status
 * bar transparent behind the title bar, sets up the back button, inflates getLayoutId() into the
 * container, optionally hides the keyboard on content taps, and binds ButterKnife last; onDestroy
 * unbinds it. The remaining methods forward to TitleBar. A subclass overriding initView must call
 * super first, because the title bar and content exist only after it runs.
 */
package com.dralalia.xldutils.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.dralalia.xldutils.ResourceIds;
import com.dralalia.xldutils.view.TitleBar;

/**
 * Activity基类
 *
 */
public abstract class TitleBarActivity extends BaseActivity {

	/**
	 * Parent of the inflated subclass layout; insertContentView adds further children to it.
	 */
	private LinearLayout contentLayout;

	protected TitleBar titleBar;

	private Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // Must run before initView, which looks up the title bar and container in this layout.
        setContentView(ResourceIds.LayoutIds.activity_base_title);
		initView();
	}

    /**
     * 是否需要返回键
     */
    protected boolean isBackButtonEnabled() {
        return true;
    }

    /**
     * Content区域是否需要点击事件隐藏软键盘
     */
    protected boolean isContentClickToHideKeyboard() {
        return false;
    }

	/**
	 * 初始化View
	 */
	protected void initView() {

		contentLayout = (LinearLayout) bind(ResourceIds.ViewIds.root_layout);

		titleBar = (TitleBar) bind(ResourceIds.ViewIds.titleBar);
		// 默认拥有沉浸式状态栏
		ImmersionBar.with(this).transparentStatusBar().titleBar(titleBar).init();

		titleBar.setLeftButtonVisible(isBackButtonEnabled());

		// isBackButtonEnabled is consulted twice: once for visibility and once to decide whether
		// Back gets wired up.
		if (isBackButtonEnabled()) {
			titleBar.setLeftButton(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}

		// 加载content布局
		int layout = getLayoutId();
		LayoutInflater inflater = LayoutInflater.from(this);
		// attachToRoot is true, so the inflated views become children of contentLayout
		// immediately.
		inflater.inflate(layout, contentLayout, true);

		if (isContentClickToHideKeyboard()) {
			contentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideKeyboard(v);
				}
			});
		}

		// Bound only after the content is inflated, so annotated fields in the subclass layout can
		// be resolved.
		unbinder = ButterKnife.bind(this);
	}

    /**
     * 把View插入到content区域
     */
    protected void insertContentView(int index, View contentView) {

        // The index counts contentLayout's children; the inflated content is already one of them,
        // so index 0 puts the view above it.
        contentLayout.addView(contentView, index);
    }

	protected void setLeftButtonText(String text) {

		titleBar.setLeftButton(text);
	}

    public void setLeftButtonListener(View.OnClickListener listener) {

        titleBar.setLeftButton(listener);
    }

    public void addLeftButton(String text, int drawableLeft, View.OnClickListener listener) {

        titleBar.addSideButton(text, drawableLeft, 0, listener);
    }

    public void addRightButton(String text, int drawableLeft, View.OnClickListener listener) {

        // Passes the drawable id in the fourth argument slot, where addLeftButton uses the third.
        titleBar.addSideButton(text, 0, drawableLeft, listener);
    }

    public void setTitleText(String text) {

        titleBar.setTitle(text);
    }

    @Override
    public void setTitleColor(int color) {

        titleBar.setTitleColor(color);
    }

    public EditText getTitleView() {

        return titleBar.getTitleView();
    }

    protected void setButtonText(int index, String text) {

        titleBar.setButtonText(index, text);
    }

    protected TextView getButton(int index) {

        return titleBar.getButton(index);
    }

    public void setTitleEditable(boolean editable) {

        titleBar.setCanEditable(editable);
    }

    public void setButton(int index, String text, int backgrondId) {

        titleBar.setButton(index, text, backgrondId);
    }

    protected void addTextButton(String title, View.OnClickListener listener) {

        addButton(title, 0, listener);
    }

    public void addIconButton(int backgroundId, View.OnClickListener listener) {

        // A null text with a background id produces an icon-only button.
        addButton(null, backgroundId, listener);
    }

    public void addButton(String text, int backgroundId, View.OnClickListener listener) {

        titleBar.addButton(text, backgroundId, listener);
    }

    public void setButtonEnabled(int index, boolean enable) {

        titleBar.setButtonEnabled(index, enable);
    }

    public void setTitleBarHidden(boolean hidden) {

        // Only the left button's visibility changes: true hides it, false shows it.
        titleBar.setLeftButtonVisible(!hidden);
    }

    /**
	 * 获取Content布局id
	 */
	protected abstract int getLayoutId();

	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Null when initView never reached the bind step.
		if (unbinder != null)
			unbinder.unbind();
	}

	private void hideKeyboard(View view) {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
