/*
 * Bundles a Canvas, a Bitmap and two floats, start and needDrawAngle, so a set of drawing inputs
 * can be passed around as one object.
 */
package com.miririo.smallprogramapplication.me.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.Serializable;

public class OverDraw implements Serializable {
    private Canvas canvas;
    private float start;
    /**
     * Float fields default to 0 when never set, so an unset needDrawAngle reads as zero.
     */
    private float needDrawAngle;
    private Bitmap bitmap;

    public Canvas getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public float getStart() {
        return start;
    }

    public void setStart(float start) {
        this.start = start;
    }

    public float getNeedDrawAngle() {
        return needDrawAngle;
    }

    public void setNeedDrawAngle(float needDrawAngle) {
        this.needDrawAngle = needDrawAngle;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
