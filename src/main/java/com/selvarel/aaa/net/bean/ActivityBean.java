/*
 * Carries an activity's id, name and introduceImage plus a list of ImagesBean entries, each
 * pairing an image id with its url.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityBean implements Serializable {
    public String id;
    public String introduceImage;
    public String name;
    public List<ImagesBean> images;

    public static class ImagesBean implements Serializable {
        public String id;
        public String url;
    }
}
