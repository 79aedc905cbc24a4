/*
 * Fragment that loads data only after both onActivityCreated and the first visible hint have
 * happened, then reports later visibility changes through onVisible and onInvisible. Both points
 * call tryLoadData: the first call only records the request and the second calls loadData, so
 * their order does not matter. A non-zero content layout is inflated here instead of by
 * BaseFragment, and the view is wrapped in a ViewFinder. A CompositeSubscription collects Rx
 * subscriptions until onDetach.
 */
package com.dralalia.xldutils.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.view.finder.ViewFinder;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 懒加载抽象类
 *
 */

public abstract class LazyLoadFragment extends BaseFragment {

    /**
     * These flags swallow the first visible hint, the first hidden hint and the first resume, so
     * the initial transitions raise no callbacks.
     */
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    private boolean isFirstResume = true;

    protected ViewFinder viewFinder;

    /**
     * 标记一次加载请求，onActivityCreated与首次可见都发生后才加载数据
     */
    private boolean loadRequested;

    /**
     * Created in onActivityCreated; addSubscription before that fails with a NullPointerException.
     */
    private CompositeSubscription subscriptions;

    protected abstract int getContentLayoutId();

    protected abstract void loadData();

    protected abstract void onVisible();

    protected abstract void onInvisible();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        onEventMessage(eventMessage);
    }
    public static void removeFromEventBus(Object subscriber){
        EventBus.getDefault().unregister(subscriber);
    }
    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void openActivity(Class<?> clazz) {
        Intent intent=new Intent(getActivity(),clazz);
        startActivity(intent);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        subscriptions=new CompositeSubscription();
        // One of the two calls tryLoadData needs; the other comes from the first visible hint.
        tryLoadData();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-zero id bypasses BaseFragment.onCreateView, so its ButterKnife binding, initView,
        // lazyLoad and initListeners do not run; zero falls back to that path.
        if(getContentLayoutId()!=0) {
            inflatedView = inflater.inflate(getContentLayoutId(), container, false);
            return inflatedView;
        }else
            return super.onCreateView(inflater, container, savedInstanceState);
    }
    private View inflatedView;

    public View getContentView(){
        return inflatedView;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewFinder = new ViewFinder(view);
    }

    public void addSubscription(Subscription s) {
        subscriptions.add(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped; later resumes call onVisible only while the hint is
        // visible.
        if(isFirstResume){
            isFirstResume = false;
            return;
        }
        if(getUserVisibleHint()){
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getUserVisibleHint()) {
            onInvisible();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // Example: if a pager sets the hint before onActivityCreated, this call only records
            // the request and onActivityCreated then calls loadData; if it comes later, loadData
            // runs here.
            if(isFirstVisible){
                isFirstVisible=false;
                tryLoadData();
            }else {
                onVisible();
            }
        } else {
            if(isFirstInvisible){
                isFirstInvisible=false;
            }else {
                onInvisible();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeFromEventBus(this);
    }

    @Override
    public abstract void onEventMessage(EventMessage eventMessage);

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewByFinder(int viewId) {
        // viewFinder is null before onViewCreated.
        return (T) viewFinder.findView(viewId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once unsubscribed, the composite also unsubscribes anything added to it later.
        if(!subscriptions.isUnsubscribed()){
            subscriptions.unsubscribe();
        }
        try {
            // Uses reflection to null the support Fragment's private mChildFragmentManager field;
            // if the field or access is missing, detach fails with a RuntimeException.
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private synchronized void tryLoadData() {
        // loadRequested is never reset, so once it is set every later call, such as a repeated
        // onActivityCreated, calls loadData again.
        if (loadRequested) {
            loadData();
        } else {
            loadRequested = true;
        }
    }
}
