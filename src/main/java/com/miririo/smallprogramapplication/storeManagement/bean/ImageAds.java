/*
 * Serializable record for one advert image. It holds the image URL, a type and set flag, and the
 * goods, category and brand ids it can point at. It also holds group and source values, plus the
 * selection flag that ChooseHuodongAdvertAdapter reads.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class ImageAds implements Serializable {
    /**
     * Independent of the separate id field below; neither setter changes the other.
     */
    private String imageId;
    /**
     * Loaded into iv_img by ChooseHuodongAdvertAdapter.
     */
    private String imageUrl;
    private String type;
    private String setFlag;
    private String name;
    private String goodsId;
    private String goodsImg;
    private String cateId;
    private String brandId;
    /**
     * brandNum and groupNum are text, so any numeric use needs parsing.
     */
    private String brandNum;
    private String groupNum;
    /**
     * from and fromName appear as a pair here, as they also do in ShopGoodsCateInfo.
     */
    private String from;
    private String fromName;
    private String id;
    /**
     * Starts at "0", which hides the tick in ChooseHuodongAdvertAdapter. Any other value,
     * including null after setIsChoose(null), shows it.
     */
    private String isChoose = "0";

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSetFlag() {
        return setFlag;
    }

    public void setSetFlag(String setFlag) {
        this.setFlag = setFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandNum() {
        return brandNum;
    }

    public void setBrandNum(String brandNum) {
        this.brandNum = brandNum;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
