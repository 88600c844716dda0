/*
 * Checks a remote endpoint for a newer app build and, when one exists, shows an update dialog that
 * can start a download service or send the user to system settings. The constructor runs the check
 * at once, after two seconds, or at once without gating, depending on the type string. Types "0"
 * and "1" skip the check while the update service is running or while the application's reveal
 * flag is set. The single network callback parses the reply, compares version integers and builds
 * the dialog. Its click handlers write the reveal flag and the URL and forced values back into the
 * shared application object.
 */
package com.miririo.smallprogramapplication.commom.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.SystemUpdate;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.dialog.NewDownLoadDialog;
import com.miririo.smallprogramapplication.commom.service.UpdateService;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 软件更新
 */

public class AppUpdate {

    /**
     * Host activity; it supplies the context for the request, the dialog, permission checks and
     * service start, and it is finished on forced cancel.
     */
    private Activity activity;

    /**
     * Download URL copied from the latest server reply; it is also pushed to the application
     * object.
     */
    private String url;
    /**
     * Update type from the server; only "1" makes cancelling the dialog finish the activity.
     */
    private String isForced = "";//0不强制 1强制

    /**
     * Mode passed by the caller. "0" and "1" gate the check, and "3" alone shows "already latest"
     * and error toasts and never sets the reveal flag on clicks.
     */
    private String isWhich = "";//调用哪个类型的更新查看

    /**
     * Class name passed to DataUtil.isServiceWork, so a running service with this name suppresses
     * checks in modes "0" and "1".
     */
    private String updateService = "com.miririo.atm.commom.service.UpdateService";
    /**
     * Shared application singleton whose reveal flag gates repeat checks across AppUpdate
     * instances.
     */
    private MyApplication application;

    /**
     * Starts the check at construction, so a HuiDiao set afterwards with setHuiDiao is only seen
     * by the response callback, not by the request itself.
     */
    public AppUpdate(Activity activity, String type) {
        this.activity = activity;
        this.isWhich = type;
        application = MyApplication.getInstance();
        initData();
    }

    /**
     * Mode "0" checks now and "1" checks after 2000 ms; both first confirm that no update service
     * runs and that the reveal flag is false. Any other mode, including "3", requests
     * unconditionally.
     */
    private void initData() {
        if ("0".equals(isWhich)) {
            if (!DataUtil.isServiceWork(activity, updateService)) {
                if (!application.isReveal()) {
                    getNewVersonNew();
                }
            }
        } else if ("1".equals(isWhich)) {//延迟2秒后检查
            // The Handler is bound to the constructing thread's looper, so the delayed check runs
            // on that thread, which must have a looper.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!DataUtil.isServiceWork(activity, updateService)) {
                        if (!application.isReveal()) {
                            getNewVersonNew();
                        }
                    }
                }
            }, 2000);
        } else {
            // Reached for "3" or any unrecognised mode, with no service or reveal gating.
            getNewVersonNew();
        }
    }

    /**
     * Sends an empty-parameter GET tagged with what=5, the only tag whose success branch parses
     * the reply and may show the dialog.
     */
    private void getNewVersonNew() {
        Map<String, String> map_param = new HashMap<>();
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(activity,
                5, "https://api.vendor.example/easy_applet_app/system/getSystemUpdate", map_param,
                RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Same GET as getNewVersonNew but tagged with what=4, whose branch in onSuccess ends without
     * any action.
     */
    private void getNewVersonNewForMe() {
        Map<String, String> map_param = new HashMap<>();
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(activity,
                4, "https://api.vendor.example/easy_applet_app/system/getSystemUpdate", map_param,
                RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Holds the current update dialog so the cancel listener can dismiss it.
     */
    Dialog newDownLoadDialog;
    /**
     * Shared callback for both request tags; the what value chooses the branch.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {

            JSONObject jsonObject = null;
            // If the body is not valid JSON, jsonObject stays null and the what=5 branch falls to
            // its failure else-branch.
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 4:
                    break;
                case 5:
                    try {
                        // Success requires code "00000"; any other code or a null object goes to
                        // the else at 266.
                        if (jsonObject != null && "00000".equals(jsonObject.getString("code"))) {//成功
                            // The HuiDiao listener is dismissed on every successful reply,
                            // whatever the mode.
                            if (huiDiao != null) {
                                huiDiao.dismiss();
                            }
                            // A missing "data" or "systemUpdate" key throws JSONException, which
                            // the catch at 274 swallows, so nothing is shown.
                            SystemUpdate systemUpdate = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("systemUpdate"), SystemUpdate.class);
                            if (systemUpdate != null) {
                                // A null or empty versionInt counts as "no update".
                                if (systemUpdate.getVersionInt() != null && !"".equals(systemUpdate.getVersionInt())) {
                                    // The helper returns an int that is compared directly with the
                                    // server's integer. For example, installed 12 against server
                                    // "15" shows the dialog, while server "12" does not.
                                    int newVerson = DataUtil.getAppVersionName(activity);//当前版本
                                    // A non-numeric versionInt throws NumberFormatException, which
                                    // the outer catch absorbs silently.
                                    int version = Integer.parseInt(systemUpdate.getVersionInt());//最新版本
                                    if (newVerson < version) {

                                        // This final local is captured by the click handlers, so
                                        // each dialog downloads the URL from its own reply even if
                                        // the field changes later.
                                        final String url = systemUpdate.getUpdateUrl();
                                        AppUpdate.this.url = url;
                                        //弹框提醒更新
                                        isForced = systemUpdate.getUpdateType();
                                        // The URL and forced flag are stored in the application
                                        // object so other components can read them.
                                        application.setUrl(AppUpdate.this.url);
                                        application.setIsForced(isForced);
                                        newDownLoadDialog = NewDownLoadDialog.createLinesDialog(
                                                activity,
                                                systemUpdate.getUpdateType(),
                                                systemUpdate.getContent(),
                                                systemUpdate.getVersionInt(),
                                                new NewDownLoadDialog.Item1ClickListener() {
                                                    // Both click handlers call
                                                    // canRequestPackageInstalls, which needs API 26; the
                                                    // SDK_INT check below keeps older devices off that
                                                    // path.
                                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                                    @Override
                                                    public void onSureItemClick() { //点击确定进行更新
                                                        // Any click outside mode "3" marks the prompt as
                                                        // answered, which suppresses later gated checks.
                                                        if (!"3".equals(isWhich)) {
                                                            application.setReveal(true);
                                                        }
                                                        // Without storage permission it only requests it
                                                        // with request code 6 and starts no download; the
                                                        // result goes to the activity's permission callback.
                                                        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                            //没有存储权限时申请
                                                            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                                    6);
                                                        } else {
                                                            // Below API 26 no per-app install permission exists,
                                                            // so the download service starts straight away with
                                                            // the URL extra.
                                                            if (Build.VERSION.SDK_INT < 26) {
                                                                showToast(activity.getString(R.string.start_download));
                                                                //进行更新操作启动服务
                                                                Intent intent = new Intent(activity, UpdateService.class);
                                                                intent.putExtra("url", url);
                                                                activity.startService(intent);
                                                                if ("0".equals(isWhich)) {
                                                                    application.setReveal(true);
                                                                }
                                                            } else {
                                                                // From API 26, installing an APK needs the
                                                                // unknown-sources grant for this package. If it is
                                                                // granted the download starts; otherwise the
                                                                // settings screen opens.
                                                                boolean b = activity.getPackageManager().canRequestPackageInstalls();
                                                                if (b) {//有安装未知应用的权限
                                                                    showToast(activity.getString(R.string.start_download));
                                                                    //进行更新操作启动服务
                                                                    Intent intent = new Intent(activity, UpdateService.class);
                                                                    intent.putExtra("url", url);
                                                                    activity.startService(intent);
                                                                    if ("0".equals(isWhich)) {
                                                                        application.setReveal(true);
                                                                    }
                                                                } else {//没有安装未知应用的权限
                                                                    // The "package:" scheme URI makes the settings
                                                                    // screen open on this app's own entry.
                                                                    String packageName = "package:" + activity.getPackageName();
                                                                    //开启允许未知应用安装的权限
                                                                    Uri parse = Uri.parse(packageName);
                                                                    Intent intent = new Intent(
                                                                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, parse);
                                                                    // The result returns to the activity's
                                                                    // onActivityResult with request code 2313, and no
                                                                    // download starts here.
                                                                    activity.startActivityForResult(intent, 2313);
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // Same flow as onSureItemClick, but after starting
                                                    // the download it also finishes the activity, except
                                                    // in mode "3".
                                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                                    @Override
                                                    public void onYesSureItemClick() {//点击确定进行更新
                                                        if (!"3".equals(isWhich)) {
                                                            application.setReveal(true);
                                                        }
                                                        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                            //没有存储权限时申请
                                                            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                                    6);
                                                        } else {
                                                            if (Build.VERSION.SDK_INT < 26) {
                                                                showToast(activity.getString(R.string.start_download));
                                                                //进行更新操作启动服务
                                                                Intent intent = new Intent(activity, UpdateService.class);
                                                                intent.putExtra("url", url);
                                                                activity.startService(intent);
                                                                if ("0".equals(isWhich)) {
                                                                    application.setReveal(true);
                                                                }
                                                                if (!"3".equals(isWhich)) {
                                                                    activity.finish();
                                                                }
                                                            } else {
                                                                boolean b = activity.getPackageManager().canRequestPackageInstalls();
                                                                if (b) {//有安装未知应用的权限
                                                                    showToast(activity.getString(R.string.start_download));
                                                                    //进行更新操作启动服务
                                                                    Intent intent = new Intent(activity, UpdateService.class);
                                                                    intent.putExtra("url", url);
                                                                    activity.startService(intent);
                                                                    if ("0".equals(isWhich)) {
                                                                        application.setReveal(true);
                                                                    }
                                                                    if (!"3".equals(isWhich)) {
                                                                        activity.finish();
                                                                    }
                                                                } else {//没有安装未知应用的权限
                                                                    String packageName = "package:" + activity.getPackageName();
                                                                    //开启允许未知应用安装的权限
                                                                    Uri parse = Uri.parse(packageName);
                                                                    Intent intent = new Intent(
                                                                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, parse);
                                                                    activity.startActivityForResult(intent, 2313);

                                                                }
                                                            }

                                                        }
                                                    }

                                                    // Declining only sets the reveal flag, except in
                                                    // mode "3"; forced-update handling happens in the
                                                    // cancel listener.
                                                    @Override
                                                    public void onCancelItemClick() {
                                                        if (!"3".equals(isWhich)) {
                                                            application.setReveal(true);
                                                        }
                                                    }
                                                });
                                        // The cancel listener is set after show(); it fires on
                                        // back press or outside touch, depending on the dialog's
                                        // own cancelable settings.
                                        newDownLoadDialog.show();
                                        newDownLoadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialogInterface) {
                                                if (newDownLoadDialog != null) {
                                                    newDownLoadDialog.dismiss();
                                                }
                                                // A forced update ("1") closes the activity when the
                                                // dialog is cancelled; any other value just marks
                                                // the prompt as answered.
                                                if ("1".equals(isForced)) {
                                                    activity.finish();
                                                } else {
                                                    application.setReveal(true);
                                                }
                                            }
                                        });
                                    } else {
                                        // Up-to-date replies are silent except in mode "3", and
                                        // the same holds for the empty-version and null-parse
                                        // branches below.
                                        if ("3".equals(isWhich)) {
                                            showToast("已经是最新版本");
                                        }
                                    }
                                } else {
                                    if ("3".equals(isWhich)) {
                                        showToast("已经是最新版本");
                                    }
                                }
                            } else {
                                if ("3".equals(isWhich)) {
                                    showToast("已经是最新版本");
                                }
                            }
                        } else {
                            // Error-code replies are only surfaced in mode "3": the listener is
                            // dismissed and the server's "info" text is toasted, or an empty
                            // string if parsing failed.
                            if ("3".equals(isWhich)) {
                                if (huiDiao != null) {
                                    huiDiao.dismiss();
                                }
                                showToast(jsonObject != null ? jsonObject.getString("info") : "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {

            // Transport failure dismisses the listener only in mode "3"; other modes just log.
            if ("3".equals(isWhich)) {
                if (huiDiao != null) {
                    huiDiao.dismiss();
                }
            }
            Log.e("main", "onFailed");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {

            // HTTP status errors are handled like transport failures: the listener is dismissed
            // only in mode "3".
            if ("3".equals(isWhich)) {
                if (huiDiao != null) {
                    huiDiao.dismiss();
                }
            }
            Log.e("main", "onResponseCodeError");
        }
    };

    protected void showToast(String message) {
        // The application context lets toasts appear even after the activity finishes.
        MyToast.show(application.getApplicationContext(), message);
    }

    /**
     * Optional listener; only its dismiss() is called here, after a reply or failure, and a null
     * listener is skipped.
     */
    private HuiDiao huiDiao;

    public void setHuiDiao(HuiDiao huiDiao) {
        this.huiDiao = huiDiao;
    }

    public interface HuiDiao {
        void dismiss();


        void success();


        void fail(String massage);
    }

}
