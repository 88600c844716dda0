/*
 * Serializable holder for one carousel image URL, stored and returned as given without checks.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

/**
 * 店铺首页顶部轮播图
 */
public class TopAdsInfo implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
