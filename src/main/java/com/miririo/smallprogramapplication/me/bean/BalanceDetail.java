/*
 * Holds one balance-detail entry as text for BalanceAdapter. The title, time and signed money are
 * displayed unchanged, and a non-empty lowerReason turns on that row's question icon.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

/**
 * 余额明细
 */
public class BalanceDetail implements Serializable {
    private String title;//名称
    private String money;//金额（带正负号）
    private String createTime;//时间
    /**
     * Null or empty means no reason, which hides the icon.
     */
    private String lowerReason;//扣减原因

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getLowerReason() {
        return lowerReason;
    }

    public void setLowerReason(String lowerReason) {
        this.lowerReason = lowerReason;
    }
}
