package com.storage.api.upload.callback;

/**
 * Stand-in for the upload SDK's {@code ResultCallback} (no library identified; used by the
 * uploader in {@code com.f.a.upload}): the outcome of an upload, with the HTTP status and the
 * server's answer.
 */
public interface ResultCallback {

    void result(boolean success, int statusCode, String info);
}
