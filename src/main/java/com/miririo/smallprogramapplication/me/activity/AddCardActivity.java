/*
 * A form for adding a bank-card withdrawal account, or for editing or deleting one when an
 * "accountBean" extra is supplied. onCreate picks the mode from that extra, and initView fills the
 * fields in edit mode. The bank is chosen on SelectBankTypeActivity and stored in bankId and the
 * bank-name label. Validated submits and confirmed deletes are posted through NetWorkStringRequest
 * with request ids 0 (add), 1 (delete) and 2 (update). The shared onNetWorkResponse answers all
 * three, closing the screen with RESULT_OK on success and dismissing the progress HUD on each
 * outcome.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.bean.BankType;
import com.miririo.smallprogramapplication.me.bean.WithdrawAccountInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡信息
 */
public class AddCardActivity extends BasicActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_kh)
    EditText edtKh;
    @BindView(R.id.edt_zhihang)
    EditText edtZhihang;//支行
    @BindView(R.id.tev_bankname)
    TextView tevBankname;
    @BindView(R.id.tev_sure)
    TextView tevSure;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.tv_kaihu_name)
    EditText tvKaihuName;
    /**
     * Empty until a bank is picked or loaded from the edited account; while it is empty, submit is
     * refused.
     */
    private String bankId = "";
    /**
     * Set only in onCreate. It decides the title, whether the delete button appears and which
     * request submit sends.
     */
    private String addOrUpdate = "1";//addOrUpdate ==1 添加银行账户信息 : == 2 修改银行卡信息

    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(AddCardActivity.this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();

        withdrawAccountInfo = (WithdrawAccountInfo) getIntent().getSerializableExtra("accountBean");
        // A null extra means add mode; any non-null account bean selects edit mode.
        if (withdrawAccountInfo != null && !"".equals(withdrawAccountInfo)) {
            addOrUpdate = "2";//addOrUpdate ==2 修改银行卡信息
        } else {
            addOrUpdate = "1";//addOrUpdate ==1 添加银行账户信息
        }
        initView();
    }

    private void initView() {
        if ("1".equals(addOrUpdate)) {//addOrUpdate ==1 添加银行账户信息
            tvTitle.setText("添加银行卡");

        } else {//addOrUpdate ==2 修改银行卡信息
            tvTitle.setText("修改银行卡");
            // Pre-filling bankId below matters: without it, submit would reject the form for
            // having no bank even though a bank name is shown.
            edtZhihang.setText(withdrawAccountInfo.getBranchName());
            tvKaihuName.setText(withdrawAccountInfo.getName());
            edtKh.setText(withdrawAccountInfo.getAccountContent());
            tevBankname.setText(withdrawAccountInfo.getBankName());
            bankId = withdrawAccountInfo.getBankId();
            // The right title-bar button is shown only in edit mode, where it acts as the delete
            // action handled in onViewClicked.
            tvButtonRight.setText("删除");
            tvButtonRight.setTextColor(getResources().getColor(R.color.white));
            tvButtonRight.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_back_button, R.id.rel_khh, R.id.tev_sure, R.id.tv_button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            // Nothing is sent until the positive button is pressed; the negative listener is
            // empty, so choosing no sends no request.
            case R.id.tv_button_right://删除
                MyAlertDialog myAlertDialog7 = new MyAlertDialog(this).builder("0.85").setMsg("确定删除账户？").setNegativeButton(getString(R.string.btn_choose_no), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                myAlertDialog7.setPositiveButton(getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSVProgressHUD.showWithStatus("处理中");
                        deleteWithdrawAccount();
                    }
                });
                myAlertDialog7.setCancelable(true);
                myAlertDialog7.show();
                break;

            case R.id.tev_sure:

                // The checks run in order: bank, branch, holder name, then card number. Only the
                // first missing field is reported, and no request starts until all four are
                // filled.
                if (DataUtil.isEmpty(bankId)) {
                    showToast("请选择银行");
                } else if (DataUtil.isEmpty(edtZhihang.getText().toString())) {
                    showToast("请输入支行名称");
                } else if (DataUtil.isEmpty(tvKaihuName.getText().toString())) {
                    showToast("请输入开户名");
                } else if (DataUtil.isEmpty(edtKh.getText().toString())) {
                    showToast("请输入银行账号");
                } else {
                    mSVProgressHUD.showWithStatus("处理中");
                    if ("1".equals(addOrUpdate)) {//addOrUpdate ==1添加银行账户信息
                        addWithdrawAccount();
                    } else {//addOrUpdate ==2 修改银行卡信息
                        updateWithdrawAccount();
                    }
                }
                break;
            case R.id.rel_khh:
                Intent khhIntent = new Intent(AddCardActivity.this, SelectBankTypeActivity.class);
                // The current bankId is passed to the picker, and the chosen bank comes back under
                // request code 4103.
                khhIntent.putExtra("chooseBankId", bankId);
                startActivityForResult(khhIntent, 4103);
                break;
        }
    }

    /**
     * Null in add mode. Delete and update read its account id, and only edit mode can reach either
     * of them.
     */
    private WithdrawAccountInfo withdrawAccountInfo;

    /**
     * 获取Web数据回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, the error is only printed and jsonObject stays null. Each
            // case then takes its failure branch, which dismisses the HUD without a toast.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // what is the request id passed to AddNetWorkStringRequest (0 add, 1 delete, 2
            // update), and all three cases are handled the same way.
            switch (what) {
                case 0:
                    try {
                        // Only a "code" of "00000" counts as success. A missing "code" throws
                        // JSONException, which the catch turns into a silent HUD dismissal.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // The zero-delay post runs the success steps on a later pass of this
                            // thread's message loop rather than inside the callback itself.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    // RESULT_OK lets a caller waiting for a result, such as
                                    // AddAccountActivity on 4102, close in turn.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 0);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            if (jsonObject != null) {
                                // On failure the server's "info" text is shown; if "info" is
                                // missing, getString throws and the catch below only dismisses the
                                // HUD.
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
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 0);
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

                case 2:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 0);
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
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            showToast(getString(R.string.net_error));
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast(getString(R.string.server_is_deserted));
        }
    };

    /**
     * 添加提现账户
     */
    private void addWithdrawAccount() {
        Map<String, String> map = new HashMap<>();
        String url = "https://api.applet-host.example/easy_applet_app/account/addWithdrawAccount";
        // The user id comes from the application object, so user info must already be loaded when
        // this runs.
        map.put("userId", application.getUserInfo().getUserId());
        map.put("accountType", "3");//accountType 账户类型：3-银行卡
        map.put("name", tvKaihuName.getText().toString());//开户名
        map.put("accountContent", edtKh.getText().toString());//银行卡号
        map.put("bankId", bankId);//银行机构id
        map.put("bankName", tevBankname.getText().toString());//银行机构名称
        map.put("branchName", edtZhihang.getText().toString());//支行名称

        // Request id 0 routes the reply to case 0 of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                0, url, map, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 删除提现(银行卡)账户
     */
    private void deleteWithdrawAccount() {
        Map<String, String> map = new HashMap<>();
        String url = "https://api.applet-host.example/easy_applet_app/account/deleteWithdrawAccount";
        map.put("userId", application.getUserInfo().getUserId());
        // withdrawAccountInfo is non-null here because the delete button is visible only in edit
        // mode.
        map.put("accountId", withdrawAccountInfo.getAccountId());//提现账户id
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                1, url, map, RequestMethod.POST, onNetWorkResponse);
    }


    /**
     * 修改提现(银行卡)账户
     */
    private void updateWithdrawAccount() {
        Map<String, String> map = new HashMap<>();
        // Sends the same fields as the add request plus accountId, which identifies the account
        // being changed, under request id 2.
        String url = "https://api.applet-host.example/easy_applet_app/account/addWithdrawAccount";
        map.put("userId", application.getUserInfo().getUserId());
        map.put("accountType", "3");//accountType 账户类型：3-银行卡
        map.put("name", tvKaihuName.getText().toString());//开户名
        map.put("accountContent", edtKh.getText().toString());//银行卡号
        map.put("bankId", bankId);//银行机构id
        map.put("bankName", tevBankname.getText().toString());//银行机构名称
        map.put("branchName", edtZhihang.getText().toString());//支行名称
        map.put("accountId", withdrawAccountInfo.getAccountId());//提现账户id
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                2, url, map, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the bank picker replaces the chosen bank, and data is expected to
        // carry a serialized BankType under "BankType". Backing out leaves bankId and the label
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 4103) {
            BankType bankType = (BankType) data.getSerializableExtra("BankType");
            bankId = bankType.getBankId();
            tevBankname.setText(bankType.getBankName());
        }
    }
}
