package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in for JMessage's {@code GetUserInfoCallback}: the result of a user lookup, 0 meaning the
 * user exists and {@code userInfo} describes it.
 */
public abstract class GetUserInfoCallback {

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo userInfo);
}
