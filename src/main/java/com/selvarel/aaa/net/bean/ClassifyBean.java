/*
 * Holds one first-level category, with its two name fields and its second-level categories, each
 * of which is an id, a name and an image to show.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：一级分类及其二级分类
 */
public class ClassifyBean implements Serializable {
    private String name;
    private String name_one;
    /**
     * The elements must be Serializable, because serializing the category also writes this list.
     */
    private List<ClassifyTwoBean> classifyTwo;

    public String getName() {
        return name;
    }

    public String getName_one() {
        return name_one;
    }

    public List<ClassifyTwoBean> getClassifyTwo() {
        return classifyTwo;
    }

    /**
     * This is a separate class from BeautyAllInfo.ClassifyTwoBean despite the shared name.
     */
    public static class ClassifyTwoBean implements Serializable {
        private String id;
        private String name;
        private String showImage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShowImage() {
            return showImage;
        }
    }
}
