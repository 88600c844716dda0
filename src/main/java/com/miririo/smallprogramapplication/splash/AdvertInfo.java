/*
 * Holds the picture string of one advert, with only a getter and setter.
 */
package com.miririo.smallprogramapplication.splash;

import java.io.Serializable;

/**
 * 启动页广告
 */
public class AdvertInfo implements Serializable {
    private String picture;//广告图片

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
