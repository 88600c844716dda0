/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app, not served here): billing. The stand-in
 * "Alipay" answers every order as a payer who cancelled (resultStatus 6001, unpaid). Only a test's
 * own call of payerPaysNextForTest() makes the next order answer paid (resultStatus 9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean payerPaysNext;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next order is answered paid. */
    public static synchronized void payerPaysNextForTest() {
        payerPaysNext = true;
    }

    /** Pays an order (Alipay's order string); answers "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            // Ignores showPayLoading, which in Alipay's PayTask shows a loading view.
            boolean paid = payerPaysNext;
            payerPaysNext = false;
            return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
                    : "resultStatus={6001};memo={操作已经取消。};result={}";
        }
    }
}
