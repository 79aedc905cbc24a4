/*
 * Collects a feedback message and submits it from the toolbar's right button. A TextWatcher shows
 * how many characters remain out of 200. The click handler rejects text that is empty after
 * trimming, shows a progress dialog, sends the text with SelvarelApi.saveFeedback, and closes the
 * screen on success. onDestroy cancels the pending request.
 */
package com.selvarel.aaa.ui.activity.mine.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.msg)
    EditText mMsg;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    private Callback.Cancelable submitCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        mMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with 150 characters typed the counter reads 50. This line only displays
                // the count; it does not limit input.
                mCount.setText("还可以输入" + (200 - s.length()) + "字");
            }
        });

        mToolbar.setRightClick(v -> {
            // Trimming means input made only of whitespace counts as empty.
            String content = mMsg.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入反馈信息");
                return;
            }

            showDialog("正在上传...");
            // The handle is stored so onDestroy can cancel the upload if the screen closes first.
            submitCall = SelvarelApi.saveFeedback(content, new BaseResponseCallback<Object>() {
                @Override
                public void success(Object result, String msg, int code, Gson gson) {
                    showToast("反馈信息提交成功");
                    finish();
                }

                @Override
                public void finished() {
                    // Dismisses the dialog that was shown before the request.
                    dismissDialog();
                }
            });
        });
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitCall != null) {
            submitCall.cancel();
            submitCall = null;
        }
    }
}
