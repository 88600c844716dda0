/*
 * Holds one category's id, name, goods count and selection flag, all as strings.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.bean;

import java.io.Serializable;

/**
 * 商品类目（分类标签）
 */
public class GoodsCategoryList implements Serializable {
    /** 类目ID */
    private String cateId;
    /** 类目名称 */
    private String cateName;
    /** 类目下的商品数 */
    private String num;
    /** 1:当前选中的类目，2：未选中 */
    private String isSelect;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Selected is "1" but unselected is "2", unlike GoodsBrand's "0"/"1", so test against "1"
     * rather than for a false value.
     */
    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
