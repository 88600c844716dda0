/*
 * Serializable pair of a category name and the ShopGoodsCateInfo entries under it, set and read
 * only through plain accessors.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsCateInfo implements Serializable{
    private String cateName;
    /**
     * Null until set, unlike ActivityImage's list; it is stored by reference, not copied.
     */
    private List<ShopGoodsCateInfo> shopGoodsCateInfo;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public List<ShopGoodsCateInfo> getShopGoodsCateInfo() {
        return shopGoodsCateInfo;
    }

    public void setShopGoodsCateInfo(List<ShopGoodsCateInfo> shopGoodsCateInfo) {
        this.shopGoodsCateInfo = shopGoodsCateInfo;
    }
}
