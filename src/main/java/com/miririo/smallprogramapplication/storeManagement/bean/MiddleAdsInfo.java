/*
 * Serializable holder for one image URL, which stays null until setImgUrl is called.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

/**
 * 店铺首页中间广告图
 */
public class MiddleAdsInfo implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
