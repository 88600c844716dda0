/*
 * Lets the user pick up to eight advertising images from a paged, grouped server list and hands
 * the picks back to the launching screen. onCreate reads the image type and the earlier selection
 * from the Intent, initView wires the two-column grid, sticky group headers, pull-to-refresh and
 * load-more, and getList sends a GET whose reply onNetWorkResponse flattens into imageAdsList
 * while keeping imageGroupList as the source of groups. imageDetailInfoList is the shared
 * selection: taps add or remove entries and flip each ad's isChoose flag, and every rebuild of
 * imageAdsList re-marks the ads whose imageId is in it. setViewByStatus switches the loading,
 * empty and error panel, and the bottom button returns the selection as a result extra.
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
import com.miririo.smallprogramapplication.storeManagement.adapter.ChooseGoodAdvertAdapter;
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

/**
 * @decrip 选择商品广告图
 */
public class ChooseGoodAdvertActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn_two)
    TextView tvBtnTwo;
    private MyApplication application;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;

    /**
     * Page number sent to the server; reset to 1 on refresh, raised by one after each page that is
     * applied, and checked in the callbacks to tell a first page from an appended one.
     */
    private int index = 1;
    /**
     * Page size sent to the server; a first page with fewer groups than this ends load-more.
     */
    private int count = 20;
    private ChooseGoodAdvertAdapter adapter;
    /**
     * Flat list of every ad across all groups and the adapter's backing list; each item is tagged
     * with its group index (from), its position inside the group (id), the group name and the
     * group count.
     */
    private List<ImageAds> imageAdsList = new ArrayList<>();
    /**
     * Groups as returned by the server; an ad's from value indexes into this list, so the span
     * lookup and headers rely on both lists being rebuilt together.
     */
    private List<ImageGroup> imageGroupList = new ArrayList<>();
    /**
     * Current selection, replaced in onCreate by the list passed as "chooseAdvert" and capped at
     * eight entries by the tap handler.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    /**
     * Sent as the imgType query parameter; overwritten by the Intent extra of the same name.
     */
    private String imgType = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_good_advert);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        imgType = getIntent().getStringExtra("imgType");
        // initView reads this list's size at once, so the caller passes the existing selection
        // here, possibly empty.
        imageDetailInfoList = (List<ImageDetailInfo>) getIntent().getSerializableExtra("chooseAdvert");
        // initView must run before initData because the response callback uses the adapter and the
        // refresh layout it sets up.
        initView();
        initData();
    }

    /**
     * @decrip 初始化视图
     */
    private void initView() {
        tvTitle.setText("选择商品广告图");
        tvBtnTwo.setText("（已选择" + imageDetailInfoList.size() + "张）");

        // Starts in the loading state; tapping the empty-view image goes through status "3", which
        // shows loading again and refetches page 1.
        setViewByStatus("0");
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });

        adapter = new ChooseGoodAdvertAdapter(imageAdsList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap goes through when fewer than eight are chosen or the tapped ad is
                // already chosen, so deselecting is always allowed; with eight chosen, tapping an
                // unchosen ad only shows the limit toast.
                if (imageDetailInfoList.size() < 8 || "1".equals(imageAdsList.get(position).getIsChoose())) {
                    if ("1".equals(imageAdsList.get(position).getIsChoose())) {
                        //取消选中
                        imageAdsList.get(position).setIsChoose("0");
                        //从List删除
                        for (int i = 0; i < imageDetailInfoList.size(); i++) {
                            // Selection entries are matched to ads by imageId alone.
                            if (imageDetailInfoList.get(i).getImageId().equals(imageAdsList.get(position).getImageId())) {
                                imageDetailInfoList.remove(i);
                            }
                        }
                    } else {
                        //加入已选
                        imageAdsList.get(position).setIsChoose("1");
                        //加入list
                        ImageDetailInfo imageDetailInfo = new ImageDetailInfo();
                        imageDetailInfo.setImgUrl(imageAdsList.get(position).getImageUrl());
                        // The typeId follows the ad's flags: setFlag "0" with type "0" gives "4"
                        // (single goods), type "4" gives "2" with the group count and cateId, type
                        // "5" gives "3" with brandNum and brandId; any other setFlag gives "5"
                        // with empty count and name. Other types under setFlag "0" carry only url
                        // and imageId.
                        imageDetailInfo.setImageId(imageAdsList.get(position).getImageId());
                        //设置typeId
                        if("0".equals(imageAdsList.get(position).getSetFlag())){
                            //组合
                            if("0".equals(imageAdsList.get(position).getType())){
                                //单品
                                imageDetailInfo.setTypeId("4");
                                imageDetailInfo.setDetailNum("1");
                                imageDetailInfo.setDetailName("");
                                imageDetailInfo.setGoodsId(imageAdsList.get(position).getGoodsId());
                                imageDetailInfo.setSetFlag(imageAdsList.get(position).getSetFlag());

                                // A single-goods entry carries one DetailImg holding the goods id
                                // and image with an empty group id.
                                List<DetailImg> imgList = new ArrayList<>();
                                DetailImg  detailImg = new DetailImg();
                                detailImg.setGroupId("");
                                detailImg.setGoodsId(imageAdsList.get(position).getGoodsId());
                                detailImg.setGoodsImg(imageAdsList.get(position).getGoodsImg());
                                imgList.add(detailImg);
                                imageDetailInfo.setDetailImgList(imgList);
                            }else if("4".equals(imageAdsList.get(position).getType())){
                                //分类组合
                                imageDetailInfo.setTypeId("2");
                                imageDetailInfo.setDetailNum(imageAdsList.get(position).getGroupNum());
                                imageDetailInfo.setDetailName(imageAdsList.get(position).getName());
                                imageDetailInfo.setCateId(imageAdsList.get(position).getCateId());
                                imageDetailInfo.setSetFlag(imageAdsList.get(position).getSetFlag());

                            }else if("5".equals(imageAdsList.get(position).getType())){
                                //品牌组合
                                imageDetailInfo.setTypeId("3");
                                imageDetailInfo.setDetailNum(imageAdsList.get(position).getBrandNum());
                                imageDetailInfo.setDetailName(imageAdsList.get(position).getName());
                                imageDetailInfo.setBrandId(imageAdsList.get(position).getBrandId());
                                imageDetailInfo.setSetFlag(imageAdsList.get(position).getSetFlag());
                            }
                        }else{
                            //自定义
                            imageDetailInfo.setTypeId("5");
                            imageDetailInfo.setDetailNum("");
                            imageDetailInfo.setDetailName("");
                            imageDetailInfo.setSetFlag(imageAdsList.get(position).getSetFlag());

                        }
                        imageDetailInfoList.add(imageDetailInfo);
                    }
                    // The whole list is redrawn because only the isChoose flag changed and no
                    // position was tracked.
                    adapter.notifyDataSetChanged();
                    tvBtnTwo.setText("（已选择" + imageDetailInfoList.size() + "张）");
                } else {
                    showToast("最多只能选择8张图片");
                }
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Top edge of the first attached child, or 0 when nothing is laid out.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when that child's top is not above the list's
                // top edge, so the refresh gesture does not take over while the list is scrolled
                // partway into an item.
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //网格管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        //构建吸顶布局
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    // The group name is the ad's from index as a string, so consecutive ads of the
                    // same group share one sticky header; positions outside imageAdsList return
                    // null.
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (imageAdsList.size() > position && position > -1) {
                            return imageAdsList.get(position).getFrom();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        if (imageAdsList.size() > position) {
                            // A fresh header view is inflated on each call, showing the group name
                            // followed by the group's count in brackets.
                            View view = getLayoutInflater().inflate(R.layout.item_choose_icon_advert_one, null, false);
                            //更新数据
                            ((TextView) view.findViewById(R.id.tv_type_title)).setText(imageAdsList.get(position).getFromName() + "（" + imageAdsList.get(position).getGroupNum() + "张）");
                            return view;
                        } else {
                            return null;
                        }
                    }
                }).setOnClickListener(new OnGroupClickListener() {
                    // Header clicks are accepted but do nothing.
                    @Override
                    public void onClick(int groupPosition, int position) {

                    }
                })
                .resetSpan(recyclerview, gridLayoutManager)
                .build();
        // The decoration was built against this same gridLayoutManager, which is attached here.
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(decoration);
        recyclerview.setAdapter(adapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //单数，合并
                if (position < imageAdsList.size()) {
                    // The last ad of a group with an odd count spans both columns so the leftover
                    // fills its row; e.g. groupNum "5": ids 0–3 take one column each, id 4 takes
                    // two. Even counts always take one column. This relies on the group's groupNum
                    // matching the number of ads tagged with ids 0 to n−1.
                    int number = Integer.valueOf(imageGroupList.get(Integer.valueOf(imageAdsList.get(position).getFrom())).getGroupNum());
                    int number1 = Integer.valueOf(imageAdsList.get(position).getId());
                    if (number % 2 == 1) {
                        if (number1 == number - 1) {
                            return 2;
                        } else {
                            return 1;
                        }
                    } else {
                        return 1;
                    }
                } else {
                    //占满
                    return 2;
                }
            }
        });

        // Paging is driven by the adapter's load-more footer, not by the refresh layout.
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
                // The adapter's load-more calls getList after 500 ms with the current index, which
                // the last applied page already advanced.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
                    }
                }, 500);
            }
        }, recyclerview);
    }

    /**
     * @decrip 初始化数据
     */
    private void initData() {
        // Every full reload starts from page 1, which makes the callback replace rather than
        // append.
        index = 1;
        getList();
    }

    /**
     * @decrip 获取列表数据
     */
    private void getList() {
        Map<String, String> activity_getList = new HashMap<>();
        // Query parameters: page index, page size, a fixed showType of "1" and the image type from
        // the Intent.
        activity_getList.put("index", String.valueOf(index));
        activity_getList.put("count", String.valueOf(count));
        activity_getList.put("showType", "1");
        activity_getList.put("imgType", imgType);

        // Request id 0 is what the callbacks check as what == 0; other ids are ignored.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                0, "https://api.shop.example/easy_applet_app/shop/getImageAds", activity_getList,
                RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * onNetWorkResponse
     * 网络连接成功返回数据
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject resultJsonObject = null;
            try {
                // If the body is not JSON, the object stays null and the reply is handled like a
                // non-success code below.
                resultJsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (what == 0) {
                try {
                    // Success is a code of "00000"; the groups sit under data.imageGroupList.
                    if (resultJsonObject != null && resultJsonObject.getString("code").equals("00000")) {
                        JSONObject data = resultJsonObject.getJSONObject("data");
                        List<ImageGroup> list_result = new ArrayList<>();
                        list_result = JsonUtil.parseJsonList(data.getString("imageGroupList"), ImageGroup.class);
                        if (list_result != null && !"".equals(list_result) && list_result.size() > 0) {
                            // A non-empty page hides the status panel.
                            setViewByStatus("4");
                            // First page: the group list is replaced; later pages append to it in
                            // the branch below.
                            if (index == 1) {
                                refreshLayout.finishRefresh();
                                imageGroupList.clear();
                                imageGroupList.addAll(list_result);
                                imageAdsList.clear();
                                for (int i = 0; i < imageGroupList.size(); i++) {
                                    if (imageGroupList.get(i).getImageAdsList() != null && imageGroupList.get(i).getImageAdsList().size() > 0) {
                                        for (int j = 0; j < imageGroupList.get(i).getImageAdsList().size(); j++) {
                                            // Each ad is tagged in place; e.g. the third ad (j =
                                            // 2) of the second group (i = 1) gets from "1" and id
                                            // "2", with that group's name and count.
                                            imageGroupList.get(i).getImageAdsList().get(j).setFrom(String.valueOf(i));
                                            imageGroupList.get(i).getImageAdsList().get(j).setFromName(imageGroupList.get(i).getGroupName());
                                            imageGroupList.get(i).getImageAdsList().get(j).setIsChoose("0");
                                            imageGroupList.get(i).getImageAdsList().get(j).setId(String.valueOf(j));
                                            imageGroupList.get(i).getImageAdsList().get(j).setGroupNum(imageGroupList.get(i).getGroupNum());
                                            imageAdsList.add(imageGroupList.get(i).getImageAdsList().get(j));
                                        }
                                    }
                                }
                                // Every ad was just reset to "0", so after this pass isChoose
                                // reflects only the entries in imageDetailInfoList.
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
                                // Advances the page so the next load-more asks for the following
                                // one.
                                index++;
                                // The comparison counts groups, not ads; a short first page stops
                                // further load-more.
                                if (list_result.size() < count) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                if (list_result.size() != 0) {
                                    imageGroupList.addAll(list_result);
                                    // Later pages rebuild the whole flat list from all groups, so
                                    // from indexes keep matching positions in imageGroupList and
                                    // earlier groups are retagged too.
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
                                    // isChoose is rebuilt for every ad from imageDetailInfoList,
                                    // as on the first page.
                                    adapter.notifyDataSetChanged();
                                    adapter.loadMoreComplete();
                                    index++;
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }

                        } else {
                            // No groups in the reply: load-more stops, and on the first page the
                            // empty state is shown.
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                setViewByStatus("1");
                            }
                        }
                    } else {
                        // Non-success code or unparseable body: load-more stops, and on the first
                        // page the failure state is shown.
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
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            // Network failure: the first page shows the error panel, while a later page marks
            // load-more as failed so the footer can retry.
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
            // An HTTP error code shows the error panel whichever page was requested.
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                setViewByStatus("2");
            }
        }
    };

    /**
     * @decrip 根据状态设置视图
     */
    private void setViewByStatus(String type) {
        // Status codes: "0" loading, "1" empty, "2" failed, "3" retry, "4" loaded; loading and
        // retry both use EmptyView error type 1.
        if ("0".equals(type)) {
            //正在加载
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(type)) {
            //数据为空
            refreshLayout.finishRefresh();
            // Both lists are cleared together so headers and span sizes never read groups that no
            // longer back the ads.
            imageGroupList.clear();
            imageAdsList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无图片");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(type)) {
            //数据加载失败
            refreshLayout.finishRefresh();
            imageGroupList.clear();
            imageAdsList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(type)) {
            //重新获取数据
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            // Retry reloads from page 1 through initData.
            initData();
        } else if ("4".equals(type)) {
            //获取数据成功
            rlNoResult.setVisibility(View.GONE);
        }
    }

    /**
     * Back closes without setting a result; the bottom button returns the selection.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_buttom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rl_buttom_btn:
                //传出去
                Intent intent = new Intent();
                // The list is passed under "backChooseAdvert" and returned with RESULT_OK, so the
                // caller reads the same key after the result arrives.
                intent.putExtra("backChooseAdvert", (Serializable) imageDetailInfoList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
