/*
 * Shows the phone number saved in UserPrefs and opens either the phone binding screen or
 * PasswordActivity. PasswordActivity opens only when that number is an exact mobile number. The
 * number is read again on every onResume, and the screen finishes when it receives event 101.
 */
package com.selvarel.aaa.ui.activity.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

public class SecurityActivity extends BaseActivity {
    @BindView(R.id.number)
    TextView mNumber;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading in onResume shows a number changed in BindPhoneActivity as soon as the user
        // returns.
        refreshPhoneNumber();
    }

    /**
     * 刷新手机号
     */
    public void refreshPhoneNumber() {
        phoneNumber = UserPrefs.getPhone();
        // An empty value leaves the text view as it was, but phoneNumber is still overwritten and
        // then fails the check in onViewClicked.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mNumber.setText(phoneNumber);
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.what == 101) {
            finish();
        }
    }

    @OnClick({R.id.password, R.id.phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone:
                BindPhoneActivity.start(this);
                break;
            case R.id.password:
                // Only a number that passes RegexUtils.isMobileExact opens the password screen;
                // anything else shows a toast asking the user to bind a phone first.
                if (RegexUtils.isMobileExact(phoneNumber)) {
                    startActivity(PasswordActivity.class);
                } else {
                    showToast("请优先绑定手机");
                }
                break;
            default:
        }
    }
}
