/*
 * Dialog whose content is built in code: a centred vertical layout with 16dp padding that holds a
 * ProgressBar and, below it, a message TextView. The TextView stays hidden until setMessage
 * receives non-empty text.
 */
package com.dralalia.xldutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with an optional message under it.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16dp converted to pixels for this screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);

        layout.addView(new ProgressBar(context));

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        // Hidden at first, so a dialog shown without a message is the spinner alone.
        messageView.setVisibility(View.GONE);
        layout.addView(messageView);

        setContentView(layout);
    }

    /**
     * An empty or null message hides the text and shows the spinner alone.
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the text.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
