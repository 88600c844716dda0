/*
 * Loads, shows and saves the shop's pop-up advert setting: the advert on/off state, a link type
 * (goods detail, category or brand), the linked item and its image. A GET request fills popInfo
 * and showView renders it, which also builds the type picker. The switch, the picker, the chooser
 * screens and the confirm button then edit the shared popInfo, openType and typeId. A POST sends
 * the result, and a success closes the screen with RESULT_OK. Both requests report to the one
 * onNetWorkResponse callback, told apart by their request number (0 for load, 1 for save).
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.kyleduo.switchbutton.SwitchButton;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.bean.BrandInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.GoodInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.PopInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopGoodsCateInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置弹窗广告
 */

public class SetPopAdvertActivity extends BasicActivity {


    /**
     * Title-bar button that initView relabels as the confirm action; tapping it runs the checks
     * and the save dialog in onViewClicked.
     */
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Advert on/off switch: checked maps to openType "0" and unchecked to "1".
     */
    @BindView(R.id.sb_ios)
    SwitchButton sbIos;
    /**
     * Shows the label of the chosen link type, or "请选择" when none is chosen.
     */
    @BindView(R.id.tv_value_two)
    TextView tvValueTwo;
    /**
     * Shows "1种" only when a goods item is linked under type "0"; every other render clears it.
     */
    @BindView(R.id.tv_value_three)
    TextView tvValueThree;
    /**
     * Preview of popInfo's imgUrl; shown or hidden together with llImg, depending on whether
     * imgUrl is empty.
     */
    @BindView(R.id.iv_guanggao)
    ImageView ivGuanggao;

    @BindView(R.id.tev_title_one)
    TextView tevTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    /**
     * Thumbnail of the linked goods item, visible only for link type "0" with a non-empty goodsId.
     */
    @BindView(R.id.iv_show_good_img)
    ImageView ivShowGoodImg;
    /**
     * Tapping this row opens the chooser screen that matches the current typeId.
     */
    @BindView(R.id.rl_choose_good)
    RelativeLayout rlChooseGood;
    /**
     * Prompt text such as "选择分类" when nothing is linked, or a summary such as "Drinks(12)" (name
     * plus detailNum) for a linked category or brand.
     */
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.ll_img)
    RelativeLayout llImg;

    /**
     * Source of the user ids sent as the userId parameter of both requests.
     */
    private MyApplication application;

    /**
     * Progress overlay shown before the save request; every outcome of request 1 dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;

    //选择类型项目
    private int selectedTypeOptions = 0;
    /**
     * Label of the picked type, read from typeList at the picked index.
     */
    private String selectTypeOptions = "商品详情";
    /**
     * Picker rows, whose index doubles as the link type code (0 goods, 1 category, 2 brand);
     * onOptionsSelect stores String.valueOf(index) as the link type on that basis.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Stays null until a successful load renders a non-null popInfo; onViewClicked checks for null
     * before toggling it.
     */
    OptionsPickerView pvTypeOptions;
    /**
     * Current link type code, copied from popInfo and read by the chooser routing and by the save
     * request.
     */
    private String typeId="5";

    //广告开关
    private String openType = "1";


    /**
     * Replaced as a whole by the load response, then changed in place by the picker and by chooser
     * results until it is submitted.
     */
    private PopInfo popInfo = new PopInfo();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pop_advert);
        // Views must be bound before initView writes to the title views.
        ButterKnife.bind(this);

        mSVProgressHUD = new SVProgressHUD(this);

        application = (MyApplication) getApplication();

        initView();
        // Starts the load; everything that depends on the server values waits for the response.
        initData();
    }


    private void initView() {
        tvTitle.setText("设置弹窗广告");
        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("确认");
        tvButtonRight.setTextColor(getResources().getColor(R.color.white));

        // Clearing first keeps exactly three rows if this runs again, so the row indexes stay
        // equal to the type codes.
        typeList.clear();
        typeList.add("商品详情");
        typeList.add("分类");
        typeList.add("品牌");
    }


    private void initData() {
        getShopIndexPop();
    }


    /**
     * 设置界面信息
     */
    private void showView() {

        // popInfo is null when parsing the load data yields no object, and the else branch then
        // resets the form to its unselected state.
        if (popInfo != null && !"".equals(popInfo)) {

            //开关主动设置：1 关闭，0 开启，默认1
            openType = popInfo.getOpenFlag();
            // "0" means open. The animation duration is set to zero first, so the switch jumps to
            // checked on load instead of sliding.
            if ("0".equals(openType)) {
                sbIos.setAnimationDuration(0);
                sbIos.setChecked(true);
            } else {
                sbIos.setChecked(false);
            }

            // The listener is attached after the initial setChecked, so the load itself does not
            // run it. It restores the 400 ms animation for user taps and keeps openType in step
            // with the switch.
            sbIos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    sbIos.setAnimationDuration(400);
                    if (isChecked) {
                        openType = "0";
                    } else {
                        openType = "1";
                    }
                }
            });

            // Renders the type, item and image rows, and rebuilds the picker.
            setViewByChooseIdAndType();


        }else{
            // Unselected state: prompt text, picker index 0, no goods thumbnail and no advert
            // image.
            tvValueTwo.setText("请选择");
            selectedTypeOptions=0;
            tvTitleFour.setVisibility(View.VISIBLE);
            tvValueThree.setText("");
            ivShowGoodImg.setVisibility(View.GONE);

            ivGuanggao.setVisibility(View.GONE);
            llImg.setVisibility(View.GONE);
        }





    }





    /**
     * 根据所选ID 及条目类型 设置界面信息
     */
    private void setViewByChooseIdAndType() {


        //弹窗跳转链接类型 5 默认   0：商品详情 ；1：分类 ；2：品牌
        typeId = popInfo.getLinkType();

        // "5" and any code other than 0, 1 or 2 leave the picker index alone; only "5" also resets
        // the rows.
        if("5".equals(typeId)){
            tvValueTwo.setText("请选择");
            selectedTypeOptions=0;
            tvTitleFour.setVisibility(View.VISIBLE);
            tvValueThree.setText("");
            ivShowGoodImg.setVisibility(View.GONE);

            ivGuanggao.setVisibility(View.GONE);
            llImg.setVisibility(View.GONE);
        }else {

            if ("0".equals(typeId)) {

                tvValueTwo.setText("商品详情");
                selectedTypeOptions = 0;


                // A linked goods item replaces the text prompt with its thumbnail.
                if (!DataUtil.isEmpty(popInfo.getGoodsId())) {
                    tvTitleFour.setVisibility(View.GONE);
                    ivShowGoodImg.setVisibility(View.VISIBLE);
                    // Loads the goods image, with a 200x200 default drawable as its placeholder.
                    ImageLoader.getInstance().with(this, popInfo.getGoodsImg(), ivShowGoodImg, R.drawable.ic_default_200x200);
                    tvValueThree.setText("1种");
                } else {
                    tvTitleFour.setVisibility(View.VISIBLE);
                    tvTitleFour.setText("选择商品");
                    ivShowGoodImg.setVisibility(View.GONE);
                    tvValueThree.setText("");
                }

                // The advert image rows depend only on imgUrl, the same way in each of the three
                // type branches.
                if (DataUtil.isEmpty(popInfo.getImgUrl())) {
                    llImg.setVisibility(View.GONE);
                    ivGuanggao.setVisibility(View.GONE);
                } else {
                    llImg.setVisibility(View.VISIBLE);
                    ivGuanggao.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().with(this, popInfo.getImgUrl(), ivGuanggao, R.drawable.ic_default_500x300);
                }


            } else if ("1".equals(typeId)) {

                tvValueTwo.setText("分类");
                selectedTypeOptions = 1;

                tvValueThree.setText("");
                ivShowGoodImg.setVisibility(View.GONE);


                // With a category linked, the prompt row shows its name followed by the item count
                // in brackets.
                if (!DataUtil.isEmpty(popInfo.getCateId())) {
                    tvTitleFour.setVisibility(View.GONE);
                    tvTitleFour.setVisibility(View.VISIBLE);
                    tvTitleFour.setText(popInfo.getCateName() + "(" + popInfo.getDetailNum() + ")");
                } else {
                    tvTitleFour.setVisibility(View.VISIBLE);
                    tvTitleFour.setText("选择分类");
                }

                if (DataUtil.isEmpty(popInfo.getImgUrl())) {
                    llImg.setVisibility(View.GONE);
                    ivGuanggao.setVisibility(View.GONE);
                } else {
                    llImg.setVisibility(View.VISIBLE);
                    ivGuanggao.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().with(this, popInfo.getImgUrl(), ivGuanggao, R.drawable.ic_default_500x300);
                }

            } else if ("2".equals(typeId)) {

                // The brand branch mirrors the category branch, using the brand id and name.
                tvValueTwo.setText("品牌");
                selectedTypeOptions = 2;

                tvValueThree.setText("");
                ivShowGoodImg.setVisibility(View.GONE);

                if (!DataUtil.isEmpty(popInfo.getBrandId())) {
                    tvTitleFour.setVisibility(View.GONE);
                    tvTitleFour.setVisibility(View.VISIBLE);
                    tvTitleFour.setText(popInfo.getBrandName() + "(" + popInfo.getDetailNum() + ")");
                } else {
                    tvTitleFour.setVisibility(View.VISIBLE);
                    tvTitleFour.setText("选择品牌");
                }

                if (DataUtil.isEmpty(popInfo.getImgUrl())) {
                    llImg.setVisibility(View.GONE);
                    ivGuanggao.setVisibility(View.GONE);
                } else {
                    llImg.setVisibility(View.VISIBLE);
                    ivGuanggao.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().with(this, popInfo.getImgUrl(), ivGuanggao, R.drawable.ic_default_500x300);
                }

            }
        }

        // Rebuilding on every render makes setSelectOptions match the current type; for example,
        // after a brand link loads, the picker opens on row 2.
        setOptionsPickerView();

    }


    /**
     * 设置类型选择器
     */
    private void setOptionsPickerView() {
        //条件选择器
        pvTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedTypeOptions = options1;
                // options1 is the picked row; for example, row 1 gives the label "分类" and the link
                // type "1".
                selectTypeOptions = typeList.get(selectedTypeOptions);

                //更换选择条目时 更换条目相关信息
                tvValueTwo.setText(selectTypeOptions);

                // The link type must be stored before setListData, which copies it into typeId and
                // wipes the linked ids, names, count and both image fields, so a change of type
                // starts from an empty selection.
                popInfo.setLinkType(String.valueOf(selectedTypeOptions));
                setListData();

                // Re-renders from the cleared popInfo; this shows the prompt for the new type and
                // rebuilds the picker at the new index.
                setViewByChooseIdAndType();
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择类型")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.app_main_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.tev_92))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setTextColorCenter(getResources().getColor(R.color.app_main_color))//滚轮文字颜色
                .setTextColorOut(getResources().getColor(R.color.tev_33))//文字颜色
                .setContentTextSize(17)//滚轮文字大小
                .setLinkage(false)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(selectedTypeOptions)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不dismiss
                .build();
        // A single list, so the picker has only one wheel.
        pvTypeOptions.setPicker(typeList);//一级选择器

    }


    /**
     * 清空属性
     */
    private void setListData() {
        // Syncs typeId before clearing, so the chooser routing and the save request see the newly
        // picked type.
        typeId = popInfo.getLinkType();

        // Clears every type's id and name, not only the old type's, so an id from one type cannot
        // be sent under another.
        popInfo.setBrandId("");
        popInfo.setCateId("");
        popInfo.setGoodsId("");
        popInfo.setGroupId("");

        popInfo.setBrandName("");

        popInfo.setGoodsName("");

        popInfo.setCateName("");

        popInfo.setDetailNum("");

        popInfo.setGoodsImg("");
        popInfo.setImgUrl("");
    }


    /**
     * 获取弹窗广告设置
     */
    private void getShopIndexPop() {

        Map<String, String> map = new HashMap<>();
        // For the load, the userId parameter comes from the getMinipId value of the stored user
        // info.
        map.put("userId", application.getUserInfo().getMinipId());

        // Request number 0 routes the response to the load branch of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0
                , "https://api.shopapp.example/easy_applet_app/shop/getShopIndexPop", map,
                RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * One handler serves the back button, the confirm button, the type row and the item row.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_button_right, R.id.rl_choose_type, R.id.rl_choose_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_button_right:
                //判断是否设置广告

                if("0".equals(openType) && (DataUtil.isEmpty(typeId) || "5".equals(typeId))){
                    showToast("请选择类型");
                }else if(DataUtil.isEmpty(popInfo.getImgUrl())){
                    showToast("请设置弹窗广告");
                }else {
                    // Asks for confirmation; the negative handler adds no action of its own.
                    MyAlertDialog dialog = new MyAlertDialog(SetPopAdvertActivity.this).builder("0.85")
                            .setMsg("确定设置弹窗广告？")
                            .setNegativeButton(getString(R.string.btn_choose_no),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                    dialog.setPositiveButton(getString(R.string.btn_string_choose_yes),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The overlay is shown before the request; the response
                                    // handlers dismiss it.
                                    mSVProgressHUD.showWithStatus("处理中");
                                    setShopIndexPop();
                                }
                            });
                    dialog.setCancelable(true);
                    dialog.show();
                }
                break;
            case R.id.rl_choose_type:
                // Before the load succeeds there is no picker, so the tap does nothing.
                if (pvTypeOptions == null) {
                    break;
                }
                if (pvTypeOptions.isShowing()) {
                    pvTypeOptions.dismiss();
                } else {
                    pvTypeOptions.show();
                }
                break;
            case R.id.rl_choose_good:
                // Each type opens its own chooser with the current popInfo. The request codes
                // 0x1027, 0x1028 and 0x1029 are matched in onActivityResult, and "5" or an unknown
                // code opens nothing.
                if(!"5".equals(typeId)) {
                    if ("0".equals(typeId)) {
                        //选择商品
                        Intent intent = new Intent(this, ChooseGoodTwoActivity.class);
                        intent.putExtra("chooseGood", popInfo);
                        startActivityForResult(intent, 0x1027);
                    } else if ("1".equals(typeId)) {
                        //选择分类
                        Intent intent = new Intent(this, ChooseTypeActivity.class);
                        intent.putExtra("chooseType", popInfo);
                        intent.putExtra("fromType", "1");
                        startActivityForResult(intent, 0x1028);
                    } else if ("2".equals(typeId)) {
                        //选择品牌
                        Intent intent = new Intent(this, ChooseBrandTwoActivity.class);
                        intent.putExtra("chooseBrand", popInfo);
                        startActivityForResult(intent, 0x1029);
                    }
                }

                break;
        }
    }


    /**
     * 设置弹窗广告
     */
    private void setShopIndexPop() {

        Map<String, String> map = new HashMap<>();
        // For the save, the userId parameter comes from getUserId.
        map.put("userId", application.getUserInfo().getUserId());

        // When enabled, the request sends the image, the flag, the type and only the id that fits
        // the type (for example, type "1" adds cateId alone). When disabled, it sends only the
        // flag.
        if("0".equals(openType)) {
            map.put("imageUrl", popInfo.getImgUrl());
            map.put("openFlag", openType);
            map.put("type", typeId);

            if("0".equals(typeId)){
                //选择商品
                map.put("goodsId", popInfo.getGoodsId());
            }else if("1".equals(typeId)){
                //选择分类
                map.put("cateId", popInfo.getCateId());
            }else if("2".equals(typeId)){
                //选择品牌
                map.put("brandId", popInfo.getBrandId());
            }

        }else{
            //不带图片提交
            map.put("openFlag", openType);
        }


        // Request number 1 routes the response to the save branch.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1
                , "https://api.shopapp.example/easy_applet_app/shop/setShopIndexPop", map,
                RequestMethod.POST, onNetWorkResponse);
    }


    /**
     * Shared by both requests; the number passed to AddNetWorkStringRequest comes back as what and
     * selects the branch.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body fails to parse, data stays null, and each branch then shows "服务器异常".
            JSONObject data = null;
            try {
                data = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // A code of "00000" marks success; otherwise the server's info text is
                        // shown.
                        if (data != null && data.getString("code").equals("00000")) {
                            JSONObject data_info = data.getJSONObject("data");
                            // Replaces popInfo with the parsed data object before rendering.
                            popInfo = JsonUtil.parseJson(data_info.toString(), PopInfo.class);
                            showView();
                        } else {
                            showToast(data != null ? data.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (data != null && data.getString("code").equals("00000")) {
                            // Queued with zero delay, so it runs after this callback returns. It
                            // shows the success overlay, then finishes with RESULT_OK.
                            new Handler()
                                    .postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showSuccessWithStatus("处理成功",
                                                    SVProgressHUD.SVProgressHUDMaskType.Black);

                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 0);

                        } else {

                            mSVProgressHUD.dismissImmediately();
                            showToast(data != null ? data.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        // Even on a malformed success body, the overlay is dismissed.
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only the save request shows an overlay, so only request 1 needs it dismissed; both
            // requests get the toast.
            if (what == 1) {
                mSVProgressHUD.dismissImmediately();
            }
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // Same rule as onFailed: dismiss the overlay for the save request only, then toast.
            if (what == 1) {
                mSVProgressHUD.dismissImmediately();
            }
            showToast("服务器异常");
        }
    };



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x1027:
                    //选择商品
                    GoodInfo backChooseGood=new GoodInfo();
                    // The extra replaces the placeholder instance created on the line above.
                    backChooseGood = (GoodInfo) data.getSerializableExtra("backChooseGood");
                    if(backChooseGood!=null && !"".equals(backChooseGood)){
                        // Clears the old link first, then sets detailNum to "1", because a goods
                        // link is always a single item.
                        setListData();

                        popInfo.setDetailNum("1");
                        popInfo.setGoodsId(backChooseGood.getGoodsId());
                        popInfo.setGoodsName(backChooseGood.getGoodsName());

                        popInfo.setGoodsImg(backChooseGood.getGoodsImg());
                        //设置商品对应的弹窗广告
                        popInfo.setImgUrl(backChooseGood.getIndexPopInfo().getImgUrl());
                        // Re-renders so the thumbnail, "1种" and the advert image appear.
                        setViewByChooseIdAndType();
                    }
                    break;
                case 0x1028:
                    ShopGoodsCateInfo backChooseType =new ShopGoodsCateInfo();
                    backChooseType = (ShopGoodsCateInfo) data.getSerializableExtra("backChooseType");
                    if(backChooseType!=null && !"".equals(backChooseType)){
                        setListData();

                        // For a category, detailNum is its goods count, which the prompt row shows
                        // in brackets.
                        popInfo.setDetailNum(backChooseType.getGoodsNum());
                        popInfo.setCateId(backChooseType.getCateId());
                        popInfo.setCateName(backChooseType.getCateName());

                        //设置分类对应的弹窗广告
                        popInfo.setImgUrl(backChooseType.getIndexPopInfo().getImgUrl());
                        setViewByChooseIdAndType();
                    }
                    break;
                case 0x1029:
                    // For a brand, detailNum comes from getNum and the image again from its pop
                    // info.
                    BrandInfo backChooseBrand = (BrandInfo) data.getSerializableExtra("backChooseBrand");
                    if(backChooseBrand!=null && !"".equals(backChooseBrand)){
                        setListData();

                        popInfo.setDetailNum(backChooseBrand.getNum());
                        popInfo.setBrandId(backChooseBrand.getBrandId());
                        popInfo.setBrandName(backChooseBrand.getBrandName());

                        //设置品牌对应的弹窗广告
                        popInfo.setImgUrl(backChooseBrand.getIndexPopInfo().getImgUrl());
                        setViewByChooseIdAndType();
                    }
                    break;
            }
        }
    }


}
