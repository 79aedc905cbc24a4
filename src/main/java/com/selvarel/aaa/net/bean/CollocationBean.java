/*
 * Data for the collocation detail screen, read through getters. Only the favourite flag can be
 * changed after the bean is filled.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：搭配详情
 * xq holds the collocation itself (first entry), xqt its pictures, goods the single goods it is
 * made of and likes the related collocations, which are paged.
 */
public class CollocationBean implements Serializable {
    //0未收藏 1已收藏
    private int isMyFavorite;
    private String rmtime;
    private List<XqBean> xq;
    private List<XqtBean> xqt;
    /**
     * The goods use the shared ProductInfo type, the same type used for the goods in reviews.
     */
    private List<ProductInfo> goods;
    private List<LikesBean> likes;

    public int getIsMyFavorite() {
        return isMyFavorite;
    }

    /**
     * The only setter in the class, which lets the favourite flag change on a bean that already
     * exists without building it again.
     */
    public void setIsMyFavorite(int isMyFavorite) {
        this.isMyFavorite = isMyFavorite;
    }

    public String getRmtime() {
        return rmtime;
    }

    public List<XqBean> getXq() {
        return xq;
    }

    public List<XqtBean> getXqt() {
        return xqt;
    }

    public List<ProductInfo> getGoods() {
        return goods;
    }

    public List<LikesBean> getLikes() {
        return likes;
    }

    public static class XqBean implements Serializable {
        private String cname;
        private String content;
        /**
         * The collocation's list picture, kept apart from the pictures in xqt.
         */
        private String listImg;
        /**
         * Labels, separated by commas.
         */
        private String title;

        public String getCname() {
            return cname;
        }

        public String getContent() {
            return content;
        }

        public String getListImg() {
            return listImg;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class XqtBean implements Serializable {
        /**
         * One collocation picture, given as its URL.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class LikesBean implements Serializable {
        private String id;
        private String title;
        /**
         * The picture shown for a related collocation in its list.
         */
        private String listImg;
        //浏览量
        private int browse;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getListImg() {
            return listImg;
        }

        public int getBrowse() {
            return browse;
        }
    }
}
