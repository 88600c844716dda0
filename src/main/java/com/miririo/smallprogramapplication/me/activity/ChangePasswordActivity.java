/*
 * Screen for changing the user's six-character secondary password. Three input fields reject
 * spaces, emoji and anything past six characters, and every edit reruns panduan, which enables
 * confirm only while all three fields are filled. On confirm, the entries are checked against each
 * other and for length, then askHttpSet posts the new and old values. A successful reply updates
 * the locally held user info, shows a short success message and closes the screen with RESULT_OK.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BasicActivity{

    @BindView(R.id.tev_sure)
    TextView tevSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the new value, sent as payPassword and stored locally on success.
     */
    @BindView(R.id.edt_srxmm)
    EditText edtSrxmm;
    /**
     * Must equal edtSrxmm; it is only compared and never sent.
     */
    @BindView(R.id.edt_qrxmm)
    EditText edtQrxmm;
    /**
     * Holds the current value, sent as oldPayPassword; it must differ from the new one.
     */
    @BindView(R.id.edt_srjmm)
    EditText edtSrjmm;
    private SVProgressHUD mSVProgressHUD;
    //当前应用
    private MyApplication myApplication;
    //用户信息
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        // Fetched once; this same object is changed and written back after a successful change.
        userInfo = myApplication.getUserInfo();
        initView();
    }



    private void initView(){
        tvTitle.setText("二级密码管理");
        // Starts disabled with the inactive background; panduan always switches the two together.
        tevSure.setClickable(false);
        tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));



        // A typed single space is replaced by an empty result, and returning null keeps the input
        // unchanged. Only a source equal to " " matches, so a pasted string with other characters
        // around a space is kept.
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                if (charSequence.equals(" ")) {
                    return "";
                }
                return null;
            }
        };

        // LengthFilter(6) only caps the input at six characters; shorter entries are rejected
        // later by the exact-length check in onClick.
        edtSrxmm.setFilters(new InputFilter[] { spaceFilter, new EmojiFilter(), new InputFilter.LengthFilter(6) });
        edtSrjmm.setFilters(new InputFilter[] { spaceFilter, new EmojiFilter(), new InputFilter.LengthFilter(6) });
        edtQrxmm.setFilters(new InputFilter[] { spaceFilter, new EmojiFilter(), new InputFilter.LengthFilter(6) });
        // Each of the three watchers calls panduan after an edit, so the button state reflects all
        // three fields whichever one changed.
        edtSrxmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                panduan();
            }
        });

        edtQrxmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                panduan();
            }
        });

        edtSrjmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                panduan();
            }
        });
    }

    /**
     * Enables confirm only when no field is empty according to DataUtil.isSpecialEmpty. The
     * background and clickability are always set together so the button's look matches its state.
     */
    private void panduan() {
        if (!DataUtil.isSpecialEmpty(edtSrxmm.getText().toString()) && !DataUtil.isSpecialEmpty(edtQrxmm.getText().toString()) && !DataUtil.isSpecialEmpty(edtSrjmm.getText().toString())) {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac_cai));
            tevSure.setClickable(true);
        } else {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));
            tevSure.setClickable(false);
        }


    }

    @OnClick({R.id.rl_back_button, R.id.tev_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tev_sure:
                // The checks run in this order, and each stops at its own toast: new equals old,
                // new differs from its repeat, then new or old not six characters long. Example:
                // old "123456", new "12345" and repeat "12345" pass the first two checks and fail
                // the length check.
                if (edtSrjmm.getText().toString().equals(edtSrxmm.getText().toString())){
                    showToast("新旧密码不能相同");
                    return;
                }
                if (!edtSrxmm.getText().toString().equals(edtQrxmm.getText().toString())){
                    showToast("两次密码输入不一致");
                    return;
                }
                if (edtSrxmm.getText().toString().length() != 6 || edtSrjmm.getText().toString().length() != 6) {
                    showToast("二级密码必须为6位数字");
                    return;
                }

                // The overlay is dismissed again in every branch of onNetWorkResponse.
                mSVProgressHUD.showWithStatus("处理中");
                askHttpSet();
                break;
        }
    }


    /**
     * 绑定指定哪个步骤成功和回调函数
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        // Only request id 0 is sent from this screen, so any other id is ignored. A body that is
        // not valid JSON leaves jsonObject null, and the branch just dismisses the overlay without
        // a toast.
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (what == 0) {
                try {
                    if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                        // 将新的二级密码存入本地用户信息
                        userInfo.setPayPassword(edtSrxmm.getText().toString());
                        // Written back before the delayed steps below, so the local value is
                        // already updated even if the screen is left during those delays.
                        myApplication.setUserInfo(userInfo);


                        // Timeline: 500 ms after the reply the overlay turns into a success
                        // message, and 1250 ms later the result is set and the screen closes,
                        // about 1.75 s in total.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setResult(RESULT_OK);
                                        ChangePasswordActivity.this.finish();
                                    }
                                }, 1250);
                            }
                        }, 500);
                    } else {
                        mSVProgressHUD.dismissImmediately();
                        if (jsonObject != null) {
                            showToast(jsonObject.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    // Reached when "code" or "info" is missing from the reply; the overlay is
                    // still dismissed.
                    mSVProgressHUD.dismissImmediately();

                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Covers transport failures; the HTTP status and exception are not shown to the user.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();

        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * Reads the field texts at send time; id 0 matches the only branch that onSuccess handles.
     */
    private void askHttpSet() {
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("userId", userInfo.getUserId());
        requestHeader.put("payPassword", edtSrxmm.getText().toString());
        requestHeader.put("oldPayPassword", edtSrjmm.getText().toString());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.backend.example/easy_applet_app/user/payPassward", requestHeader, RequestMethod.POST, onNetWorkResponse);

    }

    /**
     * Overrides BasicActivity's version so every message on this screen, including those from the
     * response callbacks, goes through MyToast with the application context.
     */
    @Override
    protected void showToast(String message){
        MyToast.show(MyApplication.getInstance().getApplicationContext(), message);
    }



}
