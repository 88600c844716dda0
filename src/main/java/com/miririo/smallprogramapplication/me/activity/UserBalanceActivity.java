/*
 * Shows one kind of user balance, chosen by the moneyType intent extra, as a header amount above a
 * paged list of records. onCreate binds the views, and initView sets the header texts, the status
 * overlay, pull-to-refresh and load-more. initData then resets to page 1, and getWithdrawGold
 * sends a GET whose reply arrives in onNetWorkResponse. That callback parses the JSON, sets the
 * amount, replaces or appends records depending on index, and drives the overlay through
 * setViewByStatus. The fields index and count are the paging state shared by the request and the
 * callback, and only onSuccess advances index.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.miririo.smallprogramapplication.me.adapter.BalanceAdapter;
import com.miririo.smallprogramapplication.me.bean.BalanceDetail;
import com.miririo.smallprogramapplication.me.commom.BalanceQuestionDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBalanceActivity extends BasicActivity {
    /**
     * This backing list is handed to the adapter. Page 1 clears and refills it, later pages append
     * to it, and the question click indexes into it.
     */
    private List<BalanceDetail> balanceDetailList = new ArrayList<>();
    /**
     * Screen height in pixels, used only to size rlNoResult.
     */
    private int wHeight;
    private View header;
    private BalanceAdapter adapter;
    //头部
    private LinearLayout mHeaderParent;
    private TextView tv_notice;
    private TextView tv_note;
    private TextView tv_money;
    private RelativeLayout rl_tixian;
    private MyApplication application;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced by the userInfo object of each successful reply and read only to fill tv_money.
     */
    UserInfo userInfo = new UserInfo();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Next page to request, counted from 1. initData resets it, and onSuccess advances it after
     * each non-empty page it shows.
     */
    private int index = 1;
    /**
     * Page size. For example, 13 records on page 1 call loadMoreEnd, while 20 call
     * loadMoreComplete and set index to 2.
     */
    private int count = 20;
    /**
     * onCreate overwrites this with the extra. If the extra is absent it becomes null, and every
     * moneyType comparison then falls to its final branch.
     */
    private String moneyType="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_balance);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        moneyType = getIntent().getStringExtra("moneyType");
        // initView must run before initData, because the reply handler writes to header views and
        // to the adapter that initView creates.
        initView();
        initData();
    }

    private void initView() {
        // The overlay is shown from the start, before the first reply. Tapping the status image
        // retries through state 3.
        setViewByStatus("0");
        evBaseStatus.getImg().setOnClickListener(v -> {
            setViewByStatus("3");
        });
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        wHeight = displayMetrics.heightPixels;

        // The header is inflated without a parent and wrapped in a LinearLayout, and that wrapper
        // is what the adapter receives as its header.
        header = View.inflate(this, R.layout.header_user_balance, null);
        mHeaderParent = new LinearLayout(this);
        mHeaderParent.addView(header);

        tv_notice = header.findViewById(R.id.tv_notice);
        tv_note = header.findViewById(R.id.tv_note);
        tv_money = header.findViewById(R.id.tv_money);
        rl_tixian = header.findViewById(R.id.rl_tixian);
        // Titles and labels follow moneyType. Only type 1 shows the withdraw entry; the other
        // types use INVISIBLE, so the entry still takes up its space in the header.
        if ("1".equals(moneyType)) {
            tvTitle.setText("可提现金额");
            tv_notice.setText("可提现金额（元）");
            rl_tixian.setVisibility(View.VISIBLE);
            tv_note.setText("可提现明细");
        }else if ("2".equals(moneyType)) {
            tvTitle.setText("总金额");
            tv_notice.setText("金额（元）");
            rl_tixian.setVisibility(View.INVISIBLE);
            tv_note.setText("总金额明细");
        } else if ("3".equals(moneyType)) {
            tvTitle.setText("推荐奖励");
            tv_notice.setText("金额（元）");
            rl_tixian.setVisibility(View.INVISIBLE);
            tv_note.setText("推荐奖励明细");
        } else if ("4".equals(moneyType)) {
            tvTitle.setText("已提现金额");
            tv_notice.setText("金额（元）");
            rl_tixian.setVisibility(View.INVISIBLE);
            tv_note.setText("已提现明细");
        } else {
            tvTitle.setText("待收金额");
            tv_notice.setText("金额（元）");
            rl_tixian.setVisibility(View.INVISIBLE);
            tv_note.setText("待收金额明细");

        }


        rl_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserBalanceActivity.this, WithdrawalActivity.class);
                // The amount is read back from the header text. For example, "12.50" passes 12.5,
                // while text that does not parse leaves 0.0.
                Double balance = 0.0;
                try {
                    balance = Double.valueOf(tv_money.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                intent.putExtra("balance", balance);
                // This request code is matched in onActivityResult, where an OK result reloads
                // page 1.
                startActivityForResult(intent, 0x1004);
            }
        });
        ViewGroup.LayoutParams layoutParams = rlNoResult.getLayoutParams();
        // Sizes the no-result area to the screen height minus 234dp converted to pixels. For
        // example, if 234dp converts to 702px on a 1920px-high screen, the area is 1218px high.
        layoutParams.height = wHeight - DataUtil.dip2px(this, 234);
        rlNoResult.setLayoutParams(layoutParams);

        adapter = new BalanceAdapter(balanceDetailList);
        adapter.addHeaderView(mHeaderParent);
        adapter.setOnBalanceClickListener(new BalanceAdapter.OnBalanceClickListener() {
            @Override
            public void questionnCkeck(int position) {
                // The reported position is reduced by one before indexing balanceDetailList, so
                // position 1 opens the dialog for the first record.
                BalanceQuestionDialog.createLinesDialog(UserBalanceActivity.this, balanceDetailList.get(position - 1).getLowerReason()).show();
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
        // Pull-to-refresh is enabled only when the first attached child's top is at or below the
        // list's top edge, with an empty list counting as top 0. This is checked only when the
        // scroll state changes.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int top = (recyclerView == null || recyclerView.getChildCount() == 0)
                        ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Paging runs through the adapter's load-more, so the refresh layout's own load-more stays
        // off and a pull only reloads page 1.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is fetched 500 ms later using the current index. This call does
                // not advance index; the reply handler does.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getWithdrawGold();
                    }
                }, 500);
            }
        }, recyclerview);
    }

    private void initData() {
        // Resetting index makes the reply take the branch that replaces the list instead of
        // appending to it.
        index = 1;
        getWithdrawGold();
    }


    /**
     * Sends index, count, goldType and userId as GET parameters with request id 0, the only id the
     * callback handles. goldType is "1" only for moneyType "1"; every other type, null included,
     * sends "2" and so shares the same record query.
     */
    private void getWithdrawGold() {
        Map<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(index));
        params.put("count", String.valueOf(count));
        if ("1".equals(moneyType)){
            params.put("goldType", moneyType);
        }else {
            params.put("goldType", "2");
        }
        params.put("userId", application.getUserInfo().getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                UserBalanceActivity.this,
                0,
                "https://api.appserver.example/easy_applet_app/user/getUserGoldRecord",
                params,
                RequestMethod.GET,
                onNetWorkResponse
        );
    }

    /**
     * Back sets RESULT_OK before finishing, so the caller receives an OK result. Tapping the
     * no-result area or the status view retries through state 3.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_no_result, R.id.ev_base_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_no_result:
                setViewByStatus("3");
                break;
            case R.id.ev_base_status:
                setViewByStatus("3");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0x1004 triggers a reload; any other result keeps the
        // current list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x1004:
                    initData();
                    break;
            }
        }
    }

    /**
     * 数据请求结果
     */
    private void setViewByStatus(String type) {
        // Maps a state code to overlay changes. States 0 and 3 set error type 1, and 3 then
        // requests page 1. State 1 shows the no-data text and image with type 2, state 2 sets type
        // 3, and both end the refresh and clear the list. State 4 hides the overlay, and any other
        // code does nothing.
        if ("0".equals(type)) {
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(type)) {
            refreshLayout.finishRefresh();
            balanceDetailList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无数据");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(type)) {
            refreshLayout.finishRefresh();
            balanceDetailList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(type)) {
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            // Because initData runs here, every retry restarts at page 1.
            initData();
        } else if ("4".equals(type)) {
            rlNoResult.setVisibility(View.GONE);
        }
    }

    /**
     * Shared callback for the requests this screen sends. The what value identifies the request,
     * and only 0 is handled.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            // A body that is not valid JSON leaves jsonObject null, which takes the same else
            // branch as a non-success code.
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Success requires the code field to equal the literal checked here.
                        // Otherwise load-more ends, and on page 1 the error state is shown.
                        if (null != jsonObject && jsonObject.getString("code").equals("00000")) {
                            List<BalanceDetail> balanceDetails = new ArrayList<>();
                            // Both the record list and userInfo come from the data object. A
                            // missing key throws JSONException, which is caught at the end of this
                            // case and leaves the views unchanged.
                            balanceDetails=JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("userGoldRecordList"), BalanceDetail.class);
                            userInfo=JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (userInfo==null||"".equals(userInfo)){
                                tv_money.setText("0.00");
                            }else {
                                // The amount is chosen with the same moneyType branches as the
                                // header labels, so a null moneyType shows the value from the last
                                // getter.
                                if ("1".equals(moneyType)) {
                                    tv_money.setText(userInfo.getGold());
                                }else if ("2".equals(moneyType)) {
                                    tv_money.setText(userInfo.getTotalGold());
                                } else if ("3".equals(moneyType)) {
                                    tv_money.setText(userInfo.getRecommendedReward());
                                } else if ("4".equals(moneyType)) {
                                    tv_money.setText(userInfo.getCashWithdrawal());
                                } else {
                                    tv_money.setText(userInfo.getCollectingGold());
                                }
                            }
                            if (balanceDetails != null && !"".equals(balanceDetails) && balanceDetails.size() > 0) {
                                // Hides the overlay whenever records arrive.
                                setViewByStatus("4");
                                // Page 1 replaces the list. A full page of count records keeps
                                // load-more available, and a shorter page marks the end. Later
                                // pages append to the list and advance index.
                                if (index == 1) {
                                    refreshLayout.finishRefresh();

                                    balanceDetailList.clear();
                                    balanceDetailList.addAll(balanceDetails);
                                    adapter.notifyDataSetChanged();
                                    index++;
                                    if (balanceDetails.size() < count) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    if (balanceDetails.size() == 0) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        balanceDetailList.addAll(balanceDetails);
                                        adapter.notifyDataSetChanged();
                                        adapter.loadMoreComplete();
                                        index++;
                                    }
                                }
                            } else {
                                //判断是否为查询第一页
                                adapter.loadMoreEnd();
                                // An empty page ends load-more. Only an empty page 1 shows the
                                // empty state, so an empty later page keeps the records already
                                // shown.
                                if (index == 1) {
                                    setViewByStatus("1");
                                }

                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                setViewByStatus("2");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure on page 1 shows the error state, while on later pages the adapter
            // shows its load-more failure. index is unchanged, so the next load-more asks for the
            // same page.
            showToast(getString(R.string.net_error));
            if (what == 0) {
                if (index == 1) {
                    setViewByStatus("2");
                } else {
                    adapter.loadMoreFail();
                }
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // A bad response code shows the error state, which clears the list even when the
            // failed request was for a later page.
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                setViewByStatus("2");
            }
        }
    };

}
