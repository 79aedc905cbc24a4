/*
 * Generic screen that shows the web page named by the "url" intent extra inside the title-bar
 * frame. initView enables JavaScript, copies the page title into the title bar while
 * isTitleFromWebPage returns true, and shows the loading view between page start and page finish.
 * Links starting with "joinuser" go to the system as an ACTION_VIEW intent, and all other links
 * load in the same WebView. onDestroy stops and destroys the WebView.
 */
package com.dralalia.xldutils.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralalia.xldutils.ResourceIds;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.utils.LogUtils;

/**
 * WebView标准实现
 *
 */

public class WebViewActivity extends TitleBarActivity {

	private WebView webView;
    private View loadingView;

	@Override
	protected int getLayoutId() {

		return ResourceIds.LayoutIds.activity_web_view;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initView() {

		super.initView();

		webView = (WebView) bind(ResourceIds.ViewIds.webView);
		loadingView = bind(ResourceIds.ViewIds.ll_loading);

		String url = getIntent().getStringExtra("url");
		if (url == null) {
			// A missing extra becomes an empty string, so loadUrl is never passed null.
			url = "";
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Used for pages that do not declare their own encoding.
		settings.setDefaultTextEncodingName("utf-8");

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView webView, String title) {

				super.onReceivedTitle(webView, title);

				// Subclasses return false from isTitleFromWebPage to keep a title they set
				// themselves.
				if (isTitleFromWebPage()) {
					setTitleText(title);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
				loadingView.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				super.onPageStarted(view, url, favicon);
				loadingView.setVisibility(View.VISIBLE);
			}

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d(url);

                if (!TextUtils.isEmpty(url)) {
                    if(url.startsWith("joinuser")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // startActivity throws ActivityNotFoundException if no app handles the
                        // scheme.
                        startActivity(intent);
                    }else{
                        webView.loadUrl(url);
                    }
                }
                // Returning true stops the WebView from navigating on its own, so every link goes
                // through the branches above and empty URLs are dropped.
                return true;
            }
		});

        webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (webView != null) {
			// Loading is stopped and child views removed before destroy releases the WebView.
			webView.stopLoading();
			webView.removeAllViews();
			webView.destroy();
		}
	}

	protected boolean isTitleFromWebPage() {

		return true;
	}

    @Override
    public void onEventMessage(EventMessage eventMessage) {

    }
}
