/*
 * A banner image loader like GlideImageLoader, but it forces a static bitmap, skips Glide's memory
 * cache and shapes the corners with CornerTransform.
 */
package com.miririo.smallprogramapplication.commom;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;

public class GlideImageLoader2 extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {

        // The corner radius is 6 converted by DataUtil.dip2px, and all four setExceptCorner flags
        // are passed as false.
        CornerTransform transformation = new CornerTransform(context, DataUtil.dip2px(context, 6));
        transformation.setExceptCorner(false, false, false, false);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With skipMemoryCache(true), each display decodes again instead of reusing a bitmap held
        // in memory.
        Glide.with(context.getApplicationContext())
                .load(o)
                .asBitmap()
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_default_500x300)
                .error(R.drawable.ic_default_500x300)
                .transform(transformation)
                .into(imageView);
    }
}
