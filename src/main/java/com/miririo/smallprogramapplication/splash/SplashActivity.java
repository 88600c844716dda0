/*
 * Runs the launch screen: it asks the server for the newest version, offers an update dialog when
 * the installed version code is lower, then tries an automatic login from saved credentials, then
 * fetches an advert to show under a countdown before moving on. Each request goes through
 * NetWorkStringRequest with the shared onNetWorkResponse callback, and the request code (10
 * version, 1 login, 2 advert) picks the branch, so the steps chain in that order: the version step
 * ends in autoLogin or the update dialog, and every branch of the login step ends in getGuangGao.
 * The fields url, isForced, isSuccess and time carry state between these callbacks and the
 * permission, settings-screen and back-key handlers. The last hop, startActivityLogin, picks
 * SetPasswordActivity, MainActivity or LoginActivity from isSuccess and the stored user info.
 */
package com.miririo.smallprogramapplication.splash;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.GsonControl;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.SystemUpdate;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.MyCountDownTimer;
import com.miririo.smallprogramapplication.commom.dialog.NewDownLoadDialog;
import com.miririo.smallprogramapplication.commom.service.UpdateService;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.miririo.smallprogramapplication.login.activtiy.LoginActivity;
import com.miririo.smallprogramapplication.login.activtiy.SetPasswordActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    /**
     * Time in ms of the last back press that showed the quit toast; it starts at 0, so the first
     * press always takes the toast branch of onKeyDown.
     */
    private long exitTime;
    private SharedPreferences recordPreferences;
    @BindView(R.id.img_tu)
    ImageView imgTu;
    @BindView(R.id.splash_ly)
    RelativeLayout splashLy;

    @BindView(R.id.tev_time)
    TextView tevTime;


    /**
     * Download address from the version response, kept in a field because the permission and
     * settings-screen results read it after the dialog callback has returned.
     */
    private String url = "";
    /**
     * Update type from the version response; "1" makes the flow finish the activity instead of
     * going on to login after a download starts, permission is denied or the dialog is cancelled.
     */
    private String isForced = "";
    /**
     * Advert countdown; it stays null unless an advert is shown, so every cancel below is
     * null-checked.
     */
    private TimeCount time;
    private MyApplication myApplication;
    private SharedPreferences recordpreferencesyindao;
    private Dialog newDownLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, since the binding looks the views up in the window's
        // decor view.
        ButterKnife.bind(this);

        MyApplication.flag = 0;

        // When the task already exists and this screen is launched again from the launcher,
        // finishing here leaves the running task as it is instead of starting the whole flow a
        // second time.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        myApplication = (MyApplication) getApplication();

        // A running UpdateService means a download is already under way, so the version check is
        // skipped and the flow goes straight to login.
        boolean serviceWork = isServiceWork(SplashActivity.this, "com.miririo.smallprogramapplication.commom.service.UpdateService");
        if (serviceWork) {
            autoLogin();
        } else {
            getNewVersonNew();//获取最新版本

        }

        recordpreferencesyindao = getSharedPreferences("yindao", Activity.MODE_PRIVATE);

        // Reads the display height; the image gets 85% of it, e.g. 1920 px gives (int)(1920 *
        // 0.85) = 1632 px.
        int screenWidth = this.getResources().getDisplayMetrics().heightPixels;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgTu.getLayoutParams();
        lp.height = (int) (screenWidth * 0.85);
        imgTu.setLayoutParams(lp);
        // Hidden until an advert starts its countdown; tapping it skips straight to the next
        // screen.
        tevTime.setVisibility(View.GONE);
        tevTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消计时
                startActivityLogin();
            }
        });
    }

    /**
     * Whether auto login produced a user; it defaults to true and is set false when no credentials
     * are stored, the login fails, or back is pressed twice, and startActivityLogin reads it to
     * choose between the main and login screens.
     */
    private boolean isSuccess = true; //登录成功

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2313 is the return from the unknown-sources settings screen opened when install
        // permission was missing; if it is now granted the download starts with the saved url, and
        // a forced update ("1") ends the activity while other types continue to login. If it is
        // still refused, only a toast is shown.
        if (requestCode == 2313) {
            if (getPackageManager().canRequestPackageInstalls()) {
                showToast(getString(R.string.start_download));
                Intent intent = new Intent(SplashActivity.this, UpdateService.class);
                intent.putExtra("url", url);
                startService(intent);
                myApplication.setReveal(true);
                if ("1".equals(isForced)) {
                    finish();
                } else {
                    myApplication.setReveal(true);
                    autoLogin();
                }
            } else {
                showToast(getString(R.string.noanzhuang));
            }
        }

        // 2 is SetPasswordActivity returning RESULT_OK; this activity-result code is separate from
        // the network request code 2.
        if (resultCode == RESULT_OK && requestCode == 2) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }

    /**
     * 自动登录
     */
    public void autoLogin() {
        recordPreferences = getSharedPreferences("record", Activity.MODE_PRIVATE);
        String string = recordPreferences.getString("userId", "");
        String string1 = recordPreferences.getString("loginIdentifier", "");
        // Both saved values must be non-empty to attempt login; otherwise the user counts as
        // logged out and the flow goes directly to the advert step.
        if (!DataUtil.isEmpty(string) && !DataUtil.isEmpty(string1)) {
            doLoginNew(string, string1);
        } else {
            isSuccess = false;
            getGuangGao(); //请求广告
        }
    }

    /**
     * 跳转动画效果
     */
    private void startActivityLogin() {
        // Cancelling first stops a skip tap from being followed by the countdown's own onFinish,
        // which would navigate a second time.
        if (time != null) {
            time.cancel();
        }
        if (isSuccess == true) {
            // A pay-password flag of "1" opens SetPasswordActivity for result 2 without finishing,
            // so onActivityResult can open the main screen once it returns OK.
            if (myApplication.getUserInfo() != null && "1".equals(myApplication.getUserInfo().getPayPasswordFlg())) {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, SetPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }


    private void getNewVersonNew() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // Request code 10; the response is handled in the case 10 branch of onNetWorkResponse, or
        // routed to autoLogin on failure.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SplashActivity.this, 10, "https://api.appserver.example/easy_applet_app/system/getSystemUpdate", stringHashMap, RequestMethod.GET, onNetWorkResponse);
    }

    private void doLoginNew(String userId, String loginIdentifier) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("loginIdentifier", loginIdentifier);
        // Request code 1, sending the stored id and identifier as parameters of a GET.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SplashActivity.this, 1, "https://api.appserver.example/easy_applet_app/user/autoLogin", params, RequestMethod.GET, onNetWorkResponse);
    }

    private void getGuangGao() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Request code 2; it is issued once the login step has settled isSuccess, whatever the
        // outcome.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SplashActivity.this, 2, "https://api.appserver.example/easy_applet_app/baseinfo/getAdvertInfo", hashMap, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not valid JSON leaves jsonObject null, and each case below then
            // treats the response as failed and takes its fallback.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Only a code of "00000" with a parsable userInfo counts as logged in; any
                        // other result, including a missing key throwing JSONException, marks the
                        // user logged out. Either way the advert request follows.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            UserInfo info = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userInfo"), UserInfo.class);
                            if (null != info) {
                                if (time != null) {
                                    time.cancel();
                                }
                                // Stored on the application so startActivityLogin can read the
                                // pay-password flag.
                                myApplication.setUserInfo(info);
                                isSuccess = true;
                                getGuangGao();
                            } else {
                                isSuccess = false;
                                getGuangGao();
                            }
                        } else {
                            isSuccess = false;
                            getGuangGao();
                        }
                    } catch (JSONException e) {
                        isSuccess = false;
                        getGuangGao();
                        e.printStackTrace();
                    }
                    break;
                case 2:

                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            List<AdvertInfo> list = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("advertInfoList"), AdvertInfo.class);
                            if (list != null && list.size() > 0) {
                                // Only the first advert's picture is shown, loaded without disk
                                // caching; a 6000 ms countdown at 1000 ms steps then drives the
                                // skip label and calls startActivityLogin when it ends.
                                Glide.with(SplashActivity.this).load(list.get(0).getPicture()).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().dontAnimate().into(imgTu);

                                time = new TimeCount(6000, 1000);//构造CountDownTimer对象
                                time.start();
                                tevTime.setVisibility(View.VISIBLE);

                            } else {
                                // No advert, or a bad response: tiaozhuan waits two seconds and
                                // moves on.
                                tiaozhuan();
                            }
                        } else {
                            tiaozhuan();
                        }
                    } catch (JSONException e) {
                        tiaozhuan();
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    try {
                        if (jsonObject != null && "00000".equals(jsonObject.getString("code"))) {
                            SystemUpdate systemUpdate = GsonControl.getPerson(jsonObject.getJSONObject("data").getString("systemUpdate"), SystemUpdate.class);
                            if (systemUpdate != null && systemUpdate.getVersionInt() != null && !"".equals(systemUpdate.getVersionInt())) {
                                // The update path runs only when the installed version code is
                                // below the server's versionInt, e.g. installed 12 and server
                                // "13"; equal or higher goes to autoLogin. A non-numeric
                                // versionInt throws in parseInt and is caught below, also ending
                                // in autoLogin.
                                if (getAppVersionName() < Integer.parseInt(systemUpdate.getVersionInt())) {
                                    String download = systemUpdate.getUpdateUrl();
                                    // url and isForced are saved before any early return, so the
                                    // permission and settings handlers see the values of this
                                    // response.
                                    url = download;
                                    isForced = systemUpdate.getUpdateType();
                                    // Type "0" shows no dialog and carries on to login.
                                    if ("0".equals(systemUpdate.getUpdateType())) {
                                        autoLogin();
                                        return;
                                    }
                                    // The dialog gets the update type and three callbacks:
                                    // onSureItemClick starts the download and continues to login,
                                    // onYesSureItemClick starts it and finishes the activity, and
                                    // onCancelItemClick skips the download and continues to login.
                                    newDownLoadDialog = NewDownLoadDialog.createLinesDialog(SplashActivity.this, systemUpdate.getUpdateType(), systemUpdate.getContent(), systemUpdate.getVersionInt(), new NewDownLoadDialog.Item1ClickListener() {

                                        @RequiresApi(api = Build.VERSION_CODES.O)
                                        @Override
                                        public void onSureItemClick() {
                                            // Without storage permission a request goes out with
                                            // code 6 and the flow resumes in
                                            // onRequestPermissionsResult, which reads url and
                                            // isForced from the fields.
                                            if (ContextCompat.checkSelfPermission(SplashActivity.this,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(SplashActivity.this,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                                            } else {
                                                // From API 26 the user must allow this app to
                                                // install packages; if that is missing, the settings
                                                // screen is opened with code 2313 and
                                                // onActivityResult picks up from there.
                                                if (Build.VERSION.SDK_INT >= 26) {
                                                    if (getPackageManager().canRequestPackageInstalls()) {
                                                        showToast(getString(R.string.start_download));
                                                        Intent intent = new Intent(SplashActivity.this, UpdateService.class);
                                                        intent.putExtra("url", download);
                                                        startService(intent);
                                                        myApplication.setReveal(true);
                                                        autoLogin();
                                                    } else {
                                                        //注意这个是8.0新API
                                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                                        startActivityForResult(intent, 2313);
                                                    }
                                                } else {
                                                    showToast(getString(R.string.start_download));
                                                    Intent intent = new Intent(SplashActivity.this, UpdateService.class);
                                                    intent.putExtra("url", download);
                                                    startService(intent);
                                                    myApplication.setReveal(true);
                                                    autoLogin();
                                                }
                                            }
                                        }

                                        @RequiresApi(api = Build.VERSION_CODES.O)
                                        @Override
                                        public void onYesSureItemClick() {
                                            if (ContextCompat.checkSelfPermission(SplashActivity.this,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(SplashActivity.this,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                                            } else {
                                                if (Build.VERSION.SDK_INT >= 26) {
                                                    if (getPackageManager().canRequestPackageInstalls()) {
                                                        showToast(getString(R.string.start_download));
                                                        Intent intent = new Intent(SplashActivity.this, UpdateService.class);
                                                        intent.putExtra("url", download);
                                                        startService(intent);
                                                        myApplication.setReveal(true);
                                                        // Unlike onSureItemClick, this button ends the
                                                        // activity once the download starts instead of going
                                                        // on to login.
                                                        finish();
                                                    } else {
                                                        //注意这个是8.0新API
                                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                                        startActivityForResult(intent, 2313);
                                                    }
                                                } else {
                                                    showToast(getString(R.string.start_download));
                                                    Intent intent = new Intent(SplashActivity.this, UpdateService.class);
                                                    intent.putExtra("url", download);
                                                    startService(intent);
                                                    myApplication.setReveal(true);
                                                    finish();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancelItemClick() {
                                            myApplication.setReveal(true);
                                            autoLogin();
                                        }
                                    });
                                    newDownLoadDialog.show();
                                    // Cancelling the dialog itself follows isForced: a forced
                                    // update ("1") closes the activity, any other type continues
                                    // to login.
                                    newDownLoadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {

                                            if (newDownLoadDialog != null) {
                                                newDownLoadDialog.dismiss();
                                            }
                                            if ("1".equals(isForced)) {
                                                finish();
                                            } else {
                                                myApplication.setReveal(true);
                                                autoLogin();
                                            }
                                        }
                                    });
                                } else {
                                    autoLogin();
                                }
                            } else {
                                autoLogin();
                            }
                        } else {
                            autoLogin();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        autoLogin();
                    }
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (what == 1) {
                isSuccess = false;
                getGuangGao();
            } else if (what == 10) {
                autoLogin();
            } else if (what == 2) {
                tiaozhuan();
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            if (what == 1) {
                isSuccess = false;
                getGuangGao();
            } else if (what == 10) {
                autoLogin();
            } else if (what == 2) {
                tiaozhuan();
            }
        }
    };

    /**
     * Delays startActivityLogin by 2000 ms so the splash stays on screen when no advert countdown
     * runs.
     */
    private void tiaozhuan() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivityLogin();
            }
        }, 2000);
    }

    /**
     * Scans at most 100 running services and compares each class name with serviceName, which must
     * be fully qualified to match; an empty list returns false.
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(100);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6 is the storage-permission request from the update dialog. On grant it repeats the
        // dialog's download steps with the saved url, then a forced update ("1") finishes and any
        // other type continues to login; on denial a toast shows and only a non-forced update
        // continues to login.
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 26) {
                    if (getPackageManager().canRequestPackageInstalls()) {
                        showToast(getString(R.string.start_download));
                        Intent intent = new Intent(SplashActivity.this, UpdateService.class);
                        intent.putExtra("url", url);
                        startService(intent);
                        myApplication.setReveal(true);
                        if ("1".equals(isForced))
                            finish();
                        else {
                            myApplication.setReveal(true);
                            autoLogin();
                        }
                    } else {
                        //注意新API
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        startActivityForResult(intent, 2313);
                    }
                } else {
                    showToast(getString(R.string.start_download));
                    Intent intent = new Intent(SplashActivity.this, UpdateService.class);
                    intent.putExtra("url", url);
                    startService(intent);
                    myApplication.setReveal(true);
                    if ("1".equals(isForced))
                        finish();
                    else {
                        myApplication.setReveal(true);
                        autoLogin();
                    }
                }

            } else {
                Toast.makeText(this, getString(R.string.string_open_show), Toast.LENGTH_LONG).show();
                if (!"1".equals(isForced)) {
                    autoLogin();
                }
            }
        }

    }

    /**
     * 检查当前应用的版本
     */
    private int getAppVersionName() {
        // Returns the integer versionCode, or 0 if the lookup throws, in which case any server
        // version above 0 counts as newer.
        int versionCode = 0;
        try {
            versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    protected void showToast(String text) {
        MyToast.show(getApplication(), text);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 1500 ms exit: the first shows the quit toast and records the
        // time, a second inside the window cancels the countdown, marks the user logged out and
        // finishes. Returning true consumes the press so the default back handling never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                MyToast.getToast(SplashActivity.this).systemNotice(getString(R.string.string_quit_app));
                exitTime = System.currentTimeMillis();
            } else {
                if (time != null) {
                    time.cancel();
                }
                isSuccess = false;
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner class so the ticks can update tevTime and the end can call startActivityLogin on this
     * activity.
     */
    class TimeCount extends MyCountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            startActivityLogin();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Shows whole seconds left, e.g. 4500 ms remaining shows 4.
            tevTime.setText(millisUntilFinished / 1000 + " 跳过");
        }
    }

}
