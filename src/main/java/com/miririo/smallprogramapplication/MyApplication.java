/*
 * An Application subclass acting as a process-wide store. onCreate publishes the instance through
 * getInstance. Callers then read and write the login user, update data, edit-mode flags and
 * payment state through plain getters and setters. None of these fields is persisted, so all of
 * them reset when the process restarts, and no access is synchronized.
 */
package com.miririo.smallprogramapplication;

import android.app.Application;

import com.miririo.smallprogramapplication.login.UserInfo;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs; getInstance returns this field directly.
     */
    private static MyApplication instance;

    /** 启动标记（启动页置 0） */
    public static int flag;

    /** 登录用户 */
    private UserInfo userInfo;
    /** 信鸽推送 token */
    private String token;
    /** 未读消息数 */
    private int messageNumber;
    /** 新版本下载地址 */
    private String url;
    /** 是否强制更新（"1" 强制） */
    private String isForced;
    /** 更新提示是否已弹出 */
    private boolean reveal;
    /** 上下架页面是否编辑状态（"0" 否，"1" 是） */
    private String isEdit = "0";
    /** 分享管理页面是否编辑状态（"0" 否） */
    private String isShareEdit = "0";
    /** 是否正在支付、是否微信支付、微信支付结果（0 成功，-1 错误，-2 取消） */
    private boolean onPay;
    private boolean weixinPay;
    private String retCode;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate(), so any code running before this point gets null from
        // getInstance.
        instance = this;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * token and messageNumber have setters but no getters in this class.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsForced() {
        return isForced;
    }

    public void setIsForced(String isForced) {
        this.isForced = isForced;
    }

    public boolean isReveal() {
        return reveal;
    }

    public void setReveal(boolean reveal) {
        this.reveal = reveal;
    }

    public String getIsEdit() {
        return isEdit;
    }

    /**
     * The edit flags hold the strings "0" or "1", so compare them with equals.
     */
    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    public String getIsShareEdit() {
        return isShareEdit;
    }

    public void setIsShareEdit(String isShareEdit) {
        this.isShareEdit = isShareEdit;
    }

    public boolean isOnPay() {
        return onPay;
    }

    public void setOnPay(boolean onPay) {
        this.onPay = onPay;
    }

    public boolean isWeixinPay() {
        return weixinPay;
    }

    public void setWeixinPay(boolean weixinPay) {
        this.weixinPay = weixinPay;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
