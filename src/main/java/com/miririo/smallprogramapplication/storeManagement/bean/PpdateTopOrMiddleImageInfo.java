/*
 * Serializable set of string fields that ties an image id to a link type, a category type and the
 * goods, category or brand ids it may point to; its accessors only store and return.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class PpdateTopOrMiddleImageInfo implements Serializable{
    private String imageId;
    /**
     * Nothing here checks linkType against the id fields, so a value can be set alongside any of
     * them.
     */
    private String linkType;
    private String cateType;
    /**
     * goodsIds holds every goods id in one string, and this class neither splits nor checks it.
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

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getCateType() {
        return cateType;
    }

    public void setCateType(String cateType) {
        this.cateType = cateType;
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
