/*
 * Adds nothing to TopGroupItem; its constructor forwards all three values unchanged.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

/**
 * 选择中间广告图：右侧一组图片的标题，同顶部广告图的组
 */
public class BottomGroupItem extends TopGroupItem {

    public BottomGroupItem(String groupId, String groupName, String groupNum) {
        super(groupId, groupName, groupNum);
    }
}
