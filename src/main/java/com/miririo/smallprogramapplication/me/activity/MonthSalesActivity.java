/*
 * Shows one month's sales list. On create it takes the month from the intent, or the current
 * month, and requests the user's sales for that year and month. The reply fills a RecyclerView.
 * setViewByStatus switches the empty/error overlay and refresh state by a string code, and both
 * the network callback and the month picker drive it. Pull-to-refresh, the reload image and
 * choosing a month all end in initData, which resends the request with the current year and month
 * fields. isPopupShow keeps at most one month popup open.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.adapter.MonthSalesAdapter;
import com.miririo.smallprogramapplication.me.bean.ChooseData;
import com.miririo.smallprogramapplication.me.bean.MonthSale;
import com.miririo.smallprogramapplication.me.commom.PopupWindowChooseMonth;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 月销售情况
 */
public class MonthSalesActivity extends BasicActivity {
    /**
     * These fields are filled by MonthSalesActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_month)
    ImageView ivMonth;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built over monthSaleList itself, so refilling that list in place and calling
     * notifyDataSetChanged updates the rows.
     */
    private MonthSalesAdapter adapter;
    private List<MonthSale> monthSaleList = new ArrayList();
    DecimalFormat df = new DecimalFormat("0.00");
    private MyApplication application;
    /**
     * This is the month sent as the request's month parameter. It is zero-padded only when it
     * falls back to the current month.
     */
    private String chooseMonth = "";
    private String chooseYonth = "";
    /**
     * This label is shown in tvMonth. It is either built as year + 年 + month + 月 or taken as is
     * from the picker.
     */
    private String chooseYearAndMonth = "";

    //选择月份
    private PopupWindowChooseMonth popWindow;
    //用于控制PopupWindow重复弹出问题
    private boolean isPopupShow;

    /**
     * 初始化程序入口
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_sales);
        // Binding must happen before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        // An empty extra makes initView fall back to the current month.
        chooseMonth = getIntent().getStringExtra("chooseMonth");
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        tvTitle.setText("月销售情况");
        // The screen starts in the loading state, with the overlay visible while the first request
        // runs.
        setViewByStatus("0");

        //点击重新加载
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay image moves to status 3, which resends the request.
                setViewByStatus("3");
            }
        });
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2, which becomes 3 here.
        int month = date.get(Calendar.MONTH) + 1;

        if ("".equals(chooseMonth)) {
            // The month is padded to two digits: 3 becomes "03", while 11 stays "11".
            chooseMonth = (month < 10) ? ("0" + month + "") : month + "";
            chooseYonth = year + "";
        }
        // The year is set to the current year whether or not a month came in the intent.
        chooseYonth = year + "";
        chooseYearAndMonth = year + "年" + chooseMonth + "月";
        tvMonth.setText(chooseYearAndMonth);
        adapter = new MonthSalesAdapter(monthSaleList, chooseMonth);
        //列表滚动到顶部时才允许下拉刷新
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the top edge of the first visible child, and an empty list counts as 0.
                // Scrolling so that row starts above the view, for example at -12, disables
                // refresh. Reaching 0 enables it again.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Only pull-down refresh is used; there is no paging.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resends the request for the same year and month.
                initData();
            }
        });
        adapter.loadMoreEnd();
    }

    /**
     * 加载数据
     */
    private void initData() {
        getDataList();
    }

    /**
     * 获取月销售数据
     */
    private void getDataList() {
        //用户id，年、月
        Map<String, String> params = new HashMap<>();
        params.put("userId", application.getUserInfo().getUserId());
        params.put("year", chooseYonth);
        params.put("month", chooseMonth);
        // Request id 0 is the value onSuccess checks with what == 0. The reply arrives through
        // onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(MonthSalesActivity.this, 0, "https://api.shop-service.example/easy_applet_app/report/getMonthSaleList", params, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 网络请求回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject result = null;
            try {
                // If the body is not JSON, result stays null and the check below routes to the
                // error state.
                result = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (what == 0) {
                try {
                    // Only code "00000" counts as success; any other code shows the error state.
                    if (null != result && result.getString("code").equals("00000")) { //成功
                        List<MonthSale> monthSales1 = new ArrayList<MonthSale>();
                        JSONObject data = result.getJSONObject("data");
                        List<MonthSale> monthSales = JsonUtil.parseJsonList(data.getString("monthList"), MonthSale.class);
                        // A null or empty monthList shows the no-data state, and that state also
                        // clears the old rows.
                        if (monthSales != null && !"".equals(monthSales) && monthSales.size() > 0) {
                            setViewByStatus("4");
                            // The list is replaced in place because the adapter holds this same
                            // list.
                            monthSaleList.clear();
                            monthSaleList.addAll(monthSales);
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
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // A transport failure and a bad HTTP code both end in status 2, each after its own
            // toast.
            showToast(getString(R.string.net_error));
            setViewByStatus("2");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
            setViewByStatus("2");
        }
    };

    /**
     * 设置界面状态
     */
    private void setViewByStatus(String status) {
        // Status 0 shows the overlay with error type 1 and leaves the list contents untouched.
        if ("0".equals(status)) {
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(status)) {//无数据
            // Status 1 stops any refresh animation and empties the list before showing the no-data
            // image and text.
            refreshLayout.finishRefresh();
            monthSaleList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setNoDataContent("暂无数据");
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(status)) {//网络异常
            refreshLayout.finishRefresh();
            monthSaleList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(status)) {//点击重新加载事件
            // Status 3 shows the overlay as in loading, then resends the request. The reply later
            // moves the view to status 1, 2 or 4.
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            initData();
        } else if ("4".equals(status)) {//成功
            // Only success hides the overlay.
            rlNoResult.setVisibility(View.GONE);
        }
    }

    /**
     * 设置返回和选择月份点击事件
     */
    @OnClick({R.id.iv_month, R.id.rl_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_month: //选择月份
                // The tap is ignored while a popup from an earlier tap is still open.
                if (isPopupShow) {
                    return;
                }
                isPopupShow = true;
                //初始化pop布局
                popWindow = new PopupWindowChooseMonth(this, ivMonth, choosOnClickListener);
                //showAtLocation 方法是相对于某父控件的位置
                popWindow.showAtLocation(ivMonth, Gravity.TOP, 0, 0);
                // Dismissing the popup by any means clears the flag, so the icon can open a new
                // popup.
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //这里将flag设置为false,是用于控制PopupWindow重复弹出问题
                        isPopupShow = false;
                        popWindow.dismiss();
                    }
                });
                break;
            case R.id.rl_back_button:
                finish();
                break;
        }
    }

    PopupWindowChooseMonth.ChoosOnClickListener choosOnClickListener = new PopupWindowChooseMonth.ChoosOnClickListener() {
        @Override
        public void chooseItem(ChooseData chooseData) {
            // The popup closes here if it is still open. The flag is cleared first, so the dismiss
            // listener finds it already false.
            if (isPopupShow) {
                isPopupShow = false;
                popWindow.dismiss();
            }
            // The picker's year, month and label replace the current ones. Status 0 then shows
            // loading while the list reloads for them.
            chooseMonth = chooseData.getChooseMonth();
            chooseYonth = chooseData.getChooseYear();
            chooseYearAndMonth = chooseData.getData();
            tvMonth.setText(chooseYearAndMonth);
            setViewByStatus("0");
            //重新加载列表
            initData();
        }
    };
}
