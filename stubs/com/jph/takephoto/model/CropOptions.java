package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto 4.x's {@code com.jph.takephoto.model.CropOptions} (not served): how a
 * picked photo is cropped.
 */
public class CropOptions {

    private int aspectX;
    private int aspectY;
    /** Whether TakePhoto's own crop screen is used instead of the system's. */
    private boolean withOwnCrop;

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
