/*
 * A custom alert dialog built in two steps. First, builder() inflates view_my_alert_dialog, finds
 * the message view and two button views, and creates a Dialog sized to a fraction of the screen
 * width. Then the chained setters and show() act on those objects. builder() must run first,
 * because every other method uses the fields it sets.
 */
package com.miririo.mysettinglibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 提示框：内容、取消和确定按钮；点按钮先回调再关闭
 */
public class MyAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txtMsg, btnNeg, btnPos;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * @param widthRatio 宽度占屏幕宽度的比例，如 "0.85"
     */
    public MyAlertDialog builder(String widthRatio) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_alert_dialog, null);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnNeg = (TextView) view.findViewById(R.id.btn_neg);
        btnPos = (TextView) view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context, R.style.MyAlertDialogStyle);
        // Example: "0.85" on a screen 1080 px wide gives 918 px. A non-numeric ratio makes
        // parseFloat throw NumberFormatException.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * Float.parseFloat(widthRatio));
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        // A button is made visible only when its setter is called.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null, because it is called without a check.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
    }

    public void show() {
        dialog.show();
    }
}
