/*
 * Lists evaluation entries of one type in a RefreshLayout, loading them page by page from
 * SelvarelApi. initView creates the list that the adapter shares. initListeners maps refresh to
 * page 1 and load-more to the next page. checkLazyLoad fetches the current page, clearing the list
 * on page 1 and appending on later pages. The first page also posts event 118 with the image and
 * non-image counts, and onDestroy cancels the latest request.
 */
package com.selvarel.aaa.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.AppraiseBean;
import com.selvarel.aaa.ui.adapter.AppraiseAdapter;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class AppraiseFragement extends BaseFragment {

    @BindView(R.id.rv_content)
    RefreshLayout mRvcontent;
    private AppraiseAdapter adapter;
    private ArrayList<AppraiseBean.EvaluateBean> evaluates;
    /**
     * This 2 holds only until setArguments runs; newInstance always supplies a value.
     */
    private int type = 2;
    private Callback.Cancelable request;
    private int page = 1;





    public static AppraiseFragement newInstance(int type){
        AppraiseFragement fragement = new AppraiseFragement();
        Bundle bundle = new Bundle();
        // A type of 0 is stored as 2, so newInstance(0) and newInstance(2) request the same list;
        // other values pass through unchanged.
        bundle.putInt("type", type == 0? 2: type);
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each checkLazyLoad overwrites request, so only the most recent call is held and
        // cancelled here.
        if(request != null){
            request.cancel();
            request = null;
        }
    }



    @Override
    public void setArguments(@NonNull Bundle args) {
        super.setArguments(args);

        type = args.getInt("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appraise;
    }

    @Override
    public void initView() {
        evaluates = new ArrayList<>();
        CommonUtils.setupRecyclerView(mRvcontent.getRecyclerView(),new LinearLayoutManager(getActivity()));
        // The adapter keeps a reference to evaluates, which success clears and fills in place
        // before notifying.
        adapter = new AppraiseAdapter(evaluates);
        mRvcontent.setAdapter(adapter);
    }

    @Override
    public void onEventMessage(EventMessage event) {

    }

    @Override
    public void initListeners() {



        mRvcontent.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                checkLazyLoad();
            }

            @Override
            public void loadMore() {
                page++;
                checkLazyLoad();
            }
        });
        // Asks the layout for a refresh once the listener above is in place.
        mRvcontent.refresh();
    }

    @Override
    public void lazyLoad() {

    }

    private void checkLazyLoad(){
        // The page this call asks for, compared with page in finished to tell whether a refresh or
        // load-more has changed it since.
        final int requested = page;
        request = SelvarelApi.getEvaluations(type, page, new BaseResponseCallback<AppraiseBean>() {
            // Each request gets its own flag, set only in success, so it stays false when this
            // request yields no data.
            private boolean loaded;

            @Override
            public void success(AppraiseBean data, String msg, int desc, Gson gson) {
                loaded = true;
                if(page == 1){
                    // Publishes the image and non-image review counts
                    EventMessage message = new EventMessage(118);
                    message.num = data.getImg();
                    message.str = data.getNimg() + "";
                    BaseFragment.postEvent(message);

                    evaluates.clear();
                }
                List<AppraiseBean.EvaluateBean> evaluate = data.getEvaluate();
                // An empty page appends nothing and skips the notify.
                if(evaluate.size() > 0){
                    evaluates.addAll(evaluate);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void finished() {
                mRvcontent.complete();
                // A failed load-more steps the page back so it is requested again.
                if(!loaded && requested > 1 && page == requested){
                    page--;
                }
            }
        });

    }
}
