/*
 * Lets the user pick one advert image from a server list shown in groups, and returns that pick as
 * a one-element list of ImageDetailInfo to the calling screen. getList requests a page, and
 * onNetWorkResponse parses the ImageGroup list, flattens every group's images into imageAdsList
 * and re-marks images already chosen. The adapter and the sticky group headers both read that same
 * imageAdsList, so it is always cleared and refilled in place and then followed by
 * notifyDataSetChanged. setViewByStatus switches between loading, empty, error and content states,
 * and index tracks the next page to fetch.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.miririo.smallprogramapplication.storeManagement.adapter.ChooseHuodongAdvertAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;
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

public class ChooseHuodongAdvertActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;

    /**
     * Built over imageAdsList, which is never reassigned, so refilling that list and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private ChooseHuodongAdvertAdapter adapter;
    /**
     * One-based page number sent as "index". initData and pull-to-refresh reset it to 1, and it is
     * raised only after a page's data has been applied, so index == 1 in the callbacks means the
     * first page.
     */
    private int index = 1;
    /**
     * Page size sent as "count", and also the threshold for deciding whether more pages may
     * follow.
     */
    private int count = 20;
    /**
     * Flat list of the images of all loaded groups in group order; rebuilt from imageGroupList on
     * each successful response.
     */
    private List<ImageAds> imageAdsList = new ArrayList<>();
    /**
     * Groups in the order received; the first page replaces them, later pages append to them.
     */
    private List<ImageGroup> imageGroupList = new ArrayList<>();
    /**
     * Selections passed in under "chooseAdvert", used to re-mark chosen images; on a click it is
     * emptied and refilled with the single new choice.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    private MyApplication application;
    /**
     * Overwritten in onCreate by the "imgType" extra and sent unchanged as the request parameter.
     */
    private String imgType = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_huodong_advert);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        // Both extras are read before initView and initData, because getList sends imgType and the
        // response handler reads imageDetailInfoList.
        imgType = getIntent().getStringExtra("imgType");
        imageDetailInfoList = (List<ImageDetailInfo>) getIntent().getSerializableExtra("chooseAdvert");
        initView();
        initData();
    }

    //初始化view
    private void initView() {
        tvTitle.setText("选择广告样式");

        // Status "0" only touches the refresh layout and status views, so it is fine to call it
        // here before the adapter exists; statuses "1" and "2" call the adapter and need it built
        // first.
        setViewByStatus("0");
        // Tapping the status image retries: status "3" shows the loading state again and calls
        // initData.
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });

        adapter = new ChooseHuodongAdvertAdapter(imageAdsList);
        //选中一张图片并返回
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row as chosen in the shared list, just before the result is
                // built and the screen closes.
                imageAdsList.get(position).setIsChoose("1");

                //转化为可用的数据类型
                ImageDetailInfo imageDetailInfo = new ImageDetailInfo();
                imageDetailInfo.setImgUrl(imageAdsList.get(position).getImageUrl());
                imageDetailInfo.setImageId(imageAdsList.get(position).getImageId());

                // Choosing the mapping, for example setFlag "0" and type "4" gives typeId "2" with
                // the group count, name and cateId. Any setFlag other than "0" gives typeId "5"
                // with empty number and name. With setFlag "0" and a type other than "0", "4" or
                // "5", only the image URL and id are filled in.
                if ("0".equals(imageAdsList.get(position).getSetFlag())) {
                    if ("0".equals(imageAdsList.get(position).getType())) {
                        //一、为商品时：
                        imageDetailInfo.setTypeId("4");
                        imageDetailInfo.setDetailNum("1");
                        imageDetailInfo.setDetailName("");
                        imageDetailInfo.setGoodsId(imageAdsList.get(position).getGoodsId());
                        imageDetailInfo.setSetFlag(imageAdsList.get(position).getSetFlag());

                        // A goods pick carries its one goods image as a single DetailImg with an
                        // empty groupId.
                        List<DetailImg> detailImgList = new ArrayList<>();
                        DetailImg detailImg = new DetailImg();
                        detailImg.setGroupId("");
                        detailImg.setGoodsId(imageAdsList.get(position).getGoodsId());
                        detailImg.setGoodsImg(imageAdsList.get(position).getGoodsImg());
                        detailImgList.add(detailImg);

                        imageDetailInfo.setDetailImgList(detailImgList);

                    } else if ("4".equals(imageAdsList.get(position).getType())) {
                        //二、为商品分类类型：
                        imageDetailInfo.setTypeId("2");
                        imageDetailInfo.setDetailNum(imageAdsList.get(position).getGroupNum());
                        imageDetailInfo.setDetailName(imageAdsList.get(position).getName());
                        imageDetailInfo.setCateId(imageAdsList.get(position).getCateId());
                        imageDetailInfo.setSetFlag(imageAdsList.get(position).getSetFlag());

                    } else if ("5".equals(imageAdsList.get(position).getType())) {
                        //三、为品牌类型：
                        imageDetailInfo.setTypeId("3");
                        imageDetailInfo.setDetailNum(imageAdsList.get(position).getBrandNum());
                        imageDetailInfo.setDetailName(imageAdsList.get(position).getName());
                        imageDetailInfo.setBrandId(imageAdsList.get(position).getBrandId());
                        imageDetailInfo.setSetFlag(imageAdsList.get(position).getSetFlag());
                    }
                } else {
                    //四、为普通标签类型：
                    imageDetailInfo.setTypeId("5");
                    imageDetailInfo.setDetailNum("");
                    imageDetailInfo.setDetailName("");
                    imageDetailInfo.setSetFlag(imageAdsList.get(position).getSetFlag());
                }

                // Dropping earlier entries keeps the result to exactly the one image just tapped.
                imageDetailInfoList.clear();
                imageDetailInfoList.add(imageDetailInfo);

                Intent intent = new Intent();
                // The cast selects the putExtra(String, Serializable) overload, since Intent has
                // no overload that takes a List.
                intent.putExtra("backChooseAdvert", (Serializable) imageDetailInfoList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        /**
         * 防止刷新冲突
         */
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Offset of the first attached row, for example 0 when the list is empty, or -12
                // once the top row has scrolled up by 12 pixels.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only while that offset is 0 or more, so a downward
                // swipe in mid-list scrolls the list instead of starting a refresh.
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Rows whose getFrom values are equal, which the response handler sets to their group's
        // index, share one sticky header built by getGroupView.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Guards both bounds; returning null for a position outside the list gives
                        // it no group.
                        if (imageAdsList.size() > position && position > -1) {
                            return imageAdsList.get(position).getFrom();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (imageAdsList.size() > position) {
                            // 获取自定定义的组View
                            View view = getLayoutInflater().inflate(R.layout.item_choose_icon_advert_one, null, false);
                            TextView tv_type_title = (TextView) view.findViewById(R.id.tv_type_title);
                            // Header text is the group name plus its image count, for example name
                            // "Spring" with groupNum "6" shows "Spring（6张）".
                            tv_type_title.setText(imageAdsList.get(position).getFromName()+"（"+imageAdsList.get(position).getGroupNum()+"张）");
                            return view;
                        } else {
                            return null;
                        }
                    }

                }).setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {

                    }
                }).build();

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(decoration);

        recyclerview.setAdapter(adapter);

        // The refresh layout's own load-more is turned off; paging goes through the adapter's
        // load-more listener bound to the RecyclerView below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts paging from page 1; initData sets index to 1 again before requesting.
                index = 1;
                initData();
            }
        });

        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Waits 500 ms, then fetches the page that index currently points to.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
                    }
                }, 500);
            }
        }, recyclerview);


    }

    //初始化数据
    private void initData() {
        // Shared entry for first load, pull-to-refresh and the retry in status "3"; every path
        // starts again from page 1.
        index = 1;
        getList();
    }

    //获取列表
    private void getList() {

        Map<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(index));
        params.put("count", String.valueOf(count));
        params.put("showType", "2");
        params.put("imgType", imgType);

        // Request id 0; every callback acts only when what == 0, so a response under any other id
        // would be ignored.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ChooseHuodongAdvertActivity.this, 0, "https://api.shop-backend.example/easy_applet_app/shop/getImageAds", params, RequestMethod.GET, onNetWorkResponse);
    }

    //网络请求回调
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, json stays null and the else branch below treats it
            // like a failed code: load-more ends, and on page 1 the error state shows.
            JSONObject json = null;
            try {
                json = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (what == 0) {
                try {
                    // getString and getJSONObject throw if a key is missing; that is caught at the
                    // end, so such a response leaves the screen as it was and the refresh spinner
                    // is not stopped.
                    if (json != null && json.getString("code").equals("00000")) {
                        List<ImageGroup> iconDecolists = new ArrayList<>();
                        JSONObject data = json.getJSONObject("data");
                        String imageGroupList = data.getString("imageGroupList");
                        iconDecolists = JsonUtil.parseJsonList(imageGroupList,
                                ImageGroup.class);

                        if (iconDecolists != null && !"".equals(iconDecolists)&&iconDecolists.size() > 0) {
                            // Status "4" hides the no-result overlay, so the list becomes visible.
                            setViewByStatus("4");
                            // First page: replace the groups, rebuild the flat list and stop the
                            // refresh spinner.
                            if (index == 1) {
                                refreshLayout.finishRefresh();
                                ChooseHuodongAdvertActivity.this.imageGroupList.clear();
                                ChooseHuodongAdvertActivity.this.imageGroupList.addAll(iconDecolists);

                                ChooseHuodongAdvertActivity.this.imageAdsList.clear();

                                // Flattening, for example group r = 1 with two images gives both
                                // from "1", that group's name and count, isChoose "0" and ids "0"
                                // and "1".
                                for (int r = 0; r < ChooseHuodongAdvertActivity.this.imageGroupList.size(); r++) {
                                    if (ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList() != null && ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().size() > 0) {
                                        for (int i = 0; i < ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().size(); i++) {
                                            ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setFrom(String.valueOf(r));
                                            ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setFromName(ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getGroupName());
                                            ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setIsChoose("0");
                                            // The id is the position inside its own group, so ids
                                            // repeat across groups.
                                            ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setId(String.valueOf(i));
                                            ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setGroupNum(ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getGroupNum());
                                            ChooseHuodongAdvertActivity.this.imageAdsList.add(ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i));
                                        }
                                    }
                                }


                                //如果已经选过的话
                                if (imageDetailInfoList != null && imageDetailInfoList.size() > 0) {
                                    for (int i = 0; i < imageDetailInfoList.size(); i++) {
                                        for (int ii = 0; ii < ChooseHuodongAdvertActivity.this.imageAdsList.size(); ii++) {
                                            if (imageDetailInfoList.get(i).getImageId().equals(ChooseHuodongAdvertActivity.this.imageAdsList.get(ii).getImageId())) {
                                                ChooseHuodongAdvertActivity.this.imageAdsList.get(ii).setIsChoose("1");
                                            }
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // Advanced only after the data is shown, so the next load-more
                                // asks for the following page.
                                index++;
                                // Compares the number of groups, not images, with count, for
                                // example 3 groups against 20 ends load-more.
                                if (iconDecolists.size() < count) {
                                    //数量不足一页
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                //是加载数据
                                if (iconDecolists.size() != 0) {
                                    ChooseHuodongAdvertActivity.this.imageGroupList.addAll(iconDecolists);
                                    ChooseHuodongAdvertActivity.this.imageAdsList.clear();

                                    for (int r = 0; r < ChooseHuodongAdvertActivity.this.imageGroupList.size(); r++) {
                                        if (ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList() != null && ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().size() > 0) {
                                            for (int i = 0; i < ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().size(); i++) {
                                                ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setFrom(String.valueOf(r));
                                                ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setFromName(ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getGroupName());
                                                ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setIsChoose("0");
                                                ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setId(String.valueOf(i));
                                                ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i).setGroupNum(ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getGroupNum());
                                                ChooseHuodongAdvertActivity.this.imageAdsList.add(ChooseHuodongAdvertActivity.this.imageGroupList.get(r).getImageAdsList().get(i));
                                            }
                                        }
                                    }

                                    //如果已经选过的话
                                    if (imageDetailInfoList != null && imageDetailInfoList.size() > 0) {
                                        for (int i = 0; i < imageDetailInfoList.size(); i++) {
                                            for (int ii = 0; ii < ChooseHuodongAdvertActivity.this.imageAdsList.size(); ii++) {
                                                if (imageDetailInfoList.get(i).getImageId().equals(ChooseHuodongAdvertActivity.this.imageAdsList.get(ii).getImageId())) {
                                                    ChooseHuodongAdvertActivity.this.imageAdsList.get(ii).setIsChoose("1");
                                                }
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    adapter.loadMoreComplete();
                                    index++;
                                } else {
                                    // No groups on a later page means there is nothing more to
                                    // load.
                                    adapter.loadMoreEnd();//完成加载更多
                                }
                            }
                        } else {
                            // Empty group list: load-more ends, and on page 1 status "1" clears
                            // the lists and shows the no-image view.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                //暂无图片数据
                                setViewByStatus("1");
                            }

                        }

                    } else {

                        // Any other code: load-more ends, and on page 1 the error view replaces
                        // the list.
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
            // A failed first page shows the error view, while a failed later page marks load-more
            // as failed and keeps the rows already loaded.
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
            // Unlike onFailed, this shows the error state for any page, clearing rows already
            // loaded, and leaves the load-more state untouched.
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                setViewByStatus("2");
            }
        }
    };

    /**
     * Back button closes the screen without setting a result.
     */
    @OnClick({R.id.rl_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
        }
    }

    //根据界面状态设置
    private void setViewByStatus(String status) {
        if ("0".equals(status)) {
            //加载中
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(status)) {
            refreshLayout.finishRefresh();
            imageGroupList.clear();
            imageAdsList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无图片");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(status)) {
            refreshLayout.finishRefresh();
            imageGroupList.clear();
            imageAdsList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(status)) {
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            initData();
        } else if ("4".equals(status)) {
            // Only the overlay is hidden here; the empty view's own state is left as the last
            // status set it.
            rlNoResult.setVisibility(View.GONE);
        }
    }
}
