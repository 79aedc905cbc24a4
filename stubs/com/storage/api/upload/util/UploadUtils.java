package com.storage.api.upload.util;

import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Stand-in for the upload SDK's {@code UploadUtils} (no library identified; used by the uploader
 * in {@code com.f.a.upload}): encodes and signs the upload parameters and counts chunks.
 */
public class UploadUtils {

    /**
     * The parameters as a JSON object, Base64-encoded without line breaks.
     */
    public static String encodeParams(HashMap<String, Object> params) {
        String json = new JSONObject(params).toString();
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The lower-case hex MD5 of every name followed by its value, names in sorted order, and then
     * {@code key}.
     */
    public static String signParams(HashMap<String, Object> params, String key) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> param : new TreeMap<>(params).entrySet()) {
            content.append(param.getKey()).append(param.getValue());
        }
        content.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * How many chunks of {@code chunkSize} bytes the file makes, the last one possibly shorter.
     */
    public static int countChunks(File file, int chunkSize) {
        return (int) ((file.length() + chunkSize - 1) / chunkSize);
    }
}
