package com.selvarel.api.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageLoader2 {
    public static void loadImage(Context current, ImageView imageView, String url) {
        if (url.contains(".gif")) {
            com.bumptech.glide.l.c(current).a(url).p().j(com.selvarel.aaa.R.color.color_999999).a(imageView);
        } else {
            com.bumptech.glide.l.c(current).a(url).j(com.selvarel.aaa.R.color.color_999999).a(imageView);
        }
    }

    public static Bitmap[] loadBitmap(Context context, String url) {
        final Bitmap[] bitmaps = {null};
        com.bumptech.glide.l.c(context).a(url).j().d(com.selvarel.aaa.R.color.color_999999)
                .b(new com.bumptech.glide.request.b.j<Bitmap>() {
            @Override
            public void a(Bitmap resource, com.bumptech.glide.request.a.c_2<? super Bitmap> transition) {
                bitmaps[0] = resource;
            }
        });
        return bitmaps;
    }
}
