package com.loopj.android.jpush.http;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * Stand-in for the async HTTP client (android-async-http's {@code AsyncHttpClient}) that the
 * JMessage SDK bundles as {@code com.loopj.android.jpush.http.x}; kept under the name the upload
 * code imports (the SDK is not served). It only holds the settings and hands out a blocking
 * httpclient 4.5 {@link HttpClient} built with them.
 */
public class x {
    private int connectTimeout = 10 * 1000;
    private int responseTimeout = 10 * 1000;
    private boolean enableRedirects = true;
    private HttpClient httpClient;

    public synchronized void setConnectTimeout(int value) {
        connectTimeout = value;
        httpClient = null;
    }

    public synchronized void setResponseTimeout(int value) {
        responseTimeout = value;
        httpClient = null;
    }

    /**
     * Whether the client follows redirects itself.
     */
    public synchronized void setEnableRedirects(boolean enable) {
        enableRedirects = enable;
        httpClient = null;
    }

    public synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = HttpClientBuilder.create()
                    .setDefaultRequestConfig(RequestConfig.custom()
                            .setConnectTimeout(connectTimeout)
                            .setSocketTimeout(responseTimeout)
                            .setRedirectsEnabled(enableRedirects)
                            .build())
                    .build();
        }
        return httpClient;
    }
}
