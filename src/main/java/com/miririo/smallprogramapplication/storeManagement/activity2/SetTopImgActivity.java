/*
 * Lets the user pick top banner images for a store page from categories supplied by the server,
 * and hands the choice back to the calling screen as an activity result. onCreate reads the "type"
 * extra and an optional ImageDetailInfo, then one GET request fills imgTypeList. The left list
 * picks a category by index (cateId), and setAdapter rebuilds the right list for that category's
 * style. With type "1" the user ticks several images, tracked in chooseImageIdList; otherwise a
 * single image, tracked in oneChooseImageId, edits the passed ImageDetailInfo. Image-set
 * categories instead return a whole group after a confirmation dialog, and setViewByStatus
 * switches between the loading, empty, error and content layouts.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopImgLeftAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopImgRightOneAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopImgRightTwoAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityGroup;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityImage;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailAds;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.TopGroupItem;
import com.miririo.smallprogramapplication.storeManagement.bean.TopImgItem;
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

public class SetTopImgActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn)
    TextView tvBtn;              //确定
    /**
     * Full-page status container shown for the loading, empty and error states, while llYes holds
     * the two lists; setViewByStatus toggles the two as a pair.
     */
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    /**
     * Empty placeholder over the right list. setAdapter shows it when the selected category has no
     * groups, and tapping it reloads the whole page.
     */
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.ev_base_status_all)
    EmptyView evBaseStatusAll;
    @BindView(R.id.ll_content_yes)
    LinearLayout llContentYes;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;

    private MyApplication application;

    /**
     * Holds a position in imgTypeList, not a server id. getData and the image-set branch of
     * setAdapter read imgTypeList.get(cateId), so it must be reset whenever the list is replaced.
     */
    private int cateId = 0;  //选中的类型

    /**
     * Categories from the last successful load, each carrying its groups and their images. The
     * left adapter shares this list, so any change needs notifyDataSetChanged.
     */
    List<ActivityImage> imgTypeList = new ArrayList<>();

    private List<MultiItemEntity> oneList = new ArrayList<>();  //组
    private List<ActivityGroup> twoList = new ArrayList<>();   //套

    private SetTopImgLeftAdapter leftAdapter;
    private SetTopImgRightOneAdapter rightOneAdapter;
    private SetTopImgRightTwoAdapter rightTwoAdapter;

    /**
     * "1" means multi-select returning a list; any other value means single selection that edits
     * the ImageDetailInfo passed in. It is overwritten from the intent in onCreate and is also
     * sent to the server as operationType.
     */
    private String type = "1";
    /**
     * Image id chosen in single-selection mode. Empty means nothing is chosen, and in that case
     * the confirm button does nothing.
     */
    private String oneChooseImageId = "";
    /**
     * Image ids ticked in multi-select mode, kept in click order. They are used to mark items
     * whenever the right list is rebuilt and to collect the results on confirm.
     */
    private List<String> chooseImageIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_top_img);
        ButterKnife.bind(this);

        application = (MyApplication) getApplication();

        type = getIntent().getStringExtra("type");

        // Only type "2" reads it here: its image id becomes the initial single selection, so the
        // existing choice shows as ticked once data arrives. In single mode the confirm handler
        // later writes into this same object.
        imageDetailInfo = (ImageDetailInfo) getIntent().getSerializableExtra("ImageDetailInfo");
        if ("2".equals(type)) {
            oneChooseImageId = imageDetailInfo.getImageId();
        }

        // Shows the loading state before the request is sent. Status "0" does not start loading by
        // itself, so initData is still called below.
        setViewByStatus("0");

        initView();

        initData();

    }

    private void initView() {
        tvTitle.setText("添加顶部广告图");

        // Tapping the full-page status image retries through status "3", which shows loading again
        // and calls initData.
        evBaseStatusAll.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });

        leftAdapter = new SetTopImgLeftAdapter(imgTypeList);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Marks exactly one category as chosen and sets cateId to the tapped position, so
                // the rebuild below reads that category.
                for (int i = 0; i < imgTypeList.size(); i++) {
                    if (i == position) {
                        imgTypeList.get(i).setIsChoose("1");
                        cateId = i;
                    } else {
                        imgTypeList.get(i).setIsChoose("0");
                    }
                }

                leftAdapter.notifyDataSetChanged();
                // Rebuilds the right list from scratch for the new category. Current picks survive
                // because getData marks items again from chooseImageIdList or oneChooseImageId.
                setAdapter(imgTypeList.get(cateId).getStyleName());
            }
        });

        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewLeft.setAdapter(leftAdapter);

    }

    /**
     * Single entry point for loading and reloading, reached from onCreate and from
     * setViewByStatus("3").
     */
    private void initData() {
        getAdvertImageList();
    }

    //参数：用户id，图片状态，操作状态
    private void getAdvertImageList() {
        // userId comes from the logged-in user held by the application, and operationType forwards
        // the screen mode.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", application.getUserInfo().getUserId());
        map.put("showType", "1");
        map.put("operationType", type);

        // Request code 0 is the value onSuccess switches on; the results arrive through
        // onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shop.example/easy_applet_app/shopimage/getAdvertImageList", map, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {

            // A body that is not JSON leaves obj null. The success check below then takes the
            // error branch, which shows the error page without a toast.
            JSONObject obj = null;
            try {
                obj = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:

                    // A missing code, data, imageList or info field throws into the catch below,
                    // which only logs, so the page keeps whatever state it was in, usually
                    // loading.
                    try {
                        // "00000" marks success. Any other code shows the server's info message as
                        // a toast, followed by the error page.
                        if (obj != null && obj.getString("code").equals("00000")) {
                            JSONObject jsonObject = obj.getJSONObject("data");
                            List<ActivityImage> list = new ArrayList<>();
                            list = JsonUtil.parseJsonList(jsonObject.getString("imageList"), ActivityImage.class);

                            // A non-empty list switches to content, replaces the categories,
                            // selects the first one and builds its right list. An empty or null
                            // list shows the no-data page instead.
                            if (list != null && !"".equals(list) && list.size() > 0) {
                                setViewByStatus("4");
                                imgTypeList.clear();
                                imgTypeList.addAll(list);
                                imgTypeList.get(0).setIsChoose("1");
                                leftAdapter.notifyDataSetChanged();

                                // Reset to index 0 because the category list was just replaced and
                                // its first entry was marked chosen.
                                cateId = 0;

                                setAdapter(imgTypeList.get(0).getStyleName());

                            } else {
                                setViewByStatus("1");
                            }


                        } else {
                            if (obj != null) {
                                showToast(obj.getString("info"));
                            }
                            setViewByStatus("2");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                default:
                    break;

            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // A transport failure here and a bad HTTP code below both show the error page, whose
            // retry goes through status "3".
            setViewByStatus("2");
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCodeError, Response<String> response) {
            setViewByStatus("2");
            showToast("服务器异常");
        }
    };

    /**
     * Depends on the mode: in single mode it is the caller's item, filled in on confirm; the
     * multi-select path builds fresh objects instead.
     */
    ImageDetailInfo imageDetailInfo;

    /**
     * One handler serves the back button, the two retry targets and the confirm button.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_no_result, R.id.ev_base_status, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;

            case R.id.ev_base_status:              //无数据，点击重试
                setViewByStatus("3");
                break;

            case R.id.rl_no_result:                //无数据的页面点击刷新
                setViewByStatus("3");
                break;

            case R.id.tv_btn:                  //顶部栏的保存
                // Multi-select walks every category, group and image in list order and builds one
                // ImageDetailInfo for each image whose id was ticked, so the result follows the
                // server's order, not click order. An empty selection still returns an empty list
                // with RESULT_OK.
                if ("1".equals(type)) {
                    List<ImageDetailInfo> list = new ArrayList<>();
                    if (chooseImageIdList != null && chooseImageIdList.size() > 0) {
                        for (ActivityImage activityImage : imgTypeList) {
                            for (ActivityGroup activityGroup : activityImage.getGroupList()) {
                                for (DetailAds topImgItem : activityGroup.getDetailAdsList()) {
                                if (chooseImageIdList.contains(topImgItem.getImageId())) {
                                    ImageDetailInfo imageDetailInfo = new ImageDetailInfo();
                                    imageDetailInfo.setImgUrl(topImgItem.getImageUrl());
                                    imageDetailInfo.setImageId(topImgItem.getImageId());

                                    // The image type decides the link. "1" (goods) carries a
                                    // one-entry DetailImg list with the goods id, "2" (category)
                                    // and "3" (brand) copy their id and name, and any other type
                                    // gets link type "5" with no target. linkType and typeId
                                    // always get the same value.
                                    if ("1".equals(topImgItem.getType())) {   //商品
                                        if (DataUtil.isEmpty(imageDetailInfo.getGoodsId())) {
                                            List<DetailImg> detailImgList = new ArrayList<>();
                                            DetailImg detailImg = new DetailImg();
                                            detailImg.setGoodsId(topImgItem.getGoodsId());
                                            detailImgList.add(detailImg);
                                            imageDetailInfo.setDetailImgList(detailImgList);
                                            imageDetailInfo.setDetailName(topImgItem.getGoodsName());

                                            imageDetailInfo.setGoodsId(topImgItem.getGoodsId());
                                            imageDetailInfo.setLinkType("1");
                                            imageDetailInfo.setTypeId("1");
                                            imageDetailInfo.setGoodsName(topImgItem.getGoodsName());
                                        }
                                    } else if ("2".equals(topImgItem.getType())) {//分类
                                        if (DataUtil.isEmpty(imageDetailInfo.getCateId())) {
                                            imageDetailInfo.setLinkType("2");
                                            imageDetailInfo.setTypeId("2");
                                            imageDetailInfo.setCateId(topImgItem.getCateId());
                                            imageDetailInfo.setCateName(topImgItem.getCateName());
                                        }
                                    } else if ("3".equals(topImgItem.getType())) { //品牌
                                        if (DataUtil.isEmpty(imageDetailInfo.getBrandId())) {
                                            imageDetailInfo.setLinkType("3");
                                            imageDetailInfo.setTypeId("3");
                                            imageDetailInfo.setBrandId(topImgItem.getBrandId());
                                            imageDetailInfo.setBrandName(topImgItem.getBrandName());
                                        }

                                    } else {
                                        imageDetailInfo.setLinkType("5");
                                        imageDetailInfo.setTypeId("5");
                                    }

                                    // Each returned entry starts out unselected.
                                    imageDetailInfo.setIsChoose("0");
                                    list.add(imageDetailInfo);


                                }
                                }
                            }
                        }
                    }

                    Intent intent = new Intent();
                    // ArrayList is Serializable, so the cast lets the whole list travel as one
                    // extra.
                    intent.putExtra("backTopImgList", (Serializable) list);
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    // Single selection updates the caller's ImageDetailInfo in place with the
                    // matching image and returns it under "backTopImg". With nothing chosen, the
                    // press is ignored and the screen stays open.
                    if (!DataUtil.isEmpty(oneChooseImageId)) {
                        for (ActivityImage activityImage : imgTypeList) {
                            for (ActivityGroup activityGroup : activityImage.getGroupList()) {
                                for (DetailAds topImgItem : activityGroup.getDetailAdsList()) {
                                if (oneChooseImageId.equals(topImgItem.getImageId())) {
                                    imageDetailInfo.setImageId(topImgItem.getImageId());
                                    imageDetailInfo.setImgUrl(topImgItem.getImageUrl());

                                    // The link fields are only filled when the item has no goods,
                                    // category or brand id of that kind yet. For example, an item
                                    // that already holds a goods id keeps its old goods target
                                    // while taking the new image id and URL.
                                    if ("1".equals(topImgItem.getType())) {   //商品
                                        if (DataUtil.isEmpty(imageDetailInfo.getGoodsId())) {
                                            imageDetailInfo.setLinkType("1");
                                            imageDetailInfo.setTypeId("1");
                                            List<DetailImg> detailImgList = new ArrayList<>();
                                            DetailImg detailImg = new DetailImg();
                                            detailImg.setGoodsId(topImgItem.getGoodsId());
                                            detailImgList.add(detailImg);
                                            imageDetailInfo.setDetailImgList(detailImgList);
                                            imageDetailInfo.setDetailName(topImgItem.getGoodsName());

                                            imageDetailInfo.setGoodsId(topImgItem.getGoodsId());
                                            imageDetailInfo.setGoodsName(topImgItem.getGoodsName());
                                        }
                                    } else if ("2".equals(topImgItem.getType())) {//分类
                                        if (DataUtil.isEmpty(imageDetailInfo.getCateId())) {
                                            imageDetailInfo.setLinkType("2");
                                            imageDetailInfo.setTypeId("2");
                                            imageDetailInfo.setDetailName(topImgItem.getCateName());
                                            imageDetailInfo.setCateId(topImgItem.getCateId());
                                            imageDetailInfo.setCateName(topImgItem.getCateName());

                                        }
                                    } else if ("3".equals(topImgItem.getType())) { //品牌
                                        if (DataUtil.isEmpty(imageDetailInfo.getBrandId())) {
                                            imageDetailInfo.setLinkType("3");
                                            imageDetailInfo.setTypeId("3");
                                            imageDetailInfo.setDetailName(topImgItem.getBrandName());
                                            imageDetailInfo.setBrandId(topImgItem.getBrandId());
                                            imageDetailInfo.setBrandName(topImgItem.getBrandName());

                                            imageDetailInfo.setBrandId(topImgItem.getBrandId());
                                            imageDetailInfo.setBrandName(topImgItem.getBrandName());
                                        }

                                    } else {
                                        imageDetailInfo.setLinkType("5");
                                        imageDetailInfo.setTypeId("5");
                                    }

                                }
                                }
                            }
                        }

                        Intent intent = new Intent();
                        intent.putExtra("backTopImg", imageDetailInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Called after each load and after each tap on the left list. The four ordinary styles (goods,
     * brand, activity, category) get an expandable group list with tick selection, and "套图" (image
     * set) gets a list of whole sets. Any other style name leaves the right list unchanged.
     */
    public void setAdapter(String styleName) {
        switch (styleName) {
            case "商品":
            case "品牌":
            case "活动":
            case "分类":

                // Each rebuild creates fresh items and a new adapter. Selection state therefore
                // lives in chooseImageIdList and oneChooseImageId, not in the items.
                oneList = getData();
                rightOneAdapter = new SetTopImgRightOneAdapter(oneList);
                rightOneAdapter.setOnChooseImgClickListener(new SetTopImgRightOneAdapter.OnChooseImgClickListener() {
                    @Override
                    public void onClickItem(boolean isChoose, String imageId) {
                        // In multi-select, the tapped id is added or removed. Every image row
                        // (item type 1) is then marked again from the list, which keeps the ticks
                        // in step with chooseImageIdList.
                        if ("1".equals(type)) {
                            if (isChoose) {
                                chooseImageIdList.add(imageId);
                            } else {
                                if (chooseImageIdList.size() > 0) {
                                    for (int j = 0; j < chooseImageIdList.size(); j++) {
                                        if (imageId.equals(chooseImageIdList.get(j))) {
                                            chooseImageIdList.remove(j);
                                        }
                                    }
                                }
                            }


                            if (chooseImageIdList != null && chooseImageIdList.size() > 0) {
                                // The button shows the count, for example two ticked images give
                                // "确定（已选2张）" (confirm, 2 selected). With none ticked, the plain
                                // label returns.
                                tvBtn.setText("确定（已选" + chooseImageIdList.size() + "张）");
                                for (int i = 0; i < rightOneAdapter.getItemCount(); i++) {
                                    if (1 == rightOneAdapter.getItem(i).getItemType()) {
                                        if (chooseImageIdList.contains(((TopImgItem) rightOneAdapter.getItem(i)).getImageId())) {
                                            ((TopImgItem) rightOneAdapter.getItem(i)).setIsChoose("1");
                                        } else {
                                            ((TopImgItem) rightOneAdapter.getItem(i)).setIsChoose("0");
                                        }
                                    }
                                }
                            } else {
                                tvBtn.setText("确定");
                                for (int i = 0; i < rightOneAdapter.getItemCount(); i++) {
                                    if (1 == rightOneAdapter.getItem(i).getItemType()) {
                                        ((TopImgItem) rightOneAdapter.getItem(i)).setIsChoose("0");
                                    }
                                }
                            }

                        } else {

                            // In single selection, ticking replaces the previous choice and
                            // unticking clears it. The loop then marks only the row whose id
                            // matches, which gives radio-button behaviour within the category
                            // shown.
                            if (isChoose) {
                                oneChooseImageId = imageId;
                            } else {
                                oneChooseImageId = "";
                            }

                            for (int i = 0; i < rightOneAdapter.getItemCount(); i++) {
                                if (1 == rightOneAdapter.getItem(i).getItemType()) {
                                    if (!DataUtil.isEmpty(oneChooseImageId) && oneChooseImageId.equals(((TopImgItem) rightOneAdapter.getItem(i)).getImageId())) {
                                        ((TopImgItem) rightOneAdapter.getItem(i)).setIsChoose("1");
                                    } else {
                                        ((TopImgItem) rightOneAdapter.getItem(i)).setIsChoose("0");
                                    }
                                }
                            }


                        }


                        // Needed because the flags were changed directly on the adapter's items,
                        // which the adapter does not detect on its own.
                        rightOneAdapter.notifyDataSetChanged();

                    }
                });
                recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
                recyclerviewRight.setAdapter(rightOneAdapter);
                // Opens the first group so its images are visible without an extra tap.
                if (oneList.size() > 0) {
                    rightOneAdapter.expand(0);
                }

                // Shows the empty placeholder over the right side when the selected category has
                // no groups.
                if (oneList != null && !"".equals(oneList) && oneList.size() > 0) {
                    rlNoResult.setVisibility(View.GONE);
                } else {
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setNoDataContent("暂无数据");
                    evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
                    evBaseStatus.setErrorType(2);
                }
                break;

            case "套图":
                // Image-set mode keeps one list refilled from the current category's groups; there
                // is no per-image selection here.
                twoList.clear();
                twoList.addAll(imgTypeList.get(cateId).getGroupList());
                rightTwoAdapter = new SetTopImgRightTwoAdapter(twoList);
                recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
                recyclerviewRight.setAdapter(rightTwoAdapter);
                rightTwoAdapter.setOnChooseImgClickListener(new SetTopImgRightTwoAdapter.OnUseImgClickListener() {
                    @Override
                    public void onUseItem(int position) {
                        // The dialog asks whether to use this set and warns that it replaces the
                        // existing banners; only its confirm button leads to a result.
                        SureUseImgDialog.createLinesDialog(SetTopImgActivity.this,
                                "确定使用该套图吗？",
                                "使用后会替换现有广告图", new SureUseImgDialog.BtnClickListener() {
                                    @Override
                                    public void onSureBtnClick() {
                                        // Every image of the chosen set becomes a plain link-type
                                        // "5" entry. The list is returned with "isDelete" set to
                                        // "1", matching the dialog's warning that the set replaces
                                        // the existing banners.
                                        List<ImageDetailInfo> list = new ArrayList<>();
                                        for (int i = 0; i < rightTwoAdapter.getData().get(position).getDetailAdsList().size(); i++) {
                                            DetailAds detailAds = rightTwoAdapter.getData().get(position).getDetailAdsList().get(i);
                                            ImageDetailInfo imageDetailInfo = new ImageDetailInfo();
                                            imageDetailInfo.setImgUrl(detailAds.getImageUrl());
                                            imageDetailInfo.setLinkType("5");
                                            imageDetailInfo.setImageId(detailAds.getImageId());
                                            imageDetailInfo.setTypeId("5");
                                            imageDetailInfo.setIsChoose("0");
                                            list.add(imageDetailInfo);
                                        }

                                        Intent intent = new Intent();
                                        intent.putExtra("backTopImgList", (Serializable) list);
                                        intent.putExtra("isDelete", "1");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }).show();  // 记得要调用show显示dialog
                    }
                });

                break;

            default:
                break;
        }
    }

    /**
     * 创建组的数据
     */
    private ArrayList<MultiItemEntity> getData() {
        // Builds one TopGroupItem for each group of the selected category, with one TopImgItem
        // child for each image. All display and link fields are copied from DetailAds for the
        // expandable adapter.
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < imgTypeList.get(cateId).getGroupList().size(); i++) {
            TopGroupItem oneImgItem1 = new TopGroupItem(imgTypeList.get(cateId).getGroupList().get(i).getGroupId(),
                    imgTypeList.get(cateId).getGroupList().get(i).getGroupName(),
                    imgTypeList.get(cateId).getGroupList().get(i).getGroupNum());
            for (int j = 0; j < imgTypeList.get(cateId).getGroupList().get(i).getDetailAdsList().size(); j++) {
                DetailAds detailAds = imgTypeList.get(cateId).getGroupList().get(i).getDetailAdsList().get(j);

                TopImgItem oneImgitem = new TopImgItem();

                // In multi-select with no ticks yet, isChoose is left unset on the new item;
                // otherwise it follows chooseImageIdList. Single mode marks only the image whose
                // id equals oneChooseImageId.
                if ("1".equals(type)) {
                    if (chooseImageIdList != null && chooseImageIdList.size() > 0) {
                        if (chooseImageIdList.contains(detailAds.getImageId())) {
                            oneImgitem.setIsChoose("1");
                        } else {
                            oneImgitem.setIsChoose("0");
                        }
                    }

                } else {
                    if (!DataUtil.isEmpty(oneChooseImageId) && oneChooseImageId.equals(detailAds.getImageId())) {
                        oneImgitem.setIsChoose("1");
                    } else {
                        oneImgitem.setIsChoose("0");
                    }
                }


                oneImgitem.setImageId(detailAds.getImageId());
                oneImgitem.setStyleId(detailAds.getStyleId());
                oneImgitem.setImageUrl(detailAds.getImageUrl());
                oneImgitem.setType(detailAds.getType());
                oneImgitem.setDisplayOrder(detailAds.getDisplayOrder());
                oneImgitem.setShowPosition(detailAds.getShowPosition());
                oneImgitem.setName(detailAds.getName());
                oneImgitem.setGoodsId(detailAds.getGoodsId());
                oneImgitem.setGoodsName(detailAds.getGoodsName());
                oneImgitem.setCateId(detailAds.getCateId());
                oneImgitem.setCateName(detailAds.getCateName());
                oneImgitem.setBrandId(detailAds.getBrandId());
                oneImgitem.setBrandName(detailAds.getBrandName());


                oneImgItem1.addSubItem(oneImgitem);
            }

            list.add(oneImgItem1);
        }


        return list;
    }

    /**
     * 0 加载中页面
     * 1 无数据页面
     * 2 加载失败页面
     * 3 加载中页面
     * 4 有数据页面
     *
     * @param type
     */
    private void setViewByStatus(String type) {
        // The parameter shadows the field of the same name, so this compares the status code, not
        // the screen mode. "3" differs from "0" by also making the status view visible and calling
        // initData, which makes it the retry path. "4" only swaps the two containers.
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

}
