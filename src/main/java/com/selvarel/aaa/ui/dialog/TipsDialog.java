/*
 * Centred confirmation dialog with a title, message and two buttons, all of whose texts are passed
 * to the constructor. The texts are stored until onCreate, which finds the views, sets the texts
 * and wires the buttons. Cancel only closes the dialog, while confirm reports to the callback with
 * an empty string and position 0 and then closes it.
 */
package com.selvarel.aaa.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.adapter.ItemClickListener;

public class TipsDialog extends Dialog {
    private String tipText;
    private String contentText;
    private String cancelText;
    private String queryText;
    private View contentView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_query)
    TextView btnQuery;
    private ItemClickListener callback;

    /**
     * The texts are held until onCreate applies them to the views.
     */
    public TipsDialog(Context context, String tips, String content, String cancel, String query, ItemClickListener callback) {
        super(context, R.style.umeng_socialize_popup_dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
        tipText = tips;
        contentText = content;
        cancelText = cancel;
        queryText = query;
        this.callback = callback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up directly here, so these fields are set even if no binder is run.
        tvTips = (TextView) contentView.findViewById(R.id.tv_tips);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        btnCancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        btnQuery = (TextView) contentView.findViewById(R.id.btn_query);

        tvTips.setText(tipText);
        tvContent.setText(contentText);
        btnCancel.setText(cancelText);
        btnQuery.setText(queryText);
        btnCancel.setOnClickListener((View v) -> {
            this.dismiss();
        });

        btnQuery.setOnClickListener((View v) -> {
            // The callback runs before dismiss, so it sees the dialog still showing.
            callback.onItemClick("", 0, btnQuery);
            this.dismiss();
        });
        this.getWindow().setWindowAnimations(R.style.Base_Animation_Dialog_Style);
        this.getWindow().setGravity(Gravity.CENTER);
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Four fifths of the screen width, divided first: 1080 pixels gives 216 * 4 = 864.
        p.width = (d.getWidth() / 5) * 4;
        this.getWindow().setAttributes(p);
    }
}
