/*
 * Shows a paged list of tutorials fetched from a remote endpoint, with pull-to-refresh,
 * adapter-driven load-more and full-screen status overlays. A first load, refresh or retry resets
 * index to 1 and calls getList, while load-more calls getList with the current index after a short
 * delay. Every reply arrives in the shared onNetWorkResponse callback, which replaces or appends
 * to openShopCollegeInfoList, advances index and tells the adapter whether more pages may follow.
 * setViewByStatus maps status strings to overlay states, and its reload state itself restarts the
 * fetch.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.adapter.OpenShopCollegeAdapter;
import com.miririo.smallprogramapplication.me.bean.OpenShopCollegeInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开店学院
 */
public class OpenShopCollegeActivity extends BasicActivity {

	@BindView(R.id.iv_back_button)
	ImageView ivBackButton;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rl_back_button)
	RelativeLayout rlBackButton;
	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;
	@BindView(R.id.ev_base_status)
	EmptyView evBaseStatus;
	@BindView(R.id.rl_no_result)
	RelativeLayout rlNoResult;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	private OpenShopCollegeAdapter adapter;
	/**
	 * Next page number to request, starting at 1; initData resets it to 1 and it advances by one
	 * after each non-empty page is stored, so the response handler also uses it to tell a first
	 * page from a later one.
	 */
	private int index = 1;
	/**
	 * Page size sent as count; a first page shorter than this, say 7 of 20, ends load-more at
	 * once.
	 */
	private int count = 20;
	private MyApplication application;
	/**
	 * Backing list shared with the adapter; it is changed in place and followed by
	 * notifyDataSetChanged so the adapter keeps seeing the same list.
	 */
	List<OpenShopCollegeInfo> openShopCollegeInfoList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_shop_college);
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initView() {

		tvTitle.setText("开店学院");

		// Starts in the loading overlay until the first response decides between content, empty
		// and error states.
		setViewByStatus("0");
		// Tapping the status image restarts loading from page 1.
		evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setViewByStatus("3");
			}
		});

		adapter = new OpenShopCollegeAdapter(openShopCollegeInfoList);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

				Intent intent = new Intent(OpenShopCollegeActivity.this, WebActivity.class);
				//传递的参数
				Bundle bundle = new Bundle();
				// The tutorial's content field is passed as the page URL; type becomes "2" only
				// when the item's type is "2", and "1" for any other value including null.
				bundle.putSerializable("url", openShopCollegeInfoList.get(position).getContent());
				bundle.putSerializable("title", openShopCollegeInfoList.get(position).getTitle());
				if ("2".equals(openShopCollegeInfoList.get(position).getType())) {
					bundle.putSerializable("type", "2");
				}else {
					bundle.putSerializable("type", "1");
				}
				bundle.putSerializable("back_content","");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// Pull-to-refresh is enabled only while the first attached row's top edge is at or below
		// the list top, so a downward drag mid-list scrolls instead of refreshing; an empty list
		// counts as being at the top.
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
		// Paging is driven by the adapter's load-more listener below, not by the refresh layout.
		refreshLayout.setEnableLoadmore(false);
		refreshLayout.setEnableAutoLoadmore(false);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				initData();
			}
		});
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Waits 500 ms, then requests the page numbered by the current index.
				recyclerview.postDelayed(new Runnable() {
					@Override
					public void run() {
						getList();
					}
				},500);
			}
		},recyclerview);
	}

	private void initData() {
		index = 1;
		getList();
	}

	@OnClick({R.id.rl_back_button, R.id.ev_base_status, R.id.rl_no_result})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_back_button:
				// Returns RESULT_OK to the caller before closing.
				setResult(RESULT_OK);
				finish();
				break;
			case R.id.ev_base_status:
				setViewByStatus("3");
				break;
			case R.id.rl_no_result:
				setViewByStatus("3");
				break;
		}
	}

	NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse(){

		@Override
		public void onSuccess(int what, Response<String> response) {
			// A body that is not valid JSON leaves json null, which sends it to the error branch
			// below.
			JSONObject json = null;
			try {
				json = new JSONObject(response.get());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (what == 0) {
				try {
					// Accepts the reply only when code equals the expected string; a missing code,
					// data or tutorialList key throws JSONException, which is only logged and
					// leaves the views as they were.
					if (json != null && json.getString("code").equals("00000")) {
						List<OpenShopCollegeInfo> categoryInfoList = new ArrayList<OpenShopCollegeInfo>();
						JSONObject data = json.getJSONObject("data");
						categoryInfoList = JsonUtil.parseJsonList(data.getString("tutorialList"),OpenShopCollegeInfo.class);

						if (categoryInfoList != null && !"".equals(categoryInfoList) && categoryInfoList.size() > 0) {
							setViewByStatus("4");
							// Example: index 1 with 20 items clears and refills the list, sets
							// index to 2 and keeps load-more open; a later page of 20 appends and
							// sets index to 3.
							if (index == 1) {
								refreshLayout.finishRefresh();
								openShopCollegeInfoList.clear();
								openShopCollegeInfoList.addAll(categoryInfoList);
								adapter.notifyDataSetChanged();
								index++;
								if (categoryInfoList.size() < count) {
									adapter.loadMoreEnd();
								} else {
									adapter.loadMoreComplete();
								}
							} else {
								if (categoryInfoList.size() != 0) {
									openShopCollegeInfoList.addAll(categoryInfoList);
									adapter.notifyDataSetChanged();
									adapter.loadMoreComplete();
									index++;
								} else {
									adapter.loadMoreEnd();
								}
							}
						}else {
							// An empty page ends paging; only on the first page does it also show
							// the no-data overlay.
							adapter.loadMoreEnd();
							if (index == 1) {
								setViewByStatus("1");
							}
						}
					}else {
						adapter.loadMoreEnd();
						if (index == 1) {
							setViewByStatus("2");
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

		@Override
		public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
			showToast(getString(R.string.net_error));
			if (what == 0) {
				if (index == 1) {
					setViewByStatus("2");
				} else {
					// A failed later page keeps the loaded items and only marks the load-more
					// attempt as failed.
					adapter.loadMoreFail();
				}
			}
		}

		@Override
		public void onResponseCodeError(int what, int responseCode, Response<String> response) {
			showToast(getString(R.string.server_is_deserted));
			if (what == 0) {
				// Unlike onFailed, this shows the error overlay on any page, which also clears the
				// loaded items.
				setViewByStatus("2");
			}
		}
	};

	private void getList() {
		HashMap<String,String> params = new HashMap<>();
		params.put("index", String.valueOf(index));
		params.put("count", String.valueOf(count));
		// Request id 0 is the only what value the callback handles; index and count are sent as
		// strings.
		NetWorkStringRequest.getRequestInstance()
                .AddNetWorkStringRequest(OpenShopCollegeActivity.this, 0, "https://api.sample-store.example/easy_applet_app/user/openShopTeach", params, RequestMethod.GET, onNetWorkResponse);
	}

	/**
	 * Statuses "1" and "2" both stop the refresh spinner and empty the list before showing the
	 * overlay; "3" shows loading and calls initData, so callers passing "3" need not fetch
	 * themselves.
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
			openShopCollegeInfoList.clear();
			adapter.notifyDataSetChanged();
			rlNoResult.setVisibility(View.VISIBLE);
			evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
			evBaseStatus.setNoDataContent("暂无数据");
			evBaseStatus.setErrorType(2);
		}else if ("2".equals(status)) {
			//网络错误
			refreshLayout.finishRefresh();
			openShopCollegeInfoList.clear();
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
			// Hides the status overlay once a page has data.
			rlNoResult.setVisibility(View.GONE);
		}
	}
}
