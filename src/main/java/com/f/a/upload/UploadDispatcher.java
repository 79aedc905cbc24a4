/*
 * Chooses an app key from a decoded table by content type, then sends the file to
 * SmallFileUploader when it is under 100 KiB and to ChunkedUploader otherwise.
 */
package com.f.a.upload;

import cn.jpush.im.android.api.enums.ContentType;

import com.storage.api.upload.callback.ProgressListener;
import com.storage.api.upload.callback.ResultCallback;

import java.io.File;

public class UploadDispatcher {
    /**
     * Read by ChunkedUploader's constructor and applied to its shared client.
     */
    public static final int CONNECT_TIMEOUT_MS = 10 * 1000; // 10s
    public static final int READ_TIMEOUT_MS = 30 * 1000; // 30s
    private static final String[] strings;
    /**
     * 102400 bytes: a file of 102399 bytes takes the small path, and one of 102400 bytes is
     * chunked.
     */
    private static final long SMALL_FILE_THRESHOLD = 100 * 1024; // 100k

    static {
        strings = new String[]{
                decode(""),
                decode(""),
                decode(""),
        };
    }

    /**
     * 解码字符串
     */
    private static String decode(String s) {
        // Uses the same scheme as ChunkedUploader.decode but with masks 94, 85, 57, 109 and 77.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 94;
                    break;
                case 1:
                    mask = 85;
                    break;
                case 2:
                    mask = 57;
                    break;
                case 3:
                    mask = 109;
                    break;
                default:
                    mask = 77;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Both uploaders get the same key, token and callbacks; the small uploader takes the path
     * while the chunked one takes the File.
     */
    public void dispatch(String key, String token, ContentType type, String filepath,
                         ProgressListener progressListener, ResultCallback resultCallback) throws Exception {
        File file = new File(filepath);
        String appKey;

        // image uses strings[1], voice uses strings[2], and every other type uses strings[0].
        switch (type) {
            case image:
                appKey = strings[1];
                break;
            case voice:
                appKey = strings[2];
                break;
            default:
                appKey = strings[0];
        }

        // File.length returns 0 for a missing file, so a bad path takes the small path.
        if (file.length() < SMALL_FILE_THRESHOLD) {
            SmallFileUploader uploader = new SmallFileUploader();
            uploader.upload(key, token, appKey, filepath, progressListener, resultCallback);
        } else {
            ChunkedUploader uploader = new ChunkedUploader(appKey);
            uploader.upload(key, token, file, progressListener, resultCallback);
        }
    }
}
