package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for ImagePicker's {@code com.lzy.imagepicker.bean.ImageItem} (not served): one picked
 * image, by its file path.
 */
public class ImageItem implements Serializable {

    /** Absolute path of the image file. */
    public String path;
}
