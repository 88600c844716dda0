/*
 * Serializable record for one category: cateId, cateName, cateImg and salesGross as strings, plus
 * two nullable Double fields, baifenbi and baifenbiXu. Nothing here derives one field from
 * another, so each must be set on its own.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class NowMonthInfo implements Serializable {
    private String cateId;
    private String cateName;
    /**
     * A total held as text; parse it before comparing or summing, since as strings "10" sorts
     * before "9".
     */
    private String salesGross;
    private String cateImg;
    /**
     * A boxed Double, so it is null until set, and unboxing it while unset throws
     * NullPointerException.
     */
    private Double baifenbi;
    private Double baifenbiXu;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getSalesGross() {
        return salesGross;
    }

    public void setSalesGross(String salesGross) {
        this.salesGross = salesGross;
    }

    public String getCateImg() {
        return cateImg;
    }

    public void setCateImg(String cateImg) {
        this.cateImg = cateImg;
    }

    public Double getBaifenbi() {
        return baifenbi;
    }

    public void setBaifenbi(Double baifenbi) {
        this.baifenbi = baifenbi;
    }

    public Double getBaifenbiXu() {
        return baifenbiXu;
    }

    public void setBaifenbiXu(Double baifenbiXu) {
        this.baifenbiXu = baifenbiXu;
    }
}
