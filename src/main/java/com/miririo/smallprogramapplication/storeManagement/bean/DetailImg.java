package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

/**
 * 图片链接的商品
 */
public class DetailImg implements Serializable {
    private String goodsId;
    private String goodsImg;
    /**
     * Ties the goods image to a group. It is not read in these classes.
     */
    private String groupId;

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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
