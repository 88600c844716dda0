/*
 * Lets the user set, for each middle advertising image, what the image links to, and then submits
 * the whole set. On create it fetches the current images (request 0). showView previews the first
 * one, and setViewByChooseIdAndType draws the link type and target of the entry at chooseId,
 * rebuilding the type picker each time. Picking a type clears that entry's target through
 * setListData. The choose row opens a goods, category or brand screen, and onActivityResult writes
 * that screen's result back. Confirm refuses while any entry is still type "5"; otherwise
 * updateTopOrMiddleImageInfo posts all entries (request 1), and on success the activity finishes
 * with RESULT_OK.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter.GoodsImgAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.BrandInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.PpdateTopOrMiddleImageInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopGoodsCateInfo;
import com.miririo.smallprogramapplication.storeManagement.commom.HorizontalListView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//中间图设置界面
public class SetHuodongActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;

    @BindView(R.id.tv_value_two)
    TextView tvValueTwo;

    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.iv_choose_img)
    ImageView ivChooseImg;

    @BindView(R.id.hlv_goods)
    HorizontalListView hlvGoods;

    @BindView(R.id.tv_value_three)
    TextView tvValueThree;

    private SVProgressHUD mSVProgressHUD;
    private MyApplication application;

    OptionsPickerView pvTypeOptions;

    /**
     * Position in typeList used as the picker's default item; it is set from the entry's typeId
     * when rendering and from the user's pick in the picker listener.
     */
    private int selectedTypeOptions= 0;   //0是商品，1是分类

    private String selectTypeOptions= "商品详情";
    private List<String> typeList = new ArrayList<>();

    /**
     * The adapter keeps a reference to goodsImgList, so that list is cleared and refilled in
     * place, followed by notifyDataSetChanged, rather than reassigned.
     */
    private GoodsImgAdapter adapter;

    /**
     * Copy of the current entry's typeId; the click handler reads this copy, so
     * setViewByChooseIdAndType and setListData refresh it whenever the entry's type may have
     * changed.
     */
    private String typeId = "5";       // 5是未设置，1是多个商品，2是分类，3是品牌，4是商品详情
    /**
     * Index of the entry being edited; the code here only ever assigns 0, so every edit, picker
     * pick and returned selection applies to the first image.
     */
    private int chooseId = 0;   //选中id

    /**
     * Replaced wholesale by the fetch response, but refilled in place when the advert-type screen
     * returns a list.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();     //数据列表

    //商品列表
    List<DetailImg> goodsImgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_huodong);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();

        // initView builds the type list and the goods adapter that rendering relies on, so it must
        // run before initData starts the fetch whose response triggers rendering.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("设置中间广告图");
        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("确认");
        tvButtonRight.setTextColor(getResources().getColor(R.color.white));
        //类型列表
        typeList.clear();
        // Insertion order is the picker index that the picker listener maps to typeId: 0 gives
        // "4", 1 gives "2", 2 gives "3", 3 gives "1".
        typeList.add("商品详情");
        typeList.add("分类");
        typeList.add("品牌");
        typeList.add("自选多个商品");

        adapter = new GoodsImgAdapter(this, goodsImgList);
        hlvGoods.setAdapter(adapter);
    }

    private void initData() {
        getUserImageTypeDetail();
    }

    //展示界面
    private void showView() {
        // With entries present, the first is marked chosen, its image is shown or hidden by
        // whether its URL is empty, and the rest is drawn by setViewByChooseIdAndType; with none,
        // placeholders are shown and the picker is not built.
        if (imageDetailInfoList != null && imageDetailInfoList.size() > 0) {
            //广告图下载
            chooseId = 0;
            imageDetailInfoList.get(chooseId).setIsChoose("1");
            if (!DataUtil.isEmpty(imageDetailInfoList.get(0).getImgUrl())) {
                ivChooseImg.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().with(this, imageDetailInfoList.get(0).getImgUrl(), ivChooseImg, R.drawable.ic_default_500x300);
            } else {
                ivChooseImg.setVisibility(View.GONE);
            }

            // This call also builds pvTypeOptions, which the type-row click needs; that click
            // returns early on an empty list, so it never reaches a picker that was never built.
            setViewByChooseIdAndType();
        } else {
            //隐藏商品组
            //显示选择商品
            tvValueTwo.setText("请选择");
            selectedTypeOptions = 0;
            tvTitleFour.setVisibility(View.VISIBLE);
            tvTitleFour.setText("请先选择类型");
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
        }
    }


    //设置文字
    private void setViewByChooseIdAndType() {
        // Each branch below sets the type label, the picker default index, and either the goods
        // thumbnail strip or a prompt or name in tvTitleFour for the entry's typeId.
        typeId = imageDetailInfoList.get(chooseId).getTypeId();
        if ("5".equals(typeId)) {
            //隐藏商品组
            //显示选择商品
            tvValueTwo.setText("请选择");
            selectedTypeOptions = 0;
            tvTitleFour.setVisibility(View.VISIBLE);
            tvTitleFour.setText("请先选择类型");
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
        } else if ("4".equals(typeId)) {
            //显示商品详情
            //看商品组有没内容，有则显示商品组，没则隐藏商品组，显示选择商品
            tvValueTwo.setText("商品详情");
            selectedTypeOptions = 0;
            // The goods strip is shown only when detailNum is non-empty, parses to a positive int
            // and the detail list is non-null; otherwise the "选择商品" prompt is shown.
            // Integer.valueOf throws NumberFormatException on non-numeric text.
            if (DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum()) || Integer.valueOf(imageDetailInfoList.get(chooseId).getDetailNum()) <= 0 || imageDetailInfoList.get(chooseId).getDetailImgList() == null) {
                //隐藏商品组，显示选择商品
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择商品");
                hlvGoods.setVisibility(View.GONE);
                tvValueThree.setText("");
            } else {
                tvTitleFour.setVisibility(View.GONE);
                hlvGoods.setVisibility(View.VISIBLE);
                goodsImgList.clear();
                // The preview holds at most five thumbnails: with 8 goods the strip shows the
                // first 5 and the text reads "等8种"; with 3 goods it shows all 3 and "3种". The
                // count text comes from detailNum, not from the list size.
                if (imageDetailInfoList.get(chooseId).getDetailImgList().size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        goodsImgList.add(imageDetailInfoList.get(chooseId).getDetailImgList().get(i));
                    }

                    adapter.notifyDataSetChanged();
                    tvValueThree.setText("等" + imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                } else {
                    goodsImgList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    adapter.notifyDataSetChanged();
                    tvValueThree.setText(imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }
            }
        } else if ("3".equals(typeId)) {
            tvValueTwo.setText("品牌");
            // Index 2 is "品牌" in typeList, so the rebuilt picker opens on the brand item.
            selectedTypeOptions = 2;
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            // A non-empty detailNum marks a chosen brand, shown as its name plus count in
            // brackets, for example a name with 12 goods becomes "name(12)"; otherwise the "选择品牌"
            // prompt.
            if (!DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum())) {
                tvTitleFour.setVisibility(View.GONE);
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText(imageDetailInfoList.get(chooseId).getDetailName() + "(" + imageDetailInfoList.get(chooseId).getDetailNum() + ")");
            } else {
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择品牌");
            }
        } else if ("2".equals(typeId)) {
            tvValueTwo.setText("分类");
            selectedTypeOptions = 1;
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            // Same pattern as the brand branch: a non-empty detailNum means a category was chosen
            // and its name and goods count are shown.
            if (!DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum())) {
                tvTitleFour.setVisibility(View.GONE);
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText(imageDetailInfoList.get(chooseId).getDetailName() + "(" + imageDetailInfoList.get(chooseId).getDetailNum() + ")");
            } else {
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择分类");
            }
        } else if ("1".equals(typeId)) {
            //自选多个商品
            //看商品组有没内容，有则显示商品组，没则隐藏商品组，显示选择商品
            tvValueTwo.setText("自选多个商品");
            selectedTypeOptions = 1;
            // Same display rule as the goods-detail branch, checked against the multi-goods entry.
            if (DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum()) || Integer.valueOf(imageDetailInfoList.get(chooseId).getDetailNum()) <= 0 || imageDetailInfoList.get(chooseId).getDetailImgList() == null) {
                //隐藏商品组，显示选择商品
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择多个商品");
                hlvGoods.setVisibility(View.GONE);
                tvValueThree.setText("");
            } else {
                tvTitleFour.setVisibility(View.GONE);
                hlvGoods.setVisibility(View.VISIBLE);
                goodsImgList.clear();
                // Same five-thumbnail cap and "等N种" versus "N种" text as in the goods-detail
                // branch.
                if (imageDetailInfoList.get(chooseId).getDetailImgList().size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        goodsImgList.add(imageDetailInfoList.get(chooseId).getDetailImgList().get(i));
                    }

                    adapter.notifyDataSetChanged();
                    tvValueThree.setText("等" + imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                } else {
                    goodsImgList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    adapter.notifyDataSetChanged();
                    tvValueThree.setText(imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }
            }
        }
        // The picker is rebuilt on every render so that setSelectOptions picks up the
        // selectedTypeOptions just set above.
        setOptionsPickerView();
    }


    //类型点击选择器
    private void setOptionsPickerView() {
        // Only options1 matters here, since the picker has a single column of typeList items.
        pvTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedTypeOptions = options1;
                // The picked label is shown at once; the entry's typeId is then updated to match
                // the index.
                selectTypeOptions = typeList.get(selectedTypeOptions);
                tvValueTwo.setText(selectTypeOptions);

                if (selectedTypeOptions == 0) {
                    //商品详情
                    imageDetailInfoList.get(chooseId).setTypeId("4");
                } else if (selectedTypeOptions == 1) {
                    //分类
                    imageDetailInfoList.get(chooseId).setTypeId("2");
                } else if (selectedTypeOptions == 2) {
                    //品牌
                    imageDetailInfoList.get(chooseId).setTypeId("3");
                } else if (selectedTypeOptions == 3) {
                    //自选多个商品
                    imageDetailInfoList.get(chooseId).setTypeId("1");
                }


                // setListData must run before the re-render: it clears the previous target so the
                // new type starts in its prompt state; rendering first would show stale goods or
                // names under the new type.
                setListData();
                setViewByChooseIdAndType();

            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择类型")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.app_main_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.tev_92))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.text_f5))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setTextColorCenter(getResources().getColor(R.color.app_main_color))//设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.tev_33))//设置没有被选中项文字的颜色
                .setContentTextSize(17)//滚轮文字大小
                .setLinkage(false)//设置是否连动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(selectedTypeOptions)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部是否dismiss
                .build();
        pvTypeOptions.setPicker(typeList);
    }

    //类型变化时，清空旧的值
    private void setListData() {
        //全部改为空
        typeId = imageDetailInfoList.get(chooseId).getTypeId();
        // An empty detailNum is what sends the goods branches of setViewByChooseIdAndType to the
        // prompt instead of the thumbnail strip.
        imageDetailInfoList.get(chooseId).setDetailImgList(new ArrayList<DetailImg>());
        imageDetailInfoList.get(chooseId).setDetailNum("");
        imageDetailInfoList.get(chooseId).setDetailName("");
        imageDetailInfoList.get(chooseId).setBrandId("");
        imageDetailInfoList.get(chooseId).setCateId("");
    }


    //获取现有中广告
    private void getUserImageTypeDetail() {

        Map<String, String> params = new HashMap<>();
        // The fetch sends type "2", while updateTopOrMiddleImageInfo sends type "1"; both carry
        // the user's minipId.
        params.put("type", "2");
        params.put("minipId", application.getUserInfo().getMinipId());

        // Request id 0 routes the response to case 0 of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shopbackend.example/easy_applet_app/shop/getUserImageTypeDetail", params, RequestMethod.GET, onNetWorkResponse);
    }

    // 点击事件
    @OnClick({R.id.rl_back_button, R.id.rl_choose_good, R.id.rl_choose_type, R.id.tv_button_right, R.id.rl_title})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //返回按钮点击事件
            case R.id.rl_back_button:
                finish();
                break;
            //确认修改
            case R.id.tv_button_right:
                // An empty list is rejected before the dialog, so an empty set is never posted.
                if (imageDetailInfoList.size() == 0) {
                    showToast("请设置广告图");
                    return;
                }

                // Any entry still of type "5" (unset) blocks confirmation, so every posted entry
                // has a link type.
                for (int i = 0; i < imageDetailInfoList.size(); i++) {
                    if ("5".equals(imageDetailInfoList.get(i).getTypeId())) {
                        showToast("你有广告图没有设置");
                        return;
                    }
                }
                MyAlertDialog alertDialog = new MyAlertDialog(this).builder("0.85")
                        .setMsg("确定设置广告图？")
                        .setNegativeButton(getString(R.string.btn_choose_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                alertDialog.setPositiveButton(getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress HUD is shown before the request; each failure path for
                        // request 1 in onNetWorkResponse dismisses it.
                        mSVProgressHUD.showWithStatus("处理中");
                        updateTopOrMiddleImageInfo();
                    }
                });
                alertDialog.setCancelable(true);
                alertDialog.show();
                break;

            //类型选择
            case R.id.rl_title:
                intent = new Intent(SetHuodongActivity.this,ChooseHuodongAdvertTypeActivity.class);
                // The full entry list is handed to the type screen; its answer returns under
                // request code 4133.
                intent.putExtra("nowAdvert", (Serializable) imageDetailInfoList);
                startActivityForResult(intent,4133);
                break;
            case R.id.rl_choose_type:
                if (imageDetailInfoList == null || "".equals(imageDetailInfoList) || imageDetailInfoList.size() == 0) {
                    showToast("请先选择广告图");
                    return;
                }

                // A setFlag of "0" locks the entry's link type: a toast explains the fixed target
                // for types 2, 3 and 4, and the picker is not opened; for types 1 and 5 the click
                // just returns silently.
                if ("0".equals(imageDetailInfoList.get(chooseId).getSetFlag())) {
                    if ("2".equals(typeId)) {
                        showToast("分类广告只能进入该分类的商品列表");
                    } else if ("3".equals(typeId)) {
                        showToast("品牌广告只能进入该品牌的商品列表");
                    } else if ("4".equals(typeId)) {
                        showToast("商品广告只能进入该商品的详情页面");
                    }
                    return;
                }
                // A second tap on the row closes an open picker instead of stacking another.
                if (pvTypeOptions.isShowing()) {
                    pvTypeOptions.dismiss();
                } else {
                    pvTypeOptions.show();
                }
                break;
            case R.id.rl_choose_good:
                if (imageDetailInfoList == null || imageDetailInfoList.size() == 0) {
                    showToast("请先选择广告图");
                    return;
                }

                // The same lock as the type row: a locked entry cannot have its goods, category or
                // brand changed either.
                if ("0".equals(imageDetailInfoList.get(chooseId).getSetFlag())) {
                    if ("2".equals(typeId)) {
                        showToast("分类广告只能进入该分类的商品列表");
                    } else if ("3".equals(typeId)) {
                        showToast("品牌广告只能进入该品牌的商品列表");
                    } else if ("4".equals(typeId)) {
                        showToast("商品广告只能进入该商品的详情页面");
                    }
                    return;
                }
                //未设置类型时不做处理
                if ("5".equals(typeId)) {
                } else if ("1".equals(typeId)) {
                    //多个商品
                    //选中的商品带过去
                    intent = new Intent(this, ChooseGoodActivity.class);
                    // Multi-choice "1" here and "0" in the detail branch both use request code
                    // 4130, so the result handler treats single and multiple goods picks alike.
                    intent.putExtra("isMultipleChoice","1");
                    // The current goods are copied into a new list before being passed, so the
                    // goods screen starts from the existing selection.
                    List<DetailImg> list = new ArrayList<DetailImg>();
                    if (imageDetailInfoList.get(chooseId).getDetailImgList() != null && !"".equals(imageDetailInfoList.get(chooseId).getDetailImgList())&& imageDetailInfoList.get(chooseId).getDetailImgList().size() > 0){
                        list.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    }
                    intent.putExtra("chooseGoodList",(Serializable) list);
                    startActivityForResult(intent,4130);
                } else if ("2".equals(typeId)) {
                    intent = new Intent(this,ChooseTypeActivity.class);
                    // The current category is pre-filled from the entry, reusing detailName as the
                    // category name and detailNum as its goods count; the result returns under
                    // 4131.
                    ShopGoodsCateInfo info = new ShopGoodsCateInfo();
                    info.setCateId(imageDetailInfoList.get(chooseId).getCateId());
                    info.setCateName(imageDetailInfoList.get(chooseId).getDetailName());
                    info.setGoodsNum(imageDetailInfoList.get(chooseId).getDetailNum());
                    intent.putExtra("fromType","0");
                    intent.putExtra("chooseType",info);
                    startActivityForResult(intent,4131);
                } else if ("3".equals(typeId)) {
                    intent = new Intent(this,ChooseBrandActivity.class);
                    // The current brand is pre-filled the same way, and the result returns under
                    // 4132.
                    BrandInfo info = new BrandInfo();
                    info.setBrandId(imageDetailInfoList.get(chooseId).getBrandId());
                    info.setBrandName(imageDetailInfoList.get(chooseId).getDetailName());
                    info.setNum(imageDetailInfoList.get(chooseId).getDetailNum());
                    intent.putExtra("chooseBrand",info);
                    startActivityForResult(intent,4132);
                } else if ("4".equals(typeId)) {
                    //商品选择
                    //选中的商品带过去
                    intent = new Intent(this, ChooseGoodActivity.class);
                    intent.putExtra("isMultipleChoice","0");
                    List<DetailImg> list = new ArrayList<DetailImg>();
                    if (imageDetailInfoList.get(chooseId).getDetailImgList() != null && !"".equals(imageDetailInfoList.get(chooseId).getDetailImgList())&& imageDetailInfoList.get(chooseId).getDetailImgList().size() > 0){
                        list.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    }
                    intent.putExtra("chooseGoodList",(Serializable) list);
                    startActivityForResult(intent,4130);
                }
                break;
        }
    }

    // 返回数据判断
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonObject stays null and both cases skip their
            // success path; case 1 then dismisses the HUD without a message.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // "00000" is the success code; any other code shows the server's "info"
                        // text.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // The list is replaced by the parsed "imageList" of "data", and
                            // showView then draws it from entry 0.
                            imageDetailInfoList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("imageList"), ImageDetailInfo.class);
                            showView();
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
                            // A zero delay still queues the runnable on the message queue of the
                            // creating thread's looper, so it runs after this callback returns.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    // RESULT_OK tells the launching screen that the images were
                                    // saved.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 0);
                        } else {
                            // On a non-success code the HUD is closed first, so only the toast
                            // remains.
                            mSVProgressHUD.dismissImmediately();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures for either request end here; dismissing the HUD has no visible
            // effect for the fetch, which never shows it.
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    //修改顶部或中部图片信息
    private void updateTopOrMiddleImageInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("minipId", application.getUserInfo().getMinipId());
        params.put("type", "1");

        // One payload per entry, in list order, carrying imageId plus a target chosen by typeId:
        // "1" gives linkType "6" with goodsIds, "2" gives "4" with cateId, "3" gives "5" with
        // brandId, and "4" gives "0" with goodsIds.
        List<PpdateTopOrMiddleImageInfo> infoList = new ArrayList<>();
        for (int i = 0; i < imageDetailInfoList.size(); i++) {
            PpdateTopOrMiddleImageInfo ppdateTopOrMiddleImageInfo = new PpdateTopOrMiddleImageInfo();
            ppdateTopOrMiddleImageInfo.setImageId(imageDetailInfoList.get(i).getImageId());
            if ("1".equals(imageDetailInfoList.get(i).getTypeId())) {
                ppdateTopOrMiddleImageInfo.setLinkType("6");
                String goodId = "";
                if (imageDetailInfoList.get(i).getDetailImgList() != null && !"".equals(imageDetailInfoList.get(i).getDetailImgList()) && imageDetailInfoList.get(i).getDetailImgList().size() > 0) {
                    // Goods ids are joined with ";": ids 11, 12 and 13 become "11;12;13"; a null
                    // or empty list leaves the value as "".
                    for (int j = 0; j < imageDetailInfoList.get(i).getDetailImgList().size(); j++) {
                        if (j == 0) {
                            goodId = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        } else {
                            goodId = goodId + ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                ppdateTopOrMiddleImageInfo.setGoodsIds(goodId);
            } else if ("2".equals(imageDetailInfoList.get(i).getTypeId())) {
                ppdateTopOrMiddleImageInfo.setLinkType("4");
                ppdateTopOrMiddleImageInfo.setCateId(imageDetailInfoList.get(i).getCateId());
            } else if ("3".equals(imageDetailInfoList.get(i).getTypeId())) {
                ppdateTopOrMiddleImageInfo.setLinkType("5");
                ppdateTopOrMiddleImageInfo.setBrandId(imageDetailInfoList.get(i).getBrandId());
            } else if ("4".equals(imageDetailInfoList.get(i).getTypeId())) {
                ppdateTopOrMiddleImageInfo.setLinkType("0");
                String goodId = "";
                if (imageDetailInfoList.get(i).getDetailImgList() != null && !"".equals(imageDetailInfoList.get(i).getDetailImgList()) && imageDetailInfoList.get(i).getDetailImgList().size() > 0) {
                    // Same ";" join as the multi-goods case, applied to the goods chosen for a
                    // detail link.
                    for (int j = 0; j < imageDetailInfoList.get(i).getDetailImgList().size(); j++) {
                        if (j == 0) {
                            goodId = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        } else {
                            goodId = goodId + ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                ppdateTopOrMiddleImageInfo.setGoodsIds(goodId);
            }
            infoList.add(ppdateTopOrMiddleImageInfo);
        }

        // The payload list is serialized with fastjson and sent as the single "json" parameter.
        params.put("json", JSON.toJSONString(infoList));

        // Request id 1 routes the response to case 1 of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.shopbackend.example/easy_applet_app/shop/updateTopOrMiddleImageInfo", params, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving the entry unchanged.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 4130:  //选择的商品返回
                    List<DetailImg> chooseGoodList = new ArrayList<DetailImg>();
                    chooseGoodList = (List<DetailImg>)data.getSerializableExtra("backChooseList");

                    // An empty goods selection sets detailNum to "", so rendering falls back to
                    // the prompt; otherwise detailNum becomes the list size, for example 3 goods
                    // give "3".
                    if (chooseGoodList == null || "".equals(chooseGoodList) || chooseGoodList.size() == 0){
                        imageDetailInfoList.get(chooseId).setDetailNum("");
                    } else {
                        imageDetailInfoList.get(chooseId).setDetailNum(String.valueOf(chooseGoodList.size()));
                    }

                    imageDetailInfoList.get(chooseId).setDetailImgList(chooseGoodList);
                    setViewByChooseIdAndType();
                    break;
                case 4131:  //分类列表返回
                    ShopGoodsCateInfo chooseType = new ShopGoodsCateInfo();
                    chooseType =  (ShopGoodsCateInfo)data.getSerializableExtra("backChooseType");
                    // A null category leaves the entry as it was and skips the re-render.
                    if (chooseType == null || "".equals(chooseType)){

                    } else {
                        imageDetailInfoList.get(chooseId).setDetailNum(chooseType.getGoodsNum());
                        imageDetailInfoList.get(chooseId).setCateId(chooseType.getCateId());
                        imageDetailInfoList.get(chooseId).setDetailName(chooseType.getCateName());
                        setViewByChooseIdAndType();
                    }
                    break;
                case 4132:  //品牌列表返回
                    BrandInfo chooseBrand = new BrandInfo();
                    chooseBrand =  (BrandInfo)data.getSerializableExtra("backChooseBrand");
                    // A null brand likewise leaves the entry unchanged and skips the re-render.
                    if (chooseBrand == null || "".equals(chooseBrand)){

                    } else {
                        imageDetailInfoList.get(chooseId).setDetailNum(chooseBrand.getNum());
                        imageDetailInfoList.get(chooseId).setBrandId(chooseBrand.getBrandId());
                        imageDetailInfoList.get(chooseId).setDetailName(chooseBrand.getBrandName());
                        setViewByChooseIdAndType();
                    }
                    break;
                case 4133:  //类型列表返回
                    List<ImageDetailInfo> backAdvert = new ArrayList<ImageDetailInfo>();
                    backAdvert =  (List<ImageDetailInfo>)data.getSerializableExtra("backAdvert");
                    // A null or empty list keeps the current entries; showView runs in both cases,
                    // resetting chooseId to 0 and rebuilding the picker.
                    if (backAdvert == null || "".equals(backAdvert) || backAdvert.size() <=0){

                    } else {
                        // Cleared and refilled in place, so the field keeps the same list object.
                        imageDetailInfoList.clear();
                        imageDetailInfoList.addAll(backAdvert);
                    }
                    showView();
                    break;
            }
        }
    }
}
