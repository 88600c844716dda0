/*
 * Loads one product's details from the server and shows them: the name, sales, prices, postage, an
 * HTML description and a carousel of images and mp4 videos with dot indicators. The numIid, type
 * and checkPrice extras from the launching Intent drive the request and the page layout. A status
 * cover (rlNoResult holding evBaseStatus) sits over the page while loading, on failure or when
 * there is no data, and tapping it reloads. On a success response, setViewData fills stringList
 * and goodImage first and then calls initView, which builds the pages in views, the dots in
 * imageViews and a fresh shared video controller from them. A RESULT_OK return from the
 * price-change screen (request 281) reloads everything.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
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

import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.dialog.FreightNewDialog;
import com.miririo.smallprogramapplication.home.adapter.BannerViewAdapter;
import com.miririo.smallprogramapplication.home.bean.GoodsCarouseListBean;
import com.miririo.smallprogramapplication.home.bean.GoodsDeatailInfo;
import com.miririo.smallprogramapplication.home.commom.CompatHomeKeyActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.activity.ChangePriceActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodDetailNewActivity extends CompatHomeKeyActivity {

    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.lil_dian)
    LinearLayout lilDian;
    @BindView(R.id.rel_video)
    RelativeLayout relVideo;
    @BindView(R.id.tev_change_price)
    TextView tevChangePrice;
    @BindView(R.id.rel_change_price)
    RelativeLayout relChangePrice;
    @BindView(R.id.tev_good_name)
    TextView tevGoodName;
    @BindView(R.id.tev_sell_num)
    TextView tevSellNum;
    @BindView(R.id.tev_suggested_price)
    TextView tevSuggestedPrice;
    @BindView(R.id.lil_suggested_price)
    LinearLayout lilSuggestedPrice;
    @BindView(R.id.tev_supply_price)
    TextView tevSupplyPrice;
    @BindView(R.id.tev_jylsj)
    TextView tevJylsj;
    @BindView(R.id.lil_supply_price)
    LinearLayout lilSupplyPrice;
    @BindView(R.id.tev_postage)
    TextView tevPostage;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Sent as a request parameter; "1" hides the change-price row and labels the price as a
     * suggested retail price.
     */
    private String type;
    private String numIid;
    /**
     * Carousel source URLs in page order, with non-"1" source types moved to the front; rebuilt on
     * each successful load.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Holds only the most recently created dot while setIndicator runs.
     */
    private ImageView imageView;
    /**
     * One indicator dot per carousel URL, indexed by page position.
     */
    private ImageView[] imageViews;
    private List<View> views = new ArrayList<>();
    /**
     * Set only after a successful load; the change-price click reads numIid from it.
     */
    private GoodsDeatailInfo goodsDeatailInfo;
    /**
     * Read from the "checkPrice" extra; "1" shows the change-price row, but only when type is not
     * "1".
     */
    private String ckeckPrice;
    /**
     * Default image of the last non-"1" carousel entry with a URL; used as the video cover.
     */
    private String goodImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        numIid = getIntent().getStringExtra("numIid");
        ckeckPrice = getIntent().getStringExtra("checkPrice");

        // Issues the detail request; the status cover is set up after it in initNoData.
        initData();

        initTitle();

        initNoData();
    }

    /**
     * Shows the cover in its loading state and registers the image and text for each later state,
     * so that failureDataMethods and httpSuccessNoData only have to pick an error type.
     */
    private void initNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        /*设置处于加载中的状态*/
        evBaseStatus.setErrorType(1);
        /*设置缺省页图片*/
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

        // The media area is made square by giving it the screen width as its height; a
        // 1080-pixel-wide display gives a 1080-pixel-tall area.
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams params = relVideo.getLayoutParams();
        params.height = width;
        relVideo.setLayoutParams(params);

    }

    /**
     * Created anew in each initView call and attached to the video page built by setViews;
     * onPageSelected reads its click-pause state.
     */
    private TxVideoPlayerController controller;
    /**
     * Runs only after setViewData has filled stringList, because both the pages and the dots are
     * sized from that list.
     */
    private void initView() {

        controller = new TxVideoPlayerController(this);

        setViews();

        setIndicator();

        BannerViewAdapter adapter = new BannerViewAdapter(views);
        viewPager.setAdapter(adapter);
        // With the limit equal to the URL count, ViewPager destroys no page while swiping, so a
        // video page keeps its player.
        viewPager.setOffscreenPageLimit(stringList.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                View view = views.get(0);
                if(MimeTypeMap.getFileExtensionFromUrl(stringList.get(0)).equals("mp4")){
                    NiceVideoPlayer videoPlayer = (NiceVideoPlayer) view.findViewById(R.id.nice_video_player);
                    if (position > 0) {
                        if (videoPlayer.isPlaying() || videoPlayer.isBufferingPlaying()) {
                            videoPlayer.pause();
                        }
                    } else if (position == 0) {
                        if (videoPlayer.isPaused() || videoPlayer.isBufferingPaused()) {
                            if (controller.isClickPause()) {
                                controller.setTopBottomVisible(true);
                            } else {
                                videoPlayer.restart();
                            }
                        }
                    }
                }
                // Marks the selected dot and clears every other; with three dots and position 2,
                // dots 0 and 1 get the unselected background and dot 2 the selected one.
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
     * Runs when orientation changes are delivered to the activity instead of recreating it;
     * orientations other than landscape and portrait leave the window unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreen(true);
        } else if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
            fullscreen(false);
        }
    }

    /**
     * Enabling hides the status bar and lets the window extend past screen decorations; disabling
     * clears just those two bits and keeps every other window flag.
     */
    private void fullscreen(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    private void setIndicator() {
        // drop indicators left from a previous load
        lilDian.removeAllViews();
        // Dot size and margins are raw pixels (20 and 10), not density-scaled; the first dot
        // starts selected to match setCurrentItem(0).
        imageViews = new ImageView[stringList.size()];
        for (int i = 0; i < imageViews.length; i++) {
            imageView = new ImageView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.height = 20;
            params.width = 20;
            imageView.setLayoutParams(params);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.bg_banner_select);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.bg_banner_select_no);
            }
            lilDian.addView(imageViews[i]);
        }
    }

    private void setViews() {
        // Cleared first so that a reload does not add pages after the old ones.
        views.clear();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Both branches build one page per URL in the same way, and an empty list produces no
        // pages at all.
        if (stringList.size() > 1) {
            for (int i = 0; i < stringList.size(); i++) {
                String url = stringList.get(i);
                // The extension is taken from the URL and compared case-sensitively, so
                // ".../a.mp4" becomes a video page while ".../a.MP4" or a jpg becomes an image
                // page.
                if (MimeTypeMap.getFileExtensionFromUrl(url).equals("mp4")) {
                    View videoView = LayoutInflater.from(GoodDetailNewActivity.this).inflate(R.layout.video_player_new, null);
                    NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) videoView.findViewById(R.id.nice_video_player);
                    niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // IjkPlayer or MediaPlayer
                    niceVideoPlayer.setUp(url, null);
                    // Resets the stored play position so the video starts from the beginning on
                    // every load.
                    NiceUtil.savePlayPosition(this, url, 0);
                    // Leaving full screen scrolls the page back to the top.
                    controller.setExitFull(new TxVideoPlayerController.ExitFull() {
                        @Override
                        public void exit() {
                            scrollView.scrollTo(0, 0);
                        }
                    });
                    controller.setTitle("");
                    // The video cover comes from goodImage, so setViewData must assign it before
                    // initView runs.
                    ImageLoader.getInstance().with(this, goodImage, controller.imageView(), "2",R.drawable.ic_default_500x300);
                    niceVideoPlayer.setController(controller);
                    views.add(videoView);
                } else {
                    ImageView view = new ImageView(this);
                    // The match-parent params are applied only to image pages; inflated video
                    // pages keep their layout's own params.
                    view.setLayoutParams(params);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.getInstance().with(this, url, view, "2",R.drawable.ic_default_500x300);
                    views.add(view);
                }
            }
        }else if(stringList.size() == 1){
            String url = stringList.get(0);
            if (MimeTypeMap.getFileExtensionFromUrl(url).equals("mp4")) {
                View videoView = LayoutInflater.from(GoodDetailNewActivity.this).inflate(R.layout.video_player_new, null);
                NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) videoView.findViewById(R.id.nice_video_player);
                niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // IjkPlayer or MediaPlayer
                niceVideoPlayer.setUp(url, null);
                NiceUtil.savePlayPosition(this, url, 0);
                controller.setExitFull(new TxVideoPlayerController.ExitFull() {
                    @Override
                    public void exit() {
                        scrollView.scrollTo(0, 0);
                    }
                });
                controller.setTitle("");
                    ImageLoader.getInstance().with(this, goodImage, controller.imageView(), "2",R.drawable.ic_default_500x300);
                niceVideoPlayer.setController(controller);
                views.add(videoView);
            } else {
                ImageView view = new ImageView(this);
                view.setLayoutParams(params);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().with(this, url, view, "2",R.drawable.ic_default_500x300);
                views.add(view);
            }
        }
    }

    private void initData() {
        getGoodDetail();
    }

    /**
     * Request id 0 tags this call, and every callback acts on its result only when what is 0. It
     * is also reused for the reloads after retry and after a price change.
     */
    public void getGoodDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("numIid", numIid);
        params.put("type", type);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                GoodDetailNewActivity.this, 0,
                "https://api.shop.example/easy_applet_app/goods/getGoodsDetail",
                params, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject json = null;
            try {
                json = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (what == 0) {
                try {
                    if (json != null && json.getString("code").equals("00000")){
                        final GoodsDeatailInfo bean = JsonUtil.parseJson(json.getJSONObject("data").getString("goodsInfo"), GoodsDeatailInfo.class);
                        if (bean != null){
                            httpSuccessHaveData(bean);
                        }else {
                           httpSuccessNoData();
                        }
                    }else {
                        httpSuccessNoData();
                        if (json != null) {
                            showToast(json.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    httpSuccessNoData();
                    e.printStackTrace();
                }


            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Network failure: toast, then error type 3 through flag "1".
            showToast(getString(R.string.net_error));
            if (what == 0) {
                failureDataMethods("1");
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // A non-success HTTP status gives error type 5 through flag "2".
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                failureDataMethods("2");
            }
        }
    };

    /**
     * Stores the bean for the change-price click before the cover is hidden and the views are
     * filled.
     */
    private void httpSuccessHaveData(GoodsDeatailInfo bean) {
        goodsDeatailInfo = bean;
        rlNoResult.setVisibility(View.GONE);
        setViewData(bean);
    }

    /**
     * Fills the text fields, postage, price labels and description, then rebuilds the carousel
     * source list and finally calls initView.
     */
    private void setViewData(final GoodsDeatailInfo item) {

        tevGoodName.setText(item.getGoodsName());
        tevSellNum.setText("销量: " + item.getSales());
        tevSuggestedPrice.setText(item.getSalePrice());
        tevSupplyPrice.setText(item.getSupplyPrice());

        // An empty no-delivery area gives the base text, and otherwise that area is appended. For
        // example, isSendFree "0", firstPrice3 "5", firstPrice4 "10" and an empty area give
        // "[邮费：偏远5元，最远10元]"; isSendFree "1" gives "[邮费：包邮]".
        if (DataUtil.isSpecialEmpty(item.getNoFreightArea5())){
            if ("1".equals(item.getIsSendFree())){
                tevPostage.setText("[邮费：包邮]");
            }else {
                tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() +  "元，最远" + item.getFirstPrice4() +"元]");
            }
        }else {
            if ("1".equals(item.getIsSendFree())){
                tevPostage.setText("[邮费：包邮]," + "不配送区域" + item.getNoFreightArea5());
            }else {
                tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() +  "元，最远" + item.getFirstPrice4() +"元]," + "不配送区域" + item.getNoFreightArea5());
            }
        }

        // The listener captures this load's item, so the dialog always shows the freight data
        // currently on screen.
        tevPostage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FreightNewDialog(GoodDetailNewActivity.this,true,true,item).show();
            }
        });

        // type "1" hides the change-price row. Otherwise the row is visible only when checkPrice
        // is "1".
        if ("1".equals(type)){
            relChangePrice.setVisibility(View.GONE);
            tevJylsj.setText("建议零售价");
        }else {
            tevJylsj.setText("零售价");
            if ("1".equals(ckeckPrice)){
                relChangePrice.setVisibility(View.VISIBLE);
            }else {
                relChangePrice.setVisibility(View.GONE);
            }
        }


        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Wraps the server's HTML description in a styled span; with a null base URL, relative
        // links in it have nothing to resolve against.
        String content = "<span style='line-height:22px;font-size:16px;font-color:#333333'>" + item.getGoodsContent() + "</span>";
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        // drop carousel entries left from a previous load
        stringList.clear();
        if (item.getGoodsCarouselList() != null && item.getGoodsCarouselList().size() > 0){
            for (int i = 0; i < item.getGoodsCarouselList().size(); i++) {
                // Type "1" entries are appended in order, while other entries with a non-empty URL
                // go to index 0 and set goodImage. Entries [A type 1, V type 2, B type 1] become
                // [V, A, B]. With two such entries, the later one ends up first and its default
                // image wins.
                if ("1".equals(item.getGoodsCarouselList().get(i).getSourceType())){
                    stringList.add(item.getGoodsCarouselList().get(i).getSourceUrl());
                }else {
                    if (!DataUtil.isSpecialEmpty(item.getGoodsCarouselList().get(i).getSourceUrl())){
                        stringList.add(0,item.getGoodsCarouselList().get(i).getSourceUrl());
                        goodImage = item.getGoodsCarouselList().get(i).getDefaultImg();
                    }
                }
            }
        }

        // Must come last, because it reads the stringList and goodImage filled above.
        initView();
    }

    //异常
    private void failureDataMethods(String failureFlag) {
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(failureFlag)) {
            evBaseStatus.setErrorType(3);
        } else {
            evBaseStatus.setErrorType(5);
        }
    }


    //没数据
    private void httpSuccessNoData() {
        // Type 2 is the no-data state; the cover stays visible and tappable for a retry.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);
    }


    @OnClick({R.id.tev_change_price, R.id.ev_base_status, R.id.rl_back_button,R.id.rl_no_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_change_price:
                Intent intent = new Intent(GoodDetailNewActivity.this, ChangePriceActivity.class);
                // goodsDeatailInfo is set only after a successful load.
                intent.putExtra("numIid", goodsDeatailInfo.getNumIid());
                startActivityForResult(intent, 281);
                break;
            case R.id.ev_base_status:
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.rl_back_button:
                NiceVideoPlayerManager.instance().finishBack();
                setResult(RESULT_OK);
                GoodDetailNewActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 281 reloads; the cover is shown in its loading state
        // until the new response arrives.
        if (resultCode == RESULT_OK) {
            if (requestCode == 281) {
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setErrorType(1);
                getGoodDetail();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, the scroll position is reset to the top.
        scrollView.scrollTo(0,0);
    }

    @Override
    public void onBackPressed() {
        scrollView.scrollTo(0,0);
        // When the video manager reports it handled back, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        NiceVideoPlayerManager.instance().finishBack();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down always sets RESULT_OK, even when the video manager then consumes the
        // press, and returning true stops the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
