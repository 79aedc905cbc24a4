/*
 * Compresses a list of image paths in one xUtils background task. Each finished index and then the
 * whole result list go to CompressCallback through posts to the main thread. compressOne decodes
 * bounds first to choose a power-of-two sample size, then decodes the smaller bitmap and writes it
 * as JPEG under the cache folder. The results keep input order and hold either the new file path
 * or the original path when decoding or writing fails.
 */
package com.selvarel.api.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shrinks images before upload: each is scaled down to at most MAX_SIDE pixels on its longer side
 * and saved as JPEG into the cache folder "compress". Runs in the background; the callback is
 * called on the main thread. An image that cannot be decoded is passed on unchanged.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    private final ArrayList<String> paths;
    private final CompressCallback callback;

    public ImageCompressor(Context context, ArrayList<String> paths, CompressCallback callback) {
        // Only the application context is kept, so a background run holds no reference to an
        // activity.
        this.context = context.getApplicationContext();
        this.paths = paths;
        this.callback = callback;
    }

    public void compress() {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> results = new ArrayList<>();
                // results is filled only on this background thread and handed to the main thread
                // once, after the loop ends.
                for (int i = 0; i < paths.size(); i++) {
                    results.add(compressOne(paths.get(i), i));
                    // A final copy of i is needed because the anonymous Runnable cannot read the
                    // changing loop variable.
                    final int position = i;
                    x.task().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onItemCompressed(position);
                        }
                    });
                }
                // This is posted after every per-item post on the same main-thread queue, so
                // onAllCompressed runs last.
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAllCompressed(results);
                    }
                });
            }
        });
    }

    private String compressOne(String path, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. For a 5000x3000 image: 5000/1, 5000/2 and
        // 5000/4=1250, so the sample is 4 and the result is about 1250x750. An unreadable file
        // leaves the size at -1, and the loop keeps 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap means the file could not be decoded, so the caller gets the input path
        // unchanged.
        if (bitmap == null) {
            return path;
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        // The time plus the list index keeps file names distinct within one run.
        File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            // The bitmap is recycled after compress has written it, on both the success and the
            // failure path.
            bitmap.recycle();
        }
    }

    /**
     * 压缩回调
     */
    public interface CompressCallback {
        void onItemCompressed(int position);

        void onAllCompressed(ArrayList<String> images);
    }
}
