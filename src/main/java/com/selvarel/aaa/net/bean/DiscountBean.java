package com.selvarel.aaa.net.bean;

import java.io.Serializable;

/**
 * Describe：优惠券
 * Must stay Serializable, since ConfirmInfo holds a list of these and screens pass one as an
 * extra.
 */
public class DiscountBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String endDate;
    //满多少可用
    private double fullCutMoney;
    //优惠金额
    private double money;
    private int isUse;
    //1 已领取 2 未领取
    private int isReceive;
    /**
     * Where the coupon can be used: 1 to 3 a zone, 5 the second-level category classTwoId.
     */
    private int type1;
    private String classTwoId;

    //自己添加数据
    /**
     * 记录是否选中
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getEndDate() {
        return endDate;
    }

    public double getFullCutMoney() {
        return fullCutMoney;
    }

    public double getMoney() {
        return money;
    }

    public int getIsUse() {
        return isUse;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public int getType1() {
        return type1;
    }

    public String getClassTwoId() {
        return classTwoId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
