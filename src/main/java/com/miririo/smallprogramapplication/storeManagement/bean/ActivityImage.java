/*
 * Serializable holder for one style entry: a style name, the ActivityGroup entries under it, and a
 * string selection flag.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityImage implements Serializable{
    private String styleName;
    /**
     * Starts as an empty list, so getGroupList returns a non-null list until setGroupList is given
     * null.
     */
    private List<ActivityGroup> groupList = new ArrayList<>();
    /**
     * Defaults to "0"; the setter accepts any string.
     */
    private String isChoose = "0";

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public List<ActivityGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<ActivityGroup> groupList) {
        this.groupList = groupList;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
