/*
 * Holds one advert record in six String fields, each with a getter and setter that store and
 * return the value unchanged, nulls included; nothing is validated, and Serializable lets the
 * whole record go through Java serialization.
 */
package com.miririo.smallprogramapplication.home.bean;

import java.io.Serializable;

public class AdvertBean implements Serializable{
    private String advertId;

    private String advertDesc;

    /**
     * Text, not a number: sorting adverts on it needs parsing first, since plain string order puts
     * "10" before "9".
     */
    private String showSort;

    private String advertType;

    private String imagePath;

    private String advertParam;

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getAdvertDesc() {
        return advertDesc;
    }

    public void setAdvertDesc(String advertDesc) {
        this.advertDesc = advertDesc;
    }

    public String getShowSort() {
        return showSort;
    }

    public void setShowSort(String showSort) {
        this.showSort = showSort;
    }

    public String getAdvertType() {
        return advertType;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getAdvertParam() {
        return advertParam;
    }

    public void setAdvertParam(String advertParam) {
        this.advertParam = advertParam;
    }
}
