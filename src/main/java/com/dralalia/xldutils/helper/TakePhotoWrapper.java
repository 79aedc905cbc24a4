/*
 * Static helpers that set up a TakePhoto instance and show a bottom dialog offering camera
 * capture, gallery pick or cancel. showPickDialog applies configureOptions, prepares a fresh cache
 * file as the capture target, and sends the camera choice through PermissionRequest.requestCamera.
 * enableCompress and createCropOptions are not called here and are left for callers to apply.
 */
package com.dralalia.xldutils.helper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;
import com.dralalia.xldutils.ResourceIds;

import java.io.File;
import java.util.UUID;

public class TakePhotoWrapper {

    public static TakePhoto enableCompress(TakePhoto takePhoto) {
        // Caps compressed output at 500 * 1024 = 512000 bytes.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(500 * 1024)
                .create();
        // Asks TakePhoto not to keep the uncompressed original next to the compressed file; the
        // false passed on the next line turns off its compress progress dialog.
        config.enableReserveRaw(false);
        takePhoto.onEnableCompress(config, false);
        return takePhoto;
    }

    public static CropOptions createCropOptions() {
        CropOptions.Builder builer = new CropOptions.Builder();
        // A 1:1 aspect gives a square crop. setWithOwnCrop(false) uses a crop tool outside
        // TakePhoto instead of its built-in one.
        builer.setAspectX(1).setAspectY(1);
        builer.setWithOwnCrop(false);
        return builer.create();
    }

    public static void configureOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Picks with the system gallery instead of TakePhoto's own picker; setCorrectImage(true)
        // asks it to correct image rotation.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    public static void showPickDialog(final Activity activity, final TakePhoto takePhoto) {

        configureOptions(takePhoto);

        // create() is used instead of show() so the window can be adjusted first: it is pinned to
        // the bottom, and the fully transparent background lets the inflated layout supply the
        // look.
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(activity).create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(0x0000000));
        window.setAttributes(params);
        View view = View.inflate(activity, ResourceIds.LayoutIds.select_photo, null);
        TextView take = (TextView) view.findViewById(ResourceIds.ViewIds.take);
        TextView pick = (TextView) view.findViewById(ResourceIds.ViewIds.pick);
        TextView cancle = (TextView) view.findViewById(ResourceIds.ViewIds.cancle);

        // A new UUID name per dialog keeps captures from overwriting each other. The imgs folder
        // is created even if the user later picks from the gallery or cancels.
        File file = new File(activity.getCacheDir(), "/imgs/" + UUID.randomUUID() + ".png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open if the camera permission is not granted, because dismiss
                // runs only inside onGranted.
                new PermissionRequest(activity).requestCamera(new PermissionRequest.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        takePhoto.onPickFromCapture(imageUri);
                        dialog.dismiss();
                    }
                });
            }
        });
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery path requests no permission here and closes the dialog right after
                // starting the pick.
                takePhoto.onPickFromGallery();
                dialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }
}
