package com.selvarel.aaa.ui.models;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：美妆/潮流/新款 全部分类
 */
public class BeautyAllInfo implements Serializable {
    private String name;
    private List<ClassifyTwoBean> classifyTwo;

    public String getName() {
        return name;
    }

    public List<ClassifyTwoBean> getClassifyTwo() {
        return classifyTwo;
    }

    /**
     * This is a separate class from ClassifyBean.ClassifyTwoBean despite the shared name. The id
     * is an int because the item adapter reports it in the position slot of its listener.
     */
    public static class ClassifyTwoBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
