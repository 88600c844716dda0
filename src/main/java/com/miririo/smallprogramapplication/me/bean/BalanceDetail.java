package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

/**
 * 余额明细
 */
public class BalanceDetail implements Serializable {
    private String recordId;//记录id
    private String goldType;//1可提现 2其他
    private String title;//名称
    private String money;//金额（带正负号）
    private String createTime;//时间
    private String lowerReason;//扣减原因

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getGoldType() {
        return goldType;
    }

    public void setGoldType(String goldType) {
        this.goldType = goldType;
    }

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
