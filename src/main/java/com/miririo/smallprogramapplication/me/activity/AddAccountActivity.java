/*
 * Lets the user pick which kind of withdrawal account to add and opens the matching screen for a
 * result. The bank-card row opens AddCardActivity; the other two rows both open
 * AddWeChatAlipayActivity and differ only in the "addAccountType" extra. When any of these screens
 * returns RESULT_OK, this screen also returns RESULT_OK and closes, so the caller gets one result
 * for the whole add flow.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;

/**
 * 新增提现账户选择页面
 */
public class AddAccountActivity extends BasicActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Starts as "1", but onCreate overwrites it with the "fromType" extra, which is null when the
     * caller passed none.
     */
    private String fromType="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        ButterKnife.bind(AddAccountActivity.this);

        fromType=getIntent().getStringExtra("fromType");

        initView();
    }

    private void initView() {
        tvTitle.setText("添加提现账户");
    }

    /**
     * One handler serves all four clickable views; every launch uses request code 4102, so
     * onActivityResult handles each child screen the same way.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_account_bank, R.id.rl_account_zhifubao, R.id.ll_content_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                // Back reports RESULT_OK too, the same code a successful add produces.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_account_bank://添加银行卡
                Intent bankIntent = new Intent(AddAccountActivity.this, AddCardActivity.class);
                startActivityForResult(bankIntent, 4102);
                break;

            case R.id.rl_account_zhifubao://添加支付宝
                Intent intent = new Intent(AddAccountActivity.this, AddWeChatAlipayActivity.class);
                // The same child screen is reused for both rows and is told apart only by this
                // extra, "2" here and "1" for ll_content_yes.
                intent.putExtra("addAccountType","2");
                startActivityForResult(intent, 4102);
                break;

            case R.id.ll_content_yes://添加微信
                Intent intent2 = new Intent(AddAccountActivity.this, AddWeChatAlipayActivity.class);
                intent2.putExtra("addAccountType","1");
                startActivityForResult(intent2, 4102);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child on 4102 closes this screen; a cancelled child leaves the user
        // here to choose again.
        if (resultCode == RESULT_OK && requestCode == 4102) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
