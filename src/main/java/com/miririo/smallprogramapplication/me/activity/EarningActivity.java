/*
 * Shows the signed-in user's earnings: a header with the total and three category amounts, and
 * below it a paged list of income details for the chosen category, all fetched from one GET
 * endpoint. initView builds the header, the list, and the refresh and load-more hooks. initData
 * resets to the first page and requests it. The single onNetWorkResponse callback fills the
 * header, replaces or appends list items and drives the adapter's load-more state. setViewByStatus
 * switches the overlay between loading, empty, error and hidden. index, count and chooseType are
 * the paging and filter state that every request reads.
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
import android.widget.ImageView;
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
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.miririo.smallprogramapplication.me.adapter.IncomeDetailAdapter;
import com.miririo.smallprogramapplication.me.bean.IncomeDetail;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EarningActivity extends BasicActivity {


    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private List<IncomeDetail> incomeDetailList = new ArrayList<>();
    private IncomeDetailAdapter adapter;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    private MyApplication application;
    private View header;
    /**
     * Screen height in pixels, read once in initView and used only to size the no-result overlay.
     */
    private int wHeight;
    private TextView tv_money;//收益总额
    private TextView tv_value_one;//订单收益
    private TextView tv_value_two;//推荐收益
    private TextView tv_value_three;//供应链收益
    private RelativeLayout rl_one_all;
    private RelativeLayout rl_two_all;
    private RelativeLayout rl_three_all;
    UserInfo userInfo = new UserInfo();

    private LinearLayout mHeaderParent;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Next page number to request, starting at 1. initData resets it to 1, and it advances only
     * after a non-empty page arrives, so a failed or empty load-more asks for the same page again.
     */
    private int index = 1;
    /**
     * Page size sent with each request. A first page with fewer items than this ends load-more at
     * once.
     */
    private int count = 20;
    /**
     * Sent as the type parameter. checkItem changes it and then reloads from page 1.
     */
    private String chooseType = "1";//1订单收益  2推荐收益 3供应链收益


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning);
        ButterKnife.bind(this);
        application = ((MyApplication) getApplication());
        // initView must run first, because the response callback writes to the header views and
        // the adapter created there.
        initView();
        initData();
    }


    private void initView() {
        tvTitle.setText("收益");
        ivRightButton.setVisibility(View.VISIBLE);
        ivRightButton.setImageResource(R.drawable.ic_question_shouyi);
        // Shows the loading overlay before the first response. Status "0" also turns off pull-up
        // loading on the refresh layout.
        setViewByStatus("0");

        // Tapping the overlay image, for example after a network error, goes through status "3",
        // which clears the list and reloads page 1.
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });

        //设置rlNoResult的高度
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        wHeight = outMetrics.heightPixels;

        // Inflated without a parent and then added to the adapter as a header view, so the totals
        // scroll with the list.
        header = View.inflate(this, R.layout.header_earning, null);
        tv_money = (TextView) header.findViewById(R.id.tv_money);
        tv_value_one = (TextView) header.findViewById(R.id.tv_value_one);
        tv_value_two = (TextView) header.findViewById(R.id.tv_value_two);
        tv_value_three = (TextView) header.findViewById(R.id.tv_value_three);
        rl_one_all = (RelativeLayout) header.findViewById(R.id.rl_one_all);
        rl_two_all = (RelativeLayout) header.findViewById(R.id.rl_two_all);
        rl_three_all = (RelativeLayout) header.findViewById(R.id.rl_three_all);
        rl_one_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkItem("1");
            }
        });

        rl_two_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkItem("2");
            }
        });

        rl_three_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkItem("3");
            }
        });

        ViewGroup.LayoutParams params_rl = rlNoResult.getLayoutParams();
        // Example: on a 1920-pixel-high screen where 201dp converts to 603px, the overlay becomes
        // 1317px tall.
        params_rl.height = wHeight - DataUtil.dip2px(this, 201);
        rlNoResult.setLayoutParams(params_rl);

        // The header is registered before the adapter is attached, so it sits at position 0 ahead
        // of the income items.
        adapter = new IncomeDetailAdapter(incomeDetailList, chooseType);
        adapter.addHeaderView(header);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            //  recyclerView 停止滑动或者在滑动的状态
            //  newState 0 停止滑动  1拖动状态   2惯性滑动状态
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Top offset of the first visible child; 0 or more means the list is scrolled to
                // the top. Example: an offset of -35 disables pull-to-refresh, so a downward drag
                // scrolls the list back instead of refreshing. An empty list gives 0 and keeps
                // refresh enabled.
                int itemAdult = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();//监听的这个控件所拥有的子布局第一项距离顶部的距离
                if (itemAdult >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Paging is handled by the adapter's load-more listener below, not by the refresh layout's
        // footer.
        refreshLayout.setEnableLoadmore(false); //是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadmore(false);//是否在列表滚动到底部时自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down refresh restarts from page 1 through initData, so the callback's index
                // == 1 branch replaces the list.
                initData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms, then requests the page at the current index. By then index is
                // above 1, so the callback appends instead of replacing.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserGold();
                    }
                }, 500);

            }
        }, recyclerview);
    }


    /**
     * Highlights the tapped category tile, resets the other two to the main color, stores the type
     * and reloads through status "3". Any value other than "1" or "2" selects the third category.
     */
    private void checkItem(String type) {
        if ("1".equals(type)) {
            rl_one_all.setBackgroundResource(R.color.bg_green_82B4A3);
            rl_two_all.setBackgroundResource(R.color.app_main_color);
            rl_three_all.setBackgroundResource(R.color.app_main_color);
            chooseType = "1";
            setViewByStatus("3");
        } else if ("2".equals(type)) {
            rl_one_all.setBackgroundResource(R.color.app_main_color);
            rl_two_all.setBackgroundResource(R.color.bg_green_82B4A3);
            rl_three_all.setBackgroundResource(R.color.app_main_color);
            chooseType = "2";
            setViewByStatus("3");
        } else {
            rl_one_all.setBackgroundResource(R.color.app_main_color);
            rl_two_all.setBackgroundResource(R.color.app_main_color);
            rl_three_all.setBackgroundResource(R.color.bg_green_82B4A3);
            chooseType = "3";
            setViewByStatus("3");
        }
    }

    private void initData() {
        index = 1;
        getUserGold();
    }

    /**
     * Builds the GET parameters from the current index, count, chooseType and the application's
     * user id. Request id 0 is the what value the callback switches on, so a request with another
     * id needs its own case there.
     */
    private void getUserGold() {
        // 参数
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("index", String.valueOf(index));
        requestMap.put("count", String.valueOf(count));
        requestMap.put("type", chooseType);
        requestMap.put("userId", application.getUserInfo().getUserId());
        // 接口、参数、回调对象
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.shop.example/easy_applet_app/user/getUserGold", requestMap,
                RequestMethod.GET, onNetWorkResponse);
    }

    //实现onNetWorkResponse。，监听网络状态
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject json;
            try {
                // An unparsable body leaves json null, which falls through to the error branch
                // below.
                json = new JSONObject(response.get());
            } catch (JSONException e) {
                json = null;
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only a code of "00000" counts as success. Anything else, including a
                        // body that isn't JSON, ends load-more and shows the error overlay on the
                        // first page.
                        if (json != null && json.getString("code").equals("00000")) {
                            // Each successful response replaces the userInfo field.
                            userInfo = JsonUtil.parseJson(json.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (userInfo != null && !"".equals(userInfo)) {
                                tv_money.setText(userInfo.getTotalGold());//收益总额
                                tv_value_one.setText(userInfo.getOrderReward());//订单收益
                                tv_value_two.setText(userInfo.getRecommendedReward());//推荐收益
                                tv_value_three.setText(userInfo.getSupplyChainReward());//供应链收益
                                List<IncomeDetail> incomeDetails = userInfo.getIncomeDetail();
                                if (incomeDetails != null && !"".equals(incomeDetails) && incomeDetails.size() > 0) {
                                    //进入这一步如果index==1说明刚开始加载数据
                                    setViewByStatus("4");
                                    // First page after initData. Example: 20 items replace the
                                    // list, index becomes 2 and loadMoreComplete keeps load-more
                                    // on, so reaching the bottom requests page 2. A first page of
                                    // 12 items calls loadMoreEnd instead.
                                    if (index == 1) {
                                        refreshLayout.finishRefresh();//刷新完成
                                        incomeDetailList.clear();
                                        incomeDetailList.addAll(incomeDetails);
                                        adapter.notifyDataSetChanged();
                                        index++;
                                        //进行数据设置完成后的加载状态
                                        if (incomeDetails.size() < count) {
                                            //不是完整页，说明加载结束
                                            adapter.loadMoreEnd();
                                        } else {
                                            //是完整页，说明结束加载更多
                                            adapter.loadMoreComplete();
                                        }
                                    } else {
                                        // 加载更多
                                        if (incomeDetails.size() == 0) {
                                            // 没有更多数据了
                                            adapter.loadMoreEnd();
                                        } else {
                                            // Later pages are appended. Example: page 2 returns 7
                                            // items, the list grows from 20 to 27, index becomes 3
                                            // and load-more stays on, so page 3 is requested at
                                            // the next bottom.
                                            incomeDetailList.addAll(incomeDetails);
                                            adapter.notifyDataSetChanged();
                                            adapter.loadMoreComplete();
                                            index++;
                                        }
                                    }
                                } else {
                                    // An empty or missing list ends load-more. On the first page
                                    // the empty overlay also clears the list; on a later page the
                                    // items already shown stay.
                                    adapter.loadMoreEnd();
                                    if (index == 1) {
                                        setViewByStatus("1");
                                    }
                                }
                            } else {
                                // With no user info parsed, only the total is reset to 0.00; the
                                // category values and list keep their earlier content.
                                tv_money.setText("0.00");//收益总额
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
            // On the first page the error overlay clears the list. On a later page the adapter
            // shows its failed state, and index is unchanged, so a retry asks for the same page.
            showToast(getString(R.string.net_error));
            switch (what) {
                case 0:
                    if (index == 1) {
                        setViewByStatus("2");
                    } else {
                        adapter.loadMoreFail();
                    }
                    break;
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // A server error code shows the error overlay whatever the page, which clears items
            // already loaded.
            showToast(getString(R.string.server_is_deserted));
            switch (what) {
                case 0:
                    setViewByStatus("2");
                    break;
            }
        }
    };


    @OnClick({R.id.rl_back_button, R.id.iv_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.iv_right_button:
                // Opens WebActivity on the earnings rules page, passing string extras under the
                // keys url, title, type, back_content and rightConten.
                Intent it = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://api.shop.example/web/html/profitRule.html");
                bundle.putSerializable("title", "收益规则");
                bundle.putSerializable("type", "1");
                bundle.putSerializable("back_content", "");
                bundle.putSerializable("rightConten", getString(R.string.btn_share));
                it.putExtras(bundle);
                startActivity(it);
                break;

        }
    }

    /**
     * 根据状态设置布局
     */
    private void setViewByStatus(String status) {
        // "0" is the initial loading, "1" an empty result, "2" an error, "3" clears and restarts
        // loading from page 1, and "4" hides the overlay. Statuses 1 to 3 clear incomeDetailList,
        // so the overlay never covers stale items; any other value does nothing.
        if ("0".equals(status)) {
            refreshLayout.setEnableLoadmore(false); //是否启用上拉加载功能
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);//加载中
        } else if ("1".equals(status)) {
            //空结果
            refreshLayout.finishRefresh();//刷新完成
            incomeDetailList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无数据");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);//空数据
        } else if ("2".equals(status)) {
            refreshLayout.finishRefresh();//刷新完成
            incomeDetailList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);//网络错误
        } else if ("3".equals(status)) {
            incomeDetailList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);//加载中
            // Called last, after the overlay shows loading, so the response moves the screen out
            // of that state.
            initData();
        } else if ("4".equals(status)) {
            rlNoResult.setVisibility(View.GONE);
        }
    }
}
