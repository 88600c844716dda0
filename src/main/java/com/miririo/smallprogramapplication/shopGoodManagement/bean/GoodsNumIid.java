/*
 * Wraps a single string id in a Serializable bean with a getter and setter; the value is stored as
 * given, null included.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.bean;

import java.io.Serializable;

public class GoodsNumIid implements Serializable {
  /**宝贝ID*/
  private String numIid;

  public String getNumIid() {
    return numIid;
  }

  public void setNumIid(String numIid) {
    this.numIid = numIid;
  }
}
