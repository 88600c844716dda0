/*
 * Describes one bank institution as id, name and icon strings, with no logic; WithdrawAccountInfo
 * carries the same three fields for an account's bank.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

/**
 * 银行机构
 */
public class BankType implements Serializable {
    private String bankId;//银行机构id
    private String bankName;//银行机构名称
    private String bankIcon;//银行图标

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }
}
