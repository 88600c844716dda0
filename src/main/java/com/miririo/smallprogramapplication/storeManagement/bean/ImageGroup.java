/*
 * Serializable named group of ImageAds with a text count.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;
import java.util.List;

public class ImageGroup implements Serializable {
    private String groupName;
    private String groupNum;
    /**
     * Has no default, unlike the list in ActivityGroup, so getImageAdsList returns null until set.
     * groupNum is not derived from its size.
     */
    private List<ImageAds> imageAdsList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public List<ImageAds> getImageAdsList() {
        return imageAdsList;
    }

    public void setImageAdsList(List<ImageAds> imageAdsList) {
        this.imageAdsList = imageAdsList;
    }
}
