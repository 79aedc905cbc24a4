package com.selvarel.aaa.ui.models;

import java.io.Serializable;

/**
 * Describe：专区优惠券图片
 */
public class BeautyCouponInfo implements Serializable {
    private String id;
    private String img;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
