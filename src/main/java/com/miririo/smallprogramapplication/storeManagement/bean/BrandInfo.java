/*
 * Serializable brand record with a selection flag. ChooseBrandAdapter displays it, and ShopBrand
 * extends it.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class BrandInfo implements Serializable {
    private String brandId;
    private String brandName;
    /**
     * Goods count as text. ChooseBrandAdapter prints it in parentheses after the name.
     */
    private String num;
    /**
     * Starts at "0". Setting "1" makes ChooseBrandAdapter show the tick.
     */
    private String isChoose = "0";
    /**
     * Null until set, so readers must check it before calling getImgUrl.
     */
    private IndexPopInfo indexPopInfo;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }

    public IndexPopInfo getIndexPopInfo() {
        return indexPopInfo;
    }

    public void setIndexPopInfo(IndexPopInfo indexPopInfo) {
        this.indexPopInfo = indexPopInfo;
    }
}
