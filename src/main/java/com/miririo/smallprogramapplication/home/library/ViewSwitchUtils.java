/*
 * Cross-fades an ImageView from the picture it shows now to a new bitmap over 1000 ms. If the view
 * already holds a TransitionDrawable, that drawable is reused. Otherwise the current bitmap, or a
 * grey fill, becomes the starting layer.
 */
package com.miririo.smallprogramapplication.home.library;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class ViewSwitchUtils {
    public static void startSwitchBackgroundAnim(ImageView iv, Bitmap bitmap) {
        Drawable bac = iv.getDrawable();
        Drawable fd = null;
        TransitionDrawable td =null;
        if (bac instanceof TransitionDrawable) {
            td = (TransitionDrawable) bac;
            // The layer that was last faded in becomes the new start layer, so repeated calls fade
            // on from the picture now on screen.
            fd = td.findDrawableByLayerId(td.getId(1));
        }else if (bac instanceof BitmapDrawable){
            fd =bac;
        }else {
            fd = new ColorDrawable(0xffc2c2c2);
        }

        if (td == null){
            td = new TransitionDrawable(new Drawable[]{fd,
                    new BitmapDrawable(bitmap)});
            // Ids are set on both layers so that a later call can find and replace them by id.
            td.setId(0, 0);
            td.setId(1, 1);

            td.setCrossFadeEnabled(true);
            iv.setImageDrawable(td);
        }else {
            td.setDrawableByLayerId(td.getId(0), fd);
            td.setDrawableByLayerId(td.getId(1), new BitmapDrawable(bitmap));
        }

        td.startTransition(1000);

    }

}
