package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

/**
 * Stand-in for TakePhoto 4.x's {@code com.jph.takephoto.app.TakePhoto} (not served): takes a photo
 * with the camera or picks one from the gallery, compressing it as configured. Only the calls of
 * TakePhotoWrapper are here; the app has no implementation (nothing calls TakePhotoWrapper).
 */
public interface TakePhoto {

    /**
     * Photos are compressed with this config; showCompressDialog shows progress while compressing.
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    /**
     * Takes a photo with the camera into the file at outPutUri.
     */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();
}
