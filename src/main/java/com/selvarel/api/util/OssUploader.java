package com.selvarel.api.util;

import android.content.Context;

import com.google.gson.Gson;
import com.selvarel.api.net.response.BaseResponseCallback;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads image files to the app's server, one multipart POST per file (field "file"). The
 * server answers {code, msg, data} with data = the URL of the stored file.
 */
public class OssUploader {

    private static final String UPLOAD_URL = "http://www.shop.example/Shop/app/upload/uploadFile";

    public OssUploader(Context context) {
    }

    /**
     * Uploads one file; onSingleSuccess gets its URL.
     */
    public void uploadFile(String path, final UploadCallback callback) {
        upload(path, new UrlListener() {
            @Override
            public void onUrl(String url) {
                callback.onSingleSuccess(url);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Uploads the files one after another; onAllSuccess gets their URLs in the same order. The
     * first failure stops the rest and goes to onError.
     */
    public void uploadFiles(ArrayList<String> paths, UploadCallback callback) {
        uploadNext(paths, new ArrayList<String>(), callback);
    }

    private void uploadNext(final List<String> paths, final ArrayList<String> urls, final UploadCallback callback) {
        if (urls.size() == paths.size()) {
            callback.onAllSuccess(urls);
            return;
        }
        upload(paths.get(urls.size()), new UrlListener() {
            @Override
            public void onUrl(String url) {
                urls.add(url);
                uploadNext(paths, urls, callback);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    private void upload(String path, final UrlListener listener) {
        RequestParams params = RecyclerUtil.createRequestParams(UPLOAD_URL);
        params.setMultipart(true);
        params.addBodyParameter("file", new File(path));
        x.http().post(params, new BaseResponseCallback<String>() {
            @Override
            public void success(String url, String msg, int code, Gson gson) {
                listener.onUrl(url);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                listener.onError(ex.getMessage());
            }

            @Override
            public void finished() {
            }
        });
    }

    private interface UrlListener {
        void onUrl(String url);

        void onError(String error);
    }

    /**
     * 上传回调; override what is needed.
     */
    public abstract static class UploadCallback {
        public void onSingleSuccess(String url) {
        }

        public void onAllSuccess(ArrayList<String> urls) {
        }

        public void onError(String error) {
        }
    }
}
