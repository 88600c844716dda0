/*
 * Serializable style choice that pairs a style name with a string selection flag.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class ImgType implements Serializable{
    private String styleName;
    private String isChoose = "0";

    /**
     * The only constructor; it overwrites the "0" default with the given flag, so passing null
     * leaves the flag null.
     */
    public ImgType(String styleName, String isChoose) {
        this.styleName = styleName;
        this.isChoose = isChoose;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
