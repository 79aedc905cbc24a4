/*
 * Bottom-anchored dialog that lists address strings under a title and returns the chosen one. The
 * constructor inflates and sets the layout, onCreate finds the list and title views and sizes the
 * window, and showAddresses then fills them. Because the views are found only in onCreate,
 * showAddresses must come after creation, such as after show(). Picking a row forwards it to the
 * caller's listener and closes the dialog.
 */
package com.selvarel.aaa.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.adapter.AddressCheckAdapter;
import com.selvarel.aaa.ui.adapter.ItemClickListener;
import com.selvarel.api.util.CommonUtils;

import java.util.List;

public class AddressCheckDialog extends Dialog {
    private View contentView;
    private RecyclerView cityList;
    private String title;
    private List<String> addresses;
    private ItemClickListener callback;
    private TextView titleView;
    private AddressCheckAdapter adapter;
    private Context context;

    public AddressCheckDialog(Context context) {
        super(context, R.style.umeng_socialize_popup_dialog);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_addr_check, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    /**
     * Stores the data and callback, then builds a new adapter; calling it again replaces the list.
     */
    public void showAddresses(List<String> addresses, String title, ItemClickListener listener) {
        this.title = title;
        this.addresses = addresses;
        callback = listener;
        setupList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityList = (RecyclerView) contentView.findViewById(R.id.rv_city);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        this.getWindow().setWindowAnimations(R.style.Base_Animation_Dialog_Style);
        this.getWindow().setGravity(Gravity.BOTTOM);
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = d.getWidth();
        // Three fifths of the screen height, divided first: a 1920-pixel display gives 384 * 3 =
        // 1152.
        p.height = (d.getHeight() / 5) * 3;
        this.getWindow().setAttributes(p);
    }

    private void setupList() {
        titleView.setText(title);
        // The listener runs before dismiss, so the caller sees the choice while the dialog is
        // still showing.
        adapter = new AddressCheckAdapter(addresses, (content, pos, v) -> {
            callback.onItemClick(content, pos, v);
            AddressCheckDialog.this.dismiss();
        }
        );
        CommonUtils.setupRecyclerView(cityList, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        cityList.setAdapter(adapter);
    }
}
