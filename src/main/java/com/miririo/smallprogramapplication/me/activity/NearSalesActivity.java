/*
 * Shows the logged-in user's recent sales records for one chosen year. onCreate binds the views,
 * then initView sets the current year as the default and wires up the list and pull-to-refresh.
 * initData then sends a GET request carrying the user id and year. onNetWorkResponse fills
 * recentMonthSaleList, which the adapter shares, and setViewByStatus switches the overlay between
 * loading, no data, error and hidden. Picking a year in the popup stores it in chooseYear and
 * reloads, while pull-to-refresh reloads the same year.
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
import com.miririo.smallprogramapplication.me.adapter.NearSalesAdapter;
import com.miririo.smallprogramapplication.me.bean.ChooseData;
import com.miririo.smallprogramapplication.me.bean.RecentMonthSale;
import com.miririo.smallprogramapplication.me.commom.PopupWindowChooseYear;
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
 * 近期销售情况
 */
public class NearSalesActivity extends BasicActivity {

	@BindView(R.id.iv_month)
	ImageView ivMonth;
	@BindView(R.id.tv_title)
    TextView tvTitle;
	@BindView(R.id.tv_month)
    TextView tvMonth;
	@BindView(R.id.recyclerview)
    RecyclerView recyclerview;
	@BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
	@BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
	@BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
	/**
	 * Assigned in onCreate before initData runs; getDataList reads the user id through it, so it
	 * must be set before any request is sent.
	 */
	private MyApplication application;

	private NearSalesAdapter adapter;
	private int index = 1;
	private int count = 20;
	/**
	 * Shared with the adapter and changed in place (clear then addAll), so the adapter always sees
	 * the same list instance.
	 */
	private List<RecentMonthSale> recentMonthSaleList = new ArrayList<>();
	DecimalFormat df= new DecimalFormat("0.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_near_sales);
		ButterKnife.bind(this);
        application = (MyApplication) getApplication();
		// initView must come first: it sets chooseYear to the current year, and getDataList sends
		// that value as the year parameter.
		initView();
		initData();
	}

	private void initView() {

		tvTitle.setText("近期销售情况");

		// The overlay stays in its loading state until the first reply arrives.
		setViewByStatus("0");
		// Tapping the overlay image goes through status "3", which sends the request again.
		evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setViewByStatus("3");
			}
		});

		// The default is the device's current year: chooseYear holds the bare number sent to the
		// server, and showYear holds that number followed by 年 for display.
		Calendar now = Calendar.getInstance();
		int y = now.get(Calendar.YEAR);
		showYear = y + "年";
		chooseYear = y +"";
		tvMonth.setText(showYear);

		adapter = new NearSalesAdapter(recentMonthSaleList);
		recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Pull-to-refresh is enabled only while the first attached row is not scrolled
				// above the top. A top of -30 px disables it, and 0 or more (or an empty list)
				// enables it, so dragging down mid-list scrolls instead of refreshing.
				int topRowVerticalPosition =
						(recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
				refreshLayout.setEnabled(topRowVerticalPosition >= 0);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		recyclerview.setAdapter(adapter);
		// Paging is off here: one request returns the whole year's list, and for the same reason
		// the adapter's load-more is marked as ended below.
		refreshLayout.setEnableLoadmore(false);
		refreshLayout.setEnableAutoLoadmore(false);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				initData();
			}
		});
		adapter.loadMoreEnd();
	}

	/**
	 * Pull-to-refresh, the retry status and the year picker all fetch through this method.
	 */
	private void initData() {
		getDataList();
	}
	/**
	 * Both start empty and are filled by initView before the first request.
	 */
	private String chooseYear = "";
	private String showYear = "";

	/**
	 * Handles replies for request id 0, the only id getDataList uses.
	 */
	NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse(){

		@Override
		public void onSuccess(int what, Response<String> response) {
			// If the body is not valid JSON, the exception is printed and json stays null, which
			// then leads to the error overlay below.
			JSONObject json = null;
			try {
				json = new JSONObject(response.get());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (what == 0) {
				try {
					// Only code "00000" counts as success; any other code shows the error overlay.
					if (json != null && json.getString("code").equals("00000")) {
                        List<RecentMonthSale> categoryInfoList = new ArrayList<RecentMonthSale>();
                        JSONObject data = json.getJSONObject("data");
                        categoryInfoList = JsonUtil.parseJsonList(data.getString("latestList"),RecentMonthSale.class);

                        // A non-empty list hides the overlay and replaces the shown rows; a null
                        // or empty list shows the no-data overlay instead.
                        if (categoryInfoList != null && !"".equals(categoryInfoList) && categoryInfoList.size() > 0) {
                            setViewByStatus("4");
								recentMonthSaleList.clear();
								recentMonthSaleList.addAll(categoryInfoList);
								// Stops the pull-to-refresh indicator. The no-data and error
								// states do the same inside setViewByStatus, so each of these
								// outcomes ends it.
								refreshLayout.finishRefresh();
								adapter.notifyDataSetChanged();
                        }else {
								setViewByStatus("1");
                        }
					}else {
							setViewByStatus("2");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

		@Override
		public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
			// Transport failures and bad HTTP codes end in the same error overlay, which also
			// clears rows left from an earlier load.
			showToast(getString(R.string.net_error));
			setViewByStatus("2");
		}

		@Override
		public void onResponseCodeError(int what, int responseCode, Response<String> response) {
			showToast(getString(R.string.server_is_deserted));
			setViewByStatus("2");
		}
	};

	private void getDataList() {
		Map<String, String> params = new HashMap<String, String>();
		// Query parameters are the user id and chooseYear, the bare year, not the displayed label.
		params.put("userId",application.getUserInfo().getUserId());
		params.put("year",chooseYear);
		NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(NearSalesActivity.this, 0, "https://api.sample-store.example/easy_applet_app/report/getLatestSaleList", params, RequestMethod.GET, onNetWorkResponse);
	}

	/**
	 * "0" and "3" show the loading overlay, "1" shows no data, "2" shows the error state, and "4"
	 * hides the overlay so the list shows. "1" and "2" also clear the shared list so an earlier
	 * year's rows do not remain. Only "3" starts a request.
	 */
	private void setViewByStatus(String status) {
		if ("0".equals(status)) {
			//加载中
			refreshLayout.setEnableLoadmore(false);
			rlNoResult.setVisibility(View.VISIBLE);
			evBaseStatus.setErrorType(1);
		}else if ("1".equals(status)) {
			//暂无数据
			refreshLayout.finishRefresh();
			recentMonthSaleList.clear();
			adapter.notifyDataSetChanged();
			rlNoResult.setVisibility(View.VISIBLE);
			evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
			evBaseStatus.setNoDataContent("暂无数据");
			evBaseStatus.setErrorType(2);
		}else if ("2".equals(status)) {
			//网络错误
			refreshLayout.finishRefresh();
			recentMonthSaleList.clear();
			adapter.notifyDataSetChanged();
			rlNoResult.setVisibility(View.VISIBLE);
			evBaseStatus.setErrorType(3);
		}else if ("3".equals(status)) {
			//重新加载
			rlNoResult.setVisibility(View.VISIBLE);
			evBaseStatus.setVisibility(View.VISIBLE);
			evBaseStatus.setErrorType(1);
			initData();
		}else if ("4".equals(status)) {
			rlNoResult.setVisibility(View.GONE);
		}
	}

	/**
	 * True while the year popup is open; it stops a second tap on the month icon from opening
	 * another popup.
	 */
	private boolean isPopupShow;

	@OnClick({R.id.iv_month, R.id.rl_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.iv_month:
              if (isPopupShow){
                  return;
              }
                isPopupShow = true;
                popWindow = new PopupWindowChooseYear(this,ivMonth,choosOnClickListener);
                popWindow.showAtLocation(ivMonth, Gravity.TOP, 0, 0);
                // Any dismissal, including a touch outside, clears the flag so the icon can open
                // the popup again.
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isPopupShow = false;
                        popWindow.dismiss();
                    }
                });
                break;
        }
    }

    private PopupWindowChooseYear popWindow;

    /**
     * On a pick, the popup closes if it is still open. chooseYear takes the value to send and
     * showYear the label to show, then the overlay goes to loading and the list reloads for that
     * year.
     */
    PopupWindowChooseYear.ChoosOnClickListener choosOnClickListener = new PopupWindowChooseYear.ChoosOnClickListener() {
        @Override
        public void chooseItem(ChooseData chooseData) {
            if (isPopupShow){
                isPopupShow = false;
                popWindow.dismiss();
            }
            chooseYear = chooseData.getChooseYear();
            showYear = chooseData.getData();
            tvMonth.setText(showYear);
            setViewByStatus("0");
            initData();
        }
    };

}
