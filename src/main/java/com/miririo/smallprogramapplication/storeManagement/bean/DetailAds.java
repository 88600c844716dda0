/*
 * Serializable record for one library image. It carries the image URL, ordering and placement
 * values, goods, category and brand id/name pairs, and a local selection flag. Every field is a
 * String, so numeric and code values arrive and are compared as text.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

/**
 * 素材库的一张图片（type 1:商品 2:分类 3:品牌 5:其它）
 */
public class DetailAds implements Serializable {
    private String imageId;
    private String styleId;
    private String imageUrl;
    /**
     * A text code, so matching it against the listed values needs equals on "1", "2", "3" or "5",
     * not integer comparison.
     */
    private String type;
    /**
     * Kept as a string, so ordering by it numerically requires parsing first; compared as text,
     * "10" sorts before "9".
     */
    private String displayOrder;
    private String showPosition;
    private String name;
    /**
     * setType does not clear the goods, category or brand pairs below, so several can be set at
     * the same time.
     */
    private String goodsId;
    private String goodsName;
    private String cateId;
    private String cateName;
    private String brandId;
    private String brandName;
    /**
     * Starts at "0" on every new instance. Unlike the other fields, it is not null by default.
     */
    private String isChoose = "0";

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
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

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getShowPosition() {
        return showPosition;
    }

    public void setShowPosition(String showPosition) {
        this.showPosition = showPosition;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
