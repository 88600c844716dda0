/*
 * Lets the user pick and arrange the images for a home-page advert, then returns the chosen list
 * to the caller. onCreate reads the current selection from the intent, sets up the views, and
 * starts one GET request. Its callback fills styleInfoList and moreStyleList and then calls
 * showView to build two style previews and the draggable grid of chosen images.
 * imageDetailInfoList holds the selection, and imgUrlList mirrors its URLs for the grid adapter.
 * The selection can be replaced from a preset style, through the list screen, or by removing and
 * dragging items in the grid. Confirm returns it under "backAdvert".
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.commom.MyListView;
import com.miririo.smallprogramapplication.storeManagement.adapter.AdvertTypeAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter.MyAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter.MyAdvertCardAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.MoreStyle;
import com.miririo.smallprogramapplication.storeManagement.bean.StyleInfo;
import com.miririo.smallprogramapplication.storeManagement.commom.DragSortGridView;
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
 * Holds the current selection in imageDetailInfoList, with imgUrlList copied from it in the same
 * order for display. Each change to the selection must rebuild imgUrlList and call setChooseImg so
 * the grid matches.
 */
public class ChooseHomeAdvertTypeActivity extends BasicActivity {


        @BindView(R.id.dsgv_new_changeImg)
        DragSortGridView dsgvNewChangeImg;
        @BindView(R.id.vp_advert_one)
        ViewPager vpAdvertOne;
        @BindView(R.id.vp_advert_two)
        ViewPager vpAdvertTwo;
        @BindView(R.id.mlv_type_list)
        MyListView mlvTypeList;
        @BindView(R.id.tv_type_title_one)
        TextView tvTypeTitleOne;
        @BindView(R.id.tv_type_title_two)
        TextView tvTypeTitleTwo;
        @BindView(R.id.tv_title_more)
        TextView tvTitleMore;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_type_one)
        LinearLayout llTypeOne;
        @BindView(R.id.ll_type_two)
        LinearLayout llTypeTwo;
        @BindView(R.id.tv_button_right)
        TextView tvButtonRight;

    /**
     * Image URLs shown by dragAdapter, rebuilt from imageDetailInfoList each time the selection
     * changes.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * The selection this screen edits and returns. It is replaced by the "nowAdvert" extra in
     * onCreate, so it is null if the caller sent none.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    /**
     * Preset styles from the server. Only indexes 0 and 1 are previewed, and btnUseType looks them
     * up by index.
     */
    private List<StyleInfo> styleInfoList = new ArrayList<>();
    /**
     * Kept as the server's string and shown as is in the "more" title.
     */
    private String moreStyleListSize ="0";
    /**
     * Backs advertTypeAdapter, so it is filled in place with clear and addAll rather than
     * reassigned.
     */
    private List<MoreStyle> moreStyleList = new ArrayList<>();
    AdvertTypeAdapter advertTypeAdapter;

    MyAdapter dragAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_home_advert_type);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the extra is missing. setChooseImg and
        // onActivityResult check for null before use.
        imageDetailInfoList = (List<ImageDetailInfo>)getIntent().getSerializableExtra("nowAdvert");

        initView();
        initData();
    }

    private void initView(){
        tvTitle.setText("选择广告样式");
        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("确认");
        tvButtonRight.setTextColor(getResources().getColor(R.color.white));

        // The adapter holds moreStyleList itself, so later changes made in place only need
        // notifyDataSetChanged.
        advertTypeAdapter = new AdvertTypeAdapter(ChooseHomeAdvertTypeActivity.this,moreStyleList);
        mlvTypeList.setAdapter(advertTypeAdapter);
        mlvTypeList.deferNotifyDataSetChanged();
        // Each row opens the list screen with an imgType chosen by the row name: "0", "4" or "5"
        // for the three named rows, and "6" for any other. The current selection goes with it, and
        // the reply comes back to onActivityResult under request code 4128.
        mlvTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id){
            Intent intent = new Intent(ChooseHomeAdvertTypeActivity.this, ChooseGoodAdvertActivity.class);
            if("商品".equals(moreStyleList.get(position).getName())){
                intent.putExtra("imgType","0");
            }else if("分类".equals(moreStyleList.get(position).getName())){
                intent.putExtra("imgType","4");
            }else if("品牌".equals(moreStyleList.get(position).getName())){
                intent.putExtra("imgType","5");
            }else{
                intent.putExtra("imgType","6");
            }
            intent.putExtra("chooseAdvert",(Serializable) imageDetailInfoList);
            startActivityForResult(intent,4128);
            }
        });
    }
    private void initData(){
        getList();
    }
    /**
     * Called only after a successful load. A preview block is shown only if the style at that
     * index exists. If the style exists but has no URLs, its block is shown with no title or pager
     * set.
     */
    private void showView() {
            setChooseImg();
            if(styleInfoList != null && styleInfoList.size() > 0){
                llTypeOne.setVisibility(View.VISIBLE);
                if(styleInfoList.get(0).getStyleUrlList() != null && styleInfoList.get(0).getStyleUrlList().size() > 0){
                    tvTypeTitleOne.setText(styleInfoList.get(0).getStyleName() + "("+styleInfoList.get(0).getSize()+"张)");

                    // Pages at or left of the current one stay in place. Pages up to two positions
                    // to the right are pulled left and shrunk so they stack behind it. Example:
                    // with page width 1080 and dip2px giving 135 for 45 and 120 for 40, position 1
                    // gives translationX -(1080-135) = -945 and scale (1080-120)/1080 ≈ 0.889.
                    vpAdvertOne.setPageTransformer(true, new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(View page, float position) {
                            page.setPadding(DataUtil.dip2px(ChooseHomeAdvertTypeActivity.this,15),0,DataUtil.dip2px(ChooseHomeAdvertTypeActivity.this,84),0);
                            if (position <= 0){
                                page.setTranslationX(0);
                            } else if (position > 0 && position <= 2.0) {
                                page.setTranslationX(-(page.getWidth() - DataUtil.dip2px(ChooseHomeAdvertTypeActivity.this,45)) * position);
                                float scale = (page.getWidth() - DataUtil.dip2px(ChooseHomeAdvertTypeActivity.this,40) * position) / page.getWidth();
                                page.setScaleX(scale);
                                page.setScaleY(scale);
                            }
                        }
                    });
                    // Keeps three pages on each side alive, so the stacked neighbours exist while
                    // they are drawn.
                    vpAdvertOne.setOffscreenPageLimit(3);
                    vpAdvertOne.setAdapter(new MyAdvertCardAdapter(ChooseHomeAdvertTypeActivity.this,styleInfoList.get(0).getStyleUrlList()));
                    // Starts at size × 1000, a multiple of the URL count. For example, 3 URLs give
                    // page 3000.
                    vpAdvertOne.setCurrentItem(styleInfoList.get(0).getStyleUrlList().size() * 1000);
                }
            }else{
                llTypeOne.setVisibility(View.GONE);
            }
            if(styleInfoList != null && styleInfoList.size() > 1){
                llTypeTwo.setVisibility(View.VISIBLE);
                if(styleInfoList.get(1).getStyleUrlList() != null && styleInfoList.get(1).getStyleUrlList().size() > 0){
                    tvTypeTitleTwo.setText(styleInfoList.get(1).getStyleName() + "("+styleInfoList.get(1).getSize()+")");

                    // Same stacking transform as the first pager; see the first preview above.
                    vpAdvertTwo.setPageTransformer(true, new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(View page, float position) {
                            page.setPadding(DataUtil.dip2px(ChooseHomeAdvertTypeActivity.this,15),0,DataUtil.dip2px(ChooseHomeAdvertTypeActivity.this,84),0);
                            if (position <= 0){
                                page.setTranslationX(0);
                            } else if (position > 0 && position <= 2.0) {
                                page.setTranslationX(-(page.getWidth() - DataUtil.dip2px(ChooseHomeAdvertTypeActivity.this,45)) * position);
                                float scale = (page.getWidth() - DataUtil.dip2px(ChooseHomeAdvertTypeActivity.this,40) * position) / page.getWidth();
                                page.setScaleX(scale);
                                page.setScaleY(scale);
                            }
                        }
                    });
                    vpAdvertTwo.setOffscreenPageLimit(3);
                    vpAdvertTwo.setAdapter(new MyAdvertCardAdapter(ChooseHomeAdvertTypeActivity.this,styleInfoList.get(1).getStyleUrlList()));
                    vpAdvertTwo.setCurrentItem(styleInfoList.get(1).getStyleUrlList().size() * 1000);
                }
            }else{
                llTypeTwo.setVisibility(View.GONE);
            }
            // moreStyleListSize is the server's string, or "0" if the response carried none.
            tvTitleMore.setText("更多广告图（"+ moreStyleListSize+"张）");
    }
    /**
     * Rebuilds the grid from imageDetailInfoList and hides it when the list is null or empty. A
     * new MyAdapter and listener are made on each call, so dragAdapter always points to the
     * adapter currently shown.
     */
    private void setChooseImg(){
        if(imageDetailInfoList != null && imageDetailInfoList.size() > 0){
            dsgvNewChangeImg.setVisibility(View.VISIBLE);
            imgUrlList.clear();
            for(int i=0;i<imageDetailInfoList.size();i++){
                imgUrlList.add( imageDetailInfoList.get(i).getImgUrl());
            }
            dsgvNewChangeImg.setDragModel(1);
            dragAdapter = new MyAdapter(ChooseHomeAdvertTypeActivity.this, imgUrlList);
            dsgvNewChangeImg.setAdapter(dragAdapter);
            dsgvNewChangeImg.setNumColumns(4);
            // Deleting removes the item at that position from the selection, rebuilds the URL
            // list, and calls setChooseImg again, which hides the grid once nothing is left.
            dragAdapter.setOnChooseImgClickListener(new MyAdapter.OnChooseImgClickListener() {
                @Override
                public void onChooseImgDelete(int position) {
                    if (imageDetailInfoList.size() > 0) {
                        // Removes by object, found at that position. equals decides which entry
                        // goes if two are equal.
                        imageDetailInfoList.remove(imageDetailInfoList.get(position));
                        if (imageDetailInfoList != null && imageDetailInfoList.size() > 0) {
                            imgUrlList.clear();
                            for(int i=0;i<imageDetailInfoList.size();i++){
                                imgUrlList.add( imageDetailInfoList.get(i).getImgUrl());
                            }
                            dragAdapter.notifyDataSetChanged();
                        } else {
                            imgUrlList.clear();
                            dragAdapter.notifyDataSetChanged();
                        }
                        setChooseImg();
                    }
                }

                // Moves the entry in imageDetailInfoList, so the list returned on confirm follows
                // the dragged order. Example: moving old 0 to new 2 in [A,B,C] gives [B,C,A].
                @Override
                public void removeToList(int oldPosition, int newPosition) {
                    ImageDetailInfo imageDetailInfo11 = imageDetailInfoList.remove(oldPosition);
                    imageDetailInfoList.add(newPosition,imageDetailInfo11);
                }
            });

        }else{
            dsgvNewChangeImg.setVisibility(View.GONE);
        }
    }

    /**
     * 获取列表
     */
    private void getList() {
        // The only request on this screen. It uses what = 0, which is the case the callback
        // handles.
        Map<String, String> data = new HashMap<>();
        data.put("type","1");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shop.example/easy_applet_app/shop/getImageStyleList", data, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject resultObject = null;
            try {
                resultObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        if (resultObject != null) {
                            // Only code "00000" is handled as success. Any other code shows the
                            // server's "info" text.
                            if(resultObject.getString("code").equals("00000")){
                                String styleListS = resultObject.getJSONObject("data").getString("styleList");
                                // Replaces the reference, not the contents. showView and
                                // btnUseType read this field, so they see the new list.
                                styleInfoList = JsonUtil.parseJsonList(styleListS, StyleInfo.class);
                                List<MoreStyle> moreStyleListS = new ArrayList<>();
                                String moreStyleListStr = resultObject.getJSONObject("data").getString("moreStyleList");
                                moreStyleListS = JsonUtil.parseJsonList(moreStyleListStr, MoreStyle.class);
                                moreStyleList.clear();
                                moreStyleList.addAll(moreStyleListS);
                                // Notifies after the in-place refill of moreStyleList, so the list
                                // rows match the new data.
                                advertTypeAdapter.notifyDataSetChanged();
                                moreStyleListSize = resultObject.getJSONObject("data").getString("moreStyleListSize");
                                // showView runs only here, after both lists and the size are set.
                                showView();
                            }else{
                                showToast(resultObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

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

    /**
     * Confirm is refused with a toast while the selection is empty. Otherwise the selection is
     * returned with RESULT_OK and the screen closes.
     */
    @OnClick({R.id.rl_back_button, R.id.btn_use_type_one, R.id.btn_use_type_two, R.id.tv_button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.btn_use_type_one:
                btnUseType(0);
                break;
            case R.id.btn_use_type_two:
                btnUseType(1);
                break;
            case R.id.tv_button_right:
                if(imageDetailInfoList.size() == 0){
                    showToast("请选择广告图");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("backAdvert",(Serializable)imageDetailInfoList);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }
    /**
     * Replaces the whole selection with the images of the style at that index. Every item gets
     * typeId "5", empty detail number and name, and the style's setFlag. The index must exist in
     * styleInfoList.
     */
    private void btnUseType(final int position){
        StyleInfo styleInfo = styleInfoList.get(position);
        imageDetailInfoList.clear();
        for(int t=0;t<styleInfo.getStyleUrlList().size();t++){
            ImageDetailInfo imageDetailInfo = new ImageDetailInfo();
            imageDetailInfo.setImgUrl(styleInfo.getStyleUrlList().get(t).getImageUrl());
            imageDetailInfo.setImageId(styleInfo.getStyleUrlList().get(t).getImageId());
            imageDetailInfo.setTypeId("5");
            imageDetailInfo.setDetailNum("");
            imageDetailInfo.setDetailName("");
            imageDetailInfo.setSetFlag(styleInfo.getStyleUrlList().get(t).getSetFlag());
            imageDetailInfoList.add(imageDetailInfo);
        }
        // Refreshes the grid, which also makes it visible if it was hidden.
        setChooseImg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择广告图
                case 4128:
                    List<ImageDetailInfo> backImgList = new ArrayList<>();
                    backImgList = (List<ImageDetailInfo>)data.getSerializableExtra("backChooseAdvert");
                    if(backImgList != null && !"".equals(backImgList) && backImgList.size() > 0){
                        imageDetailInfoList.clear();
                        imageDetailInfoList.addAll(backImgList);
                        if(imageDetailInfoList != null && imageDetailInfoList.size() >0){
                            imgUrlList.clear();
                            for(int i=0;i<imageDetailInfoList.size();i++){
                                imgUrlList.add(imageDetailInfoList.get(i).getImgUrl());
                            }
                            // dragAdapter is null until setChooseImg first builds a grid, so it is
                            // checked before the notify.
                            if(dragAdapter != null){
                                dragAdapter.notifyDataSetChanged();
                            }
                        }else{
                            imgUrlList.clear();
                            if(dragAdapter != null){
                                dragAdapter.notifyDataSetChanged();
                            }
                        }
                        setChooseImg();
                    }
                    break;
            }
        }
    }
}
