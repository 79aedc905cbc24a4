/*
 * Activity shown as a bottom sheet that lets the user take a photo or pick one from the gallery,
 * and returns the result as a local file path. The take button asks for the camera permission
 * through PermissionRequest, then starts the camera with an output URI for a new file kept in
 * captureFile. The pick button starts the gallery picker. onActivityResult finishes with the
 * captured file's path, or copies the picked content into a new cache file and finishes with that
 * path. captureFile is saved in the instance state, so it survives a recreation of the activity
 * while the camera is open.
 */
package com.dralalia.xldutils.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dralalia.xldutils.ResourceIds;
import com.dralalia.xldutils.helper.PermissionRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Bottom sheet activity for choosing a photo from the camera or the gallery. It is started for
 * result with REQUEST_CODE and answers RESULT_CODE with the local file path in the "PATH" extra.
 */
public class SelectPhotoDialog extends AppCompatActivity {

    private static final int REQUEST_CODE = 789;
    private static final int RESULT_CODE = 789;
    private static final String EXTRA_PATH = "PATH";

    /**
     * Request codes for this activity's own camera and gallery launches; they are separate from
     * the code callers use to start this activity.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PICK = 2;
    private static final String KEY_CAPTURE = "captureFile";

    private File captureFile;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SelectPhotoDialog.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture target when the system recreated the activity while the camera ran;
        // without it the camera's result would have no file to report.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAPTURE) != null) {
            captureFile = new File(savedInstanceState.getString(KEY_CAPTURE));
        }
        setContentView(ResourceIds.LayoutIds.select_photo);
        // A window at the bottom with full width and wrapped height makes the activity look like a
        // bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(ResourceIds.ViewIds.take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // takePhoto runs only once the camera permission is granted.
                new PermissionRequest(SelectPhotoDialog.this).requestCamera(new PermissionRequest.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        takePhoto();
                    }
                });
            }
        });
        findViewById(ResourceIds.ViewIds.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images collection returns the chosen image's URI in
                // data.getData().
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
            }
        });
        findViewById(ResourceIds.ViewIds.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The camera writes into cache/imgs (the external cache before Android N); from Android N on
     * the file is shared through the app's FileProvider.
     */
    private void takePhoto() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureFile = newImageFile();
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", captureFile);
        } else {
            // Before N the camera receives a plain file URI, so the file goes in the external
            // cache instead of the private cache.
            File dir = new File(getExternalCacheDir(), "imgs");
            dir.mkdirs();
            // A random UUID name keeps each capture from overwriting an earlier one.
            captureFile = new File(dir, UUID.randomUUID() + ".jpg");
            uri = Uri.fromFile(captureFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    private File newImageFile() {
        // mkdirs does nothing when the folder already exists.
        File dir = new File(getCacheDir(), "imgs");
        dir.mkdirs();
        return new File(dir, UUID.randomUUID() + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker sets no result, and this dialog stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Without a capture target the camera's result is ignored.
        if (requestCode == REQUEST_CAPTURE && captureFile != null) {
            finishWithPath(captureFile.getPath());
        } else if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            // The picked image is copied into the cache, so the caller always gets a plain file.
            File file = newImageFile();
            try {
                copy(data.getData(), file);
                finishWithPath(file.getPath());
            } catch (IOException e) {
                // When the copy fails, no result is set and the dialog stays open.
                e.printStackTrace();
            }
        }
    }

    private void copy(Uri uri, File target) throws IOException {
        // A null stream is turned into an IOException, so the caller's catch handles both
        // failures.
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Both streams are closed even when a read or write throws.
            in.close();
            out.close();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            // Only the path is saved; onCreate turns it back into a File.
            outState.putString(KEY_CAPTURE, captureFile.getPath());
        }
    }

    private void finishWithPath(String path) {
        // The result code is RESULT_CODE (789), not RESULT_OK, so a caller must check for 789.
        setResult(RESULT_CODE, new Intent().putExtra(EXTRA_PATH, path));
        finish();
    }
}
