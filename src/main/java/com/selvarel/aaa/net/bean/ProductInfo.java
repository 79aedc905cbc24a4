/*
 * Holds one product's details: two ids, name, encoding, both prices as doubles, list image, sales
 * count, mfState, serve text, kfId and a visibility flag, each private behind its own getter and
 * setter. Only isClean and isSelf are public fields, with no accessors. NormsInfo refers to this
 * class through its goods field.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;

/**
 * Describe：商品详情
 */
public class ProductInfo implements Serializable {
    private String id;
    private String goodsID;
    private String productName;
    private String encoding;
    //优惠价格
    private double saleprice;
    //原始价格
    private double productPrice;
    private String listImg;
    private int sales;
    //0不是 1是
    private int mfState;
    private String serve;
    /**
     * The field is named isVisible, but the accessors isVisible() and setVisible() form the bean
     * property visible. Code that maps by field therefore sees isVisible, while code that maps by
     * getters and setters sees visible.
     */
    private boolean isVisible;
    private String kfId;
    //是否干洗
    public String isClean;
    //是否自取
    public String isSelf;

    public String getKfId() {
        return kfId;
    }

    public void setKfId(String kfId) {
        this.kfId = kfId;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public double getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getListImg() {
        return listImg;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getServe() {
        return serve;
    }

    public void setServe(String serve) {
        this.serve = serve;
    }

    /**
     * Returns the stored int as it is; nothing limits it to 0 or 1.
     */
    public int getMfState() {
        return mfState;
    }

    public void setMfState(int mfState) {
        this.mfState = mfState;
    }
}
