/*
 * Builds a styled message dialog showing the given text with a single button that only dismisses
 * it; the caller must call show() on the returned Dialog. A separate helper converts dp values to
 * pixels.
 */
package com.miririo.smallprogramapplication.me.commom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;

public class BalanceQuestionDialog {

    public static Dialog createLinesDialog(Context context,String  content){
        // Inflated with a null parent, so the root's own layout params are dropped; the size comes
        // from the params passed to setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_balance_question, null);// 得到加载view
        // 加载布局
        final TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
        TextView tev_sure = (TextView) view.findViewById(R.id.tev_sure);

        final Dialog loadingDialog = new Dialog(context,
                R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCanceledOnTouchOutside(true); // 点击外部可以取消
        /**
         * 将自定义布局 设置进入Dialog
         */
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();

        // Width is 70% of the default display width in integer math, e.g. a 1080 px screen gives
        // 756 px; the height wraps the content.
        loadingDialog.setContentView(view,
                new LinearLayout.LayoutParams(width*7/10,
                        LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
        tv_status.setText(content);
        tev_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                loadingDialog.dismiss();
            }
        });

        return loadingDialog;
    }

    /**
     * 根据dp获取px
     */

    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
