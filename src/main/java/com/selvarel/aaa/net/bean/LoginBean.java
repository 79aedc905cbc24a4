package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：登录用户
 * Also the answer of the new-user coupon query, where only coupons is filled. state 10000 after a
 * third-party sign-in means the account still has to be bound to a phone.
 */
public class LoginBean implements Serializable {
    private String id;
    private String nickname;
    private String img;
    //1男 2女
    private int sex;
    private String phone;
    //MD5
    private String password;
    private int state;
    //新用户优惠券
    private List<DiscountBean> coupons;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImg() {
        return img;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public int getState() {
        return state;
    }

    public List<DiscountBean> getCoupons() {
        return coupons;
    }
}
