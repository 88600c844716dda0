package com.miririo.smallprogramapplication.storeManagement.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetPopImgRightOneAdapter;

/**
 * 选择弹窗广告：右侧组里的一张图片
 */
public class PopImgItem extends DetailAds implements MultiItemEntity {

    @Override
    public int getItemType() {
        return SetPopImgRightOneAdapter.TYPE_LEVEL_1;
    }
}
