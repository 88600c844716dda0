/*
 * Lets the user type a six-character secondary password twice and sends it to the server. Both
 * fields share one filter chain that drops a lone space, emoji and anything past six characters.
 * Every edit re-runs panduan, which enables the confirm button only when neither field is empty.
 * On click, onClick checks that the entries match and have length six, shows the progress HUD and
 * calls askHttpSet, whose answer comes back to onNetWorkResponse under request id 0. On code
 * "00000" it stores IsSetPassword, shows a message chosen by passSet, returns RESULT_OK and
 * finishes.
 */
package com.miririo.smallprogramapplication.login.activtiy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * 设置密码
 */
public class SetPasswordActivity extends BasicActivity {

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
    @BindView(R.id.edt_srxmm)
    EditText edtSrxmm;
    @BindView(R.id.edt_qrmm)
    EditText edtQrmm;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    /**
     * Taken from the application object in onCreate; askHttpSet reads its userId, so it must be
     * set before the confirm button can send anything.
     */
    private UserInfo userInfo;
    /**
     * The "record" preferences file, the same name VerifyCodeActivity writes its login fields to.
     */
    private SharedPreferences recordPreferences;
    private MyApplication myApplication;                    //全局变量
    private SVProgressHUD mSVProgressHUD;                   //弹出窗
    /**
     * Holds the intent extra; "zhaohui" selects the recovery title and success text, and any other
     * value, null included, selects the setting ones.
     */
    private String passSet = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_passwrod);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, replacing the "" default; every
        // comparison is written as "zhaohui".equals(passSet), so null is tolerated.
        passSet = getIntent().getStringExtra("passSet");
        mSVProgressHUD = new SVProgressHUD(SetPasswordActivity.this);//加载
        myApplication = MyApplication.getInstance();                    //全局变量
        userInfo = myApplication.getUserInfo();
        recordPreferences = getSharedPreferences("record", Context.MODE_PRIVATE);
        initView();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        if ("zhaohui".equals(passSet)) {
            tvTitle.setText("二级密码找回");
        } else {
            tvTitle.setText("二级密码设置");
        }
        // Both fields start empty, so the button starts disabled until panduan sees text in each.
        tevSure.setClickable(false);
        InputFilter contentFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = " ";
                // Compares the whole inserted chunk with one space: typing a single space returns
                // "" and is discarded, while a longer chunk such as "1 2" is not equal and is kept
                // as typed; returning null accepts the input unchanged.
                if (source.equals(speChat)) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // Filters run in array order; LengthFilter(6) discards a seventh character. Both fields
        // get the same chain so they accept the same input.
        edtSrxmm.setFilters(new InputFilter[]{contentFilter, new EmojiFilter(), new InputFilter.LengthFilter(6)});
        edtQrmm.setFilters(new InputFilter[]{contentFilter, new EmojiFilter(), new InputFilter.LengthFilter(6)});
        edtSrxmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change to either field, so the button state always reflects both
                // fields at once.
                panduan();
            }
        });
        edtQrmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                panduan();
            }
        });

    }

    private void panduan() {
        // The button is disabled if either field is empty according to DataUtil.isSpecialEmpty,
        // and enabled only when both hold text.
        if (DataUtil.isSpecialEmpty(edtSrxmm.getText().toString()) || DataUtil.isSpecialEmpty(edtQrmm.getText().toString())) {
            // The background drawable is swapped together with clickability so the look matches
            // the state.
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac));
            tevSure.setClickable(false);
        } else {
            tevSure.setBackground(getResources().getDrawable(R.drawable.bg_mima_bac_cai));
            tevSure.setClickable(true);
        }
    }

    @OnClick({R.id.rl_back_button, R.id.tev_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tev_sure:
                // The match check comes first: "12345" against "12346" gets the mismatch toast,
                // while "12345" in both gets the length toast.
                if (!edtSrxmm.getText().toString().equals(edtQrmm.getText().toString())) {
                    showToast("两次密码输入不一致");
                    return;
                }
                // Since the LengthFilter already caps input at six, this check rejects only
                // shorter entries.
                if (edtSrxmm.getText().toString().length() != 6) {
                    showToast("二级密码必须为6位数字");
                    return;
                }
                // The HUD is shown before the request starts, and each callback path below
                // dismisses it.
                mSVProgressHUD.showWithStatus("正在设置...");
                askHttpSet();
                break;
        }
    }

    private void askHttpSet() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", userInfo.getUserId());
        parameter.put("payPassword", edtSrxmm.getText().toString());
        parameter.put("oldPayPassword", "");
        // Request id 0 is the value onSuccess switches on; the old password is sent as an empty
        // string.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.app-service.example/easy_applet_app/user/payPassward", parameter, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, jsonObject stays null and control reaches the else branch,
            // which dismisses the HUD without a toast.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // Success handling runs 500 ms later: it dismisses the HUD, shows the
                            // success message, then finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    SharedPreferences.Editor editorRecord = recordPreferences.edit();
                                    // commit writes "1" under IsSetPassword synchronously, before
                                    // the result is returned.
                                    editorRecord.putString("IsSetPassword", "1");
                                    editorRecord.commit();
                                    if ("zhaohui".equals(passSet)) {
                                        mSVProgressHUD.showSuccessWithStatus("重置成功", SVProgressHUD.SVProgressHUDMaskType.Black);

                                    } else {
                                        mSVProgressHUD.showSuccessWithStatus("设置成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                    // RESULT_OK tells the starting screen that the password was
                                    // stored; finish follows right away.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 500);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonObject != null) {
                                // getString throws JSONException if "info" is absent; the catch
                                // below still dismisses the HUD.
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
            // Transport failures and bad HTTP status codes each show their own toast and clear the
            // HUD, so the screen stays usable for a retry.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    @Override
    protected void showToast(String message) {
        // Uses the application context so the toast does not depend on this activity, which may be
        // finishing.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), message);
    }
}
