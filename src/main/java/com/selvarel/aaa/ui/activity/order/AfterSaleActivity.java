/*
 * Lets the user pick one after-sale reason for an order and submit it as a refund, return or
 * exchange request. start packs the request type and order id into the Intent, and onCreate reads
 * them back and builds the reason list for that type. The list is shown through a single-choice
 * RecyclerView adapter whose rows write their checked state into the shared SaleOption objects.
 * The confirm button reads that state through getSelected and checks the message field. It then
 * calls applyRefund for type 0 or returnGoods otherwise, and on success posts event 111 and
 * closes.
 */
package com.selvarel.aaa.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.adapter.BaseRecyclerAdapter;
import com.dralalia.xldutils.holder.CommonViewHolder;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;

public class AfterSaleActivity extends BaseActivity {
    private String orderId;
    /**
     * type含义： 0: 退款  1: 退货  2: 换货
     */
    private int type;
    /**
     * Reason rows in display order. The adapter, the row click listener and getSelected all read
     * and write the checked flags of these same objects, so they hold the only selection state.
     */
    private ArrayList<SaleOption> options;
    private BaseRecyclerAdapter<SaleOption> adapter;
    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.msg)
    EditText mMsg;

    /**
     * type takes the values listed on the type field. onCreate falls back to -1 when the extra is
     * missing, which matches none of the branches and leaves the list empty.
     */
    public static void start(BaseActivity activity, int type, String orderId) {
        activity.startActivity(
                new Intent(activity, AfterSaleActivity.class)
                        .putExtra("TYPE", type)
                        .putExtra("ORDERID", orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("ORDERID");
        type = getIntent().getIntExtra("TYPE", -1);

        // reason and the options are chosen by type: 0 gives four rows, 1 and 2 give six each, and
        // any other value keeps reason unchanged and the list empty.
        String reason = "";
        options = new ArrayList<>();
        if (type == 0) {
            reason = "";
            options.add(new SaleOption("操作有误(商品、地址等选错)"));
            options.add(new SaleOption("重复下单/误下单"));
            options.add(new SaleOption(""));
            options.add(new SaleOption(""));

        } else if (type == 1) {
            reason = "";
            options.add(new SaleOption(""));
            options.add(new SaleOption(""));
            options.add(new SaleOption("商品与描述不符"));
            options.add(new SaleOption(""));
            options.add(new SaleOption(""));
            options.add(new SaleOption(""));
        } else if (type == 2) {
            reason = "";
            options.add(new SaleOption(""));
            options.add(new SaleOption(""));
            options.add(new SaleOption(""));
            options.add(new SaleOption(""));
            options.add(new SaleOption("商品与描述不符"));
            options.add(new SaleOption(""));
        }

        // reason is the single format argument for both the toolbar title and the description
        // text.
        mToolbar.setTitle(String.format("", reason));
        mDesc.setText(String.format("", reason));

        CommonUtils.setupRecyclerView(mRvContent, new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<SaleOption>(options, R.layout.item_after_sale) {
            @Override
            public void onBind(int position, SaleOption data, CommonViewHolder holder) {
                TextView msg = holder.findView(R.id.msg);
                CheckBox cb = holder.findView(R.id.cb);
                RelativeLayout btnCheck = holder.findView(R.id.btn_check);
                // A checked box is unchecked directly, but an unchecked one is routed through the
                // row click so the clear-others logic in the item click listener runs.
                btnCheck.setOnClickListener(v -> {
                    if (cb.isChecked()) {
                        cb.setChecked(false);
                    } else {
                        // the row's click makes the single choice
                        holder.itemView.performClick();
                    }
                });
                // a recycled box still holds the earlier row's listener
                cb.setOnCheckedChangeListener(null);
                // The box is set from the model before the new listener is attached, so this
                // programmatic change does not write back into any SaleOption.
                cb.setChecked(data.checked);
                // Direct taps on the box write straight into data.checked without touching the
                // other rows.
                cb.setOnCheckedChangeListener((buttonView, isChecked) -> data.checked = isChecked);
                msg.setText(data.text);
            }
        };
        // single choice: selecting an item clears all others
        adapter.setOnItemClickListener((v, position) -> {
            // Tapping an already checked row leaves it checked. Otherwise every flag is cleared
            // before the tapped one is set, and the full refresh redraws every box from the flags.
            SaleOption goal = options.get(position);
            if (!goal.checked) {
                for (SaleOption opt : options) {
                    opt.checked = false;
                }
                goal.checked = true;
            }
            adapter.notifyDataSetChanged();
        });
        mRvContent.setAdapter(adapter);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // getSelected returns null when nothing is checked, and indexOf(null) on a list with no
        // null entries gives -1. SaleOption does not override equals, so otherwise the match is by
        // identity; for example, a checked third row gives index 2.
        int index = options.indexOf(getSelected());
        if (index == -1) {
            showToast("");
            return;
        }
        // The trimmed message is sent with every request; it may be empty for any option except
        // the last.
        String msg = mMsg.getText().toString().trim();
        // the last option requires a written message
        if (index == options.size() - 1 && TextUtils.isEmpty(msg)) {
            showToast("");
            return;
        }
        // Type 0 goes to the refund call, which takes no type. Types 1 and 2 share returnGoods,
        // which receives the type to tell them apart.
        if (type == 0) {
            showDialog();
            SelvarelApi.applyRefund(orderId, options.get(index).text, msg, new BaseResponseCallback<String>() {
                @Override
                public void success(String data, String message, int code, Gson gson) {
                    // Event 111 is what ChangingOrRefundingActivity finishes on, so that listing
                    // screen can close along with this one.
                    sendEvent(new EventMessage(111));
                    showToast("");
                    finish();
                }

                @Override
                public void finished() {
                    dismissDialog();
                }
            });
        } else {
            showDialog();
            SelvarelApi.returnGoods(type, orderId, options.get(index).text, msg, new BaseResponseCallback<String>() {
                @Override
                public void success(String data, String message, int code, Gson gson) {
                    sendEvent(new EventMessage(111));
                    showToast("");
                    finish();
                }

                @Override
                public void finished() {
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void onEventMessage(EventMessage event) {

    }

    /**
     * One reason row: text is the string sent to the server as the reason, and checked is the
     * row's selection flag.
     */
    private class SaleOption {
        public SaleOption(String text) {
            this.text = text;
        }

        private String text;
        public boolean checked;
    }

    /**
     * Linear scan that returns the first checked option in list order, or null when none is
     * checked.
     */
    private SaleOption getSelected() {
        for (SaleOption option : options) {
            if (option.checked) {
                return option;
            }
        }
        return null;
    }
}
