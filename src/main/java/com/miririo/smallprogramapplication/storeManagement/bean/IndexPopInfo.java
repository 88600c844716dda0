/*
 * Serializable wrapper for one image URL, embedded in BrandInfo and ShopGoodsCateInfo.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class IndexPopInfo implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
