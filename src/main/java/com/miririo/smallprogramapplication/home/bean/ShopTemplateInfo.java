/*
 * Serializable data holder for template display data. It has two groups of fields: the case mini
 * program's name, logo and QR code, and the shop's name, avatar and mini-program code. It has
 * plain getters and setters and no logic.
 */
package com.miririo.smallprogramapplication.home.bean;

import java.io.Serializable;

/**
 * 模板样式信息：模板的案例小程序，或我的店铺的小程序
 */
public class ShopTemplateInfo implements Serializable {
    /**
     * Both groups live in one object, and any field that was never set stays null.
     */
    private String caseAppName;//案例小程序名称
    private String logoUrl;//案例小程序logo
    private String qrcodeUrl;//案例小程序二维码
    private String shopName;//店铺名称
    private String shopImgUrl;//店铺头像
    private String appletCodeUrl;//店铺小程序码

    public String getCaseAppName() {
        return caseAppName;
    }

    public void setCaseAppName(String caseAppName) {
        this.caseAppName = caseAppName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImgUrl() {
        return shopImgUrl;
    }

    public void setShopImgUrl(String shopImgUrl) {
        this.shopImgUrl = shopImgUrl;
    }

    public String getAppletCodeUrl() {
        return appletCodeUrl;
    }

    public void setAppletCodeUrl(String appletCodeUrl) {
        this.appletCodeUrl = appletCodeUrl;
    }
}
