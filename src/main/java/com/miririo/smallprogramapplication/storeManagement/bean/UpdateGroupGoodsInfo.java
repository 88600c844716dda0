/*
 * Serializable body for saving one category icon: an image id, a group name, a groupType code and
 * the id fields that a type may need. Every field is an independent string with plain accessors.
 * Nothing here links goodsIds, cateId or brandId to groupType, and nothing clears the others, so
 * whatever has been set is carried as it stands.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

/**
 * 提交分类图标设置（groupType 1:自选多个商品 2:分类 3:品牌 4:自定义商品分组）
 */
public class UpdateGroupGoodsInfo implements Serializable {
    private String imageId;
    private String groupName;
    private String groupType;
    /**
     * A single string, so several goods ids must already be joined into it before it is set.
     */
    private String goodsIds;
    private String cateId;
    private String brandId;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
