/*
 * Payment parameters that Gson fills by reflection from the JSON keys. There are no setters, so
 * the object is read-only after parsing; WxPay copies each getter one-to-one into a PayReq.
 */
package com.miririo.smallprogramapplication.wxpay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付参数：下单（order/addOrder、order/toPay）返回的 payInfo
 * {"appid","partnerid","prepayid","package","noncestr","timestamp","sign"}
 */
public class WechatBean implements Serializable {
    private String appid;

    private String partnerid;

    private String prepayid;

    /**
     * "package" is a Java keyword, so the field takes another name and the annotation maps the
     * JSON key to it.
     */
    @SerializedName("package")
    private String packageValue;

    private String noncestr;

    private String timestamp;

    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
