/*
 * Holds one selectable standard (option) of a good as plain strings: the good and option ids, a
 * retail price, a display name and two further price fields. Each field has a getter and setter
 * with no checks or defaults, and the class is Serializable, which lets it be written into a
 * Bundle or Intent extra.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.bean;

import java.io.Serializable;

public class GoodStandardBean implements Serializable {
  private String goodsId;
  private String optionId;
  /**
   * Kept as text, so an empty or non-numeric price is not rejected here and callers must parse it
   * themselves.
   */
  private String retailPrice;
  private String standardName;
  /**供应价*/
  private String gongYingJia;
  /**建议零售价*/
  private String jianYiLingShouJia;

  public String getGoodsId() {
    return goodsId;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  public String getOptionId() {
    return optionId;
  }

  public void setOptionId(String optionId) {
    this.optionId = optionId;
  }

  public String getRetailPrice() {
    return retailPrice;
  }

  public void setRetailPrice(String retailPrice) {
    this.retailPrice = retailPrice;
  }

  public String getStandardName() {
    return standardName;
  }

  public void setStandardName(String standardName) {
    this.standardName = standardName;
  }

  public String getGongYingJia() {
    return gongYingJia;
  }

  public void setGongYingJia(String gongYingJia) {
    this.gongYingJia = gongYingJia;
  }

  public String getJianYiLingShouJia() {
    return jianYiLingShouJia;
  }

  public void setJianYiLingShouJia(String jianYiLingShouJia) {
    this.jianYiLingShouJia = jianYiLingShouJia;
  }
}
