/*
 * Six-digit payment password pad: a row of six boxes shows one dot per entered digit, and a
 * twelve-key grid below feeds press. press edits the password buffer, redraws the boxes, and calls
 * OnPasswordInputFinish when a digit fills the sixth box. The title, close icon, forget-password
 * text and keyboard-close view are only exposed through getters, so the caller wires their
 * behavior.
 */
package com.miririo.smallprogramapplication.commom.erjimima;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;

/**
 * 六位支付密码输入：标题、关闭、忘记密码、六个密码格和数字键盘（1-9，0，删除）；输满六位回调 OnPasswordInputFinish
 */
public class PayView extends LinearLayout {

    /**
     * Grid labels in position order: digits 1 to 9, a blank key at position 9, 0, and delete at
     * position 11; the click handler indexes this array by position.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private final TextView[] boxes = new TextView[6];
    /**
     * Entered digits; never longer than the number of boxes.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView tvTitle, tvForget;
    private final ImageView imgCancel;
    private final View mrLViewCancel;
    private OnPasswordInputFinish onPasswordInputFinish;

    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_view, this, true);
        tvTitle = (TextView) view.findViewById(R.id.tv_pay_title);
        imgCancel = (ImageView) view.findViewById(R.id.img_pay_cancel);
        tvForget = (TextView) view.findViewById(R.id.tv_forget_psw);
        mrLViewCancel = view.findViewById(R.id.rl_keyboard_cancel);
        LinearLayout lilBoxes = (LinearLayout) view.findViewById(R.id.lil_psw_boxes);
        // The boxes row must hold at least six TextView children.
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = (TextView) lilBoxes.getChildAt(i);
        }
        LineGridView keyboard = (LineGridView) view.findViewById(R.id.gv_keyboard);
        keyboard.setAdapter(new ArrayAdapter<String>(context, R.layout.item_pay_key, KEYS));
        keyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                press(KEYS[position]);
            }
        });
    }

    /**
     * Delete removes the last digit, and on an empty buffer changes nothing but still redraws; the
     * blank key, and digits pressed on a full buffer, return early. Only appending can reach six,
     * so the callback fires once per fill: with "12345", pressing 6 fires it, pressing 7 next is
     * ignored, and delete then 6 fires it again.
     */
    private void press(String key) {
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (!"".equals(key) && password.length() < boxes.length) {
            password.append(key);
        } else {
            return;
        }
        for (int i = 0; i < boxes.length; i++) {
            // Boxes show dots, never the digits themselves.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        if (password.length() == boxes.length && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish();
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    /** 输入的密码 */
    public String getPassword() {
        return password.toString();
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public ImageView getCancel() {
        return imgCancel;
    }

    public TextView getForgetPsw() {
        return tvForget;
    }

    /** 收起键盘 */
    public View getMrLViewCancel() {
        return mrLViewCancel;
    }
}
