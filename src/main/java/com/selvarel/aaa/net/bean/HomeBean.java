package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：首页数据
 * Only the first page carries banner, ad, fenlei and homeimageSet; every page carries goodsHome.
 */
public class HomeBean implements Serializable {
    private List<BannerBean> banner;
    private List<BannerBean> ad;
    private List<FenleiBean> fenlei;
    private List<HomeimageSetBean> homeimageSet;
    private List<ProductInfo> goodsHome;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BannerBean> getAd() {
        return ad;
    }

    public List<FenleiBean> getFenlei() {
        return fenlei;
    }

    public List<HomeimageSetBean> getHomeimageSet() {
        return homeimageSet;
    }

    public List<ProductInfo> getGoodsHome() {
        return goodsHome;
    }

    /**
     * A banner or ad picture. type, id, title and url say what a tap opens, with the same meaning
     * as in a push message: type 2 a goods id, 8 a collocation id, 9 a web page (title, url).
     * This is a separate class from AllCollocationStyleInfo.BannerBean despite the shared name.
     */
    public static class BannerBean implements Serializable {
        private String img;
        //位置 1头部广告 2洗衣背景图
        private String wwid;
        private int type;
        private String id;
        private String title;
        private String url;

        public String getImg() {
            return img;
        }

        public String getWwid() {
            return wwid;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class FenleiBean implements Serializable {
        private String id;
        private String name;
        private String homeImage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHomeImage() {
            return homeImage;
        }
    }

    public static class HomeimageSetBean implements Serializable {
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
