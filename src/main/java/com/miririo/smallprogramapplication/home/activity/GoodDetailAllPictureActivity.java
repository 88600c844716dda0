/*
 * Shows one product's details, fetched by id and type. On create it binds the views, sets up the
 * title bar and the empty-state panel, and sends a GET request. A shared response callback parses
 * the JSON. On success it fills in the name, prices, postage text, HTML body and image banner;
 * otherwise it switches the panel to a no-data, network-error or server-error state. The panel
 * covers the content until data arrives. Tapping the panel, or getting RESULT_OK back from the
 * price-change screen, shows the loading state again and repeats the request.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.GlideImageLoader;
import com.miririo.smallprogramapplication.commom.dialog.FreightNewDialog;
import com.miririo.smallprogramapplication.home.bean.GoodsCarouseListBean;
import com.miririo.smallprogramapplication.home.bean.GoodsDeatailInfo;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.activity.ChangePriceActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodDetailAllPictureActivity extends BasicActivity {

    /**
     * Read from the intent and sent as a request parameter; it also controls the change-price row,
     * which is always hidden when this is "1".
     */
    private String type;
    /**
     * Product id sent as the numIid request parameter.
     */
    private String numIid;
    /**
     * Set only when a load returns a parsed item; the change-price click reads its numIid.
     */
    private GoodsDeatailInfo goodsDeatailInfo;
    /**
     * Comes from the "checkPrice" extra; a value of "1" shows the change-price row unless type is
     * "1".
     */
    private String ckeckPrice;
    //标题栏
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;

    //轮播图
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tev_good_name)
    TextView tevGoodName;
    @BindView(R.id.tev_supply_price)
    TextView tevSupplyPrice;
    @BindView(R.id.lil_supply_price)
    LinearLayout lilSupplyPrice;
    @BindView(R.id.tev_suggested_price)
    TextView tevSuggestedPrice;
    @BindView(R.id.lil_suggested_price)
    LinearLayout lilSuggestedPrice;
    @BindView(R.id.tev_postage)
    TextView tevPostage;
    @BindView(R.id.tev_sell_num)
    TextView tevSellNum;
    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tev_change_price)
    TextView tevChangePrice;
    @BindView(R.id.rel_change_price)
    RelativeLayout relChangePrice;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail_all_picture);
        // Binding has to come before initView and initNoData, because both use the bound fields.
        ButterKnife.bind(this);
        // Extras are read before initData because the request sends them; a missing extra gives
        // null.
        type = getIntent().getStringExtra("type");
        numIid = getIntent().getStringExtra("numIid");
        ckeckPrice = getIntent().getStringExtra("checkPrice");
        // initView sizes the banner, and initNoData shows the panel in state 1 before the request,
        // so the panel is already up while the response is pending.
        initView();
        initNoData();
        initData();
    }

    private void initData() {
        getGoodDetail();
    }

    public void getGoodDetail() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("numIid", numIid);
        params.put("type", type);
        // The request id 0 comes back as `what` in every callback method, and each of them handles
        // only case 0.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0
                , "https://api.shop-backend.example/easy_applet_app/goods/getGoodsDetail", params
                , RequestMethod.GET, onNetWorkResponse);
    }


    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            GoodsDeatailInfo deatailInfo = null;
            String data;
            JSONObject jsonObject = null;

            // If the body isn't valid JSON, jsonObject stays null and case 0 takes the no-data
            // branch.
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://商品详情
                    try {
                        // Only a code of exactly "00000" counts as success; any other code shows
                        // no-data and toasts the response's "info" text.
                        if (jsonObject != null && jsonObject.getString("code")
                                .equals("00000")) {//00000代表	请求成功

                            // goodsInfo is read as a string and then parsed by JsonUtil; a missing
                            // data or goodsInfo key throws JSONException, which leads to the
                            // no-data state.
                            data = jsonObject.getJSONObject("data").getString("goodsInfo");
                            deatailInfo = JsonUtil.parseJson(data, GoodsDeatailInfo.class);
                            if (deatailInfo != null) {
                                httpSuccessHaveData(deatailInfo);
                            } else {
                                httpSuccessNoData();
                            }

                        } else {
                            httpSuccessNoData();
                            if (jsonObject != null) {
                                // If "info" is missing, getString throws, and the catch below sets
                                // no-data again.
                                showToast(jsonObject.getString("info"));
                            }
                        }

                    } catch (JSONException e) {
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Object tag, Exception e
                , int responseCode, long networkMillis) {
            // A transport failure passes status "1", which failureDataMethods maps to error type
            // 3.
            showToast(getString(R.string.net_error));
            switch (what) {
                case 0:
                    failureDataMethods("1");
                    break;

            }

        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // A response code error passes status "2", which maps to error type 5.
            showToast(getString(R.string.server_is_deserted));
            switch (what) {
                case 0:
                    failureDataMethods("2");
                    break;

            }
        }
    };


    /**
     * Stores the item for the change-price click and hides the panel so the filled content shows.
     */
    private void httpSuccessHaveData(GoodsDeatailInfo detailInfos) {
        goodsDeatailInfo = detailInfos;
        rlNoResult.setVisibility(View.GONE);
        setViewData(detailInfos);
    }

    /**
     * Fills every detail view from one item; it runs again on each reload, so every setter
     * overwrites what an earlier load left behind.
     */
    private void setViewData(final GoodsDeatailInfo item) {
        //商品标题
        tevGoodName.setText(item.getGoodsName());
        //销量
        tevSellNum.setText("销量: " + item.getSales());

        //建议售价
        tevSuggestedPrice.setText(item.getSuggestSalePrice());
        //供应价
        tevSupplyPrice.setText(item.getSupplyPrice());

        //邮费  1为包邮
        if (DataUtil.isSpecialEmpty(item.getNoFreightArea5())) {//没有填写不配送区域的情况下
            // With no no-delivery area set, isSendFree "1" gives the free-shipping text; otherwise
            // firstPrice3 and firstPrice4 become the remote and farthest prices, so "5" and "10"
            // give [邮费：偏远5元，最远10元].
            if ("1".equals(item.getIsSendFree())) {//包邮
                tevPostage.setText("[邮费：包邮]");
            } else {//偏远地区收费
                tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4() + "元]");
            }
        } else {//填写了不配送区域的情况下
            // When a no-delivery area is set, the same two texts are used with ",不配送区域" and the
            // area appended.
            if ("1".equals(item.getIsSendFree())) {//包邮
                tevPostage.setText("[邮费：包邮]" + ",不配送区域" + item.getNoFreightArea5());
            } else {//偏远地区收费
                tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4()
                        + "元]" + ",不配送区域" + item.getNoFreightArea5());
            }
        }


        // The listener is replaced on each load, so the dialog always gets the item from the
        // latest response.
        tevPostage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreightNewDialog chooseNumDialog = new FreightNewDialog(GoodDetailAllPictureActivity.this, true, true, item);
                chooseNumDialog.show();
            }
        });

        // type "1" always hides the row; otherwise ckeckPrice decides. For example, type "2" with
        // checkPrice "1" shows it, and type "1" with checkPrice "1" hides it.
        if ("1".equals(type)) {//出售中时隐藏改价
            relChangePrice.setVisibility(View.GONE);
        } else if ("1".equals(ckeckPrice)) {//已经审核
            relChangePrice.setVisibility(View.VISIBLE);
        } else {//未审核
            relChangePrice.setVisibility(View.GONE);
        }

        //富文本框
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // goodsContent goes into the span as raw HTML, and the span sets line height and font size
        // for the whole body.
        String mainBody = "<span style='line-height:22px;font-size:16px;font-color:#333333'>" + item.getGoodsContent() + "</span>";
        // The base URL is null, so relative links in the content have nothing to resolve against.
        webView.loadDataWithBaseURL(null, mainBody, "text/html", "UTF-8", null);//这种写法可以正确解码
        // The carousel list must not be null, because initBanner reads its size right away.
        initBanner(item.getGoodsCarouselList());
    }


    /**
     * @Description: 网络请求失败需要操作的方法
     */
    private void failureDataMethods(String status) {
        // Status "1" maps to error type 3 and any other value to 5, with the panel made visible
        // over the content.
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(status)) {//网络不可用
            evBaseStatus.setErrorType(3);
        } else {//服务器开小差
            evBaseStatus.setErrorType(5);
        }
    }

    /**
     * Error type 2 is the no-data state that initNoData configured with its image and text.
     */
    private void httpSuccessNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);
    }

    //标题轮播图
    private void initBanner(List<GoodsCarouseListBean> list) {
        //放图片地址的集合
        List<String> images = new ArrayList<>();
        images.clear();

        // Only entries with sourceType "1" are kept, so entries of types "1", "2", "1" give two
        // image URLs in their original order.
        for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).getSourceType())) {//图片
                images.add(list.get(i).getSourceUrl());
            }
        }
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);

        // Both branches turn off autoplay; they differ only in indicator gravity, 6 for more than
        // one image and 0 otherwise.
        if (images.size() > 1) {
            banner.isAutoPlay(false);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
        } else {
            banner.isAutoPlay(false);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(0);
        }

        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();


        //设置点击事件，点击不做处理
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * Sets the image and text for the no-data, network-error and server-error states, so later
     * setErrorType calls only need to pick a state.
     */
    private void initNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        //没有数据
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        //网络不可用
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        //服务器开小差
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));


    }

    private void initView() {

        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);

        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("商品详情");

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        // Screen width in pixels from the default display; the banner height is derived from it.
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();

        ViewGroup.LayoutParams linearParams = banner.getLayoutParams(); //取banner当前的布局参数

        // Multiplying before dividing keeps integer precision, so a width of 1080 gives 226800 /
        // 375 = 604 (604.8 truncated).
        linearParams.height = width * 210/375;// 高度按屏幕宽度 375:210 的比例设置
        banner.setLayoutParams(linearParams); //使设置好的布局参数应用到banner
    }





    /**
     * The four ids here are the same ones the view binding attaches click listeners to.
     */
    @OnClick({R.id.rl_back_button, R.id.tev_change_price, R.id.ev_base_status, R.id.rl_no_result})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back_button://返回
                finish();
                break;

            //改价
            case R.id.tev_change_price:
                // Request code 281 is matched in onActivityResult. numIid comes from
                // goodsDeatailInfo, so this needs a load that has already succeeded.
                intent = new Intent(GoodDetailAllPictureActivity.this, ChangePriceActivity.class);
                intent.putExtra("numIid", goodsDeatailInfo.getNumIid());
                startActivityForResult(intent, 281);
                break;

            // Both panel ids fall through to the same action: show the loading state, then request
            // again.
            case R.id.ev_base_status://点击刷新
            case R.id.rl_no_result://点击刷新
                evBaseStatus.setErrorType(1);
                initData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with code 281 reloads; a cancelled price change leaves the shown
        // details as they are.
        if (resultCode == RESULT_OK && requestCode == 281) {
            // The panel goes back into the loading state over the old data until the new response
            // arrives.
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            getGoodDetail();
        }
    }
}
