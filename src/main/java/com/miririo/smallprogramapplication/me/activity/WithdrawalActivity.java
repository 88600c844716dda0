/*
 * Lets the user withdraw part of a balance to a payout account. It shows the balance from the
 * launching intent, restricts the amount field to a number with at most two decimals, and loads
 * the user's default account from the server. The submit button is enabled only when panduan sees
 * an amount, a visible account row and a loaded account. Submitting checks the amount against the
 * balance, asks for a password in a popup and posts the withdrawal. Both network replies arrive in
 * onNetWorkResponse, told apart by request code 0 or 1, and account changes come back through
 * onActivityResult.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.erjimima.MimaSixSurePop;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.miririo.smallprogramapplication.me.bean.WithdrawAccountInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalActivity extends BasicActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tev_yhk)
    TextView tevYhk;
    @BindView(R.id.rel_tianjia)
    RelativeLayout relTianjia;
    @BindView(R.id.edt_tixian)
    EditText edtTixian;
    @BindView(R.id.tev_zhichu_price)
    TextView tevZhichuPrice;
    @BindView(R.id.tev_zhichu_tx)
    TextView tevZhichuTx;
    @BindView(R.id.tev_zhichu_pie)
    TextView tevZhichuPie;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    @BindView(R.id.rel_yhk)
    RelativeLayout relYhk;
    @BindView(R.id.img_yhk)
    ImageView imgYhk;
    @BindView(R.id.tev_banck_name)
    TextView tevBanckName;
    @BindView(R.id.tev_banck_jieshao)
    TextView tevBanckJieshao;
    //0、添加账户，1、更换账户
    private String isAdd = "0";
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Shared user object from the application; onCreate overwrites its gold with the formatted
     * balance, and every later balance check reads that string.
     */
    private UserInfo userInfo;
    //提示框
    private MimaSixSurePop mimaSixSurePop;
    //密码框是否正在显示
    private boolean isShow = false;
    /**
     * Stays null until the default account loads or a chosen account comes back. panduan will not
     * enable submit without it, and setTes, askHttpOk and the change-account branch all
     * dereference it.
     */
    private WithdrawAccountInfo withdrawAccountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        userInfo = myApplication.getUserInfo();
        // Formats the intent's balance to two decimals and defaults to 0 when the extra is absent,
        // so 12.5 becomes "12.50" and a missing extra becomes "0.00".
        userInfo.setGold(new DecimalFormat("0.00").format(getIntent().getDoubleExtra("balance", 0)));
        initView();

        // Runs after initView, so the HUD and views the response handlers touch already exist.
        getDefaultBankcard();
    }

    private void initView() {
        tvTitle.setText("提现");
        // Submit starts disabled, and only panduan turns it back on.
        tevSure.setClickable(false);
        mSVProgressHUD = new SVProgressHUD(this);
        tevZhichuPrice.setText(userInfo.getGold());
        // Parses the formatted string back; "0.00" compares equal to 0 and shows the
        // insufficient-balance text.
        if (Double.valueOf(userInfo.getGold()) == 0) {
            tevZhichuTx.setText("您的账户余额不足");
        }
        edtTixian.setHint("可提现" + userInfo.getGold());
        InputFilter decimalFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Inspects the text already in the field, not the insertion. "12.34" splits into
                // two parts with a two-character fraction, so every further insertion is refused.
                // "12." yields one part, because split drops the trailing empty string.
                String[] split = dest.toString().split("\\.");
                if (split.length > 1) {
                    if (split[1].length() == 2) {//小数最多两位
                        return "";
                    }
                } else {
                    // When the existing text has no point, only a source equal to a single space
                    // is dropped.
                    if (source.equals(" ")) {
                        return "";
                    }
                }
                // Returning null keeps the inserted text unchanged.
                return null;
            }
        };
        //限制输入框
        edtTixian.setFilters(new InputFilter[]{decimalFilter, new EmojiFilter()});
        edtTixian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone leading point is deleted, so the field never starts with ".".
                if (s.length() == 1 && s.charAt(0) == '.') {
                    s.delete(0, 1);
                } else if (s.length() > 1 && s.charAt(0) == '0') {
                    try {
                        Integer integer = Integer.valueOf(s.toString());
                        // setText re-enters this watcher, but the new text has no leading zero or
                        // is a single "0", so the branch does not repeat.
                        edtTixian.setText(integer.toString());
                        // Puts the cursor back at the end after setText replaced the content.
                        edtTixian.setSelection(edtTixian.getText().toString().length());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // The submit button is re-evaluated after every edit.
                panduan();
            }
        });
    }

    /**
     * 提交的时候和输入金额的时候判断
     */
    private void panduan() {
        // All three conditions must hold: DataUtil.isSpecialEmpty rejects the amount text as
        // empty, the account row is on screen, and an account is loaded. If any one fails, submit
        // is greyed out and made unclickable.
        if (!DataUtil.isSpecialEmpty(edtTixian.getText().toString()) && relYhk.isShown() && withdrawAccountInfo != null) {
            tevSure.setBackground(getResources().getDrawable(R.drawable.btn_confirm_normal));
            tevSure.setClickable(true);
        } else {
            tevSure.setBackground(getResources().getDrawable(R.drawable.btn_confirm_train));
            tevSure.setClickable(false);
        }
    }

    /**
     * 获取默认银行卡
     */
    public void getDefaultBankcard() {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("userId", userInfo.getUserId());
        // Request code 0 routes the reply to case 0 of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.applet.example/easy_applet_app/account/getDefaultAccount", postParams, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 申请提现接口
     */
    private void askHttpOk(String pass) {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("userId", userInfo.getUserId());
        postParams.put("accountId", DataUtil.getString(withdrawAccountInfo.getAccountId(), ""));
        postParams.put("withdrawMoney", edtTixian.getText().toString());
        postParams.put("password", pass);
        // Request code 1 routes the reply to case 1; the HUD shown by isSure stays up until that
        // reply or a failure dismisses it.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.applet.example/easy_applet_app/account/applyWithdraw", postParams, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * One callback serves both requests; what carries the request code given to
     * AddNetWorkStringRequest.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject object = null;
            try {
                // A body that does not parse leaves object null, which each case handles as a
                // server error.
                object = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://获取默认银行卡
                    try {
                        // On the success code the data's defaultAccount is parsed; a null result
                        // means there is no default, and the screen falls back to add mode.
                        if (object != null && object.getString("code").equals("00000")) {
                            String string = object.getJSONObject("data").getString("defaultAccount");
                            withdrawAccountInfo = JsonUtil.parseJson(string, WithdrawAccountInfo.class);
                            if (withdrawAccountInfo != null) {
                                // Change mode hides the add prompt, shows and fills the account
                                // row, then rechecks submit because the row is now visible.
                                isAdd = "1";
                                tevYhk.setVisibility(View.GONE);
                                relYhk.setVisibility(View.VISIBLE);
                                setTes();
                                panduan();
                            } else {
                                isAdd = "0";
                                tevYhk.setVisibility(View.VISIBLE);
                                relYhk.setVisibility(View.GONE);
                                panduan();
                            }
                        } else {
                            // Shows the server's info message, or a generic server-error text when
                            // the body did not parse, then falls back to add mode.
                            showToast(object != null ? object.getString("info") : "服务器异常");
                            isAdd = "0";
                            tevYhk.setVisibility(View.VISIBLE);
                            relYhk.setVisibility(View.GONE);
                            panduan();
                        }
                    } catch (JSONException e) {
                        // A reply missing an expected key also falls back to add mode.
                        isAdd = "0";
                        tevYhk.setVisibility(View.VISIBLE);
                        relYhk.setVisibility(View.GONE);
                        panduan();
                        e.printStackTrace();
                    }
                    break;
                case 1://申请提现
                    try {
                        if (object != null && object.getString("code").equals("00000")) {
                            // After 500 ms the HUD switches to a success message; 1250 ms after
                            // that the screen returns RESULT_OK to its caller and finishes.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("提现申请成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1250);
                                }
                            }, 500);
                        } else {
                            // On a rejected withdrawal the HUD is dismissed and the screen stays
                            // open with the entered amount.
                            mSVProgressHUD.dismissImmediately();
                            showToast(object != null ? object.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
            // Only the account lookup needs the add-mode fallback; a failed withdrawal just has
            // its HUD dismissed.
            if (what == 0) {
                isAdd = "0";
                tevYhk.setVisibility(View.VISIBLE);
                relYhk.setVisibility(View.GONE);
                panduan();
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
            if (what == 0) {
                isAdd = "0";
                tevYhk.setVisibility(View.VISIBLE);
                relYhk.setVisibility(View.GONE);
                panduan();
            }
        }
    };

    @OnClick({R.id.rl_back_button, R.id.rel_tianjia, R.id.tev_zhichu_tx, R.id.tev_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rel_tianjia:
                // Add mode opens the add-account screen, while change mode opens the chooser and
                // passes the current account id. Each uses its own request code, which
                // onActivityResult reads.
                if ("0".equals(isAdd)) {
                    Intent intent = new Intent(this, AddAccountActivity.class);
                    intent.putExtra("fromType", "1");
                    startActivityForResult(intent, 0x1006);
                } else {
                    Intent intent = new Intent(this, ChooseAccountActivity.class);
                    intent.putExtra("fromAccountType", "2");
                    intent.putExtra("chooseAccountId", withdrawAccountInfo.getAccountId());
                    startActivityForResult(intent, 0x1005);
                }
                break;
            case R.id.tev_zhichu_tx:
                // Fills the field with the whole balance string, for example "12.50", which then
                // passes through the filters and watcher like typed text.
                edtTixian.setText(userInfo.getGold());
                panduan();
                break;
            case R.id.tev_sure:
                // Amounts are compared as doubles, so "150" against a balance of "100.00" gives
                // the low-balance toast, and "0.0" equals 0 and is refused.
                if (Double.valueOf(edtTixian.getText().toString()) > Double.valueOf(userInfo.getGold())) {
                    showToast("您的账户余额不足");
                } else if (Double.valueOf(edtTixian.getText().toString()) == 0) {
                    showToast("提现金额不能为0");
                } else {
                    // A new popup is built on each submit; isShow is reset by its dismiss listener
                    // and by the listener callbacks, which allows the next submit.
                    if (!isShow) {//防止重复点击
                        isShow = true;
                        mimaSixSurePop = new MimaSixSurePop(WithdrawalActivity.this, mimaSixSureListener);
                        mimaSixSurePop.showAtLocation(findViewById(R.id.activity_tixian), Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
                        mimaSixSurePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isShow = false;
                            }
                        });
                    }
                }
                break;

        }
    }

    //输入密码的结果监听
    MimaSixSurePop.MimaSixSureListener mimaSixSureListener = new MimaSixSurePop.MimaSixSureListener() {
        @Override
        public void back() {
            isShow = false;
            mimaSixSurePop.dismiss();
        }

        @Override
        public void xiaoshi() {
            isShow = false;
        }

        @Override
        public void isSure(String number) {
            isShow = false;
            mimaSixSurePop.dismiss();
            mSVProgressHUD.showWithStatus("正在申请...");
            //网络请求
            askHttpOk(number);

        }

        @Override
        public void mrLViewCancel() {
            isShow = false;
            mimaSixSurePop.dismiss();
            //取消
        }

        @Override
        public void forgetPsw() {
        }
    };

    /***
     * 取银行卡账号的后四位
     */
    private String getLastFourStringf(String str) {
        // Returns the last four characters of a longer string and the whole string otherwise, so
        // "12345678" gives "5678" and "123" stays "123".
        if (str.length() > 4) {
            String last4Str = str.substring(str.length() - 4, str.length());
            return last4Str;
        } else {
            return str;
        }
    }

    /**
     * 添加或更换账户的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x1006:// 添加账户
                    // After an account is added, the default account is fetched again rather than
                    // read from the result intent.
                    getDefaultBankcard();
                    break;
                case 0x1005://更换账户
                    // The chooser hands back the selected account as the Serializable extra
                    // "bean".
                    withdrawAccountInfo = (WithdrawAccountInfo) data.getSerializableExtra("bean");
                    setTes();
                    break;
            }
        }
    }

    private void setTes() {
        // Types "1" and "2" show the account content and name as they are; any other type shows a
        // label built from the content's last four characters, plus the bank name.
        if ("1".equals(withdrawAccountInfo.getAccountType())) {
            tevBanckJieshao.setText(withdrawAccountInfo.getAccountContent());
            tevBanckName.setText(withdrawAccountInfo.getName());
        } else if ("2".equals(withdrawAccountInfo.getAccountType())) {
            tevBanckJieshao.setText(withdrawAccountInfo.getAccountContent());
            tevBanckName.setText(withdrawAccountInfo.getName());
        } else {
            tevBanckJieshao.setText("尾号" + getLastFourStringf(withdrawAccountInfo.getAccountContent()) + " 储蓄卡");
            tevBanckName.setText(withdrawAccountInfo.getBankName());
        }
        // The icon is loaded whatever the account type.
        ImageLoader.with(this, withdrawAccountInfo.getBankIcon(), imgYhk);
    }
}
