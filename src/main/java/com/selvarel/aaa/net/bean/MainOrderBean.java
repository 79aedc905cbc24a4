/*
 * Describes one order: recipient, contact and amount fields as raw strings, plus the oreders list
 * of OredersBean line items. The order's deductible and each line's price are private strings read
 * through getters that parse them to double and fall back to 0 on empty or unparsable text. Other
 * amount strings, such as freight, payment and worksAmount, stay unparsed here.
 */
package com.selvarel.aaa.net.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MainOrderBean implements Serializable {
    public int isPay;

    public String id;
    public String fh_time;
    public String consignee;
    public String contactNumber;
    public String orderNum;
    public String address;
    public String freight;
    public String payment;
    public String addTime;
    public String worksAmount;
    public String remarks;
    private String listImg;
    public String play;
    public ArrayList<OredersBean> oreders;
    public String ps_name;
    public String ps_phone;

    private String deductible;

    /**
     * TextUtils.isEmpty is true for both null and "", so either gives 0 before any parsing.
     * Double.parseDouble trims surrounding spaces, so " 3 " yields 3.0. A value such as "abc"
     * throws NumberFormatException, whose stack trace is printed before 0 is returned.
     */
    public double getDeductible() {
        if (TextUtils.isEmpty(deductible)) {
            return 0;
        }
        try {
            return Double.parseDouble(deductible);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setDeductible(String deductible) {
        this.deductible = deductible;
    }

    public String getListImg() {
        return listImg;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public static class OredersBean implements Serializable {
        public String wid;
        public String wuId;
        public String taId;
        public String worksName;
        public String worksNormval;

        /**
         * 售价
         */
        private String price;
        public String listImg;
        public int number;
        public String id;
        public String createdate;
        //是否干洗
        public String isClean;
        //是否自取
        public String isSelf;
        //0 正常值 1 已经推进入结算中心
        public int isSettlement;

        /**
         * Uses the same fallback as getDeductible, but a parse failure is dropped without
         * printing, so a bad price shows up only as 0.
         */
        public double getPrice() {
            if (TextUtils.isEmpty(price)) {
                return 0;
            }
            try {
                return Double.parseDouble(price);
            } catch (Exception e) {
                // 无法解析时按 0 处理
            }
            return 0;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTaId() {
            return taId;
        }

        public String getWorksName() {
            return worksName;
        }

        public String getWorksNormval() {
            return worksNormval;
        }

        public String getListImg() {
            return listImg;
        }

        public int getNumber() {
            return number;
        }

        public String getIsClean() {
            return isClean;
        }

        public String getIsSelf() {
            return isSelf;
        }
    }
}
