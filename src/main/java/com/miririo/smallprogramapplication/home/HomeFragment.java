/*
 * Drives the home tab of the shop-owner app: each time the fragment resumes or is pulled to
 * refresh it fetches home data with request id 0, and onNetWorkResponse parses it into ad banners,
 * a HomeResultBean and a UserInfo stored on MyApplication. viewShowHave and viewShow then pick
 * either the dashboard panel or the no-shop panel from the shop type, buy type and real-name
 * status, and set the type and phoneType fields. onViewClicked reads those two fields to route the
 * main and secondary buttons. The call-support path goes through the PermissionsDispatcher helper
 * class, which runs haveP once CALL_PHONE is granted and otherwise reports through noP or neverP.
 */
package com.miririo.smallprogramapplication.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.GlideImageLoader;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.home.activity.NowOpenShopActivity;
import com.miririo.smallprogramapplication.home.activity.OpenShopActivity;
import com.miririo.smallprogramapplication.home.activity.OpenShopProcessActivity;
import com.miririo.smallprogramapplication.home.activity.PerfectInformationActivity;
import com.miririo.smallprogramapplication.home.activity.SelectStyleActivity;
import com.miririo.smallprogramapplication.home.bean.HomeAdListBean;
import com.miririo.smallprogramapplication.home.bean.HomeResultBean;
import com.miririo.smallprogramapplication.home.order.OrderManagementActivity;
import com.miririo.smallprogramapplication.home.sharemanage.ShareManageActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.miririo.smallprogramapplication.me.activity.StatisticalActivity;
import com.miririo.smallprogramapplication.shopGoodManagement.UpAndDownActivity;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Keeps its inflated root view across view destruction, so fields such as homeResultBean, type,
 * phoneType and callType persist between refreshes and between view recreations.
 */
@RuntimePermissions
public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    Unbinder unbinder;
    private View view;
    @BindView(R.id.swipe_container_home)
    SwipeRefreshLayout swipeContainerHome;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.tv_top_back_button) //返回
            TextView tvTopBackButton;
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lil_no_shop)
    LinearLayout lilNoShop;
    @BindView(R.id.lil_have_shop)
    LinearLayout lilHaveShop;
    @BindView(R.id.tev_order_num)
    TextView tevOrderNum;
    @BindView(R.id.tev_people_num)
    TextView tevPeopleNum;
    @BindView(R.id.tev_total_order_num)
    TextView tevTotalOrderNum;
    @BindView(R.id.tev_total_people_num)
    TextView tevTotalPeopleNum;
    @BindView(R.id.tev_to_be_shipped_num)
    TextView tevToBeShippedNum;
    @BindView(R.id.tev_goods_to_be_received_num)
    TextView tevGoodsToBeReceivedNum;
    @BindView(R.id.tev_completed_num)
    TextView tevCompletedNum;
    @BindView(R.id.tev_up_good_num)
    TextView tevUpGoodNum;
    @BindView(R.id.tev_down_good_num)
    TextView tevDownGoodNum;
    @BindView(R.id.tev_share_profits_num)
    TextView tevShareProfitsNum;

    @BindView(R.id.tev_state)
    TextView tevState;
    @BindView(R.id.tev_cause)
    TextView tevCause;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.tev_open_now)
    TextView tevOpenNow;
    @BindView(R.id.tev_phone_service)
    TextView tevPhoneService;

    @BindView(R.id.lil_total_order_num)
    LinearLayout lilTotalOrderNum;
    @BindView(R.id.lil_total_people_num)
    LinearLayout lilTotalPeopleNum;
    @BindView(R.id.lil_today_order_num)
    LinearLayout lilTodayOrderNum;
    @BindView(R.id.lil_today_people_num)
    LinearLayout lilTodayPeopleNum;
    @BindView(R.id.lil_to_be_shipped_num)
    LinearLayout lilToBeShippedNum;
    @BindView(R.id.lil_goods_to_be_received_num)
    LinearLayout lilGoodsToBeReceivedNum;
    @BindView(R.id.lil_completed_num)
    LinearLayout lilCompletedNum;
    @BindView(R.id.lil_up_good_num)
    LinearLayout lilUpGoodNum;
    @BindView(R.id.lil_down_good_num)
    LinearLayout lilDownGoodNum;
    @BindView(R.id.lil_share_profits_num)
    LinearLayout lilShareProfitsNum;

    @BindView(R.id.rel_order_data)
    LinearLayout relOrderData;
    @BindView(R.id.rel_shop_data)
    LinearLayout relShopData;
    @BindView(R.id.rel_good_manage)
    LinearLayout relGoodManage;
    @BindView(R.id.rel_order_data_more)
    RelativeLayout relOrderDataMore;
    @BindView(R.id.rel_shop_data_more)
    RelativeLayout relShopDataMore;
    @BindView(R.id.rel_good_manage_more)
    RelativeLayout relGoodManageMore;


    //首页返回数据
    private HomeResultBean homeResultBean;

    /**
     * One callback shared by the home-data request (what 0) and askHttp (what 10); every branch
     * hides both content panels or picks exactly one of them, and the no-result overlay covers
     * them on failure.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int whatWorkResponse, Response<String> response) {
            // If the body is not valid JSON, jsonObject stays null and control falls to the else
            // branch below: error type 2, panels hidden, and no toast because there is no info
            // field to show.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // ButterKnife's unbind sets the bound view fields to null, so this null check skips
            // the update when a reply arrives after onDestroyView; replies with what other than 0,
            // such as askHttp's 10, change nothing here.
            if (whatWorkResponse == 0 && swipeContainerHome != null) {
                try {
                    // Only a code of "00000" counts as success; any other code, a missing field or
                    // a missing data object leads to the error layout, either through the else
                    // branch or through the JSONException catch.
                    if (jsonObject != null && jsonObject.getString("code").equals("00000")) { //数据请求成功
                        swipeContainerHome.setRefreshing(false);
                        rlNoResult.setVisibility(View.GONE);
                        // All three parts come from data: adsList becomes the banner list, result
                        // the counters and shop state, userInfo the session user; if any key is
                        // missing, getJSONObject or getString throws and the catch below shows the
                        // error layout.
                        List<HomeAdListBean> listBeand = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("adsList"), HomeAdListBean.class);


                        // homeResultBean must be assigned before viewShowHave, which reads shop
                        // name, buy type and failure reason from it.
                        homeResultBean = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("result"), HomeResultBean.class);
                        initBanner(listBeand);
                        // The user info is stored on MyApplication before viewShowHave because
                        // that method and viewShow read shopType and realnameStatus from the
                        // application copy, not from this local.
                        UserInfo userInfo = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userInfo"), UserInfo.class);

                        MyApplication.getInstance().setUserInfo(userInfo);

                        viewShowHave();

                        tevOrderNum.setText(homeResultBean.getTodayOrderNum());  //今日订单
                        tevPeopleNum.setText(homeResultBean.getTotalPrice());
                        tevTotalOrderNum.setText(homeResultBean.getTotalProfit());
                        tevTotalPeopleNum.setText(homeResultBean.getTodayVisitNum());    //今日访问

                        tevToBeShippedNum.setText(homeResultBean.getNotSend());    //待发货
                        tevGoodsToBeReceivedNum.setText(homeResultBean.getNotRecv());   //待收货
                        tevCompletedNum.setText(homeResultBean.getFinish());    //已完成

                        tevUpGoodNum.setText(homeResultBean.getUpNum());    //商品上架
                        tevDownGoodNum.setText(homeResultBean.getDownNum());   //商品下架
                        tevShareProfitsNum.setText(homeResultBean.getShareNum());    //分享

                    } else { //数据请求失败
                        // Error type 2 covers both a non-success code and an unparsable body; the
                        // server's info text is shown only when the body parsed.
                        rlNoResult.setVisibility(View.VISIBLE);
                        evBaseStatus.setErrorType(2);
                        lilHaveShop.setVisibility(View.GONE);
                        lilNoShop.setVisibility(View.GONE);
                        swipeContainerHome.setRefreshing(false);
                        if (jsonObject != null) {
                            showToast(jsonObject.getString("info"));
                        }
                    }
                } catch (JSONException e) {//数据解析失败
                    // Reached when a required key is missing or has the wrong JSON type; both
                    // content panels are hidden so only the error view stays visible.
                    rlNoResult.setVisibility(View.VISIBLE);
                    evBaseStatus.setErrorType(2);
                    swipeContainerHome.setRefreshing(false);
                    lilHaveShop.setVisibility(View.GONE);
                    lilNoShop.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int whatWorkFailed, Object tag, Exception e, int responseCode, long networkMillis) {//网络不存在
            // Network callbacks can arrive after the fragment has detached; without this guard the
            // view updates would run against a dead fragment.
            if (getActivity() == null) {
                return;
            }
            // Error type 3 marks a failed connection, as opposed to 5 for an HTTP error code and 2
            // for a bad or refused reply.
            showToast("网络错误");
            swipeContainerHome.setRefreshing(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
            lilHaveShop.setVisibility(View.GONE);
            lilNoShop.setVisibility(View.GONE);
        }

        // Called for an HTTP status the request helper treats as an error; same layout as
        // onFailed, with error type 5.
        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {//服务器错误
            if (getActivity() == null) {
                return;
            }
            showToast("服务器异常");
            swipeContainerHome.setRefreshing(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(5);
            lilHaveShop.setVisibility(View.GONE);
            lilNoShop.setVisibility(View.GONE);
        }
    };


    /**
     * Set to the host activity only on the first inflation; the cached-view path in onCreateView
     * keeps the earlier value.
     */
    private Context context;

    /**
     * On the first call this inflates the layout, binds views, sets the status bar through
     * MainActivity and prepares the title bar, banner size and placeholder states; on later calls
     * it returns the same view object.
     */
    @Nullable
    @Override


    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, and adding one that still has a parent throws, so the
        // cached view is detached from its old container before it is returned.
        if (view != null) {//缓存fragment显示
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // Rebinding is required because onDestroyView unbinds and nulls every bound field,
            // even though the view itself is reused.
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_home, null);
        context = getActivity();
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setStatusBar("0");
        initView();
        initNoData();
        return view;

    }

    /**
     * Hides the back button, styles the title bar and sizes the banner to the screen width.
     */
    private void initView() {
        swipeContainerHome.setOnRefreshListener(this);
        swipeContainerHome.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        rlBackButton.setVisibility(View.GONE);     //返回键
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));  //标题背景色
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.word_title));  //字体颜色
        tvTitle.setText("开店么");

        // Uses the default display's full width in pixels, not this fragment's measured width, so
        // the banner height can be set before layout.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // The banner spans the screen minus a 15dp margin on each side; for example, a 1080px
        // screen at density 3 gives 1080 - 2*45 = 990px.
        int widthBanner = width - 2 * DataUtil.dp2px(context, 15);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Keeps a 345:152 width-to-height ratio with integer math: 152 * 990 / 345 = 436px for the
        // example above; multiplying first avoids truncating the ratio to zero.
        layoutParams.height = 152 * widthBanner / 345;
        banner.setLayoutParams(layoutParams);
    }

    /**
     * Registers the image and text for each placeholder state, then shows the overlay in state 1
     * (the no-data image and text) until the first reply arrives.
     */
    private void initNoData() {
        //缺省页面——无数据
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        //缺省页面——请求失败
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    /**
     * Runs the home request on every resume, so returning from any screen started by this fragment
     * reloads counters and shop state.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Single entry point for loading, used by both onResume and the delayed refresh in onRefresh.
     */
    private void initData() {
        getHomeBean();
    }

    /**
     * Sends the home-data GET with request id 0, which is the only id onSuccess acts on.
     */
    public void getHomeBean() {
        Map<String, String> stringStringMap = new HashMap<>();

        // Reads the user id from the session user, so a UserInfo must already be stored on
        // MyApplication before the first resume.
        stringStringMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 0,
                "https://api.smallshop.example/easy_applet_app/user/getHomeData", stringStringMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Builds the image URL list in ad order, configures and starts the banner, then binds clicks
     * back to the same list so a click maps to the ad it shows.
     */
    private void initBanner(final List<HomeAdListBean> advertBeanList) {
        List<String> imageUrls = new ArrayList<>();
        imageUrls.clear();
        for (int i = 0; i < advertBeanList.size(); i++) {
            imageUrls.add(advertBeanList.get(i).getImgUrl());
        }
        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageUrls);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        // 多于一张时自动轮播
        if (imageUrls.size() > 1) {
            // Auto-play and the indicator are used only when there is more than one image; with
            // zero or one image the banner stays still.
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(6);
        } else {
            banner.isAutoPlay(false);
            banner.setIndicatorGravity(0);
        }
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The listener is replaced on each successful refresh and captures that refresh's ad list.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The reported position is treated as one-based: a click on position 1 opens
                // advertBeanList entry 0.
                HomeAdListBean advertBean = advertBeanList.get(position - 1);
                // Ads whose link is empty by DataUtil.isSpecialEmpty are not clickable; others
                // open WebActivity with the link as its url and a blank back label.
                if (!DataUtil.isSpecialEmpty(advertBean.getLinkUrl())) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("url", advertBean.getLinkUrl());
                    bundle.putSerializable("title", getString(R.string.detail));
                    bundle.putSerializable("back_content", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * type selects what the main no-shop button does (0 start opening, 1 choose style, 2 and 3
     * pay, 4 edit and resubmit), and phoneType selects whether the second button edits details (1)
     * or calls support (0); both are set only by viewShowHave and viewShow.
     */
    private String type = "0";
    private String phoneType = "0";

    /**
     * Shop type "0" shows the opening-progress card chosen by buy type; any other shop type hands
     * off to viewShow, which branches on real-name status.
     */
    private void viewShowHave() {
        // Shop name is shown here by default and hidden again only for buy type 1.
        if ("0".equals(MyApplication.getInstance().getUserInfo().getShopType())) {
            lilHaveShop.setVisibility(View.GONE);
            lilNoShop.setVisibility(View.VISIBLE);
            tevCause.setVisibility(View.GONE);
            tevName.setVisibility(View.VISIBLE);
            tevName.setText(homeResultBean.getShopName());
            // Buy types map to button states: "1" sets type 0 (start opening), "2" type 1 (choose
            // style), "3" type 2 and "4" type 3 (pay, the latter with an order number); "2" to "4"
            // also set phoneType 1 so the second button edits details; any other buy type leaves
            // the texts and both fields as they were.
            if ("1".equals(homeResultBean.getBuyType())) {
                tevState.setText("您还没有开店");
                type = "0";
                tevName.setVisibility(View.GONE);
                tevPhoneService.setVisibility(View.GONE);
                tevOpenNow.setVisibility(View.VISIBLE);
                tevOpenNow.setText("立即开店");
                tevState.setTextColor(ContextCompat.getColor(context, R.color.tev_92));
            } else if ("2".equals(homeResultBean.getBuyType())) {
                tevState.setText("资料已填写，等待选择店铺样式");
                type = "1";
                phoneType = "1";
                tevPhoneService.setVisibility(View.VISIBLE);
                tevPhoneService.setText("修改资料");
                tevOpenNow.setVisibility(View.VISIBLE);
                tevOpenNow.setText("选择店铺样式");
                tevState.setTextColor(ContextCompat.getColor(context, R.color.tev_FF3758));
            } else if ("3".equals(homeResultBean.getBuyType())) {
                tevState.setText("店铺样式已选择，等待支付");
                type = "2";
                phoneType = "1";
                tevPhoneService.setVisibility(View.VISIBLE);
                tevPhoneService.setText("修改资料");
                tevOpenNow.setVisibility(View.VISIBLE);
                tevOpenNow.setText("立即支付");
                tevState.setTextColor(ContextCompat.getColor(context, R.color.tev_FF3758));
            } else if ("4".equals(homeResultBean.getBuyType())) {
                tevState.setText("店铺样式已选择，等待支付");
                type = "3";
                phoneType = "1";
                tevPhoneService.setVisibility(View.VISIBLE);
                tevPhoneService.setText("修改资料");
                tevOpenNow.setVisibility(View.VISIBLE);
                tevOpenNow.setText("立即支付");
                tevState.setTextColor(ContextCompat.getColor(context, R.color.tev_FF3758));
            }
        } else {
            // A user who already has a shop type is routed by real-name review state.
            viewShow();
        }
    }

    /**
     * 根据实名认证状态展示不同的view
     */
    private void viewShow() {
        // Status "1" shows the dashboard; "0", "2" and "3" show the no-shop card with different
        // texts; any other value changes no visibility and keeps the previous layout.
        switch (MyApplication.getInstance().getUserInfo().getRealnameStatus()) { //实名认证状态：0-未提交，1-认证通过，2-待审核，3-认证失败
            case "0":  //0：未提交
                type = "0";
                lilHaveShop.setVisibility(View.GONE);
                lilNoShop.setVisibility(View.VISIBLE);
                tevState.setText("您还没有开店");
                tevCause.setVisibility(View.GONE);
                tevName.setVisibility(View.GONE);
                tevPhoneService.setVisibility(View.GONE);
                tevOpenNow.setVisibility(View.VISIBLE);
                tevState.setTextColor(ContextCompat.getColor(context, R.color.tev_92));
                break;
            // The approved case touches neither type nor phoneType, since both buttons sit in the
            // hidden no-shop panel.
            case "1":  //1：通过
                lilHaveShop.setVisibility(View.VISIBLE);
                lilNoShop.setVisibility(View.GONE);
                break;
            // While under review the main button is hidden and the second one calls support, so
            // type keeps its previous value without effect.
            case "2":  //2：待审核
                phoneType = "0";
                lilHaveShop.setVisibility(View.GONE);
                lilNoShop.setVisibility(View.VISIBLE);
                tevState.setText("店铺审核中");
                tevCause.setVisibility(View.VISIBLE);
                tevName.setVisibility(View.VISIBLE);
                tevCause.setText("您可以先选择要上架的商品或完善店铺装修");
                tevName.setText(homeResultBean.getShopName());
                tevOpenNow.setVisibility(View.GONE);
                tevPhoneService.setVisibility(View.VISIBLE);
                tevPhoneService.setText("联系客服");
                tevState.setTextColor(ContextCompat.getColor(context, R.color.tev_FF3758));
                break;
            case "3":  //3：未通过
                phoneType = "0";
                type = "4";
                lilHaveShop.setVisibility(View.GONE);
                lilNoShop.setVisibility(View.VISIBLE);
                tevState.setText("店铺审核失败");
                tevCause.setVisibility(View.VISIBLE);
                tevCause.setText(homeResultBean.getFailureReason());
                tevName.setVisibility(View.VISIBLE);
                tevName.setText(homeResultBean.getShopName());
                tevOpenNow.setVisibility(View.VISIBLE);
                tevPhoneService.setVisibility(View.VISIBLE);
                tevPhoneService.setText("联系客服");
                tevOpenNow.setText("修改并重新提交");
                tevState.setTextColor(ContextCompat.getColor(context, R.color.tev_FF3758));
                break;
        }
    }

    /**
     * Unbinding here nulls the bound fields; the response callbacks check for this before touching
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for every clickable area on the dashboard and the no-shop card, including the
     * placeholder overlay used to retry.
     */
    @OnClick({R.id.lil_total_order_num, R.id.lil_total_people_num, R.id.lil_today_order_num, R.id.lil_today_people_num,
            R.id.rel_shop_data_more, R.id.lil_to_be_shipped_num, R.id.lil_goods_to_be_received_num, R.id.lil_completed_num,
            R.id.lil_up_good_num, R.id.lil_down_good_num, R.id.lil_share_profits_num, R.id.ev_base_status, R.id.rl_no_result, R.id.tev_open_now, R.id.tev_phone_service,
            R.id.rel_order_data_more, R.id.rel_good_manage_more})
    public void onViewClicked(View view) {
        // The four summary cells and the shop-data header all open the statistics screen; order
        // links pass tab 0 to 3 to pick the order list's starting tab.
        switch (view.getId()) {
            case R.id.lil_total_order_num: //营业数据
            case R.id.lil_total_people_num:
            case R.id.lil_today_order_num:
            case R.id.lil_today_people_num:
            case R.id.rel_shop_data_more:
                startActivity(new Intent(getActivity(), StatisticalActivity.class));
                break;
            case R.id.rel_order_data_more://订单数据
                // tab - 订单管理 0全部订单 1待发货 2待收货 3已完成
                Intent intent4 = new Intent(getContext(), OrderManagementActivity.class);
                intent4.putExtra("tab", 0);
                startActivity(intent4);
                break;
            case R.id.lil_to_be_shipped_num://待发货
                // tab - 订单管理 0全部订单 1待发货 2待收货 3已完成
                Intent intent = new Intent(getContext(), OrderManagementActivity.class);
                intent.putExtra("tab", 1);
                startActivity(intent);
                break;
            case R.id.lil_goods_to_be_received_num://待收货
                // tab - 订单管理 0全部订单 1待发货 2待收货 3已完成
                Intent intent2 = new Intent(getContext(), OrderManagementActivity.class);
                intent2.putExtra("tab", 2);
                startActivity(intent2);
                break;
            case R.id.lil_completed_num://已完成
                // tab - 订单管理 0全部订单 1待发货 2待收货 3已完成
                Intent intent3 = new Intent(getContext(), OrderManagementActivity.class);
                intent3.putExtra("tab", 3);
                startActivity(intent3);
                break;

            case R.id.rel_good_manage_more://商品管理
                ((MainActivity) getActivity()).toGoodManageMent();
                break;
            case R.id.lil_up_good_num://商品上架  isLeftOrRight: 0：上架，1下架

                Intent intent5 = new Intent(getActivity(), UpAndDownActivity.class);
                intent5.putExtra("isLeftOrRight", "0");
                startActivity(intent5);
                break;
            case R.id.lil_down_good_num://商品下架  isLeftOrRight
                Intent intent6 = new Intent(getActivity(), UpAndDownActivity.class);
                intent6.putExtra("isLeftOrRight", "1");
                startActivity(intent6);
                break;
            case R.id.lil_share_profits_num://分享
                startActivity(new Intent(getActivity(), ShareManageActivity.class));
                break;
            // Tapping the placeholder shows loading state 4, hides both panels and re-sends the
            // home request; the reply then replaces the overlay state.
            case R.id.ev_base_status: //缺省页--刷新
                evBaseStatus.setErrorType(4);
                rlNoResult.setVisibility(View.VISIBLE);
                lilNoShop.setVisibility(View.GONE);
                lilHaveShop.setVisibility(View.GONE);
                getHomeBean();
                break;
            case R.id.rl_no_result://缺省页--刷新
                evBaseStatus.setErrorType(4);
                rlNoResult.setVisibility(View.VISIBLE);
                lilNoShop.setVisibility(View.GONE);
                lilHaveShop.setVisibility(View.GONE);
                getHomeBean();
                break;
            // Branches on the type set by the last viewShowHave or viewShow call, so it reflects
            // the most recent successful load.
            case R.id.tev_open_now: //type - 0未开店，1选择店铺样式，2、3待支付，4审核失败
                if ("0".equals(type)) { //开店流程(首页)
                    startActivity(new Intent(context, OpenShopProcessActivity.class));
                } else if ("4".equals(type)) { //修改重新提交

                    // Shop status "3" or any numeric status of 8 or more needs support: callType
                    // "1" picks the support-wording dialog; a non-numeric status that is not "3"
                    // makes Integer.valueOf throw here.
                    if ("3".equals(MyApplication.getInstance().getUserInfo().getShopStatus()) || Integer.valueOf(MyApplication.getInstance().getUserInfo().getShopStatus()) >= 8) {
                        callType = "1";
                        HomeFragmentPermissionsDispatcher.havePWithCheck(this);
                    } else if ("7".equals(MyApplication.getInstance().getUserInfo().getShopStatus())) {
                        // For status "7", food flag "1" goes straight to the details screen in
                        // edit mode, while any other flag goes to the support call.
                        if ("1".equals(MyApplication.getInstance().getUserInfo().getFoodFlg())) {

                            Intent intent7 = new Intent(context, PerfectInformationActivity.class);//资料更改
                            intent7.putExtra("type", "1");
                            startActivity(intent7);
                        } else {
                            callType = "1";
                            HomeFragmentPermissionsDispatcher.havePWithCheck(this);
                        }
                    } else {
                        Intent intent7 = new Intent(context, PerfectInformationActivity.class);//资料更改
                        intent7.putExtra("type", "1");
                        startActivity(intent7);
                    }

                } else if ("2".equals(type)) { //待支付
                    // Type 2 opens payment with no extras; type 3 also passes where "1" and the
                    // order number from the last home data.
                    startActivity(new Intent(context, NowOpenShopActivity.class));
                } else if ("3".equals(type)) { //待支付（带订单号）
                    Intent intent7 = new Intent(getContext(), NowOpenShopActivity.class);
                    intent7.putExtra("where", "1");
                    intent7.putExtra("orderSn", homeResultBean.getOrderSn());
                    startActivity(intent7);
                } else if ("1".equals(type)) { //选择店铺样式
                    startActivity(new Intent(getContext(), SelectStyleActivity.class));
                }
                break;
            // phoneType "1" opens the details form marked as coming from home; otherwise it calls
            // support with the plain call dialog (callType "0").
            case R.id.tev_phone_service: //1修改资料   0客服电话
                if ("1".equals(phoneType)) {  //填写资料
                    Intent intent7 = new Intent(getContext(), OpenShopActivity.class);
                    intent7.putExtra("type", "home");
                    startActivity(intent7);
                } else {
                    callType = "0";
                    HomeFragmentPermissionsDispatcher.havePWithCheck(this);//电话权限

                }
                break;

        }
    }


    /**
     * Posts a cancel-order request for the current order number with request id 10; the shared
     * callback's onSuccess ignores that id, and it needs homeResultBean from an earlier load.
     */
    public void askHttp() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("orderSn", homeResultBean.getOrderSn());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 10,
                "https://api.smallshop.example/easy_applet_app/order/cancelOrder", stringStringMap, RequestMethod.POST, onNetWorkResponse);
    }


    //刷新控件
    @Override
    public void onRefresh() {
        // The reload is posted one second later on a Handler bound to the calling thread's looper,
        // so the spinner stays visible at least that long; the response callback stops it.
        numnum++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);
    }

    /**
     * Chooses the dialog wording in callPhone1: "1" asks the user to contact support about their
     * problem, any other value shows the plain call prompt; set just before each permission check.
     */
    private String callType = "0";

    private int numnum = 1;

    /**
     * Uses the application context so the toast can still be shown when the callback runs with the
     * fragment detached.
     */
    protected void showToast(String message) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), message);
    }


    /***************
     * 电话权限 （start）
     ******************************/
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void haveP() {
        // Runs only once CALL_PHONE is granted, either right away or after the permission result
        // arrives.
        callPhone1();
    }

    /**
     * Both dialogs show the service number from the session user and use the same buttons; only
     * the title and message differ by callType.
     */
    private void callPhone1() {
        final CSDDialogwithBtn csdDialog;
        if ("1".equals(callType)) { //需要联系客服解决的提示
            csdDialog = new CSDDialogwithBtn(getActivity(), "联系客服", "您的问题需要联系客服解决，" + getString(R.string.call_phone_now) +
                    MyApplication.getInstance().getUserInfo().getServiceTel() + "吗?",
                    getString(R.string.Next_time), getString(R.string.call_immediately), true, true, true, true);
        } else {
            csdDialog = new CSDDialogwithBtn(getActivity(), getString(R.string.call_phone), getString(R.string.call_phone_now)
                    + MyApplication.getInstance().getUserInfo().getServiceTel() + "吗?",
                    getString(R.string.Next_time), getString(R.string.call_immediately), true, true, true, true);
        }
        // The OK button dismisses the dialog and dials the service number directly.
        csdDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                csdDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + MyApplication.getInstance().getUserInfo().getServiceTel()));
                // ACTION_CALL needs CALL_PHONE at the moment it starts; if the permission was
                // revoked after the dialog opened, the tap just closes the dialog without calling.
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                startActivity(intent);
            }
        });
        // Cancel only closes the dialog; nothing else changes.
        csdDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                csdDialog.dismiss();
            }
        });

        csdDialog.show();
    }

    /**
     * The dispatcher can route the request code back to haveP, noP or neverP only if results are
     * forwarded from here.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This delegates handling permission results to the PermissionsDispatcher library
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //申请权限被拒绝时回调
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void noP() {
        // Called when the user declines the CALL_PHONE prompt; the pending call is dropped and the
        // button can be tapped again.
        showToast(getString(R.string.no_call_permission));
    }


    //用户选择不再询问时回调
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void neverP() {
        // Called once the user has chosen never to be asked again; later attempts reach this
        // without a prompt, so calling needs a change in system settings.
        showToast(getString(R.string.never_call_permission));
    }

    /**************** 电话权限 （end）******************************/

}
