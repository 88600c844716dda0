package com.miririo.smallprogramapplication.storeManagement.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetBottomImgRightOneAdapter;

/**
 * 选择中间广告图：右侧组里的一张图片
 */
public class BottomImgItem extends DetailAds implements MultiItemEntity {

    @Override
    public int getItemType() {
        return SetBottomImgRightOneAdapter.TYPE_LEVEL_1;
    }
}
