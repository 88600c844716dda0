/*
 * Abstract ImageSpan that adds an onClick hook. ImageSpan itself receives no taps, so
 * ClickableMovementMethod looks these spans up under a touch and calls onClick on release.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * A subclass must implement onClick, because the span keeps no listener of its own.
 */
public abstract class ClickableImageSpan extends ImageSpan {

    public static final String TAG = "ClickableImageSpan";

    /**
     * Each constructor only forwards to the matching ImageSpan constructor; verticalAlignment
     * takes ImageSpan's alignment constants, such as ALIGN_BOTTOM or ALIGN_BASELINE.
     */
    public ClickableImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public ClickableImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public ClickableImageSpan(Drawable d) {
        super(d);
    }

    public ClickableImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public ClickableImageSpan(Drawable d, String source) {
        super(d, source);
    }

    public ClickableImageSpan(Drawable d, String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public ClickableImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public ClickableImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public ClickableImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public ClickableImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    /**
     * Adds nothing to ImageSpan's getSource; the override only passes the call through.
     */
    @Override
    public String getSource() {
        return super.getSource();
    }

    /**
     * 图片被点击时回调，类似 ClickableSpan 的 onClick
     * @param widget 显示该图片的控件
     */
    public abstract void onClick(View widget);
}
