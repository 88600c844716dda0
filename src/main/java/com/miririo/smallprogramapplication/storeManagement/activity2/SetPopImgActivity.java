/*
 * Lets the user pick one pop-up advertisement image and hands it back to the caller. onCreate
 * reads the current ImageDetailInfo from the intent, and getAdvertImageList then fetches the ad
 * categories. onNetWorkResponse fills imgTypeList, selects the first category, and has setAdapter
 * build the right-hand grid from getData. Category clicks and image clicks update cateId and
 * oneChooseImageId, which both lists share. On confirm, the chosen ad is looked up across all
 * categories, copied into the same ImageDetailInfo and returned under "backPopImg" with RESULT_OK.
 * setViewByStatus switches the whole screen between the loading, empty, error and content states.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetPopImgRightOneAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopImgLeftAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityGroup;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityImage;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailAds;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.PopGroupItem;
import com.miririo.smallprogramapplication.storeManagement.bean.PopImgItem;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择弹窗广告
 */
public class SetPopImgActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;//广告类型
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;

    @BindView(R.id.ll_content_yes)
    LinearLayout llContentYes;//右边内容

    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;//无数据

    /**
     * Cast from getApplication in onCreate; it supplies the user id for the list request.
     */
    private MyApplication application;

    @BindView(R.id.ll_yes)
    LinearLayout llYes;

    @BindView(R.id.ev_base_status_all)
    EmptyView evBaseStatusAll;
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;//全部无数据

    /**
     * Record received under "ImageDetailInfo"; the confirm path writes the chosen ad into this
     * same object and returns it, so it has to be present by the time an ad is confirmed.
     */
    ImageDetailInfo imageDetailInfo;

    private SetTopImgLeftAdapter leftAdapter;//左边分类
    private SetPopImgRightOneAdapter rightOneAdapter;//右边
    /**
     * Index into imgTypeList of the category shown on the right; getData reads it, so it must be
     * set before setAdapter runs.
     */
    private int cateId =0;//当前分类下标
    /**
     * Categories from the server, each holding groups of ads; it is also leftAdapter's backing
     * list, so it is cleared and refilled in place rather than replaced.
     */
    List<ActivityImage> imgTypeList = new ArrayList<>();

    /**
     * Rows built by getData for the right grid: group headers, each carrying its image items as
     * children.
     */
    private List<MultiItemEntity> oneList = new ArrayList<>();
    private List<ActivityGroup> twoList = new ArrayList<>();

    /**
     * An empty string means nothing is chosen; the value survives category switches, so getData
     * can re-mark the chosen image in whichever category is shown.
     */
    private String oneChooseImageId = "";//活动组 选中的广告id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pop_img);
        ButterKnife.bind(this);

        application = (MyApplication) this.getApplication();
        imageDetailInfo = (ImageDetailInfo)getIntent().getSerializableExtra("ImageDetailInfo");//选中广告信息对象
        if(imageDetailInfo != null && !"".equals(imageDetailInfo))
        {
            // Pre-selects the ad the caller already had, so it shows as chosen once the list
            // loads.
            oneChooseImageId = imageDetailInfo.getImageId();
        }


        // The loading state is shown before the request goes out; the response handler later
        // switches to content, empty or error.
        setViewByStatus("0");//加载动画
        initView();
        initData();

    }

    private void initView() {
        tvTitle.setText("添加弹窗广告");

        // Tapping the full-screen status image re-sends the request through status "3".
        evBaseStatusAll.getImg().setOnClickListener(new View.OnClickListener() {//点击刷新
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });


        leftAdapter = new SetTopImgLeftAdapter(imgTypeList);
        // Single selection: only the clicked row gets "1", cateId follows it, and the right grid
        // is rebuilt for that category. For example, clicking position 2 of 4 sets rows 0, 1 and 3
        // to "0" and row 2 to "1", and cateId becomes 2.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < imgTypeList.size(); i++) {
                    if (i == position) {
                        imgTypeList.get(i).setIsChoose("1");
                        cateId = i;
                    } else {
                        imgTypeList.get(i).setIsChoose("0");
                    }
                }
                leftAdapter.notifyDataSetChanged();
                setAdapter(imgTypeList.get(cateId).getStyleName());//刷新右边
            }
        });
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewLeft.setAdapter(leftAdapter);

    }

    private void initData() {
        getAdvertImageList();
    }

    //获取广告图片列表
    private void getAdvertImageList() {
        // Query parameters; the request id 0 passed below comes back as the what value that
        // onSuccess switches on.
        Map<String, String> map = new HashMap<>();
        map.put("userId", application.getUserInfo().getUserId());
        map.put("showType", "4");//广告展示位置 4：弹窗
        map.put("operationType", "2");//操作类型 2：获取弹窗广告图片列表
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                0,
                "https://api.shop-backend.example/easy_applet_app/shopimage/getAdvertImageList",
                map, RequestMethod.GET,
                onNetWorkResponse);

    }

    /**
     * ButterKnife sends clicks from these views here, and the switch below picks the action by
     * view id.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_btn, R.id.ev_base_status_all, R.id.rl_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button://返回
                finish();
                break;
            case R.id.tv_btn://确定
                // Confirming requires a chosen image; without one only a toast appears and the
                // screen stays open.
                if (DataUtil.isEmpty(oneChooseImageId)) {
                    showToast("请选择中间广告图片");
                } else {
                    // Every category, group and ad is searched for the chosen id, so a match is
                    // found even when it sits in a category other than the one on screen.
                    for (int c = 0; c < imgTypeList.size(); c++) {
                    for (int g = 0; g < imgTypeList.get(c).getGroupList().size(); g++) {
                        for (int i = 0; i < imgTypeList.get(c).getGroupList().get(g).getDetailAdsList().size(); i++) {
                            DetailAds item = imgTypeList.get(c).getGroupList().get(g).getDetailAdsList().get(i);
                            if (oneChooseImageId.equals(item.getImageId())) {
                                imageDetailInfo.setImageId(item.getImageId());//广告id
                                imageDetailInfo.setImgUrl(item.getImageUrl());//图片url地址
                                // Link fields are copied only when the record has no id of that
                                // kind yet, so an existing link is kept, while the image id and
                                // URL are always replaced. For example, an ad of type "2" with an
                                // empty cateId sets linkType and typeId to "2" and copies the
                                // category id and name; if cateId was already set, only the image
                                // changes.
                                if ("1".equals(item.getType())) {//链接类型 1:商品 2：分类 3：品牌 5:自定义连接
                                    if (DataUtil.isEmpty(imageDetailInfo.getGoodsId())) {//并且广告关联商品id为空时
                                        imageDetailInfo.setLinkType("1");
                                        imageDetailInfo.setTypeId("1");
                                        List<DetailImg> list = new ArrayList<>();
                                        DetailImg detailImg = new DetailImg();
                                        detailImg.setGoodsId(item.getGoodsId());
                                        list.add(detailImg);
                                        imageDetailInfo.setDetailImgList(list);
                                        imageDetailInfo.setDetailName(item.getGoodsName());
                                        imageDetailInfo.setGoodsId(item.getGoodsId());
                                        imageDetailInfo.setGoodsName(item.getGoodsName());
                                    }
                                } else if ("2".equals(item.getType())) {
                                    if (DataUtil.isEmpty(imageDetailInfo.getCateId())) {//并且广告关联分类id为空时
                                        imageDetailInfo.setLinkType("2");
                                        imageDetailInfo.setTypeId("2");
                                        imageDetailInfo.setDetailName(item.getCateName());
                                        imageDetailInfo.setCateId(item.getCateId());
                                        imageDetailInfo.setCateName(item.getCateName());
                                    }
                                } else if ("3".equals(item.getType())) {
                                    if (DataUtil.isEmpty(imageDetailInfo.getBrandId())) {//并且广告关联品牌id为空时
                                        imageDetailInfo.setLinkType("3");
                                        imageDetailInfo.setTypeId("3");
                                        imageDetailInfo.setDetailName(item.getBrandName());
                                        imageDetailInfo.setBrandId(item.getBrandId());
                                        imageDetailInfo.setBrandName(item.getBrandName());
                                        imageDetailInfo.setBrandId(item.getBrandId());
                                        imageDetailInfo.setBrandName(item.getBrandName());
                                    }
                                } else {
                                    // Any other type value lands here and sets link type "5"
                                    // unconditionally, without copying any ids.
                                    imageDetailInfo.setLinkType("5");
                                    imageDetailInfo.setTypeId("5");
                                }

                            }
                        }
                    }
                    }
                    // The updated record goes back to the caller, and the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("backPopImg", imageDetailInfo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.rl_no_result://无数据点击刷新
                setViewByStatus("3");
                break;
            case R.id.ev_base_status://加载点击刷新
                setViewByStatus("3");
                break;
        }
    }


    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, object stays null, and the code below takes the error
            // branch and shows the error state.
            JSONObject object = null;
            try {
                object = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // "00000" marks success; data.imageList holds the list of categories.
                        if (object != null && object.getString("code").equals("00000")) {//获取广告图片列表
                            List<ActivityImage> imageList = new ArrayList<>();
                            imageList = JsonUtil.parseJsonList(object.getJSONObject("data").getString("imageList"), ActivityImage.class);
                            if (imageList != null && !"".equals(imageList) && imageList.size() > 0) {
                                setViewByStatus("4");//动画
                                // The shared list is refilled in place so leftAdapter, which holds
                                // the same list, sees the new rows; the first category is selected
                                // and cateId reset to 0 before the right side is built.
                                imgTypeList.clear();
                                imgTypeList.addAll(imageList);
                                imgTypeList.get(0).setIsChoose("1");
                                leftAdapter.notifyDataSetChanged();
                                cateId = 0;
                                setAdapter(imgTypeList.get(0).getStyleName());//刷新右边
                            } else {
                                // An empty or missing list shows the full-screen no-data state.
                                setViewByStatus("1");//无数据
                            }
                        } else {//错误
                            // "info" carries the server's message and is shown only when the body
                            // parsed.
                            if (object != null) {
                                showToast(object.getString("info"));
                            }
                            setViewByStatus("2");
                        }
                    } catch (JSONException e) {
                        // A missing field throws here and leaves the screen in its current state,
                        // which is normally loading.
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Transport failures and bad HTTP codes both show the error state, which the user can
            // tap to reload.
            setViewByStatus("2");//错误加载动画
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            setViewByStatus("2");//错误加载动画
            showToast("服务器异常");
        }
    };

    //设置adapter
    public void setAdapter(String styleName) {
        // Only these five style names build the grid; any other name leaves the right list as it
        // was.
        switch (styleName) {
            case "分类":
            case "品牌":
            case "商品":
            case "活动":
            case "套图":
                // Rows are rebuilt from the current cateId, and a new adapter is created each
                // time, so the previous listener and expansion state are dropped.
                oneList = getData();
                rightOneAdapter = new SetPopImgRightOneAdapter(oneList);

                // Tapping an image toggles it: choosing stores its id, and unchoosing clears it.
                // The loop then marks the rows whose id matches as "1" and every other image row
                // as "0"; rows whose item type is not 1 are skipped.
                rightOneAdapter.setOnChooseImgClickListener(new SetPopImgRightOneAdapter.OnChooseImgClickListener() {
                    @Override
                    public void onClickItem(boolean isChoose, String imageId) {
                        if (isChoose) {
                            oneChooseImageId = imageId;
                        } else {
                            oneChooseImageId = "";
                        }
                        //刷新右边图片的选中状态
                        for (int i = 0; i < rightOneAdapter.getItemCount(); i++) {
                            if (1 == rightOneAdapter.getItem(i).getItemType()) {
                                if (DataUtil.isEmpty(oneChooseImageId)) {
                                    ((PopImgItem) rightOneAdapter.getItem(i)).setIsChoose("0");
                                } else {
                                    if (oneChooseImageId.equals(((PopImgItem) rightOneAdapter.getItem(i)).getImageId())) {
                                        ((PopImgItem) rightOneAdapter.getItem(i)).setIsChoose("1");
                                    } else {
                                        ((PopImgItem) rightOneAdapter.getItem(i)).setIsChoose("0");
                                    }
                                }
                            }
                        }
                        rightOneAdapter.notifyDataSetChanged();
                    }
                });

                // Two columns: rows of view type 0 fill both columns, and the other rows take one
                // each.
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(SetPopImgActivity.this, 2);
                recyclerviewRight.setLayoutManager(gridLayoutManager);
                recyclerviewRight.setAdapter(rightOneAdapter);

                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = rightOneAdapter.getItemViewType(position);
                        if (type == 0) {
                            return 2;
                        }
                        return 1;
                    }
                });
                // Only the first group is opened on load; the other groups stay collapsed.
                if (oneList.size() > 0) {
                    //默认展开第一个分组
                    rightOneAdapter.expand(0);
                }


                // An empty category shows the inner no-data panel.
                if (oneList != null && !"".equals(oneList) && oneList.size() > 0) {
                    rlNoResult.setVisibility(View.GONE);
                } else {
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setNoDataContent("暂无数据");
                    evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
                    evBaseStatus.setErrorType(2);
                }
                break;


        }
    }


    /**
     * Flattens the groups of the current category into PopGroupItem headers with their ads as
     * PopImgItem children, and marks an ad as chosen when its id equals oneChooseImageId. For
     * example, a category with 2 groups of 3 ads yields 2 headers, each holding 3 sub-items.
     */
    private ArrayList<MultiItemEntity> getData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();

        for (int i = 0; i < imgTypeList.get(cateId).getGroupList().size(); i++) {
            PopGroupItem lv0 = new PopGroupItem(imgTypeList.get(cateId).getGroupList().get(i).getGroupId(), imgTypeList.get(cateId).getGroupList().get(i).getGroupName(),
                    imgTypeList.get(cateId).getGroupList().get(i).getGroupNum());
            for (int j = 0; j < imgTypeList.get(cateId).getGroupList().get(i).getDetailAdsList().size(); j++) {
                DetailAds detailAds = imgTypeList.get(cateId).getGroupList().get(i).getDetailAdsList().get(j);
                PopImgItem lv1 = new PopImgItem();
                if (DataUtil.isEmpty(oneChooseImageId)) {
                    lv1.setIsChoose("0");
                } else {
                    if (oneChooseImageId.equals(detailAds.getImageId())) {
                        lv1.setIsChoose("1");
                    } else {
                        lv1.setIsChoose("0");
                    }
                }
                // Copies every ad field onto the row, so the adapter can display it and report its
                // id back when it is tapped.
                lv1.setImageId(detailAds.getImageId());
                lv1.setStyleId(detailAds.getStyleId());
                lv1.setImageUrl(detailAds.getImageUrl());
                lv1.setType(detailAds.getType());
                lv1.setDisplayOrder(detailAds.getDisplayOrder());
                lv1.setShowPosition(detailAds.getShowPosition());
                lv1.setName(detailAds.getName());
                lv1.setGoodsId(detailAds.getGoodsId());
                lv1.setGoodsName(detailAds.getGoodsName());
                lv1.setCateId(detailAds.getCateId());
                lv1.setCateName(detailAds.getCateName());
                lv1.setBrandId(detailAds.getBrandId());
                lv1.setBrandName(detailAds.getBrandName());
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }

        return res;
    }


    /**
     * Status codes: "0" loading, "1" no data, "2" error, "3" reload (shows loading and re-sends
     * the request), "4" show content. Codes "0" to "3" hide llYes and show rlNo, and "4" does the
     * opposite; any other value changes nothing.
     */
    private void setViewByStatus(String type) {
        if ("0".equals(type)) {//加载
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(1);
        } else if ("1".equals(type)) {//无数据
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setNoDataContent("暂无数据");
            evBaseStatusAll.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatusAll.setErrorType(2);
        } else if ("2".equals(type)) {//错误动画
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(3);
        } else if ("3".equals(type)) {//刷新
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(1);
            // Status "3" is the only path in setViewByStatus that re-sends the request.
            initData();
        } else if ("4".equals(type)) {
            llYes.setVisibility(View.VISIBLE);
            rlNo.setVisibility(View.GONE);
        }
    }

}
