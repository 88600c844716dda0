/*
 * Shows the logged-in user's mobile number taken from the application-wide user info. It returns
 * RESULT_OK on the back tap, and it opens a hint dialog with the service phone when the
 * change-phone text is tapped.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.miririo.smallprogramapplication.me.commom.ChangePhoneHintDialog;

/**
 * 绑定手机号：显示当前手机号，更换手机号时提示联系客服
 */
public class PhoneActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        // Read once at creation and made final so the click listener below can use it. The shown
        // number does not update while this screen stays open.
        final UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        ((TextView) findViewById(R.id.tv_title)).setText("手机号");
        ((TextView) findViewById(R.id.tv_phone)).setText(userInfo.getMobile());
        findViewById(R.id.rl_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is returned even though nothing is changed here, so the caller's
                // result handling runs on every tap of the back layout.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.tv_change_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePhoneHintDialog.createLinesDialog(PhoneActivity.this, userInfo.getServiceTel(), new ChangePhoneHintDialog.BtnClickListener() {
                    // The confirm callback does nothing in this screen.
                    @Override
                    public void onSureBtnClick() {
                    }
                }).show();
            }
        });
    }
}
