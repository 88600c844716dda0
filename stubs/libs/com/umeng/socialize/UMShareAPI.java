/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served here). With no platform
 * app to return from, no activity result belongs to it: the stand-in platforms answer at once.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Empty in this stub, unlike Umeng's, which hands the result on to the platform's handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
