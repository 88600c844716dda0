/*
 * BrandInfo plus a logo URL, so it keeps the inherited id, name, count and "0" isChoose default.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

/**
 * 店铺的品牌（分类下的品牌，带品牌图标）
 */
public class ShopBrand extends BrandInfo {
    private String brandLogo;

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}
