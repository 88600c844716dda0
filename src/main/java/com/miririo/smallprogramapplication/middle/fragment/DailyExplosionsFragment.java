/*
 * Shows a paged list of daily hot items from the server in a RecyclerView, with pull-to-refresh
 * and adapter-driven load-more, and lets the user copy an item's text and share or save its
 * generated images. Every request goes through NetWorkStringRequest and comes back to the single
 * onNetWorkResponse callback, which tells the requests apart by their what code: 0 for the list, 1
 * for the share count, 2 for the goods check and 3 for image creation. The copy action chains
 * them: goods check, then image creation, then share-count update, clipboard copy and either
 * sharing or a multi-image dialog. Fields such as index, clickPosition, imageUrlList, type and
 * middleDailyBean1 carry state between these asynchronous steps. Image saving is gated by a
 * runtime storage permission, and its progress is reported as toasts through mHandler.
 */
package com.miririo.smallprogramapplication.middle.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.connect.common.AssistActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.dialog.ActionSheetDialog;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.commom.dialog.DailyFragmentImageDialog;
import com.miririo.smallprogramapplication.commom.dialog.ImageShowDialog;
import com.miririo.smallprogramapplication.home.activity.OpenShopActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.commom.SetUpShopDialog;
import com.miririo.smallprogramapplication.middle.adapter.MiddleDailyAdapter;
import com.miririo.smallprogramapplication.middle.bean.ErWeiMaList;
import com.miririo.smallprogramapplication.middle.bean.MiddleDailyBean;
import com.miririo.smallprogramapplication.middle.bean.MiddleImageList;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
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
 * PermissionsDispatcher generates DailyExplosionsFragmentPermissionsDispatcher from these
 * annotations; goToSave and onRequestPermissionsResult call into that generated class.
 */
@RuntimePermissions
public class DailyExplosionsFragment extends Fragment {

    /**
     * Kept after the first inflation so a later onCreateView returns the same view tree and the
     * loaded list is not fetched again.
     */
    private View view;
    private Context context;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The adapter is built on this same list object, so it is cleared and refilled in place and
     * never reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<MiddleDailyBean> middleDailyBeanList = new ArrayList<>();

    /**
     * Page number sent with the next list request. It starts at 1, is reset to 1 by refresh and
     * retry, and grows by one after each page that adds items. For example, once page 1 loads, a
     * load-more request asks for page 2.
     */
    private int index = 1;
    /**
     * Page size sent as count; a first page with fewer items than this ends load-more straight
     * away.
     */
    private int count = 20;
    private MiddleDailyAdapter adapter;
    /**
     * Position of the item whose copy action started the request chain; the responses for what 1,
     * 2 and 3 and the multi-image save all read the item at this position.
     */
    private int clickPosition;
    /**
     * Image URLs returned by image creation (what 3); used for sharing and for saving all images
     * when type is "1".
     */
    private List<ErWeiMaList> imageUrlList;
    private SVProgressHUD svProgressHUD;
    /**
     * Image picked in the preview dialog; its front cover is what haveP saves when type is "0".
     */
    private MiddleImageList middleDailyBean1;
    /**
     * Current image preview dialog; mHandler closes it once a save finishes.
     */
    private ImageShowDialog dialog;

    public static DailyExplosionsFragment getInstance() {
        return new DailyExplosionsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse path: onDestroyView unbound the views, so they are bound again here, but no data
        // is reloaded.
        if (view != null) {
            //判断view是否已经有parent，如果有，需要从parent删除，要不然会发生这个view已经有parent的错误。
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
        // First creation. initRefresh must run before initData because it creates the adapter that
        // the response handlers update.
        view = inflater.inflate(R.layout.fragment_daily, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        svProgressHUD = new SVProgressHUD(context);
        initRefresh();
        initNoData();
        initData();
        init();
        return view;
    }

    /**
     * Resetting index to 1 makes the response replace the list instead of appending to it.
     */
    private void initData() {
        index = 1;
        askHttpGetData();
    }
    /**
     * Requests page index of size count for the user's minipId; the reply arrives as what 0.
     */
    private void askHttpGetData() {
        Map<String, String> map = new HashMap<>();
        map.put("index", String.valueOf(index));
        map.put("count", String.valueOf(count));
        map.put("minipId", MyApplication.getInstance().getUserInfo().getMinipId());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0, "https://api.shopcloud.example/easy_applet_app/expand/getDailyHotList", map, RequestMethod.GET, onNetWorkResponse);
    }
    /**
     * Asks the server whether this shop already has the goods; the reply arrives as what 2 and
     * decides whether a confirmation dialog comes first.
     */
    private void askHttpIsHave(String shopId, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("taobaoGoodsId", goodsId);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 2, "https://api.shopcloud.example/easy_applet_app/expand/judgeUserGoods", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Asks the server to build share images for the hot item in this shop; the reply (what 3)
     * carries imageUrlList.
     */
    private void createDailyHotImage(String goodId){
        Map<String, String> map = new HashMap<>();
        map.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());
        map.put("hotId", goodId);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 3, "https://api.shopcloud.example/easy_applet_app/expand/createDailyHotImage", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * POSTs a share-count update for the item (type "1"); a successful what 1 reply adds one to
     * the clicked item's num.
     */
    private void askHttp(String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("shareId", goodsId);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 1, "https://api.shopcloud.example/easy_applet_app/expand/updateShareNum", map, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Starts the WeChat launcher activity in a new task by its explicit component; if that app is
     * not installed, startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * On page 1 the list is emptied and the status view shows network error (type "1") or server
     * error (any other value). On later pages the items already loaded stay and only the load-more
     * footer is marked failed.
     */
    private void failureDataMethods(String type) {
        if (index == 1) {
            middleDailyBeanList.clear();
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            if ("1".equals(type)){
                evBaseStatus.setErrorType(3);//网络错误
            }else {
                evBaseStatus.setErrorType(5);//服务器错误
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Load-more is ended on every call; only on page 1 is the list also emptied and the no-data
     * state (type 2) shown.
     */
    private void httpSuccessNoData() {
        adapter.loadMoreEnd();
        if (index == 1) {
            refreshLayout.finishRefresh();
            if (middleDailyBeanList != null) {
                middleDailyBeanList.clear();
            }
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(2);
        }
    }

    /**
     * Page 1 replaces the list and advances index. For example, 20 items give index 2 and
     * loadMoreComplete, so more can be requested; 12 items are fewer than count, so
     * loadMoreEnd(true) stops further pages.
     */
    private void httpSuccessHaveData(List<MiddleDailyBean> middleDailyBeanList1) {
        rlNoResult.setVisibility(View.GONE);
        if (index == 1) {
            middleDailyBeanList.clear();
            middleDailyBeanList.addAll(middleDailyBeanList1);
            adapter.notifyDataSetChanged();
            index++;
            if (middleDailyBeanList.size() < count) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // Later pages are appended only when the list already holds items; with an empty list
            // load-more simply ends and index is not advanced.
            if (middleDailyBeanList.size() != 0) {
                middleDailyBeanList.addAll(middleDailyBeanList1);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                index++;
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    private void initRefresh() {
        adapter = new MiddleDailyAdapter(middleDailyBeanList, context);
        // Pull-to-refresh is enabled only while the first laid-out child's top is at or below the
        // list top. For example, a top of -30 px after scrolling disables it; an empty list keeps
        // 0 and stays enabled.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstviewTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstviewTop = recyclerView.getChildAt(0).getTop();
                }
                refreshLayout.setEnabled(firstviewTop >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);

        //不允许自己主动去拉多余的数据
        refreshLayout.setEnableLoadmore(false);
        // SmartRefreshLayout's own load-more is switched off; paging is driven by the adapter's
        // load-more listener below.
        refreshLayout.setEnableAutoLoadmore(false);
        // Pull-to-refresh restarts from page 1 through initData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                initData();
            }
        });

        // Fires when the list nears its end; after 500 ms it requests the page in index, which the
        // last successful page already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        askHttpGetData();
                    }
                }, 500);
            }
        }, recyclerview);

        // Item button callbacks from MiddleDailyAdapter; tiYanClick does nothing here.
        adapter.setOnTiYanClick(new MiddleDailyAdapter.OnTiYanClick() {
            @Override
            public void tiYanClick(int position, MiddleDailyBean middleDailyBean) {

            }

            @Override
            public void copyText(int position, MiddleDailyBean middleDailyBean) {
                // shopType "0" leads to the open-shop prompt. Otherwise realnameStatus must be "1"
                // to proceed: clickPosition is saved and the HUD shown before the goods check
                // starts the chain.
                if (!"0".equals(MyApplication.getInstance().getUserInfo().getShopType())){
                    //1已认证
                    if ("1".equals(MyApplication.getInstance().getUserInfo().getRealnameStatus())) {
                        clickPosition = position;
                        svProgressHUD.showWithStatus("正在操作...");
                        askHttpIsHave(MyApplication.getInstance().getUserInfo().getShopId(), middleDailyBean.getTaobaoGoodsId());
                    } else {
                        showToast("您的店铺暂未审核成功！");
                    }
                }else {
                    showSetUpShop();
                }
            }

            // Stores the tapped image for a later single save, then opens a preview of the item's
            // images starting at position; a tap closes it and a long press offers saving.
            @Override
            public void morePicClick(int position, MiddleImageList mShopCardInfo, MiddleDailyBean middleDailyBean) {
                middleDailyBean1 = mShopCardInfo;
                dialog = new ImageShowDialog(getContext(), middleDailyBean.getImageList(), true, true, position);
                dialog.setImgClick(new ImageShowDialog.ImgClick() {
                    @Override
                    public void click() {
                        dialog.dismiss();
                    }

                    @Override
                    public void longClick() {
                        //显示底部dialog
                        ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder();
                        dialog.setCanceledOnTouchOutside(true);
                        // Both sheet items share sexClickListener, which acts only on the save
                        // label.
                        dialog.addSheetItem("保存", null, null, sexClickListener);
                        dialog.addSheetItem("取消", null, null, sexClickListener);
                        dialog.delCancel();
                        dialog.show();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Prompt for users without a shop; confirming opens OpenShopActivity.
     */
    private void showSetUpShop() {
        SetUpShopDialog.createLinesDialog(getContext(), "", new SetUpShopDialog.BtnClickListener() {
            @Override
            public void onSureBtnClick() {
                startActivity(new Intent(getContext(), OpenShopActivity.class));
            }
        }).show();
    }
    /**
     * Save mode read by haveP: "0" saves middleDailyBean1's cover, "1" saves every URL in
     * imageUrlList. It is set just before goToSave is called.
     */
    private String type = "0";//默认保存单张

    ActionSheetDialog.OnSheetItemClickListener sexClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int position, String str) {
            if ("保存".equals(str)) {
                type = "0";
                goToSave();
            }
        }
    };

    /**
     * The generated dispatcher calls haveP directly if storage permissions are held; otherwise it
     * requests them and the outcome arrives through onRequestPermissionsResult.
     */
    private void goToSave() {
        DailyExplosionsFragmentPermissionsDispatcher.havePWithCheck(DailyExplosionsFragment.this);
    }
    /**
     * When isNeedRestart finds the AssistActivity at the top of the task, it is started again with
     * CLEAR_TOP and NO_ANIMATION.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isNeedRestart()) {
            Intent intent = AssistActivity.getAssistActivityIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * Looks only at the topmost running task. Returns true only when its top activity is in this
     * app's package and has the AssistActivity class name.
     */
    private boolean isNeedRestart() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(1);
        if (!taskList.isEmpty()) {
            ComponentName componentName = taskList.get(0).topActivity;
            ActivityManager.RunningTaskInfo runningTaskInfo = taskList.get(0);
            if (componentName.getPackageName().equals(getActivity().getPackageName())
                    && "com.tencent.connect.common.AssistActivity".equals(componentName.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts str on the clipboard as plain text with a null label, replacing the current primary
     * clip.
     */
    public void onClickCopy(String str) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, str));
    }


    /**
     * Callback passed to ShareAction; every outcome is ignored.
     */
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
    private ShareAction shareAction;

    /**
     * Opens the Umeng share panel with two targets, WEIXIN and WEIXIN_CIRCLE, and gives the same
     * image content once for each target.
     */
    private void shareInit(String url) {
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE
                };
        ShareContent content = new ShareContent();
        UMImage image = new UMImage(context, url);
        content.mMedia = image;
        shareAction = new ShareAction(getActivity()).setDisplayList(displaylist)
                .setContentList(content, content)
                .setCallback(umShareListener);
        shareAction.open();
    }

    /**
     * Passes activity results to UMShareAPI so the share SDK can finish its flow after returning
     * from the target app.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created while the fragment is built, so this Handler is tied to the main looper; the save
     * methods post here and the toasts and dialog dismissal run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    showToast("图片保存成功,请到相册查找");
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                case SAVE_FAILURE:
                    showToast("图片保存失败,请稍后再试...");
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                case SAVE_BEGIN:
                    showToast("开始保存图片...");
                    break;
            }
        }
    };

    /**
     * 保存到系统相册
     */
    private void saveImageToPhotos(Context context, Bitmap source) {
        // Target folder is DCIM/camera on external storage. mkdir creates only that last folder,
        // and each file is named by the current time in milliseconds plus .jpg.
        String storePath = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "camera";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The result of JPEG compression at quality 100 decides which message is posted; the
            // media-scan broadcast is sent after the stream is closed, whether or not compression
            // succeeded.
            boolean isSuccess = source.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // 通知系统相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
            // Any IOException from opening or writing the file goes to the catch block, which
            // posts SAVE_FAILURE.
            if (isSuccess) {
                mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
            } else {
                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            }
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
        }
    }

    /**
     * 保存到系统相册
     */
    private void saveImageToPhotosMore(Context context, Bitmap source, String url) {
        // Same folder and naming as saveImageToPhotos; this variant is used when several images
        // are saved one by one.
        String storePath = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "camera";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // Index of the saved URL in imageUrlList; it stays 0 if nothing matches.
        int a = 0;

        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = source.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // 通知系统相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
            //单张图片下载完成
            int size = imageUrlList.size();
            // Keeps the last index whose URL equals the saved one.
            for (int i = 0; i < size; i++) {
                if (url.equals(imageUrlList.get(i).getImageUrl())) {
                    a = i;
                }
            }

            if (isSuccess) {
                // A message is posted only when that index equals the last index of the clicked
                // item's image list. For example, with 3 images only the save matched to index 2
                // posts a toast, whatever order the Glide callbacks finish in.
                if (a == middleDailyBeanList.get(clickPosition).getImageList().size() - 1) {
                    mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                }
            } else {
                if (a == middleDailyBeanList.get(clickPosition).getImageList().size() - 1) {
                    mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (a == middleDailyBeanList.get(clickPosition).getImageList().size() - 1) {
                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            }
        }
    }

    /**
     * Downloads and decodes an image with a blocking HttpURLConnection; returns null on a
     * malformed URL, an I/O error or undecodable data. On Android it must run off the main thread.
     */
    public static final Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;

        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            bitmap = BitmapFactory.decodeStream(conn.getInputStream());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Message codes handled by mHandler.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    private ImageView mImageView;

    /**
     * Called only once storage permissions are granted. Each mode first posts SAVE_BEGIN, then
     * lets Glide decode the image or images as bitmaps and saves each one in onResourceReady.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void haveP() {
        switch (type) {
            case "0":
                //保存一张
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                Glide
                        .with(getContext())
                        .load(middleDailyBean1.getFrontCover())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                saveImageToPhotos(getActivity(), resource);
                            }
                        });
                break;
            case "1":
                //保存多张
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                for (int i = 0; i < imageUrlList.size(); i++) {
                    // Copy of i for the inner class; the callback uses it to look up the URL that
                    // was loaded.
                    final int finalI = i;
                    Glide
                            .with(getContext())
                            .load(imageUrlList.get(i).getImageUrl())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    saveImageToPhotosMore(getActivity(), resource, imageUrlList.get(finalI).getImageUrl());
                                }
                            });
                }
                break;
        }
    }


    /**
     * Passes the result to the generated dispatcher, which calls haveP, noP or neverP depending on
     * the user's choice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        DailyExplosionsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * User denied storage access this time; nothing is saved.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void noP() {
        showToast(getString(R.string.privileges_are_prohibited_and_cannot_be_stored));
    }

    /**
     * User chose never to be asked again; they can only grant it in system settings.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverP() {
        showToast(getString(R.string.please_open_storage_permissions_in_settings));
    }

    /**
     * Uses the application context, so a toast can still be shown when the fragment has no
     * activity.
     */
    protected void showToast(String message) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), message);
    }

    /**
     * Public entry for a forced reload: jumps to the top, resets paging, and autoRefresh runs the
     * refresh listener, which calls initData.
     */
    public void shuaXin(){
        recyclerview.scrollToPosition(0);
        index = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Sets the status view's starting type (1) and the image and text for the no-data,
     * network-error and server-error states used later by the list handlers.
     */
    private void initNoData() {
        refreshLayout.setEnableLoadmore(false);
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }


    /**
     * One callback serves all four requests. A body that is not JSON becomes an empty JSONObject,
     * so the following getString("code") throws JSONException and the catch path for that request
     * runs.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = new JSONObject();
            }

            switch (what) {

                case 0://热文列表数据

                    // After onDestroyView the bound views are gone, so a late list reply is
                    // dropped.
                    if (refreshLayout == null) {
                        break;
                    }
                    try {
                        // "00000" is the success code; on any other code the server's info message
                        // is shown as a toast.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            List<MiddleDailyBean> middleDailyBeanList1 = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("dailyHotList"), MiddleDailyBean.class);
                            if (middleDailyBeanList1 != null && middleDailyBeanList1.size() > 0) {
                                httpSuccessHaveData(middleDailyBeanList1);
                            } else {
                                httpSuccessNoData();
                            }
                        } else {
                            httpSuccessNoData();
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;

                case 1://修改数量
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // num is kept as a string; it is parsed, increased by one and written
                            // back. For example, "7" becomes "8".
                            int numInt = Integer.valueOf(middleDailyBeanList.get(clickPosition).getNum());
                            middleDailyBeanList.get(clickPosition).setNum(((numInt + 1) + ""));
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2://判断是否有shopId与淘宝id相匹配的数据

                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // data.type "0" goes straight to image creation; any other value first
                            // asks the user to confirm adding the goods, and cancelling only
                            // closes the HUD.
                            final String type = jsonObject.getJSONObject("data").getString("type");
                            if ("0".equals(type)) {
                                //去生成图片
                                createDailyHotImage(middleDailyBeanList.get(clickPosition).getHotId());
                            } else {
                                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getActivity(), getString(R.string.tips), "您还没有添加此商品，是否添加？", "取消", "确定", true, true);
                                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        csdDialogwithBtn.dismiss();
                                        //去生成图片
                                        createDailyHotImage(middleDailyBeanList.get(clickPosition).getHotId());
                                    }
                                });
                                csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        csdDialogwithBtn.dismiss();
                                        if (svProgressHUD.isShowing()) {
                                            svProgressHUD.dismissImmediately();
                                        }
                                    }
                                });
                                csdDialogwithBtn.show();
                            }
                        } else {
                            svProgressHUD.dismissImmediately();
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        svProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 3://生成图片

                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            svProgressHUD.showSuccessWithStatus("操作成功", SVProgressHUD.SVProgressHUDMaskType.Black);

                            // The success HUD is dismissed immediately once the URL list is
                            // parsed.
                            imageUrlList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("imageUrlList"), ErWeiMaList.class);
                            jsonObject.getJSONObject("data").getJSONArray("imageUrlList");
                            svProgressHUD.dismissImmediately();
                            //调取修改分享数接口
                            askHttp(middleDailyBeanList.get(clickPosition).getHotId());
                            //拷贝文案
                            onClickCopy(middleDailyBeanList.get(clickPosition).getDesc());

                            // One URL is shared at once; several open a dialog whose save sets
                            // type "1" for save-all and whose other button opens the chat app; an
                            // empty or missing list shows an error toast.
                            if (imageUrlList != null && imageUrlList.size() > 0) {
                                if (imageUrlList.size() == 1) {
                                    //分享一张图
                                    shareInit(imageUrlList.get(0).getImageUrl());
                                } else {
                                    final DailyFragmentImageDialog publicityFragmentImageDialog = new DailyFragmentImageDialog(getContext(), true, true, imageUrlList);
                                    publicityFragmentImageDialog.setJumpClick(new DailyFragmentImageDialog.JumpClick() {
                                        @Override
                                        public void savePic() {
                                            type = "1";
                                            goToSave();
                                        }

                                        @Override
                                        public void jumpWeiXin() {
                                            publicityFragmentImageDialog.dismiss();
                                            getWechatApi();
                                        }
                                    });
                                    publicityFragmentImageDialog.show();
                                }
                            } else {
                                showToast("图片地址有误");
                            }
                        } else {
                            svProgressHUD.dismissImmediately();
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        svProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failure: dropped if the fragment is detached. Every request closes the
            // HUD, but only the list request (what 0) also updates the list state, as a network
            // error.
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.net_error));
            if (svProgressHUD.isShowing()) {
                svProgressHUD.dismissImmediately();
            }
            if (what == 0) {
                failureDataMethods("1");
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.server_is_deserted));
            if (svProgressHUD.isShowing()) {
                svProgressHUD.dismissImmediately();
            }
            if (what == 0) {
                failureDataMethods("2");
            }
        }
    };

    /**
     * Only the bindings are released; view stays cached for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
    }

    /**
     * Tapping the status area resets it to type 1 and reloads page 1.
     */
    @OnClick({R.id.rl_no_result, R.id.ev_base_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ev_base_status:
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                initData();
                break;
        }
    }
}
