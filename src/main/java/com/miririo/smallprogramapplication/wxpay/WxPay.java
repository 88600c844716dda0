/*
 * startPay copies the parsed WechatBean field by field into a WeChat PayReq. It marks in
 * MyApplication that a payment is under way, then sends the request through the IWXAPI passed to
 * the constructor.
 */
package com.miririo.smallprogramapplication.wxpay;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.miririo.smallprogramapplication.MyApplication;

/**
 * 微信支付：用下单返回的参数调起微信，支付结果由 wxapi.WXPayEntryActivity 记到 MyApplication，
 * 页面回到前台（onRestart）时读取
 */
public class WxPay {
    private IWXAPI api;
    private WechatBean wechatBean;

    public WxPay(IWXAPI api, Context context, WechatBean wechatBean) {
        this.api = api;
        this.wechatBean = wechatBean;
    }

    /**
     * Needs a non-null wechatBean, or the first getter call throws NullPointerException.
     */
    public void startPay() {
        PayReq req = new PayReq();
        req.appId = wechatBean.getAppid();
        req.partnerId = wechatBean.getPartnerid();
        req.prepayId = wechatBean.getPrepayid();
        req.packageValue = wechatBean.getPackageValue();
        req.nonceStr = wechatBean.getNoncestr();
        req.timeStamp = wechatBean.getTimestamp();
        req.sign = wechatBean.getSign();
        // The flag is set before sendReq, so it is already on when WeChat takes over.
        MyApplication.getInstance().setOnPay(true);
        api.sendReq(req);
    }
}
