package cn.jpush.im.api;

/**
 * Stand-in for JMessage's {@code cn.jpush.im.api.BasicCallback} (the JMessage Android SDK is not
 * served): the result of a call, 0 meaning success. The stand-in delivers it on the main thread.
 */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
