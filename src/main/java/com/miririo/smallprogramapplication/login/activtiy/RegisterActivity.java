/*
 * Validates the two inputs on the confirm tap, then calls the send-code service. Only a reply code
 * of "00000" moves on to VerifyCodeActivity, which is started with request code 0x1. Only
 * RESULT_OK coming back for that request makes this screen finish with RESULT_OK itself.
 */
package com.miririo.smallprogramapplication.login.activtiy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册：手机号和邀请码，发送验证码后在验证码页面登录，成功后把结果交回登录页
 */
public class RegisterActivity extends BasicActivity {

    private EditText edtPhone;
    private EditText edtRecommendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtRecommendCode = (EditText) findViewById(R.id.edt_recommend_code);
        findViewById(R.id.rl_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tev_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order, so with both inputs invalid only the phone toast shows. The
                // phone is validated as typed, without trimming.
                if (!DataUtil.isMobileNO(edtPhone.getText().toString())) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (DataUtil.isSpecialEmpty(edtRecommendCode.getText().toString())) {
                    showToast("请输入邀请码");
                    return;
                }
                // The request is sent only after both checks pass.
                getValidationCode();
            }
        });
    }

    private void getValidationCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edtPhone.getText().toString());
        params.put("type", "5");
        params.put("recommendCode", edtRecommendCode.getText().toString().trim());
        // Uses what 0 and this activity as the tag. The reply arrives in one of the three
        // callbacks below.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.appservice.example/easy_applet_app/user/sendCode", params, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    // Any other code shows the server's info text. A body that is not JSON, or
                    // that lacks code, prints a stack trace and shows no message.
                    if ("00000".equals(jsonObject.getString("code"))) {
                        Intent intent = new Intent(RegisterActivity.this, VerifyCodeActivity.class);
                        intent.putExtra("loginMobile", edtPhone.getText().toString().trim());
                        intent.putExtra("recommendCode", edtRecommendCode.getText().toString().trim());
                        // Request code 0x1 links the verify screen's result to the check in
                        // onActivityResult.
                        startActivityForResult(intent, 0x1);
                    } else {
                        showToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
                showToast("网络错误");
            }

            @Override
            public void onResponseCodeError(int what, int responseCode, Response<String> response) {
                showToast("服务器异常");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as the user backing out of the verify screen with
        // RESULT_CANCELED, leaves this screen open for another attempt.
        if (requestCode == 0x1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
