/*
 * Holds one income entry as strings for IncomeDetailAdapter, which reads title, orderNo,
 * createTime and money.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

/**
 * 收益明细
 */
public class IncomeDetail implements Serializable {
    /**
     * The adapter labels untitled rows from its own constructor type, not from this field.
     */
    private String type;//1订单收益 2推荐收益 3供应链收益
    private String title;//收益来源
    /**
     * When this is empty, the adapter leaves the order-number text blank.
     */
    private String orderNo;//订单号
    private String money;//收益金额
    private String createTime;//时间

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
