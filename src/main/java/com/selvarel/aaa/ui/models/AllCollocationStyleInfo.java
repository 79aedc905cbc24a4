package com.selvarel.aaa.ui.models;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：全部搭配风格
 * banner holds the collocations of the banner pager, titles the styles and dp the collocations.
 */
public class AllCollocationStyleInfo implements Serializable {
    private List<BannerBean> banner;
    private List<TitlesBean> titles;
    private List<DpBean> dp;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<TitlesBean> getTitles() {
        return titles;
    }

    public List<DpBean> getDp() {
        return dp;
    }

    /**
     * This is a separate class from HomeBean.BannerBean despite the shared name.
     */
    public static class BannerBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String listImg;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getListImg() {
            return listImg;
        }
    }

    public static class TitlesBean implements Serializable {
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }

    public static class DpBean implements Serializable {
        private String id;
        /**
         * Labels, separated by commas. The collocation is listed under the style whose title
         * equals this whole text.
         */
        private String title;
        private String cname;
        private String content;
        private String listImg;
        //浏览量
        private String browse;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCname() {
            return cname;
        }

        public String getContent() {
            return content;
        }

        public String getListImg() {
            return listImg;
        }

        public String getBrowse() {
            return browse;
        }
    }
}
