/*
 * Renders the HTML string passed in the "data" extra in a WebView with JavaScript and DOM storage
 * enabled. The pay button opens ChoosePayActivity with the stored user id and the "price" extra as
 * text.
 */
package com.selvarel.aaa.ui.activity.other;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.aaa.ui.activity.order.ChoosePayActivity;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

public class WashBagDetailActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;
    private String htmlData;
    private double price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_bag_detail);
        ButterKnife.bind(this);
        // A missing price becomes 0, so pay then sends "0.0"; a price of 12.5 is sent as "12.5".
        price = getIntent().getDoubleExtra("price", 0);
        htmlData = getIntent().getStringExtra("data");
        // A missing extra becomes an empty string, so the WebView loads a blank page.
        if (htmlData == null) {
            htmlData = "";
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());

        // The HTML is loaded as data with no base URL, so it is not fetched from an address.
        mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    @OnClick(R.id.btn_pay)
    void onViewClick() {
        ChoosePayActivity.start(this, UserPrefs.getUid(), String.valueOf(price));
    }

    @Override
    public void onEventMessage(EventMessage msg) {

    }
}
