/*
 * Lets the user pick the ad images for a promotion and returns that choice to the caller. It
 * starts from the images passed in as "nowAdvert" and fetches style data from the server with type
 * "2". It then shows up to two preset styles and a list of further styles. A preset replaces the
 * selection with all of its images. A list entry opens ChooseHuodongAdvertActivity, and a
 * non-empty result from it replaces the selection. Every path works on the shared
 * imageDetailInfoList, and confirming returns that list as "backAdvert".
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.commom.MyListView;
import com.miririo.smallprogramapplication.storeManagement.adapter.AdvertTypeAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.MoreStyle;
import com.miririo.smallprogramapplication.storeManagement.bean.StyleInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.StyleUrl;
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
 * 描述：添加广告图
 */

public class ChooseHuodongAdvertTypeActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mlv_type_list)
    MyListView mlvTypeList;
    @BindView(R.id.sv_all)
    ScrollView svAll;
    @BindView(R.id.tv_type_title_one)
    TextView tvTypeTitleOne;
    @BindView(R.id.tv_type_title_two)
    TextView tvTypeTitleTwo;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.ll_type_one)
    LinearLayout llTypeOne;
    @BindView(R.id.ll_type_two)
    LinearLayout llTypeTwo;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.iv_choose_img)
    ImageView ivChooseImg;
    @BindView(R.id.iv_show_one_img)
    ImageView ivShowOneImg;
    @BindView(R.id.iv_show_two_img)
    ImageView ivShowTwoImg;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * This is the current selection. onCreate replaces it with the list from the intent,
     * btnUseType and onActivityResult refill it, and delete removes its first entry.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    AdvertTypeAdapter advertTypeAdapter;
    private List<StyleInfo> styleInfoList = new ArrayList<StyleInfo>();
    /**
     * This holds the count shown in the "更多广告图（N张）" caption, taken as a string from the server
     * response. It stays "0" until the first successful response.
     */
    private String moreStyleListSize = "0";
    /**
     * The adapter is given this exact instance, so the response handler refills it in place and
     * never assigns a new list.
     */
    private List<MoreStyle>moreStyleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_huodong_advert_type);
        ButterKnife.bind(this);
        // The intent extra replaces the initial empty list. setChooseImg copes with a null result,
        // but the click handlers use the list directly.
        imageDetailInfoList = (List<ImageDetailInfo>) getIntent().getSerializableExtra("nowAdvert");
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("选择广告样式");
        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("确认");
        tvButtonRight.setTextColor(getResources().getColor(R.color.white));
        advertTypeAdapter = new AdvertTypeAdapter(this,moreStyleList);
        mlvTypeList.setAdapter(advertTypeAdapter);
        mlvTypeList.deferNotifyDataSetChanged();
        // Tapping an entry opens the image chooser, with a type code taken from the entry's name.
        mlvTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseHuodongAdvertTypeActivity.this,ChooseHuodongAdvertActivity.class);
                // The name is mapped to a code: "商品" gives "0", "分类" gives "4", "品牌" gives "5",
                // and any other name gives "6". For example, an entry named "分类" starts the
                // chooser with imgType "4".
                if("商品".equals(moreStyleList.get(position).getName())){
                    intent.putExtra("imgType","0");
                } else if("分类".equals(moreStyleList.get(position).getName())){
                    intent.putExtra("imgType","4");
                }else if("品牌".equals(moreStyleList.get(position).getName())){
                    intent.putExtra("imgType","5");
                }else{
                    intent.putExtra("imgType","6");
                }
                // The current selection goes along so that the chooser can start from it.
                intent.putExtra("chooseAdvert", (Serializable) imageDetailInfoList);
                // onActivityResult checks for this request code to recognise the chooser's reply.
                startActivityForResult(intent,0x1026);
            }
        });
        svAll.scrollTo(0,0);
    }

    private void initData() {
        getList();
    }

    /**
     * Style block one is shown when styleInfoList holds at least one entry, and block two when it
     * holds at least two. A block's caption and preview change only when its style has at least
     * one URL, and the preview is that style's first image.
     */
    private void showView() {
        setChooseImg();
        if(styleInfoList!= null && styleInfoList.size()>0){
            llTypeOne.setVisibility(View.VISIBLE);
            if(styleInfoList.get(0).getStyleUrlList() !=null && styleInfoList.get(0).getStyleUrlList().size()>0){
                tvTypeTitleOne.setText(styleInfoList.get(0).getStyleName()+"("+styleInfoList.get(0).getSize()+"张)");
                ImageLoader.getInstance().with(this,styleInfoList.get(0).getStyleUrlList().get(0).getImageUrl(),ivShowOneImg, R.drawable.ic_default_500x300);
            }
        }else{
            llTypeOne.setVisibility(View.GONE);
        }
        if(styleInfoList!= null && styleInfoList.size()>1){
            llTypeTwo.setVisibility(View.VISIBLE);
            if(styleInfoList.get(1).getStyleUrlList() !=null && styleInfoList.get(1).getStyleUrlList().size()>0){
                tvTypeTitleTwo.setText(styleInfoList.get(1).getStyleName()+"("+styleInfoList.get(1).getSize()+")");
                ImageLoader.getInstance().with(this,styleInfoList.get(1).getStyleUrlList().get(0).getImageUrl(),ivShowTwoImg, R.drawable.ic_default_500x300);
            }
        }else{
            llTypeTwo.setVisibility(View.GONE);
        }
        tvTitleMore.setText("更多广告图（"+moreStyleListSize+"张）");
    }

    /**
     * Only the first selected image is previewed. The delete icon follows the same rule, so both
     * are hidden when the list is null or empty, or when its first entry has an empty URL.
     */
    private void setChooseImg() {
        if(imageDetailInfoList != null && imageDetailInfoList.size()>0 && !DataUtil.isEmpty(imageDetailInfoList.get(0).getImgUrl())){
            ivChooseImg.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().with(this,imageDetailInfoList.get(0).getImgUrl(),ivChooseImg, R.drawable.ic_default_500x300);
        }else{
            ivChooseImg.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Handles replies to the request sent with id 0. If the body is not valid JSON, jsonObject
     * stays null, and neither the data nor a message is shown.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(what == 0) {
                try {
                    // Data is applied only when "code" is "00000". Any other code shows the
                    // server's "info" text as a toast.
                    if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                        styleInfoList =JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("styleList"),StyleInfo.class);
                        List<MoreStyle> moreStyleBean = new ArrayList<>();
                        // The parse result replaces the empty list created on the line above.
                        moreStyleBean =JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("moreStyleList"),MoreStyle.class);
                        // The list is cleared and refilled in place, so the adapter, which holds
                        // this same instance, sees the new entries before notifyDataSetChanged.
                        moreStyleList.clear();
                        moreStyleList.addAll(moreStyleBean);
                        advertTypeAdapter.notifyDataSetChanged();
                        // The caption count comes from its own server field, not from
                        // moreStyleList.size(), so the two can differ.
                        moreStyleListSize = jsonObject.getJSONObject("data").getString("moreStyleListSize");
                        showView();
                    }else if (jsonObject != null) {
                        showToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            showToast("网络错误");
        }
        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
        }
    };

    private void getList() {
        // The parameter type "2" selects which style set the server returns. Request id 0 matches
        // the what == 0 branch in onSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.shop-service.example/easy_applet_app/shop/getImageStyleList", params, RequestMethod.GET, onNetWorkResponse);
    }

    @OnClick({ R.id.rl_back_button,R.id.btn_use_type_one, R.id.btn_use_type_two, R.id.tv_button_right, R.id.rl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button: //返回
                finish();
                break;
            case R.id.rl_delete: //删除
                if(imageDetailInfoList.size()>0){
                    // Only the first image is removed, and the next one becomes the preview. For
                    // example, [a, b] becomes [b], and b is then shown.
                    imageDetailInfoList.remove(imageDetailInfoList.get(0));
                    setChooseImg();
                }
                break;
            case R.id.btn_use_type_one: //使用样式一
                btnUseType(0);
                break;
            case R.id.btn_use_type_two: //使用样式二
                btnUseType(1);
                break;
            case R.id.tv_button_right: //确定
                // Confirming with an empty selection shows a toast and keeps the screen open.
                if(imageDetailInfoList.size() ==0){
                    showToast("请选择广告图");
                    return;
                }else{
                    Intent intent = new Intent();
                    // The selection goes back under "backAdvert", and the screen closes with
                    // RESULT_OK.
                    intent.putExtra("backAdvert", (Serializable) imageDetailInfoList);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Replaces the whole selection with every image of the preset at index, which is 0 or 1. It
     * expects styleInfoList to already hold that entry from a server response.
     */
    private void btnUseType(int index) {
            StyleInfo styleInfo = styleInfoList.get(index);
            imageDetailInfoList.clear();
            for(int i=0;i<styleInfo.getStyleUrlList().size();i++){
                ImageDetailInfo imageDetailInfo =new ImageDetailInfo();
                imageDetailInfo.setImgUrl(styleInfo.getStyleUrlList().get(i).getImageUrl());
                imageDetailInfo.setImageId(styleInfo.getStyleUrlList().get(i).getImageId());
                // Each copied image gets type "5", an empty detail number and an empty detail
                // name. The image id and set flag are taken from the style.
                imageDetailInfo.setTypeId("5");//指定使用的样式直接全部设置为品牌
                imageDetailInfo.setDetailNum("");
                imageDetailInfo.setDetailName("");
                imageDetailInfo.setSetFlag(styleInfo.getStyleUrlList().get(i).getSetFlag());

                imageDetailInfoList.add(imageDetailInfo);
            }
            setChooseImg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's reply to request 0x1026 with RESULT_OK is handled here.
        if (resultCode == RESULT_OK && requestCode == 0x1026) { //选择广告图返回
            List<ImageDetailInfo>showImageList = new ArrayList<ImageDetailInfo>();
            showImageList= (List<ImageDetailInfo>) data.getSerializableExtra("backChooseAdvert");
            // A null or empty returned list leaves the current selection unchanged. showView still
            // runs, so the preview and both style blocks are redrawn either way.
            if (showImageList != null && !"".equals(showImageList) && showImageList.size() > 0) {
                imageDetailInfoList.clear();
                imageDetailInfoList.addAll(showImageList);
            }
            showView();
        }
    }

}
