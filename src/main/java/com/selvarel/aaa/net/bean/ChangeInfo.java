package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：退换货申请
 * The goods of an application are the same items as in an order, so oreders holds
 * MainOrderBean.OredersBean.
 */
public class ChangeInfo implements Serializable {
    private String id;
    private String orderID;
    private int isState;
    private List<MainOrderBean.OredersBean> oreders;

    public String getId() {
        return id;
    }

    public String getOrderID() {
        return orderID;
    }

    public int getIsState() {
        return isState;
    }

    public List<MainOrderBean.OredersBean> getOreders() {
        return oreders;
    }
}
