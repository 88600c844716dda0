/*
 * A confirmation dialog built from the supply-chain layout: tapping its sure button hides the soft
 * keyboard, runs the caller's callback and closes the dialog. It takes 70 percent of the screen
 * width and closes when the user touches outside it.
 */
package com.miririo.smallprogramapplication.me.commom;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;

/*确认对话框*/
public class SupplyChainDialog {

    /**
     * One static slot shared by all dialogs from this class; each createLinesDialog call replaces
     * it, and the click handler reads it at click time.
     */
    private static BtnClickListener btnClickListener;
    public interface BtnClickListener {
        void onSureBtnClick();
    }

    /**
     * 确认对话框
     */
    public static Dialog createLinesDialog(final Context context, String str, final BtnClickListener listener) {

        btnClickListener = listener;
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_supply_chain, null);
        TextView sure_btn = (TextView) inflate.findViewById(R.id.tev_sure);

        //创建Dialog并设置样式主题
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        //点击对话框外部可取消
        loadingDialog.setCanceledOnTouchOutside(true);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Integer arithmetic sets the width; on a 720-pixel-wide screen 720 * 7 / 10 gives 504
        // pixels, with the height wrapping the content.
        loadingDialog.setContentView(inflate, new LinearLayout.LayoutParams(display.getWidth() * 7 / 10, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 设置点击事件
        sure_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                // The keyboard is hidden through the application context's input manager using the
                // button's window token, before control passes to the callback.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                btnClickListener.onSureBtnClick();
                loadingDialog.dismiss();
            }
        });
        return loadingDialog;
    }


    public static int dp2px(Context context, float dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Scales dp by display density and rounds half up: 16dp at density 1.5 gives 24 + 0.5,
        // which truncates to 24.
        return (int) (dpVal * scale + 0.5f);
    }
}
