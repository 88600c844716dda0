/*
 * Shows each banner image through Glide. The banner library passes in any source object Glide can
 * load, and the view is center-cropped with rounded corners. A default picture appears while the
 * image loads and again if the load fails.
 */
package com.miririo.smallprogramapplication.commom;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miririo.smallprogramapplication.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        //Glide 加载图片简单用法
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The application context keeps this load off any Activity lifecycle. The corners get
        // radius 4 with a margin of 0.
        Glide.with(context.getApplicationContext())
                .load(o)
                .placeholder(R.drawable.ic_default_500x300)
                .error(R.drawable.ic_default_500x300)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), 4, 0))
                .dontAnimate()
                .into(imageView);
    }

}
