/*
 * Shows a full-screen popup holding a PayView for entering the second-level password, and forwards
 * every user action to one MimaSixSureListener. The constructor wires the PayView's cancel,
 * forgot-password and secondary cancel views to the listener. When the PayView reports that input
 * is finished, the entered password goes to isSure. A touch released above the PayView calls
 * xiaoshi and closes the popup.
 */
package com.miririo.smallprogramapplication.commom.erjimima;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.yolanda.nohttp.rest.Request;

public class MimaSixSurePop extends PopupWindow {

    private Context context;
    private View view;
    private MimaSixSureListener mListener;
    private PayView mPayView;
    private MyApplication myApplication;
    private Request<String> request;

    OnPasswordInputFinish onPasswordInputFinish;

    /**
     * Valid only after construction, since mPayView is set in the constructor; it replaces the
     * default prompt set there.
     */
    public void setTitle(String title) {
        mPayView.getTitle().setText(title);
    }

    public MimaSixSurePop(Activity context, final MimaSixSureListener listener) {
        super();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.mListener = listener;

        view = inflater.inflate(R.layout.pop_mima_six, null);
        myApplication = (MyApplication) context.getApplication();
        mPayView = (PayView) view.findViewById(R.id.pv_pop_win);
        mPayView.getTitle().setText("请输入二级密码");
        mPayView.getCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.back();
            }
        });
        mPayView.getForgetPsw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.forgetPsw();
            }
        });
        mPayView.getMrLViewCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.mrLViewCancel();
            }
        });
        // The password is read when PayView signals that entry is finished, so isSure gets the
        // entry as it stands at that moment.
        onPasswordInputFinish = new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                listener.isSure(mPayView.getPassword());
            }
        };
        mPayView.setOnFinishInput(onPasswordInputFinish);
        // 设置MiniPopupWindow的View
        this.setContentView(view);
        // 设置MiniPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置MiniPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置MiniPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置MiniPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottomTwo);

        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_dialog_t)));

        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {


                // The PayView's top edge marks where the backdrop above the panel ends; event.getY
                // uses the same coordinates because this listener is on the root content view.
                int height = view.findViewById(R.id.pv_pop_win).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {

                        mListener.xiaoshi();
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including taps at or below
                // that edge.
                return true;
            }
        });

    }


    /**
     * Callbacks for the popup: back for cancel, isSure with the entered password, forgetPsw,
     * mrLViewCancel for the PayView's secondary cancel view, and xiaoshi just before an
     * outside-tap dismissal, which is the only case where the popup dismisses itself.
     */
    public interface MimaSixSureListener {
        void back();
        void isSure(String pw);

        void forgetPsw();
        void mrLViewCancel();
        void xiaoshi();
    }

}
