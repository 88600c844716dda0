/* Replaces NoHttp 1.x's com.yolanda.nohttp.Logger (not served here): writes to the Android log. */
package com.yolanda.nohttp;

import android.util.Log;

/**
 * Every message is logged here; NoHttp's Logger stays silent until Logger.setDebug(true) is
 * called.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(Object message) {
        Log.e("NoHttp", String.valueOf(message));
    }
}
