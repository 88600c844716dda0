/*
 * Holds four shop prices as text for a UserInfo, which keeps one in its shopPirceInfo field; each
 * value is stored and returned unchanged through its own getter and setter.
 */
package com.miririo.smallprogramapplication.login;

import java.io.Serializable;

public class ShopPriceInfo implements Serializable {
    /**
     * Each price is a String that stays null until set, with no parsing here, so "9.9" and "9.90"
     * stay distinct values.
     */
    private String commonShopPrice;
    private String highShopPrice;
    private String renewShopPrice;
    private String upgradeShopPrice;

    public String getCommonShopPrice() {
        return commonShopPrice;
    }

    public void setCommonShopPrice(String commonShopPrice) {
        this.commonShopPrice = commonShopPrice;
    }

    public String getHighShopPrice() {
        return highShopPrice;
    }

    public void setHighShopPrice(String highShopPrice) {
        this.highShopPrice = highShopPrice;
    }

    public String getRenewShopPrice() {
        return renewShopPrice;
    }

    public void setRenewShopPrice(String renewShopPrice) {
        this.renewShopPrice = renewShopPrice;
    }

    public String getUpgradeShopPrice() {
        return upgradeShopPrice;
    }

    public void setUpgradeShopPrice(String upgradeShopPrice) {
        this.upgradeShopPrice = upgradeShopPrice;
    }
}
