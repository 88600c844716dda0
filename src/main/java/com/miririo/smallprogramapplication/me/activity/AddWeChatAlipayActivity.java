/*
 * Screen for adding, editing or deleting one withdrawal account of the current user. onCreate
 * reads the account type and an optional existing account from the launching Intent. If an account
 * is passed, the screen switches to edit mode, which prefills both fields and shows a delete
 * button. The confirm button checks both fields and posts an add or an update request, and the
 * delete button asks for confirmation before posting a delete. All three requests share one
 * response callback, which tells them apart by request id 0, 1 or 2; success returns RESULT_OK and
 * closes the screen, while any error dismisses the progress overlay and shows a toast.
 */
package com.miririo.smallprogramapplication.me.activity;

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
import com.miririo.smallprogramapplication.me.bean.WithdrawAccountInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWeChatAlipayActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    /**
     * Account type sent with add and update requests; initView shows the first pair of titles for
     * "1" and the second pair for anything else. onCreate overwrites it with the Intent extra, so
     * it becomes null when the extra is missing, and initView then treats it like a non-"1" type.
     */
    private String addAccountType = "1";
    /**
     * Set in onCreate and read by initView and the confirm handler to choose between the add and
     * the edit path.
     */
    private String addOrUpdate = "1";//1新增、2修改
    private SVProgressHUD mSVProgressHUD;
    private MyApplication application;
    /**
     * Account being edited, or null in add mode. Prefilling, delete and update all dereference it,
     * and they only run when addOrUpdate is "2".
     */
    private WithdrawAccountInfo withdrawAccountInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wechat_alipay);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) this.getApplication();
        addAccountType = getIntent().getStringExtra("addAccountType");
        // getSerializableExtra returns null when "accountBean" is absent, so a caller opens add
        // mode simply by not passing it.
        withdrawAccountInfo = (WithdrawAccountInfo) getIntent().getSerializableExtra("accountBean");
        if (withdrawAccountInfo != null && !"".equals(withdrawAccountInfo)) {
            addOrUpdate = "2";
        } else {
            addOrUpdate = "1";
        }


        // Must run after ButterKnife.bind and after addOrUpdate is decided, because it writes to
        // the bound views according to that mode.
        initView();
    }

    private void initView() {
        if ("1".equals(addOrUpdate)) {
            if ("1".equals(addAccountType)) {
                tvTitle.setText("添加微信");
                etAccount.setHint("请输入");
            } else {
                tvTitle.setText("添加支付宝");
                etAccount.setHint("请输入");
            }
        } else {
            if ("1".equals(addAccountType)) {
                tvTitle.setText("修改微信");
                etAccount.setHint("请输入");
            } else {
                tvTitle.setText("修改支付宝");
                etAccount.setHint("请输入");
            }
            // Edit mode only: fill the fields from the passed account so the user changes the
            // stored values rather than retyping them.
            etName.setText(withdrawAccountInfo.getName());
            etAccount.setText(withdrawAccountInfo.getAccountContent());
            // The right header button is reused as the delete action and made visible only here,
            // so the delete case in onViewClicked is reachable only when withdrawAccountInfo is
            // set.
            tvButtonRight.setText("删除");
            tvButtonRight.setTextColor(getResources().getColor(R.color.white));
            tvButtonRight.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_back_button, R.id.tv_sure, R.id.tv_button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_button_right:

                // Asks before deleting; the negative listener is empty, and only the positive one
                // shows the overlay and sends the delete request.
                MyAlertDialog myAlertDialog1 = new MyAlertDialog(this).builder("0.85").setMsg("确定删除账户？").
                        setNegativeButton(getString(R.string.btn_choose_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                myAlertDialog1.setPositiveButton(getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The overlay is shown before the request, and every branch of
                        // onNetWorkResponse dismisses it again.
                        mSVProgressHUD.showWithStatus("处理中");
                        deleteWithdrawAccount();
                    }
                });
                myAlertDialog1.setCancelable(true);
                myAlertDialog1.show();

                break;
            case R.id.tv_sure:
                // Each field must be non-empty according to DataUtil.isEmpty; the first check that
                // fails shows its toast and returns without sending anything.
                if (DataUtil.isEmpty(etName.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }
                if (DataUtil.isEmpty(etAccount.getText().toString())) {
                    showToast("请输入账号");
                    return;
                }
                mSVProgressHUD.showWithStatus("处理中");
                // The mode picks the request: add goes out as id 0 and update as id 2, which
                // selects the matching case in onSuccess.
                if ("1".equals(addOrUpdate)) {
                    addWithdrawAccount();
                } else {
                    updateWithdrawAccount();
                }
                break;
        }
    }


    /**
     * 绑定指定哪个步骤成功和回调函数
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        // Parses the body once, then branches on the id passed with each request: 0 for add, 1 for
        // delete, 2 for update. Each branch treats code "00000" as success and otherwise shows the
        // server's "info" text. If the body is not valid JSON, jsonObject stays null, and the
        // branch only dismisses the overlay without a toast.
        @Override
        public void onSuccess(int what, Response<String> response) {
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

                            // With a delay of 0, the success steps run on a later turn of this
                            // thread's looper rather than inside the callback. The overlay is
                            // swapped for a success message, RESULT_OK goes back to the caller,
                            // and the screen closes.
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
                        // getString throws when "code" or "info" is missing; the overlay is still
                        // dismissed so it does not stay on screen.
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

        // Transport failure for any request id: close the overlay and show the generic network
        // error text.
        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            showToast(getString(R.string.net_error));
        }

        // Called by NetWorkStringRequest with an HTTP status it rejected; the body is not parsed,
        // and a fixed server error text is shown instead.
        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast(getString(R.string.server_is_deserted));
        }
    };

    /**
     * Builds the key/value map from the user id, the account type and both field texts read at
     * send time. It posts the map with id 0, which routes the reply to case 0 of onSuccess.
     */
    private void addWithdrawAccount() {
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("userId", application.getUserInfo().getUserId());
        requestHeader.put("accountType", addAccountType);
        requestHeader.put("name", etName.getText().toString());
        requestHeader.put("accountContent", etAccount.getText().toString());


        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.backend.example/easy_applet_app/account/addWithdrawAccount", requestHeader, RequestMethod.POST, onNetWorkResponse);

    }

    /**
     * Needs only the user id and the edited account's id; id 1 routes the reply to case 1. Only
     * the confirmation dialog calls it, and that dialog can only be opened in edit mode.
     */
    private void deleteWithdrawAccount() {
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("userId", application.getUserInfo().getUserId());
        requestHeader.put("accountId", withdrawAccountInfo.getAccountId());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.backend.example/easy_applet_app/account/deleteWithdrawAccount", requestHeader, RequestMethod.POST, onNetWorkResponse);

    }

    /**
     * Sends the same fields as add plus accountId, which identifies the record being edited. It is
     * posted with id 2 to the same path that add uses.
     */
    private void updateWithdrawAccount() {
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("userId", application.getUserInfo().getUserId());
        requestHeader.put("accountType", addAccountType);
        requestHeader.put("name", etName.getText().toString());
        requestHeader.put("accountContent", etAccount.getText().toString());
        requestHeader.put("accountId", withdrawAccountInfo.getAccountId());


        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2, "https://api.backend.example/easy_applet_app/account/addWithdrawAccount", requestHeader, RequestMethod.POST, onNetWorkResponse);

    }
}
