package com.storage.api.upload.callback;

/**
 * Stand-in for the upload SDK's {@code ProgressListener} (no library identified; used by the
 * uploader in {@code com.f.a.upload}): told how many bytes of the whole upload are written.
 */
public interface ProgressListener {

    void transferred(long transferredBytes, long totalBytes);
}
