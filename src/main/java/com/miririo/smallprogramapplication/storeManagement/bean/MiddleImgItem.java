package com.miririo.smallprogramapplication.storeManagement.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetMiddleImgRightOneAdapter;

/**
 * 选择分类图标：右侧组里的一张图片
 */
public class MiddleImgItem extends DetailAds implements MultiItemEntity {

    @Override
    public int getItemType() {
        return SetMiddleImgRightOneAdapter.TYPE_LEVEL_1;
    }
}
