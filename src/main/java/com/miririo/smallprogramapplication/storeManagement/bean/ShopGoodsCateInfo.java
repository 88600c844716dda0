/*
 * Serializable store category with a goods count, a selection flag, a from/fromName pair and an
 * optional IndexPopInfo image. Category sets up an empty list of these through its inherited
 * setShopGoodsCateInfo.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

/**
 * 店铺的商品分类
 */
public class ShopGoodsCateInfo implements Serializable {
    private String cateId;
    private String cateName;
    /**
     * A count held as text, so numeric use needs parsing.
     */
    private String goodsNum;
    /**
     * Starts at "0" on each new instance, so a freshly built category is unselected.
     */
    private String isChoose = "0";
    private String from;
    private String fromName;
    /**
     * Null until set, so readers must check it before calling getImgUrl.
     */
    private IndexPopInfo indexPopInfo;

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

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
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

    public IndexPopInfo getIndexPopInfo() {
        return indexPopInfo;
    }

    public void setIndexPopInfo(IndexPopInfo indexPopInfo) {
        this.indexPopInfo = indexPopInfo;
    }
}
