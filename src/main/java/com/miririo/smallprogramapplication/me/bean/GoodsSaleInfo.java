/*
 * Pairs a goods name with its salesGross value; both are kept as strings, with no parsing or
 * formatting here.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class GoodsSaleInfo implements Serializable {
    private String goodsName;
    private String salesGross;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSalesGross() {
        return salesGross;
    }

    public void setSalesGross(String salesGross) {
        this.salesGross = salesGross;
    }
}
