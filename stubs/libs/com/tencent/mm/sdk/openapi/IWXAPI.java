/* Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk, not served here): the app's line to WeChat. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands an order to WeChat to pay; WeChat answers later at the app's .wxapi.WXPayEntryActivity. */
    boolean sendReq(PayReq req);

    /** Reads WeChat's answer out of the intent that started the entry activity and hands it on. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
