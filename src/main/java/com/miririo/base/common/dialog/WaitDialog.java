/*
 * A progress dialog preset with a loading message from resources. Taps outside the dialog do not
 * dismiss it.
 */
package com.miririo.base.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.miririo.xunkubase.R;

/**
 * 网络请求时的等待框
 */
public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.wait_dialog_loading));
        setCanceledOnTouchOutside(false);
    }
}
