package com.selvarel.aaa.net.bean;

import java.io.Serializable;

/**
 * Describe：购物车商品
 * The cart screens read and write the public fields directly. state 2 marks a goods item that is
 * no longer on sale; countNum is the stock left.
 */
public class CarBean implements Serializable {
    public String id;
    public String goodsID;
    public String productName;
    public String groupValues;
    public String img;
    public double salePrice;
    public int num;
    public int countNum;
    //是否干洗
    public String isClean;
    //是否自取
    public String isSelf;

    //自己添加数据
    /**
     * 记录是否选中
     */
    public boolean selected;

    private int state;

    public int getState() {
        return state;
    }
}
