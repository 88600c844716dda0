/*
 * Serializable holder for one style: a name, a size and a list of StyleUrl images. Getters and
 * setters store and return values as given, with no checks, so every field, the list included,
 * stays null until it is set.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;
import java.util.List;

public class StyleInfo implements Serializable {
    private String styleName;
    private String size;
    private List<StyleUrl> styleUrlList;

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<StyleUrl> getStyleUrlList() {
        return styleUrlList;
    }

    public void setStyleUrlList(List<StyleUrl> styleUrlList) {
        this.styleUrlList = styleUrlList;
    }
}
