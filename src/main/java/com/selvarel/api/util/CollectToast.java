/*
 * Builds a toast view in code, a dark rounded box with the icon above white text, and shows it
 * centred on screen for the short duration.
 */
package com.selvarel.api.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast in the middle of the screen with an icon above its text (favourite results).
 */
public class CollectToast {

    public static void showCollectToast(Context context, int iconRes, String text) {
        // Using the application context keeps the toast's views from holding a reference to the
        // calling activity.
        Context appContext = context.getApplicationContext();
        // All spacing comes from this 16dp value. At density 3 it is 48px, which gives a 24px
        // corner radius and a 24px gap above the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                appContext.getResources().getDisplayMetrics());

        LinearLayout layout = new LinearLayout(appContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC makes the black background about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);

        ImageView icon = new ImageView(appContext);
        icon.setImageResource(iconRes);
        layout.addView(icon);

        TextView message = new TextView(appContext);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setPadding(0, padding / 2, 0, 0);
        layout.addView(message);

        Toast toast = new Toast(appContext);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
