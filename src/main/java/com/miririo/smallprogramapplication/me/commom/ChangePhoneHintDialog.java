/*
 * Builds a styled hint dialog at 80% of the screen width whose confirm button hides the soft
 * keyboard, calls the supplied listener and then dismisses the dialog. The listener is held in a
 * static field shared by every dialog this class creates, so the most recent call to
 * createLinesDialog decides which listener any open dialog's button reaches. The caller must call
 * show() on the returned Dialog.
 */
package com.miririo.smallprogramapplication.me.commom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;

public class ChangePhoneHintDialog {
    private static BtnClickListener btnClickListener;
    public static Dialog createLinesDialog(Context context, String content,BtnClickListener btn){
        btnClickListener=btn;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_phone_hint, null);// 得到加载view
        // 加载布局
        TextView tev_sure = (TextView) view.findViewById(R.id.tev_sure);

        final Dialog loadingDialog = new Dialog(context,
                R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCanceledOnTouchOutside(true); // 点击外部可以取消
        /**
         * 将自定义布局 设置进入Dialog
         */
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();

        // 8/10 of the display width in integer math, e.g. 1080 px gives 864 px; the height wraps
        // the content.
        loadingDialog.setContentView(view,
                new LinearLayout.LayoutParams(width*8/10,
                        LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
        tev_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The input method service comes from the application context, and the clicked
                // view supplies the window token whose keyboard is hidden.
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0); //强制隐藏键盘
                // The listener runs before dismiss(), so the dialog is still showing while it
                // runs.
                btnClickListener.onSureBtnClick();
                loadingDialog.dismiss();

            }
        });

        return loadingDialog;
    }

    public interface BtnClickListener{
        public void onSureBtnClick();
    }
    /**
     * 根据dp获取px
     */

    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
