package com.miririo.smallprogramapplication.storeManagement.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetMiddleImgRightOneAdapter;

/**
 * 选择分类图标：右侧一组图片的标题，展开后是其中的图片
 */
public class MiddleGroupItem extends AbstractExpandableItem<MiddleImgItem> implements MultiItemEntity {
    private String groupId;
    private String groupName;
    private String groupNum;

    public MiddleGroupItem(String groupId, String groupName, String groupNum) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupNum = groupNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNum() {
        return groupNum;
    }

    @Override
    public int getItemType() {
        return SetMiddleImgRightOneAdapter.TYPE_LEVEL_0;
    }
}
