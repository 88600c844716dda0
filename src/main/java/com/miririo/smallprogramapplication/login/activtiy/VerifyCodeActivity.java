/*
 * Screen where the user enters the SMS code sent to loginMobile and is logged in with it. initView
 * masks the number, focuses the code input and starts a countdown that keeps tvTimeLog unclickable
 * until it ends. A click after that restarts the timer and calls getValidationCode (request id 1).
 * When VerifyCodeView reports six characters, loginUser sends them (request id 0). Both answers
 * reach onNetWorkResponse: a login with code "00000" and a parsed userInfo stores the user in
 * MyApplication and the "record" preferences, then returns RESULT_OK after two delays. A resend
 * only shows a success HUD.
 */
package com.miririo.smallprogramapplication.login.activtiy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.MyCountDownTimer;
import com.miririo.smallprogramapplication.commom.VerifyCodeView;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeActivity extends BasicActivity {
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_time_log)
    TextView tvTimeLog;
    /**
     * The current countdown; each resend assigns a new instance.
     */
    private TimeCount1 time1;
    private SharedPreferences recordPreferences;
    /**
     * Both values come from intent extras in onCreate and may become null when an extra is absent.
     */
    private String loginMobile = "";
    /**
     * A non-empty recommendCode changes the send-code type and is passed along with the login
     * request.
     */
    private String recommendCode = "";
    private SVProgressHUD mSVProgressHUD;                   //弹出窗
    private MyApplication myApplication;                    //全局变量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplication();
        mSVProgressHUD = new SVProgressHUD(VerifyCodeActivity.this);//加载
        loginMobile = getIntent().getStringExtra("loginMobile");
        recommendCode = getIntent().getStringExtra("recommendCode");
        recordPreferences = getSharedPreferences("record", Context.MODE_PRIVATE);
        initView();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("输入短信验证码");
        if (!DataUtil.isEmpty(loginMobile)) {
            // Masks the middle of the number: "13812345678" shows as "+86 138 ****5678". A
            // non-empty value shorter than four characters makes substring throw.
            tvPhone.setText("已发送短信验证码至 +86 " + loginMobile.substring(0, 3) + " ****" + loginMobile.substring(loginMobile.length() - 4, loginMobile.length()));
        }
        // Registered before the input gets focus, so a code typed right away is already handled.
        verifyCodeView.setInputCompleteListener(inputCompleteListener);
        //用户进入输入短信验证码界面时，获取焦点
        showSoftInputFromWindow(verifyCodeView.getEditText());
        //接收短信验证码时间
        //CountDownTimer：一个进行倒计时的实用类，其中 millisInFuture 表示总的时间，countDownInterval 表示间隔时间
        time1 = new TimeCount1(58 * 1000, 1000);//构造CountDownTimer对象
        time1.start();                         //开始计时
        tvTimeLog.setText("接收短信大约需要58秒");
        // Resend stays disabled while the countdown runs; onTick keeps it disabled and onFinish
        // enables it.
        tvTimeLog.setClickable(false);
    }

    private void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard when it gains
        // focus, together with the focus request above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    VerifyCodeView.InputCompleteListener inputCompleteListener = new VerifyCodeView.InputCompleteListener() {
        @Override
        public void inputComplete() {
            // Only exactly six characters trigger a login; any other length is ignored, and the
            // HUD is not shown.
            if (verifyCodeView.getEditContent().length() == 6){
                mSVProgressHUD.showWithStatus("正在登录...");
                loginUser(verifyCodeView.getEditContent());
            }
        }

        @Override
        public void invalidContent() {

        }
    };

    /**
     * Drives the resend label: each tick shows the whole seconds left, and finishing turns the
     * label into a clickable resend link.
     */
    class TimeCount1 extends MyCountDownTimer {   //自定义CountDownTimer

        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时器结束
            // Html.fromHtml colours only the "请点击重发" part of the text.
            tvTimeLog.setText(Html.fromHtml("如未收到短信时,<font color='#2B4987'>" + "请点击重发</font>"));
            tvTimeLog.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 57400 ms left shows as 57.
            tvTimeLog.setText("接收短信大约需要" + millisUntilFinished / 1000 + "秒");
            tvTimeLog.setClickable(false);
        }
    }

    @OnClick({R.id.rl_back_button, R.id.tv_time_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                // Hides the keyboard before finishing so it does not stay on the previous screen.
                InputMethodManager imm = (InputMethodManager) VerifyCodeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(VerifyCodeActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.tv_time_log:
                time1 = new TimeCount1(60 * 1000, 1000);//构造CountDownTimer对象
                time1.start();                         //开始计时
                // The timer restarts before the request is sent, so the label keeps counting down
                // even if sending fails.
                tvTimeLog.setText("接收短信大约需要58秒");
                mSVProgressHUD.showWithStatus("正在发送...");
                getValidationCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void getValidationCode() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("mobile", loginMobile);
        // Type "1" is sent without a recommend code, and type "5" together with recommendCode when
        // one is present.
        if (DataUtil.isSpecialEmpty(recommendCode)) {
            parameter.put("type", "1");
        } else {
            parameter.put("type", "5");
            parameter.put("recommendCode", recommendCode);
        }
        // Sent as GET with request id 1, which onSuccess handles as a resend.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(VerifyCodeActivity.this, 1, "https://api.app-service.example/easy_applet_app/user/sendCode", parameter, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 验证码登录
     */
    public void loginUser(String mobileCode) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("mobile", loginMobile);
        parameter.put("mobileCode", mobileCode);
        if (DataUtil.isSpecialEmpty(recommendCode)) {
            // An empty or null recommendCode is sent as "" so the parameter is always present.
            parameter.put("recommendCode", "");
        } else {
            parameter.put("recommendCode", recommendCode);
        }
        // Request id 0 routes the answer to the login branch of onSuccess.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(VerifyCodeActivity.this, 0, "https://api.app-service.example/easy_applet_app/user/login", parameter, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                // If the body is not JSON, jsonObject stays null and each branch falls to its else
                // path, which only dismisses the HUD.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // getJSONObject and getString throw JSONException when "data" or
                            // "userInfo" is missing, and the catch below clears the HUD.
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            UserInfo userInfo = JsonUtil.parseJson(jsonObjectData.getString("userInfo"), UserInfo.class);
                            // A userInfo that JsonUtil could not produce ends the login with the
                            // server's info text.
                            if (userInfo == null || "".equals(userInfo)) {
                                mSVProgressHUD.dismissImmediately();
                                showToast(jsonObject.getString("info"));
                            } else {
                                myApplication.setUserInfo(userInfo);
                                // The mobile number, user id and login identifier are committed
                                // synchronously before the delayed steps, so they are saved even
                                // if the screen closes early.
                                SharedPreferences.Editor editorRecord = recordPreferences.edit();
                                editorRecord.putString("idNumber", userInfo.getMobile());
                                editorRecord.putString("userId", userInfo.getUserId());
                                editorRecord.putString("loginIdentifier", userInfo.getLoginIdentifier());
                                editorRecord.commit();
                                // The HUD switches to the success message after 500 ms, stays 1250
                                // ms more, and then the screen closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showSuccessWithStatus("登录成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                InputMethodManager imm = (InputMethodManager) VerifyCodeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                if (imm != null) {
                                                    imm.hideSoftInputFromWindow(VerifyCodeActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                                                }
                                                // RESULT_OK tells the starting screen the login
                                                // succeeded; the user is already stored in
                                                // MyApplication.
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }, 1250);
                                    }
                                }, 500);
                            }
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // A successful resend only changes the HUD; the countdown was already
                        // restarted by the click.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("验证码发送成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Failures show a toast and clear the HUD without touching the timer, so the resend
            // link turns clickable again when the countdown ends.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };
}
