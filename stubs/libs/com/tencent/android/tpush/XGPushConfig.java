/*
 * Stand-in for Tencent push (XG, com.tencent.android.tpush, not served here): the device token.
 * The stand-in gives each installation one token of its own, kept in its preferences.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {
    private static final String PREFERENCES = "xg_push";
    private static final String TOKEN = "token";

    /** The device token: "0" until the device registered. */
    public static String getToken(Context context) {
        return preferences(context).getString(TOKEN, "0");
    }

    static String tokenOnRegistering(Context context) {
        SharedPreferences preferences = preferences(context);
        String token = preferences.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(TOKEN, token).apply();
        }
        return token;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
