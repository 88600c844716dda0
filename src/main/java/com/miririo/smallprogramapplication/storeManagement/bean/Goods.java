/*
 * Serializable goods record with price, freight and selection fields, all held as strings behind
 * plain getters and setters that neither parse nor validate. It shares many field names with
 * GoodInfo but is a separate class with no conversion between the two. It also adds isSendFree,
 * checkPrice, firstPrice2 and noFreightArea5.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class Goods implements Serializable{
    /**
     * goodsId and numIid are separate identifiers, and nothing here ties one to the other.
     */
    private String goodsId;

    private String numIid;
    private String goodsName;
    private String cateId;
    private String supplyPrice;
    private String marketPrice;
    //是否包邮
    private String isSendFree;
    private String sales;
    private String goodsImg;
    private String isRecommend;
    /**
     * checkPrice is stored beside supplyPrice and marketPrice with no comparison between them.
     */
    private String checkPrice;
    /**
     * firstPrice2 through firstPrice4 are three independent strings; setting one leaves the others
     * as they were, which is null on a new object.
     */
    private String firstPrice2;
    private String firstPrice3;
    private String firstPrice4;
    //不包邮地区
    private String noFreightArea5;
    /**
     * The freightArea and freightName fields come in 3 and 4 suffixed pairs with separate setters,
     * so updating one suffix never touches the other.
     */
    private String freightArea3;
    private String freightArea4;
    private String freightName3;
    private String freightName4;
    /**
     * Selection flag, "0" on a new object, and the only field given a default.
     */
    private String isChoose = "0";
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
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

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getFirstPrice2() {
        return firstPrice2;
    }

    public void setFirstPrice2(String firstPrice2) {
        this.firstPrice2 = firstPrice2;
    }

    public String getFirstPrice3() {
        return firstPrice3;
    }

    public void setFirstPrice3(String firstPrice3) {
        this.firstPrice3 = firstPrice3;
    }

    public String getFirstPrice4() {
        return firstPrice4;
    }

    public void setFirstPrice4(String firstPrice4) {
        this.firstPrice4 = firstPrice4;
    }

    /**
     * Null until set; the area text is stored exactly as passed, with no splitting.
     */
    public String getNoFreightArea5() {
        return noFreightArea5;
    }

    public void setNoFreightArea5(String noFreightArea5) {
        this.noFreightArea5 = noFreightArea5;
    }

    /**
     * Returns whatever string was stored, or null when setIsSendFree was never called.
     */
    public String getIsSendFree() {
        return isSendFree;
    }

    public void setIsSendFree(String isSendFree) {
        this.isSendFree = isSendFree;
    }

    public String getFreightArea3() {
        return freightArea3;
    }

    public void setFreightArea3(String freightArea3) {
        this.freightArea3 = freightArea3;
    }

    public String getFreightArea4() {
        return freightArea4;
    }

    public void setFreightArea4(String freightArea4) {
        this.freightArea4 = freightArea4;
    }

    public String getFreightName3() {
        return freightName3;
    }

    public void setFreightName3(String freightName3) {
        this.freightName3 = freightName3;
    }

    public String getFreightName4() {
        return freightName4;
    }

    public void setFreightName4(String freightName4) {
        this.freightName4 = freightName4;
    }

    public String getCheckPrice() {
        return checkPrice;
    }

    /**
     * No check against the other prices is made here; the value is stored as given.
     */
    public void setCheckPrice(String checkPrice) {
        this.checkPrice = checkPrice;
    }

    public String getIsChoose() {
        return isChoose;
    }

    /**
     * Accepts any string, so values other than "0" are kept as given.
     */
    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
