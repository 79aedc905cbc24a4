package com.selvarel.api.util;

import com.selvarel.api.app.UserPrefs;

import org.xutils.http.RequestParams;

/**
 * Builds the request of every SelvarelApi call.
 */
public class RecyclerUtil {

    /**
     * Request to url that carries the signed-in user's id as "uid" (nothing when signed out).
     */
    public static RequestParams createRequestParams(String url) {
        RequestParams params = new RequestParams(url);
        if (UserPrefs.isLogin()) {
            params.addBodyParameter("uid", UserPrefs.getUid());
        }
        return params;
    }
}
