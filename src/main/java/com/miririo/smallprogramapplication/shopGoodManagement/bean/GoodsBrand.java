/*
 * Holds one brand's id, name and check flag. The flag is text, so callers compare it with
 * "1".equals rather than reading a boolean.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.bean;

import java.io.Serializable;

/**
 * 商品品牌（品牌筛选弹窗）
 */
public class GoodsBrand implements Serializable {
    /** 品牌ID */
    private String brandId;
    /** 品牌名称 */
    private String brandName;
    /** 0:未选中，1：已选中 */
    private String isCheck;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
