package com.selvarel.aaa.ui.models;

import java.io.Serializable;

/**
 * Describe：用户资料
 */
public class UserInfo implements Serializable {
    private String nickname;
    //头像
    private String img;
    //1男 2女
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public String getImg() {
        return img;
    }

    public int getSex() {
        return sex;
    }
}
