/*
 * Gathers the figures and status values of one home screen result into flat String fields, each
 * reachable through a getter and setter that store and return the value unchanged. Counts, money
 * totals and statuses all stay as text, so formatting and arithmetic happen in callers, which must
 * allow for null when a setter was never called. Serializable lets the whole record be copied with
 * Java serialization.
 */
package com.miririo.smallprogramapplication.home.bean;

import java.io.Serializable;

public class HomeResultBean implements Serializable{

    private String todayOrderNum;//今日订单数
    /**
     * Totals are text, so summing them needs parsing first; joining the strings would turn "3" and
     * "4" into "34" rather than 7.
     */
    private String totalPrice;
    private String totalProfit;
    private String shopName;//店铺名称
    private String todayVisitNum;//今日访问量

    /**
     * These four are set and read separately; nothing here keeps them consistent with one another
     * or with the figures above.
     */
    private String buyType;
    private String upNum;
    private String downNum;
    private String shareNum;

    /**
     * Status fields have no fixed set of allowed values here; callers compare them as strings, so
     * "1" and " 1" do not match.
     */
    private String orderStatus;
    private String orderSn;
    private String shopStatus;
    private String notSend;
    private String notRecv;
    private String finish;

    private String realnameStatus;//实名认证状态
    /**
     * failureReason is stored independently of buyStatus and realnameStatus; changing a status
     * does not clear it, so it keeps its last value until setFailureReason is called again.
     */
    private String buyStatus;
    private String failureReason;
    private String shopType;

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getUpNum() {
        return upNum;
    }

    public void setUpNum(String upNum) {
        this.upNum = upNum;
    }

    public String getDownNum() {
        return downNum;
    }

    public void setDownNum(String downNum) {
        this.downNum = downNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getNotSend() {
        return notSend;
    }

    public void setNotSend(String notSend) {
        this.notSend = notSend;
    }

    public String getNotRecv() {
        return notRecv;
    }

    public void setNotRecv(String notRecv) {
        this.notRecv = notRecv;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(String todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(String buyStatus) {
        this.buyStatus = buyStatus;
    }

    public String getRealnameStatus() {
        return realnameStatus;
    }

    public void setRealnameStatus(String realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getTodayVisitNum() {
        return todayVisitNum;
    }

    public void setTodayVisitNum(String todayVisitNum) {
        this.todayVisitNum = todayVisitNum;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
