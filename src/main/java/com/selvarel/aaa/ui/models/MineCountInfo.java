package com.selvarel.aaa.ui.models;

import java.io.Serializable;

/**
 * Describe：我的页面角标数量
 */
public class MineCountInfo implements Serializable {
    //衣橱
    private int wnum;
    //优惠券
    private int cnum;
    //收藏
    private int fnum;
    //待付款
    private int dfnum;
    //待发货
    private int dfanum;
    //待收货
    private int dsnum;
    //退换货
    private int thh;
    //洗衣订单: 衣物、洗衣、确认 三个角标
    private int ldqnum;
    private int lxynum;
    private int lddnum;
    //签到状态 1已签到
    private int state;

    public int getWnum() {
        return wnum;
    }

    public int getCnum() {
        return cnum;
    }

    public int getFnum() {
        return fnum;
    }

    public int getDfnum() {
        return dfnum;
    }

    public int getDfanum() {
        return dfanum;
    }

    public int getDsnum() {
        return dsnum;
    }

    public int getThh() {
        return thh;
    }

    public int getLdqnum() {
        return ldqnum;
    }

    public int getLxynum() {
        return lxynum;
    }

    public int getLddnum() {
        return lddnum;
    }

    public int getState() {
        return state;
    }
}
