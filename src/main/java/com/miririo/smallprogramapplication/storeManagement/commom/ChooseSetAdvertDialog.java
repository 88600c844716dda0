/*
 * Builds a small menu dialog of up to four action rows for an advert image and routes each tap to
 * a BtnClickListener. createLinesDialog stores the listener in a static field, sets row and
 * divider visibility from the type string and sizes the dialog 170 dp wide. It wires each row to
 * hide the soft keyboard, call one listener method and dismiss. dp2px is a standalone density
 * helper.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;

public class ChooseSetAdvertDialog {

    /**
     * Shared by every dialog this class creates; the click handlers read it when tapped, so they
     * reach the listener passed to the latest createLinesDialog call.
     */
    private static BtnClickListener btnClickListener;

    public static Dialog createLinesDialog(final Context context, String type, BtnClickListener btnClickListener) {

        ChooseSetAdvertDialog.btnClickListener = btnClickListener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_set_advert, null);
        final RelativeLayout rlOne = (RelativeLayout) view.findViewById(R.id.rl_one);
        final RelativeLayout rlTwo = (RelativeLayout) view.findViewById(R.id.rl_two);
        final RelativeLayout rlThree = (RelativeLayout) view.findViewById(R.id.rl_three);
        final RelativeLayout rlFour = (RelativeLayout) view.findViewById(R.id.rl_four);

        final View vOne = view.findViewById(R.id.v_one);
        final View vTwo = view.findViewById(R.id.v_two);
        final View vThree = view.findViewById(R.id.v_three);

        // 1: 设置链接、更换、编辑、删除
        // 2: 设置链接、更换、删除
        // 3: 设置链接、更换

        if("1".equals(type)){
            // Of the three types, only "1" keeps rlThree, the row that calls onEtValue, visible.
            rlOne.setVisibility(View.VISIBLE);
            vOne.setVisibility(View.VISIBLE);
            rlTwo.setVisibility(View.VISIBLE);
            vTwo.setVisibility(View.VISIBLE);
            rlThree.setVisibility(View.VISIBLE);
            vThree.setVisibility(View.VISIBLE);
            rlFour.setVisibility(View.VISIBLE);
        }else if("2".equals(type)){
            // rlThree and vThree are hidden, so vTwo sits directly above rlFour.
            rlOne.setVisibility(View.VISIBLE);
            vOne.setVisibility(View.VISIBLE);
            rlTwo.setVisibility(View.VISIBLE);
            vTwo.setVisibility(View.VISIBLE);
            rlThree.setVisibility(View.GONE);
            vThree.setVisibility(View.GONE);
            rlFour.setVisibility(View.VISIBLE);
        }else if("3".equals(type)){
            // Only rlOne and rlTwo remain, with vOne between them; vTwo is hidden too, so no
            // divider trails the last row.
            rlOne.setVisibility(View.VISIBLE);
            vOne.setVisibility(View.VISIBLE);
            rlTwo.setVisibility(View.VISIBLE);
            vTwo.setVisibility(View.GONE);
            rlThree.setVisibility(View.GONE);
            vThree.setVisibility(View.GONE);
            rlFour.setVisibility(View.GONE);
        }

        // Reached for any type; a value other than "1", "2" or "3", null included, leaves every
        // row at the visibility set in the layout file.
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCanceledOnTouchOutside(true);// 点击外部可取消
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) ;
        int width = wm.getDefaultDisplay().getWidth();

        // Width is fixed at 170 dp converted by DataUtil.dip2px, and the height wraps whichever
        // rows are visible.
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(DataUtil.dip2px(context, 170.0), android.app.ActionBar.LayoutParams.WRAP_CONTENT));// 设置布局
        
        rlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard using the tapped view's window token, then calls the
                // listener, and dismisses only afterwards, so the listener runs while the dialog
                // is still showing.
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                ChooseSetAdvertDialog.btnClickListener.onSetLink();
                loadingDialog.dismiss();
            }
        });
        
        rlTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                ChooseSetAdvertDialog.btnClickListener.onChangeImg();
                loadingDialog.dismiss();
            }
        });

        rlThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                ChooseSetAdvertDialog.btnClickListener.onEtValue();
                loadingDialog.dismiss();
            }
        });

        rlFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The fourth row calls onDeleteImg and is shown for types "1" and "2".
                ChooseSetAdvertDialog.btnClickListener.onDeleteImg();
                loadingDialog.dismiss();
            }
        });

        return loadingDialog;

    }

    //由设备密度转换为像素
    public static int dp2px(Context context, float dpValue) {
        // Worked example: at density 1.5, 3 dp gives 3 × 1.5 + 0.5 = 5.0, truncated to 5 px;
        // adding 0.5 makes the cast round positive values to the nearest pixel.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Each method matches one row: onSetLink for rlOne, onChangeImg for rlTwo, onEtValue for
     * rlThree and onDeleteImg for rlFour.
     */
    public interface BtnClickListener{

        void onSetLink();//设置链接

        void onChangeImg();//更换

        void onEtValue();

        void onDeleteImg();//删除

    }
}
