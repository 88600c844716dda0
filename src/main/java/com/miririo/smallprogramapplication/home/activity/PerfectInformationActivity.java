/*
 * Collects shop and company details plus four uploaded images (shop avatar, ID card, business
 * license, food permit) and submits them to one of two server endpoints. On start, initEdit fills
 * the form from the cached UserInfo. When the intent extra type is "1", canEdit then reopens only
 * the parts that the shop status marks for correction. Each image tap records its target slot in
 * whereType and opens the picker; onActivityResult downsamples and compresses the chosen file,
 * uploadImage posts it, and httpListener stores the returned URL in the field that whereType
 * names. goToCreateShop validates the form in a fixed order and calls askHttp or askHttpNew, whose
 * replies onNetWorkResponse shows before finishing or opening SelectStyleActivity.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.nohttp.CallServer;
import com.miririo.base.nohttp.HttpListener;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.GlideToImageLoader;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shop registration form. The optional "type" intent extra selects the mode: "1" means
 * resubmitting after review, and any other value, including none, means first-time setup.
 */
public class PerfectInformationActivity extends BasicActivity {
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.lil_left_name)
    LinearLayout lilLeftName;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.img_program)
    ImageView imgProgram;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_id)
    ImageView imgId;
    @BindView(R.id.img_right_one)
    ImageView imgRightOne;
    @BindView(R.id.img_business_license)
    ImageView imgBusinessLicense;
    @BindView(R.id.img_right_two)
    ImageView imgRightTwo;
    @BindView(R.id.img_commodity_license)
    ImageView imgCommodityLicense;
    @BindView(R.id.tev_start_create_shop)
    TextView tevStartCreateShop;
    @BindView(R.id.edt_enterprise_name)
    EditText edtEnterpriseName;
    @BindView(R.id.edt_enterprise_wechat)
    EditText edtEnterpriseWechat;
    @BindView(R.id.edt_legal_person_name)
    EditText edtLegalPersonName;
    @BindView(R.id.edt_credit_code)
    EditText edtCreditCode;
    @BindView(R.id.edt_shop_name)
    EditText edtShopName;
    @BindView(R.id.edt_shop_introduction)
    EditText edtShopIntroduction;
    @BindView(R.id.tev_one)
    TextView tevOne;
    @BindView(R.id.tev_two)
    TextView tevTwo;
    @BindView(R.id.tev_three)
    TextView tevThree;
    @BindView(R.id.tev_service_type_name)
    TextView tevServiceTypeName;
    @BindView(R.id.tev_service_type)
    TextView tevServiceType;
    @BindView(R.id.rel_food)
    RelativeLayout relFood;
    @BindView(R.id.rel_shop_name)
    RelativeLayout relShopName;
    @BindView(R.id.rel_shop_img)
    RelativeLayout relShopImg;
    @BindView(R.id.rel_service_type)
    RelativeLayout relServiceType;
    @BindView(R.id.tev_enterprise_name)
    TextView tevEnterpriseName;
    @BindView(R.id.tev_enterprise_wechat)
    TextView tevEnterpriseWechat;
    @BindView(R.id.tev_legal_person_name)
    TextView tevLegalPersonName;
    @BindView(R.id.tev_credit_code)
    TextView tevCreditCode;
    @BindView(R.id.tev_shop_name_new)
    TextView tevShopNameNew;
    @BindView(R.id.tev_shop_introduction)
    TextView tevShopIntroduction;
    /**
     * Shared picker instance configured in initImagePicker. Crop is switched per click, so only
     * the avatar is cropped and the document photos are uploaded whole.
     */
    private ImagePicker imagePicker;
    /**
     * One HUD is reused for uploads, submission and result messages, and each path dismisses it
     * before showing its next state.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Copy of the "type" extra. "1" selects resubmission mode in initEdit and makes a successful
     * askHttpNew reply finish this screen instead of opening the next one.
     */
    private String type;
    /**
     * Image slot of the current pick: "0" avatar, "1" ID card, "2" business license, "3" food
     * permit. It is set before the picker starts and read again when the upload reply arrives, so
     * a reply is always stored in whatever slot was chosen last.
     */
    private String whereType = "";
    private PopupWindow popupWindow;
    /**
     * Server URLs of the four images. They start from UserInfo, canEdit clears the one under
     * correction, and httpListener replaces them after an upload; goToCreateShop treats an empty
     * value as not uploaded.
     */
    private String shopHeadPortrait = "";
    private String imgIid = "";
    private String imgBuss = "";
    private String imgFood = "";

    /**
     * Upload request, rebuilt in uploadImage for every picked image.
     */
    protected Request<String> request;
    /**
     * Request code for every image pick; onActivityResult uses it to tell picker results apart
     * from the shop-name screen, which returns with 2329.
     */
    private final int IMAGE_PICKER = 0x1100;


    /**
     * Row index of the last chosen service type in typeList, passed to the picker as its
     * preselected row so reopening it shows the current choice.
     */
    private int selectedTypeOptions = 0;
    /**
     * Text of the chosen service type. Only the value "食品" shows the food-permit row, makes the
     * permit mandatory and sends its URL in the request body.
     */
    private String selectTypeOptions = "";
    /**
     * Picker rows added in initView; index 0 is food and index 1 is non-food, which is the order
     * onOptionsSelect relies on.
     */
    private List<String> typeList = new ArrayList<>();
    private OptionsPickerView pvTypeOptions;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        // Binding has to follow setContentView, because ButterKnife resolves the @BindView fields
        // from the inflated layout; before this they are all null.
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        // Read before initView, since initEdit branches on it.
        type = getIntent().getStringExtra("type");
        initView();

    }

    /**
     * Styles the title bar, then builds the form and picker. typeList is filled only after
     * initEdit, which does no harm because setData and showFood compare strings and never index
     * the list.
     */
    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("填写资料");
        initEdit();
        initImagePicker();
        mSVProgressHUD = new SVProgressHUD(this);
        typeList.add("食品");
        typeList.add("非食品");
    }

    /**
     * Single-image mode with the camera allowed. When cropping is on, the frame is 800x800 and the
     * saved output is 300x300; onViewClicked turns cropping off for the three document slots.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(300);
        imagePicker.setOutPutY(300);
    }

    /**
     * Attaches the input filters and sets which controls are enabled for the current mode. The
     * anonymous filter replaces an input that equals the one-space string with nothing. The
     * shop-name field is capped at 15 characters and the introduction at 120; the other fields
     * only get the space and emoji filters.
     */
    private void initEdit() {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                if (" ".equals(source)) {
                    return "";
                }
                return null;
            }
        };
        edtShopName.setFilters(new InputFilter[]{filter, new EmojiFilter(), new InputFilter.LengthFilter(15)});
        edtShopIntroduction.setFilters(new InputFilter[]{filter, new EmojiFilter(), new InputFilter.LengthFilter(120)});
        edtEnterpriseName.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtEnterpriseWechat.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtLegalPersonName.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        edtCreditCode.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        // Resubmission: the saved data loads first and canEdit then blanks and locks fields by
        // shop status, so canEdit's changes win over setData.
        if ("1".equals(type)) {
            tevStartCreateShop.setText("提交资料");
            setData();
            canEdit();
        } else {
            // First-time setup: everything is prefilled from UserInfo and all inputs and image
            // slots are enabled.
            setData();
            tevStartCreateShop.setText("下一步");
            edtShopIntroduction.setEnabled(true);
            edtCreditCode.setEnabled(true);
            edtLegalPersonName.setEnabled(true);
            edtEnterpriseWechat.setEnabled(true);
            edtEnterpriseName.setEnabled(true);
            relShopName.setClickable(true);
            imgBusinessLicense.setClickable(true);
            imgCommodityLicense.setClickable(true);
            imgId.setClickable(true);
            relServiceType.setClickable(true);
            relShopImg.setClickable(true);
        }

        // Runs after setData so the food row matches the food flag that was just loaded.
        showFood();
    }


    /**
     * Copies the cached UserInfo into the form and the URL fields. A food flag of "1" maps to food
     * and "2" to non-food. Any other flag leaves the service label and selectTypeOptions as they
     * were, so goToCreateShop asks for a service type.
     */
    private void setData() {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        edtShopIntroduction.setText(userInfo.getShopDesc());
        edtEnterpriseName.setText(userInfo.getCompanyName());
        edtEnterpriseWechat.setText(userInfo.getUserWechat());
        edtLegalPersonName.setText(userInfo.getPersonName());
        edtCreditCode.setText(userInfo.getCreditCode());
        tevShopNameNew.setText(userInfo.getShopName());
        if ("1".equals(userInfo.getFoodFlg())) {
            tevServiceTypeName.setText("食品");
            selectTypeOptions = ("食品");
        } else if ("2".equals(userInfo.getFoodFlg())) {
            tevServiceTypeName.setText("非食品");
            selectTypeOptions = ("非食品");
        }
        shopHeadPortrait = userInfo.getShopImgUrl();
        // The avatar is loaded only when a URL exists. The three documents are always passed to
        // the loader, each with its own placeholder drawable.
        if (!DataUtil.isSpecialEmpty(shopHeadPortrait))
            ImageLoader.getInstance().withCircle(getCotext(), shopHeadPortrait, imgProgram, R.drawable.ic_default_head);
        imgIid = userInfo.getIdCardImg();
        ImageLoader.getInstance().with(getCotext(), imgIid, imgId, "2", R.drawable.ic_id);
        imgBuss = userInfo.getCreditCodeImg();
        ImageLoader.getInstance().with(getCotext(), imgBuss, imgBusinessLicense, "2", R.drawable.ic_buss);
        imgFood = userInfo.getFoodPermitImg();
        ImageLoader.getInstance().with(getCotext(), imgFood, imgCommodityLicense, "2", R.drawable.ic_food);
    }

    /**
     * Clears the fields under correction so they must be entered again, and locks the rest.
     * Statuses "1"/"2" reopen the company fields, "4" the shop name, business license and ID card,
     * "5" the avatar, "6" the introduction, and "7" the food permit. Arrow icons are shown only on
     * reopened image rows. Any other status matches no case and changes nothing here.
     */
    private void canEdit() { //根据审核状态开关不同的操作
        switch (MyApplication.getInstance().getUserInfo().getShopStatus()) {
            case "1":
            case "2":
                edtShopIntroduction.setEnabled(false);
                edtCreditCode.setEnabled(true);
                edtCreditCode.setText("");
                edtLegalPersonName.setEnabled(true);
                edtLegalPersonName.setText("");
                edtEnterpriseWechat.setEnabled(true);
                edtEnterpriseWechat.setText("");
                edtEnterpriseName.setEnabled(true);
                edtEnterpriseName.setText("");
                relShopName.setClickable(false);
                imgBusinessLicense.setClickable(false);
                imgCommodityLicense.setClickable(false);
                imgId.setClickable(false);
                relServiceType.setClickable(false);
                relShopImg.setClickable(false);
                imgRight.setVisibility(View.INVISIBLE);
                imgRightOne.setVisibility(View.INVISIBLE);
                imgRightTwo.setVisibility(View.INVISIBLE);
                break;
            // The shop name and business license are reset along with the ID card, and the label
            // is emptied so the shop-name check fails until a new name is picked.
            case "4": // 身份证审核不通过
                edtShopIntroduction.setEnabled(false);
                edtCreditCode.setEnabled(false);
                edtLegalPersonName.setEnabled(false);
                edtEnterpriseWechat.setEnabled(false);
                edtEnterpriseName.setEnabled(false);
                relShopName.setClickable(true);
                tevShopNameNew.setText("");
                imgBusinessLicense.setClickable(true);
                imgBuss = "";
                ImageLoader.getInstance().with(getCotext(), imgBuss, imgBusinessLicense, "2", R.drawable.ic_buss);
                imgCommodityLicense.setClickable(false);
                imgId.setClickable(true);
                imgIid = "";
                ImageLoader.getInstance().with(getCotext(), imgIid, imgId, "2", R.drawable.ic_id);
                relServiceType.setClickable(false);
                relShopImg.setClickable(false);
                imgRight.setVisibility(View.INVISIBLE);
                imgRightOne.setVisibility(View.VISIBLE);
                imgRightTwo.setVisibility(View.INVISIBLE);
                break;
            case "5":  // 店铺头像需修改
                edtShopIntroduction.setEnabled(false);
                edtCreditCode.setEnabled(false);
                edtLegalPersonName.setEnabled(false);
                edtEnterpriseWechat.setEnabled(false);
                edtEnterpriseName.setEnabled(false);
                relShopName.setClickable(false);
                imgBusinessLicense.setClickable(false);
                imgCommodityLicense.setClickable(false);
                imgId.setClickable(false);
                relServiceType.setClickable(false);
                relShopImg.setClickable(true);
                shopHeadPortrait = "";
                // White is passed as the placeholder instead of the default head drawable, so the
                // avatar shows as blank until a new one is uploaded.
                ImageLoader.getInstance().withCircle(getCotext(), shopHeadPortrait, imgProgram, R.color.white);
                imgRight.setVisibility(View.VISIBLE);
                imgRightOne.setVisibility(View.INVISIBLE);
                imgRightTwo.setVisibility(View.INVISIBLE);
                break;
            case "6": //店铺简介不规范
                edtShopIntroduction.setEnabled(true);
                edtShopIntroduction.setText("");
                edtCreditCode.setEnabled(false);
                edtLegalPersonName.setEnabled(false);
                edtEnterpriseWechat.setEnabled(false);
                edtEnterpriseName.setEnabled(false);
                relShopName.setClickable(false);
                imgBusinessLicense.setClickable(false);
                imgCommodityLicense.setClickable(false);
                imgId.setClickable(false);
                relServiceType.setClickable(false);
                relShopImg.setClickable(false);
                imgRight.setVisibility(View.INVISIBLE);
                imgRightOne.setVisibility(View.INVISIBLE);
                imgRightTwo.setVisibility(View.INVISIBLE);
                break;
            case "7": //经营许可证无效
                edtShopIntroduction.setEnabled(false);
                edtCreditCode.setEnabled(false);
                edtLegalPersonName.setEnabled(false);
                edtEnterpriseWechat.setEnabled(false);
                edtEnterpriseName.setEnabled(false);
                relShopName.setClickable(false);
                imgBusinessLicense.setClickable(false);
                imgCommodityLicense.setClickable(true);
                imgFood = "";
                ImageLoader.getInstance().with(getCotext(), imgFood, imgCommodityLicense, "2", R.drawable.ic_food);
                imgId.setClickable(false);
                relServiceType.setClickable(false);
                relShopImg.setClickable(false);
                imgRight.setVisibility(View.INVISIBLE);
                imgRightOne.setVisibility(View.INVISIBLE);
                imgRightTwo.setVisibility(View.INVISIBLE);
                break;
        }

    }

    /**
     * Toggles the food-permit row from selectTypeOptions; called after loading and after every
     * service-type selection.
     */
    private void showFood() {
        if ("食品".equals(selectTypeOptions)) {
            relFood.setVisibility(View.VISIBLE);
        } else {
            relFood.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for all bound controls. The image cases set whereType and the crop mode before
     * launching the picker, because the upload reply is routed by whereType and the crop setting
     * persists on the shared picker.
     */
    @OnClick({R.id.img_id, R.id.img_commodity_license, R.id.img_business_license,
            R.id.tev_start_create_shop, R.id.rel_service_type, R.id.rel_shop_name,
            R.id.rel_shop_img, R.id.rl_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_id://点击身份证处理
                whereType = "1";
                // The document photos skip cropping so the full image is uploaded. The setting
                // stays off until the avatar click turns it back on.
                imagePicker.setCrop(false);
                startActivityForResult(new Intent(PerfectInformationActivity.this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.img_commodity_license://点击食品经营许可证
                whereType = "3";
                imagePicker.setCrop(false);
                startActivityForResult(new Intent(PerfectInformationActivity.this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.img_business_license://营业执照
                whereType = "2";
                imagePicker.setCrop(false);
                startActivityForResult(new Intent(PerfectInformationActivity.this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.tev_start_create_shop:    //开始创建店铺
                goToCreateShop();
                break;
            case R.id.rel_service_type:  //店铺类型
                //条件选择器
                pvTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Example: choosing the second row gives options1 = 1, selectTypeOptions
                        // becomes "非食品", the label updates and showFood hides the permit row.
                        selectedTypeOptions = options1;
                        selectTypeOptions = typeList.get(selectedTypeOptions);
                        tevServiceTypeName.setText(selectTypeOptions);
                        showFood();
                    }

                })
                        .setSubmitText("完成")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setSubCalSize(14)//确定和取消文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("选择服务类目")//标题文字
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.app_main_color))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.tev_92))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色 Night mode
                        .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                        .setTextColorCenter(getResources().getColor(R.color.app_main_color))//设置选中项的颜色
                        .setTextColorOut(getResources().getColor(R.color.tev_33))//设置没有被选中的项的颜色
                        .setContentTextSize(17)//滚轮文字大小
                        .setLinkage(false)//设置是否联动，默认true
                        .setCyclic(false, false, false)//循环与否
                        .setSelectOptions(selectedTypeOptions)  //设置默认选中项
                        .setOutSideCancelable(false)//点击外部dismiss default true
                        .build();
                pvTypeOptions.setPicker(typeList);//条件选择
                if (pvTypeOptions.isShowing()) {
                    pvTypeOptions.dismiss();
                } else {
                    pvTypeOptions.show();
                }
                break;
            case R.id.rel_shop_img:  //点击头像
                imagePicker.setCrop(true);
                whereType = "0";
                startActivityForResult(new Intent(PerfectInformationActivity.this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.rel_shop_name:  //点击选择店铺名称
                // The shop name comes from a separate screen. Its reply returns with request code
                // 2329 and RESULT_OK and carries the name in the "name" extra.
                Intent intent = new Intent(this, SetShopNmaeActivity.class);
                startActivityForResult(intent, 2329);
                break;
            case R.id.rl_back_button: //返回按钮
                // Leaving needs confirmation: OK closes the dialog and finishes, Cancel only
                // closes the dialog. onKeyDown builds the same dialog for the hardware back key.
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(PerfectInformationActivity.this,
                        getString(R.string.tips), "是否放弃本次操作？", "取消", "确定", true, true);
                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        csdDialogwithBtn.dismiss();
                        finish();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                try {
                    // The HUD appears before decoding because getimage and compressImage run on
                    // this thread. If anything in the block throws, the exception is only printed
                    // and no upload is sent.
                    mSVProgressHUD.showWithStatus("正在上传...");
                    ImageItem picItem = images.get(0);// 这是返回的图片
                    uploadImage(getimage(picItem.path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2329:   //选择店铺名
                    String name = data.getStringExtra("name");
                    // Only the label changes; goToCreateShop and both submit requests read the
                    // shop name from this label.
                    tevShopNameNew.setText(name);
                    break;
            }
        }
    }

    /**
     * Posts the bitmap as the multipart field "image2" with the file name userHead.jpg. The
     * request is queued with what 6, which httpListener checks before reading the reply. The slot
     * that receives the URL is decided by whereType when the reply arrives, not when it is sent.
     */
    private void uploadImage(Bitmap userHead) {
        // 头像与其他图片使用不同的上传接口
        if ("0".equals(whereType)) {
            request = NoHttp.createStringRequest("https://img.sampleshop.example/img_upload/user_icon_upload?project=applet_app&quality=1&domain=img.sampleshop.example", RequestMethod.POST);

        } else {
            request = NoHttp.createStringRequest("https://img.sampleshop.example/img_upload/normal_image_upload?project=applet_app&quality=1&domain=img.sampleshop.example", RequestMethod.POST);

        }
        if (request != null) {
            BitmapBinary bitmapBinary = new BitmapBinary(userHead, "userHead.jpg");
            request.add("image2", bitmapBinary);
            CallServer.getRequestInstance().add(this, 6, request, httpListener, false, false);
        }

    }

    /**
     * Checks run in order and stop at the first failure with a single toast: avatar, name,
     * introduction, company fields, service type, introduction length, ID card, business license,
     * then the food permit (required only for food). On success the loading HUD opens and one of
     * the two submit requests is chosen.
     */
    private void goToCreateShop() {
        if (DataUtil.isSpecialEmpty(shopHeadPortrait)) {
            showToast("请选择店铺头像");
            return;
        }
        if (DataUtil.isSpecialEmpty(tevShopNameNew.getText().toString())) {
            showToast("请输入店铺名称");
            return;
        }
        if (isEmpty(edtShopIntroduction)) {
            showToast("请输入店铺简介");
            return;
        }
        if (isEmpty(edtEnterpriseName)) {
            showToast("请输入企业名称");
            return;
        }

        if (isEmpty(edtEnterpriseWechat)) {
            showToast("请输入法人微信");

            return;
        }
        if (isEmpty(edtLegalPersonName)) {
            showToast("请输入法人姓名");
            return;
        }
        if (isEmpty(edtCreditCode)) {
            showToast("请输入信用代码");
            return;
        }
        if (DataUtil.isSpecialEmpty(tevServiceTypeName.getText().toString())) {
            showToast("请选择服务类目");
            return;
        }
        // Counts characters left after the input filters. Example: "abc" passes the empty check
        // above but has length 3 and is rejected; "abcd" passes.
        if (edtShopIntroduction.getText().length() < 4){
            showToast("店铺介绍必须多于3个字");
            return;
        }
        if (DataUtil.isSpecialEmpty(imgIid)) {
            showToast("上传身份证正面");
            return;
        }
        if (DataUtil.isSpecialEmpty(imgBuss)) {
            showToast("上传营业执照");
            return;
        }
        if ("食品".equals(selectTypeOptions) && DataUtil.isSpecialEmpty(imgFood)) {
            showToast("请上传食品经营许可证");
            return;
        }
        // The HUD is dismissed by onNetWorkResponse on every outcome: success, error body, network
        // failure or bad response code.
        mSVProgressHUD.showWithStatus("正在设置...");
        // Example: buyType "2" with authorizationFlag "0" goes to askHttpNew. buyType "2" with any
        // other flag, or buyType "1" or empty, goes to askHttp.
        if (!DataUtil.isEmpty(application.getUserInfo().getBuyType())&&!"1".equals(application.getUserInfo().getBuyType())){
            if ("0".equals(application.getUserInfo().getAuthorizationFlag())){
                //新用户未授权
                askHttpNew();
            }else {
                //老用户
                askHttp();
            }
        }else{
            //老用户
            askHttp();
        }

    }
    /**
     * Update request keyed by shopId and sent with what 1. The local type shadows the activity's
     * type field; the success handler for what 1 still reads the field from the intent.
     */
    public void askHttpNew() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());

        String status = MyApplication.getInstance().getUserInfo().getShopStatus();
        String type = "";
        if ("2".equals(status) || "1".equals(status)) {
            type = "1";
        } else if ("4".equals(status)) {
            type = "2";
        }
        map.put("type", type); //类型 1 或 2，其他状态为空

        map.put("shopImgUrl", shopHeadPortrait); //是	店铺头像地址
        map.put("shopName", tevShopNameNew.getText().toString()); //是	店铺名称
        map.put("shopDesc", edtShopIntroduction.getText().toString()); //是	店铺简介
        map.put("companyName", edtEnterpriseName.getText().toString()); //是	企业名称
        map.put("userWechat", edtEnterpriseWechat.getText().toString()); //是	企业微信
        map.put("userName", edtLegalPersonName.getText().toString()); //是	企业法人名字
        map.put("creditCode", edtCreditCode.getText().toString());   //是	信用代码


        map.put("idCardImg", imgIid);//	是	身份证图片地址
        map.put("creditCodeImg", imgBuss);//	是	营业执照图片地址
        // A non-food shop sends an empty permit, so a URL left in imgFood from an earlier food
        // choice is not submitted.
        if ("食品".equals(selectTypeOptions)) {
            map.put("foodPermitImg", imgFood);//	否	类型是食品才需要,并且必填
        } else {
            map.put("foodPermitImg", "");//	否	类型是食品才需要,并且必填
        }
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(PerfectInformationActivity.this, 1,
                "https://api.sampleshop.example/easy_applet_app/wechat/updateShopInfo",
                map, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Creation request keyed by userId and sent with what 0. The body matches askHttpNew apart
     * from the id and the absent type entry.
     */
    public void askHttp() {
        Map<String, String> map = new HashMap<>();

        map.put("userId", MyApplication.getInstance().getUserInfo().getUserId());

        map.put("shopImgUrl", shopHeadPortrait); //是	店铺头像地址
        map.put("shopName", tevShopNameNew.getText().toString()); //是	店铺名称
        map.put("shopDesc", edtShopIntroduction.getText().toString()); //是	店铺简介
        map.put("companyName", edtEnterpriseName.getText().toString()); //是	企业名称
        map.put("userWechat", edtEnterpriseWechat.getText().toString()); //是	企业微信
        map.put("userName", edtLegalPersonName.getText().toString()); //是	企业法人名字
        map.put("creditCode", edtCreditCode.getText().toString());   //是	信用代码


        map.put("idCardImg", imgIid);//	是	身份证图片地址
        map.put("creditCodeImg", imgBuss);//	是	营业执照图片地址
        if ("食品".equals(selectTypeOptions)) {
            map.put("foodPermitImg", imgFood);//	否	类型是食品才需要,并且必填
        } else {
            map.put("foodPermitImg", "");//	否	类型是食品才需要,并且必填
        }
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(PerfectInformationActivity.this, 0,
                "https://api.sampleshop.example/easy_applet_app/shop/addShopInfo",
                map, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Handles replies to both submit requests. The body is parsed once; if parsing fails,
     * jsonResult stays null and the user sees "服务器异常". Code "00000" means success. On success,
     * what 0 always opens SelectStyleActivity, and what 1 finishes when type is "1" and opens
     * SelectStyleActivity otherwise.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {

            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            final JSONObject finalJsonResult = jsonResult;
                            // Delays pace the HUD: after 500 ms the loading state is replaced by
                            // the server's info text, and after another 1000 ms that message is
                            // cleared.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    mSVProgressHUD.dismissImmediately();
                                    try {
                                        mSVProgressHUD.showErrorWithStatus(finalJsonResult == null ? "服务器异常" : finalJsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                        }
                                    }, 1000);
                                }
                            }, 500);

                        } else {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("设置成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();

                                            // This screen is not finished, so pressing back on the
                                            // next screen returns to the filled form.
                                            startActivity(new Intent(getCotext(), SelectStyleActivity.class));
                                        }
                                    }, 1000);
                                }
                            }, 500);
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    try {
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            final JSONObject finalJsonResult = jsonResult;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    mSVProgressHUD.dismissImmediately();
                                    try {
                                        mSVProgressHUD.showErrorWithStatus(finalJsonResult == null ? "服务器异常" : finalJsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                        }
                                    }, 1000);
                                }
                            }, 500);

                        } else {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("设置成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            // Reads the activity field set from the intent, not
                                            // the local type variable in askHttpNew.
                                            if ("1".equals(type)) {
                                                finish();
                                            } else {
                                                startActivity(new Intent(getCotext(), SelectStyleActivity.class));
                                            }
                                        }
                                    }, 1000);
                                }
                            }, 500);
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }

                    break;
            }

        }

        @Override
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
            mSVProgressHUD.dismissImmediately();

        }
    };


    /**
     * Handles image-upload replies. A body is parsed only for HTTP 200, and success means
     * error_code "00000", a different key from the "code" used by the submit replies. The avatar
     * URL is read from "user_image" and document URLs from "image_path", stored in the slot
     * whereType names, then displayed.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) throws JSONException {
            if (response.getHeaders().getResponseCode() == 200) {
                JSONObject jsonResult = null;
                try {
                    jsonResult = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (what == 6) {
                    try {
                        if (jsonResult == null || !jsonResult.getString("error_code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // A whereType value matching no case shows the success message but
                            // stores nothing.
                            switch (whereType) {
                                case "0": //头像
                                    shopHeadPortrait = jsonResult.getString("user_image");
                                    ImageLoader.getInstance().withCircle(getCotext(), shopHeadPortrait, imgProgram, R.drawable.ic_default_head);
                                    break;
                                case "1": //身份证
                                    imgIid = jsonResult.getString("image_path");
                                    ImageLoader.getInstance().with(getCotext(), imgIid, imgId, "2", R.drawable.ic_id);
                                    break;
                                case "2": //营业执照
                                    imgBuss = jsonResult.getString("image_path");
                                    ImageLoader.getInstance().with(getCotext(), imgBuss, imgBusinessLicense, "2", R.drawable.ic_buss);
                                    break;
                                case "3": //食品许可证
                                    imgFood = jsonResult.getString("image_path");
                                    ImageLoader.getInstance().with(getCotext(), imgFood, imgCommodityLicense, "2", R.drawable.ic_food);
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }

                }
            } else {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
            }
        }


        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) throws JSONException {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };

    /**
     * 判断EditText输入框是否为空
     */
    private boolean isEmpty(EditText editText) {

        // Uses the same DataUtil.isSpecialEmpty test as the label and URL checks in
        // goToCreateShop, so every required value shares one notion of empty.
        String person_desc = editText.getText().toString();
        return DataUtil.isSpecialEmpty(person_desc);
    }


    /**
     * Re-encodes the bitmap as JPEG until the output is 100 KB or less and decodes the final bytes
     * back into a new bitmap. The first pass uses quality 100. Each loop pass retries at options1
     * and then lowers it by 10, so the qualities run 100, 100, 90, 80 and so on. Example: a 300 KB
     * first pass that drops to 95 KB at quality 90 stops after two loop passes.
     */
    private Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options1 = 100;
        // The division truncates, so any size up to 103,423 bytes counts as 100 KB and ends the
        // loop.
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options1, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options1 -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Reads only the dimensions first, then picks an integer sample size so a landscape width fits
     * 480 or a portrait height fits 800. Example: 4000x3000 gives 4000/480 = 8.33, truncated to 8;
     * 1080x1920 gives 1920/800 = 2.4, truncated to 2. A square image matches neither branch and is
     * not downsampled.
     */
    private Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);// 此时只读取尺寸，不生成图片

        // Turned off again so the second decodeFile call produces pixels instead of only the
        // bounds.
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //这里设置为480*800
        float hh = 800f;//
        float ww = 480f;//
        //缩放比,由于是固定比例缩放，只用高或则宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        if (w > h && w > ww) {//如果宽大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高大的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the sample size at least 1, the value meaning no downsampling.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        // The decoder applies inSampleSize in powers of two, so a computed 8 stays 8 while a 3
        // behaves like 2. The smaller bitmap is then handed to compressImage.
        return compressImage(BitmapFactory.decodeFile(srcPath, newOpts));//进行压缩
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(PerfectInformationActivity.this,
                    getString(R.string.tips), "是否放弃本次操作？", "取消", "确定", true, true);
            csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialogwithBtn.dismiss();
                    finish();
                }
            });
            csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialogwithBtn.dismiss();
                }
            });
            csdDialogwithBtn.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
