package com.storage.api.upload.entity;

import com.storage.api.upload.callback.ProgressListener;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * Stand-in for the upload SDK's {@code ProgressEntity} (no library identified; used by the
 * uploader in {@code com.f.a.upload}): sends the wrapped entity and tells the listener, after each
 * write, how far the whole upload is, the entity starting at {@code offset} of {@code totalSize}.
 */
public class ProgressEntity extends HttpEntityWrapper {
    private final ProgressListener listener;
    private final long offset;
    private final long totalSize;

    public ProgressEntity(HttpEntity entity, ProgressListener listener, long offset, long totalSize) {
        super(entity);
        this.listener = listener;
        this.offset = offset;
        this.totalSize = totalSize;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        super.writeTo(new FilterOutputStream(out) {
            private long written;

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
                written += len;
                listener.transferred(Math.min(offset + written, totalSize), totalSize);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                written++;
                listener.transferred(Math.min(offset + written, totalSize), totalSize);
            }
        });
    }
}
