/*
 * Holds the imageUrl string of one image, with only a getter and setter.
 */
package com.miririo.smallprogramapplication.middle.bean;

import java.io.Serializable;

/**
 * 每日爆款生成的带二维码的商品图片
 */
public class ErWeiMaList implements Serializable {
    private String imageUrl;//图片地址

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
