package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng Share's {@code UMImage}: an image to share, here a drawable resource.
 */
public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
