/*
 * ImageView that clips its picture to a rounded rectangle. The corner radii are fixed in the
 * constructor. onDraw rebuilds a path from the view's current size, clips the canvas to it, lets
 * ImageView draw, then restores the canvas. Subclasses can pass roundBottom false to keep square
 * bottom corners.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 四个角都是圆角的ImageView
 */
public class AllYuanJiaoImageView extends ImageView {
    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii;

    public AllYuanJiaoImageView(Context context) {
        this(context, null);
    }

    public AllYuanJiaoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, true);
    }

    /** roundBottom 为 false 时只有上边两个角是圆角 */
    protected AllYuanJiaoImageView(Context context, AttributeSet attrs, boolean roundBottom) {
        super(context, attrs);
        // 5 dp in pixels, e.g. density 2.0 gives a 10 px radius.
        float radius = 5 * context.getResources().getDisplayMetrics().density;
        float bottom = roundBottom ? radius : 0;
        // addRoundRect takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the first four values round the top corners.
        radii = new float[]{radius, radius, radius, radius, bottom, bottom, bottom, bottom};
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cleared first because the size can change between draws and addRoundRect would otherwise
        // add a second shape.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // The save/restore pair keeps the clip from applying to anything drawn on this canvas
        // after the image.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
