/*
 * Serializable holder for one named group and the DetailAds it contains.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 素材库的一组图片
 */
public class ActivityGroup implements Serializable {
    private String groupId;
    private String groupName;
    /**
     * A count kept as received text. It is not recomputed from detailAdsList, so the two can
     * differ.
     */
    private String groupNum;
    /**
     * Starts as an empty list, so getDetailAdsList returns non-null unless a caller sets null.
     */
    private List<DetailAds> detailAdsList = new ArrayList<>();

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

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

    public List<DetailAds> getDetailAdsList() {
        return detailAdsList;
    }

    public void setDetailAdsList(List<DetailAds> detailAdsList) {
        this.detailAdsList = detailAdsList;
    }
}
