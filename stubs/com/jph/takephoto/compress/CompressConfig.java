package com.jph.takephoto.compress;

/**
 * Stand-in for TakePhoto 4.x's {@code com.jph.takephoto.compress.CompressConfig} (not served): how
 * a picked photo is compressed.
 */
public class CompressConfig {

    /** Largest size of the compressed photo, in bytes. */
    private int maxSize = 100 * 1024;
    /** Whether the uncompressed photo is kept. */
    private boolean enableReserveRaw = true;

    public CompressConfig enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
        return this;
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
