package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

/**
 * 店铺首页分类图标
 */
public class GroupInfo implements Serializable {
    private String groupName;
    /**
     * The icon image as text, paired with its group name.
     */
    private String groupImg;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }
}
