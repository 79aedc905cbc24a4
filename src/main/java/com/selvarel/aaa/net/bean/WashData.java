/*
 * Describes a named group, given by name and name_one, that holds a wardrobe list of WardrobeBean
 * items. Each item carries id, clothesCoding, img, vluae, goodName and isClean, all private behind
 * getters and setters. Each item also has a selected flag that its own note marks as added on the
 * client side; it starts false and records whether the item is chosen. The group's fields follow
 * the same private-with-accessors pattern.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

public class WashData implements Serializable {

    private String name;
    private String name_one;
    private List<WardrobeBean> wardrobe;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_one() {
        return name_one;
    }

    public void setName_one(String name_one) {
        this.name_one = name_one;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<WardrobeBean> getWardrobe() {
        return wardrobe;
    }

    public void setWardrobe(List<WardrobeBean> wardrobe) {
        this.wardrobe = wardrobe;
    }

    /**
     * This is a different class from ServiceBean.LaundryBean.WardrobeBean despite the same simple
     * name. Its fields are private with accessors instead of public, so code written against one
     * will not compile against the other's members.
     */
    public static class WardrobeBean implements Serializable {

        private String id;
        private String clothesCoding;
        private String img;
        private String vluae;
        private String goodName;
        private String isClean;

        //自己添加数据
        /**
         * 记录是否选中
         */
        private boolean selected;

        public String getIsClean() {
            return isClean;
        }

        public void setIsClean(String isClean) {
            this.isClean = isClean;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClothesCoding() {
            return clothesCoding;
        }

        public void setClothesCoding(String clothesCoding) {
            this.clothesCoding = clothesCoding;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVluae() {
            return vluae;
        }

        public void setVluae(String vluae) {
            this.vluae = vluae;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }
    }
}
