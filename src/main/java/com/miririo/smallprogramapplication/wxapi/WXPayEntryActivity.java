/*
 * Activity the WeChat SDK opens with a payment result. onCreate and onNewIntent both pass the
 * intent to IWXAPI.handleIntent, which calls back onResp. onResp marks in MyApplication that a
 * WeChat result arrived, stores resp.errCode as a string, and finishes at once.
 */
package com.miririo.smallprogramapplication.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.miririo.smallprogramapplication.MyApplication;

/**
 * 微信支付结果回调：记下结果码（0 成功，-1 错误，-2 取消）后关闭，由发起支付的页面读取
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent ensures that getIntent returns this newest intent rather than the one the
        // activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        MyApplication application = MyApplication.getInstance();
        // The flag and the code are set together, so a reader that sees the flag also finds the
        // code for this result.
        application.setWeixinPay(true);
        application.setRetCode(String.valueOf(resp.errCode));
        finish();
    }
}
