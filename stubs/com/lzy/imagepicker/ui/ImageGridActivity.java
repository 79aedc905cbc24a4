/*
 * Walks folders for image files into images and tracks picks by path in selectedImages. The grid
 * adapter reads both lists, so each reload and each toggle calls notifyDataSetChanged to redraw
 * the selection marks. onCreate loads once before asking for the permission, and
 * onRequestPermissionsResult loads again only when the permission is granted.
 */
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.bean.ImageItem;
import com.selvarel.aaa.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for ImagePicker's {@code com.lzy.imagepicker.ui.ImageGridActivity} (not served): a grid
 * of the images on the device (image files under the shared Pictures and DCIM folders, newest
 * first). Tapping an image selects it or drops it again (up to 9); the complete button
 * ({@code ip_confirm}) returns the selected images, in the order picked, with result code 1004 and
 * the extra {@code "extra_result_items"} (an {@code ArrayList<ImageItem>}), as the real picker
 * does. Back returns without a result. Without the storage permission it asks for it and lists the
 * images once granted.
 */
public class ImageGridActivity extends Activity {

    /** Result code of a completed pick (ImagePicker.RESULT_CODE_ITEMS). */
    private static final int RESULT_CODE_ITEMS = 1004;
    /** Extra holding the picked images (ImagePicker.EXTRA_RESULT_ITEMS). */
    private static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /**
     * The limit is fixed at 9 in this stub, while ImagePicker lets the app set it through
     * setSelectLimit.
     */
    private static final int SELECT_LIMIT = 9;
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private final List<File> images = new ArrayList<>();
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private ImageGridAdapter adapter;
    private Button confirmButton;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_grid);
        confirmButton = (Button) findViewById(R.id.ip_confirm);
        emptyView = (TextView) findViewById(R.id.ip_empty);
        GridView gridView = (GridView) findViewById(R.id.ip_grid);
        adapter = new ImageGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> toggleSelection(position));
        findViewById(R.id.ip_back).setOnClickListener(v -> finish());
        confirmButton.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT_ITEMS, selectedImages);
            setResult(RESULT_CODE_ITEMS, data);
            finish();
        });

        loadImages();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    private void loadImages() {
        images.clear();
        // This stub scans files under only these two folders, while ImagePicker queries MediaStore
        // for the device's images.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void collectImages(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectImages(file);
            } else if (isImage(file)) {
                images.add(file);
            }
        }
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private void toggleSelection(int position) {
        String path = images.get(position).getAbsolutePath();
        int index = indexOfSelected(path);
        if (index >= 0) {
            selectedImages.remove(index);
        } else if (selectedImages.size() >= SELECT_LIMIT) {
            Toast.makeText(this, getString(R.string.ip_select_limit, SELECT_LIMIT), Toast.LENGTH_SHORT).show();
            return;
        } else {
            ImageItem item = new ImageItem();
            item.path = path;
            selectedImages.add(item);
        }
        confirmButton.setEnabled(!selectedImages.isEmpty());
        confirmButton.setText(selectedImages.isEmpty() ? getString(R.string.ip_complete)
                : getString(R.string.ip_select_complete, selectedImages.size(), SELECT_LIMIT));
        adapter.notifyDataSetChanged();
    }

    private int indexOfSelected(String path) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Decodes a small copy of the image for its grid cell.
     */
    private static Bitmap decodeThumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size
                && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public File getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.imagepicker_grid_item, parent, false);
            File file = getItem(position);
            ImageView image = (ImageView) view.findViewById(R.id.ip_item_image);
            // This stub decodes each thumbnail synchronously in getView, while ImagePicker hands
            // image display to the ImageLoader the app configures.
            image.setImageBitmap(decodeThumbnail(file.getAbsolutePath(), 200));
            TextView name = (TextView) view.findViewById(R.id.ip_item_name);
            boolean selected = indexOfSelected(file.getAbsolutePath()) >= 0;
            name.setText(selected ? "✔ " + file.getName() : file.getName());
            view.setAlpha(selected ? 0.6f : 1f);
            return view;
        }
    }
}
