/*
 * Lets the user pick advertisement images from categories loaded from the server, then returns
 * them to the calling screen as the activity result. onCreate reads the mode, the limit and any
 * image being replaced from the intent, then requests the image list. The response fills
 * imgTypeList, marks the first category, and setAdapter fills the right side with either a list of
 * image sets or a four-column expandable grid, depending on the category's style name. Picks are
 * held in chooseImageIdList (multi-select) or oneChooseImageId (single-select) and copied into
 * each item's isChoose flag. The bottom button or the set confirmation dialog builds the result
 * and finishes.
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
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetMiddleImgRightOneAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetMiddleImgRightTwoAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopImgLeftAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityGroup;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityImage;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailAds;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.MiddleGroupItem;
import com.miririo.smallprogramapplication.storeManagement.bean.MiddleImgItem;
import com.miririo.smallprogramapplication.storeManagement.commom.SureUseImgDialog;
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
 * 中间广告图片选择
 */

public class SetMiddleImgActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ll_content_yes)
    LinearLayout llContentYes;
    @BindView(R.id.ev_base_status_all)
    EmptyView evBaseStatusAll;
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;

    /**
     * Used only to read the current user's id for the request parameters.
     */
    private MyApplication application;
    private SetTopImgLeftAdapter leftAdapter;
    private SetMiddleImgRightOneAdapter rightOneAdapter;//右边的分类图标（一）
    private SetMiddleImgRightTwoAdapter rightTwoAdapter;//右边的分组套图（二）
    private int cateId = 0;//左侧当前选中分类的下标
    /**
     * Categories from the last successful response. The left adapter is built on this same list
     * instance, so clearing and refilling it followed by notifyDataSetChanged refreshes the left
     * column, and the confirm button walks it to resolve picked ids.
     */
    List<ActivityImage> imgTypeList = new ArrayList<>();
    /**
     * Replaced with a fresh tree from getData each time a grid-style category is shown; it is not
     * cleared in place.
     */
    private List<MultiItemEntity> oneList = new ArrayList<>();//分组
    /**
     * Filled with the current category's group objects themselves, so flag changes made through it
     * also show up in imgTypeList.
     */
    private List<ActivityGroup> twoList = new ArrayList<>();//分组
    private String type = "1";//1多选，其他单选  从上个界面传过来
    private String count = "4";//可以选几个 从上个界面传过来
    /**
     * In single-select mode this object is changed in place and sent back, so fields other than
     * the id and URL keep the caller's values.
     */
    ImageDetailInfo imageDetailInfo;//传过来的图片（如果有，需要替换）
    private String oneChooseImageId = "";//如果是单选，当前选中的图片id
    private List<String> chooseImageIdList = new ArrayList<>();//如果是多选，当前选中的图片id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_top_img);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        // getStringExtra gives null when the extra is absent; every "1".equals(type) check then
        // fails, so the screen behaves as single-select.
        type = getIntent().getStringExtra("type");
        imageDetailInfo = (ImageDetailInfo) getIntent().getSerializableExtra("ImageDetailInfo");
        count = getIntent().getStringExtra("count");
        // Only mode "2" preselects an image, taken from the passed ImageDetailInfo, so the caller
        // must supply that extra in this mode. Other non-"1" modes start with nothing picked.
        if ("2".equals(type)) {
            oneChooseImageId = imageDetailInfo.getImageId();
        }
        // Puts the status panel in state "0" and hides the content until the response arrives and
        // switches the view.
        setViewByStatus("0");
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("添加分类图标");
        leftAdapter = new SetTopImgLeftAdapter(imgTypeList);
        // Marks exactly one category as chosen and records its index in cateId before setAdapter
        // runs, because setAdapter and getData both read cateId.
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
                // Rebuilds the whole right side for the tapped category. Picks made elsewhere
                // survive because they live in the id fields, not in the items.
                setAdapter(imgTypeList.get(cateId).getStyleName());
            }
        });
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewLeft.setAdapter(leftAdapter);
    }

    private void initData() {
        getAdvertImageList();
    }

    @OnClick({R.id.rl_back_button, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_btn:
                // Multi-select confirm walks every category, group and image and keeps those whose
                // id was picked, so the result follows server order, not tap order. For example,
                // picks [b, a] over images a, b, c give [a, b]. An id that appears in several
                // groups yields one entry per occurrence.
                if ("1".equals(type)) {
                    List<ImageDetailInfo> backMiddleImgList = new ArrayList<>();
                    if (chooseImageIdList != null && chooseImageIdList.size() > 0) {
                        for (ActivityImage imgType : imgTypeList) {
                            for (ActivityGroup group : imgType.getGroupList()) {
                                for (DetailAds imageJtem : group.getDetailAdsList()) {
                                if (chooseImageIdList.contains(imageJtem.getImageId())) {
                                    ImageDetailInfo imgbean = new ImageDetailInfo();
                                    imgbean.setImgUrl(imageJtem.getImageUrl());
                                    imgbean.setImageId(imageJtem.getImageId());
                                    imgbean.setGroupName("");//单个没有
                                    // Each returned entry gets the same fixed link and type
                                    // values, an empty group name and an unchosen flag.
                                    imgbean.setLinkType("5");
                                    imgbean.setTypeId("5");
                                    imgbean.setIsChoose("0");
                                    backMiddleImgList.add(imgbean);
                                }
                                }
                            }
                        }
                    }
                    // Even with nothing picked, an empty list is still returned with RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("backMiddleImgList", (Serializable) backMiddleImgList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // With no single pick the button does nothing and the screen stays open.
                    if (!DataUtil.isEmpty(oneChooseImageId)) {
                        for (ActivityImage imgType : imgTypeList) {
                            for (ActivityGroup group : imgType.getGroupList()) {
                                for (DetailAds imageJtem : group.getDetailAdsList()) {
                                if (oneChooseImageId.equals(imageJtem.getImageId())) {
                                    // If the id is found in no group, the passed object goes back
                                    // unchanged apart from nothing being overwritten.
                                    imageDetailInfo.setImageId(imageJtem.getImageId());
                                    imageDetailInfo.setImgUrl(imageJtem.getImageUrl());
                                }
                                }
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("backMiddleImg", imageDetailInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }

    // =============================================================================================请求网络
    private void getAdvertImageList() {
        // The selection mode is sent as operationType; the reply comes back to onNetWorkResponse
        // under request code 0.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", application.getUserInfo().getUserId());
        paramsMap.put("showType", "3");
        paramsMap.put("operationType", type);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SetMiddleImgActivity.this, 0,
                "https://api.shop-service.example/easy_applet_app/shopimage/getAdvertImageList", paramsMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Maps a status code to the visible panel. Codes "0" to "3" hide the content and show the
     * full-screen status view: "1" as no data, "2" after a server error. "3" also calls initData
     * to request again, and "4" shows the content. The parameter shadows the type field.
     */
    private void setViewByStatus(String type) {
        if ("0".equals(type)) {
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(1);
        } else if ("1".equals(type)) {
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setNoDataContent("暂无数据");
            evBaseStatusAll.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatusAll.setErrorType(2);
        } else if ("2".equals(type)) {
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(3);
        } else if ("3".equals(type)) {
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(1);
            initData();
        } else if ("4".equals(type)) {
            llYes.setVisibility(View.VISIBLE);
            rlNo.setVisibility(View.GONE);
        }
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonObject stays null and the code below takes the
            // error branch.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only the code "00000" is treated as success; anything else toasts the
                        // server's info text, or a fixed message when parsing failed, and switches
                        // to status "2".
                        if (null != jsonObject && jsonObject.getString("code").equals("00000")) {
                            List<ActivityImage> imgList = new ArrayList<>();
                            // The category list sits under data.imageList as a JSON string and is
                            // parsed into ActivityImage objects.
                            imgList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("imageList"), ActivityImage.class);
                            if (imgList != null && !"".equals(imgList) && imgList.size() > 0) {
                                setViewByStatus("4");
                                imgTypeList.clear();
                                imgTypeList.addAll(imgList);
                                // The first category is marked chosen and cateId reset to 0 before
                                // setAdapter, so a reload after a tap elsewhere starts from the
                                // first category again.
                                imgTypeList.get(0).setIsChoose("1");
                                leftAdapter.notifyDataSetChanged();
                                cateId = 0;
                                setAdapter(imgTypeList.get(0).getStyleName());
                            } else {
                                // An empty list switches the whole screen to the no-data panel
                                // instead of showing empty columns.
                                setViewByStatus("1");
                            }
                        } else {
                            showToast(null != jsonObject ? jsonObject.getString("info") : "服务器异常");
                            setViewByStatus("2");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            // Network and HTTP-status failures only show a toast; the status panel keeps whatever
            // state it had.
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
        }
    };

    // 设置adapter展示
    public void setAdapter(String goodsName) {

        // The style name of the chosen category selects the layout. A name matching no case leaves
        // the right column as it was.
        switch (goodsName) {
            case "套图":
                twoList.clear();
                // Only the set-style view is filled from the current category, so twoList always
                // holds one category's groups.
                twoList.addAll(imgTypeList.get(cateId).getGroupList());
                // Only the single-select pick is marked here, and flags are only set to "1", never
                // cleared, because the detail objects are shared with imgTypeList.
                if (!DataUtil.isEmpty(oneChooseImageId)) {
                    //查找两层list的数据
                    for (int i = 0; i < twoList.size(); i++) {
                        if (twoList.get(i).getDetailAdsList().size() > 0) {
                            for (int j = 0; j < twoList.get(i).getDetailAdsList().size(); j++) {
                                if (oneChooseImageId.equals(twoList.get(i).getDetailAdsList().get(j).getImageId())) {
                                    twoList.get(i).getDetailAdsList().get(j).setIsChoose("1");
                                }
                            }
                        }
                    }
                }
                // A new adapter and layout manager are created on each call, replacing whatever
                // the grid branch had installed.
                rightTwoAdapter = new SetMiddleImgRightTwoAdapter(twoList);
                recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
                recyclerviewRight.setAdapter(rightTwoAdapter);
                rightTwoAdapter.setOnChooseImgClickListener(new SetMiddleImgRightTwoAdapter.OnUseImgClickListener() {
                    @Override
                    public void onUseItem(int position) {
                        //弹出确认框，确定后返回整组图片
                        SureUseImgDialog.createLinesDialog(SetMiddleImgActivity.this, "确定使用该套图吗？", "使用后会替换现有广告图", new SureUseImgDialog.BtnClickListener() {
                            @Override
                            public void onSureBtnClick() {
                                List<ImageDetailInfo> backMiddleImgList = new ArrayList<>();
                                // position is the adapter row of the tapped group, captured when
                                // the listener fires, and is read again from the adapter's data
                                // when the dialog button is pressed.
                                for (int j = 0; j < rightTwoAdapter.getData().get(position).getDetailAdsList().size(); j++) {

                                    DetailAds groupItem = rightTwoAdapter.getData().get(position).getDetailAdsList().get(j);
                                    ImageDetailInfo imgbean = new ImageDetailInfo();
                                    imgbean.setImgUrl(groupItem.getImageUrl());
                                    imgbean.setImageId(groupItem.getImageId());
                                    imgbean.setGroupName("");//单个没有
                                    imgbean.setLinkType("5");
                                    imgbean.setTypeId("5");
                                    imgbean.setIsChoose("0");
                                    backMiddleImgList.add(imgbean);

                                }
                                Intent intent = new Intent();
                                intent.putExtra("backMiddleImgList", (Serializable) backMiddleImgList);
                                // The extra isDelete "1" is sent only from this set path, not from
                                // the bottom button.
                                intent.putExtra("isDelete", "1");
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }).show();
                    }
                });

                break;
            case "商品":
            case "分类":
            case "活动":
            case "品牌":
                // getData rebuilds the items with their flags taken from the current pick state,
                // so switching categories and back keeps earlier picks highlighted.
                oneList = getData();//展示所有
                rightOneAdapter = new SetMiddleImgRightOneAdapter(oneList);
                rightOneAdapter.setOnChooseImgClickListener(new SetMiddleImgRightOneAdapter.OnChooseImgClickListener() {
                    @Override
                    public void onClickItem(boolean isSelection, String imageId) {
                        // In multi-select a pick is added only while the list holds fewer ids than
                        // count allows. With count "4" and four ids held, a fifth tap shows the
                        // toast and is not added.
                        if ("1".equals(type)) {//多选
                            if (isSelection) {
                                if (chooseImageIdList.size() < Integer.valueOf(count)) {
                                    chooseImageIdList.add(imageId);
                                } else {
                                    showToast("最多只能添加4个分类");
                                }
                            } else {
                                // Deselection removes the matching id from the pick list.
                                if (chooseImageIdList != null && chooseImageIdList.size() > 0) {
                                    for (int i = 0; i < chooseImageIdList.size(); i++) {
                                        if (imageId.equals(chooseImageIdList.get(i))) {
                                            chooseImageIdList.remove(i);
                                        }
                                    }
                                }
                            }
                            // After each change the button text shows how many are picked, for
                            // example "确定（已选2张）", and every image item (item type 1) gets its flag
                            // re-derived from the list, so group headers are left alone.
                            if (chooseImageIdList != null && chooseImageIdList.size() > 0) {
                                tvBtn.setText("确定（已选" + chooseImageIdList.size() + "张）");
                                for (int i = 0; i < rightOneAdapter.getItemCount(); i++) {
                                    if (1 == rightOneAdapter.getItem(i).getItemType()) {
                                        if (chooseImageIdList.contains(((MiddleImgItem) rightOneAdapter.getItem(i)).getImageId())) {
                                            ((MiddleImgItem) rightOneAdapter.getItem(i)).setIsChoose("1");
                                        } else {
                                            ((MiddleImgItem) rightOneAdapter.getItem(i)).setIsChoose("0");
                                        }
                                    }
                                }
                            } else {
                                tvBtn.setText("确定");
                                for (int i = 0; i < rightOneAdapter.getItemCount(); i++) {
                                    if (1 == rightOneAdapter.getItem(i).getItemType()) {
                                        ((MiddleImgItem) rightOneAdapter.getItem(i)).setIsChoose("0");
                                    }
                                }
                            }
                        } else {
                            // Single-select keeps at most one id: a new pick replaces the old one,
                            // and deselecting clears it.
                            if (isSelection) {
                                oneChooseImageId = imageId;
                            } else {
                                oneChooseImageId = "";
                            }
                            // Re-deriving every image item's flag from oneChooseImageId clears the
                            // previous highlight, so at most one item shows as chosen.
                            for (int i = 0; i < rightOneAdapter.getItemCount(); i++) {
                                if (1 == rightOneAdapter.getItem(i).getItemType()) {
                                    if (!DataUtil.isEmpty(oneChooseImageId) && oneChooseImageId.equals(((MiddleImgItem) rightOneAdapter.getItem(i)).getImageId())) {
                                        ((MiddleImgItem) rightOneAdapter.getItem(i)).setIsChoose("1");
                                    } else {
                                        ((MiddleImgItem) rightOneAdapter.getItem(i)).setIsChoose("0");
                                    }
                                }
                            }

                        }

                        rightOneAdapter.notifyDataSetChanged();

                    }
                });

                // The span of 4 here must match the full-row span returned below for group
                // headers, or headers would not fill a row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                recyclerviewRight.setLayoutManager(gridLayoutManager);
                recyclerviewRight.setAdapter(rightOneAdapter);

                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // 分组标题占满一行，图片占一格
                        return (rightOneAdapter.getItemViewType(position) != 0) ? 1 : 4;
                    }
                });
                // Adapter position 0 is the first group header, because getData puts groups at the
                // top level with images as their sub-items. Expanding it shows that group's images
                // at once.
                if (oneList.size() > 0) {
                    rightOneAdapter.expand(0);//默认展开第一个
                }
                // An empty category shows the no-result panel over the right column, while the
                // left column stays usable.
                if (oneList == null || "".equals(oneList) || !(oneList.size() > 0)) {
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setNoDataContent("暂无数据");
                    evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
                    evBaseStatus.setErrorType(2);
                } else {
                    rlNoResult.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds the expandable tree for the category at cateId: one MiddleGroupItem per group,
     * carrying its id, name and count, with one MiddleImgItem per image copied field by field, so
     * the adapter never holds the server objects. In multi-select with nothing yet picked, the
     * flag is left unset rather than set to "0".
     */
    private ArrayList<MultiItemEntity> getData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < imgTypeList.get(cateId).getGroupList().size(); i++) {
            MiddleGroupItem groupItem = new MiddleGroupItem(imgTypeList.get(cateId).getGroupList().get(i).getGroupId(), imgTypeList.get(cateId)
                    .getGroupList().get(i).getGroupName(), imgTypeList.get(cateId).getGroupList().get(i).getGroupNum());
            for (int j = 0; j < imgTypeList.get(cateId).getGroupList().get(i).getDetailAdsList().size(); j++) {
                DetailAds imgbean = imgTypeList.get(cateId).getGroupList().get(i).getDetailAdsList().get(j);
                MiddleImgItem imageItem = new MiddleImgItem();
                if ("1".equals(type)) {
                    if (chooseImageIdList != null && chooseImageIdList.size() > 0) {
                        if (chooseImageIdList.contains(imgbean.getImageId())) {
                            imageItem.setIsChoose("1");
                        } else {
                            imageItem.setIsChoose("0");
                        }
                    }
                } else {
                    // In single-select only the image whose id equals oneChooseImageId gets "1";
                    // every other item gets "0".
                    if (!DataUtil.isEmpty(oneChooseImageId) && oneChooseImageId.equals(imgbean.getImageId())) {
                        imageItem.setIsChoose("1");
                    } else {
                        imageItem.setIsChoose("0");
                    }
                }
                imageItem.setImageId(imgbean.getImageId());
                imageItem.setStyleId(imgbean.getStyleId());
                imageItem.setImageUrl(imgbean.getImageUrl());
                imageItem.setType(imgbean.getType());
                imageItem.setDisplayOrder(imgbean.getDisplayOrder());
                imageItem.setShowPosition(imgbean.getShowPosition());
                imageItem.setName(imgbean.getName());
                imageItem.setGoodsId(imgbean.getGoodsId());
                imageItem.setGoodsName(imgbean.getGoodsName());
                imageItem.setCateId(imgbean.getCateId());
                imageItem.setCateName(imgbean.getCateName());
                imageItem.setBrandId(imgbean.getBrandId());
                imageItem.setBrandName(imgbean.getBrandName());
                groupItem.addSubItem(imageItem);
            }
            res.add(groupItem);
        }
        return res;
    }
}
