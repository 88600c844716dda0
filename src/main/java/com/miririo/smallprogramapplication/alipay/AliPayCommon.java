/*
 * Holds the Activity and Handler used by pay(). Each call to pay() starts its own thread.
 */
package com.miririo.smallprogramapplication.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付：在子线程调起支付，结果（what = SDK_PAY_FLAG，obj = 结果字符串）发回页面的 Handler
 */
public class AliPayCommon {
    public static final int SDK_PAY_FLAG = 1;
    private Activity activity;
    private Handler handler;

    public AliPayCommon(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * @param payInfo 服务端签好名的订单信息
     */
    public void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // pay blocks this thread until the Alipay flow returns its result string, which is
                // why it runs off the main thread.
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // handleMessage runs on the Handler's Looper thread, where the string can be
                // parsed with PayResult.
                handler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }
}
