/*
 * Serializable holder for one goods line inside an order, with every value stored as a String;
 * OrderBean holds a list of these.
 */
package com.miririo.smallprogramapplication.home.order;

import java.io.Serializable;

/**
 * 订单里的商品
 */
public class OrderGoodBean implements Serializable {
    private String goodsName;//商品名称
    private String goodsImg;//商品图片
    private String price;//单价
    /**
     * Quantity kept as text; parse it before doing arithmetic.
     */
    private String total;//数量
    /**
     * Compared as text such as "0", not as a number.
     */
    private String isSample;//是否赠品：0否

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIsSample() {
        return isSample;
    }

    public void setIsSample(String isSample) {
        this.isSample = isSample;
    }
}
