/*
 * Shows the user's invitation posters in a horizontal, scaling banner. It lets the user copy an
 * invite word, save a poster card to the album, or share a rendered card through the Umeng share
 * board. onCreate binds views and requests the poster list; a successful response fills mList, and
 * setMBannerScale builds the adapter and scale helper. Save and share both set which ("0" save,
 * "1" share) and pass through the permission dispatcher, which calls applyPermission once storage
 * permissions are held. Because that call may arrive later from onRequestPermissionsResult, which
 * and view must be set before the dispatcher runs.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.connect.common.AssistActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.home.library.BannerRecyclerView;
import com.miririo.smallprogramapplication.home.library.BannerScaleHelper;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.adapter.InviteCardAdapter;
import com.miririo.smallprogramapplication.me.bean.QrPostInfo;
import com.miririo.smallprogramapplication.me.bean.UserQrPostInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 邀请好友活动类
 */
@RuntimePermissions
public class InviteFriendsActivity extends BasicActivity {

    /**
     * These annotated fields are filled by ButterKnife.bind in onCreate, so they stay
     * package-visible and are null before binding.
     */
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.recyclerView)
    BannerRecyclerView recyclerView;
    private ShareAction shareAction;
    private MyApplication application;

    /**
     * Poster data backing the banner adapter. It is cleared and refilled in place on each
     * successful response that carries a non-empty list.
     */
    private List<QrPostInfo> mList = new ArrayList<>();
    /**
     * Created in setMBannerScale. The share path of applyPermission reads its current item.
     */
    private BannerScaleHelper mBannerScaleHelper = null;
    private InviteCardAdapter mAdapter;
    /**
     * Starts as an empty object, so the invite button's check sees a missing list rather than a
     * null object before any response. It is replaced by the parsed result, which can be null.
     */
    private UserQrPostInfo userQrPostInfo = new UserQrPostInfo();
    private BannerRecyclerView mRecyclerView;
    /**
     * The poster card to save, stored by the adapter's save callback; the share path also
     * overwrites it with the card it renders. The save branch of applyPermission reads it.
     */
    private View view;

    InviteCardAdapter.ViewHolder viewHolder;

    /**
     * 区分是保存图片还是分享图片,0保存1分享
     */
    String which = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before initView, because initView writes to tvTitle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("开店么");
    }

    private void initData() {
        getQrPoster();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If isNeedRestart finds the Tencent connect AssistActivity of this package on top of the
        // task, it is started again. CLEAR_TOP removes activities above an existing instance, and
        // NO_ANIMATION suppresses the transition.
        if (isNeedRestart()) {
            Intent intent = AssistActivity.getAssistActivityIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * getRunningTasks(1) returns at most the foreground task. The result is true only when that
     * task's top activity matches both this package and the AssistActivity class name exactly; an
     * empty list gives false.
     */
    private boolean isNeedRestart() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (!runningTaskInfos.isEmpty()) {
            ComponentName cn = runningTaskInfos.get(0).topActivity;
            ActivityManager.RunningTaskInfo task = runningTaskInfos.get(0);
            if (cn.getPackageName().equals(this.getPackageName()) && "com.tencent.connect.common.AssistActivity".equals(cn.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * One handler for three ids, dispatched by the clicked view's id.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_copy, R.id.tv_invite_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_copy:
                // The invite word is copied only when DataUtil.isEmpty reports it non-empty.
                // Otherwise the user is asked to obtain one.
                if (!DataUtil.isEmpty(application.getUserInfo().getInviteWord())) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将邀请口令放到系统剪贴板里。
                    cm.setText(application.getUserInfo().getInviteWord());
                    showToast("已复制到剪贴板");
                } else {
                    showToast("请获取注册口令");
                }
                break;
            case R.id.tv_invite_btn:
                // Checks the network first and then the poster data; either failure shows a toast
                // and stops before any permission request.
                if (!DataUtil.isNetworkAvailable(this)) {
                    MyToast.show(MyApplication.getInstance().getApplicationContext(), getString(R.string.check_net));
                    return;
                }
                if (userQrPostInfo == null || userQrPostInfo.getQrPostList() == null || userQrPostInfo.getQrPostList().size() == 0) {
                    MyToast.show(MyApplication.getInstance().getApplicationContext(), getString(R.string.data_request_failed));
                    return;
                }
                // which must be set before the dispatcher call, because applyPermission branches
                // on it whether it runs immediately or after the permission dialog.
                which = "1";
                InviteFriendsActivityPermissionsDispatcher.applyPermissionWithCheck(this);
                break;
        }
    }

    private void getQrPoster() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        // Request id 0 is passed as what, and onSuccess acts only when what is 0.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.appmaker.example/easy_applet_app/user/getQrPoster", map, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                // A body that is not valid JSON leaves jsonObject null, so the block below skips
                // all parsing.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // Only code "00000" counts as success, and any other code is ignored without a
                // message. A missing "code" or "data" key throws JSONException, which is caught
                // below.
                if (what == 0 && jsonObject != null && jsonObject.getString("code").equals("00000")) {
                    // The poster list is a JSON string nested at data.userQrPostList and is parsed
                    // into UserQrPostInfo.
                    userQrPostInfo = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("userQrPostList"), UserQrPostInfo.class);
                    if (userQrPostInfo != null && !"".equals(userQrPostInfo)) {
                        // Only a non-empty list replaces mList and rebuilds the banner. An empty
                        // or missing list leaves any earlier banner as it was.
                        if (userQrPostInfo.getQrPostList() != null && !"".equals(userQrPostInfo.getQrPostList())
                                && userQrPostInfo.getQrPostList().size() > 0) {
                            mList.clear();
                            mList.addAll(userQrPostInfo.getQrPostList());
                            setMBannerScale();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            showToast(getString(R.string.net_error));
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
        }
    };

    /**
     * Runs after each successful load. It builds a new horizontal layout manager and a new
     * adapter, which receives the user name and the QR code URL for drawing the cards.
     */
    private void setMBannerScale() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new InviteCardAdapter(this, mList, MyApplication.getInstance().getUserInfo().getUserName(), userQrPostInfo.getQrcodeUrl());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnImgClickListener(new InviteCardAdapter.OnImgClickListener() {
            @Override
            public void baocun(ViewParent viewV) {
                // which is set as soon as the callback fires, even if the user then cancels the
                // dialog.
                which = "0";
                view = (View) viewV;
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(InviteFriendsActivity.this, getString(R.string.tips), getString(R.string.whether_to_save_the_picture_to_the_album), getString(R.string.cancel), getString(R.string.Confirm), true, true);
                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InviteFriendsActivityPermissionsDispatcher.applyPermissionWithCheck(InviteFriendsActivity.this);
                        csdDialogwithBtn.dismiss();
                    }
                });
                csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        csdDialogwithBtn.dismiss();
                    }
                });
                csdDialogwithBtn.show();
            }
        });

        // The helper is attached after the adapter is set. The first position is mList.size() *
        // 100, so three posters start the banner at position 300.
        mBannerScaleHelper = new BannerScaleHelper();
        mBannerScaleHelper.setFirstItemPos(mList.size() * 100);
        mBannerScaleHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Shows a success toast only when saveImageToPhotos returns a file; a null return shows the
     * failure toast.
     */
    private void saveFile(View view) {
        File file = saveImageToPhotos(InviteFriendsActivity.this, view);
        if (file != null && !"".equals(file)) {
            Toast.makeText(this, getString(R.string.save_pictures_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.failed_to_save_pictures), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same bitmap serves as both the image and its thumbnail, with SCALE compression. The
     * share board offers only WeChat, WeChat Moments and QQ, and it reports back to
     * umShareListener.
     */
    private void shareInit(Bitmap bitmap) {
        UMImage image = new UMImage(InviteFriendsActivity.this, bitmap);
        //设置缩略图
        UMImage thumb = new UMImage(InviteFriendsActivity.this, bitmap);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText(getString(R.string.sharetitle));
        config.setCancelButtonText(getString(R.string.cancelshare));
        shareAction = new ShareAction(InviteFriendsActivity.this).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener);
        shareAction.open(config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, so the Umeng SDK can complete a platform
        // share flow and invoke umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * All three callbacks are empty, so the user gets no message for a share success, error or
     * cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Renders the view to a bitmap and writes it as a JPEG at quality 100 into DCIM/camera, named
     * by the current time in milliseconds. It then broadcasts a media scan for the file and
     * returns it. Returns null on IOException.
     */
    private File saveImageToPhotos(Context context, View bmp) {
        bmp.setDrawingCacheEnabled(true);
        bmp.setDrawingCacheQuality(1024 * 1024);
        // 设置缓存背景色
        bmp.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = loadBitmapFromView(bmp);
        bmp.setDrawingCacheEnabled(false);
        //获取系统的DCIM目录
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "camera";//定义到相册目录
        File filePath = new File(savePath);
        //如果不存在，直接创建该目录
        if (!filePath.exists())
            filePath.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(filePath, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            //把位图输出到指定的文件中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap at the view's current size. layout(0, 0, w, h)
     * moves the view's bounds to the origin first, so drawing starts at the bitmap's top-left
     * corner. A view with zero width or height makes createBitmap throw.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }


    /**
     * Reached through the dispatcher only once both storage permissions are held. "1" renders the
     * current banner card and shares it; any other value saves the card stored in view.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void applyPermission() {
        if ("1".equals(which)) {
            // The current item is read when permission is granted. The card at that position is
            // looked up 200 ms later on the main thread.
            int currentItem = mBannerScaleHelper.getCurrentItem();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view = recyclerView.getLayoutManager().findViewByPosition(currentItem);
                    viewHolder = (InviteCardAdapter.ViewHolder) recyclerView.getChildViewHolder(view);
                    // The card is the parent of the holder's image, so the whole card is captured,
                    // not just the image. It is also stored in view.
                    InviteFriendsActivity.this.view = (View) viewHolder.mImageView.getParent();
                    Bitmap bitmap = loadBitmapFromView(InviteFriendsActivity.this.view);
                    if (bitmap != null && !"".equals(bitmap)) {
                        shareInit(bitmap);
                    }
                }
            }, 200);
        } else {
            saveFile(view);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        InviteFriendsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
