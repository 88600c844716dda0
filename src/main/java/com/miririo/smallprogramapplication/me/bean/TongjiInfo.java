/*
 * Serializable record with a tongjiId and tongjiName, two number strings, tongjiNumber and
 * realNumber, and a Bitmap in imgType, all exposed by plain accessors.
 */
package com.miririo.smallprogramapplication.me.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class TongjiInfo implements Serializable {
    private String tongjiId;

    private String tongjiName;
    /**
     * tongjiNumber and realNumber are separate fields, and neither is derived from the other here,
     * so each must be set on its own.
     */
    private String tongjiNumber;
    private String realNumber;
    /**
     * Holds the Bitmap object itself rather than a resource id or path.
     */
    private Bitmap imgType;

    public String getTongjiId() {
        return tongjiId;
    }

    public void setTongjiId(String tongjiId) {
        this.tongjiId = tongjiId;
    }

    public String getTongjiName() {
        return tongjiName;
    }

    public void setTongjiName(String tongjiName) {
        this.tongjiName = tongjiName;
    }

    public String getTongjiNumber() {
        return tongjiNumber;
    }

    public void setTongjiNumber(String tongjiNumber) {
        this.tongjiNumber = tongjiNumber;
    }

    public Bitmap getImgType() {
        return imgType;
    }

    public void setImgType(Bitmap imgType) {
        this.imgType = imgType;
    }

    public String getRealNumber() {
        return realNumber;
    }

    public void setRealNumber(String realNumber) {
        this.realNumber = realNumber;
    }
}
