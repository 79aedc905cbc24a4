/*
 * Holds a list of product reviews. Each review has the purchased spec, a time, its text and a user
 * name, plus a nested user with an avatar picture and a list of pictures given by URL, all read
 * through getters.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：商品评价
 */
public class EvaluateInfo implements Serializable {
    /**
     * Null until filled; getEvaluate hands out this same list rather than a copy, so callers share
     * it.
     */
    private List<EvaluateBean> evaluate;

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    /**
     * This is a separate class from AppraiseBean.EvaluateBean despite the shared name.
     */
    public static class EvaluateBean implements Serializable {
        //购买的规格
        public String works_normval;
        private String addTime;
        private String content;
        private String userName;
        private UserBean user;
        /**
         * Each Img wraps one picture URL; the list is null when no pictures were set.
         */
        private List<Img> images;

        public String getAddTime() {
            return addTime;
        }

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public UserBean getUser() {
            return user;
        }

        public List<Img> getImages() {
            return images;
        }

        public static class UserBean implements Serializable {
            //头像
            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class Img implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
