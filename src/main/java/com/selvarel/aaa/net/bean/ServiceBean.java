/*
 * Holds one service order's header fields as public strings plus an int state, together with a
 * laundry list. Each laundry entry holds a wardrobe list of items with clothesCoding and img, so
 * reaching an item takes two list levels.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：我的干洗服务订单
 */
public class ServiceBean implements Serializable {

    public String id;
    public String createdate;
    /**
     * 订单状态,0正常 1回收站
     */
    public int state;
    public String orderNum;
    public String mark;
    public String consignee;
    public String address;
    public String phone;
    /**
     * 服务电话
     */
    public String psphone;
    /**
     * 服务姓名
     */
    public String psname;

    public String taId;
    public String psId;
    public String img;
    public String add_time;

    public List<LaundryBean> laundry;


    public static class LaundryBean implements Serializable {
        public List<WardrobeBean> wardrobe;

        /**
         * Shares its simple name with WashData.WardrobeBean but is a separate class that uses
         * public fields.
         */
        public static class WardrobeBean implements Serializable {
            /**
             * 衣服编号
             */
            public String clothesCoding;
            public String img;
        }
    }
}
