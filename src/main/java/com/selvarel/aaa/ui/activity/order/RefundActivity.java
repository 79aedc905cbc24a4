/*
 * Lists the goods of an order for refund. startRefund passes a list of order items under the
 * "DATA" extra, and onCreate reads it back and renders each item as a RecyclerView row. Each row's
 * right-hand button opens AfterSaleActivity with 0 and that item's id. The screen closes when it
 * receives event 111.
 */
package com.selvarel.aaa.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.adapter.BaseRecyclerAdapter;
import com.dralalia.xldutils.holder.CommonViewHolder;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.Locale;

public class RefundActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    /**
     * ArrayList is Serializable, so the whole list travels as one extra, but its elements must be
     * serializable as well for the extra to be written.
     */
    public static void startRefund(BaseActivity act, ArrayList<MainOrderBean.OredersBean> bundle) {
        act.startActivity(new Intent(act, RefundActivity.class).putExtra("DATA", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        CommonUtils.setupRecyclerView(mRvContent, new LinearLayoutManager(this));
        // The cast is unchecked. If the screen is opened without startRefund, the extra is null
        // and a null list is handed to the adapter.
        ArrayList<MainOrderBean.OredersBean> extra = (ArrayList<MainOrderBean.OredersBean>) getIntent().getSerializableExtra("DATA");
        mRvContent.setAdapter(new BaseRecyclerAdapter<MainOrderBean.OredersBean>(extra, R.layout.item_refund) {
            @Override
            public void onBind(int position, MainOrderBean.OredersBean item, CommonViewHolder h) {
                TextView tvTime = (TextView) h.findView(R.id.tv_time);
                SimpleDraweeView goodsIcon = (SimpleDraweeView) h.findView(R.id.goods_img);
                TextView goodsTitle = (TextView) h.findView(R.id.goods_name);
                TextView goodsPrice = (TextView) h.findView(R.id.goods_price);
                TextView goodsNum = (TextView) h.findView(R.id.goods_num);
                View btnRight = h.findView(R.id.btn_right);

                tvTime.setText(item.createdate);
                goodsIcon.setImageURI(item.listImg);
                goodsTitle.setText(item.worksName);
                // unit price = total price / quantity
                goodsPrice.setText(String.format(Locale.getDefault(), "¥ %.2f", item.getPrice() / item.number));
                // A quantity of 3, for example, is shown as "x3".
                goodsNum.setText("x" + item.number);
                btnRight.setOnClickListener(v -> {
                    AfterSaleActivity.start(RefundActivity.this, 0, item.id);
                });
            }
        });
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Event 111 closes this screen, and every other event is ignored.
        if (message.what == 111) {
            finish();
        }
    }
}
