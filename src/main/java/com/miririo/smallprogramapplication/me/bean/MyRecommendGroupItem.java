/*
 * Level-0 row of the expandable team list. AbstractExpandableItem holds its MyRecommendImgItem
 * children, and getItemType returns TYPE_LEVEL_0 so NewMyInvitePersonAdapter picks the group
 * layout. Every field is set once in the constructor, and there are no setters.
 */
package com.miririo.smallprogramapplication.me.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.me.adapter.NewMyInvitePersonAdapter;

/**
 * 团队：直接推荐的好友一行，展开后是其推荐的好友
 */
public class MyRecommendGroupItem extends AbstractExpandableItem<MyRecommendImgItem> implements MultiItemEntity {
    private String userId;
    private String userName;
    private String userImg;
    private String createTime;
    private String recommendedReward;
    private String mobile;
    private String shopType;
    private String remmendNum;

    /**
     * Takes eight String parameters in field order. Swapped arguments still compile, so call sites
     * must keep this order.
     */
    public MyRecommendGroupItem(String userId, String userName, String userImg, String createTime, String recommendedReward,
                                String mobile, String shopType, String remmendNum) {
        this.userId = userId;
        this.userName = userName;
        this.userImg = userImg;
        this.createTime = createTime;
        this.recommendedReward = recommendedReward;
        this.mobile = mobile;
        this.shopType = shopType;
        this.remmendNum = remmendNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getShopType() {
        return shopType;
    }

    public String getRemmendNum() {
        return remmendNum;
    }

    /**
     * The multi-type adapter switches on this constant, and child rows report TYPE_LEVEL_1
     * instead.
     */
    @Override
    public int getItemType() {
        return NewMyInvitePersonAdapter.TYPE_LEVEL_0;
    }
}
