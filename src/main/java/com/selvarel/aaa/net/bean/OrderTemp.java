/*
 * Wraps a list of Order entries, each naming a goods, norms and cart ID with names and image, a
 * double goodsPrice and an int goodsNum. Here the price is a double, while
 * MainOrderBean.OredersBean keeps its price as a string that is parsed on read.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderTemp implements Serializable {
    public ArrayList<Order> order;

    public static class Order implements Serializable {
        public String goodsID;
        public String normsID;
        public String carID;
        public String goodsName;
        public double goodsPrice;
        public int goodsNum;
        public String goodsImg;
        public String normsName;
        public String isClean;//是否干洗
        public String isSelf;//是否自取
    }
}
