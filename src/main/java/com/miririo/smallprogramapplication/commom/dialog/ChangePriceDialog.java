/*
 * A centred dialog that shows a title, two price labels and, optionally, a percentage field that
 * recomputes one label as the user types. Fields set in the constructor are applied in onCreate,
 * after the views are bound, and then the window is widened to 80% of the screen. The OK button
 * passes the field's text to a ChangePriceClick listener without closing the dialog, and the text
 * watcher keeps the input to whole numbers from 0 to 100.
 */
package com.miririo.smallprogramapplication.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;

/**
 * 修改价格的dialog
 */

public class ChangePriceDialog extends Dialog {
    private TextView tevTitle, tevEarnPrice, tevGoodPrice, tevCancel, tevOk;
    private LinearLayout lilPrice;
    private EditText editText;
    /**
     * The constructor stores its _price1 argument as goodPrice and _price2 as earnPrice; bili is
     * the field's initial text.
     */
    private String title, earnPrice, goodPrice, bili;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * When true the percentage row is visible and edits recompute the earn price; when false the
     * row is hidden and the labels stay static.
     */
    private boolean isShow;
    private ChangePriceClick changePriceClick;
    private Context context;

    public ChangePriceDialog(@NonNull Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    /**
     * Values are only stored here and take effect in onCreate, the first time the dialog is shown.
     */
    public ChangePriceDialog(@NonNull Context context, boolean _cancelable, boolean _canceledOnTouchOutside,
                             boolean isShow, String _title, String _price1, String _price2, String _bili) {
        this(context);
        this.cancelable = _cancelable;
        this.canceledOnTouchOutside = _canceledOnTouchOutside;
        this.title = _title;
        this.goodPrice = _price1;
        this.earnPrice = _price2;
        this.isShow = isShow;
        this.bili = _bili;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogf_change_price);

        initView();

        initData();

        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // The width is 80% of the display. For example, a 1080 px wide screen gives an 864 px
        // dialog.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕宽度的0.8
        getWindow().setAttributes(p);

    }

    private void initView() {
        tevCancel = (TextView) findViewById(R.id.tv_cancel);
        tevOk = (TextView) findViewById(R.id.tv_ok);
        tevTitle = (TextView) findViewById(R.id.tv_title);
        tevEarnPrice = (TextView) findViewById(R.id.tev_earn_price);
        tevGoodPrice = (TextView) findViewById(R.id.tev_good_price);
        editText = (EditText) findViewById(R.id.edt_price);
        lilPrice = (LinearLayout) findViewById(R.id.lil_price);
    }

    private void initData() {
        if (isShow) {
            lilPrice.setVisibility(View.VISIBLE);
            editText.setText(bili);
            // Places the cursor after the prefilled text so typing appends.
            editText.setSelection(editText.getText().toString().length());
        } else {
            lilPrice.setVisibility(View.GONE);
        }
        tevEarnPrice.setText(earnPrice);
        tevGoodPrice.setText(goodPrice);
        tevTitle.setText(title);
        tevOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changePriceClick != null) {
                    // OK passes the raw text and leaves the dialog open; the caller must dismiss
                    // it.
                    changePriceClick.okClick(editText.getText().toString());
                }
            }
        });
        tevCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text containing a dot is cleared entirely, so decimals cannot be entered.
                if (editable.toString().contains(".")) {
                    editable.toString().indexOf(".");
                    editable.delete(0, editable.toString().length());
                }
                if (!DataUtil.isSpecialEmpty(editable.toString())) {
                    // Values above 100 lose their last character. For example, typing "101" leaves
                    // "10". Each deletion re-enters this watcher, which repeats the checks on the
                    // shortened text.
                    if (Double.valueOf(editText.getText().toString()) > 100) {
                        editable.delete(editable.toString().length() - 1, editable.toString().length());
                    }
                    // A leading zero followed by more digits loses its second character. For
                    // example, "05" becomes "0".
                    if (editable.toString().startsWith("0")) {
                        if (editable.toString().length() >= 2) {
                            editable.delete(1, 2);
                        }
                    }

                    if (isShow) {
                        // The earn price is goodPrice times the percentage divided by 100,
                        // formatted by DataUtil.doubleDigits. For example, "50" and "20" give 10.
                        // goodPrice must parse as a number whenever isShow is true.
                        tevEarnPrice.setText(DataUtil.doubleDigits(Double.valueOf(goodPrice) * Double.valueOf(editText.getText().toString()) / 100));
                    }
                }
            }
        });

    }

    /**
     * Without this listener OK does nothing; cancel still dismisses.
     */
    public void setChangePriceClick(ChangePriceClick changePriceClick) {
        this.changePriceClick = changePriceClick;
    }

    public interface ChangePriceClick {
        void okClick(String price);

        void cancelClick();
    }

}
