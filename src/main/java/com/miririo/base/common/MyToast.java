/*
 * Wraps short and long toasts. getToast keeps only the application context, so an instance can
 * outlive the Activity that created it.
 */
package com.miririo.base.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class MyToast {

    private final Context context;

    private MyToast(Context context) {
        this.context = context;
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static MyToast getToast(Context context) {
        return new MyToast(context.getApplicationContext());
    }

    /** 系统提示（较长时间显示） */
    public void systemNotice(String notice) {
        Toast.makeText(context, notice, Toast.LENGTH_LONG).show();
    }
}
