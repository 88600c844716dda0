/*
 * Shows the brands fetched from the server, marks the one that matches the brand passed in under
 * the "chooseBrand" extra, and returns the brand whose row child the user taps as an activity
 * result. onCreate binds the views, reads the extra and then runs initView before initData, so the
 * adapter and listeners exist before the request is sent. The response callback fills the shared
 * brandInfoList that the adapter displays and drives the status overlay through setViewByStatus.
 * Pull-to-refresh and the retry image both call initData again, so each reload refills the same
 * list in place.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter.ChooseBrandAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.BrandInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.PopInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseBrandTwoActivity extends BasicActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Brand previously chosen by the caller, used only to pre-mark a row; when the extra is absent
     * it is null and no row is marked.
     */
    PopInfo popInfo;

    private RecyclerView.LayoutManager mLayoutManager;
    private ChooseBrandAdapter adapter;
    /**
     * List given to the adapter; after construction it is never reassigned, and updates go through
     * clear and addAll followed by notifyDataSetChanged.
     */
    private List<BrandInfo> brandInfoList = new ArrayList<>();;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_brand_two);
        ButterKnife.bind(this);

        // Read before initData sends the request, because the response handler compares every
        // returned brand id with it.
        popInfo = (PopInfo) getIntent().getSerializableExtra("chooseBrand");

        // Kept for getList, which reads the user id from the application's user info.
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("选择品牌");
        // Start in the loading state so the overlay covers the empty list until the first response
        // arrives.
        setViewByStatus("0");

        // Tapping the status image is the retry action: state 3 shows loading again and re-sends
        // the request.
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });

        adapter = new ChooseBrandAdapter(brandInfoList);
        // A click on any child view of a row returns that row's brand under "backChooseBrand" with
        // RESULT_OK and closes the screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("backChooseBrand", (Serializable) brandInfoList.get(position));
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first visible child's top is negative once it is partly scrolled off. For
                // example, after scrolling 40 px it is -40 and refresh is disabled. An empty list
                // counts as 0, so a pull only starts a refresh when the list is at its top.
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

        // Only pull-down refresh is used, because the request carries no page parameter and the
        // whole list comes back in one response.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Tells the adapter there are no further pages, so it shows no load-more footer.
        adapter.loadMoreEnd();
    }

    private void initData() {
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", application.getUserInfo().getUserId());
        map.put("type", "2");
        // Request id 0 is matched by case 0 in onSuccess, and the same callback object handles
        // every outcome.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shop.example/easy_applet_app/shop/getMIndexPopInfo", map, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonObject stays null, the code check below fails and
            // the screen falls into the error state 2.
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
                            List<BrandInfo> mBrandInfoList = new ArrayList<>();
                            // The brand list is parsed from the string held in data.shopBrandInfo.
                            mBrandInfoList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("shopBrandInfo"), BrandInfo.class);

                            // A null or empty list goes to state 1, which clears the rows and
                            // shows the no-brand message.
                            if (mBrandInfoList != null && !"".equals(mBrandInfoList) && mBrandInfoList.size() > 0) {

                                refreshLayout.finishRefresh();
                                // State 4 hides the overlay before the rows are refilled.
                                setViewByStatus("4");

                                brandInfoList.clear();
                                brandInfoList.addAll(mBrandInfoList);

                                // Marks at most one brand: the first whose id equals the
                                // previously chosen brand's id. For example, ids [5, 7, 9] with
                                // chosen id 7 set isChoose "1" on index 1 only, and the loop then
                                // stops.
                                if(popInfo!= null && !"".equals(popInfo)){
                                    for (int k = 0; k < brandInfoList.size(); k++) {
                                        if(brandInfoList.get(k).getBrandId().equals(popInfo.getBrandId())){
                                            brandInfoList.get(k).setIsChoose("1");
                                            break;
                                        }
                                    }
                                }

                                refreshLayout.finishRefresh();
                                // Notify after the marking step so the selected row is drawn as
                                // chosen in the same pass.
                                adapter.notifyDataSetChanged();

                            } else {

                                refreshLayout.finishRefresh();
                                setViewByStatus("1");

                            }
                        } else {

                            refreshLayout.finishRefresh();
                            setViewByStatus("2");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {

            refreshLayout.finishRefresh();

            showToast(getString(R.string.net_error));

            setViewByStatus("2");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            refreshLayout.finishRefresh();

            showToast(getString(R.string.server_is_deserted));

            setViewByStatus("2");
        }
    };

    /**
     * @param type 0    加载中
     *             1    暂无数据
     *             2    断网
     *             3    重新加载
     *             4    恢复
     */
    private void setViewByStatus(String type) {
        // The overlay stays visible in every state except 4. States 1 and 2 also empty
        // brandInfoList so stale rows are not left behind the message. State 3 re-sends the
        // request, and a later callback moves the screen to 1, 2 or 4.
        if ("0".equals(type)) {

            refreshLayout.setEnableLoadmore(false);

            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(type)) {

            refreshLayout.finishRefresh();

            brandInfoList.clear();
            adapter.notifyDataSetChanged();

            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无品牌");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(type)) {

            refreshLayout.finishRefresh();

            brandInfoList.clear();
            adapter.notifyDataSetChanged();

            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(type)) {
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            // Goes back through getList; the view changes above only show loading until the
            // response arrives.
            initData();
        } else if ("4".equals(type)) {
            rlNoResult.setVisibility(View.GONE);
        }
    }
}
