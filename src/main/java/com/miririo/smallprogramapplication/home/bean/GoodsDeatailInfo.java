/*
 * Carries one goods detail record in sixteen String fields and one list, each with a matching
 * getter and setter that do no checks or conversion. Every price and count stays text, so callers
 * that do arithmetic must parse it themselves and handle null or non-numeric values. Being
 * Serializable, the whole object, list included, can be written with Java serialization.
 */
package com.miririo.smallprogramapplication.home.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDeatailInfo implements Serializable {

    /**
     * Left null until setSales is called; nothing here defaults it to zero.
     */
    private String sales;
    private String checkPrice;
    private String goodsId;
    private String numIid;
    private String goodsName;
    /**
     * All the price fields are Strings, so "12.50" and "12.5" are unequal to equals even though
     * both parse to the same number.
     */
    private String salePrice;
    private String supplyPrice;
    private String goodsImg;
    private String suggestSalePrice;
    private String firstPrice3;
    private String firstPrice4;
    private String freightArea3;
    private String freightArea4;
    private String noFreightArea5;
    /**
     * A String rather than a boolean, so any text can be stored and callers decide which values
     * count as true.
     */
    private String isSendFree;
    private String goodsContent;
    /**
     * Java serialization writes this list and each element, so both must be Serializable at
     * runtime or writing throws NotSerializableException.
     */
    private List<GoodsCarouseListBean> goodsCarouselList;

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getCheckPrice() {
        return checkPrice;
    }

    public void setCheckPrice(String checkPrice) {
        this.checkPrice = checkPrice;
    }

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

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getSuggestSalePrice() {
        return suggestSalePrice;
    }

    public void setSuggestSalePrice(String suggestSalePrice) {
        this.suggestSalePrice = suggestSalePrice;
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

    public String getNoFreightArea5() {
        return noFreightArea5;
    }

    public void setNoFreightArea5(String noFreightArea5) {
        this.noFreightArea5 = noFreightArea5;
    }

    public String getIsSendFree() {
        return isSendFree;
    }

    public void setIsSendFree(String isSendFree) {
        this.isSendFree = isSendFree;
    }

    public String getGoodsContent() {
        return goodsContent;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it alter this bean;
     * null if the setter was never called.
     */
    public List<GoodsCarouseListBean> getGoodsCarouselList() {
        return goodsCarouselList;
    }

    /**
     * Keeps the caller's list as given, with no copy or null check, so later changes to that list
     * show up here.
     */
    public void setGoodsCarouselList(List<GoodsCarouseListBean> goodsCarouselList) {
        this.goodsCarouselList = goodsCarouselList;
    }
}
