package cn.jpush.im.android.api.enums;

/**
 * Stand-in for JMessage's {@code ContentType}: the kind of a message's content. The stand-in only
 * sends text; image and voice are named by the upload code.
 */
public enum ContentType {
    text,
    image,
    voice
}
