package com.selvarel.aaa.ui.models;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：美妆/潮流/新款 专区首页
 * b is the top picture, bj the background picture and lb the goods of the banner.
 */
public class BeautyHomeInfo implements Serializable {
    private List<ImageBean> b;
    private List<ImageBean> bj;
    private List<LbBean> lb;

    public List<ImageBean> getB() {
        return b;
    }

    public List<ImageBean> getBj() {
        return bj;
    }

    public List<LbBean> getLb() {
        return lb;
    }

    public static class ImageBean implements Serializable {
        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * A banner picture; id is the goods it opens.
     */
    public static class LbBean implements Serializable {
        private String id;
        private String listImg;

        public String getId() {
            return id;
        }

        public String getListImg() {
            return listImg;
        }
    }
}
