/*
 * Extends GoodsCateInfo with a goods list, a brand list and a selection flag, so one object can
 * hold whichever list a screen fills.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置链接左侧的大类：其下的商品、分类或品牌
 */
public class Category extends GoodsCateInfo {
    /**
     * Both lists start empty rather than null.
     */
    private List<Goods> goodsList = new ArrayList<>();
    private List<ShopBrand> shopBrandList = new ArrayList<>();
    private String isChoose = "0";

    /**
     * Also gives the inherited category list an empty list, so all three lists are non-null on a
     * new object.
     */
    public Category() {
        setShopGoodsCateInfo(new ArrayList<ShopGoodsCateInfo>());
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public List<ShopBrand> getShopBrandList() {
        return shopBrandList;
    }

    public void setShopBrandList(List<ShopBrand> shopBrandList) {
        this.shopBrandList = shopBrandList;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
