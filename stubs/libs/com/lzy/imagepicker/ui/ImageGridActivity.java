/*
 * Replaces com.lzy.imagepicker.ui.ImageGridActivity of ImagePicker (not served here): a grid of the
 * pictures in the device's media store (newest first, a camera cell first when ImagePicker shows the
 * camera; the extra "TAKE" opens the camera at once). The picked picture, cropped to the focus
 * frame's shape and scaled to the output size when ImagePicker crops, is returned with the result
 * code ImagePicker.RESULT_CODE_ITEMS and the extra ImagePicker.EXTRA_RESULT_ITEMS (ArrayList of ImageItem).
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {

    private static final int REQUEST_CAMERA = 1001;

    private final ImagePicker imagePicker = ImagePicker.getInstance();
    private final List<String> paths = new ArrayList<>();
    private boolean takeAtOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeAtOnce = getIntent().getBooleanExtra("TAKE", false);
        loadPaths();
        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        final boolean camera = imagePicker.isShowCamera();
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size() + (camera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return camera && position == 0 ? null : paths.get(position - (camera ? 1 : 0));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String path = (String) getItem(position);
                if (path == null) {
                    TextView cameraCell = new TextView(ImageGridActivity.this);
                    cameraCell.setText("拍摄照片");
                    cameraCell.setGravity(Gravity.CENTER);
                    cameraCell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                    return cameraCell;
                }
                ImageView imageView = new ImageView(ImageGridActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                if (imagePicker.getImageLoader() != null) {
                    imagePicker.getImageLoader().displayImage(ImageGridActivity.this, path, imageView, cellSize, cellSize);
                }
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) parent.getItemAtPosition(position);
                if (path == null) {
                    takePicture();
                } else {
                    pick(path);
                }
            }
        });
        setContentView(grid);
        if (takeAtOnce && savedInstanceState == null) {
            takePicture();
        }
    }

    private void loadPaths() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void takePicture() {
        // The camera app gets no EXTRA_OUTPUT, so Android has it return only a small thumbnail in
        // the "data" extra, which onActivityResult saves; the library's picker instead has the
        // camera write a full-size picture file.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo != null) {
            pick(save(photo, "camera"));
        } else if (takeAtOnce) {
            finish();
        }
    }

    /** Hands the picture back, first cropped when the picker crops. */
    private void pick(String path) {
        // The stub crops by itself, keeping the centred part in the focus frame's shape, while the
        // library opens a crop screen where the user moves the frame before the result is
        // returned.
        if (imagePicker.isCrop()) {
            Bitmap picture = BitmapFactory.decodeFile(path);
            if (picture != null) {
                path = save(crop(picture), "crop");
            }
        }
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /** The largest centred part of the focus frame's shape, scaled to the output size. */
    private Bitmap crop(Bitmap picture) {
        float frameRatio = (float) imagePicker.getFocusWidth() / imagePicker.getFocusHeight();
        int width = picture.getWidth();
        int height = picture.getHeight();
        if ((float) width / height > frameRatio) {
            width = Math.round(height * frameRatio);
        } else {
            height = Math.round(width / frameRatio);
        }
        Bitmap part = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        return Bitmap.createScaledBitmap(part, imagePicker.getOutPutX(), imagePicker.getOutPutY(), true);
    }

    private String save(Bitmap bitmap, String prefix) {
        File file = new File(getCacheDir(), prefix + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save the picture " + file, e);
        }
        return file.getAbsolutePath();
    }
}
