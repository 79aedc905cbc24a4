/*
 * Holds one goods item that can be bought with points: its id, name, list picture and the points
 * it costs.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;

/**
 * Describe：积分兑换商品
 */
public class CreditsGoodsBean implements Serializable {
    private String id;
    private String productName;
    private String listImage;
    //所需积分
    private int integral;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getListImage() {
        return listImage;
    }

    public int getIntegral() {
        return integral;
    }
}
