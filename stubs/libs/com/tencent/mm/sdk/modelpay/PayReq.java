/* Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk, not served here): the order handed to WeChat to pay. */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
