/*
 * An account settings screen that sets its title, closes on the back tap, and opens
 * ChangePasswordActivity when the pay-password row is tapped.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;

/**
 * 账号设置：进入二级密码管理
 */
public class PasswordManageActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_manage);
        ((TextView) findViewById(R.id.tv_title)).setText("账号设置");
        findViewById(R.id.rl_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a request code, so nothing comes back to this screen when the
                // change screen finishes.
                startActivity(new Intent(PasswordManageActivity.this, ChangePasswordActivity.class));
            }
        });
    }
}
