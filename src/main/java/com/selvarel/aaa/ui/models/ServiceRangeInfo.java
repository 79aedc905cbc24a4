package com.selvarel.aaa.ui.models;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：服务说明
 */
public class ServiceRangeInfo implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
