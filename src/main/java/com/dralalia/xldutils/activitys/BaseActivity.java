/*
 * Base class for the app's activities. Each instance registers with the default EventBus in
 * onCreate and unregisters in onDestroy. While registered, onEventMainThread forwards every
 * EventMessage, delivered on the main thread, to the abstract onEventMessage. A single
 * LoadingDialog is created on first use, reused by later showDialog calls and dismissed on
 * destroy. sendEvent is static, so any code can post to all registered subscribers.
 */
package com.dralalia.xldutils.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dralalia.xldutils.ResourceIds;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.dialog.LoadingDialog;
import com.dralalia.xldutils.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 * Registers on the EventBus for its lifetime and hands each EventMessage to onEventMessage on the
 * main thread; also offers the loading dialog, toasts and plain activity starts.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Simple name of the concrete subclass, so a subclass named MainActivity gets the tag
     * MainActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // EventBus requires at least one @Subscribe method for registration, and onEventMainThread
        // provides it. Unregistering in onDestroy stops the bus from holding on to the destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a showing dialog before the activity's window goes away.
        dismissDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 等同于`findViewById(R.id.XXX)`
     */
    protected View bind(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * 显示Toast
     */
    public void showToast(String text) {
        ToastUtils.with(this).show(text);
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        showDialog("");
    }

    /**
     * 显示加载对话框，message为空时只显示进度
     */
    public void showDialog(String message) {
        // A finishing activity's window may already be going away, so no dialog is shown then.
        if (isFinishing())
            return;

        if (progressDialog == null) {
            // Created once; later calls only update its message and show it again if needed.
            progressDialog = new LoadingDialog(this, ResourceIds.StyleIds.Theme_ProgressDialog);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        // Repeated calls while the dialog is showing only change its text.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 打开新Activity
     */
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 发送事件
     */
    public static void sendEvent(EventMessage message) {
        EventBus.getDefault().post(message);
    }

    /**
     * XML onClick of a back button: closes this activity.
     */
    public void close(View view) {
        finish();
    }

    /**
     * 处理事件
     */
    public abstract void onEventMessage(EventMessage eventMessage);

    /**
     * EventBus calls this on the main thread whatever thread posted, so onEventMessage may touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        onEventMessage(eventMessage);
    }
}
