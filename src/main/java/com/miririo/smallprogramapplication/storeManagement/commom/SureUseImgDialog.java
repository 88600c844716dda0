/*
 * Builds a confirmation dialog from the dialog_sure_use_img layout that shows two caller-supplied
 * lines of text. It has a confirm button that runs the caller's callback and a second button that
 * only closes the dialog. Both buttons hide the soft keyboard for their window before dismissing.
 * The callback lives in a static field, so each createLinesDialog call replaces the listener that
 * the confirm button of any dialog built earlier will call. A separate helper converts dp to
 * pixels.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;

public class SureUseImgDialog {
    private static BtnClickListener btnClickListener;

    /**
     * 创建 Dialog
     *
     * @param context
     * @param one
     * @return
     */
    public static Dialog createLinesDialog(final Context context, String one, String two, BtnClickListener listener) {
        btnClickListener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);

        // 得到加载view
        View v = inflater.inflate(R.layout.dialog_sure_use_img, null);
        //文字
        final TextView tev_one = (TextView) v.findViewById(R.id.tv_one);
        final TextView tev_two = (TextView) v.findViewById(R.id.tv_two);
        final TextView tev_xiugai = (TextView) v.findViewById(R.id.tev_xiugai);
        final TextView tev_sure = (TextView) v.findViewById(R.id.tev_sure);

        tev_one.setText(one);
        tev_two.setText(two);

        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

        loadingDialog.setCanceledOnTouchOutside(true);

        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        int scWidthint = m.getDefaultDisplay().getWidth();

        // Content width is 8/10 of the display width in integer math, e.g. 1080 px gives 864 px,
        // and the height wraps the content.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(scWidthint * 8 / 10,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        tev_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                //确定
                btnClickListener.onSureBtnClick();
                // The dialog closes only after the callback returns, so the callback runs while
                // the dialog is still showing.
                loadingDialog.dismiss();
            }
        });
        tev_xiugai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                loadingDialog.dismiss();
            }
        });
        return loadingDialog;

    }

    public static int dp2px(Context context, float dp) {
        //屏幕密度
        float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating, e.g. 3
        // dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }
    //确定按钮点击事件的接口
    public interface BtnClickListener{
        /**
         * Only the confirm button calls this, right before the dialog closes; the other button
         * never does.
         */
        void onSureBtnClick();
    }

}
