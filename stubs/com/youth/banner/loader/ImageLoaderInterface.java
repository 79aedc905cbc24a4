package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Stand-in for Banner 1.4.9's {@code com.youth.banner.loader.ImageLoaderInterface} (the library is
 * not served on android.support). The banner asks it for one view per image and has it show the
 * image in that view.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
