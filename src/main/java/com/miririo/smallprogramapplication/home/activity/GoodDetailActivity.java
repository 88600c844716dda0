/*
 * Shows one product's detail page: it requests the goods record by numIid and type taken from the
 * launching Intent, then fills the name, sales, prices, postage line, HTML description and a
 * swipeable banner of images and videos. Requests go out through the shared NetWorkStringRequest
 * with what id 0, and every result returns to onNetWorkResponse, which either hands the parsed
 * GoodsDeatailInfo to setViewData or switches the EmptyView status panel to a failure state.
 * setViewData rebuilds stringList, then initView builds views and the indicator dots from it, so
 * the three lists stay index-aligned. Tapping the status panel retries the request, and a
 * successful return from ChangePriceActivity reloads the record.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.commom.dialog.FreightNewDialog;
import com.miririo.smallprogramapplication.home.adapter.BannerViewAdapter;
import com.miririo.smallprogramapplication.home.bean.GoodsDeatailInfo;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.activity.ChangePriceActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for a single product; the bound views below are null until ButterKnife.bind runs
 * in onCreate.
 */
public class GoodDetailActivity extends BasicActivity {

    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tev_jylsj)
    TextView tevJylsj;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.lil_dian)
    LinearLayout lilDian;
    @BindView(R.id.tev_sell_num)
    TextView tevSellNum;
    @BindView(R.id.tev_suggested_price)
    TextView tevSuggestedPrice;
    @BindView(R.id.tev_supply_price)
    TextView tevSupplyPrice;
    @BindView(R.id.lil_supply_price)
    LinearLayout lilSupplyPrice;
    @BindView(R.id.lil_suggested_price)
    LinearLayout lilSuggestedPrice;
    @BindView(R.id.tev_good_name)
    TextView tevGoodName;
    @BindView(R.id.tev_change_price)
    TextView tevChangePrice;
    @BindView(R.id.rel_change_price)
    RelativeLayout relChangePrice;
    @BindView(R.id.tev_postage)
    TextView tevPostage;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.rel_video)
    RelativeLayout relVideo;
    /**
     * Banner media URLs in display order; any entry whose carousel sourceType is not "1" is put at
     * index 0.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Pages for the ViewPager, one per stringList entry and at the same index: an inflated video
     * player for URLs ending in mp4, otherwise an ImageView.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Scratch reference reused by setIndicator for the dot being built; each dot is also stored in
     * imageViews.
     */
    private ImageView imageView;
    /**
     * Indicator dots, one per banner page, rebuilt by setIndicator; onPageSelected indexes it by
     * page position.
     */
    private ImageView[] imageViews;

    private String numIid;
    private String type;
    /**
     * checkPrice Intent extra; only "1" shows the change-price row, and only when type is not "1".
     */
    private String ckeckPrice;
    private GoodsDeatailInfo goodsDeatailInfo;
    /**
     * Single callback for every request this screen makes; the what argument is the id passed to
     * AddNetWorkStringRequest, and 0 is the only id used here.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject responseObject = null;
            try {
                // A body that is not valid JSON leaves responseObject null, which later falls into
                // the no-data branch without a toast.
                responseObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        // Only a code of "00000" counts as success; the goods record is itself a
                        // JSON string under data.goodsInfo and is parsed a second time into
                        // GoodsDeatailInfo.
                        if (responseObject != null && responseObject.getString("code").equals("00000")) {
                            GoodsDeatailInfo goodInfo = JsonUtil.parseJson(responseObject.getJSONObject("data").getString("goodsInfo"), GoodsDeatailInfo.class);

                            if (goodInfo != null) {
                                httpSuccessHaveData(goodInfo);
                            } else {
                                httpSuccessNoData();
                            }
                        } else {
                            // Non-success codes show the no-data state and, when the body parsed,
                            // toast its info text.
                            httpSuccessNoData();
                            if (responseObject != null) {
                                showToast(responseObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A missing code, data, goodsInfo or info key throws here, so malformed
                        // payloads also end in the no-data state.
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object request, Exception exception, int responseCode, long networkMillis) {
            showToast(getString(R.string.net_error));
            if (what == 0) {
                // Network failures pass label "1", which failureDataMethods maps to error type 3;
                // response-code errors below pass "2", mapped to type 5.
                failureDataMethods("1");
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                failureDataMethods("2");
            }
        }
    };
    /**
     * Cover image handed to each video player's setUp; stays "" unless setViewData finds a
     * carousel entry whose sourceType is not "1".
     */
    private String goodImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        ButterKnife.bind(this);
        // The extras must be read before initData, because getGoodDetail copies numIid and type
        // into the query map.
        type = getIntent().getStringExtra("type");
        numIid = getIntent().getStringExtra("numIid");
        ckeckPrice = getIntent().getStringExtra("checkPrice");
        initData();
        initTitle();
        // Shows the status panel and registers its image and text for each state; it stays visible
        // until httpSuccessHaveData hides it.
        initNoData();
    }

    private void initNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    private void initTitle() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("商品详情");
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParams = relVideo.getLayoutParams();
        // Keeps the banner area at a 375:210 width-to-height ratio using integer math, e.g. a 1080
        // px wide display gives 1080 * 210 / 375 = 604 px.
        layoutParams.height = width * 210 / 375;
        relVideo.setLayoutParams(layoutParams);

    }

    /**
     * Called after stringList is rebuilt; builds the pages and dots, then attaches them to the
     * ViewPager.
     */
    private void initView() {
        setViews();
        setIndicator();
        BannerViewAdapter bannerViewAdapter = new BannerViewAdapter(views);
        viewPager.setAdapter(bannerViewAdapter);
        // Keeps every page alive off screen, so video players inflated in setViews are not
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(stringList.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // only the first banner item can be a video
                View view = views.get(0);

                // Checks the first URL's extension, e.g. ".../a.mp4" gives "mp4"; other pages are
                // never checked here.
                String imgeFormat = MimeTypeMap.getFileExtensionFromUrl(stringList.get(0));
                if (imgeFormat.equals("mp4")) {

                    JCVideoPlayer videocontroller1 = (JCVideoPlayer) view.findViewById(R.id.videocontroller1);
                    // Leaving page 0 while the player state is 2, or returning to page 0 while it
                    // is 1, calls startVideo(0) on the first page's player.
                    if (position > 0) {
                        if (videocontroller1.CURRENT_STATE == 2) {
                            videocontroller1.CURRENT_STATE = 2;
                            videocontroller1.startVideo(0);
                        }
                    } else if (position == 0) {
                        if (videocontroller1.CURRENT_STATE == 1) {
                            videocontroller1.CURRENT_STATE = 1;
                            videocontroller1.startVideo(0);
                        }
                    }
                }

                // The dot at the selected position gets the selected background and every other
                // dot the unselected one.
                for (int j = 0; j < imageViews.length; j++) {
                    imageViews[position].setBackgroundResource(R.drawable.bg_banner_select);
                    if (position != j) {
                        imageViews[j].setBackgroundResource(R.drawable.bg_banner_select_no);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 动态生成指示器
     */
    private void setIndicator() {
        // Clears dots from any earlier load, so a reload does not add a second row.
        lilDian.removeAllViews();
        imageViews = new ImageView[stringList.size()];

        // One dot per banner URL; with an empty list no dots are added and the array has length
        // zero.
        for (int i = 0; i < imageViews.length; i++) {
            // 动态将ImageView添加到LinearLayout中
            imageView = new ImageView(this);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Sizes and margins are raw pixel values: each dot is 20 by 20 with 10 px on each
            // side.
            linearParams.leftMargin = 10;
            linearParams.rightMargin = 10;
            linearParams.height = 20;
            linearParams.width = 20;

            imageView.setLayoutParams(linearParams);
            imageViews[i] = imageView;

            // Dot 0 starts selected, matching setCurrentItem(0) in initView.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.bg_banner_select);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.bg_banner_select_no);
            }
            // 通过程序动态加小圆点
            lilDian.addView(imageViews[i]);
        }
    }

    /**
     * 显示图片
     */
    private void setViews() {
        // Rebuilds from scratch so a reload does not append to pages from an earlier response; an
        // empty stringList leaves views empty.
        views.clear();
        LinearLayout.LayoutParams matchLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The multi-item branch and the single-item branch below build each page the same way.
        if (stringList.size() > 1) {
            for (int i = 0; i < stringList.size(); i++) {
                String url = stringList.get(i);
                String imgeFormat = MimeTypeMap.getFileExtensionFromUrl(url);
                if (imgeFormat.equals("mp4")) {
                    View view = LayoutInflater.from(this).inflate(R.layout.video_player, null);

                    JCVideoPlayer videocontroller1 = (JCVideoPlayer) view.findViewById(R.id.videocontroller1);
                    // When the player reports a non-WiFi connection, a confirm dialog is shown;
                    // its OK button resumes the video at the position the player reported and the
                    // cancel button only closes the dialog.
                    videocontroller1.setNowifi(new JCVideoPlayer.Nowifi() {
                        @Override
                        public void nowifi(int currentPosition) {
                            CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(GoodDetailActivity.this, "", "当前非WiFi连接，是否要播放当前视频吗？", "取消", "继续播放", true, true);

                            dialogwithBtn.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    videocontroller1.startVideo(currentPosition);
                                    dialogwithBtn.dismiss();
                                }
                            });

                            dialogwithBtn.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogwithBtn.dismiss();
                                }
                            });

                            dialogwithBtn.show();
                        }
                    });

                    // goodImage has already been set by setViewData before initView, so the player
                    // receives the carousel entry's default image as its cover.
                    videocontroller1.setUp(url, goodImage, "11");
                    views.add(view);
                } else {
                    ImageView iv = new ImageView(this);
                    iv.setLayoutParams(matchLayout);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Glide loads each image asynchronously into a full-size, center-cropped
                    // ImageView.
                    Glide.with(this).load(url).into(iv);
                    views.add(iv);
                }
            }
        } else if (stringList.size() == 1) {
            String url = stringList.get(0);
            String imgeFormat = MimeTypeMap.getFileExtensionFromUrl(url);
            // Same video-or-image choice as above for a banner with exactly one URL.
            if (imgeFormat.equals("mp4")) {
                View view = LayoutInflater.from(this).inflate(R.layout.video_player, null);

                JCVideoPlayer videocontroller1 = (JCVideoPlayer) view.findViewById(R.id.videocontroller1);
                videocontroller1.setNowifi(new JCVideoPlayer.Nowifi() {
                    @Override
                    public void nowifi(int currentPosition) {
                        CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(GoodDetailActivity.this, "", "当前非WiFi连接，是否要播放当前视频吗？", "取消", "继续播放", true, true);

                        dialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                videocontroller1.startVideo(currentPosition);
                                dialogwithBtn.dismiss();
                            }
                        });

                        dialogwithBtn.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogwithBtn.dismiss();
                            }
                        });

                        dialogwithBtn.show();
                    }
                });

                videocontroller1.setUp(url, goodImage, "11");
                views.add(view);
            } else {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(matchLayout);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(url).into(iv);
                views.add(iv);
            }
        }
    }

    private void initData() {
        // Also called from the retry click, so every reload goes through getGoodDetail.
        getGoodDetail();
    }

    public void getGoodDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("numIid", numIid);
        map.put("type", type);
        // Request id 0 is the value that onSuccess, onFailed and onResponseCodeError switch on.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.shop.example/easy_applet_app/goods/getGoodsDetail", map, RequestMethod.GET, onNetWorkResponse);
    }

    private void httpSuccessHaveData(GoodsDeatailInfo goodsDeatailInfo) {
        // Stored so the change-price click can read numIid from the loaded record.
        this.goodsDeatailInfo = goodsDeatailInfo;
        rlNoResult.setVisibility(View.GONE);
        setViewData(goodsDeatailInfo);
    }

    /**
     * Fills every detail view from the parsed record, then rebuilds the banner; it runs again on
     * each successful reload.
     */
    private void setViewData(GoodsDeatailInfo item) {
        tevGoodName.setText(item.getGoodsName());
        tevSellNum.setText("销量: " + item.getSales());
        tevSuggestedPrice.setText(item.getSuggestSalePrice());
        tevSupplyPrice.setText(item.getSupplyPrice());
        // Postage text is chosen by two flags; e.g. isSendFree "0", firstPrice3 "5", firstPrice4
        // "10" and an empty no-freight area give "[邮费：偏远5元，最远10元]", and a non-empty area is
        // appended after ",不配送区域".
        if (DataUtil.isSpecialEmpty(item.getNoFreightArea5())) {
            if ("1".equals(item.getIsSendFree())) {
                tevPostage.setText("[邮费：包邮]");
            } else {
                tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4() + "元]");
            }
        } else {
            if ("1".equals(item.getIsSendFree())) {
                tevPostage.setText("[邮费：包邮],不配送区域" + item.getNoFreightArea5());
            } else {
                tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4() + "元],不配送区域" + item.getNoFreightArea5());
            }
        }

        // Tapping the postage line opens FreightNewDialog with the full record; the listener is
        // replaced on each reload.
        tevPostage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FreightNewDialog freightDialog = new FreightNewDialog(GoodDetailActivity.this, true, true, item);
                freightDialog.show();
            }
        });
        // Type "1" labels the price as a suggested retail price and always hides the change-price
        // row; other types label it retail price and use checkPrice.
        if ("1".equals(type)) {
            relChangePrice.setVisibility(View.GONE);
            tevJylsj.setText("建议零售价");
        } else {
            tevJylsj.setText("零售价");
            if ("1".equals(ckeckPrice)) {
                relChangePrice.setVisibility(View.VISIBLE);
            } else {
                relChangePrice.setVisibility(View.GONE);
            }
        }

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Goods content is treated as an HTML fragment and wrapped in a span that sets line height
        // and font size before loading.
        String data = "<span style='line-height:22px;font-size:16px;font-color:#333333'>" + item.getGoodsContent() + "</span>";
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

        // Carousel entries with sourceType "1" are appended in order, others with a non-empty URL
        // go to the front; e.g. [A type 1, V type 2, B type 1] becomes [V, A, B], and V's default
        // image becomes goodImage.
        stringList.clear();
        if (item.getGoodsCarouselList() != null && item.getGoodsCarouselList().size() > 0) {
            for (int i = 0; i < item.getGoodsCarouselList().size(); i++) {

                if ("1".equals(item.getGoodsCarouselList().get(i).getSourceType())) {
                    stringList.add(item.getGoodsCarouselList().get(i).getSourceUrl());
                } else {
                    if (!DataUtil.isSpecialEmpty(item.getGoodsCarouselList().get(i).getSourceUrl())) {
                        stringList.add(0, item.getGoodsCarouselList().get(i).getSourceUrl());
                        goodImage = item.getGoodsCarouselList().get(i).getDefaultImg();
                    }
                }
            }
        }

        // Must come after stringList and goodImage are set, since setViews and setIndicator read
        // both.
        initView();
    }

    /**
     * Shows the status panel with error type 3 for label "1" and error type 5 for any other label.
     */
    private void failureDataMethods(String failureLabel) {
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(failureLabel)) {
            evBaseStatus.setErrorType(3);
        } else {
            evBaseStatus.setErrorType(5);
        }
    }

    private void httpSuccessNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);
    }


    /**
     * The status panel and its container both act as a retry; the back button closes the screen.
     */
    @OnClick({R.id.rl_back_button,R.id.ev_base_status, R.id.rl_no_result, R.id.tev_change_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.ev_base_status:
            case R.id.rl_no_result:
                // Resets the panel to type 1 before re-requesting, the same state initNoData
                // starts with.
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.tev_change_price:
                Intent intent = new Intent(this, ChangePriceActivity.class);
                intent.putExtra("numIid", goodsDeatailInfo.getNumIid());
                // Request code 281 is matched in onActivityResult to reload after a price change.
                startActivityForResult(intent, 281);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with request 281 reloads; the status panel is shown again and
        // httpSuccessHaveData hides it once the new record arrives.
        if (resultCode == RESULT_OK && requestCode == 281) {
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            getGoodDetail();
        }
    }
}
