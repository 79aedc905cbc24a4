package com.selvarel.aaa.ui.models;

import java.io.Serializable;

/**
 * Describe：首页搭配
 */
public class CollocationInfo implements Serializable {
    private String id;
    /**
     * Labels, separated by commas.
     */
    private String title;
    private String cname;
    private String content;
    private String listImg;
    //浏览量
    private int browse;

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

    public int getBrowse() {
        return browse;
    }
}
