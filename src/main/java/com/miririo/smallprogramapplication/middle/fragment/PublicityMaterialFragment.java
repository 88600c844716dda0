/*
 * Shows a paged list of promotional materials loaded from a server, and lets the user copy an
 * item's text, share its cover image, open a messaging app, or save images into the device's DCIM
 * camera folder. Both server requests use one shared callback that branches on the request id: 0
 * loads a page of the list, and 1 reports a share and then raises the item's share count locally.
 * Paging state sits in index and count, and clickPosition holds the item last acted on, which the
 * share counter and multi-image saving both read. Saving goes through a storage permission check,
 * then Glide downloads, then JPEG writes whose outcome reaches mHandler as a toast.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.dialog.ActionSheetDialog;
import com.miririo.smallprogramapplication.commom.dialog.ImageShowDialog;
import com.miririo.smallprogramapplication.commom.dialog.PublicityFragmentImageDialog;
import com.miririo.smallprogramapplication.home.activity.OpenShopActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.commom.SetUpShopDialog;
import com.miririo.smallprogramapplication.middle.adapter.PublicityMaterialAdapter;
import com.miririo.smallprogramapplication.middle.bean.MiddleImageList;
import com.miririo.smallprogramapplication.middle.bean.MiddlePublicityBean;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
 * The annotation makes the PermissionsDispatcher processor generate
 * PublicityMaterialFragmentPermissionsDispatcher, which routes the storage permission outcome to
 * haveP, noP or neverP.
 */
@RuntimePermissions
public class PublicityMaterialFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    /**
     * Bound again on each onCreateView and released in onDestroyView, so the bound view fields are
     * only usable in between.
     */
    Unbinder unbinder;
    private SVProgressHUD svProgressHUD;
    private Context context;
    /**
     * Kept after the first inflation so a recreated view reuses the same list, adapter and paging
     * state instead of reloading.
     */
    private View view;
    /**
     * The adapter is built on this same list instance, so every change here must be followed by an
     * adapter notify call before it shows.
     */
    private List<MiddlePublicityBean> middlePublicityBeanList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and only moves forward after a page arrives with data,
     * so a failed page is requested again with the same number.
     */
    private int index = 1;// 第几页
    /**
     * Page size sent to the server, and the limit used to detect a short first page. For example,
     * 12 items on page 1 (fewer than 20) ends load-more.
     */
    private int count = 20;
    private PublicityMaterialAdapter adapter;
    private ImageShowDialog dialog;
    public static PublicityMaterialFragment getInstance() {
        PublicityMaterialFragment mFragment = new PublicityMaterialFragment();
        return mFragment;
    }
    private ShareAction shareAction;
    /**
     * Image tapped in the full-screen viewer. haveP saves its front cover when type is "0".
     */
    private MiddleImageList middlePublicityBean;
    /**
     * Set by copyText. The share-count response and the save-all branch of haveP read it later, at
     * the time they run.
     */
    private int clickPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned. It is bound again because onDestroyView unbound it, and the setup
        // below runs only on the first inflation.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            unbinder = ButterKnife.bind(this, view);
        } else {
            view = inflater.inflate(R.layout.fragment_daily, null);
            unbinder = ButterKnife.bind(this, view);
            svProgressHUD = new SVProgressHUD(getContext());
            context = this.getActivity();
            // initRefresh must run before initData because it creates the adapter that the
            // response handlers call.
            initRefresh();
            initNoData();
            initData();
        }
        return view;
    }

    /**
     * Always restarts at page 1; the success handlers treat index 1 as "replace the list" rather
     * than "append".
     */
    private void initData() {
        index = 1;
        askHttpGetData();
    }

    private void askHttpGetData() {
        String domainTwo = "https://api.shop.example";
        Map<String, String> params = new HashMap<String, String>();
        // For example, with index 2 and count 20 this asks for the second page of 20 materials.
        params.put("index", String.valueOf(index));
        params.put("count", String.valueOf(count));
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0, domainTwo + "/easy_applet_app/expand/getMaterialList", params, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Reports a share of one material with type "2". The response arrives as request id 1, and
     * only a success code changes anything locally.
     */
    private void askHttp(String shareId) {
        String domainTwo = "https://api.shop.example";
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "2");
        params.put("shareId", shareId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 1, domainTwo + "/easy_applet_app/expand/updateShareNum", params, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Shared by both requests; the what value tells which request answered (0 for the list page, 1
     * for the share report).
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jo stays null and each branch below treats that like
            // a failed result.
            JSONObject jo = null;
            try {
                jo = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    // refreshLayout is null after onDestroyView unbinds the views, so a list
                    // response that arrives after that is dropped.
                    if (refreshLayout == null) {
                        break;
                    }
                    try {
                        // "00000" is the only code treated as success; any other code empties page
                        // 1 and shows the server's info text.
                        if (jo != null && jo.getString("code").equals("00000")) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            String materialList = jo.getJSONObject("data").getString("materialList");
                            List<MiddlePublicityBean> middleDailyList = JsonUtil.parseJsonList(materialList, MiddlePublicityBean.class);
                            if (middleDailyList != null && middleDailyList.size() > 0) {
                                httpSuccessHaveData(middleDailyList);
                            } else {
                                httpSuccessNoData();
                            }
                        } else {
                            httpSuccessNoData();
                            if (jo != null) {
                                String info = jo.getString("info");
                                showToast(info);
                            }
                        }
                    } catch (JSONException e) {
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jo != null && jo.getString("code").equals("00000")) {
                            // The share count is stored as a string, so it is parsed, raised by
                            // one and written back, e.g. "5" becomes "6".
                            int shareNum = Integer.valueOf(middlePublicityBeanList.get(clickPosition).getNum());
                            middlePublicityBeanList.get(clickPosition).setNum((shareNum + 1) + "");
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // A detached fragment has no activity, and getString would throw, so late failures are
            // ignored.
            if (getActivity() == null) {
                return;
            }
            //请求失败
            if (what == 0) {
                // Only the list request shows failure UI; a failed share report is silent.
                showToast(getString(R.string.net_error));//请求失败
                failureDataMethods("1");
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            if (getActivity() == null) {
                return;
            }
            //错误码非200
            if (what == 0) {
                showToast(getString(R.string.server_is_deserted));
                failureDataMethods("2");
            }
        }
    };

    /**
     * On page 1 the list is cleared and the status view shows a network error (type "1", error
     * type 3) or a server error (error type 5). On later pages only the adapter's load-more footer
     * is marked failed, and the loaded items stay.
     */
    private void failureDataMethods(String type) {
        if (index == 1) {
            middlePublicityBeanList.clear();
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            if ("1".equals(type)) {
                evBaseStatus.setErrorType(3);
            } else {
                evBaseStatus.setErrorType(5);
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * loadMoreEnd stops further paging in every case; on page 1 the list is also emptied and the
     * no-data state (error type 2) is shown.
     */
    private void httpSuccessNoData() {
        adapter.loadMoreEnd();
        if (index == 1) {
            refreshLayout.finishRefresh();
            if (middlePublicityBeanList != null) {
                middlePublicityBeanList.clear();
            }
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(2);
        }
    }

    /**
     * Page 1 replaces the list; later pages append. index advances only here, so the next
     * load-more asks for the following page.
     */
    private void httpSuccessHaveData(List<MiddlePublicityBean> middleDailyList) {
        rlNoResult.setVisibility(View.GONE);
        if (index == 1) {
            middlePublicityBeanList.clear();
            middlePublicityBeanList.addAll(middleDailyList);
            adapter.notifyDataSetChanged();
            index += 1;
            // A first page shorter than count means there is nothing more; loadMoreEnd(true) ends
            // paging with the end footer hidden.
            if (middlePublicityBeanList.size() < count) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            if (middlePublicityBeanList.size() != 0) {
                // Appending is only done when earlier items exist; if the list was emptied in the
                // meantime, paging just ends.
                middlePublicityBeanList.addAll(middleDailyList);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                index += 1;
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Builds the adapter first, then wires scroll, refresh, load-more and item-click handling to
     * it.
     */
    private void initRefresh() {
        adapter = new PublicityMaterialAdapter(middlePublicityBeanList, context);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Top of the first attached row; it is 0 when there are no rows. Pull-to-refresh
                // is enabled only while that top is at or below the list's top edge, so the pull
                // gesture does not start mid-scroll.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);//创建布局管理
        recyclerview.setAdapter(adapter);//设置适配器
        // The refresh layout's own load-more is off; paging is driven by the adapter's load-more
        // listener below instead.
        refreshLayout.setEnableLoadmore(false);//禁止了上拉加载
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                initData();
            }
        });
        // The adapter calls this when the list is scrolled to its end; the next page is requested
        // with the current index after a 500 ms delay.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        askHttpGetData();//加载更多
                    }
                }, 500);
            }
        }, recyclerview);

        adapter.setOnTiYanClick(new PublicityMaterialAdapter.OnTiYanClick() {
            @Override
            public void tiYanClick(int position, MiddlePublicityBean middlePublicityBean) {

            }

            // Records the position, reports the share, and copies the description to the
            // clipboard. It then picks a route by image count: one image opens the share panel,
            // several open the image dialog, and none shares the item's front cover if that is not
            // empty.
            @Override
            public void copyText(int position, MiddlePublicityBean middlePublicityBean) {
                clickPosition = position;
                askHttp(middlePublicityBean.getMaterialId());
                onClickCopy(middlePublicityBean.getDesc());
                //分享
                if (middlePublicityBean.getImageList() != null && middlePublicityBean.getImageList().size() > 0) {
                    if (middlePublicityBean.getImageList().size() == 1) {
                        shareInit(middlePublicityBean.getImageList().get(0).getFrontCover());
                    } else {
                        final PublicityFragmentImageDialog publicityFragmentImageDialog = new PublicityFragmentImageDialog(getContext(), true, true, middlePublicityBean);
                        publicityFragmentImageDialog.setJumpClick(new PublicityFragmentImageDialog.JumpClick() {
                            @Override
                            public void savePic() {
                                // type must be "1" before goToSave, because haveP reads it to
                                // choose save-all, possibly only after the permission prompt
                                // returns.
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
                    if (!DataUtil.isSpecialEmpty(middlePublicityBean.getFrontCover())) {
                        shareInit(middlePublicityBean.getFrontCover());
                    }
                }
            }

            // Keeps the tapped image for saving and opens a full-screen viewer. A tap closes it; a
            // long press offers a save sheet whose save item sets type "0".
            @Override
            public void morePicClick(int position, MiddleImageList middleImageList, MiddlePublicityBean middlePublicityBean) {
                PublicityMaterialFragment.this.middlePublicityBean = middleImageList;
                dialog = new ImageShowDialog(getContext(), middlePublicityBean.getImageList(), true, true, position);
                dialog.setImgClick(new ImageShowDialog.ImgClick() {
                    @Override
                    public void click() {
                        dialog.dismiss();
                    }

                    @Override
                    public void longClick() {
                        ActionSheetDialog builder = new ActionSheetDialog(getActivity()).builder();
                        builder.setCanceledOnTouchOutside(true);
                        builder.addSheetItem(saveString, null, null, sexClickListener);
                        // The cancel item uses the same listener, which acts only on the item
                        // whose name equals saveString, so cancel does nothing there.
                        builder.addSheetItem("取消", null, null, sexClickListener);
                        builder.delCancel();
                        builder.show();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Starts the messaging app's launcher activity by explicit component in a new task; if the app
     * is not installed, startActivity throws ActivityNotFoundException and a toast is shown
     * instead.
     */
    private void getWechatApi() {
        try {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            final ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Shows the open-shop dialog; confirming opens OpenShopActivity.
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
     * When the share SDK's AssistActivity from this app is at the top of the task, it is started
     * again with CLEAR_TOP and no animation, which brings the existing instance back to the front.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 如果最上层是"com.tencent.connect.common.AssistActivity"，重新打开它
        if (isNeedRestart()) {
            Intent intent = AssistActivity.getAssistActivityIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

    }

    /**
     * Puts the text on the system clipboard as plain text with no label. It needs an attached
     * activity to reach the clipboard service.
     */
    public void onClickCopy(String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * Reads only the top task. It returns true only when that task's top activity is in this app's
     * package and is the SDK's AssistActivity class.
     */
    private boolean isNeedRestart() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // getRunningTasks is deprecated on newer Android versions and there returns only the
        // caller's own tasks, which is enough for this package check.
        List<ActivityManager.RunningTaskInfo> task = activityManager.getRunningTasks(1);
        if (!task.isEmpty()) {
            ComponentName topActivity = task.get(0).topActivity;
            ActivityManager.RunningTaskInfo info = task.get(0);
            if (topActivity.getPackageName().equals(this.getActivity().getPackageName())) {
                if ("com.tencent.connect.common.AssistActivity".equals(topActivity.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the share board with two chat targets. Both get the same image content, and results go
     * to umShareListener.
     */
    private void shareInit(String logoUrl) {
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                };
//图片
        ShareContent scontent = new ShareContent();
        UMImage image = new UMImage(context, logoUrl);
        scontent.mMedia = image;
        // setContentList takes one content per display-list entry, in the same order, hence the
        // same content passed twice.
        shareAction = new ShareAction(getActivity()).setDisplayList(displaylist)
                .setContentList(scontent, scontent)
                .setCallback(umShareListener);
        shareAction.open();

    }

    /**
     * Share results are only logged per platform; errors and cancels are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (SHARE_MEDIA.QQ.equals(platform)) {
                Log.e("ss", " QQ分享失败啦");

            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                Log.e("ss", "  微信分享失败啦");
            } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
                Log.e("ss", " 朋友圈分享失败啦");
            }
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
        // Forwards activity results to UMShareAPI so share flows that return through an activity
        // result can finish.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 用于保存对话框
     */
    private String saveString = "保存";
    /**
     * 0--保存当前查看的图片  1--保存多图的所有图片
     */
    private String type = "0";

    /**
     * Matches sheet items by their display name, so changing saveString changes both the label and
     * the item that triggers a save.
     */
    ActionSheetDialog.OnSheetItemClickListener sexClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which, String name) {
            if (saveString.equals(name)) {
                type = "0";
                goToSave();
            }
        }
    };

    /**
     * The generated dispatcher runs haveP at once if storage permission is already granted;
     * otherwise it requests it and continues in onRequestPermissionsResult.
     */
    private void goToSave() {
        PublicityMaterialFragmentPermissionsDispatcher.havePWithCheck(this);
    }

    /**
     * Message codes for mHandler, which turns save results into toasts on the main thread.
     */
    private final static int SAVE_SUCCESS = 0;//保存图片成功
    private final static int SAVE_FAILURE = 1;//保存图片失败
    private final static int SAVE_BEGIN = 2;//开始保存
    /**
     * 保存图片到相册
     *
     * @param context
     * @param bmp
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        //生成路径
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        // Files go into the DCIM camera folder. mkdir creates only that last level, and each file
        // is named by the current time in milliseconds plus ".jpg".
        String dirName = "camera";
        File appDir = new File(root + File.separator + dirName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // compress reports false when it fails. The stream is flushed and closed before the
            // scan broadcast so the scanner sees the whole file.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //通知系统相册刷新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The media scan broadcast makes the new file show up in the gallery.
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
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
     * Writes the file the same way as saveImageToPhotos, then finds where FrontCover sits in the
     * clicked item's image list and reports a result only for the final position. Each image
     * arrives through its own Glide callback, so this keeps one toast per save-all.
     */
    private void saveImageToPhotosMore(Context context, Bitmap bmp, String FrontCover) {
        //生成路径
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        String dirName = "camera";
        File appDir = new File(root + File.separator + dirName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        boolean isSuccess = false;
        int position = 0;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //通知系统相册刷新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);

            // If a URL appears more than once, the last match wins, e.g. a list of A, B, A gives
            // position 2 for A.
            for (int i = 0; i < middlePublicityBeanList.get(clickPosition).getImageList().size(); i++) {
                if (FrontCover.equals(middlePublicityBeanList.get(clickPosition).getImageList().get(i).getFrontCover())) {
                    position = i;
                }
            }

            // 只在最后一张图片时提示结果
            if (isSuccess) {
                // With 3 images, only the callback for the image at position 2 posts a message.
                // The toast therefore reflects that image's write, in whatever order the callbacks
                // finish.
                if (position == middlePublicityBeanList.get(clickPosition).getImageList().size() - 1) {
                    mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                }
            } else {
                if (position == middlePublicityBeanList.get(clickPosition).getImageList().size() - 1) {
                    mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An exception thrown here comes before the lookup loop, so position is still 0; a
            // failure message is posted only when the list has exactly one image.
            if (position == middlePublicityBeanList.get(clickPosition).getImageList().size() - 1) {
                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            }
        }
    }

    /**
     * Built on the main thread with the fragment, so messages from Glide callbacks are handled on
     * the main looper. A save result also closes the image viewer if it is showing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    showToast(("图片保存成功,请到相册查找"));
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
     * 根据图片地址下载图片并返回bitmap，失败时返回null
     *
     * @param imageUrl
     * @return
     */
    public static final Bitmap returnBitMap(String imageUrl) {
        // Downloads synchronously on the calling thread; on Android, network access on the main
        // thread throws NetworkOnMainThreadException, so this needs a background thread.
        Bitmap bitmap = null;
        try {
            URL myFileUrl = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Uses the application context so toasts still work after the fragment has lost its activity.
     */
    protected void showToast(String content) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), content);
    }

    /**
     * Scrolls to the top and resets paging. autoRefresh fires the refresh listener, which reloads
     * page 1 through initData.
     */
    public void shuaXin() {
        // 滚动至列表顶部
        recyclerview.scrollToPosition(0);
        index = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Sets up the status view's images and texts for the numeric types the other methods set: 2
     * after an empty result, 3 after a network failure and 5 after a non-200 response. Type 1 is
     * shown while the first load runs.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; this is what the refreshLayout null check in the list
        // response relies on.
        unbinder.unbind();
    }

    @OnClick({R.id.ev_base_status, R.id.rl_no_result})
    public void onViewClicked(View view) {
        // Tapping either the status view or its container retries page 1.
        switch (view.getId()) {
            case R.id.ev_base_status:
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                initData();
                break;
        }
    }


    /**
     * Runs only with both storage permissions. It posts SAVE_BEGIN, then either saves the single
     * viewed image (type "0") or loads every image of the item at clickPosition (type "1"), each
     * saved as its own file.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,})
    void haveP() {

        switch (type) {
            case "0":
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                Glide.with(getContext()).load(middlePublicityBean.getFrontCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        saveImageToPhotos(getActivity(), bitmap);
                    }
                });
                break;
            case "1":
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                for (int i = 0; i < middlePublicityBeanList.get(clickPosition).getImageList().size(); i++) {
                    // The anonymous callback can only capture an effectively final variable, so
                    // the loop index is copied for each image.
                    int finalI = i;
                    Glide.with(getContext()).load(middlePublicityBeanList.get(clickPosition).getImageList().get(i).getFrontCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The URL is passed along so saveImageToPhotosMore can work out
                            // whether this is the final image.
                            saveImageToPhotosMore(getActivity(), bitmap, middlePublicityBeanList.get(clickPosition).getImageList().get(finalI).getFrontCover());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Hands the result to the generated dispatcher, which calls haveP, noP or neverP depending on
     * the grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublicityMaterialFragmentPermissionsDispatcher.onRequestPermissionsResult(PublicityMaterialFragment.this, requestCode, grantResults);
    }

    /**
     * Called when the user denies storage access but can still be asked again.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void noP() {
        showToast(getString(R.string.privileges_are_prohibited_and_cannot_be_stored));
    }

    /**
     * Called when the user has chosen not to be asked again; only the settings screen can grant
     * access then.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverP() {
        showToast(getString(R.string.please_open_storage_permissions_in_settings));
    }

}
