/*
 * Connects Glide to the image picker library's loader interface, so that picked local files appear
 * both in the grid and in preview. Both display methods turn the path into a file Uri and build
 * the same request, using one default image for loading and for failure. The width and height
 * hints the picker supplies are not passed on to Glide.
 */
package com.miririo.smallprogramapplication.commom;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miririo.smallprogramapplication.R;

import java.io.File;

/**
 * Glide 图片加载
 */
public class GlideToImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        // A path that points to no readable file ends in the error drawable.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径
                .error(R.drawable.ic_default_image)           //设置错误图片
                .placeholder(R.drawable.ic_default_image)     //设置占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)                              //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径
                .error(R.drawable.ic_default_image)           //设置错误图片
                .placeholder(R.drawable.ic_default_image)     //设置占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * This method is empty, so a clear request from the picker leaves Glide's memory cache as it
     * is.
     */
    @Override
    public void clearMemoryCache() {}
}
