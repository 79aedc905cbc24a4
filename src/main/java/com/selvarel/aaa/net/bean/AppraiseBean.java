/*
 * Holds a user's reviews: the two picture counts and the review list. Each review has its time,
 * text, score, pictures and the goods it reviews.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：我的评价
 * img and nimg are the counts of reviews with and without pictures.
 */
public class AppraiseBean implements Serializable {
    private int img;
    private int nimg;
    /**
     * The nested types are Serializable too, because serializing this bean also writes the
     * elements of its lists.
     */
    private List<EvaluateBean> evaluate;

    public int getImg() {
        return img;
    }

    public int getNimg() {
        return nimg;
    }

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    /**
     * This is a separate class from EvaluateInfo.EvaluateBean despite the shared name.
     */
    public static class EvaluateBean implements Serializable {
        private String addTime;
        private String content;
        private float score;
        private List<Img> images;
        //评价的商品
        private ProductInfo normalgoods;

        public String getAddTime() {
            return addTime;
        }

        public String getContent() {
            return content;
        }

        public float getScore() {
            return score;
        }

        public List<Img> getImages() {
            return images;
        }

        public ProductInfo getNormalgoods() {
            return normalgoods;
        }

        /**
         * One picture of a review, given as its URL.
         */
        public static class Img implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
