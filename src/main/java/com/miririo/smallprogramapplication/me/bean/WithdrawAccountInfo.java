/*
 * Holds one withdrawal account as strings. AccountAdapter reads accountType to choose the row
 * form, name and accountContent for the text, bankName and bankIcon for bank cards, and isChoose
 * for the check mark. The remaining fields are carried but not read there.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

/**
 * 提现账户
 */
public class WithdrawAccountInfo implements Serializable {
    private String accountId;//提现账户id
    /**
     * AccountAdapter tests only "1" and "2"; every other value, including null, is drawn as a bank
     * card.
     */
    private String accountType;//账户类型：1-微信 2-支付宝 3-银行卡
    private String name;//姓名或开户名
    /**
     * For bank cards, the adapter shows only the last four characters of this value.
     */
    private String accountContent;//账号或银行卡号
    private String bankId;//银行机构id
    private String bankName;//银行机构名称
    private String branchName;//支行名称
    private String bankIcon;//银行图标
    /**
     * Only "1" counts as chosen, and only while the adapter runs in selection mode.
     */
    private String isChoose;//1已选中

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountContent() {
        return accountContent;
    }

    public void setAccountContent(String accountContent) {
        this.accountContent = accountContent;
    }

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

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
