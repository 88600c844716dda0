/*
 * Prompt dialog with a title, a message, and cancel and confirm buttons whose texts and visibility
 * come from the constructor. The view is built in onCreate, which the dialog runs on first show,
 * and both buttons share one click handler that picks the caller's listener by button id. A button
 * with a listener leaves the dialog open unless that listener dismisses it; a button without one
 * just closes it. Listeners are read at click time, so they may be set before or after show.
 */
package com.miririo.smallprogramapplication.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;

/**
 * 标题、内容、取消和确定两个按钮的提示框；按钮点击交给调用方（由调用方关闭）
 */
public class CSDDialogwithBtn extends Dialog {

    /**
     * Texts held until onCreate puts them into the layout.
     */
    private final String title, content, cancelText, okText;
    private final boolean showTitle, showCancel;
    private View.OnClickListener okListener, cancelListener;

    public CSDDialogwithBtn(Context context, String title, String content, String cancelText, String okText,
                            boolean cancelable, boolean canceledOnTouchOutside) {
        // Shows both the title and the cancel button.
        this(context, title, content, cancelText, okText, cancelable, canceledOnTouchOutside, true, true);
    }

    /**
     * @param showTitle  是否显示标题
     * @param showCancel 是否显示取消按钮
     */
    public CSDDialogwithBtn(Context context, String title, String content, String cancelText, String okText,
                            boolean cancelable, boolean canceledOnTouchOutside, boolean showTitle, boolean showCancel) {
        // Applies the dialog style from resources; cancelable controls back-key dismissal and
        // canceledOnTouchOutside controls taps outside the window.
        super(context, R.style.CSDDialogStyle);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.okText = okText;
        this.showTitle = showTitle;
        this.showCancel = showCancel;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_csd_with_btn);
        TextView tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        TextView tvCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        TextView tvOk = (TextView) findViewById(R.id.tv_dialog_ok);
        tvTitle.setText(title);
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvOk.setText(okText);
        tvOk.setOnClickListener(buttonClick);
        tvCancel.setOnClickListener(buttonClick);
    }

    /** 按钮交给调用方设的监听；没设时关闭提示框 */
    private final View.OnClickListener buttonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any view other than the confirm button, which here means the cancel button, uses the
            // cancel listener.
            View.OnClickListener listener = v.getId() == R.id.tv_dialog_ok ? okListener : cancelListener;
            if (listener != null) {
                listener.onClick(v);
            } else {
                dismiss();
            }
        }
    };

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
