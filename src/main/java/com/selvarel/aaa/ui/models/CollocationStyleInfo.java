package com.selvarel.aaa.ui.models;

import com.selvarel.aaa.net.bean.CollocationBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：搭配风格
 * quanbu lists every style (one tab each), list the collocations of the requested style, paged.
 */
public class CollocationStyleInfo implements Serializable {
    private List<QuanbuBean> quanbu;
    private List<CollocationBean.LikesBean> list;

    public List<QuanbuBean> getQuanbu() {
        return quanbu;
    }

    public List<CollocationBean.LikesBean> getList() {
        return list;
    }

    /**
     * A style: id names it in requests, title is its tab text.
     */
    public static class QuanbuBean implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
