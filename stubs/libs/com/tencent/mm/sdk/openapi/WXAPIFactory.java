/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk, not served here): billing.
 * The stand-in "WeChat" takes a pay request and answers as a payer who cancelled (unpaid), the way
 * WeChat answers: by starting the app's <package>.wxapi.WXPayEntryActivity with the answer.
 * Only a test's own call of payerPaysNextForTest() makes the next request answer paid.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String ERR_CODE = "stand_in_wechat_err_code";
    private static boolean payerPaysNext;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWeChat(context);
    }

    /** For tests only: the next pay request is answered paid. */
    public static synchronized void payerPaysNextForTest() {
        payerPaysNext = true;
    }

    private static synchronized int answer() {
        int errCode = payerPaysNext ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        payerPaysNext = false;
        return errCode;
    }

    private static final class StandInWeChat implements IWXAPI {
        private final Context context;

        StandInWeChat(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(PayReq req) {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.putExtra(ERR_CODE, answer());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
