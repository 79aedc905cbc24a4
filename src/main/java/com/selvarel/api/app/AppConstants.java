package com.selvarel.api.app;

/**
 * The "type" of SelvarelApi.sendSmsCode: what the SMS code is for.
 */
public class AppConstants {

    /** 注册 (RegisterActivity) */
    public static final int PAGE_HOME = 1;

    /** 短信登录 (LoginActivity) */
    public static final int PAGE_DISCOVER = 2;

    /** 第三方登录绑定手机 (RegisterBindActivity) */
    public static final int PAGE_CONTACTS = 3;

    /** 忘记密码 (ForgetActivity) */
    public static final int PAGE_MINE = 4;
}
