/*
 * Shows either a template's preview or the signed-in user's own shop, and can save the shown card
 * to the photo album. The "type" extra picks the mode. When it is "1", the template is looked up
 * by "templateId". Otherwise the shop is looked up by the shop id held in MyApplication. onCreate
 * binds views, sets the title, puts the EmptyView into its loading state and sends one GET request
 * with what = 1. The shared listener onNetWorkResponse parses the reply and calls
 * httpSuccessHaveData, httpSuccessNoData or failureDataMethods, which toggle rlNoResult and the
 * EmptyView state. Tapping the empty state retries. The save button opens a dialog and goes
 * through the permissions dispatcher before lilSave is drawn into an image and stored.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.home.bean.ShopTemplateInfo;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 查看样式
 */
@RuntimePermissions
public class SeeTemplateActivity extends BasicActivity {
    /**
     * Top-bar views filled in by ButterKnife.bind in onCreate; of these, this activity changes
     * only rlBackButton, lineBottom, rlTopBar and tvTitle.
     */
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


    @BindView(R.id.img_template)
    ImageView imgTemplate;//小程序logo
    @BindView(R.id.tev_template_name)
    TextView tevTemplateName;//小程序名称
    @BindView(R.id.tev_save_img_button)
    TextView tevSaveImgButton;//保存至相册button
    @BindView(R.id.tev_tishi)
    TextView tevTishi;//提示
    @BindView(R.id.img_erweima)
    ImageView imgErweima;//小程序二维码
    @BindView(R.id.rel_erweima)
    RelativeLayout relErweima;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    /**
     * The layout drawn into a bitmap by yesExternalStorage, so whatever it contains (logo, name,
     * QR image) is what lands in the album.
     */
    @BindView(R.id.lil_save)
    LinearLayout lilSave;
    /**
     * Its error type selects the state shown, as used in this class: 1 loading, 2 no data, 3
     * network error, 5 server error.
     */
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    /**
     * Overlay holding evBaseStatus; httpSuccessHaveData is the only place that hides it, so every
     * other outcome leaves it covering the content.
     */
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;

    //模板id
    private String templateId = "";
    //1时查看模板样式，否则查看我的店铺
    private String whereType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_template);
        // Binding must follow setContentView and come before initView and initNoData, which
        // dereference the bound fields.
        ButterKnife.bind(this);
        // Either extra may be null when the caller omits it; all checks use "1".equals(whereType),
        // so a null type falls into the shop branch.
        templateId = getIntent().getStringExtra("templateId");
        whereType = getIntent().getStringExtra("type");
        // whereType must be read before initView because the title depends on it, and initNoData
        // runs before initData so the loading state is visible while the request is in flight.
        initView();
        initNoData();
        initData();
    }

    /**
     * 查询模板信息
     */
    public void getTemplateInfo() {
        Map<String, String> params = new HashMap<String, String>();
        String url;
        // Template mode sends templateId to the template endpoint; shop mode reads the shop id
        // from the user info held by MyApplication and calls the shop endpoint.
        if ("1".equals(whereType)) {
            params.put("templateId", templateId);
            url = "https://api.applet-backend.example/easy_applet_app/shop/getTemplateInfo";
        } else {
            params.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());
            url = "https://api.applet-backend.example/easy_applet_app/shop/getShopTemplateInfo";
        }
        // The 1 here is the what value that every callback in onNetWorkResponse switches on; the
        // result arrives asynchronously in that listener.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, url, params, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * 监听网络请求返回数据
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // jsonObject stays null when the body is not valid JSON; case 1 then shows the no-data
            // state without a toast, since the info message cannot be read.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    //查询模板信息
                    try {
                        // Only a code field equal to "00000" leads to parsing; any other code
                        // shows no data plus the server's info text.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            String json;
                            // The key under data must match the endpoint picked in
                            // getTemplateInfo; both branches test the same whereType, which
                            // nothing changes after onCreate.
                            if ("1".equals(whereType)) {
                                json = "templateInfo";
                            } else {
                                json = "shopTemplateInfo";
                            }
                            ShopTemplateInfo shopTemplateInfo = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString(json), ShopTemplateInfo.class);
                            // A null result from JsonUtil.parseJson is treated like an empty reply
                            // rather than an error.
                            if (shopTemplateInfo != null) {
                                httpSuccessHaveData(shopTemplateInfo);
                            } else {
                                httpSuccessNoData();
                            }
                        } else {
                            httpSuccessNoData();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Transport failures pass "1", which failureDataMethods maps to the network-error
            // state (type 3).
            showToast(getString(R.string.net_error));
            switch (what) {
                case 1:
                    //查询模板信息
                    failureDataMethods("1");
                    break;
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // A bad HTTP status passes "2", shown as the server-error state (type 5).
            showToast(getString(R.string.server_is_deserted));
            switch (what) {
                case 1:
                    //查询模板信息
                    failureDataMethods("2");
                    break;
            }

        }
    };

    /**
     * 网络失败，call point
     *
     * @param json 1时网络错误，其他为服务器错误
     */
    private void failureDataMethods(String json) {
        // Any value other than "1" counts as a server error, so only the literal "1" selects the
        // network-error image and text.
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(json)) {
            evBaseStatus.setErrorType(3);//网络错误
        } else {
            evBaseStatus.setErrorType(5);//服务器错误
        }
    }

    /**
     * 访问成功但没有数据 call point
     */
    private void httpSuccessNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);//无数据
    }

    /**
     * 访问成功 call point
     */
    private void httpSuccessHaveData(ShopTemplateInfo shopTemplateInfo) {
        // Hides the overlay, then reads different getters per mode. Template mode uses logo, QR
        // code and app name; shop mode uses shop image, applet code and shop name. Both modes use
        // the same placeholders.
        rlNoResult.setVisibility(View.GONE);
        if ("1".equals(whereType)) {
            ImageLoader.getInstance().withCircle(this, shopTemplateInfo.getLogoUrl(),
                    imgTemplate, "2", R.drawable.ic_default_head);        //小程序logo
            ImageLoader.getInstance().with(this, shopTemplateInfo.getQrcodeUrl(),
                    imgErweima, "2", R.drawable.ic_default_200x200);//小程序二维码
            tevTemplateName.setText(shopTemplateInfo.getCaseAppName());
        } else {
            ImageLoader.getInstance().withCircle(this, shopTemplateInfo.getShopImgUrl(),
                    imgTemplate, "2", R.drawable.ic_default_head);        //店铺图片
            ImageLoader.getInstance().with(this, shopTemplateInfo.getAppletCodeUrl(),
                    imgErweima, "2", R.drawable.ic_default_200x200);//小程序二维码
            tevTemplateName.setText(shopTemplateInfo.getShopName());
        }
    }


    /**
     * 设置无数据时的状态
     */
    private void initNoData() {
        // Sets the image and text for each EmptyView state once, so later calls only need
        // setErrorType to switch between them; it starts in loading (1).
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);//加载中
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));//暂无商品
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    /**
     * 初始化UI
     */
    private void initView() {
        //显示返回按钮和底部分割线
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        // White background and title colour are set in code rather than in the layout.
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        if ("1".equals(whereType)) {
            tvTitle.setText("查看样式");
        }else {
            tvTitle.setText("我的店铺");
        }
    }

    /**
     * call point
     *
     * @param view
     */
    @OnClick({R.id.rl_back_button, R.id.rl_no_result, R.id.ev_base_status, R.id.tev_save_img_button})
    public void onViewClicked(View view) {
        // Receives clicks from the four views wired up in SeeTemplateActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.ev_base_status:
            case R.id.rl_no_result:
                // Retry switches to loading at once and re-sends the request after 500 ms, so the
                // loading state is shown before the reply replaces it.
                evBaseStatus.setErrorType(1);//加载中
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        initData();
                    }
                };
                handler.postDelayed(r, 500);
                break;
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tev_save_img_button:
                //保存至相册button
                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getCotext(),
                        getString(R.string.tips), getString(R.string.whether_to_save_the_picture_to_the_album), getString(R.string.cancel),
                        getString(R.string.Confirm), true, true);
                // getCotext() is cast to SeeTemplateActivity, so it must return this activity for
                // the dispatcher call to work.
                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dispatcher either saves immediately when both storage permissions
                        // are held or starts a permission request; the dialog is dismissed right
                        // away in both cases.
                        SeeTemplateActivityPermissionsDispatcher.yesExternalStorageWithCheck((SeeTemplateActivity) getCotext());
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
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        getTemplateInfo();
    }

    /**
     * 已获得存储权限，保存图片
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void yesExternalStorage() {
        // DataUtil.getViewBitmap renders lilSave and saveImageToGallery stores it; a null File is
        // reported as a failed save.
        File filePath = DataUtil.saveImageToGallery(getCotext(),DataUtil.getViewBitmap(lilSave));
        if (filePath!=null&&!"".equals(filePath)) {
            Toast.makeText(getCotext(), getString(R.string.save_pictures_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getCotext(), getString(R.string.failed_to_save_pictures), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存图片
     *
     * @param v 保存view
     */
    private void saveFile(View v) {
        File file = saveImageToPhotos(getCotext(), v);
        if (file != null && !"".equals(file)) {
            Toast.makeText(getCotext(), getString(R.string.save_pictures_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getCotext(), getString(R.string.failed_to_save_pictures), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存前准备
     */
    private File saveImageToPhotos(Context context, View v) {
        // 开启View缓存
        v.setDrawingCacheEnabled(true);
        // 设置缓存质量为高
        v.setDrawingCacheQuality(1024 * 1024);
        // 设置缓存的背景为白色
        v.setDrawingCacheBackgroundColor(Color.WHITE);

        loadBitmapFromView(v);
        v.setDrawingCacheEnabled(false);


        // 得到外部存储设备的目录
        String SDCardRoot = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath() +
                File.separator + "camera";
        File dir = new File(SDCardRoot);//文件路径
        if (!dir.exists()) {
            dir.mkdir();//文件夹不存在时创建
        }
        // 以当前时间作为图片名称
        String picName1 = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, picName1);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.flush();
            fos.close();

            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intentBc.setData(Uri.fromFile(file));
            context.sendBroadcast(intentBc);

            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 保存成Bitmap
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
     * 存储被禁止
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void noExternalStorage() {
        // Called when the user denies storage access but the system may still ask again later.
        showToast(getString(R.string.privileges_are_prohibited_and_cannot_be_stored));
    }

    /**
     * 存储被禁止而且不再询问
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverExternalStorage() {
        // Called when access is denied and no rationale can be shown, meaning the user has to
        // enable storage in system settings.
        showToast(getString(R.string.please_open_storage_permissions_in_settings));
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] grantResults, @NonNull int[] grantResults1) {
        super.onRequestPermissionsResult(requestCode, grantResults, grantResults1);
        // The third array holds the grant results; it is forwarded with the request code, and the
        // dispatcher only acts on its own code.
        SeeTemplateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults1);
    }
}
