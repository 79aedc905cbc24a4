package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto 4.x's {@code com.jph.takephoto.model.TakePhotoOptions} (not served):
 * where photos are picked from and whether their rotation is corrected.
 */
public class TakePhotoOptions {

    /** Whether TakePhoto's own gallery is used instead of the system's. */
    private boolean withOwnGallery;
    /** Whether a photo's rotation is corrected. */
    private boolean correctImage;

    public static class Builder {

        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
