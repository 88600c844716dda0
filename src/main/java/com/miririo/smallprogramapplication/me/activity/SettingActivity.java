/*
 * Runs the settings screen and routes its taps. `onCreate` inflates the layout, binds the views,
 * keeps the `MyApplication` instance and sets the title. Then `onViewClicked` handles six views by
 * id. Back closes the screen, two rows open `WebActivity` with a page address and labels, and two
 * rows open other activities. The logout button asks for confirmation, and its positive answer
 * calls `doSomething` to clear the saved login and return `RESULT_OK`.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.WebActivity;

/**
 * @Classname SettingActivity
 * 设置
 */
public class SettingActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn_out_login)
    TextView tvBtnOutLogin;

    private MyApplication application;
    private MyAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_new);

        // Binding must come after `setContentView`, because it looks the annotated views up in the
        // inflated layout, and a required view that is absent throws.
        ButterKnife.bind(this);
        // The cast assumes the manifest's application class is `MyApplication`; `doSomething`
        // relies on this field to clear the token and user info.
        application = (MyApplication) getApplication();
        initView();
    }

    private void initView() {
        tvTitle.setText("设置");
    }

    /**
     * Every id listed here gets a listener that calls this method, so a new clickable row needs
     * both an id here and a case in the switch.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.tv_btn_out_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rl_four:
                //用户规则
                Intent info = new Intent(this, WebActivity.class);
                Bundle b = new Bundle();
                // `WebActivity` receives four extras: the address, the title, a back-button text
                // and a right-button text. "User rules" passes empty strings for both texts, while
                // "about us" fills the right slot with the share label.
                b.putSerializable("url", "http://api.app.example/web/html/userProtocol.html");
                b.putSerializable("title", "用户规则");
                b.putSerializable("back_content", "");
                b.putSerializable("rightConten", "");
                info.putExtras(b);
                startActivity(info);
                break;
            case R.id.rl_one:
                //账号设置
                startActivity(new Intent(this, PasswordManageActivity.class));
                break;
            case R.id.rl_three:
                //关于我们
                Intent i = new Intent(this, WebActivity.class);
                Bundle bun = new Bundle();
                bun.putSerializable("url", "http://api.app.example/web/html/aboutUs.html");
                bun.putSerializable("title", getString(R.string.title_about_us));
                bun.putSerializable("back_content", "");
                bun.putSerializable("rightConten", getString(R.string.btn_share));
                i.putExtras(bun);
                startActivity(i);
                break;
            case R.id.rl_two:
                //帮助与反馈
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_btn_out_login:
                //退出登录
                dialog = new MyAlertDialog(this).builder("0.85").setMsg("确定退出登录吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                // Only the positive button changes state; cancelling just leaves the screen as it
                // is.
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doSomething();
                    }
                });
                dialog.show();
                dialog.setCancelable(true);
                break;

        }
    }

    //清除登录信息并关闭页面
    private void doSomething() {

        application.setToken("");
        application.setUserInfo(null);
        // Mode 0 is `Context.MODE_PRIVATE`. The keys are overwritten with empty strings rather
        // than removed, so readers get "" and not their default.
        SharedPreferences.Editor edit = getSharedPreferences("record", 0).edit();
        edit.putString("userId", "");
        edit.putString("loginIdentifier", "");
        // `commit` writes synchronously, so the cleared values are on disk before the screen
        // closes.
        edit.commit();
        // The caller that started this screen for a result gets `RESULT_OK` as the signal that the
        // user has logged out.
        setResult(RESULT_OK);

        finish();
    }


}
