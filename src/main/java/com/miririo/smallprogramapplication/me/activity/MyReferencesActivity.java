/*
 * Shows the signed-in user's team as a paged, two-level list fetched from a remote endpoint, with
 * a header holding three totals, pull-to-refresh and load-more. Control runs from onCreate through
 * initView, which shows the loading state, measures the screen and builds the adapter, and then to
 * initData, which resets the page number and calls getMyFriends. The response handler parses each
 * page: the first page replaces the list and rebuilds the adapter, while later pages append only
 * the new group items. State is shared through index, myFriendInfoList and the three total
 * strings. setViewByStatus switches between the loading, empty, error, retry and content states.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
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
import com.miririo.smallprogramapplication.me.adapter.NewMyInvitePersonAdapter;
import com.miririo.smallprogramapplication.me.bean.MyFriend;
import com.miririo.smallprogramapplication.me.bean.MyFriendInfo;
import com.miririo.smallprogramapplication.me.bean.MyRecommendGroupItem;
import com.miririo.smallprogramapplication.me.bean.MyRecommendImgItem;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的团队
 */

public class MyReferencesActivity extends BasicActivity {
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
    SmartRefreshLayout refreshLayout;

    /**
     * Replaced on every setAdapter call, so the header, the scroll listener and the load-more
     * listener are attached again each time.
     */
    private NewMyInvitePersonAdapter adapter;
    private MyApplication application;
    /**
     * Holds every member loaded so far across all pages; getData rebuilds the adapter items from
     * this list.
     */
    private List<MyFriendInfo> myFriendInfoList = new ArrayList<>();
    /**
     * Item list of the most recent adapter; setAdapter reassigns it from getData, so clearing it
     * first does not empty the rebuilt list.
     */
    private List<MultiItemEntity> oneList = new ArrayList<>();
    /**
     * 1-based number of the next page to request. initData resets it to 1, and each page that adds
     * members moves it on by one, so a first page of 20 leaves it at 2.
     */
    private int index = 1;
    /**
     * Page size sent as "count"; a first page shorter than this ends load-more at once.
     */
    private int count = 20;
    /**
     * Totals are kept as the strings read from the response's "data" object, and setAdapter copies
     * them into each newly inflated header.
     */
    private String teamTotal = "0";
    private String directTotal = "0";
    private String indirectTotal = "0";
    /**
     * Screen height in pixels, measured once in initView and used only to size the no-result
     * panel.
     */
    private int wHeight;
    private TextView tvValueOne, tvValueTwo, tvMoney;
    private View header;
    private RecyclerView.LayoutManager mLayoutManager;
    private RelativeLayout rl_two_all;
    private RelativeLayout rl_one_all;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_references);
        ButterKnife.bind(this);
        // Supplies the user id that getMyFriends sends with each request.
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    /**
     * 初始化界面
     */

    private void initView() {
        tvTitle.setText("团队");
        setViewByStatus("0");
        // Tapping the empty-state image retries through status "3", which rebuilds the list and
        // requests page 1 again.
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });

        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        wHeight = dm.heightPixels;

        // Must run after wHeight is measured, because setAdapter sizes the no-result panel from
        // it.
        setAdapter();

    }

    /**
     * 网络数据
     */
    private void initData() {
        // With index back at 1, the next response takes the first-page path and replaces the list
        // instead of appending to it.
        index = 1;
        getMyFriends();
    }

    /**
     * A click on the status view or on the no-result panel retries the same way as tapping the
     * image.
     */
    @OnClick({R.id.rl_back_button, R.id.ev_base_status, R.id.rl_no_result})
    public void onViewClicked(View view) {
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
        }
    }


    /**
     * 获取我的团队成员
     */
    public void getMyFriends() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", application.getUserInfo().getUserId());
        map.put("index", String.valueOf(index));
        map.put("count", String.valueOf(count));
        // Request tag 0 is the only one the callbacks handle; the current index picks the page.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(MyReferencesActivity.this, 0,
                "https://api.app.example/easy_applet_app/user/getUserRecommend", map, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * 请求结果回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, jsonObject stays null and the not-success branch runs,
            // showing the error state on page 1.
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
                            List<MyFriendInfo> list = new ArrayList<>();
                            // A missing key throws JSONException, which the outer catch only logs,
                            // so the view keeps its current state.
                            teamTotal = jsonObject.getJSONObject("data").getString("teamTotal");
                            directTotal = jsonObject.getJSONObject("data").getString("directTotal");
                            indirectTotal = jsonObject.getJSONObject("data").getString("indirectTotal");

                            list = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("userRecommendList"), MyFriendInfo.class);

                            // An empty page stops load-more, and on the first page it also shows
                            // the no-data state.
                            if (list == null || "".equals(list) || list.size() <= 0) {
                                adapter.loadMoreEnd();
                                if (index == 1) {
                                    setViewByStatus("1");
                                }
                                return;
                            }
                            // Hides the no-result panel so the list shows through.
                            setViewByStatus("4");
                            // First page: the refresh animation ends, the list is replaced and
                            // setAdapter rebuilds the header with the new totals. With 20 members
                            // and count 20, loadMoreComplete lets the adapter ask for page 2; with
                            // 7 members, loadMoreEnd stops paging.
                            if (index == 1) {
                                refreshLayout.finishRefresh();
                                myFriendInfoList.clear();
                                myFriendInfoList.addAll(list);
                                setAdapter();
                                index++;
                                if (list.size() < count){
                                    adapter.loadMoreEnd();
                                }else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages update the header text in place. getData rebuilds
                                // one group per member in list order, and subList keeps only the
                                // new tail: 20 earlier plus 15 new gives subList(20, 35).
                                if (list.size() != 0) {
                                    myFriendInfoList.addAll(list);
                                    tvMoney.setText(teamTotal);
                                    tvValueOne.setText(directTotal);
                                    tvValueTwo.setText(indirectTotal);
                                    List<MultiItemEntity> allItems = getData();
                                    adapter.getData().addAll(allItems.subList(myFriendInfoList.size() - list.size(), allItems.size()));
                                    adapter.notifyDataSetChanged();
                                    adapter.loadMoreComplete();
                                    index++;
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // A non-success code stops load-more, and on the first page it shows
                            // the error state.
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
            // On a network failure the first page shows the error state; later pages call
            // loadMoreFail so the adapter can offer a retry.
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
            // An error response code shows the error state whatever page was being requested.
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                setViewByStatus("2");
            }
        }
    };


    /**
     * 为recyclerview设置adapter
     */
    private void setAdapter() {
        // A fresh header is inflated on each call, so the three TextView fields always point at
        // the header of the current adapter.
        header = View.inflate(MyReferencesActivity.this, R.layout.header_my_references, null);
        tvMoney = (TextView) header.findViewById(R.id.tv_number_mr);
        tvValueOne = (TextView) header.findViewById(R.id.tv_value_one_mr);
        tvValueTwo = (TextView) header.findViewById(R.id.tv_value_two_mr);

        //修改no_result
        ViewGroup.LayoutParams lp_rl_no_result = rlNoResult.getLayoutParams();
        // Panel height is the screen height less 244 dp converted to pixels.
        lp_rl_no_result.height = wHeight - DataUtil.dip2px(this, 244.0);
        rlNoResult.setLayoutParams(lp_rl_no_result);

        tvMoney.setText(teamTotal);
        tvValueOne.setText(directTotal);
        tvValueTwo.setText(indirectTotal);

        // Builds the items from the current myFriendInfoList; if that list is empty, only the
        // header shows.
        oneList = getData();
        adapter = new NewMyInvitePersonAdapter(oneList);
        adapter.addHeaderView(header);

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int scrollY = 0;
                // Uses the top edge of the first visible child as a scroll measure;
                // pull-to-refresh is enabled only while that edge has not moved above the list's
                // top.
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    View c = recyclerView.getChildAt(0);
                    scrollY = c.getTop();
                }
                refreshLayout.setEnabled(scrollY >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mLayoutManager = new LinearLayoutManager(MyReferencesActivity.this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
        //是否启用加载：
        refreshLayout.setEnableLoadmore(false);
        //设置是否启用自动加载更多
        refreshLayout.setEnableAutoLoadmore(false);
        // Pull-to-refresh reloads from page 1 through initData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // The adapter fires this when the list end is reached; after a 500 ms delay getMyFriends
        // requests the page that index points to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMyFriends();
                    }
                }, 500);
            }
        }, recyclerview);
    }

    /**
     * 根据状态设置界面
     */
    private void setViewByStatus(String status) {

        // Status codes: "0" loading, "1" no data, "2" request failed, "3" retry, "4" normal
        // content. Codes 1 to 3 rebuild the adapter, and 1 and 2 also end any refresh in progress.
        if ("0".equals(status)) { //初始加载中
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(status)) { //暂无数据
            refreshLayout.finishRefresh();
            oneList.clear();
            setAdapter();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent(getString(R.string.notiece_no_invite_persons));
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(status)) { //请求失败处理
            refreshLayout.finishRefresh();
            oneList.clear();
            setAdapter();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(status)) { //重新加载
            oneList.clear();
            setAdapter();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            // Retry finishes by requesting page 1, so its result comes back through
            // onNetWorkResponse.
            initData();
        } else if ("4".equals(status)) { //正常显示
            rlNoResult.setVisibility(View.GONE);
        }
    }

    /**
     * Turns each member into a MyRecommendGroupItem, in list order, and adds one
     * MyRecommendImgItem sub item for each entry of that member's recommend list. An empty list
     * gives an empty result, and the one-group-per-member order is what the subList slice in
     * onSuccess depends on.
     */
    private ArrayList<MultiItemEntity> getData() {

        ArrayList<MultiItemEntity> entities = new ArrayList<>();
        if (myFriendInfoList != null && !"".equals(myFriendInfoList) && myFriendInfoList.size() > 0) {
            for (int i = 0; i < myFriendInfoList.size(); i++) {
                MyRecommendGroupItem level0Item = new MyRecommendGroupItem(myFriendInfoList.get(i).getUserId(), myFriendInfoList.get(i).getUserName(),
                        myFriendInfoList.get(i).getUserImg(), myFriendInfoList.get(i).getCreateTime(), myFriendInfoList.get(i).getRecommendedReward(),
                        myFriendInfoList.get(i).getMobile(), myFriendInfoList.get(i).getShopType(), myFriendInfoList.get(i).getRemmendNum());

                for (int j = 0; j < myFriendInfoList.get(i).getRecommendList().size(); j++) {
                    MyFriend myFriend = myFriendInfoList.get(i).getRecommendList().get(j);
                    MyRecommendImgItem myRecommendImgItem = new MyRecommendImgItem();

                    myRecommendImgItem.setCreateTime(myFriend.getCreateTime());
                    myRecommendImgItem.setMobile(myFriend.getMobile());
                    myRecommendImgItem.setRecommendedReward(myFriend.getRecommendedReward());
                    myRecommendImgItem.setRemmendNum(myFriend.getRemmendNum());
                    myRecommendImgItem.setShopType(myFriend.getShopType());
                    myRecommendImgItem.setUserId(myFriend.getUserId());
                    myRecommendImgItem.setUserImg(myFriend.getUserImg());
                    myRecommendImgItem.setUserName(myFriend.getUserName());

                    level0Item.addSubItem(myRecommendImgItem);
                }
                entities.add(level0Item);
            }
        }

        return entities;
    }

}
