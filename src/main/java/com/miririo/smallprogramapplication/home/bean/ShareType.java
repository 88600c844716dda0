/*
 * Describes one share category, with its id, name, icon, sort position, a selection flag and an
 * item count, all as Strings with plain accessors. No field is checked or converted, and
 * Serializable lets instances be passed whole through Java serialization.
 */
package com.miririo.smallprogramapplication.home.bean;

import java.io.Serializable;

public class ShareType implements Serializable{
    private String goodsCategoryId;

    private String categoryName;

    private String categoryIcon;

    private String showSort;

    /**
     * Held as text, not a boolean, so toggling it means writing back whichever strings the caller
     * treats as selected and unselected.
     */
    private String isSelect;      /**是否被选中**/

    /**
     * 每个分享分类商品的数量
     */
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public String getShowSort() {
        return showSort;
    }

    public void setShowSort(String showSort) {
        this.showSort = showSort;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
