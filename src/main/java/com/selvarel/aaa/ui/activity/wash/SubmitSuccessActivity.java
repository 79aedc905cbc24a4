/*
 * Shows the confirmation screen after a wash order is submitted: onCreate reads a WashResp from
 * the "data" extra, using an empty one if it is missing, and formats its name and phone into the
 * description text. The toOrder button opens ServiceActivity and closes this screen. The toHome
 * button opens a chat with the id from that same WashResp, so washResp must be set in onCreate
 * before any click.
 */
package com.selvarel.aaa.ui.activity.wash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.WashResp;
import com.selvarel.api.util.JMessageHelper;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

/**
 * desc   :  提交订单成功
 */

public class SubmitSuccessActivity extends BaseActivity {


    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    private WashResp washResp;

    @Override
    protected void onCreate(Bundle onSaveInstance) {
        super.onCreate(onSaveInstance);
        setContentView(R.layout.activity_submit_success);
        ButterKnife.bind(this);

        // Putting an empty WashResp in place of a missing extra means the later getName, getPh and
        // getPsId calls always have an object to call on.
        washResp = (WashResp) getIntent().getSerializableExtra("data");
        if (washResp == null) {
            washResp = new WashResp();
        }

        mTvDesc.setText(String.format("我们已收到您的订单信息，请将您要洗的衣物用袋装好，我们的派送员即将上门收衣，" +
                        "并可能会通过应用内消息或电话联系你，请注意查看接听，派送员：%s 电话：%s，优洗始终为" +
                        "客户提供最优质的服务！",
                washResp.getName(),washResp.getPh()));
    }


    @Override
    public void onEventMessage(EventMessage message) {

    }


    /**
     * toOrder finishes this screen after starting ServiceActivity, while toHome leaves it open
     * beneath the chat.
     */
    @OnClick({R.id.toOrder, R.id.toHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toOrder:
                startActivity(ServiceActivity.class);
                finish();
                break;
            case R.id.toHome:
                JMessageHelper.openChat(this, washResp.getPsId());
                break;
        }
    }
}
