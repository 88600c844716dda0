/*
 * Adds nothing to TopGroupItem; the constructor forwards its three values unchanged.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

/**
 * 选择分类图标：右侧一组图片的标题，同顶部广告图的组
 */
public class MiddleGroupItem extends TopGroupItem {

    public MiddleGroupItem(String groupId, String groupName, String groupNum) {
        super(groupId, groupName, groupNum);
    }
}
