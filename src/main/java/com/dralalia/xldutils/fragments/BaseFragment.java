/*
 * Base fragment that wires up layout inflation, ButterKnife, EventBus, a loading dialog and a
 * one-shot lazy load. onCreate registers with the default EventBus; onDestroy hides the dialog,
 * unbinds and unregisters. onCreateView inflates getLayoutId, binds, and then calls initView,
 * checkLazyLoad and initListeners in that order. checkLazyLoad runs lazyLoad once per view, when a
 * view exists and the visible hint is true. It is called from both onCreateView and
 * setUserVisibleHint, so the load happens whichever comes last, and onDestroyView resets it so a
 * recreated view loads again.
 */
package com.dralalia.xldutils.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralalia.xldutils.ResourceIds;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.dialog.LoadingDialog;
import com.dralalia.xldutils.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础BaseFragment
 *
 */

public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, assigned in onCreateView; until then it is null, and showToast and
     * showLoading return early.
     */
    protected Context context;

    protected ViewGroup container;

    /**
     * viewCreated and dataLoaded together gate lazyLoad; both are reset in onDestroyView.
     */
    protected boolean viewCreated = false;
    protected boolean dataLoaded = false;

    protected final String className = getClass().getSimpleName();
    /**
     * Set to 1 in onCreateView; no other value is assigned here.
     */
    protected int viewState;//当前页面的所处的状态
    private Unbinder unbinder;
    protected View rootView;
    /**
     * True from onStop until the next onResume.
     */
    protected boolean stopped;// 此Fragment是否处于停止状态
    public ViewGroup getContainer() {
        return container;
    }
    public View getActivityContentView() {
        // Needs the fragment to be attached, because getActivity() is dereferenced directly.
        return this.getActivity().findViewById(android.R.id.content);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; the @Subscribe method below is what EventBus
        // delivers to.
        registerEventBus(this);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        this.container = container;

        viewCreated = true;
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);

        unbinder = ButterKnife.bind(this, rootView);
        viewState = 1;
        // lazyLoad can run inside checkLazyLoad before initListeners has set any listeners.
        initView();
        checkLazyLoad();
        initListeners();
        return rootView != null ? rootView : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        checkLazyLoad();
    }

    private void checkLazyLoad() {
        // Example: a pager calls setUserVisibleHint(true) before the view exists, so nothing
        // happens; onCreateView then sees the hint is true and loads.
        if(viewCreated && !dataLoaded && getUserVisibleHint()) {
            lazyLoad();
            // Set after lazyLoad returns, so a lazyLoad that throws leaves it false.
            dataLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // hide ProgressDialog
        hideLoading();

        if(unbinder != null)
            unbinder.unbind();

        unregisterEventBus(this);
    }

    /**
     * 布局文件
     *
     * @return 布局资源ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void lazyLoad();
    public abstract void initListeners();

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        return super.getLayoutInflater(savedInstanceState);
    }

    /**
     * 打开新Activity
     */
    protected void openActivity(Class<?> clazz) {
        startActivity(createIntent(clazz));
    }
      /**
     * 打开Activity并加入flag，不会finish
     * @param clazz 要打开的activity
     */
    protected void openActivity(Class<?> clazz, int flags) {
        startActivity(createIntent(clazz, flags));
    }
    /**
     * 打开Activity并关闭当前页面
     */
    protected void openActivityAndFinish(Class<?> clazz) {
        openActivity(clazz);
        // Closes the host activity, not just this fragment.
        finish();
    }

    /**
     * 打开Activity并加入flag，同时关闭当前页面
     */
    protected void openActivityAndFinish(Class<?> clazz, int flags) {
        openActivity(clazz, flags);
        finish();
    }

    protected void finish() {
        getActivity().finish();
    }

    protected void finishWithResult(int resultCode) {

        // Returns the activity's own current intent as the result data.
        setResult2(resultCode, getActivityIntent());
        finish();

    }
    protected void setResult2(int resultCode, Intent data) {

        this.getActivity().setResult(resultCode, data);
    }

    /**
     * 等同于`inflate(R.layout.XXX, root)`
     */
    protected View inflateLayout(@LayoutRes int layoutId) {

        return inflateLayout(layoutId, null);
    }

    /**
     * 等同于`inflate(R.layout.XXX, root)`
     */
    protected View inflateLayout(@LayoutRes int layoutId, @Nullable ViewGroup root) {

        // With a non-null root the layout is attached to it and the root is returned; with null
        // the inflated view is returned and the root's layout params are not applied.
        return LayoutInflater.from(context).inflate(layoutId, root);
    }

    /**
     * 等同于`findViewById(R.id.XXX)`
     */
    protected <T extends View> T findView(int resId) {

        // The cast is unchecked, so a wrong T fails with ClassCastException where the result is
        // assigned; before onCreateView rootView is null.
        return (T) this.rootView.findViewById(resId);
    }

    /**
     * 设置点击事件监听
     */
    protected void setViewClickListener(@IdRes int id, View.OnClickListener l) {
        findView(id).setOnClickListener(l);
    }
    protected Intent getActivityIntent() {
        return this.getActivity().getIntent();
    }
    protected void setActivityIntent(Intent intent) {
        this.getActivity().setIntent(intent);
    }
    /**
     * 创建一个Intent对象，不会立即跳转
     */
    protected Intent createIntent(Class<?> clazz) {
        return new Intent(context, clazz);
    }
    /**
     * 创建Intent对象，并加入flag，不会立即跳转
     *
     * @param clazz 要打开的activity
     * @param flags 可传入多个
     */
    protected Intent createIntent(Class<?> clazz, int flags) {
        Intent intent = createIntent(clazz);
        // setFlags replaces all existing flags; combine several with bitwise OR before passing
        // them in.
        intent.setFlags(flags);
        return intent;
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        replaceFragment(containerViewId, fragment, false);
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack) {
        // Uses the manager that holds this fragment, so the replacement happens in the activity's
        // container, not among child fragments.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        if(addToBackStack)
            fragmentTransaction.addToBackStack((String) null);
        // commit is asynchronous, and it throws IllegalStateException if called after the
        // activity's state has been saved.
        fragmentTransaction.commit();
    }
    /**
     * 显示Toast
     */
    public void showToast(String text) {

        if(context == null)
            return;

        ToastUtils.with(this).show(text);
    }

    /**
     * 隐藏键盘
     *
     */
    public void hideKeyboard(EditText editText) {
        // Requires context, so it only works after onCreateView.
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     *
     */
    public void showKeyboard(EditText editText) {
        // Focus is requested first because the soft keyboard attaches to the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
    protected void showLoading() {

        showLoading("");
    }

    /**
     * 加载进度对话框
     */
    protected void showLoading(CharSequence message) {

        showLoading(message, false);
    }

    protected void showLoading(CharSequence message,boolean cancelable) {

        if(context == null)
            return;

        // The dialog is created once and reused; each call updates its message and cancel setting,
        // and show runs only when the dialog is not already showing.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context, ResourceIds.StyleIds.Theme_ProgressDialog);
        }
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
    /**
     * 隐藏进度对话框
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    private LoadingDialog progressDialog;

    /**
     * 显示DialogFragment
     */
    public void showDialogFragment(DialogFragment dialog) {

        // The tag falls back to the dialog's simple class name, for example "ConfirmDialog".
        showDialogFragment(dialog, dialog.getTag() != null ? dialog.getTag() : dialog.getClass().getSimpleName());
    }

    /**
     * 显示DialogFragment
     */
    public void showDialogFragment(DialogFragment dialog, String tag) {

        dialog.show(getFragmentManager(), tag);
    }

    /**
     * 设置 Dialog 占据屏幕宽度的 0.9 宽度。
     *
     * @param dialog 是要修改的 Dialog 对象
     */
    protected void adjustDialogWidth(Dialog dialog) {

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080 px wide screen gives a dialog width of 972 px.
        lp.width = (int) (getScreenWidth() * 0.9f);    //屏幕的 0.9 宽
        window.setAttributes(lp);
    }
    public static void registerEventBus(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public void postTrueEvent(){
        // Posts a Boolean; it reaches only subscribers to Boolean, not the EventMessage handler
        // here.
        postEvent(true);
    }

    /**
     * 处理事件
     *
     */
    public abstract void onEventMessage(EventMessage eventMessage);

    /**
     * EventBus delivers on the main thread, and the event is handed to the subclass's
     * onEventMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        onEventMessage(eventMessage);
    }
    protected void runOnNewThread(Runnable runnable) {
        // Each call starts a new unpooled thread, so the runnable must not touch views.
        new Thread(runnable).start();
    }
    protected DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    protected int getScreenWidth() {
        // The width is in pixels, from the current resource display metrics.
        return getDisplayMetrics().widthPixels;
    }

    protected int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }
}
