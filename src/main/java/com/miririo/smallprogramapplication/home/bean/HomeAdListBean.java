/*
 * Serializable data holder for one home-page carousel ad, with its image address and its click
 * target, and plain getters and setters.
 */
package com.miririo.smallprogramapplication.home.bean;

import java.io.Serializable;

/**
 * 首页轮播广告
 */
public class HomeAdListBean implements Serializable {
    private String imgUrl;//图片地址
    private String linkUrl;//点击跳转的网页

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
