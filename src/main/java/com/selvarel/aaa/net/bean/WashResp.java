package com.selvarel.aaa.net.bean;

import java.io.Serializable;

/**
 * Describe：洗衣下单结果
 * The courier who will collect the clothes: name, ph (phone) and psId (chat user id).
 */
public class WashResp implements Serializable {
    private String name;
    private String ph;
    private String psId;

    public String getName() {
        return name;
    }

    public String getPh() {
        return ph;
    }

    public String getPsId() {
        return psId;
    }
}
