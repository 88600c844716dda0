/*
 * Shows the service-authorization screen, gets a share link when created and refreshes the user's
 * info on every resume. Both requests go through the one onNetWorkResponse callback, which tells
 * them apart by request id 0 or 1. Tapping confirm opens a dialog. Its OK button shares the
 * fetched appUrl to the WEIXIN platform, or fetches the link again if it is still empty. When
 * refreshed user info carries authorization flag "1", the screen opens OpenShopProcessActivity and
 * closes itself. onStart and onActivityResult pass control back to the share SDK's helper activity
 * and API.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.connect.common.AssistActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationActivity extends BasicActivity {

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
    @BindView(R.id.tev_sure)
    TextView tevSure;

    /**
     * Both stay empty until request 0 succeeds. The OK handler reads appUrl to choose between
     * sharing and asking for the link again.
     */
    private String webUrl = "";
    private String appUrl = "";
    private ShareAction shareAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization);
        // Binding must follow setContentView so the views can be found, and must precede initView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        // initData only queues an asynchronous request, so its result arrives later through
        // onNetWorkResponse, not before initView runs.
        initData();
        initView();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // Assumes the application already holds a user; if getUserInfo returned null this line
        // would throw.
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        // Request id 0 routes the reply to the link-storing branch of onSuccess.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.appbackend.example/easy_applet_app/wechat/getAppletUrl", params, RequestMethod.GET, onNetWorkResponse);
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("服务授权");
    }

    /**
     * 网络请求接口
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonObject stays null and both branches below do
            // nothing, without a toast.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only a "code" of "00000" counts as success; any other code shows the
                        // server's "info" text. A missing key throws JSONException, which the
                        // catch below swallows.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            webUrl = jsonObject.getJSONObject("data").getString("webUrl");
                            appUrl = jsonObject.getJSONObject("data").getString("appUrl");
                        } else if (jsonObject != null) {
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // The user record arrives as a JSON string nested inside "data" and is
                            // parsed into a UserInfo.
                            UserInfo info = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (info == null || "".equals(info)) {
                                return;
                            }
                            // Replaces the application-wide user, so later requests and checks use
                            // the refreshed record.
                            MyApplication.getInstance().setUserInfo(info);
                            // A flag of "1" moves on to the shop-opening flow, and finish removes
                            // this screen so Back does not return to it.
                            if ("1".equals(MyApplication.getInstance().getUserInfo().getAuthorizationFlag())) {

                                //跳转到开店流程
                                Intent intent = new Intent(AuthorizationActivity.this, OpenShopProcessActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failures for either request id show the same network-error toast.
            showToast(getString(R.string.net_error));
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
        }
    };


    /**
     * The generated binding class sends clicks on both views here, with debouncing.
     */
    @OnClick({R.id.rl_back_button, R.id.tev_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button://返回
                finish();
                break;
            case R.id.tev_sure://确定
                // The two trailing flags are passed to CSDDialogwithBtn as given. The cancel and
                // OK listeners attached below both dismiss the dialog first.
                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getCotext(), getString(R.string.tips), "将授权链接分享到您小程序管理员的微信，然后打开授权链接",
                        "取消", "确定", true, true);
                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        csdDialogwithBtn.dismiss();
                        // appUrl is still empty when request 0 failed or has not returned yet. In
                        // that case the request is sent again and the user has to tap confirm once
                        // more after it arrives.
                        if (DataUtil.isSpecialEmpty(appUrl)){
                            showToast("网址获取失败，请重试");
                            initData();
                        }else {
                            //分享
                            shareInit(appUrl, "开店么", "分享小程序");
                        }
                    }
                });

                csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        csdDialogwithBtn.dismiss();
                    }
                });
                csdDialogwithBtn.show();
                break;
        }
    }

    /**
     * Builds a one-off share to the WEIXIN platform with the app logo as its image. The outcome is
     * reported to umShareListener.
     */
    private void shareInit(String url, String title, String text) {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withText(text)//分享内容
                .withTargetUrl(url)//分享链接
                .withMedia(new UMImage(this, R.drawable.ic_logo))//分享图标
                .withTitle(title)//分享标题
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    //友盟分享返回监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the share SDK gets the outcome of the activity it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the Tencent helper activity is at the top of this app's task, it is started again
        // with CLEAR_TOP and no animation so that it returns to the front.
        if (isNeedRestart()) {
            Intent intent = AssistActivity.getAssistActivityIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    private boolean isNeedRestart() {
        boolean isNeedRestart = false;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks for at most one task, the one in front; an empty list leaves the result false.
        List<ActivityManager.RunningTaskInfo> runingTask = am.getRunningTasks(1);
        if (!runingTask.isEmpty()) {
            ComponentName cn = runingTask.get(0).topActivity;
            ActivityManager.RunningTaskInfo info = runingTask.get(0);
            // The package check limits the match to this app's own task, not another app's.
            if (cn.getPackageName().equals(this.getPackageName())) {
                if ("com.tencent.connect.common.AssistActivity".equals(cn.getClassName())) {
                    isNeedRestart = true;
                }
            }
        }
        return isNeedRestart;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from sharing, so a newly granted
        // authorization is picked up and triggers the switch to the shop flow.
        getMyInfo();
    }

    private void getMyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        // Request id 1 routes the reply to the user-info branch of onSuccess.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.appbackend.example/easy_applet_app/user/getMyInfo", params, RequestMethod.GET, onNetWorkResponse);
    }
}
