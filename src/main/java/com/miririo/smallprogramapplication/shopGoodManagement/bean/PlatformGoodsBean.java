/*
 * Carries one good's listing data as strings (ids, name, image and three price fields) together
 * with a list of its options. Prices are held as text, so any sum or comparison needs parsing by
 * the caller, and a null field means it was never set. The class has only field accessors and no
 * behavior of its own.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 平台商品
 */

public class PlatformGoodsBean implements Serializable {
  private String goodsId;
  private String numIid;
  private String goodsName;
  private String salePrice;
  private String supplyPrice;
  private String goodsImg;
  private String suggestSalePrice;
  /**
   * The setter stores the caller's list reference and the getter hands back that same reference,
   * so the bean and the caller share one list; it stays null until set.
   */
  private List<GoodsOptionBean> optionList;

  public String getGoodsId() {
    return goodsId;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  public String getNumIid() {
    return numIid;
  }

  public void setNumIid(String numIid) {
    this.numIid = numIid;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public String getSalePrice() {
    return salePrice;
  }

  public void setSalePrice(String salePrice) {
    this.salePrice = salePrice;
  }

  public String getSupplyPrice() {
    return supplyPrice;
  }

  public void setSupplyPrice(String supplyPrice) {
    this.supplyPrice = supplyPrice;
  }

  public String getGoodsImg() {
    return goodsImg;
  }

  public void setGoodsImg(String goodsImg) {
    this.goodsImg = goodsImg;
  }

  public String getSuggestSalePrice() {
    return suggestSalePrice;
  }

  public void setSuggestSalePrice(String suggestSalePrice) {
    this.suggestSalePrice = suggestSalePrice;
  }

  public List<GoodsOptionBean> getOptionList() {
    return optionList;
  }

  public void setOptionList(List<GoodsOptionBean> optionList) {
    this.optionList = optionList;
  }
}
