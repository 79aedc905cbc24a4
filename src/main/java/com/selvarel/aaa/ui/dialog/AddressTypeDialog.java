/*
 * Centred dialog offering two address types plus a third button. Choosing either type starts the
 * matching edit-address activity and closes the dialog. The third button only reports to the
 * callback, with an empty string and position 0, and leaves the dialog open for the caller to
 * handle.
 */
package com.selvarel.aaa.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.activity.mine.address.EditPersonlAddressActivity;
import com.selvarel.aaa.ui.activity.mine.address.EditSchoolAddressActivity;
import com.selvarel.aaa.ui.adapter.ItemClickListener;

public class AddressTypeDialog extends Dialog {
    private View contentView;
    private ItemClickListener callback;
    private Context context;

    /**
     * The callback is fixed at construction and used only by the third button.
     */
    public AddressTypeDialog(Context context, ItemClickListener callback) {
        super(context, R.style.umeng_socialize_popup_dialog);
        this.context = context;
        this.callback = callback;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_check_addr_type, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView btnSee = (TextView) contentView.findViewById(R.id.btn_see);
        LinearLayout btnSchool = (LinearLayout) contentView.findViewById(R.id.btn_school);
        LinearLayout btnPersonl = (LinearLayout) contentView.findViewById(R.id.btn_personl);

        btnPersonl.setOnClickListener((View v) -> {
            context.startActivity(new Intent(context, EditPersonlAddressActivity.class));
            dismiss();
        });
        btnSchool.setOnClickListener((View v) -> {
            context.startActivity(new Intent(context, EditSchoolAddressActivity.class));
            dismiss();
        });
        btnSee.setOnClickListener((View v) -> {
            // The dialog is not dismissed here; the callback decides what happens next.
            callback.onItemClick("", 0, btnSee);
        });
        this.getWindow().setWindowAnimations(R.style.Base_Animation_Dialog_Style);
        this.getWindow().setGravity(Gravity.CENTER);
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Thirteen fourteenths of the screen width, divided first: 1080 pixels gives 77 * 13 =
        // 1001.
        p.width = (d.getWidth() / 14) * 13;
        this.getWindow().setAttributes(p);
    }
}
