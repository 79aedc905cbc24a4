package com.umeng.socialize;

/**
 * Stand-in for Umeng Share's {@code UMShareConfig}: options of {@link UMShareAPI}.
 */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    /**
     * Whether a user-info request authorises again first.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
