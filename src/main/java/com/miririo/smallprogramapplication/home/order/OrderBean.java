/*
 * Serializable holder for one order in the order list, so it can be put in an Intent or Bundle.
 * Every value, amounts included, is kept as a String and set or read through plain accessors;
 * OrderInfo extends it with delivery details.
 */
package com.miririo.smallprogramapplication.home.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表的一条订单
 */
public class OrderBean implements Serializable {
    private String orderSn;//订单编号
    private String createTime;//下单时间
    private String orderStatus;//订单状态
    private String price;//订单金额
    private String profit;//赚取金额
    /**
     * Null until set; the getter hands out this same list, not a copy.
     */
    private List<OrderGoodBean> orderGoodsList;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public List<OrderGoodBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }
}
