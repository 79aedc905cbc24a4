package cn.jpush.im.android.api.enums;

/**
 * Stand-in for JMessage's {@code MessageDirect}: whether a message was sent by the logged-in user
 * or received by them.
 */
public enum MessageDirect {
    send,
    receive
}
