/*
 * Replaces com.youth.banner.loader.ImageLoader of banner 1.x (not served here): loads one picture of
 * a Banner into its ImageView (the app's Glide loaders extend it).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
