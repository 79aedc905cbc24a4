/*
 * Title bar built in code as a white horizontal row at least 48dp high. It has three parts: a left
 * group with a back button and any left side buttons, a centre EditText title that takes the
 * remaining width, and a right group of buttons. Every button is a TextView made by createButton.
 * Right buttons are found by their index in the right group, in the order they were added, which
 * includes the side buttons that addSideButton puts there.
 */
package com.dralalia.xldutils.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏: a back button and side buttons on the left, the title (an EditText that can be made
 * editable) in the middle, and indexed buttons on the right.
 */
public class TitleBar extends LinearLayout {

    private final LinearLayout leftLayout;
    private final TextView leftButton;
    private final EditText titleView;
    private final LinearLayout rightLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 48dp in pixels, converted by dp with the display density.
        setMinimumHeight(dp(48));

        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // The back button starts with no listener, so tapping it does nothing until
        // setLeftButton(listener) sets one.
        leftButton = createButton("返回", 0, null);
        leftLayout.addView(leftButton);

        titleView = new EditText(context);
        // Dropping the EditText background removes its underline, so the title looks like plain
        // text.
        titleView.setBackground(null);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Width 0 with weight 1 gives the title all the space the two wrap-content groups leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The title starts read-only.
        setCanEditable(false);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        // 12dp at density 2 gives 24 pixels; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView createButton(String text, int backgroundId, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setText(text);
        // 0 means no background resource, and the default background is kept.
        if (backgroundId != 0) {
            button.setBackgroundResource(backgroundId);
        }
        button.setOnClickListener(listener);
        // Params are set here because the callers add buttons with addView and pass no params.
        button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public EditText getTitleView() {
        return titleView;
    }

    /**
     * 标题是否可编辑
     */
    public void setCanEditable(boolean editable) {
        // Without focus the title cannot be edited or open the keyboard on tap; setTitle still
        // changes its text.
        titleView.setFocusable(editable);
        titleView.setFocusableInTouchMode(editable);
        titleView.setCursorVisible(editable);
    }

    public void setLeftButtonVisible(boolean visible) {
        leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftButton(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setLeftButton(String text) {
        leftButton.setText(text);
    }

    /**
     * Adds a button beside the title: with a drawableLeft icon it goes to the left side, otherwise
     * to the right side with drawableRight as its icon.
     */
    public void addSideButton(String text, int drawableLeft, int drawableRight, View.OnClickListener listener) {
        TextView button = createButton(text, 0, listener);
        // drawableLeft decides the side: a button given both icons goes left and shows only the
        // left icon.
        if (drawableLeft != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
            leftLayout.addView(button);
        } else {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0);
            // A right side button takes the next index counted by getButton, the same as one from
            // addButton.
            rightLayout.addView(button);
        }
    }

    /**
     * Adds a button on the right; text may be null for an icon-only button.
     */
    public void addButton(String text, int backgroundId, View.OnClickListener listener) {
        rightLayout.addView(createButton(text, backgroundId, listener));
    }

    /**
     * The index-th button on the right, counted from the first one added.
     */
    public TextView getButton(int index) {
        // An index outside the right group gives null, and the setters below then throw a
        // NullPointerException.
        return (TextView) rightLayout.getChildAt(index);
    }

    public void setButton(int index, String text, int backgroundId) {
        TextView button = getButton(index);
        button.setText(text);
        // Here backgroundId 0 removes the background, while createButton leaves it unchanged for
        // 0.
        button.setBackgroundResource(backgroundId);
    }

    public void setButtonText(int index, String text) {
        getButton(index).setText(text);
    }

    public void setButtonEnabled(int index, boolean enabled) {
        getButton(index).setEnabled(enabled);
    }
}
