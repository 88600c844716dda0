/*
 * One picture row under a TopGroupItem: it takes all its data from DetailAds and adds only the
 * TYPE_LEVEL_1 view type used for child rows.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopImgRightOneAdapter;

/**
 * 选择顶部广告图：右侧组里的一张图片
 */
public class TopImgItem extends DetailAds implements MultiItemEntity {

    @Override
    public int getItemType() {
        return SetTopImgRightOneAdapter.TYPE_LEVEL_1;
    }
}
