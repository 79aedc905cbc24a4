package com.selvarel.aaa.ui.models;

import java.io.Serializable;

/**
 * Describe：扫码绑定的衣物
 */
public class BindClothesInfo implements Serializable {
    //0 绑定成功
    private int bd;
    private String name;
    private String img;
    //衣服编号
    private String encoding;
    private String colors;
    private String sizes;

    public int getBd() {
        return bd;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getColors() {
        return colors;
    }

    public String getSizes() {
        return sizes;
    }
}
