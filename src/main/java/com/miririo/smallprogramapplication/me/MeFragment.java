/*
 * Drives the account tab: it inflates a profile screen once, fills it from the user record held by
 * the application object, and routes taps on its rows to other screens, dialogs or a phone call.
 * Fresh data comes from the getMyInfo GET request through the shared response listener, which
 * stores the parsed user in the application and calls initView again to repaint. A local Realm
 * query over unread, undeleted messages decides whether the message dot shows; it runs on every
 * repaint and on pull-to-refresh. Several entries are gated on shop type and real-name status
 * codes, and dialling goes through a CALL_PHONE runtime permission check. Screens started with
 * request code 4097 trigger a reload when they return OK, and an OK from settings under 4113 sends
 * the user to login.
 */
package com.miririo.smallprogramapplication.me;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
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

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.itheima.roundedimageview.RoundedImageView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.bean.MessageInfo;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.commom.message.NewMessageActivity;
import com.miririo.smallprogramapplication.home.activity.OpenShopProcessActivity;
import com.miririo.smallprogramapplication.home.activity.SelectStyleActivity;
import com.miririo.smallprogramapplication.home.order.OrderManagementActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.miririo.smallprogramapplication.login.activtiy.LoginActivity;
import com.miririo.smallprogramapplication.me.activity.ChooseAccountActivity;
import com.miririo.smallprogramapplication.me.activity.EarningActivity;
import com.miririo.smallprogramapplication.me.activity.ImmediatelyRenewalActivity;
import com.miririo.smallprogramapplication.me.activity.InviteFriendsActivity;
import com.miririo.smallprogramapplication.me.activity.MyDetailActivity;
import com.miririo.smallprogramapplication.me.activity.MyReferencesActivity;
import com.miririo.smallprogramapplication.me.activity.OpenShopCollegeActivity;
import com.miririo.smallprogramapplication.me.activity.SettingActivity;
import com.miririo.smallprogramapplication.me.activity.StatisticalActivity;
import com.miririo.smallprogramapplication.me.activity.UserBalanceActivity;
import com.miririo.smallprogramapplication.me.commom.SetUpShopDialog;
import com.miririo.smallprogramapplication.me.commom.SupplyChainDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Fragment that is also its own swipe-refresh listener; the RuntimePermissions annotation pairs it
 * with MeFragmentPermissionsDispatcher, which wraps applyPermissionWithCheck and handles the
 * permission result forwarded below.
 */
@RuntimePermissions
public class MeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Every view field below is bound by ButterKnife.bind in onCreateView, so they are all null
     * until the first inflation and must not be touched before then.
     */
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yaoqingma)
    TextView tvYaoqingma;
    @BindView(R.id.tv_btn_copy)
    TextView tvBtnCopy;
    @BindView(R.id.tv_lv_shop)
    TextView tvLvShop;
    @BindView(R.id.tv_daoqi)
    TextView tvDaoqi;
    @BindView(R.id.ll_detail_or_k)
    LinearLayout llDetailOrK;
    @BindView(R.id.tv_ketixian_value)
    TextView tvKetixianValue;
    @BindView(R.id.rl_ketixian)
    RelativeLayout rlKetixian;
    @BindView(R.id.rl_letixian_all)
    RelativeLayout rlLetixianAll;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_huiyuan_all)
    RelativeLayout rlHuiyuanAll;
    @BindView(R.id.tv_daishou_value)
    TextView tvDaishouValue;
    @BindView(R.id.rl_daishou)
    RelativeLayout rlDaishou;
    @BindView(R.id.rl_daishou_all)
    RelativeLayout rlDaishouAll;
    @BindView(R.id.tv_unit_one)
    TextView tvUnitOne;
    @BindView(R.id.tv_unit_two)
    TextView tvUnitTwo;
    @BindView(R.id.iv_shouyi)
    ImageView ivShouyi;
    @BindView(R.id.rl_shouyi)
    RelativeLayout rlShouyi;
    @BindView(R.id.iv_dingdan)
    ImageView ivDingdan;
    @BindView(R.id.rl_dingdan)
    RelativeLayout rlDingdan;
    @BindView(R.id.iv_huiyuan)
    ImageView ivHuiyuan;
    @BindView(R.id.iv_tuandui)
    ImageView ivTuandui;
    @BindView(R.id.iv_yaoqing)
    ImageView ivYaoqing;
    @BindView(R.id.rl_tuandui)
    RelativeLayout rlTuandui;
    @BindView(R.id.rl_yaoqing)
    RelativeLayout rlYaoqing;
    @BindView(R.id.iv_service_one)
    ImageView ivServiceOne;
    @BindView(R.id.rl_service_one)
    RelativeLayout rlServiceOne;
    @BindView(R.id.iv_service_two)
    ImageView ivServiceTwo;
    @BindView(R.id.rl_service_two)
    RelativeLayout rlServiceTwo;
    @BindView(R.id.iv_service_three)
    ImageView ivServiceThree;
    @BindView(R.id.rl_service_three)
    RelativeLayout rlServiceThree;
    @BindView(R.id.iv_service_four)
    ImageView ivServiceFour;
    @BindView(R.id.rl_service_four)
    RelativeLayout rlServiceFour;
    @BindView(R.id.iv_service_five)
    ImageView ivServiceFive;
    @BindView(R.id.rl_service_five)
    RelativeLayout rlServiceFive;
    @BindView(R.id.iv_service_six)
    ImageView ivServiceSix;
    @BindView(R.id.rl_service_six)
    RelativeLayout rlServiceSix;
    @BindView(R.id.iv_service_more_one)
    ImageView ivServiceMoreOne;
    @BindView(R.id.rl_service_more_one)
    RelativeLayout rlServiceMoreOne;
    @BindView(R.id.iv_service_more_two)
    ImageView ivServiceMoreTwo;
    @BindView(R.id.rl_service_more_two)
    RelativeLayout rlServiceMoreTwo;
    @BindView(R.id.iv_service_more_three)
    ImageView ivServiceMoreThree;
    @BindView(R.id.rl_service_more_three)
    RelativeLayout rlServiceMoreThree;
    /**
     * This fragment is its listener; each outcome of the profile request clears the spinner,
     * except failure callbacks that arrive after the fragment is detached.
     */
    @BindView(R.id.swipe_container_me)
    SwipeRefreshLayout swipeContainerMe;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    /**
     * Unread-message dot, shown or hidden only by setNum.
     */
    @BindView(R.id.v_point)
    View vPoint;
    @BindView(R.id.rl_set)
    RelativeLayout rlSet;

    /**
     * Root view kept across onCreateView calls, so the layout is inflated and bound only once per
     * fragment instance.
     */
    private View view;
    private Context context;
    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Opened once in onCreateView and queried by setNum, so setNum must not run before the view is
     * first created.
     */
    public Realm realm;
    /**
     * Starts as an empty placeholder and is replaced by the application's user each time initView
     * runs; getMyInfo and the click handlers read it, so they see the record from the latest
     * repaint.
     */
    private UserInfo userInfo = new UserInfo();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Reuse path: the cached view is returned with its bindings, Realm and listeners intact,
        // and initView and initData do not run again.
        if (null != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null != parent) {
                // A view that still has a parent cannot be handed to a new container, since adding
                // a child that already has a parent throws IllegalStateException.
                parent.removeView(view);
            }
            return view;
        } else {
            // First creation: inflate with a null root and bind views, then set up refresh, Realm,
            // the HUD and the application reference before initView, because initView and setNum
            // use application and realm.
            view = inflater.inflate(R.layout.fragment_me, null);
            ButterKnife.bind(MeFragment.this, view);
            // context is the host activity; later intents, dialogs and the clipboard lookup all go
            // through it.
            context = getActivity();
            ((MainActivity) getActivity()).setStatusBar("4");
            swipeContainerMe.setOnRefreshListener(this);
            realm = Realm.getDefaultInstance();
            mSVProgressHUD = new SVProgressHUD(getContext());
            application = MyApplication.getInstance();
            // initView must run before initData, because it copies the application's user into
            // userInfo, whose id getMyInfo sends.
            initView();
            initData();
        }
        return view;
    }

    /**
     * Repaints the profile from the application's current user and then refreshes the message dot;
     * it runs on first creation and after every successful profile reload.
     */
    private void initView() {
        userInfo = application.getUserInfo();
        if (userInfo != null && !"".equals(userInfo)) {
            // Shop type "0" gets the default avatar drawable, the open-shop prompt as the name,
            // and hidden level and member rows; any other type shows the user's avatar, name and
            // both rows.
            if ("0".equals(userInfo.getShopType())) {
                rivHeader.setBackgroundResource(R.drawable.ic_shop_img_detail);
                tvName.setText("立即开店");
                rlLevel.setVisibility(View.GONE);
                rlHuiyuanAll.setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance().with(getContext(), userInfo.getUserImg(), rivHeader, R.drawable.ic_shop_img_detail);
                tvName.setText(userInfo.getUserName());
                rlLevel.setVisibility(View.VISIBLE);
                rlHuiyuanAll.setVisibility(View.VISIBLE);
                // Level codes "2" to "5" each show their own title and "1" hides the label; any
                // other value, such as "6" or null, leaves the label as the previous repaint left
                // it.
                if ("1".equals(userInfo.getUserLevel())) {
                    tvLevel.setVisibility(View.GONE);
                } else if ("2".equals(userInfo.getUserLevel())) {
                    tvLevel.setVisibility(View.VISIBLE);
                    tvLevel.setText("店主");
                } else if ("3".equals(userInfo.getUserLevel())) {
                    tvLevel.setVisibility(View.VISIBLE);
                    tvLevel.setText("团队长");
                } else if ("4".equals(userInfo.getUserLevel())) {
                    tvLevel.setVisibility(View.VISIBLE);
                    tvLevel.setText("区域经理");
                } else if ("5".equals(userInfo.getUserLevel())) {
                    tvLevel.setVisibility(View.VISIBLE);
                    tvLevel.setText("城市总裁");
                }
                // Type "1" gets the first shop label and every other non-zero type, for example
                // "2", gets the second.
                if ("1".equals(userInfo.getShopType())) {
                    tvLvShop.setText("普通店铺");
                } else {
                    tvLvShop.setText("高级店铺");
                }
            }
            // Balances and the invite code line are filled whatever the shop type.
            tvKetixianValue.setText(userInfo.getGold());
            tvDaishouValue.setText(userInfo.getCollectingGold());
            tvYaoqingma.setText("邀请码：" + userInfo.getRecommendCode());
            // Expire flag "1" and "2" each show their own warning text; any other value, including
            // null, hides the label.
            if ("1".equals(userInfo.getExpireFlag())) {
                tvDaoqi.setVisibility(View.VISIBLE);
                tvDaoqi.setText("已过期");
            } else if ("2".equals(userInfo.getExpireFlag())) {
                tvDaoqi.setVisibility(View.VISIBLE);
                tvDaoqi.setText("即将过期");
            } else {
                tvDaoqi.setVisibility(View.GONE);
            }
        }
        // Runs even when no user record was found, so the unread dot follows every repaint.
        setNum();
    }

    /**
     * Server reload entry point used on creation and whenever a 4097 request returns OK; onRefresh
     * calls getMyInfo directly.
     */
    private void initData() {
        getMyInfo();
    }

    /**
     * Shared listener for the profile request; what 0 matches the id passed in getMyInfo, and any
     * other id is ignored.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            // A parse failure is only logged here, leaving jsonObject null for the checks below.
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Code "00000" marks success; the user record sits as a JSON string under
                        // data.userInfo and is parsed into UserInfo.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            swipeContainerMe.setRefreshing(false);
                            UserInfo userInfoResult = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (userInfoResult != null && !"".equals(userInfoResult)) {
                                // The application must hold the new record before initView runs,
                                // because initView reads the user back from there rather than from
                                // userInfoResult.
                                application.setUserInfo(userInfoResult);
                                initView();
                            } else {
                                mSVProgressHUD.dismissImmediately();
                                showToast(jsonObject.getString("info"));
                            }
                        } else {
                            swipeContainerMe.setRefreshing(false);
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (Exception e) {
                        swipeContainerMe.setRefreshing(false);
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Callbacks can arrive after the fragment is detached, and getString needs an attached
            // fragment, so the handler returns early then.
            if (getActivity() == null) {
                return;
            }
            swipeContainerMe.setRefreshing(false);
            mSVProgressHUD.dismissImmediately();
            showToast(getString(R.string.net_error));
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            if (getActivity() == null) {
                return;
            }
            swipeContainerMe.setRefreshing(false);
            mSVProgressHUD.dismissImmediately();
            showToast(getString(R.string.server_is_deserted));
        }
    };

    /**
     * Sends a GET with the cached user's id as its only parameter under request id 0; the result
     * arrives later in onNetWorkResponse, so callers cannot read fresh data when this returns.
     */
    public void getMyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 0, "https://api.shopapp.example/easy_applet_app/user/getMyInfo", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Offered to users without a shop; confirming opens the open-shop flow with a plain
     * startActivity, so returning from it does not trigger a reload.
     */
    private void showSetUpShop() {
        SetUpShopDialog.createLinesDialog(context, "", new SetUpShopDialog.BtnClickListener() {
            @Override
            public void onSureBtnClick() {
                Intent intent = new Intent(context, OpenShopProcessActivity.class);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * Only RESULT_OK acts: 4097, used by most screens launched here, reloads the profile, and 4113
     * from settings opens login and finishes the host activity, so the whole main screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 4097:
                    initData();
                    break;
                case 4113:
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * setNum runs at once from the local database, while the profile repaint, which calls setNum
     * again, waits for the request to finish.
     */
    @Override
    public void onRefresh() {
        getMyInfo();
        setNum();
    }

    /**
     * Confirmation dialog for the service number, read from the application's user when the dialog
     * is built.
     */
    private void callPhone() {
        final String f_phone_num = application.getUserInfo().getServiceTel();
        final MyAlertDialog dialog = new MyAlertDialog(context)
                .builder("0.85")
                .setMsg("确定要拨打电话" + f_phone_num + "吗？")
                .setNegativeButton("下次再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.setPositiveButton("立即拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + f_phone_num));
                // ACTION_CALL without CALL_PHONE throws SecurityException, so the tap does nothing
                // if the permission is not held at this moment.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Forwarding the grant results lets the dispatcher run applyPermissionWithCheck when
     * CALL_PHONE was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once CALL_PHONE is held; call sites go through
     * MeFragmentPermissionsDispatcher.applyPermissionWithCheckWithCheck so the permission gets
     * requested when missing.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void applyPermissionWithCheck() {
        callPhone();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Finds messages for the current user that are both unread and not deleted, with isRead and
     * isDelete stored as the string "0"; two such messages show the dot, none hides it.
     */
    public void setNum() {
        // A transaction is opened only if none is active, but the commit below runs either way, so
        // a transaction already open on entry is committed here too.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        RealmResults<MessageInfo> results = realm.where(MessageInfo.class)
                .beginGroup()
                .equalTo("isRead", "0")
                .equalTo("isDelete", "0")
                .equalTo("receiveUserId", application.getUserInfo().getUserId())
                .endGroup()
                .findAll();
        realm.commitTransaction();
        if (results != null && !"".equals(results) && results.size() > 0) {
            vPoint.setVisibility(View.VISIBLE);
        } else {
            vPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the application context rather than the fragment's, so showing the toast does not
     * depend on the fragment being attached.
     */
    private void showToast(String toast) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), toast);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * One case per bound row; most screens are launched with request code 4097 so an OK return
     * reloads the profile, while renewal, statistics, the web pages and the open-shop flow use
     * startActivity and do not.
     */
    @OnClick({R.id.rl_daishou_all, R.id.rl_dingdan, R.id.riv_header, R.id.ll_detail_or_k, R.id.rl_letixian_all, R.id.rl_shouyi, R.id.rl_tuandui, R.id.rl_yaoqing, R.id.rl_service_one, R.id.rl_service_two, R.id.rl_service_three, R.id.rl_service_four, R.id.rl_service_five, R.id.rl_service_six, R.id.rl_service_more_one, R.id.rl_service_more_two, R.id.rl_service_more_three, R.id.rl_message, R.id.rl_set, R.id.tv_btn_copy})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_message:
                //消息
                startActivityForResult(new Intent(context, NewMessageActivity.class), 4097);
                break;
            case R.id.ll_detail_or_k:
                // Acts only for users without a shop; for anyone else the tap does nothing.
                if ("0".equals(userInfo.getShopType())) {
                    //立即开店
                    showSetUpShop();
                }
                break;
            case R.id.rl_daishou_all:
                intent = new Intent(context, UserBalanceActivity.class);
                // The pending row passes moneyType "5" and the withdrawable row "1" to the same
                // balance activity.
                intent.putExtra("moneyType", "5");
                startActivityForResult(intent, 4097);
                break;
            case R.id.rl_letixian_all:
                intent = new Intent(context, UserBalanceActivity.class);
                intent.putExtra("moneyType", "1");
                startActivityForResult(intent, 4097);
                break;
            case R.id.rl_shouyi:
                startActivityForResult(new Intent(context, EarningActivity.class), 4097);
                break;
            case R.id.rl_dingdan:
                // Orders, the detail page and renewal need a shop and real-name status exactly
                // "1"; status "0", "2" or null shows the not-approved toast.
                if ("0".equals(userInfo.getShopType())) {
                    //立即开店
                    showSetUpShop();
                } else {
                    if (!"0".equals(userInfo.getShopType())
                            && "1".equals(userInfo.getRealnameStatus())) {
                        startActivityForResult(new Intent(context, OrderManagementActivity.class), 4097);
                    } else {
                        showToast("店铺暂未审核通过，请稍候重试");
                    }
                }
                break;
            case R.id.riv_header:
                if ("0".equals(userInfo.getShopType())) {
                    //立即开店
                    showSetUpShop();
                } else {
                    if (!"0".equals(userInfo.getShopType())
                            && "1".equals(userInfo.getRealnameStatus())) {
                        startActivityForResult(new Intent(context, MyDetailActivity.class), 4097);
                    } else {
                        showToast("店铺暂未审核通过，请稍候重试");
                    }
                }
                break;
            case R.id.rl_tuandui:
                startActivityForResult(new Intent(context, MyReferencesActivity.class), 4097);
                break;
            case R.id.rl_yaoqing:
                startActivityForResult(new Intent(context, InviteFriendsActivity.class), 4097);
                break;
            case R.id.rl_service_one:
                if ("0".equals(userInfo.getShopType())) {
                    //未开店
                    showSetUpShop();
                } else {
                    //续费升级
                    if (!"0".equals(userInfo.getShopType())
                            && "1".equals(userInfo.getRealnameStatus())) {
                        startActivity(new Intent(context, ImmediatelyRenewalActivity.class));
                    } else {
                        showToast("店铺暂未审核通过，请稍候重试");
                    }
                }
                break;
            case R.id.rl_service_two:
                //我要奖励
                intent = new Intent(context, WebActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("url", "http://api.shopapp.example/web/html/myReward.html");
                bundle.putSerializable("title", "我要奖励");
                bundle.putSerializable("back_content", "");
                bundle.putSerializable("type", "1");
                bundle.putSerializable("rightConten", getString(R.string.btn_share));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_service_three:
                //开店手册
                intent = new Intent(context, WebActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("url", "http://api.shopapp.example/web/html/storeHandBook.html");
                bundle.putSerializable("title", "开店手册");
                bundle.putSerializable("back_content", "");
                bundle.putSerializable("type", "1");
                bundle.putSerializable("rightConten", getString(R.string.btn_share));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_service_four:
                //开店学院
                startActivityForResult(new Intent(context, OpenShopCollegeActivity.class), 4097);
                break;
            case R.id.rl_service_five:
                //去提现
                intent = new Intent(context, ChooseAccountActivity.class);
                // fromAccountType "1" is passed to the account chooser.
                intent.putExtra("fromAccountType", "1");
                startActivityForResult(intent, 4097);
                break;
            case R.id.rl_service_six:
                if ("0".equals(userInfo.getShopType())) {
                    //立即开店
                    showSetUpShop();
                } else {
                    // This gate is looser than the orders one: it rejects only statuses "0", "2"
                    // and "3", so "1", any other code and null all pass.
                    if (!"0".equals(userInfo.getRealnameStatus())
                            && !"2".equals(userInfo.getRealnameStatus())
                            && !"3".equals(userInfo.getRealnameStatus())) {
                        intent = new Intent(context, SelectStyleActivity.class);
                        intent.putExtra("selectFrom", "1");
                        startActivityForResult(intent, 4097);
                    } else {
                        showToast("店铺暂未审核通过，请稍后重试");
                    }
                }
                break;
            case R.id.rl_service_more_one:
                if ("0".equals(userInfo.getShopType())) {
                    //立即开店
                    showSetUpShop();
                } else {
                    if (!"0".equals(userInfo.getRealnameStatus())
                            && !"2".equals(userInfo.getRealnameStatus())
                            && !"3".equals(userInfo.getRealnameStatus())) {
                        startActivity(new Intent(context, StatisticalActivity.class));
                    } else {
                        showToast("店铺暂未审核通过，请稍后重试");
                    }
                }
                break;
            case R.id.rl_service_more_two:
                //供应链
                SupplyChainDialog.createLinesDialog(context, "", new SupplyChainDialog.BtnClickListener() {
                    @Override
                    public void onSureBtnClick() {
                        MeFragmentPermissionsDispatcher.applyPermissionWithCheckWithCheck(MeFragment.this);
                    }
                }).show();
                break;
            case R.id.rl_service_more_three:
                //联系客服
                MeFragmentPermissionsDispatcher.applyPermissionWithCheckWithCheck(MeFragment.this);
                break;
            case R.id.tv_btn_copy:
                // Copies the invite word, a separate field from the recommend code shown in
                // tvYaoqingma, read fresh from the application's user; an empty value only shows a
                // toast.
                if (!DataUtil.isEmpty(application.getUserInfo().getInviteWord())) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(application.getUserInfo().getInviteWord());
                    showToast("已复制到剪贴板");
                } else {
                    showToast("请获取邀请码");
                }
                break;
            case R.id.rl_set:
                // 4113 is the code onActivityResult answers with a return to login.
                startActivityForResult(new Intent(context, SettingActivity.class), 4113);
                break;
            default:
                break;
        }
    }
}
