/*
 * Group header row of the top-image picker. It is an expandable entry whose children are
 * TopImgItem rows. It reports TYPE_LEVEL_0 so that SetTopImgRightOneAdapter can tell headers from
 * picture rows, which report TYPE_LEVEL_1.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopImgRightOneAdapter;

/**
 * 选择顶部广告图：右侧一组图片的标题，展开后是其中的图片
 */
public class TopGroupItem extends AbstractExpandableItem<TopImgItem> implements MultiItemEntity {
    private String groupId;
    private String groupName;
    private String groupNum;

    /**
     * All three values are stored as given and never checked, so a null name or count reaches the
     * adapter unchanged.
     */
    public TopGroupItem(String groupId, String groupName, String groupNum) {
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
        return SetTopImgRightOneAdapter.TYPE_LEVEL_0;
    }
}
