/*
 * Shows one points-shop goods item as a web page and offers the step to exchange it. The
 * CreditsGoodsBean passed under "DATA" supplies the id for both the page address and
 * ChangeActivity.launch. Event 104, sent after a successful exchange, closes this screen as well,
 * so the user does not land back on it.
 */
package com.selvarel.aaa.ui.activity.mine.credits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.CreditsGoodsBean;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

public class ChangeDetailsActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    private CreditsGoodsBean goods;

    public static void launch(Context context, CreditsGoodsBean bean) {
        context.startActivity(new Intent(context, ChangeDetailsActivity.class).putExtra("DATA", bean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_details);
        ButterKnife.bind(this);
        CommonUtils.setupWebView(mWebView);
        // The bean must be present: its id is read right away for the page and again on the
        // next-button click.
        goods = (CreditsGoodsBean) getIntent().getSerializableExtra("DATA");
        String url = "http://www.points-shop.example/app/IntegralGoods/IntegralGoodsInfo?id=" + goods.getId();
        mWebView.loadUrl(url);
    }

    @Override
    public void onEventMessage(EventMessage msg) {
        if (msg.what == 104) {
            finish();
        }
    }
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Only the goods id is passed on, under ChangeActivity's own "ID" key.
        ChangeActivity.launch(ChangeDetailsActivity.this, goods.getId());
    }
}
