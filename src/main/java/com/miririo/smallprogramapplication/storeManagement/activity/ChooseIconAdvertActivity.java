/*
 * Lets the user pick up to four icon images from groups the server returns, and hands the picks
 * back to the screen that opened it. onCreate reads the image type and the already-chosen list
 * from the intent, builds the grid and starts the first request. onSuccess flattens every group's
 * images into imageAdsList, tags each with its group index, position in the group and group size,
 * and marks those already in imageDetailInfoList. The sticky headers and the span lookup both read
 * those tags. Taps toggle an item and keep imageDetailInfoList in step, and the bottom button
 * returns that list as the result.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter.ChooseIconAdvertAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageAds;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageGroup;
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
 * Grid screen for picking icon images, grouped under sticky headers, with pull-to-refresh and
 * adapter-driven paging.
 */
public class ChooseIconAdvertActivity extends BasicActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn_two)
    TextView tvBtnTwo;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    private MyApplication application;
    private ChooseIconAdvertAdapter adapter;
    /**
     * Page number sent as "index". It is reset to 1 for the first page and on refresh, and
     * incremented after each non-empty successful load. The response handlers only show the empty
     * or error screen while it is still 1.
     */
    private int index = 1;
    /**
     * Page size sent as "count". It is compared with the number of groups returned, not the number
     * of images, to decide whether another page exists.
     */
    private int count = 20;
    /**
     * Flat list backing the adapter, rebuilt from imageGroupList on every load. The sticky
     * decoration and the span lookup also index into it by adapter position.
     */
    private List<ImageAds> imageAdsList = new ArrayList<>();
    /**
     * Groups in the order received, accumulating across pages. An item's "from" tag is its group's
     * index in this list, and the span lookup relies on that.
     */
    private List<ImageGroup> imageGroupList = new ArrayList<>();
    /**
     * Current selection returned to the caller. It is replaced in onCreate by the list passed in,
     * and a new pick is only added while it holds fewer than four entries.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    /**
     * Sent unchanged as the imgType request parameter, and overwritten by the intent extra in
     * onCreate.
     */
    private String imgType = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_good_advert);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        imgType = getIntent().getStringExtra("imgType");
        // The caller must supply "chooseAdvert", because initView calls size() on this list
        // straight away.
        imageDetailInfoList = (List<ImageDetailInfo>) getIntent().getSerializableExtra("chooseAdvert");
        // initView must run first, since it creates the adapter and views that the response
        // handlers use.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("选择图标样式");
        tvBtnTwo.setText("（已选择" + imageDetailInfoList.size() + "张）");
        // Shows the loading overlay until the first response arrives.
        setViewByStatus("0");
        // Tapping the image in the empty or error view retries through status "3", which reloads
        // page 1.
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewByStatus("3");
            }
        });
        // The adapter holds imageAdsList itself, so the in-place clear/add calls followed by
        // notifyDataSetChanged refresh the grid. Assigning a new list to the field would detach
        // it.
        adapter = new ChooseIconAdvertAdapter(imageAdsList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is acted on when fewer than four images are chosen, or when the tapped
                // image is already chosen, so deselecting always works. With four chosen, tapping
                // a chosen item drops the count to three, while tapping an unchosen one only shows
                // the toast.
                if (imageDetailInfoList.size() < 4 || "1".equals(imageAdsList.get(position).getIsChoose())) {
                    if (("1").equals(imageAdsList.get(position).getIsChoose())) {
                        imageAdsList.get(position).setIsChoose("0");
                        // Removes selections whose imageId equals the tapped image's, matching by
                        // id rather than by grid position.
                        for (int i = 0; i < imageDetailInfoList.size(); i++) {
                            if (imageDetailInfoList.get(i).getImageId().equals(imageAdsList.get(position).getImageId())) {
                                imageDetailInfoList.remove(i);
                            }
                        }
                    } else {
                        // Only the URL and imageId come from the image. The new entry gets typeId
                        // "5" and an empty number and name.
                        imageAdsList.get(position).setIsChoose("1");
                        ImageDetailInfo imageDetailInfo = new ImageDetailInfo();
                        imageDetailInfo.setImgUrl(imageAdsList.get(position).getImageUrl());
                        imageDetailInfo.setImageId(imageAdsList.get(position).getImageId());
                        imageDetailInfo.setTypeId("5");
                        imageDetailInfo.setDetailNum("");
                        imageDetailInfo.setDetailName("");
                        imageDetailInfoList.add(imageDetailInfo);
                    }
                    adapter.notifyDataSetChanged();
                    // Keeps the selected-count label in step with imageDetailInfoList after every
                    // toggle.
                    tvBtnTwo.setText("（已选择" + imageDetailInfoList.size() + "张）");
                } else {
                    showToast("最多只能选择4张图片");
                }
            }
        });
        // Pull-to-refresh is enabled only when the first laid-out child's top is not above the
        // list's top edge, so an upward drag inside the list scrolls it instead of refreshing. An
        // empty list leaves refresh enabled.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int top = 0;
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    top = 0;
                } else {
                    top = recyclerView.getChildAt(0).getTop();
                }
                refreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Four columns; the span lookup below decides how many columns each cell takes.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        final PowerfulStickyDecoration decoration;
        // The decoration treats consecutive items with the same "from" value as one group and
        // draws the view from getGroupView as that group's header.
        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                if (imageAdsList.size() > position && position > -1) {
                    // The group index set in onSuccess; positions outside the list return null,
                    // meaning no group.
                    return imageAdsList.get(position).getFrom();
                } else {
                    return null;
                }
            }

            @Override
            public View getGroupView(int position) {
                //获取自定定义的组View
                if (imageAdsList.size() > position) {
                    // Inflates a fresh header for each call and shows the group's name and its
                    // groupNum count.
                    View view = getLayoutInflater().inflate(R.layout.item_choose_icon_advert_one, null, false);
                    TextView tv_type_title = (TextView) view.findViewById(R.id.tv_type_title);
                    tv_type_title.setText(imageAdsList.get(position).getFromName() + "（" + imageAdsList.get(position).getGroupNum() + "张）");
                    return view;
                } else {
                    return null;
                }
            }
        }).setOnClickListener(new OnGroupClickListener() {
            @Override
            public void onClick(int position, int id) {

            }
        }).resetSpan(recyclerview, gridLayoutManager).build();


        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(decoration);
        recyclerview.setAdapter(adapter);
        // Stretches the last item of each group to fill the rest of its row, so the next group
        // starts on a new row. groupNum comes from the group at index "from", and id is the item's
        // position within the group. For example, a group of 6 gives 6 % 4 = 2: ids 0–3 fill row
        // one, id 4 takes 1 span, and id 5 (= 6 − 1) takes 3. This assumes the server's groupNum
        // equals the number of images actually in the group.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < imageAdsList.size()) {
                    int groupNum = Integer.valueOf(imageGroupList.get(Integer.valueOf(imageAdsList.get(position).getFrom())).getGroupNum());
                    int id = Integer.valueOf(imageAdsList.get(position).getId());

                    switch (groupNum % 4) {
                        case 1:
                            if (id == groupNum - 1) {
                                return 4;
                            } else {
                                return 1;
                            }
                        case 2:
                            if (id == groupNum - 1) {
                                return 3;
                            } else if (id == groupNum - 2) {
                                return 1;
                            } else {
                                return 1;
                            }
                        case 3:
                            if (id == groupNum - 1) {
                                return 2;
                            } else if (id == groupNum - 2) {
                                return 1;
                            } else if (id == groupNum - 3) {
                                return 1;
                            } else {
                                return 1;
                            }
                        default:
                            return 1;
                    }
                } else {
                    // Positions past the data, such as the adapter's load-more footer, span the
                    // full width.
                    return 4;
                }
            }
        });

        // The refresh layout's own load-more is switched off; paging goes through the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms before fetching the next page. getList uses the current index,
                // which onSuccess has already advanced.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
                    }
                }, 500);
            }
        }, recyclerview);
    }

    private void initData() {
        // Always restarts at page 1, so the response replaces the lists instead of appending to
        // them.
        index = 1;
        getList();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(index));
        params.put("count", String.valueOf(count));
        // Requires a logged-in user, since it reads the mini-program id from the application's
        // user info. showType is fixed at "3".
        params.put("minipId", application.getUserInfo().getMinipId());
        params.put("showType", "3");
        params.put("imgType", imgType);
        // Request id 0 is the only id the response handlers act on.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shopservice.example/easy_applet_app/shop/getImageAds", params, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * Back closes the screen without a result. Confirm returns imageDetailInfoList under
     * "backChooseAdvert" with RESULT_OK.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_buttom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rl_buttom_btn://确定提交
                Intent intent = new Intent();
                intent.putExtra("backChooseAdvert", (Serializable) imageDetailInfoList);
                setResult(RESULT_OK, intent);
                ChooseIconAdvertActivity.this.finish();
                break;
        }
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If parsing fails, json stays null and control reaches the non-success branch:
            // load-more ends and page 1 shows the error status.
            JSONObject json = null;
            try {
                json = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (what == 0) {
                try {
                    // A success response has code "00000".
                    if (json != null && json.getString("code").equals("00000")) {
                        List<ImageGroup> list = new ArrayList<>();
                        list = JsonUtil.parseJsonList(json.getJSONObject("data").getString("imageGroupList"), ImageGroup.class);
                        // No groups means paging ends, and on page 1 the no-data view is shown and
                        // both lists are cleared.
                        if (list == null || "".equals(list) || list.size() <= 0) {
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                setViewByStatus("1");
                            }
                        } else {
                            setViewByStatus("4");
                            if (index == 1) {
                                // For the first page or a refresh, the stored groups are replaced
                                // rather than appended.
                                refreshLayout.finishRefresh();
                                imageGroupList.clear();
                                imageGroupList.addAll(list);
                                imageAdsList.clear();
                                // Flattens the groups and tags each image with from = group index,
                                // its group name, isChoose "0", id = position in the group, and
                                // the group's groupNum. For example, groups of sizes 2 and 3 give
                                // five items with from 0,0,1,1,1 and id 0,1,0,1,2.
                                for (int i = 0; i < imageGroupList.size(); i++) {
                                    if (imageGroupList.get(i).getImageAdsList() != null && imageGroupList.get(i).getImageAdsList().size() > 0) {
                                        for (int j = 0; j < imageGroupList.get(i).getImageAdsList().size(); j++) {
                                            imageGroupList.get(i).getImageAdsList().get(j).setFrom(String.valueOf(i));
                                            imageGroupList.get(i).getImageAdsList().get(j).setFromName(imageGroupList.get(i).getGroupName());
                                            imageGroupList.get(i).getImageAdsList().get(j).setIsChoose("0");
                                            imageGroupList.get(i).getImageAdsList().get(j).setId(String.valueOf(j));
                                            imageGroupList.get(i).getImageAdsList().get(j).setGroupNum(imageGroupList.get(i).getGroupNum());
                                            imageAdsList.add(imageGroupList.get(i).getImageAdsList().get(j));
                                        }
                                    }
                                }
                                // Because the flattening reset every isChoose, choices are
                                // re-marked by matching imageId. This keeps earlier picks, and
                                // those passed in by the caller, checked after a reload.
                                if (imageDetailInfoList != null && imageDetailInfoList.size() > 0) {
                                    for (int i = 0; i < imageDetailInfoList.size(); i++) {
                                        for (int j = 0; j < imageAdsList.size(); j++) {
                                            if (imageDetailInfoList.get(i).getImageId().equals(imageAdsList.get(j).getImageId())) {
                                                imageAdsList.get(j).setIsChoose("1");
                                            }
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                index++;
                                // Fewer groups than count means the server has no more pages.
                                if (list.size() < count) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                if (list.size() == 0) {
                                    adapter.loadMoreEnd();
                                } else {
                                    // Appends the new groups, then rebuilds the flat list from all
                                    // groups so each "from" index still matches the group's
                                    // position in imageGroupList. Selection marks are then
                                    // re-derived the same way as for page 1.
                                    imageGroupList.addAll(list);
                                    imageAdsList.clear();
                                    for (int i = 0; i < imageGroupList.size(); i++) {
                                        if (imageGroupList.get(i).getImageAdsList() != null && imageGroupList.get(i).getImageAdsList().size() > 0) {
                                            for (int j = 0; j < imageGroupList.get(i).getImageAdsList().size(); j++) {
                                                imageGroupList.get(i).getImageAdsList().get(j).setFrom(String.valueOf(i));
                                                imageGroupList.get(i).getImageAdsList().get(j).setFromName(imageGroupList.get(i).getGroupName());
                                                imageGroupList.get(i).getImageAdsList().get(j).setIsChoose("0");
                                                imageGroupList.get(i).getImageAdsList().get(j).setId(String.valueOf(j));
                                                imageGroupList.get(i).getImageAdsList().get(j).setGroupNum(imageGroupList.get(i).getGroupNum());
                                                imageAdsList.add(imageGroupList.get(i).getImageAdsList().get(j));
                                            }
                                        }
                                    }
                                    if (imageDetailInfoList != null && imageDetailInfoList.size() > 0) {
                                        for (int i = 0; i < imageDetailInfoList.size(); i++) {
                                            for (int j = 0; j < imageAdsList.size(); j++) {
                                                if (imageDetailInfoList.get(i).getImageId().equals(imageAdsList.get(j).getImageId())) {
                                                    imageAdsList.get(j).setIsChoose("1");
                                                }
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    adapter.loadMoreComplete();
                                    index++;
                                }
                            }
                        }
                    } else {
                        // Any non-success code, or an unparsable body, ends paging; only page 1
                        // switches to the error view.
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
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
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
            // Unlike onFailed, an HTTP error code shows the error view on any page, and that
            // status clears both lists.
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                setViewByStatus("2");
            }
        }
    };

    /**
     * Status codes: "0" loading, "1" no data, "2" error, "3" retry, "4" content shown. Statuses
     * "1" and "2" also stop the refresh spinner, clear both lists and notify the adapter.
     */
    private void setViewByStatus(String status) {
        if (("0").equals(status)) {
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);//正在加载
        } else if (("1").equals(status)) {
            refreshLayout.finishRefresh();
            imageGroupList.clear();
            imageAdsList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无数据");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);//暂无数据
        } else if (("2").equals(status)) {
            refreshLayout.finishRefresh();
            imageGroupList.clear();
            imageAdsList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);//网络错误
        } else if (("3").equals(status)) {
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);//正在加载
            // Retrying reloads from page 1 through initData.
            initData();
        } else if (("4").equals(status)) {
            rlNoResult.setVisibility(View.GONE);
        }
    }
}
