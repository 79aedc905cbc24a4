/*
 * Adapts xUtils callbacks to two abstract hooks. onSuccess accepts envelope code 0 and turns the
 * data text into the subclass's type argument with Gson, or passes it raw when that type is
 * String. Any other code is routed to onError with the server message. onError picks a toast from
 * the exception type, suppresses messages that look technical, and always prints the stack trace.
 * onFinished forwards to finished.
 */
package com.selvarel.api.net.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.x;

public abstract class BaseResponseCallback<T> implements Callback.CommonCallback<BaseResponse> {

    @Override
    public void onSuccess(BaseResponse result) {
        int respCode = result.code;
        // A nonzero code, for example 1 with msg "库存不足", goes to onError; that message contains
        // Chinese, so it is shown as a toast.
        if (respCode == 0) {
            String content = result.data;
            Gson gson = new Gson();
            Type type = getResponseType();
            // For a String type argument, Gson is skipped and the data text is passed unchanged.
            if (String.class == type) {
                success((T) content, result.msg, respCode, gson);
            } else {
                T data = gson.fromJson(content, type);
                success(data, result.msg, respCode, gson);
            }
        } else {
            onError(new Exception(result.msg), false);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            int responseCode = httpEx.getCode();
            // Only 4xx statuses show a toast; other HTTP errors stay silent apart from the stack
            // trace.
            if (responseCode >= 400 && responseCode < 500) {
                ToastUtils.with(x.app().getApplicationContext()).show("服务器异常，稍后再试...  ");
            }
        } else if (ex instanceof ConnectException) {
            ToastUtils.with(x.app().getApplicationContext()).show("服务器异常，稍后再试...");
        } else if ("Connection refused".equals(ex.getLocalizedMessage()) || ex instanceof SocketException || "Not Found".equals(ex.getLocalizedMessage())) {
            ToastUtils.with(x.app().getApplicationContext()).show("服务器异常，稍后再试...");
        } else if (ex instanceof SocketTimeoutException) {
            ToastUtils.with(x.app().getApplicationContext()).show("请求超时");
        } else if (ex instanceof JsonSyntaxException) {
            ToastUtils.with(x.app().getApplicationContext()).show("数据解析异常");
        } else if (ex.getMessage() == null || ex.getMessage().contains("Exception") || ex.getMessage().contains("java") || !CommonUtils.containsChinese(ex.getMessage())) {
            // 技术性的异常信息不提示给用户
        } else {
            ToastUtils.with(x.app().getApplicationContext()).show(ex.getMessage());
        }
        // The stack trace is printed on every path, including the silent ones.
        ThrowableExtension.printStackTrace(ex);
    }

    @Override
    public void onFinished() {
        finished();
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    private Type getResponseType() {
        Type modelType;
        // T is read from the direct superclass's type argument, so the subclass, often anonymous,
        // must extend this class directly with a concrete type; new
        // BaseResponseCallback<List<String>>(){...} yields List<String>.
        Type type = getClass().getGenericSuperclass();
        ParameterizedType ptype = (ParameterizedType) type;
        modelType = ptype.getActualTypeArguments()[0];

        return modelType;
    }

    public abstract void success(T entity, String msg, int code, Gson gson);

    public abstract void finished();
}
