/*
 * Stand-in for Tencent push (XG, com.tencent.android.tpush, not served here): registering the
 * device answers, on the main thread, with the device's token. No messages are pushed.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = XGPushConfig.tokenOnRegistering(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This stub never calls onFail, unlike the real SDK.
                callback.onSuccess(token, 0);
            }
        });
    }
}
