/*
 * Six-digit code entry: a numeric EditText limited to six characters sits over a row of six text
 * boxes, and each edit copies its characters into the boxes, one per box. After every change the
 * listener, if set, hears inputComplete when exactly six digits are present and invalidContent
 * otherwise, so typing the first five digits also reports invalidContent. The listener is read at
 * each edit, so it can be set any time after construction.
 */
package com.miririo.smallprogramapplication.commom;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;

/**
 * 六位短信验证码输入：透明输入框盖在六个数字格上；输满六位回调 inputComplete，删减时回调 invalidContent
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * Number of code digits; sets the box count, the input length limit and the completion test.
     */
    private static final int MAX = 6;

    private final EditText editText;
    private final TextView[] textViews = new TextView[MAX];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_verify_code, this);
        LinearLayout lilCodes = (LinearLayout) findViewById(R.id.lil_verify_codes);
        // Expects the inflated row to hold at least six TextView children, in display order.
        for (int i = 0; i < MAX; i++) {
            textViews[i] = (TextView) lilCodes.getChildAt(i);
        }
        editText = (EditText) findViewById(R.id.edt_verify_code);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Capping the length here keeps afterTextChanged from seeing more characters than there
        // are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Fills box i with character i or clears it; for "123" the boxes read 1, 2, 3 and
                // three blanks.
                for (int i = 0; i < MAX; i++) {
                    textViews[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    if (content.length() == MAX) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public EditText getEditText() {
        return editText;
    }

    /** 输入的验证码 */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
