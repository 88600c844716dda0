/*
 * Base Activity whose toast helper uses MyApplication's application context. This requires
 * MyApplication to be the app's Application and to have run onCreate.
 */
package com.miririo.smallprogramapplication.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.miririo.base.common.MyToast;
import com.miririo.smallprogramapplication.MyApplication;

/**
 * 页面基类
 */
public class BasicActivity extends AppCompatActivity {

    protected void showToast(String message) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), message);
    }

    protected Context getCotext() {
        return this;
    }
}
