/*
 * Shows the current user's withdrawal accounts in a pull-to-refresh list loaded from the server,
 * and lets the user delete an account, open one for viewing or editing, pick one to hand back to
 * the caller, or add a new one. onCreate reads two intent extras, initView builds the list, and
 * initData fetches it. The shared onNetWorkResponse callback tells list replies and delete replies
 * apart by their request number. setViewByStatus switches between the loading, empty, error and
 * content states. Every reload goes back through initData, and accountInfoList, handed to the
 * adapter once, is only cleared and refilled, each time followed by notifyDataSetChanged.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.adapter.AccountAdapter;
import com.miririo.smallprogramapplication.me.bean.WithdrawAccountInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择账户列表页
 */
public class ChooseAccountActivity extends BasicActivity {
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新
    @BindView(R.id.tv_btn_add_sure)
    TextView tvBtnAddSure;
    /**
     * Container of the add-account button; initView makes it visible in both modes.
     */
    @BindView(R.id.rl_buttom_btn)
    RelativeLayout rlButtomBtn;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    private RecyclerView.LayoutManager mLayoutManager;
    private AccountAdapter adapter;
    /**
     * List handed to the adapter at construction; a successful list reply replaces its contents in
     * place and marks the entry whose id equals accountId with isChoose "1".
     */
    List<WithdrawAccountInfo> accountInfoList = new ArrayList<WithdrawAccountInfo>();
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;//加载dialog
    /**
     * Account to show as chosen, taken from the "chooseAccountId" extra; when DataUtil.isEmpty
     * reports it empty, no entry is marked.
     */
    private String accountId = "";
    /**
     * Mode taken from the "fromAccountType" extra and also passed to the adapter: "2" sets the
     * withdrawal title, "1" makes a tap open the account for editing, and any other value, null
     * included, makes a tap return the account to the caller.
     */
    private String fromAccountType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_account);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // Both extras must be read before initView, which uses the mode; getStringExtra gives null
        // when an extra is absent, replacing the empty defaults.
        fromAccountType = getIntent().getStringExtra("fromAccountType");
        accountId = getIntent().getStringExtra("chooseAccountId");
        initView();
        initData();
    }


    private void initView() {
        // Starts in the loading state: the no-result layer is shown with the EmptyView in type 1
        // until the first reply arrives.
        setViewByStatus("0");
        // Tapping the status image retries: flag "3" shows loading again and sends a new list
        // request.
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });
        // Only the title differs between the modes; the bottom button is made visible in both
        // branches.
        if ("2".equals(fromAccountType)) {
            //提现过来的。按钮显示、标题不同
            rlButtomBtn.setVisibility(View.VISIBLE);
            tvTitle.setText("选择提现账户");
        } else {
            rlButtomBtn.setVisibility(View.VISIBLE);
            tvTitle.setText("我的账户");
        }
        adapter = new AccountAdapter(accountInfoList, fromAccountType);
        adapter.setOnAddressClickListener(new AccountAdapter.OnAddressClickListener() {
            @Override
            public void onAddressDelete(int pos) {
                //删除账户
                WithdrawAccountInfo info = accountInfoList.get(pos);
                MyAlertDialog dialog = new MyAlertDialog(ChooseAccountActivity.this).builder("0.85")
                        .setMsg("确定删除账户？")
                        .setNegativeButton(getString(R.string.btn_choose_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                dialog.setPositiveButton(getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This HUD is dismissed on every path of the delete reply: success, other
                        // code, JSONException, network failure and response-code error.
                        mSVProgressHUD.showWithStatus("处理中");
                        deleteWithdrawAccount(info.getAccountId());
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }

            @Override
            public void onClickItem(int pos) {
                WithdrawAccountInfo info = accountInfoList.get(pos);
                if ("1".equals(fromAccountType)) {
                    //查看账户详情
                    if ("1".equals(info.getAccountType())) {
                        Intent intent = new Intent(ChooseAccountActivity.this, AddWeChatAlipayActivity.class);
                        intent.putExtra("addAccountType", "1");
                        intent.putExtra("accountBean", info);
                        startActivityForResult(intent, 4105);
                    } else if ("2".equals(info.getAccountType())) {
                        Intent intent = new Intent(ChooseAccountActivity.this, AddWeChatAlipayActivity.class);
                        intent.putExtra("addAccountType", "2");
                        intent.putExtra("accountBean", info);
                        startActivityForResult(intent, 4105);
                    } else {
                        Intent intent = new Intent(ChooseAccountActivity.this, AddCardActivity.class);
                        intent.putExtra("accountBean", info);
                        startActivityForResult(intent, 4105);
                    }
                } else {
                    //返回账户详情给提现页面。
                    Intent intent = new Intent();
                    intent.putExtra("bean", info);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh stays enabled only while the first attached row's top is at or
                // below the list top, or the list is empty. For example, a first row scrolled 30px
                // up has getTop() of -30, so refresh is disabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                //判断滑动到顶部，刷新列表的高度控制
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
        // Load-more is turned off, so only pull-to-refresh reloads, and it fetches the whole list
        // again through initData.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        //没有更多数据
        adapter.loadMoreEnd();
    }

    private void initData() {
        //加载账户列表
        getAccountList();
    }

    /**
     * 查询账户
     */
    private void getAccountList() {
        // GET request with only userId; request number 0 routes the reply to the list branch.
        // myApplication.getUserInfo() must be non-null here.
        Map<String, String> params = new HashMap<>();
        params.put("userId", myApplication.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this, 0, "https://api.appserver.example/easy_applet_app/account/withdrawAccountList",
                params, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * The parameter is the account being deleted and hides the field of the same name, which holds
     * the chosen account; request number 1 routes the reply to the delete branch.
     */
    private void deleteWithdrawAccount(String accountId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", myApplication.getUserInfo().getUserId());
        params.put("accountId", accountId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this, 1, "https://api.appserver.example/easy_applet_app/account/deleteWithdrawAccount",
                params, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 请求回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // The body is parsed once for both request types; if parsing fails, jsonObject stays
            // null and both branches treat the reply as unsuccessful.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    //查询账户列表
                    try {
                        // Only code "00000" leads to parsing data.accountList. A non-empty list
                        // shows the content, an empty or null list gives flag "1", and any other
                        // code or an unparsed body gives flag "2". A missing key throws
                        // JSONException, which is only printed, so the view state stays as it was.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            List<WithdrawAccountInfo> list = new ArrayList<>();
                            list = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("accountList"), WithdrawAccountInfo.class);
                            if (list != null && !"".equals(list) && list.size() > 0) {
                                setViewByStatus("4");
                                accountInfoList.clear();
                                accountInfoList.addAll(list);
                                if (!DataUtil.isEmpty(accountId)) {
                                    // Marks only the first match and stops. For example, with
                                    // accountId "A2" and ids A1, A2, A3, entry 1 is marked and the
                                    // loop ends.
                                    for (int j = 0; j < accountInfoList.size(); j++) {
                                        WithdrawAccountInfo info = accountInfoList.get(j);
                                        if (info.getAccountId().equals(accountId)) {
                                            accountInfoList.get(j).setIsChoose("1");
                                            break;
                                        }
                                    }
                                }
                                // Stops the pull-to-refresh spinner before the adapter redraws the
                                // refilled list.
                                refreshLayout.finishRefresh();
                                adapter.notifyDataSetChanged();
                            } else {
                                setViewByStatus("1");
                            }
                        } else {
                            setViewByStatus("2");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    //删除账户
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // The HUD swap and the reload run in a Runnable posted with zero delay
                            // to a Handler on the calling thread's looper, so they run after this
                            // callback returns; the reload drops the deleted account from the
                            // list.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    initData();
                                }
                            }, 0);
                        } else {
                            // On any other code the HUD is closed, and the server's "info" text is
                            // shown when the body parsed.
                            mSVProgressHUD.dismissImmediately();
                            if (jsonObject != null) {
                                String msg = jsonObject.getString("info");
                                showToast(msg);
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
            showToast(getString(R.string.net_error));
            if (what == 0) {
                setViewByStatus("2");
            } else if (what == 1) {
                mSVProgressHUD.dismissImmediately();
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                setViewByStatus("2");
            } else if (what == 1) {
                mSVProgressHUD.dismissImmediately();
            }
        }
    };

    @OnClick({R.id.rl_back_button, R.id.ev_base_status, R.id.rl_no_result, R.id.tv_btn_add_sure})
    public void onViewClicked(View view) {
        // Back closes the page without a result. The status view and the no-result layer both
        // retry through flag "3". The add button opens AddAccountActivity with fromType "2" under
        // request 4104.
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.ev_base_status:
                setViewByStatus("3");
                break;
            case R.id.rl_no_result:
                setViewByStatus("3");
                break;
            case R.id.tv_btn_add_sure:
                Intent intent1 = new Intent(ChooseAccountActivity.this, AddAccountActivity.class);
                intent1.putExtra("fromType", "2");
                startActivityForResult(intent1, 4104);
                break;

        }
    }

    /**
     * 根据数据判断 无数据等显示控制
     */
    private void setViewByStatus(String flagName) {
        // Flags: "0" initial loading, "1" no data, "2" load error, "3" retry, "4" content; any
        // other value does nothing. "1" and "2" also clear the list and notify the adapter, so no
        // old rows remain, and "3" starts a new request through initData.
        if ("0".equals(flagName)) {
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);//加载状态
        } else if ("1".equals(flagName)) {
            refreshLayout.finishRefresh();
            accountInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setNoDataContent("暂无账户");
            evBaseStatus.setErrorType(2);//无数据
        } else if ("2".equals(flagName)) {
            refreshLayout.finishRefresh();
            accountInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3); //加载失败
        } else if ("3".equals(flagName)) {
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);//加载
            initData();
        } else if ("4".equals(flagName)) {
            rlNoResult.setVisibility(View.GONE);
        }
    }


    /**
     * 子页面返回后刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, so a cancelled add or edit leaves the list as it is: 4104
        // returns from adding an account, 4105 from viewing or editing one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4104:
                    //添加账户成功后刷新列表
                    initData();
                    break;
                case 4105:
                    //修改账户成功后刷新列表
                    initData();
                    break;
            }
        }
    }
}
