/*
 * A TwinklingRefreshLayout that builds and owns its own RecyclerView as the pull target, with a
 * progress header and a pulsing-dot footer in the primary colour. Callers reach the list through
 * setLayoutManager, setAdapter and getRecyclerView, and receive pull events through the
 * RefreshListener interface. They call complete after each refresh or load-more so that the
 * indicators stop. Children declared in XML get layout params that carry AutoLayoutInfo, which the
 * helper applies at the start of every measure pass.
 */
package com.selvarel.aaa.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.selvarel.aaa.R;

public class RefreshLayout extends TwinklingRefreshLayout {

    private final RecyclerView mRecyclerView;
    private com.zhy.autolayout.utils.AutoLayoutHelper mHelper = new com.zhy.autolayout.utils.AutoLayoutHelper(this);

    /**
     * Only the XML constructor exists; the list is created here rather than inflated, so it is
     * present as soon as construction ends.
     */
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mRecyclerView = new RecyclerView(context);
        // -1 is MATCH_PARENT, for both width and height.
        mRecyclerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(mRecyclerView);
        // Makes the created list the library's target view for pull gestures.
        setTargetView(mRecyclerView);

        ProgressLayout headerView = new ProgressLayout(context);
        headerView.setColorSchemeResources(R.color.colorPrimary);
        setHeaderView(headerView);

        BallPulseView bottomView = new BallPulseView(context);
        bottomView.setNormalColor(context.getResources().getColor(R.color.colorPrimary));
        bottomView.setAnimatingColor(context.getResources().getColor(R.color.colorPrimary));
        bottomView.setIndicatorColor(context.getResources().getColor(R.color.colorPrimary));
        setBottomView(bottomView);
        setBottomHeight(30);

        setFloatRefresh(true);
    }

    /**
     * Both flags are unboxed, so passing null throws.
     */
    public void refreshOrLoadMore(Boolean isRefreshEnable, Boolean isLoadMoreEnable){
        setEnableRefresh(isRefreshEnable);
        setEnableLoadmore(isLoadMoreEnable);
    }

    /**
     * 设置刷新监听
     */
    public void setRefreshListener(RefreshListener listener) {
        // Each call installs a new adapter that replaces any earlier listener; the listener is
        // captured, so a null listener fails only when a pull actually happens.
        setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Each callback runs the adapter's own handling first, then forwards to the
                // RefreshListener.
                super.onRefresh(refreshLayout);
                //刷新中
                listener.refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载更多
                listener.loadMore();
            }
        });
    }

    public interface RefreshListener {
        void loadMore();

        void refresh();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
    	mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter){
    	mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView(){
    	return mRecyclerView;
    }

    public void refresh(){
    	startRefresh();
    }

    /**
     * Finishes both states, so one call ends whichever of refresh or load-more is running.
     */
    public void complete(){
        finishLoadmore();
        finishRefreshing();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor; otherwise the children are rescaled before the library
        // measures them.
        if (!isInEditMode())
            mHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Returning the nested LayoutParams is what gives XML children their AutoLayoutInfo; the list
     * created in the constructor uses plain RelativeLayout params and so carries none.
     */
    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams implements com.zhy.autolayout.utils.AutoLayoutHelper.AutoLayoutParams {
        private com.zhy.autolayout.AutoLayoutInfo mAutoLayoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            mAutoLayoutInfo = com.zhy.autolayout.utils.AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        @Override
        public com.zhy.autolayout.AutoLayoutInfo getAutoLayoutInfo() {
            return mAutoLayoutInfo;
        }

        /**
         * Params built by this constructor or by the copying ones have no AutoLayoutInfo, so
         * getAutoLayoutInfo returns null for them.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
