/*
 * Serializable data holder for one goods-detail carousel entry: its media type, the image or video
 * address and the video's cover image, with plain getters and setters and no other logic.
 */
package com.miririo.smallprogramapplication.home.bean;

import java.io.Serializable;

/**
 * 商品详情轮播（图片或视频）
 */
public class GoodsCarouseListBean implements Serializable {
    /** 1：图片，其他：视频 */
    private String sourceType;
    /** 图片或视频地址 */
    private String sourceUrl;
    /** 视频的封面图 */
    private String defaultImg;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }
}
