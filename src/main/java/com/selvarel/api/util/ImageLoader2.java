/*
 * Wraps Glide loads into an ImageView or into a bitmap holder, using the color_999999 resource as
 * the placeholder or error image.
 */
package com.selvarel.api.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageLoader2 {
    public static void loadImage(Context current, ImageView imageView, String url) {
        // Any url containing ".gif" anywhere, such as "a.gif?w=100", is decoded as an animated
        // GIF. A null url throws here.
        if (url.contains(".gif")) {
            com.bumptech.glide.Glide.with(current).load(url).asGif().placeholder(com.selvarel.aaa.R.color.color_999999).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(current).load(url).placeholder(com.selvarel.aaa.R.color.color_999999).into(imageView);
        }
    }

    public static Bitmap[] loadBitmap(Context context, String url) {
        // The array is returned at once. Its element stays null until Glide hands the bitmap to
        // onResourceReady, and it stays null if the load fails.
        final Bitmap[] bitmaps = {null};
        com.bumptech.glide.Glide.with(context).load(url).asBitmap().error(com.selvarel.aaa.R.color.color_999999)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                bitmaps[0] = resource;
            }
        });
        return bitmaps;
    }
}
