package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng Share's {@code SHARE_MEDIA} (the Umeng SDK is not served): the platforms the
 * app names.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    QZONE
}
