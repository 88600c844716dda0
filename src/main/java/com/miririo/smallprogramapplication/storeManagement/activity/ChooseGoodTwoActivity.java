/*
 * Lets the user pick one goods item from the list fetched for the current user and hands it back
 * to the calling screen. onCreate reads an optional PopInfo from the "chooseGood" extra, sets up
 * the list and pull-to-refresh views, then requests the list. The response handler refills
 * goodInfoList in place, which the adapter also holds. It then flags the row whose goodsId matches
 * the PopInfo and notifies the adapter. setViewByStatus swaps the status overlay by a string code,
 * and tapping a row returns that GoodInfo under "backChooseGood" with RESULT_OK.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter.ChooseGoodAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.GoodInfo;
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

/**
 * 选择商品
 */
public class ChooseGoodTwoActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The adapter holds this same list instance, so it is only changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<GoodInfo> goodInfoList = new ArrayList<>();
    private MyApplication application;
    private ChooseGoodAdapter adapter;
    /**
     * The previously chosen item, used only to pre-flag a matching row. It is null when the caller
     * passed no "chooseGood" extra.
     */
    PopInfo popInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_good_two);
        ButterKnife.bind(this);
        popInfo = (PopInfo) getIntent().getSerializableExtra("chooseGood");
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("选择商品");
        // The overlay is shown with type 1 before the first request starts.
        setViewByStatus("0");
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay image takes status "3", which shows the overlay again and
                // repeats the request.
                setViewByStatus("3");
            }
        });
        adapter = new ChooseGoodAdapter(goodInfoList);
        adapter.setOnChooseGoodClickListener(new ChooseGoodAdapter.OnChooseGoodClickListener() {
            @Override
            public void onClickItem(int postion) {
                Intent intent=new Intent();
                // The cast needs GoodInfo to implement Serializable, or it throws
                // ClassCastException at runtime.
                intent.putExtra("backChooseGood",(Serializable) goodInfoList.get(postion));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the top edge of the first attached row, or 0 when there are no rows. For
                // example, a row scrolled up by 30 px gives -30, which disables pull-to-refresh so
                // that a downward drag scrolls the list instead.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                if (topRowVerticalPosition >= 0) {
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
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Only pull-down refresh is used, because the whole list arrives in one response.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads the full list through the same request path as the first load.
                initData();
            }
        });
        adapter.loadMoreEnd();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        getList();
    }

    /**
     * 查询列表
     */
    private void getList() {
        // The query carries the userId from the application's user info and a fixed type "0".
        Map<String, String> map = new HashMap<>();
        map.put("userId", application.getUserInfo().getUserId());
        map.put("type", "0");
        // Request id 0 is echoed back as "what" in the callbacks, and only that id is handled on
        // success.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                0, "https://api.shop-backend.example/easy_applet_app/shop/getMIndexPopInfo", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * One callback object serves every request made from this screen, and the "what" argument
     * tells the requests apart.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject mJson = null;
            try {
                // If parsing fails, mJson stays null and the code falls through to the error
                // status "2" below.
                mJson = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            List<GoodInfo> goodsList = new ArrayList<>();
            if (what == 0) {
                try {
                    // Only the response code "00000" counts as success. Missing keys throw
                    // JSONException and end in the catch below.
                    if (mJson != null && mJson.getString("code").equals("00000")) {
                        goodsList = JsonUtil.parseJsonList(mJson.getJSONObject("data").getString("goodsList"), GoodInfo.class);
                        if (goodsList != null && !"".equals(goodsList) && goodsList.size() > 0) {
                            refreshLayout.finishRefresh();
                            setViewByStatus("4");
                            goodInfoList.clear();
                            goodInfoList.addAll(goodsList);
                            if(popInfo!=null&&!"".equals(popInfo)){
                                // Only the first row with a matching goodsId is flagged. For
                                // example, if PopInfo has goodsId "12" and the rows have ids 5,
                                // 12, 12, only index 1 gets isChoose "1".
                                for(int i=0;i<goodInfoList.size();i++){
                                    if(goodInfoList.get(i).getGoodsId().equals(popInfo.getGoodsId())){
                                        goodInfoList.get(i).setIsChoose("1");
                                        break;
                                    }
                                }
                            }
                            refreshLayout.finishRefresh();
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
            }
        }

        @Override
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            // The spinner is stopped on network failure so the refresh gesture is released.
            refreshLayout.finishRefresh();
            showToast(getString(R.string.net_error));
            setViewByStatus("2");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // Reached when the server answers with a failing HTTP status. This path is handled the
            // same way as a network failure.
            refreshLayout.finishRefresh();
            showToast(getString(R.string.server_is_deserted));
            setViewByStatus("2");
        }
    };


    /**
     * 根据状态重置界面
     */
    private void setViewByStatus(String status) {
        if ("0".equals(status)) {
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(status)) {
            refreshLayout.finishRefresh();
            // Clearing the rows in both "1" and "2" means a failed or empty refresh also removes
            // the goods already on screen.
            goodInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无商品");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(status)) {
            refreshLayout.finishRefresh();
            goodInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(status)) {
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            // Calling initData again from here starts a new request, so retrying depends on this
            // branch.
            initData();
        } else if ("4".equals(status)) {
            // Hides the overlay only; the caller fills the list.
            rlNoResult.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.rl_back_button)
    public void onViewClicked() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no
        // "backChooseGood" extra.
        finish();
    }
}
