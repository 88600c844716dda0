/*
 * Shows a grouped list of goods categories with sticky headers, fetched from the server, and hands
 * the tapped entry back to the calling activity as its result. The "fromType" extra picks which
 * request getList sends and whether the current selection arrives as a ShopGoodsCateInfo or a
 * PopInfo. The response handler flattens each group's sub-items into shopGoodsCateInfoList. It
 * tags each item with its group index and group name, which the sticky decoration reads to draw
 * headers, and it marks the item that matches the passed selection. setViewByStatus switches the
 * empty/error overlay by a string code, and pull-to-refresh reruns the request.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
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
import com.miririo.smallprogramapplication.storeManagement.adapter.ChooseTypeAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.GoodsCateInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.PopInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopGoodsCateInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseTypeActivity extends BasicActivity {

    /**
     * Used only to read the current user's id for the request parameters.
     */
    private MyApplication application;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    private ChooseTypeAdapter adapter;

    /**
     * Backing list for the adapter and the sticky decoration, which both hold this same reference.
     * It is cleared and refilled in place, never replaced.
     */
    private List<ShopGoodsCateInfo> shopGoodsCateInfoList = new ArrayList<>();
    /**
     * Raw parsed groups from the last successful response. This field is reassigned on each
     * response.
     */
    private List<GoodsCateInfo> goodsCateInfoList = new ArrayList<>();
    /**
     * The "0" default is overwritten in onCreate. If the extra is absent, fromType becomes null,
     * onCreate takes the PopInfo branch, and getList sends no request.
     */
    private String fromType = "0";
    private ShopGoodsCateInfo shopGoodsCateInfo;
    private PopInfo popInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        fromType = getIntent().getStringExtra("fromType");
        // "0" and "2" expect a ShopGoodsCateInfo under "chooseType", and every other value expects
        // a PopInfo. An extra of the other type makes the cast throw ClassCastException.
        if ("0".equals(fromType) || "2".equals(fromType)) {
            shopGoodsCateInfo = (ShopGoodsCateInfo)getIntent().getSerializableExtra("chooseType");
        } else {
            popInfo = (PopInfo)getIntent().getSerializableExtra("chooseType");
        }
        // initView must come first, because the response callback uses the adapter it creates.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("选择分类");
        // Starts with the overlay visible in error type 1. It stays up until a non-empty response
        // switches to status "4", which hides it.
        setViewByStatus("0");
        // Tapping the overlay image retries through status "3", which shows the overlay again and
        // calls initData.
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });

        adapter = new ChooseTypeAdapter(shopGoodsCateInfoList);

        // Returns the tapped row under "backChooseType" with RESULT_OK. The position indexes the
        // flattened list, so it lines up with rows across group boundaries.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopGoodsCateInfo cateInfo = shopGoodsCateInfoList.get(position);
                Intent intent = new Intent();
                intent.putExtra("backChooseType", cateInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reads the top of the first attached child. For example, if it is scrolled to
                // -40, refresh is disabled, and it is enabled again once that top is at 0 or
                // below. An empty list counts as 0.
                int topRowVerticalPostion = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPostion >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {

                        //获取组名，用于判断是否是同一组
                        if (shopGoodsCateInfoList.size() > position && position > -1) {
                            return shopGoodsCateInfoList.get(position).getFrom();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        if (shopGoodsCateInfoList.size() > position) {
                            View view = getLayoutInflater().inflate(R.layout.item_choose_type_one, null, false);
                            TextView tvTypeTitle = (TextView) view.findViewById(R.id.tv_type_title);
                            tvTypeTitle.setText(shopGoodsCateInfoList.get(position).getFromName());
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        //监听组View点击事件
                    }
                })
                .setGroupHeight(DataUtil.dip2px(this, 56.0))
                .build();
        recyclerview.setLayoutManager(new LinearLayoutManager(ChooseTypeActivity.this));
        recyclerview.addItemDecoration(decoration);
        recyclerview.setAdapter(adapter);

        // Only pull-to-refresh is used; loading more pages is turned off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Marks the adapter as having no further pages to load.
        adapter.loadMoreEnd();
    }

    private void initData() {
        getList();
    }

    /**
     * All three branches use request code 0, so the single what == 0 branch in onSuccess handles
     * every response. "0" sends no type parameter, while "1" and "2" send their own value.
     */
    private void getList() {
        if ("0".equals(fromType)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", application.getUserInfo().getUserId());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shop-service.example/easy_applet_app/shop/getShopGoodsCateInfo", params, RequestMethod.GET, onNetWorkResponse);
        } else if ("1".equals(fromType)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", application.getUserInfo().getUserId());
            params.put("type", "1");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shop-service.example/easy_applet_app/shop/getMIndexPopInfo", params, RequestMethod.GET, onNetWorkResponse);
        } else if ("2".equals(fromType)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", application.getUserInfo().getUserId());
            params.put("type", "2");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shop-service.example/easy_applet_app/shop/getShopGoodsCateInfo", params, RequestMethod.GET, onNetWorkResponse);
        }
    }

    @OnClick(R.id.rl_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * Status codes are: "0" initial overlay, "1" no data, "2" request failure, "3" retry (which
     * reloads), and "4" hide the overlay. Only "1" and "2" stop the refresh animation themselves.
     */
    private void setViewByStatus(String status) {
        if ("0".equals(status)) {
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(status)) {
            refreshLayout.finishRefresh();
            goodsCateInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无分类");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(status)) {
            refreshLayout.finishRefresh();
            goodsCateInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(status)) {
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            initData();
        } else if ("4".equals(status)) {
            rlNoResult.setVisibility(View.GONE);
        }
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, obj stays null. The check below then takes the
            // failure path, with no server message to show.
            JSONObject obj = null;
            try {
                obj = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (what == 0) {
                try {
                    // "00000" is the success code. The groups are parsed from the "goodsCateInfo"
                    // string inside "data". A missing key throws JSONException, which is caught at
                    // the end.
                    if (null != obj && obj.getString("code").equals("00000")) {
                        goodsCateInfoList = JsonUtil.parseJsonList(obj.getJSONObject("data").getString("goodsCateInfo"), GoodsCateInfo.class);
                        if (null != goodsCateInfoList && goodsCateInfoList.size() > 0) {
                            refreshLayout.finishRefresh();
                            setViewByStatus("4");
                            // Cleared before refilling so a refresh does not append duplicate
                            // rows.
                            shopGoodsCateInfoList.clear();
                            for (int i = 0; i < goodsCateInfoList.size(); i++) {
                                // A group with a null or empty sub-list adds no rows, so it gets
                                // no header.
                                if (null != goodsCateInfoList.get(i).getShopGoodsCateInfo() && goodsCateInfoList.get(i).getShopGoodsCateInfo().size() > 0) {
                                    for (int j = 0; j < goodsCateInfoList.get(i).getShopGoodsCateInfo().size(); j++) {
                                        // With fromType "0" the match is made against the passed
                                        // ShopGoodsCateInfo; otherwise it is made against the
                                        // PopInfo. A row whose cateId equals the selection's gets
                                        // isChoose "1".
                                        if ("0".equals(fromType)) {
                                            if (null != shopGoodsCateInfo && !"".equals(shopGoodsCateInfo)) {
                                                if (goodsCateInfoList.get(i).getShopGoodsCateInfo().get(j).getCateId().equals(shopGoodsCateInfo.getCateId())) {
                                                    goodsCateInfoList.get(i).getShopGoodsCateInfo().get(j).setIsChoose("1");
                                                }
                                            }
                                        } else {
                                            if (null != popInfo && !"".equals(popInfo)) {
                                                if (goodsCateInfoList.get(i).getShopGoodsCateInfo().get(j).getCateId().equals(popInfo.getCateId())) {
                                                    goodsCateInfoList.get(i).getShopGoodsCateInfo().get(j).setIsChoose("1");
                                                }
                                            }
                                        }
                                        // Example: groups A with 2 items, B empty, and C with 1
                                        // item. The flattened list becomes A0, A1, C0 with from
                                        // "0", "0", "2" and names A, A, C. The decoration then
                                        // draws two headers.
                                        goodsCateInfoList.get(i).getShopGoodsCateInfo().get(j).setFrom(String.valueOf(i));
                                        goodsCateInfoList.get(i).getShopGoodsCateInfo().get(j).setFromName(goodsCateInfoList.get(i).getCateName());
                                    }
                                    // The group's own item objects are appended, so the flags set
                                    // above show in the adapter rows.
                                    shopGoodsCateInfoList.addAll(goodsCateInfoList.get(i).getShopGoodsCateInfo());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishRefresh();
                            // An empty parsed list switches to the no-data overlay with the "暂无分类"
                            // text.
                            setViewByStatus("1");
                        }
                    } else {
                        refreshLayout.finishRefresh();
                        // Any code other than "00000" shows the failure overlay, plus the server's
                        // "info" as a toast when the body was parsed.
                        setViewByStatus("2");
                        if (null != obj) {
                            showToast(obj.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Transport failures and HTTP error codes both end in the failure overlay, and each
            // shows its own toast.
            refreshLayout.finishRefresh();
            setViewByStatus("2");
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            refreshLayout.finishRefresh();
            setViewByStatus("2");
            showToast("服务器异常");
        }
    };

}
