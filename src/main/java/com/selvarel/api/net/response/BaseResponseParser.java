/*
 * Builds a BaseResponse from each reply body. xUtils calls checkResponse first, which stores the
 * request, and parse then uses it for the HTTP status.
 */
package com.selvarel.api.net.response;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

/**
 * BaseResponseParser 与BaseResponse配合
 */
public class BaseResponseParser implements ResponseParser{
    UriRequest request;

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
        this.request = request;
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        // The body must be a JSON object with "code", "msg" and "data"; a missing key throws.
        JSONObject jsonObject = new JSONObject(result);
        int code = jsonObject.getInt("code");
        String msg = jsonObject.getString("msg");
        // getString also accepts an object or array, returning its JSON text, which
        // BaseResponseCallback later parses with Gson.
        String data = jsonObject.getString("data");
        BaseResponse response = new BaseResponse(request.getResponseCode(),code,data,msg);

        return response;
    }
}
