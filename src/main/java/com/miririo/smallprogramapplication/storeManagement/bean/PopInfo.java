/*
 * Serializable settings record for one pop-up image. It holds an open flag, a link type, the image
 * URL, and the goods, category, brand or group fields the link may use. Every field is a String
 * with no default, so each is null until set.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class PopInfo implements Serializable {
    /**
     * A text flag, so callers compare it with equals, as with the other beans' flags.
     */
    private String openFlag;
    /**
     * Set independently of the target fields below; changing it clears none of them.
     */
    private String linkType;
    private String imgUrl;
    private String goodsId;
    private String goodsName;
    /**
     * Keeps the goods picture next to its id and name, whereas ImageDetailInfo keeps goods
     * pictures in separate DetailImg entries.
     */
    private String goodsImg;
    private String cateId;
    private String cateName;
    private String brandId;
    private String brandName;
    private String groupId;
    /**
     * Text count, so any numeric use requires parsing it first.
     */
    private String detailNum;

    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDetailNum() {
        return detailNum;
    }

    public void setDetailNum(String detailNum) {
        this.detailNum = detailNum;
    }
}
