/*
 * Carries one BagBean (title, describe, showImage and a double price) and a vanish list of
 * VanishBean entries, each holding one image.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：干洗订单信息
 */
public class WashInfo implements Serializable {
    public BagBean bag;
    public List<VanishBean> vanish;

    public static class BagBean {
        public String title;
        public String describe;
        public String showImage;
        public double price;
    }

    public static class VanishBean {
        public String img;
    }
}
