/*
 * Shows a two-pane picker for an ad image. It fetches style entries from the server, lists them on
 * the left, and lists the chosen style's image groups on the right as group headers with image
 * rows. onCreate binds views, shows the loading state, builds the left list and starts the
 * request. The success callback fills imgTypeList, selects its first entry and calls setAdapter,
 * which rebuilds the right list through getData from the entry at index cateId. Tapping an image
 * row stores its id in oneChooseImageId, and the confirm button looks that id up, copies the image
 * and its link target into an ImageDetailInfo and returns it as the result under backBottomImg.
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
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetBottomImgRightOneAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopImgLeftAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityGroup;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityImage;
import com.miririo.smallprogramapplication.storeManagement.bean.BottomGroupItem;
import com.miririo.smallprogramapplication.storeManagement.bean.BottomImgItem;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailAds;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 选择广告图：左侧风格列表，右侧分组图片列表
 */
public class SetBottomImgActivity extends BasicActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;   //title
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;  //左-风格
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight; //右-分组图片
    @BindView(R.id.ll_content_yes)
    LinearLayout llContentYes;
    @BindView(R.id.tv_btn)
    TextView tvBtn; //确定按钮
    /**
     * Empty-state view inside the right pane; setAdapter fills it when the chosen style has no
     * groups, while the page content stays visible.
     */
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;  //没有数据时候的布局
    /**
     * Main content container; setViewByStatus shows it only for status 4 and hides it for every
     * other status.
     */
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    /**
     * Page-wide status view; setViewByStatus drives it with error type 1 for loading, 2 for no
     * data and 3 for failure, and a tap on its image retries the load.
     */
    @BindView(R.id.ev_base_status_all)
    EmptyView evBaseStatusAll;
    /**
     * Holder of evBaseStatusAll, visible in every status except 4, so it and llYes are never shown
     * together.
     */
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;

    private MyApplication application;
    /**
     * Index into imgTypeList of the selected style; getData reads the groups at this index, so it
     * must be set before setAdapter runs and stay below imgTypeList.size().
     */
    private int cateId = 0; //选中类型的下标
    /**
     * The same list object is handed to leftAdapter, so it is cleared and refilled in place rather
     * than replaced, or the left list would stop showing new data.
     */
    List<ActivityImage> imgTypeList = new ArrayList<>();  //类型
    /**
     * Right pane rows: group headers that each carry image sub-items; a new list is assigned on
     * every setAdapter call.
     */
    private List<MultiItemEntity> oneList = new ArrayList<>();  //右侧数据集合
    private List<ActivityGroup> twoList = new ArrayList<>();
    private SetTopImgLeftAdapter leftAdapter;   //左-风格
    /**
     * Created anew by each setAdapter call and null until the first style has been shown.
     */
    private SetBottomImgRightOneAdapter rightOneAdapter;    //右-样式
    /**
     * Chooses the confirm branch: "1" builds a new ImageDetailInfo by searching imgTypeList, any
     * other value updates the received imageDetailInfo from the rows of rightOneAdapter.
     */
    private String type="1";
    /**
     * Comes from the ImageDetailInfo intent extra and is null when that extra is absent.
     */
    ImageDetailInfo imageDetailInfo;    //选中图片实体
    /**
     * Empty when nothing is selected; it survives style switches, so getData re-marks the matching
     * row when a style is shown again, and confirm refuses with a toast while it is empty.
     */
    private String oneChooseImageId="";  //选中图片id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bottm_img);
        ButterKnife.bind(this);
        // The cast gives access to getUserInfo, which supplies the userId header of the image-list
        // request.
        application = (MyApplication) getApplication();
        //接收数据
        imageDetailInfo = (ImageDetailInfo) getIntent().getSerializableExtra("ImageDetailInfo");  //获取选中实体
        // Preselects the incoming image only when type is "2", so getData can flag its row when
        // the right list is first built.
        if ("2".equals(type)){
            if (imageDetailInfo!=null &&!"".equals(imageDetailInfo)){
                oneChooseImageId=imageDetailInfo.getImageId();
            }
        }

        // Loading state goes up before the request; initView must run before initData because the
        // response callback calls leftAdapter.notifyDataSetChanged.
        setViewByStatus("0");

        //初始化 控件
        initView();
        //初始化 数据
        initData();
    }

    private void initView() {
        //标题设置
        tvTitle.setText("添加中间广告图");
        //刷新
        evBaseStatusAll.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewByStatus("3");
            }
        });
        //左-类型
        leftAdapter = new SetTopImgLeftAdapter(imgTypeList);
        // Marks only the tapped row as chosen and stores its index in cateId before setAdapter,
        // because getData reads the groups through cateId.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < imgTypeList.size(); i++) {
                    if (i==position){
                        imgTypeList.get(i).setIsChoose("1");
                        cateId=i;
                    }else {
                        imgTypeList.get(i).setIsChoose("0");
                    }
                }
                leftAdapter.notifyDataSetChanged();
                // setAdapter acts only on the style names in its switch; any other name leaves the
                // previous right list on screen.
                setAdapter(imgTypeList.get(cateId).getStyleName());
            }
        });
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewLeft.setAdapter(leftAdapter);
    }

    private void initData() {
        //获取素材图列表
        getAdvertImageList();
    }


    /**
     * Sends a GET carrying userId, showType 2 and operationType 2 as request headers, with request
     * code 0 so onSuccess can recognise this response.
     */
    private void getAdvertImageList() {
        Map<String, String> header = new HashMap<>();
        header.put("userId", application.getUserInfo().getUserId());//商家id
        header.put("showType", "2");//展示形式
        header.put("operationType", "2");//操作类型
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.shop.example/easy_applet_app/shopimage/getAdvertImageList", header, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * A body with code "00000" and a non-empty data.imageList shows the content, an empty list
     * shows the no-data state, and any other code toasts the info text and shows the failure
     * state.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonObject stays null, the code check fails, no toast
            // is shown and the page switches to status 2.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (what == 0) {
                try {
                    if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                        List<ActivityImage> activityImages = new ArrayList<>();
                        JSONObject data = jsonObject.getJSONObject("data");
                        activityImages = JsonUtil.parseJsonList(data.getString("imageList"), ActivityImage.class);
                        //如果有数据  设置
                        if (activityImages != null && !"".equals(activityImages) && activityImages.size() > 0) {
                            // The first style is flagged and cateId is reset to 0 before
                            // setAdapter, so the right pane always opens on the first style after
                            // a load.
                            setViewByStatus("4");
                            imgTypeList.clear();
                            imgTypeList.addAll(activityImages);
                            imgTypeList.get(0).setIsChoose("1");
                            leftAdapter.notifyDataSetChanged();
                            cateId = 0;
                            setAdapter(imgTypeList.get(0).getStyleName());
                        } else {
                            setViewByStatus("1");
                        }

                    } else {
                        if (jsonObject != null) {
                            showToast(jsonObject.getString("info"));
                        }
                        setViewByStatus("2");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // Network failure and a bad response code both show the failure state, from which the
        // status view can retry.
        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            setViewByStatus("2");
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            setViewByStatus("2");
            showToast("服务器异常");
        }
    };

    @OnClick({R.id.rl_back_button, R.id.tv_btn, R.id.ev_base_status_all, R.id.rl_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button://返回
                finish();
                break;
            case R.id.ev_base_status://重新加载
                setViewByStatus("3");
                break;
            case R.id.rl_no_result://重新加载
                setViewByStatus("3");
                break;
            // Confirm requires a selected image id; without one a toast is shown and the activity
            // stays open.
            case R.id.tv_btn://保存
                //区分界面
                if ("1".equals(type)) {
                    if (!DataUtil.isEmpty(oneChooseImageId)) {
                        ImageDetailInfo info = new ImageDetailInfo();
                        // Searches every style, group and image in imgTypeList, not only the style
                        // on screen, so a selection made before switching style is still found.
                        for (ActivityImage imgType : imgTypeList) {
                            for (ActivityGroup group : imgType.getGroupList()) {
                                for (DetailAds item : group.getDetailAdsList()) {
                                // Each match rewrites image id and URL, while the isEmpty guards
                                // keep the first goods, category or brand link if the same id
                                // appears in several groups.
                                if (oneChooseImageId.equals(item.getImageId())) {
                                    info.setImgUrl(item.getImageUrl());
                                    info.setImageId(item.getImageId());
                                    //设置业务对象属性
                                    //根据类型区分
                                    if ("1".equals(item.getType())) {   //1.商品
                                        // linkType and typeId always get the same code; for goods
                                        // the id is also wrapped in a one-element DetailImg list
                                        // and the goods name becomes the detail name.
                                        if (DataUtil.isEmpty(info.getGoodsId())) {
                                            //链接对象类型：1:商品 2:分类 3:品牌 5:其他
                                            List<DetailImg> detailImgList = new ArrayList<>();
                                            DetailImg detailImg = new DetailImg();
                                            detailImg.setGoodsId(item.getGoodsId());
                                            detailImgList.add(detailImg);
                                            info.setDetailImgList(detailImgList);
                                            info.setDetailName(item.getGoodsName());
                                            info.setGoodsId(item.getGoodsId());

                                            info.setLinkType("1");
                                            info.setTypeId("1");

                                            info.setGoodsName(item.getGoodsName());
                                        }
                                    } else if ("2".equals(item.getType())) {    //2.分类
                                        // Example: an item of type "2" with cateId 7 gives
                                        // linkType "2", typeId "2", cateId 7 and its category
                                        // name.
                                        if (DataUtil.isEmpty(info.getCateId())) {
                                            //链接对象类型：1:商品 2:分类 3:品牌 5:其他
                                            info.setLinkType("2");
                                            info.setTypeId("2");
                                            info.setCateId(item.getCateId());

                                            info.setCateName(item.getCateName());
                                        }
                                    } else if ("3".equals(item.getType())) {    //3.品牌
                                        if (DataUtil.isEmpty(info.getBrandId())) {
                                            //链接对象类型：1:商品 2:分类 3:品牌 5:其他
                                            info.setLinkType("3");
                                            info.setTypeId("3");
                                            info.setBrandId(item.getBrandId());
                                            info.setBrandName(item.getBrandName());
                                        }
                                    } else {//5:其他
                                        info.setLinkType("5");
                                        info.setTypeId("5");
                                    }
                                    //设置是未选中状态
                                    info.setIsChoose("0");
                                }
                                }
                            }
                        }
                        // The caller receives the entry under backBottomImg with RESULT_OK, and
                        // finish closes the picker.
                        Intent intent = new Intent();
                        intent.putExtra("backBottomImg", info);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast("请选择中间广告图片");
                    }
                } else {
                    // Searches only rows currently held by rightOneAdapter and writes into the
                    // received imageDetailInfo, so this path needs the adapter built and a
                    // non-null entry from the intent.
                    if (!DataUtil.isEmpty(oneChooseImageId)) {
                        for (int i = 0; i < rightOneAdapter.getItemCount(); i++) {
                            // Only rows of item type 1 are cast to BottomImgItem; all other rows
                            // are skipped.
                            if (1 == rightOneAdapter.getItem(i).getItemType()) {
                                BottomImgItem item = (BottomImgItem) rightOneAdapter.getItem(i);
                                if (oneChooseImageId.equals(item.getImageId())) {
                                    imageDetailInfo.setImageId(item.getImageId());
                                    imageDetailInfo.setImgUrl(item.getImageUrl());

                                    //根据类型区分
                                    if ("1".equals(item.getType())) {   //1.商品
                                        // Unlike the first branch, category and brand links also
                                        // fill detailName, and ids already present on the received
                                        // entry are kept rather than overwritten.
                                        if (DataUtil.isEmpty(imageDetailInfo.getGoodsId())) {
                                            //链接对象类型：1:商品 2:分类 3:品牌 5:其他
                                            imageDetailInfo.setLinkType("1");
                                            imageDetailInfo.setTypeId("1");

                                            List<DetailImg> detailImgList = new ArrayList<>();
                                            DetailImg detailImg = new DetailImg();
                                            detailImg.setGoodsId(item.getGoodsId());
                                            detailImgList.add(detailImg);
                                            imageDetailInfo.setDetailImgList(detailImgList);
                                            imageDetailInfo.setDetailName(item.getGoodsName());
                                            imageDetailInfo.setGoodsId(item.getGoodsId());

                                            imageDetailInfo.setGoodsName(item.getGoodsName());
                                        }
                                    } else if ("2".equals(item.getType())) {    //2.分类
                                        if (DataUtil.isEmpty(imageDetailInfo.getCateId())) {
                                            //链接对象类型：1:商品 2:分类 3:品牌 5:其他
                                            imageDetailInfo.setLinkType("2");
                                            imageDetailInfo.setTypeId("2");

                                            imageDetailInfo.setDetailName(item.getCateName());
                                            imageDetailInfo.setCateId(item.getCateId());

                                            imageDetailInfo.setCateName(item.getCateName());
                                        }
                                    } else if ("3".equals(item.getType())) {    //3.品牌
                                        if (DataUtil.isEmpty(imageDetailInfo.getBrandId())) {
                                            imageDetailInfo.setLinkType("3");
                                            imageDetailInfo.setTypeId("3");

                                            imageDetailInfo.setDetailName(item.getBrandName());
                                            imageDetailInfo.setBrandId(item.getBrandId());

                                            imageDetailInfo.setBrandName(item.getBrandName());
                                            imageDetailInfo.setBrandId(item.getBrandId());
                                            imageDetailInfo.setBrandName(item.getBrandName());
                                        }
                                    } else {//5:其他
                                        imageDetailInfo.setLinkType("5");
                                        imageDetailInfo.setTypeId("5");
                                    }

                                }
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("backBottomImg", imageDetailInfo);
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        showToast("请选择中间广告图片");
                    }

                }
                break;
        }
    }


    /*
    *类型切换
     */
    public void setAdapter(String style) {
        // Only the five listed style names rebuild the right pane; each rebuild creates a new
        // list, adapter and selection listener.
        switch (style){
            case "套图":
            case "商品":
            case "分类":
            case "活动":
            case "品牌":
                // getData reads imgTypeList at cateId, so every caller sets cateId first.
                oneList = getData();
                //适配器
                rightOneAdapter = new SetBottomImgRightOneAdapter(oneList);
                rightOneAdapter.setOnChooseImgClickListener(new SetBottomImgRightOneAdapter.OnChooseImgClickListener() {
                    @Override
                    public void onClickItem(boolean isChoose, String imageId) {
                        // A deselecting tap clears the id; every image row is then re-flagged, so
                        // only rows whose id equals the selection carry "1".
                        if (isChoose){
                            oneChooseImageId=imageId;
                        }else {
                            oneChooseImageId="";
                        }
                        for (int i = 0; i < rightOneAdapter.getItemCount(); i++) {
                            if (1 == rightOneAdapter.getItem(i).getItemType()) {
                                if (!DataUtil.isEmpty(oneChooseImageId) && oneChooseImageId.equals(((BottomImgItem) rightOneAdapter.getItem(i)).getImageId())) {
                                    ((BottomImgItem) rightOneAdapter.getItem(i)).setIsChoose("1");
                                } else {
                                    ((BottomImgItem) rightOneAdapter.getItem(i)).setIsChoose("0");
                                }
                            }
                        }
                        rightOneAdapter.notifyDataSetChanged();
                    }
                });
                recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
                recyclerviewRight.setAdapter(rightOneAdapter);
                //默认展开第一条
                if (oneList.size()>0) {
                    rightOneAdapter.expand(0);
                }

                // The right pane's own empty view appears when the style has no groups, while the
                // page-level status stays on content.
                if (oneList!=null && !"".equals(oneList) && oneList.size()>0){
                    rlNoResult.setVisibility(View.GONE);
                }else {
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setNoDataContent("暂无数据");
                    evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
                    evBaseStatus.setErrorType(2);
                }
                break;
            default:
                break;
        }
    }

    /*
    *description 获取数据
    */
    private ArrayList<MultiItemEntity> getData() {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // Throws if imgTypeList is empty or cateId is out of range; callers reach it only after a
        // non-empty load has set cateId.
        for (int j = 0; j < imgTypeList.get(cateId).getGroupList().size(); j++) {
            BottomGroupItem item = new BottomGroupItem(imgTypeList.get(cateId).getGroupList().get(j).getGroupId(),imgTypeList.get(cateId).getGroupList().get(j).getGroupName(),
                    imgTypeList.get(cateId).getGroupList().get(j).getGroupNum());
            for (int k = 0; k < imgTypeList.get(cateId).getGroupList().get(j).getDetailAdsList().size(); k++) {
                DetailAds detailAds = imgTypeList.get(cateId).getGroupList().get(j).getDetailAdsList().get(k);
                BottomImgItem item1 = new BottomImgItem();
                //是否选中
                if (!DataUtil.isEmpty(oneChooseImageId) && oneChooseImageId.equals(detailAds.getImageId())) {
                    item1.setIsChoose("1");
                } else {
                    item1.setIsChoose("0");
                }
                item1.setImageId(detailAds.getImageId());    //图片id
                item1.setStyleId(detailAds.getStyleId());    //风格id
                item1.setImageUrl(detailAds.getImageUrl());  //图片url
                item1.setType(detailAds.getType());      //1.商品 2.分类 3.品牌 5.其它
                item1.setDisplayOrder(detailAds.getDisplayOrder());
                item1.setShowPosition(detailAds.getShowPosition());
                item1.setName(detailAds.getName());

                item1.setGoodsId(detailAds.getGoodsId());    //商品id
                item1.setGoodsName(detailAds.getGoodsName());    //商品名称

                item1.setCateId(detailAds.getCateId());  //分类id
                item1.setCateName(detailAds.getCateName());  //分类名称

                item1.setBrandId(detailAds.getBrandId());    //品牌id
                item1.setBrandName(detailAds.getBrandName());    //品牌名称
                item.addSubItem(item1);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * 状态判断
     *
     * @param status 0:加载中 1：无数据 2：请求失败 3：点击刷新 4：显示主页面
     */
    private void setViewByStatus(String status) {
        // Statuses 0 to 3 all hide the content and show rlNo; they differ only in the error type
        // set on the status view.
        if ("0".equals(status)) { //加载中
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(1);

        } else if ("1".equals(status)) {   //无数据
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setNoDataContent("暂无数据");
            evBaseStatusAll.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatusAll.setErrorType(2);
        } else if ("2".equals(status)) {   //请求失败
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(3);
        } else if ("3".equals(status)) {//点击刷新
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(1);
            initData();
        } else if ("4".equals(status)) { //显示主页面
            // Status 4 is the only one that shows llYes.
            llYes.setVisibility(View.VISIBLE);
            rlNo.setVisibility(View.GONE);
        }
    }
}
