/*
 * Shows a titleless dialog, anchored to the bottom, that lists the service-range entries passed to
 * its constructor in a RecyclerView, with an OK button that only dismisses it. The constructor
 * inflates and sets the content view. onCreate binds the list to a ServiceInfoAdapter and then
 * sizes the window to the full display width and three fifths of its height.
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
import com.selvarel.aaa.ui.adapter.ServiceInfoAdapter;
import com.selvarel.aaa.ui.models.ServiceRangeInfo;
import com.selvarel.api.util.CommonUtils;

import java.util.List;

public class ServiceDialog extends Dialog {

    private Context context;

    private List<ServiceRangeInfo.ListBean> services;
    private View contentView;
    private ServiceInfoAdapter serviceAdapter;


    public ServiceDialog(Context context, List<ServiceRangeInfo.ListBean> services) {
        super(context, R.style.umeng_socialize_popup_dialog);
        this.context = context;
        this.services = services;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_service, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView btnOk = contentView.findViewById(R.id.btn_ok);
        RecyclerView rvService = contentView.findViewById(R.id.rv_service);
        // The adapter receives the list passed to the constructor, and this class offers no way to
        // replace it afterwards.
        serviceAdapter = new ServiceInfoAdapter(services);
        CommonUtils.setupRecyclerView(rvService, new LinearLayoutManager(context));
        rvService.setAdapter(serviceAdapter);
        btnOk.setOnClickListener(v -> dismiss());


        getWindow().setWindowAnimations(R.style.Base_Animation_Dialog_Style);  //添加动画
        getWindow().setGravity(Gravity.BOTTOM);
        final Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        // Dividing before multiplying drops the remainder: a 2000-pixel display gives 2000 / 5 * 3
        // = 1200, and a 2004-pixel display also gives 1200.
        attributes.height = defaultDisplay.getHeight() / 5 * 3;
        getWindow().setAttributes(attributes);
    }
}
