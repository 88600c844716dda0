package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

/**
 * An id and name pair for one goods category. Both are plain text.
 */
public class GoodsCategory implements Serializable {
    private String cateId;
    private String cateName;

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
}
