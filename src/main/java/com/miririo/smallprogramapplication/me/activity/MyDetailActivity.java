/*
 * Shows the signed-in user's header image, phone number and notice text, and lets the user replace
 * the header image. Tapping the header row opens an action sheet. Choosing camera or album checks
 * runtime permissions, then launches the image picker set up in initImagePicker. The cropped image
 * returns through onActivityResult, is decoded to a Bitmap and uploaded. httpListener stores the
 * returned URL on the application's UserInfo and calls askHttpHead, whose onNetWorkResponse
 * redraws the header. A progress HUD shown before the upload stays up across both requests until a
 * listener dismisses it.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.itheima.roundedimageview.RoundedImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.miririo.base.nohttp.CallServer;
import com.miririo.base.nohttp.HttpListener;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.GlideToImageLoader;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDetailActivity extends BasicActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_user_header)
    RoundedImageView imgUserHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    /**
     * Read once in onCreate and used by initView and the real-name check; later updates go through
     * myApplication.getUserInfo() instead.
     */
    private UserInfo userInfo;
    /**
     * Filled from the upload response in httpListener and read again by onNetWorkResponse to draw
     * the new header, so it must be set before askHttpHead runs.
     */
    private String userUrl = "";
    private MyApplication myApplication;
    /**
     * Used for both picker launches; onActivityResult matches it together with
     * ImagePicker.RESULT_CODE_ITEMS.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Shared by both request listeners: shown before the upload, and dismissed by whichever
     * callback ends the chain.
     */
    private SVProgressHUD mSVProgressHUD;
    private AlertView addAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView, which writes to the bound TextViews. userInfo must be
        // assigned before initView dereferences it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_detail);
        ButterKnife.bind(this);
        myApplication = (MyApplication) this.getApplication();
        userInfo = MyApplication.getInstance().getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
        initImagePicker();
    }

    private void initView() {
        tvTitle.setText(R.string.title_personal_information);
        tvNotice.setText(userInfo.getModifyHeadTips());
        // Loads the current header URL, falling back to the detail placeholder drawable.
        ImageLoader.getInstance().with(this, userInfo.getUserImg(), imgUserHeader, R.drawable.ic_shop_img_detail);
        tvPhone.setText(userInfo.getMobile());
    }

    /**
     * Configures the shared ImagePicker instance before any picker screen is opened: single
     * selection with a camera entry, and a rectangular 800×800 px crop frame saved as a 200×200 px
     * file.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);//图片选择模式
        imagePicker.setShowCamera(true);     //显示拍照按钮
        imagePicker.setCrop(true);           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);   //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);  //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(200);  //保存文件的宽度。单位像素
        imagePicker.setOutPutY(200);  //保存文件的高度。单位像素
    }

    @OnClick({R.id.rl_back_button, R.id.rl_header, R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                // Reports RESULT_OK to the caller on every back press, whether or not anything
                // changed.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.rl_header:
                // The header can be changed only when the real-name status is exactly "1". Any
                // other value, including null, makes the tap do nothing.
                if ("1".equals(userInfo.getRealnameStatus())) {
                    setShowChooseImg();
                }
                break;
            case R.id.rl_phone:
                Intent intent = new Intent(this, PhoneActivity.class);
                // 0x1002 is matched in onActivityResult to refresh the phone text after the phone
                // screen returns RESULT_OK.
                startActivityForResult(intent, 0x1002);
                break;
            default:
                break;
        }
    }

    private void setShowChooseImg() {
        // The item order sets the positions handled in addImgClickListener: 0 for taking a photo,
        // 1 for choosing from the album.
        addAlertView = new AlertView(null, "修改头像", getString(R.string.cancel), new String[]{"拍照", "从相册选择",}, null, this, AlertView.Style.ActionSheet, addImgClickListener)
                .setCancelable(false).setOnDismissListener(null);
        addAlertView.show();
    }

    OnItemClickListener addImgClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object o, int position) {
            // The camera path needs CAMERA and then WRITE_EXTERNAL_STORAGE. A missing one is
            // requested (codes 1 and 3) and the picker is not launched on that tap, so the user
            // has to pick the item again after granting.
            switch (position) {
                case 0:
                    if (ContextCompat.checkSelfPermission(MyDetailActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MyDetailActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        if (ContextCompat.checkSelfPermission(MyDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MyDetailActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        } else {
                            Intent intent = new Intent(MyDetailActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);  //自定义参数,可以跳转到图片选择页面后直接拍照
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        }
                    }
                    break;
                case 1:
                    // The album path needs only storage access, requested with code 2.
                    if (ContextCompat.checkSelfPermission(MyDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MyDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    } else {
                        Intent intent = new Intent(MyDetailActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker reports its result with ImagePicker.RESULT_CODE_ITEMS rather than RESULT_OK,
        // so that code is checked first; the phone screen's result falls to the else branch.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    Log.e("imgNumber", "照片数量 = " + images.size());
                    try {
                        // The HUD is shown before decoding and stays up through the upload. Only
                        // the first item is used, matching the select limit of 1.
                        mSVProgressHUD.showWithStatus(getString(R.string.notice_change_header_img_now));
                        Bitmap bitmap = BitmapFactory.decodeFile(images.get(0).path);
                        uploadImage(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 0x1002 && resultCode == Activity.RESULT_OK) {
            // Reads the phone from the application's UserInfo, which the phone screen is expected
            // to have updated.
            tvPhone.setText(myApplication.getUserInfo().getMobile());
        }
    }

    private void uploadImage(Bitmap bitmap) {
        // Posts the bitmap as a multipart field "image2" named userHead.jpg. The what value 0x06
        // routes the response to the matching case in httpListener.
        Request<String> mRequest = NoHttp.createStringRequest("https://img.avatar-cdn.example/img_upload/user_icon_upload?project=applet_app&quality=1&domain=img.avatar-cdn.example", RequestMethod.POST);
        if (mRequest != null) {
            mRequest.add("image2", new BitmapBinary(bitmap, "userHead.jpg"));
            CallServer.getRequestInstance().add(this, 0x06, mRequest, httpListener, false, false);
        }
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) throws JSONException {
            // Any HTTP status other than 200 ends the chain with the generic network error.
            if (response.getHeaders().getResponseCode() == 200) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (what) {
                    case 0x06:
                        try {
                            // An error_code of "00000" means success. The new URL is saved to
                            // userUrl and to the application's UserInfo before the shop update is
                            // sent, so the app-wide value changes even if that second request
                            // fails. The HUD is left up for askHttpHead.
                            if (null != jsonObject && jsonObject.getString("error_code").equals("00000")) {
                                userUrl = jsonObject.getString("user_image");
                                myApplication.getUserInfo().setUserImg(userUrl);
                                askHttpHead(userUrl);
                            } else {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus(jsonObject.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        } catch (Exception e) {
                            mSVProgressHUD.dismissImmediately();
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }
            } else {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showErrorWithStatus(getString(R.string.net_error), SVProgressHUD.SVProgressHUDMaskType.Black);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) throws JSONException {
            mSVProgressHUD.dismissImmediately();
            // The message depends on elapsed time. For example, a failure after 4500 ms shows
            // server_is_deserted, while one after 1200 ms shows net_error.
            if (networkMillis > 3000L) {
                mSVProgressHUD.showErrorWithStatus(getString(R.string.server_is_deserted), SVProgressHUD.SVProgressHUDMaskType.Black);
            } else {
                mSVProgressHUD.showErrorWithStatus(getString(R.string.net_error), SVProgressHUD.SVProgressHUDMaskType.Black);
            }
        }
    };


    /**
     * Second step of the header change: posts the shop id and the uploaded image URL. The what
     * value 0 selects case 0 in onNetWorkResponse.
     */
    private void askHttpHead(String imgUrl) {
        Map<String, String> map = new HashMap();
        map.put("shopId", myApplication.getUserInfo().getShopId());
        map.put("shopImgUrl", imgUrl);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.applet-service.example/easy_applet_app/wechat/updateShopHeadImage", map, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> responseData) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseData.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // This endpoint reports success in "code" rather than "error_code". On
                        // success the HUD turns into a success notice and userUrl is drawn as a
                        // circle with the default-image placeholder.
                        if (null != jsonObject && jsonObject.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus(getString(R.string.modify_success), SVProgressHUD.SVProgressHUDMaskType.Black);
                            Log.e("urluserUrl", userUrl);
                            ImageLoader.getInstance().withCircle(MyDetailActivity.this, userUrl, imgUserHeader, R.drawable.ic_default_image);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            showToast(getString(R.string.net_error));
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast(getString(R.string.server_is_deserted));
        }
    };

}
