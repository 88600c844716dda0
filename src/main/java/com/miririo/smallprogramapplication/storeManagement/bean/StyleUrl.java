/*
 * Serializable record of one image that a StyleInfo lists: an id, its URL and a setFlag string.
 * All three are plain strings held as given, with no checks or defaults.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class StyleUrl implements Serializable {
    private String imageId;
    private String imageUrl;
    private String setFlag;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSetFlag() {
        return setFlag;
    }

    public void setSetFlag(String setFlag) {
        this.setFlag = setFlag;
    }
}
