/*
 * Shows a page titled by the "TITLE" extra, taking the address or HTML from the "URL" extra, and
 * hides a progress bar when loading reaches 100. The WebView is built in code and placed in a
 * frame, so onDestroy can stop it, clear it, detach it and destroy it.
 */
package com.selvarel.aaa.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

public class WebActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.fl_webview)
    FrameLayout flWebview;
    private WebView webView;

    /**
     * Passes the title and the address or HTML under the keys "TITLE" and "URL", which loadContent
     * reads back.
     */
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("TITLE", title)
                .putExtra("URL", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The result is set to OK at creation, so a caller that started this screen for a result
        // sees RESULT_OK however the screen is closed.
        setResult(RESULT_OK);
        ButterKnife.bind(this);
        loadContent();

    }

    public void loadContent() {
        String title = getIntent().getStringExtra("TITLE");
        String url = getIntent().getStringExtra("URL");
        mToolbar.setTitle(title);
        webView = new WebView(this);
        CommonUtils.setupWebView(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // The bar is hidden at 100 and is never shown again, even if the page navigates
                // later.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
        flWebview.addView(webView);
        // 以http开头的按网址加载，否则按HTML内容加载
        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading stops and the client is detached before the page is blanked. The WebView is
        // removed from the frame before destroy, and the field is nulled afterwards.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            flWebview.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage msg) {

    }
}
