/*
 * Holds one server reply as the envelope's code, msg and raw data text plus the HTTP status; the
 * annotation makes xUtils build it through BaseResponseParser.
 */
package com.selvarel.api.net.response;

import java.io.Serializable;

import org.xutils.http.annotation.HttpResponse;

/**
 * BaseResponse 返回结果封装
 */
@HttpResponse(parser = BaseResponseParser.class)
public class BaseResponse implements Serializable {
    /**
     * The fields are package-private because BaseResponseCallback reads them directly.
     */
    int code;
    String data;
    String msg;
    /**
     * This is the HTTP status from the request, separate from the envelope code, and it is left
     * out of toString.
     */
    int responseCode;


    public BaseResponse(int responseCode, int code, String data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", data='" + data + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
