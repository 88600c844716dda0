/*
 * Stand-in for Tencent QQ's AssistActivity (com.tencent.connect.common, not served here): in the
 * QQ SDK it waits for QQ to answer a share; with no QQ here it has nothing to wait for and closes.
 */
package com.tencent.connect.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AssistActivity extends Activity {

    public static Intent getAssistActivityIntent(Context context) {
        return new Intent(context, AssistActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
