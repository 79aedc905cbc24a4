/*
 * Shows one notice: its title and date in text views, and its body in a WebView loaded from a page
 * addressed by the notice id. The notice arrives as the serializable extra "data".
 */
package com.selvarel.aaa.ui.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.NoticeBean;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.tv_time)
    TextView timeView;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

        // The extra is required; without it, the field reads below throw NullPointerException.
        NoticeBean noticeBean = (NoticeBean) getIntent().getSerializableExtra("data");
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);

        settings.setDefaultTextEncodingName("utf-8");
        // JavaScript and DOM storage are turned on before the page loads, so they apply to it.
        settings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl("http://www.shop.example/Server/app/Notice/getNoticeInfo?id=" + noticeBean.id);

        titleView.setText(noticeBean.title);
        timeView.setText(noticeBean.createDate);
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }
}
