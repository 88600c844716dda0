/*
 * Shop-decoration tab that loads the shop's home-page layout data from a server and shows it as a
 * top banner, up to four group icons, a middle banner and an open/closed status label.
 * onCreateView inflates and binds the view once, then getShopImageInfo sends a GET request keyed
 * by the user's minipId. The shared onNetWorkResponse callback stores the parsed lists and
 * openFlag in fields and calls showView to render them. Pull-to-refresh, and a RESULT_OK return
 * from any editor screen launched with request code 4145, repeat the same request. Every tap that
 * would open an editor first checks the user's shop type and shows the set-up-shop dialog instead
 * when it is "0".
 */
package com.miririo.smallprogramapplication.storeManagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.GlideImageLoader2;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.MarqueeText;
import com.miririo.smallprogramapplication.home.activity.OpenShopProcessActivity;
import com.miririo.smallprogramapplication.home.activity.SeeTemplateActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.miririo.smallprogramapplication.me.commom.SetUpShopDialog;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetBottomAllActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetMiddleAllActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetPopAllActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetTopAllActivity;
import com.miririo.smallprogramapplication.storeManagement.bean.GroupInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.MiddleAdsInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.TopAdsInfo;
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

//店铺装修
public class StoreManagementFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root view kept across view destruction so onCreateView can hand the same hierarchy back
     * instead of inflating again.
     */
    private View view;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right_button_img_and_tv)
    RelativeLayout rlRightButtonImgAndTv;
    @BindView(R.id.swipe_container_me)
    SwipeRefreshLayout swipeContainerMe;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.banner_top)
    Banner bannerTop;
    @BindView(R.id.rl_guanggao)
    RelativeLayout rlGuanggao;
    @BindView(R.id.rl_no_one)
    RelativeLayout rlNoOne;
    @BindView(R.id.iv_tubiao_one)
    ImageView ivTubiaoOne;
    @BindView(R.id.tv_tubiao_one)
    TextView tvTubiaoOne;
    @BindView(R.id.rl_tubiao_one)
    RelativeLayout rlTubiaoOne;
    @BindView(R.id.iv_tubiao_two)
    ImageView ivTubiaoTwo;
    @BindView(R.id.tv_tubiao_two)
    TextView tvTubiaoTwo;

    @BindView(R.id.rl_tubiao_two)
    RelativeLayout rlTubiaoTwo;
    @BindView(R.id.iv_tubiao_three)
    ImageView ivTubiaoThree;
    @BindView(R.id.tv_tubiao_three)
    TextView tvTubiaoThree;
    @BindView(R.id.rl_tubiao_three)
    RelativeLayout rlTubiaoThree;
    @BindView(R.id.iv_tubiao_four)
    ImageView ivTubiaoFour;
    @BindView(R.id.tv_tubiao_four)
    TextView tvTubiaoFour;
    @BindView(R.id.rl_tubiao_four)
    RelativeLayout rlTubiaoFour;
    @BindView(R.id.banner_mid)
    Banner bannerMid;
    @BindView(R.id.rl_huodong)
    RelativeLayout rlHuodong;
    @BindView(R.id.v_huodong_point)
    View vHuodongPoint;
    @BindView(R.id.tv_notice_content)
    MarqueeText tvNoticeContent;
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    @BindView(R.id.rl_no_three)
    RelativeLayout rlNoThree;
    @BindView(R.id.rl_tubiao)
    RelativeLayout rltubiao;
    @BindView(R.id.rl_no_two)
    RelativeLayout rlNoTwo;
    private MyApplication application;
    private Context context;
    /**
     * Replaced by the application's user info in initView; its realname status and shop type drive
     * the button visibility and every editor-launch check.
     */
    private UserInfo userInfo = new UserInfo();
    /**
     * Home-page data filled by the response callback; each list starts empty and is replaced as a
     * whole on each successful load, so showView always reads what the last successful response
     * held.
     */
    List<TopAdsInfo> topAdsInfoList = new ArrayList<>();
    List<MiddleAdsInfo> middleAdsInfoList = new ArrayList<>();
    List<GroupInfo> groupInfoList = new ArrayList<>();
    /**
     * Raw openFlag string from the last successful response; it stays null until then, which
     * showView treats like any value other than "1".
     */
    private String openFlag;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // When the view already exists, it is detached from its old parent before being returned,
        // because a view that still has a parent cannot be added to the new container; binding and
        // loading are skipped on this path, so the screen keeps the data from the last load.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

            return view;
        }
        view = inflater.inflate(R.layout.fragment_store_management, null);
        // Binding must happen before initView and the listener set-up below, because both use the
        // @BindView fields.
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setStatusBar("3");
        // The host activity serves as the context for intents, image loading and the set-up-shop
        // dialog.
        context = getActivity();
        swipeContainerMe.setOnRefreshListener(this);

        // Must be set before initView, which reads user info from it, and before initData, which
        // reads minipId from it.
        application = MyApplication.getInstance();

        initView();
        initData();

        return view;
    }

    private void initView() {
        rlBackButton.setVisibility(View.GONE);
        tvTitle.setText("店铺装修");
        userInfo = application.getUserInfo();
        // Realname status "0", "2" or "3" hides the top-right template button; any other value,
        // including null, shows it.
        if ("0".equals(userInfo.getRealnameStatus()) || "2".equals(userInfo.getRealnameStatus())) {
            rlRightButtonImgAndTv.setVisibility(View.GONE);
        } else if ("3".equals(userInfo.getRealnameStatus())) {
            rlRightButtonImgAndTv.setVisibility(View.GONE);
        } else {
            rlRightButtonImgAndTv.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        // Only starts the network load; rendering happens later in the response callback, not
        // here.
        getShopImageInfo();
    }


    /**
     * Renders the fields filled by the last response: each section shows its content when its list
     * is non-empty and its placeholder otherwise. It also runs on a non-success reply, where the
     * lists still hold earlier data.
     */
    private void showView() {
        if ("0".equals(userInfo.getRealnameStatus()) || "2".equals(userInfo.getRealnameStatus())) {
            rlRightButtonImgAndTv.setVisibility(View.GONE);
        } else if ("3".equals(userInfo.getRealnameStatus())) {
            rlRightButtonImgAndTv.setVisibility(View.GONE);
        } else {
            rlRightButtonImgAndTv.setVisibility(View.VISIBLE);
        }

        if (topAdsInfoList != null && topAdsInfoList.size() > 0) {
            setTopBanner();
            bannerTop.setVisibility(View.VISIBLE);
            rlNoOne.setVisibility(View.GONE);
        } else {
            bannerTop.setVisibility(View.GONE);
            rlNoOne.setVisibility(View.VISIBLE);
        }

        // Group icons fill the slots in list order, and unused slots are INVISIBLE rather than
        // GONE, so they still take up layout space; a list of two, for example, fills slots one
        // and two and hides three and four. A list longer than four matches no branch, so the
        // placeholder is hidden while the slots keep whatever content and visibility they had
        // before.
        if (groupInfoList != null && groupInfoList.size() > 0) {
            rlNoTwo.setVisibility(View.GONE);
            if (groupInfoList.size() == 1) {
                ImageLoader.getInstance().with(context, groupInfoList.get(0).getGroupImg(), ivTubiaoOne, R.drawable.ic_default_200x200);
                tvTubiaoOne.setText(groupInfoList.get(0).getGroupName());
                rlTubiaoOne.setVisibility(View.VISIBLE);
                rlTubiaoTwo.setVisibility(View.INVISIBLE);
                rlTubiaoThree.setVisibility(View.INVISIBLE);
                rlTubiaoFour.setVisibility(View.INVISIBLE);
            } else if (groupInfoList.size() == 2) {

                ImageLoader.getInstance().with(context, groupInfoList.get(0).getGroupImg(), ivTubiaoOne, R.drawable.ic_default_200x200);
                tvTubiaoOne.setText(groupInfoList.get(0).getGroupName());

                ImageLoader.getInstance().with(context, groupInfoList.get(1).getGroupImg(), ivTubiaoTwo, R.drawable.ic_default_200x200);
                tvTubiaoTwo.setText(groupInfoList.get(1).getGroupName());

                rlTubiaoOne.setVisibility(View.VISIBLE);
                rlTubiaoTwo.setVisibility(View.VISIBLE);
                rlTubiaoThree.setVisibility(View.INVISIBLE);
                rlTubiaoFour.setVisibility(View.INVISIBLE);
            } else if (groupInfoList.size() == 3) {

                ImageLoader.getInstance().with(context, groupInfoList.get(0).getGroupImg(), ivTubiaoOne, R.drawable.ic_default_200x200);
                tvTubiaoOne.setText(groupInfoList.get(0).getGroupName());

                ImageLoader.getInstance().with(context, groupInfoList.get(1).getGroupImg(), ivTubiaoTwo, R.drawable.ic_default_200x200);
                tvTubiaoTwo.setText(groupInfoList.get(1).getGroupName());

                ImageLoader.getInstance().with(context, groupInfoList.get(2).getGroupImg(), ivTubiaoThree, R.drawable.ic_default_200x200);
                tvTubiaoThree.setText(groupInfoList.get(2).getGroupName());

                rlTubiaoOne.setVisibility(View.VISIBLE);
                rlTubiaoTwo.setVisibility(View.VISIBLE);
                rlTubiaoThree.setVisibility(View.VISIBLE);
                rlTubiaoFour.setVisibility(View.INVISIBLE);

            } else if (groupInfoList.size() == 4) {
                ImageLoader.getInstance().with(context, groupInfoList.get(0).getGroupImg(), ivTubiaoOne, R.drawable.ic_default_200x200);
                tvTubiaoOne.setText(groupInfoList.get(0).getGroupName());

                ImageLoader.getInstance().with(context, groupInfoList.get(1).getGroupImg(), ivTubiaoTwo, R.drawable.ic_default_200x200);
                tvTubiaoTwo.setText(groupInfoList.get(1).getGroupName());

                ImageLoader.getInstance().with(context, groupInfoList.get(2).getGroupImg(), ivTubiaoThree, R.drawable.ic_default_200x200);
                tvTubiaoThree.setText(groupInfoList.get(2).getGroupName());

                ImageLoader.getInstance().with(context, groupInfoList.get(3).getGroupImg(), ivTubiaoFour, R.drawable.ic_default_200x200);
                tvTubiaoFour.setText(groupInfoList.get(3).getGroupName());

                rlTubiaoOne.setVisibility(View.VISIBLE);
                rlTubiaoTwo.setVisibility(View.VISIBLE);
                rlTubiaoThree.setVisibility(View.VISIBLE);
                rlTubiaoFour.setVisibility(View.VISIBLE);
            }


        } else {
            // An empty or null list hides all four slots and shows the placeholder instead.
            rlTubiaoOne.setVisibility(View.INVISIBLE);
            rlTubiaoTwo.setVisibility(View.INVISIBLE);
            rlTubiaoThree.setVisibility(View.INVISIBLE);
            rlTubiaoFour.setVisibility(View.INVISIBLE);
            rlNoTwo.setVisibility(View.VISIBLE);
        }

        if (middleAdsInfoList != null && middleAdsInfoList.size() > 0) {
            setMidBanner();
            bannerMid.setVisibility(View.VISIBLE);
            rlNoThree.setVisibility(View.GONE);
        } else {
            bannerMid.setVisibility(View.GONE);
            rlNoThree.setVisibility(View.VISIBLE);
        }

        // openFlag "1" selects the first label; any other value, including null before the first
        // load, selects the second.
        if ("1".equals(openFlag)) {
            tvStatus.setText("已关闭");
        } else {
            tvStatus.setText("已开启");
        }

    }


    /**
     * Builds the URL list in the same order as topAdsInfoList and restarts the banner with it;
     * this runs on each successful load with a non-empty list, so images and the click listener
     * are set again each time.
     */
    private void setTopBanner() {
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < topAdsInfoList.size(); i++) {
            imgList.add(topAdsInfoList.get(i).getImgUrl());

        }
        bannerTop.setBannerStyle(0);
        //设置图片加载器
        bannerTop.setImageLoader(new GlideImageLoader2());
        //设置图片集合
        bannerTop.setImages(imgList);
        //设置banner动画效果
        bannerTop.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        bannerTop.setDelayTime(5000);
        bannerTop.start();


        // The click position is ignored: any image opens the same top-ad editor, or the
        // set-up-shop dialog when shop type is "0".
        bannerTop.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if ("0".equals(userInfo.getShopType())) {
                    showSetUpShop();
                } else {
                    Intent intent = new Intent(context, SetTopAllActivity.class);
                    startActivityForResult(intent, 4145);
                }

            }
        });

    }


    /**
     * Mirrors setTopBanner for middleAdsInfoList, without timed rotation; a click on any image
     * opens SetBottomAllActivity, the same screen as the rl_huodong row.
     */
    private void setMidBanner() {
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < middleAdsInfoList.size(); i++) {

            imgList.add(middleAdsInfoList.get(i).getImgUrl());
        }
        bannerMid.setBannerStyle(0);
        //设置图片加载器
        bannerMid.setImageLoader(new GlideImageLoader2());
        //设置图片集合
        bannerMid.setImages(imgList);
        //设置banner动画效果
        bannerMid.setBannerAnimation(Transformer.Default);
        //关闭自动轮播
        bannerMid.isAutoPlay(false);
        bannerMid.start();


        bannerMid.setOnBannerClickListener(new OnBannerClickListener() {

            @Override
            public void OnBannerClick(int position) {
                if ("0".equals(userInfo.getShopType())) {
                    showSetUpShop();
                } else {
                    Intent intent = new Intent(context, SetBottomAllActivity.class);
                    startActivityForResult(intent, 4145);
                }
            }
        });

    }

    /**
     * Each bound row opens its own editor for a result with the shared request code 4145, so
     * onActivityResult reloads after any of them returns RESULT_OK; shop type "0" shows the
     * set-up-shop dialog instead. The right button opens the template screen, rl_guanggao the
     * top-ad editor, rl_tubiao the middle editor, rl_pop the pop editor and rl_huodong the bottom
     * editor.
     */
    @OnClick({R.id.rl_right_button_img_and_tv, R.id.rl_guanggao, R.id.rl_tubiao,R.id.rl_huodong,R.id.rl_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right_button_img_and_tv:
                if ("0".equals(userInfo.getShopType())) {
                    showSetUpShop();
                } else {
                    Intent intent = new Intent(context, SeeTemplateActivity.class);
                    startActivityForResult(intent, 4145);
                }


                break;
            case R.id.rl_guanggao:
                if ("0".equals(userInfo.getShopType())) {
                    showSetUpShop();
                } else {
                    Intent intent = new Intent(context, SetTopAllActivity.class);
                    startActivityForResult(intent, 4145);
                }


                break;
            case R.id.rl_tubiao:
                if ("0".equals(userInfo.getShopType())) {
                    showSetUpShop();
                } else {
                    Intent intent = new Intent(context, SetMiddleAllActivity.class);
                    startActivityForResult(intent, 4145);
                }


                break;
            case R.id.rl_pop:
                if ("0".equals(userInfo.getShopType())) {
                    showSetUpShop();
                } else {
                    Intent intent = new Intent(context, SetPopAllActivity.class);
                    startActivityForResult(intent, 4145);
                }


                break;
            case R.id.rl_huodong:
                if ("0".equals(userInfo.getShopType())) {
                    showSetUpShop();
                } else {
                    Intent intent = new Intent(context, SetBottomAllActivity.class);
                    startActivityForResult(intent, 4145);
                }


                break;
        }
    }


    //获取首页图片和图标
    private void getShopImageInfo() {
        Map<String, String> map = new HashMap<>();
        // minipId is the only query parameter; it is read from the application's current user info
        // rather than from the userInfo field.
        map.put("minipId", application.getUserInfo().getMinipId());

        // The request code passed below selects the parsing branch in onSuccess; any other code
        // would reach no case and only stop the refresh spinner.
        NetWorkStringRequest request = NetWorkStringRequest.getRequestInstance();
        //把请求加入请求队列，请求码为0
        request.AddNetWorkStringRequest(context, 0, "https://api.shop.example/easy_applet_app/shopimage/getShopHomeImageList", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Each of the three callbacks first stops the pull-to-refresh spinner, so it does not stay
     * spinning after a reply or a failure.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            swipeContainerMe.setRefreshing(false);
            // If the body is not valid JSON, jsonObject stays null and the else branch below
            // re-renders the old data without a toast.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();

            }
            switch (what) {
                case 0:
                    try {
                        // Success only when the code field equals "00000". All four values come
                        // from the same data object; a missing field throws JSONException, which
                        // skips showView and leaves the fields assigned before the failing one
                        // updated but not yet shown.
                        if (null != jsonObject && jsonObject.getString("code").equals("00000")) {
                            topAdsInfoList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("topAdsList"), TopAdsInfo.class);
                            middleAdsInfoList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("middleAdsList"), MiddleAdsInfo.class);
                            groupInfoList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("groupList"), GroupInfo.class);
                            openFlag = jsonObject.getJSONObject("data").getString("openFlag");

                            showView();

                        } else {
                            // A non-success reply still renders, using the data kept from the last
                            // successful load, and then shows the server's info text.
                            showView();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        // Transport failures only show a fixed message; the fields and views keep their previous
        // content.
        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            swipeContainerMe.setRefreshing(false);
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // An HTTP error code is handled like a failure, with its own fixed message and no
            // change to the data.
            swipeContainerMe.setRefreshing(false);
            showToast("服务器异常");
        }
    };


    private void showToast(String msg) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK combined with request code 4145 triggers a reload; cancelled or other
        // results leave the screen unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:  //操作成功刷新
                switch (requestCode) {
                    case 4145:
                        initData();
                        break;
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void showSetUpShop() {
        // Only the confirm button has behaviour here: it starts OpenShopProcessActivity with
        // startActivity, not for a result, so returning from it does not trigger the reload in
        // onActivityResult.
        SetUpShopDialog.createLinesDialog(context, "", new SetUpShopDialog.BtnClickListener() {
            @Override
            public void onSureBtnClick() {
                //跳转开店流程
                Intent intent = new Intent(context, OpenShopProcessActivity.class);
                startActivity(intent);
            }
        }).show();
    }

}
