/*
 * Builds a plain Android Dialog in place of the library's wheel popup; each show() makes a new
 * dialog from the settings made so far, a tap only recolours the chosen option, and only submit
 * reports it.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's {@code cn.qqtheme.framework.picker.OptionPicker} (not served). The
 * real picker is a wheel in a bottom popup; this one is a bottom dialog with a top bar (cancel,
 * title, submit) over a scrolling list of the options with dividers. Tapping an option selects it;
 * submit reports the selected index and option to the listener and closes the dialog.
 */
public class OptionPicker {

    private final Activity activity;
    private final List<String> items;
    private int selectedIndex;
    private boolean cancelVisible = true;
    private boolean canceledOnTouchOutside;
    private float dividerRatio;
    private int titleTextColor = Color.BLACK;
    private int topBackgroundColor = Color.WHITE;
    private int backgroundColor = Color.WHITE;
    private int submitTextColor = Color.BLACK;
    private int topLineColor = 0xffdddddd;
    private int dividerColor = 0xffdddddd;
    private int textColorFocus = Color.BLACK;
    private int textColorNormal = Color.GRAY;
    private int textSize = 16;
    private OnOptionPickListener onOptionPickListener;
    private final List<TextView> itemViews = new ArrayList<>();

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    /**
     * Part of the width the dividers leave free, 0 for dividers across the whole width.
     */
    public void setDividerRatio(float ratio) {
        this.dividerRatio = ratio;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /**
     * Colours of the selected option and of the others.
     */
    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * Option text size in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        int padding = dp(12);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setBackgroundColor(topBackgroundColor);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setVisibility(cancelVisible ? View.VISIBLE : View.INVISIBLE);
        cancel.setOnClickListener(v -> dialog.dismiss());
        top.addView(cancel);
        TextView title = new TextView(activity);
        title.setTextColor(titleTextColor);
        title.setGravity(Gravity.CENTER);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        TextView submit = new TextView(activity);
        submit.setText("确定");
        submit.setTextColor(submitTextColor);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (onOptionPickListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
                onOptionPickListener.onOptionPicked(selectedIndex, items.get(selectedIndex));
            }
        });
        top.addView(submit);
        root.addView(top);
        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int dividerMargin = (int) (activity.getResources().getDisplayMetrics().widthPixels * dividerRatio / 2);
        itemViews.clear();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                View divider = new View(activity);
                divider.setBackgroundColor(dividerColor);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = dividerMargin;
                params.rightMargin = dividerMargin;
                list.addView(divider, params);
            }
            TextView item = new TextView(activity);
            item.setText(items.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            final int index = i;
            item.setOnClickListener(v -> select(index));
            itemViews.add(item);
            list.addView(item);
        }
        select(selectedIndex);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setTextColor(i == index ? textColorFocus : textColorNormal);
        }
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Told which option was picked.
     */
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
