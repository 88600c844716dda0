/*
 * Serializable goods record in which every field is a String except the nested IndexPopInfo, and
 * whose getters and setters only store and return values without parsing or checking them. Prices,
 * sales, display order and hot index stay as text, so any arithmetic or sorting needs the caller
 * to parse them first.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class GoodInfo implements Serializable{
    private String goodsId;
    private String goodsName;
    private String cateId;
    /**
     * supplyPrice, marketPrice and salePrice are separate strings, and nothing here keeps them
     * consistent with each other.
     */
    private String supplyPrice;
    private String marketPrice;
    private String sales;
    private String goodsImg;
    /**
     * numIid and taobaoGoodsId are independent fields; setting one leaves the other unchanged.
     */
    private String numIid;
    private String isRecommend;

    /**
     * The price, area and name fields with the 3 and 4 suffixes come in matching pairs, but each
     * setter changes only its own field, so a caller updating one suffix must set each of its
     * members.
     */
    private String firstPrice3;
    private String firstPrice4;
    private String freightArea3;
    private String freightArea4;
    private String freightName3;
    private String freightName4;

    /**
     * Selection flag starting at "0"; it is the only field with a default, and all others are null
     * on a new object.
     */
    private String isChoose = "0";
    private String brandId;
    private String salePrice;
    private String displayOrder;
    private String hotIndex;
    private String goodsStatus;
    /**
     * firstWeight4 has no 3-suffixed counterpart in this class, unlike the price, area and name
     * fields above.
     */
    private String firstWeight4;
    private String taobaoGoodsId;
    /**
     * Null until setIndexPopInfo is called; the object is held by reference, so changes made
     * through getIndexPopInfo reach this record.
     */
    private IndexPopInfo indexPopInfo;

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

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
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

    /**
     * Any string is accepted, so nothing here limits the flag to "0" or another fixed value.
     */
    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getHotIndex() {
        return hotIndex;
    }

    public void setHotIndex(String hotIndex) {
        this.hotIndex = hotIndex;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getFirstWeight4() {
        return firstWeight4;
    }

    public void setFirstWeight4(String firstWeight4) {
        this.firstWeight4 = firstWeight4;
    }

    public String getTaobaoGoodsId() {
        return taobaoGoodsId;
    }

    public void setTaobaoGoodsId(String taobaoGoodsId) {
        this.taobaoGoodsId = taobaoGoodsId;
    }

    public IndexPopInfo getIndexPopInfo() {
        return indexPopInfo;
    }

    /**
     * Java serialization of this record only succeeds when the stored IndexPopInfo is itself
     * serializable or null.
     */
    public void setIndexPopInfo(IndexPopInfo indexPopInfo) {
        this.indexPopInfo = indexPopInfo;
    }
}
