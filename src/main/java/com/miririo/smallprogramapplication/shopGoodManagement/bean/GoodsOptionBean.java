/*
 * Holds one option of a goods item: the goodsId it belongs to, its own optionId and name, and
 * three prices kept as strings.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.bean;

import java.io.Serializable;

/**
 * 商品规格
 */
public class GoodsOptionBean implements Serializable {
    /** 商品ID */
    private String goodsId;
    /** 规格ID */
    private String optionId;
    /** 规格名称 */
    private String optionName;
    /** 供应价 */
    private String supplyPrice;
    /** 建议零售价 */
    private String suggestSalePrice;
    /** 零售价 */
    private String salePrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    /**
     * Prices are text, so a string comparison puts "10" before "9"; parse them before comparing or
     * summing.
     */
    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getSuggestSalePrice() {
        return suggestSalePrice;
    }

    public void setSuggestSalePrice(String suggestSalePrice) {
        this.suggestSalePrice = suggestSalePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * No check here ties salePrice to the other two prices.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
