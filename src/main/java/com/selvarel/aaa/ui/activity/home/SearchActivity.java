/*
 * Searches products by a typed or tapped keyword, optionally limited to a category id from the
 * launching intent, and shows the results in a two-column grid, switching between a history panel
 * and a result panel. Search history is read from UserPrefs in onCreate, updated in memory by
 * search(), and written back on clear and in onDestroy. The ClassifyTab listener rebuilds
 * filterParams from the chosen sort or filter and reruns the search; both request branches send
 * those params with the query. search() is reached from the keyboard search action, a history
 * label tap, the filter tab and the layout click handler.
 */
package com.selvarel.aaa.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.HotRecommendAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.ClassifyTab;
import com.selvarel.aaa.view.LineBreakLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.tv_no_result)
    TextView tv_no_result;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.layout_history)
    LinearLayout mLayoutHistory;
    @BindView(R.id.all_result)
    LinearLayout mLayoutResult;

    @BindView(R.id.classifyTab)
    ClassifyTab mClassifyTab;
    @BindView(R.id.lbl_history)
    LineBreakLayout lblHistory;
    @BindView(R.id.btn_clear)
    TextView btnClear;

    /**
     * Search keywords with the newest first after the first entry. Loaded from UserPrefs in
     * onCreate and saved back when cleared and in onDestroy.
     */
    private ArrayList<String> history;

    /**
     * Backing list of resultAdapter. It is emptied at the start of each search and filled by that
     * search's callback.
     */
    private ArrayList<ProductInfo> results;
    private HotRecommendAdapter resultAdapter;
    private Cancelable searchCall;
    private ImmersionBar immersionBar;
    /**
     * Category id from the ID extra. When it is null or empty, search() calls searchGoods;
     * otherwise it calls searchGoodsByClassify with this id.
     */
    private String categoryId;
    /**
     * Sort and filter parameters sent with each search. Rebuilt from scratch on every ClassifyTab
     * change, and empty until the first change.
     */
    private HashMap<String, String> filterParams = new HashMap<>();

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("ID", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);


        immersionBar = ImmersionBar.with(this).titleBar(R.id.toolbar);
        immersionBar.init();
        history = new ArrayList<>();
        results = new ArrayList<>();
        resultAdapter = new HotRecommendAdapter(results, this);
        CommonUtils.setupRecyclerView(mRvContent, new GridLayoutManager(this, 2));
        mRvContent.setAdapter(resultAdapter);
        categoryId = getIntent().getStringExtra("ID");
        // Only the keyboard's search action starts a search and consumes the event. Other actions
        // return false and are left to default handling.
        mEtMsg.setOnEditorActionListener((view, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                search();
                return true;
            }
            return false;
        });
        loadHistory();
        resultAdapter.setListener((info, position, view) -> {
            ProductDetailsActivity.start(this, info.getId());
        });

        mClassifyTab.setTypeListener((type, min, max) -> {
            // Cleared first so that keys from an earlier choice, such as a price range, are not
            // sent with a later plain sort.
            filterParams.clear();
            switch (type) {
                case ZONG_HE:
                    filterParams.put("type", "0");
                    break;
                case PING_LUN:
                    filterParams.put("type", "1");

                    break;
                case REN_QI:
                    filterParams.put("type", "2");

                    break;
                case XIN_PIN:
                    filterParams.put("type", "3");

                    break;
                case JIAGE_DI:
                    filterParams.put("type", "5");

                    break;
                case JIAGE_GAO:
                    filterParams.put("type", "4");

                    break;
                // A price range sends type 6 plus both bounds as strings. For example, min 10 and
                // max 50 give type=6, price1=10 and price2=50.
                case SHAIXUAN_JIAGE:

                    filterParams.put("type", "6");
                    filterParams.put("price1", String.valueOf(min));
                    filterParams.put("price2", String.valueOf(max));

                    break;
                // A sales-count range works the same way, with type 7 and the keys sales1 and
                // sales2.
                case SHAIXUAN_NUM:

                    filterParams.put("type", "7");
                    filterParams.put("sales1", String.valueOf(min));
                    filterParams.put("sales2", String.valueOf(max));

                    break;
            }
            // Every tab change searches again with the current text, so an empty box only produces
            // the prompt toast.
            search();

        });
        btnClear.setOnClickListener(v -> {
            clearHistory();
        });
    }

    private void loadHistory() {
        // Appends to the list created in onCreate, so a second call would add the stored entries
        // again.
        history.addAll(UserPrefs.getHistory());
        showHistory();
    }


    @Override
    public void onEventMessage(EventMessage event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Persists the in-memory history, including keywords added by search(), before the request
        // is cancelled.
        UserPrefs.saveHistory(history);
        if (searchCall != null) {
            searchCall.cancel();
            searchCall = null;
        }
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
    }

    private void showHistory() {
        // Redraws the labels from the current history. Tapping one puts its text into the box and
        // searches with it.
        lblHistory.setLables(history, false, R.drawable.border_search, R.color.color_999999,
                (data, position, v) -> {

                    mEtMsg.setText(data.toString());
                    search();

                });
    }

    /**
     * Empties the list and saves the empty list at once rather than waiting for onDestroy, then
     * redraws the labels.
     */
    private void clearHistory() {
        history.clear();
        UserPrefs.saveHistory(history);
        showHistory();
    }

    /**
     * RecyclerView adapter over the same history list, giving each row a delete button and a
     * tap-to-search action.
     */
    private class SearchHistoryAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return history.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((SearchHistoryViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public SearchHistoryViewHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
            return new SearchHistoryViewHolder(v);
        }

        public void bindHolder(SearchHistoryViewHolder holder, int position) {
            String content = history.get(position);
            holder.nameText.setText(content);
            holder.deleteButton.setOnClickListener(v -> {
                // Removes by the position captured when the row was bound. notifyDataSetChanged
                // then rebinds every row, so the remaining rows capture their new positions. The
                // removal stays in memory until the history is saved.
                history.remove(position);
                notifyDataSetChanged();
            });
            holder.itemView.setOnClickListener(v -> {
                mEtMsg.setText(content);
                search();
            });
        }

        class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
            private TextView nameText;
            private View deleteButton;

            public SearchHistoryViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tv_name);
                deleteButton = itemView.findViewById(R.id.btn_delete);
            }
        }
    }

    public void search() {
        // The query is trimmed, so text made only of spaces counts as empty and shows the prompt
        // toast without a request.
        String query = mEtMsg.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            showToast("请输入商品名称");
            return;
        }
        // New keywords go to the front, and a repeat keeps its current place. For example, history
        // [a, b] stays unchanged for query b and becomes [c, a, b] for query c.
        if (history.size() == 0) {
            history.add(query);
        } else if (!history.contains(query)) {
            history.add(0, query);
        }
        // Clears old results before the request, so the grid is empty while the dialog shows and
        // new results are not appended to old ones.
        results.clear();
        resultAdapter.notifyDataSetChanged();
        showDialog();
        if (TextUtils.isEmpty(categoryId)) {
            searchCall = SelvarelApi.searchGoods(query, filterParams, new BaseResponseCallback<ArrayList<ProductInfo>>() {
                @Override
                public void success(ArrayList<ProductInfo> productList, String msg, int count, Gson gson) {
                    // A non-empty list hides history and shows results. A null or empty list shows
                    // the history panel with the no-result text and hides the result panel.
                    if (productList != null && productList.size() > 0) {
                        mLayoutHistory.setVisibility(View.GONE);
                        mLayoutResult.setVisibility(View.VISIBLE);
                        results.addAll(productList);
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        mLayoutHistory.setVisibility(View.VISIBLE);
                        tv_no_result.setVisibility(View.VISIBLE);
                        mLayoutResult.setVisibility(View.GONE);

                    }
                }

                @Override
                public void finished() {
                    // Closes the dialog opened by search() whatever the outcome.
                    dismissDialog();
                }
            });
        } else {
            // Same handling as the branch above, with the category id added to the request.
            searchCall = SelvarelApi.searchGoodsByClassify(query, categoryId, filterParams, new BaseResponseCallback<ArrayList<ProductInfo>>() {
                @Override
                public void success(ArrayList<ProductInfo> productList, String msg, int count, Gson gson) {
                    if (productList != null && productList.size() > 0) {
                        mLayoutHistory.setVisibility(View.GONE);
                        mLayoutResult.setVisibility(View.VISIBLE);
                        results.addAll(productList);
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        mLayoutHistory.setVisibility(View.VISIBLE);
                        tv_no_result.setVisibility(View.VISIBLE);
                        mLayoutResult.setVisibility(View.GONE);

                    }
                }

                @Override
                public void finished() {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * Click handler taking a View, for use from the layout. It runs the same search.
     */
    public void search(View view) {
        search();
    }

    @Override
    public void close(View view) {
        onBackPressed();
    }

}
