/*
 * Runs a phone-number login screen: the user types a mobile number, ticks the agreement toggle and
 * taps the send button, which starts a 60-second countdown and requests an SMS code. The agreement
 * flag isOk ("0" or "1") and isCheckSend (countdown running) are shared by the click handler, the
 * timer and judge(). judge() recomputes whether the send button looks active and is clickable
 * after every text change, toggle and timer tick. A success reply opens VerifyCodeActivity under
 * request code 0x1, and onActivityResult then routes to SetPasswordActivity or MainActivity. The
 * class also finishes the download-permission and install-permission steps for an update, and
 * needs two quick back presses to exit.
 */
package com.miririo.smallprogramapplication.login.activtiy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.MyCountDownTimer;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.commom.appupdate.AppUpdate;
import com.miririo.smallprogramapplication.commom.service.UpdateService;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BasicActivity {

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
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    @BindView(R.id.iv_login_one)
    ImageView ivLoginOne;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always prompt, because the current time minus 0 is far above 1500 ms.
     */
    private long exitTime = 0;
    /**
     * Agreement state kept as a string, "0" unticked or "1" ticked; only checkAgree changes it,
     * while judge and the send click read it.
     */
    private String isOk="0";
    /**
     * Holds the countdown started by the most recent accepted send click.
     */
    private TimeCount1 time1;
    /**
     * True from an accepted send click until the countdown's onFinish; while true, judge keeps the
     * send button inactive so another code cannot be requested.
     */
    private Boolean isCheckSend=false;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * The "record" preferences file; a non-empty idNumber entry in it pre-fills the phone field in
     * initView.
     */
    private SharedPreferences recordPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplication();
        recordPreferences = getSharedPreferences("record", Context.MODE_PRIVATE);
        // Only constructed here; the reference is not kept by this activity.
        new AppUpdate(this,"0");

        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    /**
     * Shows a white title bar without a back button and starts the send button inactive, which
     * matches what judge would give since isOk begins at "0".
     */
    private void initView() {
        rlBackButton.setVisibility(View.GONE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("登录");
        tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));
        tevSure.setClickable(false);
        String idNumber = recordPreferences.getString("idNumber", "");
        // Rejects an insertion only when source equals the String " ", returning "" in its place;
        // returning null accepts the input unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (" ".equals(source)) {
                    return "";
                }
                return null;
            }
        };

        // The filters run in order: the space filter, EmojiFilter, then a cap of 11 characters on
        // the field.
        edtPhone.setFilters(new InputFilter[]{filter, new EmojiFilter(), new InputFilter.LengthFilter(11)});
        // The number is restored before the watcher is attached, so this setText does not call
        // judge; the button stays inactive anyway because the agreement starts unticked.
        if (!DataUtil.isEmpty(idNumber)) {
            edtPhone.setText(idNumber);
            edtPhone.setSelection(edtPhone.getText().toString().length());
        }
        edtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                judge();
            }
        });

    }

    /**
     * Enables the send button only when all three conditions hold: DataUtil.isSpecialEmpty reports
     * the number as not empty, isOk is "1", and no countdown is running. For example, with a
     * number typed, the agreement ticked and the countdown at 30s, the button gets the inactive
     * drawable and is not clickable. Only emptiness is checked here; the number's format is
     * checked on click.
     */
    private void judge() {
        if (!DataUtil.isSpecialEmpty(edtPhone.getText().toString()) && "1".equals(isOk) && !isCheckSend) {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac_cai));
            tevSure.setClickable(true);
        }else {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));
            tevSure.setClickable(false);
        }

    }

    /**
     * One handler for five views. An id that matches no case falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.rl_back_button,R.id.tev_sure,R.id.register,R.id.rl_agree,R.id.tv_login_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register:
                Intent intentRegister = new Intent(this, RegisterActivity.class);
                // With request code 0x11, a RESULT_OK return from registration goes straight to
                // MainActivity in onActivityResult.
                startActivityForResult(intentRegister, 0x11);
                break;
            case R.id.tev_sure:
                // The checks run in order: network, then empty number, then isMobileNO format,
                // then agreement. The first failure shows a toast and returns before the countdown
                // starts, so a rejected click does not make the user wait.
                if (!isNetworkAvailable(this)) {
                    showToast("请检查网路");
                    return;
                }
                if (DataUtil.isSpecialEmpty(edtPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (!DataUtil.isMobileNO(edtPhone.getText().toString())) {
                    showToast("请输入正确手机号");
                    return;
                }
                if ("0".equals(isOk)) {
                    showToast("请选择协议");
                    return;
                }
                // 60000 ms in 1000 ms steps: onTick rewrites the label each second and onFinish
                // clears isCheckSend after one minute. The countdown keeps running whether the
                // request later succeeds or fails.
                time1 = new TimeCount1(60000, 1000);
                time1.start();
                // Set before the request goes out; the button becomes inactive at the next judge
                // call, which comes from the timer's onTick.
                isCheckSend=true;
                tevSure.setText("60s后重发");
                mSVProgressHUD.showWithStatus("正在发送...");
                getValidationCode();
                break;
            // judge must follow the toggle so the button reflects the new isOk at once.
            case R.id.rl_agree:
                checkAgree();
                judge();
                break;
            case R.id.tv_login_two:
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://api.appservice.example/web/html/userProtocol.html");
                bundle.putSerializable("title", "用户服务协议");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_back_button:
                finish();
                break;
        }
    }

    /**
     * Flips isOk between "0" and "1" and swaps the tick icon to match; any value other than "0" is
     * treated as ticked and resets to "0".
     */
    private void checkAgree() {
        if ("0".equals(isOk)) {
            isOk = "1";
            ivLoginOne.setImageResource(R.drawable.ic_select_goods_circled);
        } else {
            isOk = "0";
            ivLoginOne.setImageResource(R.drawable.ic_login_xieyi_no);
        }
    }
    /**
     * Sends the typed mobile number with type "1" as a GET under request id 0; the reply goes to
     * onNetWorkResponse, whose onSuccess handles only id 0.
     */
    public void getValidationCode(){
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edtPhone.getText().toString());
        params.put("type", "1");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.appservice.example/easy_applet_app/user/sendCode", params, RequestMethod.GET, onNetWorkResponse);
    }
    /**
     * Callback for the code request; each path through it dismisses the "sending" HUD so that it
     * does not stay on screen.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse=new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonObject stays null: the success test fails, and
            // the else branch dismisses the HUD without showing a toast.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Success means the code field equals "00000"; a missing code field throws
                        // a JSONException, and the catch below also dismisses the HUD.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // After 500 ms the sending HUD is replaced by the success status, and
                            // VerifyCodeActivity opens with the trimmed number under request code
                            // 0x1.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("验证码发送成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    Intent intent = new Intent(LoginActivity.this, VerifyCodeActivity.class);
                                    intent.putExtra("loginMobile", edtPhone.getText().toString().trim());
                                    startActivityForResult(intent, 0x1);
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonObject != null) {
                                // Shows the server's info text; if the info field is missing, the
                                // call throws and control goes to the catch.
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {

                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }

        // A transport failure shows a toast and dismisses the HUD but leaves the countdown
        // running, so a retry waits for onFinish.
        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();

        }

        // An HTTP status error is handled like a transport failure: a toast, the HUD dismissed,
        // and the countdown left running.
        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * Returns true as soon as any network listed by getAllNetworkInfo is CONNECTED; a null
     * manager, a null array or an empty array all give false.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }
        }
        return false;

    }
    /**
     * Handles only request code 0x06. When the permission is granted on API 26 or above, the app
     * must also be allowed to install packages. If it already is, UpdateService starts with the
     * application's URL; if not, the system's unknown-sources setting opens and the flow resumes
     * in onActivityResult under 2313. Below API 26 the download starts directly. If the permission
     * is denied, only a long toast is shown.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0x06://下载新版本
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限申请
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (getPackageManager().canRequestPackageInstalls()) {
                            showToast(getString(R.string.start_download));
                            Intent intent1 = new Intent(this, UpdateService.class);
                            intent1.putExtra("url", myApplication.getUrl());
                            startService(intent1);
                            myApplication.setReveal(true);
                            // When the application's forced flag is "1", this screen closes once
                            // the download service has started.
                            if ("1".equals(myApplication.getIsForced())) {
                                finish();
                            } else {
                                myApplication.setReveal(true);
                            }
                        } else {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            startActivityForResult(intent2, 2313);
                        }
                    } else {
                        showToast(getString(R.string.start_download));
                        Intent intent1 = new Intent(this, UpdateService.class);
                        intent1.putExtra("url", myApplication.getUrl());
                        startService(intent1);
                        myApplication.setReveal(true);
                        if ("1".equals(myApplication.getIsForced())) {
                            finish();
                        } else {
                            myApplication.setReveal(true);
                        }
                    }
                } else {//拒绝权限申请
                    Toast.makeText(this, getString(R.string.string_open_show), Toast.LENGTH_LONG).show();
                }
                break;
        }

    }
    /**
     * A RESULT_OK return drives the login path: 0x1 comes back from code verification, 0x2 from
     * setting a password and 0x11 from registration. Any other result is acted on only for request
     * code 2313.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x1:
                    // When user info is present and its payPasswordFlg is "1", the user goes to
                    // SetPasswordActivity first (code 0x2); if the user info is null, the user
                    // goes straight to MainActivity.
                    if (myApplication.getUserInfo() != null && "1".equals(myApplication.getUserInfo().getPayPasswordFlg())) {
                        Intent intentActivity = new Intent(this, SetPasswordActivity.class);
                        startActivityForResult(intentActivity, 0x2);
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }

                    break;
                case 0x2:
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    break;
                case 0x11:
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    break;
                default:
                    break;
            }
        } else {
            // Checks the install permission again after the user returns from the settings screen;
            // if it is still not allowed, a toast is shown and no download starts.
            if (requestCode == 2313) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    showToast(getString(R.string.start_download));
                    Intent intent1 = new Intent(this, UpdateService.class);
                    intent1.putExtra("url", myApplication.getUrl());
                    startService(intent1);
                    myApplication.setReveal(true);
                    if ("1".equals(myApplication.getIsForced())) {
                        finish();
                    } else {
                        myApplication.setReveal(true);
                    }
                } else {
                    showToast(getString(R.string.noanzhuang));
                }
            }
        }
    }
    /**
     * Drives the send button's label during the wait; both callbacks call judge, so clickability
     * follows isCheckSend.
     */
    class TimeCount1 extends MyCountDownTimer {

        private TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and clears isCheckSend before calling judge, so the button
            // becomes active again if the number and the agreement still qualify.
            tevSure.setText("获取短信验证码");
            isCheckSend=false;
            judge();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, by integer division; for example, 42999 ms shows "42s".
            tevSure.setText(millisUntilFinished / 1000 + "s");
            judge();
        }
    }
    /**
     * A back press first closes a HUD that is showing and stops there. Otherwise a press more than
     * 1500 ms after the last recorded one shows the exit hint and records the time, and a press
     * within 1500 ms clears reveal and finishes. For example, presses at t and t+1000 exit, while
     * presses at t and t+2000 only show the hint twice. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            tevSure.setEnabled(true);
            if (mSVProgressHUD.isShowing()){
                mSVProgressHUD.dismissImmediately();
                return true;
            }
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                MyToast.getToast(this).systemNotice("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                myApplication.setReveal(false);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
