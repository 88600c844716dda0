/*
 * Shows a paged list of orders for the order type passed in the fragment arguments, and lets the
 * user open an order's detail screen. Each page is fetched with request id 0, and the shared
 * onNetWorkResponse callback routes the result to httpSuccessHaveData, httpSuccessNoData or
 * failureDataMethods. Those methods update orderBeanList, the adapter and the status overlay.
 * Pull-to-refresh and the retry clicks reset index to 1 to reload from the first page, while the
 * adapter's load-more listener fetches the page in index.
 */
package com.miririo.smallprogramapplication.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends Fragment {
    private View view;
    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * index is the 1-based page number the next request asks for, and count is the page size; a
     * first page shorter than count ends paging.
     */
    private String orderType;
    private int index = 1;
    private int count = 20;

    private OrderAdapter adapter;

    /**
     * The adapter is built with this list and notified after each change, so the list is always
     * cleared and filled in place and never reassigned.
     */
    private List<OrderBean> orderBeanList = new ArrayList<>();


    /**
     * No arguments are set here, yet onCreateView reads "orderType" from getArguments(), so the
     * caller must attach a Bundle with that key before the fragment creates its view.
     */
    public static OrderFragment getInstance(){
        OrderFragment orderFragment = new OrderFragment();
        return orderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view kept from an earlier onCreateView is reused: it is removed from its old parent
        // because a view can have only one parent, then bound again because onDestroyView unbound
        // it. Initialisation and the first request are skipped.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_order, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        orderType = getArguments().getString("orderType");

        // initRefresh must run first because it creates the adapter that initNoData's later
        // callbacks and the response handlers use; initNoData shows the status overlay until the
        // first response arrives.
        initRefresh();
        initNoData();
        initData();
        initView();


        return view;
    }

    private void initData(){
        // Going back to page 1 makes the next response replace the list instead of appending to
        // it.
        index = 1;
        getShareGoodsList();
    }

    /**
     * The request id 0 sent here is what the case 0 branches in onNetWorkResponse match.
     */
    public void getShareGoodsList(){
        Map<String, String> map = new HashMap<>();
        map.put("index", String.valueOf(index));
        map.put("count", String.valueOf(count));
        map.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        map.put("type",  orderType);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0, "https://api.shop.example/easy_applet_app/shop/getShopOrderList", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * type "1" comes from onFailed and selects error type 3; any other value, such as "2" from
     * onResponseCodeError, selects 5. Only a failed first page clears the list and shows the
     * overlay; a failed later page keeps the loaded rows and only marks load-more as failed.
     */
    private void failureDataMethods(String type) {
        if (index == 1) {
            orderBeanList.clear();
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            if ("1".equals(type)) {
                evBaseStatus.setErrorType(3);
            } else {
                evBaseStatus.setErrorType(5);
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * 请求访问了，但返回的数据为空
     */
    private void httpSuccessNoData() {
        // Paging is ended for any page; the list and overlay are reset only when the empty result
        // was for page 1.
        adapter.loadMoreEnd();

        if (index == 1) {
            refreshLayout.finishRefresh();
            if (orderBeanList != null) {
                orderBeanList.clear();
            }
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(2);  //设置显示 暂无数据
        }
    }

    /*
     * 从服务器获取到正确的有数据的json*/
    private void httpSuccessHaveData(List<OrderBean> list) {
        // Example with count 20: a first page of 12 rows fills the list, sets index to 2 and calls
        // loadMoreEnd(true) because 12 < 20. A first page of 20 rows calls loadMoreComplete, so
        // scrolling down later requests page 2.
        rlNoResult.setVisibility(View.GONE);
        if (index == 1) {
            orderBeanList.clear();
            orderBeanList.addAll(list);
            adapter.notifyDataSetChanged();

            index++;

            if (orderBeanList.size() < count) {
                adapter.loadMoreEnd(true);
            }else{
                adapter.loadMoreComplete();
            }
            return;
        } else if (orderBeanList.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            // Later pages are appended and index moves on, so the next load-more asks for the
            // following page.
            orderBeanList.addAll(list);
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
            index++;
        }

    }

    private void initRefresh() {
        adapter = new OrderAdapter(orderBeanList, context);

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // top stays 0 when the list has no children, so pull-to-refresh stays enabled on
                // an empty list. Otherwise it is the first attached child's top edge, which is
                // negative when that child is partly scrolled above the list.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }

                refreshLayout.setEnabled(top >= 0);       //设置为false,就是用户无法执行下拉刷新操作，否则可以
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);

        // The refresh layout's own load-more is switched off; paging is driven only by the
        // adapter's load-more listener below.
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
                // The next page, whose number is already in index, is requested after a 500 ms
                // delay.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getShareGoodsList();
                    }
                }, 500);

            }
        }, recyclerview);

        // Tapping an order opens its detail screen, passing the order's orderSn.
        adapter.setOnTiYanClick(new OrderAdapter.OnTiYanClick() {
            @Override
            public void tiYanClick(int position, OrderBean orderBean) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderSn", orderBean.getOrderSn());
                startActivity(intent);
            }
        });
    }

    /**
     * autoRefresh starts a refresh whose onRefresh calls initData, so the list reloads from page
     * 1.
     */
    public void shuaXin(){
        index = 1;
        refreshLayout.autoRefresh();
    }

    private void initView() {

    }

    /**
     * Sets the image and text the status view uses for no data, network error and server error,
     * and shows the overlay before any data is loaded.
     */
    private void initNoData() {
        refreshLayout.setEnableLoadmore(false);
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));

        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);

        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The inflated view stays in the view field after unbinding, so a later onCreateView can
        // reuse it.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_no_result, R.id.ev_base_status})
    public void onViewClicked(View view) {
        // Both targets do the same thing: switch the status view to type 1, then reload page 1
        // after 500 ms.
        switch (view.getId()) {
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
                break;

            case R.id.ev_base_status:
                evBaseStatus.setErrorType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);

                break;
        }
    }

    /**
     * Handles every response for this fragment; only request id 0 is acted on.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                // If the body is not valid JSON, jsonObject stays null and the else branch below
                // treats the response as having no data, without a toast.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        // "00000" is the success code; both the refresh and load-more indicators
                        // are stopped before the rows are parsed.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();

                            // This local list shadows the field of the same name; it holds only
                            // the rows parsed from data.orderList.
                            List<OrderBean> orderBeanList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("orderList"), OrderBean.class);
                            if (orderBeanList != null && orderBeanList.size() > 0) {
                                httpSuccessHaveData(orderBeanList);
                            } else {
                                httpSuccessNoData();
                            }

                        } else {
                            // A non-success code is handled like an empty page, and the server's
                            // "info" text is shown as a toast.
                            httpSuccessNoData();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A missing "code", "data", "orderList" or "info" key throws here and is
                        // also handled like an empty page.
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getString needs the fragment to be attached to an activity, so the callback returns
            // early once it is detached.
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.net_error));
            switch (what) {
                case 0:
                    failureDataMethods("1");
                    break;
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.server_is_deserted));
            switch (what) {
                case 0:
                    failureDataMethods("2");
                    break;
            }
        }
    };

    /*
     * 显示提示*/
    protected void showToast(String message) {
        // The application context is used, so showing the toast does not depend on the fragment's
        // activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), message);
    }
}
