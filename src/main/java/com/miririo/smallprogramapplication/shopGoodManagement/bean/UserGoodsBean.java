/*
 * Describes one good in a user's shop as a flat set of string fields: category and item ids, name,
 * image, several prices, sales, commission, free-shipping and recommend flags, freight fields for
 * two regions, a check flag and a profit value. Numbers and flags alike are kept as text exactly
 * as given, with no parsing, defaults or range checks. Each field has a plain getter and setter,
 * and the class is Serializable so instances can be put into a Bundle or Intent.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.bean;

import java.io.Serializable;

/**
 * 用户商品
 */

public class UserGoodsBean implements Serializable {

  /**
   * cateId
   * string
   * 类目ID
   */
  private String cateId;

  /**
   * commissionRate
   * string
   * 佣金比例
   */
  private String commissionRate;

  /**
   * goodsId
   * string
   * 商品ID
   */
  private String goodsId;

  /**
   * isSendFree
   * string
   * 0 不免邮  1  包邮
   */
  private String isSendFree;

  /**
   * checkPrice
   * string
   * 售价
   */
  private String checkPrice;

  /**
   * noFreightArea5
   * string
   * 免邮地区：中南地区
   */
  private String noFreightArea5;

  /**
   * goodsName
   * string
   * 商品名称
   */
  private String goodsName;

  /**
   * supplyPrice
   * string
   * 商品售价
   */
  private String supplyPrice;

  /**
   * marketPrice
   * string
   * 市场售价
   */
  private String marketPrice;

  /**
   * sales
   * string
   * 商品销量
   */
  private String sales;

  /**
   * goodsImg
   * string
   * 商品图片
   */
  private String goodsImg;

  /**
   * isRecommend
   * string
   * 是否推荐 0 不推荐 1推荐
   */
  private String isRecommend;

  /**
   * Item id with no note of its own; it is separate from goodsId, and nothing here keeps the two
   * in step.
   */
  private String numIid;
  /**
   * firstPrice3
   * string
   * 中南地区首重运费
   */
  private String firstPrice3;

  /**
   * firstPrice4
   * string
   * 东北地区首重运费
   */
  private String firstPrice4;

  /**
   * freightArea3
   * string
   * 中南地区
   */
  private String freightArea3;

  /**
   * freightArea4
   * string
   * 东北地区
   */
  private String freightArea4;

  /**
   * isCheck
   * string
   * 0:未勾选，1：已选中
   */
  private String isCheck;

  /**利润*/
  private String profitPrice;

  /**
   * Returns the stored text only; nothing in this class derives it from checkPrice or supplyPrice,
   * so whoever fills the bean must keep them consistent.
   */
  public String getProfitPrice() {
    return profitPrice;
  }

  public void setProfitPrice(String profitPrice) {
    this.profitPrice = profitPrice;
  }

  public String getCateId() {
    return cateId;
  }

  public void setCateId(String cateId) {
    this.cateId = cateId;
  }

  /**
   * Held as text with no stated scale, so the class neither parses nor bounds it.
   */
  public String getCommissionRate() {
    return commissionRate;
  }

  public void setCommissionRate(String commissionRate) {
    this.commissionRate = commissionRate;
  }

  public String getGoodsId() {
    return goodsId;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  /**
   * Raw flag text, not a boolean; the class does not limit it to "0" or "1", and it is null until
   * set.
   */
  public String getIsSendFree() {
    return isSendFree;
  }

  public void setIsSendFree(String isSendFree) {
    this.isSendFree = isSendFree;
  }

  public String getCheckPrice() {
    return checkPrice;
  }

  public void setCheckPrice(String checkPrice) {
    this.checkPrice = checkPrice;
  }

  public String getNoFreightArea5() {
    return noFreightArea5;
  }

  public void setNoFreightArea5(String noFreightArea5) {
    this.noFreightArea5 = noFreightArea5;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public String getSupplyPrice() {
    return supplyPrice;
  }

  public void setSupplyPrice(String supplyPrice) {
    this.supplyPrice = supplyPrice;
  }

  public String getMarketPrice() {
    return marketPrice;
  }

  public void setMarketPrice(String marketPrice) {
    this.marketPrice = marketPrice;
  }

  public String getSales() {
    return sales;
  }

  public void setSales(String sales) {
    this.sales = sales;
  }

  public String getGoodsImg() {
    return goodsImg;
  }

  public void setGoodsImg(String goodsImg) {
    this.goodsImg = goodsImg;
  }

  /**
   * Same raw-text flag rule as getIsSendFree: no check is made and the value is null until set.
   */
  public String getIsRecommend() {
    return isRecommend;
  }

  public void setIsRecommend(String isRecommend) {
    this.isRecommend = isRecommend;
  }

  public String getNumIid() {
    return numIid;
  }

  public void setNumIid(String numIid) {
    this.numIid = numIid;
  }

  /**
   * Freight values are text too and may be empty or null; parse them before adding them to a
   * price.
   */
  public String getFirstPrice3() {
    return firstPrice3;
  }

  public void setFirstPrice3(String firstPrice3) {
    this.firstPrice3 = firstPrice3;
  }

  public String getFirstPrice4() {
    return firstPrice4;
  }

  public void setFirstPrice4(String firstPrice4) {
    this.firstPrice4 = firstPrice4;
  }

  public String getFreightArea3() {
    return freightArea3;
  }

  public void setFreightArea3(String freightArea3) {
    this.freightArea3 = freightArea3;
  }

  public String getFreightArea4() {
    return freightArea4;
  }

  public void setFreightArea4(String freightArea4) {
    this.freightArea4 = freightArea4;
  }

  /**
   * Raw text as well; a null-safe test such as "1".equals(getIsCheck()) avoids a
   * NullPointerException on a bean whose flag was never set.
   */
  public String getIsCheck() {
    return isCheck;
  }

  public void setIsCheck(String isCheck) {
    this.isCheck = isCheck;
  }
}
