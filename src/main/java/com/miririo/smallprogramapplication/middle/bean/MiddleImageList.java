/*
 * Serializable holder for an image's cover address and its sale price, both kept as plain strings
 * and read or set through getters and setters.
 */
package com.miririo.smallprogramapplication.middle.bean;

import java.io.Serializable;

public class MiddleImageList implements Serializable{
    private String  frontCover;//封面地址
    private String  salePrice;//售价

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
