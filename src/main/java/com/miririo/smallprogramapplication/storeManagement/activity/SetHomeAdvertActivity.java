/*
 * Edits the home page's top advertisement images: it loads the current advert entries, shows them
 * as swipeable cards, and lets the user link each card to one product, several products, a
 * category or a brand before submitting the whole list. imageDetailInfoList is the state that
 * every method reads and changes, and chooseId marks the entry being edited. showView picks the
 * first entry to edit, setViewByChooseIdAndType redraws the form from that entry and rebuilds the
 * type picker, and the pickers started with startActivityForResult write their choices back into
 * the entry in onActivityResult. Both server calls share one response callback, told apart by the
 * what code: 0 loads the list, and 1 submits it and closes the screen on success.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter.GoodsImgAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter.MyPagerAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.BrandInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.PpdateTopOrMiddleImageInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopGoodsCateInfo;
import com.miririo.smallprogramapplication.storeManagement.commom.CustomViewPager;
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

/*
 * 设置首页广告图
 * */
public class SetHomeAdvertActivity  extends BasicActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.vp_card)
    CustomViewPager vpCard;
    @BindView(R.id.tv_value_two)
    TextView tvValueTwo;
    @BindView(R.id.tv_value_three)
    TextView tvValueThree;
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.hlv_goods)
    HorizontalListView hlvGoods;

    /**
     * Progress overlay shown while the submit request runs; the response paths for what 1 and both
     * error callbacks dismiss it.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Supplies the user info whose getMinipId value goes with both the load and the submit
     * request.
     */
    private MyApplication application;
    /**
     * Card adapter over imageDetailInfoList, recreated on each showView call; the card click
     * listener calls notifyDataSetChanged on it so the selection mark is redrawn.
     */
    MyPagerAdapter myPagerAdapter;
    /**
     * Feeds hlvGoods from goodsImgList; setViewByChooseIdAndType refills that list in place and
     * then notifies this adapter.
     */
    private GoodsImgAdapter adapter;
    List<Integer> imgList = new ArrayList<>();
    /**
     * Type picker built by setOptionsPickerView, so it stays null until showView has run with a
     * non-empty list; the type-row click only reaches it after its empty-list check.
     */
    OptionsPickerView pvTypeOptions;
    //选中的样式
    private int selectedTypeOptions = 0;
    /**
     * Label of the last picked row, written only in the picker callback.
     */
    private String selectTypeOptions = "商品详情";
    /**
     * Picker rows, in the order that the picker callback maps to typeId values: row 0 to "4", row
     * 1 to "2", row 2 to "3", row 3 to "1".
     */
    private List<String> typeList = new ArrayList<String>();
    //广告图类型
    private String typeId = "5";
    //记录选中的广告图
    private int chooseId = 0;
    //广告图样式
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    //预览的商品图片（最多5张）
    List<DetailImg> goodsImgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_home_advert);
        // Binding must come before initView, which writes to the bound views, and before any click
        // can reach onViewClicked.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    /**
     * Sets up only the parts that need no server data: the title, the confirm button, the four
     * picker rows and the adapter of the goods strip.
     */
    private void initView() {
        tvTitle.setText("设置顶部广告图");
        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("确认");
        tvButtonRight.setTextColor(getResources().getColor(R.color.white));
        // Clearing first keeps the picker at exactly four rows if this ever runs again.
        typeList.clear();
        typeList.add("商品详情");
        typeList.add("分类");
        typeList.add("品牌");
        typeList.add("自选多个商品");
        adapter = new GoodsImgAdapter(this, goodsImgList);
        hlvGoods.setAdapter(adapter);

    }

    /**
     * The load reply drives the rest of the screen through showView.
     */
    private void initData() {
        getUserImageTypeDetail();
    }

    /**
     * Builds the card pager and the form for the loaded entries, or puts the form into the unset
     * state when there are none; a null or empty list takes the else branch.
     */
    private void showView() {
        if(imageDetailInfoList!=null && imageDetailInfoList.size()>0){
            // Takes the last entry whose isChoose is "1", and 0 when none is flagged; for flags
            // "0","1","0","1" chooseId ends at 3.
            chooseId = 0;
            for(int i = 0;i<imageDetailInfoList.size();i++){
                if("1".equals(imageDetailInfoList.get(i).getIsChoose())){
                    chooseId = i;
                }
            }
            // Flags the picked entry so that a list with no flagged entry still shows one card as
            // selected.
            imageDetailInfoList.get(chooseId).setIsChoose("1");
            // A single card gets no swiping; with two or more cards the pager scrolls.
            if(imageDetailInfoList.size() == 1){
                vpCard.setIsCanScroll(false);
            }else{
                vpCard.setIsCanScroll(true);
            }
            myPagerAdapter = new MyPagerAdapter(this, imageDetailInfoList );
            vpCard.setAdapter(myPagerAdapter);
            vpCard.setPageMargin(DataUtil.dip2px(this, 10));
            // A card tap moves the "1" flag from the old entry to the tapped one, then redraws the
            // cards and loads the tapped entry into the form.
            myPagerAdapter.setOnGoodsImgClickListener(new MyPagerAdapter.OnGoodsImgClickListener() {
                @Override
                public void onClickItem(int position) {
                    if( chooseId != position){
                        imageDetailInfoList.get(chooseId).setIsChoose("0");
                        imageDetailInfoList.get(position).setIsChoose("1");
                    }
                    chooseId = position;
                    myPagerAdapter.notifyDataSetChanged();
                    setViewByChooseIdAndType();
                }
            });
            // Fills the form for the entry chosen above before any tap happens.
            setViewByChooseIdAndType();
        }else{
            // Same unset state as the typeId "5" branch, but the picker isn't built here.
            tvValueTwo.setText("请选择");
            selectedTypeOptions = 0;
            tvTitleFour.setVisibility(View.VISIBLE);
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            tvTitleFour.setText("请先选择类型");
        }
    }

    /**
     * Redraws the type row (tvValueTwo), the count (tvValueThree) and the item row (tvTitleFour or
     * the goods strip) from the entry at chooseId, then rebuilds the picker so it opens on
     * selectedTypeOptions. A typeId matching no branch leaves the views as they were.
     */
    private void setViewByChooseIdAndType(){
        // Keeps the shared typeId copy in step with the edited entry before any branch reads it.
        typeId = imageDetailInfoList.get(chooseId).getTypeId();
        // Type "5" means no link type is set yet, so the item row asks for a type first.
        if("5".equals(typeId)){
            tvValueTwo.setText("请选择");
            selectedTypeOptions = 0;
            tvTitleFour.setVisibility(View.VISIBLE);
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            tvTitleFour.setText("请先选择类型");
        }else if("4".equals(typeId)){
            tvValueTwo.setText("商品详情");
            selectedTypeOptions = 0;
            // The prompt shows when the count is empty, zero or below, or there is no image list;
            // the count has to be numeric text here, or Integer.valueOf throws.
            if(DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum()) ||
                    Integer.valueOf(imageDetailInfoList.get(chooseId).getDetailNum())<=0 || imageDetailInfoList.get(chooseId).getDetailImgList() == null){
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择商品");
                hlvGoods.setVisibility(View.GONE);
                tvValueThree.setText("");
            }else{
                tvTitleFour.setVisibility(View.GONE);
                hlvGoods.setVisibility(View.VISIBLE);
                // The preview holds at most five images: with seven in the entry, the first five
                // are shown. The label takes detailNum, not the list size, and gets a leading "等"
                // only when more than five images exist.
                goodsImgList.clear();
                if(imageDetailInfoList.get(chooseId).getDetailImgList().size()>5){
                    for(int i = 0;i<5;i++){
                        goodsImgList.add(imageDetailInfoList.get(chooseId).getDetailImgList().get(i));
                    }
                    adapter.notifyDataSetChanged();
                    tvValueThree.setText("等" + imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }else{
                    goodsImgList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    adapter.notifyDataSetChanged();
                    tvValueThree.setText(imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }
            }
        }else if("3".equals(typeId)){
            tvValueTwo.setText("品牌");
            selectedTypeOptions = 2;
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            tvTitleFour.setVisibility(View.VISIBLE);
            if(!DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum())){
                tvTitleFour.setText(imageDetailInfoList.get(chooseId).getDetailName() + "(" +imageDetailInfoList.get(chooseId).getDetailNum() + ")");
            }else{
                tvTitleFour.setText("选择品牌");
            }
        }else  if("2".equals(typeId)){
            tvValueTwo.setText("分类");
            selectedTypeOptions = 1;
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            tvTitleFour.setVisibility(View.VISIBLE);
            if(!DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum())){
                tvTitleFour.setText(imageDetailInfoList.get(chooseId).getDetailName() + "(" +imageDetailInfoList.get(chooseId).getDetailNum() + ")");
            }else{
                tvTitleFour.setText("选择分类");
            }
        }else if("1".equals(typeId)){
            tvValueTwo.setText("自选多个商品");
            selectedTypeOptions = 1;
            if(DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum()) ||
                    Integer.valueOf(imageDetailInfoList.get(chooseId).getDetailNum())<=0 || imageDetailInfoList.get(chooseId).getDetailImgList() == null){
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择多个商品");
                hlvGoods.setVisibility(View.GONE);
                tvValueThree.setText("");
            }else{
                tvTitleFour.setVisibility(View.GONE);
                hlvGoods.setVisibility(View.VISIBLE);
                goodsImgList.clear();
                if(imageDetailInfoList.get(chooseId).getDetailImgList().size()>5){
                    for(int i = 0;i<5;i++){
                        goodsImgList.add(imageDetailInfoList.get(chooseId).getDetailImgList().get(i));
                    }
                    adapter.notifyDataSetChanged();
                    tvValueThree.setText("等" + imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }else{
                    goodsImgList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    adapter.notifyDataSetChanged();
                    tvValueThree.setText(imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }
            }
        }
        // Rebuilt on each redraw so its default row follows the value set above.
        setOptionsPickerView();
    }

    /**
     * Builds the single-wheel type picker. Its callback sets typeId, linkType and typeName of the
     * edited entry to the code of the picked row, wipes the old link details and redraws the form.
     */
    private void setOptionsPickerView() {
        pvTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 matters, because setPicker gets one flat list.
                selectedTypeOptions = options1;
                selectTypeOptions = typeList.get(selectedTypeOptions);
                tvValueTwo.setText(selectTypeOptions);
                if( selectedTypeOptions == 0){
                    imageDetailInfoList.get(chooseId).setTypeId("4");
                    imageDetailInfoList.get(chooseId).setLinkType("4");
                    imageDetailInfoList.get(chooseId).setTypeName("商品详情");
                }else if( selectedTypeOptions == 1){
                    imageDetailInfoList.get(chooseId).setTypeId("2");
                    imageDetailInfoList.get(chooseId).setLinkType("2");
                    imageDetailInfoList.get(chooseId).setTypeName("分类");
                }else if( selectedTypeOptions == 2){
                    imageDetailInfoList.get(chooseId).setTypeId("3");
                    imageDetailInfoList.get(chooseId).setLinkType("3");
                    imageDetailInfoList.get(chooseId).setTypeName("品牌");
                }else if( selectedTypeOptions == 3){
                    imageDetailInfoList.get(chooseId).setTypeId("1");
                    imageDetailInfoList.get(chooseId).setLinkType("1");
                    imageDetailInfoList.get(chooseId).setTypeName("自选多个商品");
                }
                // The wipe must come before the redraw, or the goods, category or brand of the old
                // type would show under the new one.
                setListData();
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
                .setTextColorCenter(getResources().getColor(R.color.app_main_color))//设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.tev_33))//设置没有被选中项文字的颜色
                .setContentTextSize(17)//滚轮文字大小
                .setLinkage(false)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(selectedTypeOptions)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部是否dismiss
                .build();

        // Loads the four rows as one level with no linked wheels.
        pvTypeOptions.setPicker(typeList);

    }

    /**
     * Drops the link details of the edited entry after a type change: an empty image list and
     * empty count, name, brand id and category id, so the redraw shows the choose prompt. It also
     * re-reads typeId from the entry.
     */
    private void setListData() {
        typeId = imageDetailInfoList.get(chooseId).getTypeId();
        imageDetailInfoList.get(chooseId).setDetailImgList(new ArrayList<DetailImg>());
        imageDetailInfoList.get(chooseId).setDetailNum("");
        imageDetailInfoList.get(chooseId).setDetailName("");
        imageDetailInfoList.get(chooseId).setBrandId("");
        imageDetailInfoList.get(chooseId).setCateId("");
    }

    /**
     * Asks for the current advert entries with type "1" and the user's minipId; the reply arrives
     * in onNetWorkResponse under what 0.
     */
    private void getUserImageTypeDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("minipId", application.getUserInfo().getMinipId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                0, "https://api.applet-service.example/easy_applet_app/shop/getUserImageTypeDetail", params, RequestMethod.GET, onNetWorkResponse);
    }
    /**
     * Shared by both requests; what 0 is the load and what 1 is the submit.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that fails to parse leaves jsonObject null: for what 0 nothing happens, and
            // for what 1 the else branch dismisses the overlay without a message.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // On code "00000" the list field is replaced by the entries parsed from
                        // data.imageList, and showView rebuilds the screen from them; any other
                        // code shows the server's info text.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            //获取广告图
                            imageDetailInfoList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("imageList"), ImageDetailInfo.class);
                            showView();
                        } else {
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // A zero delay still posts the close as a separate message, so it runs
                            // after this callback returns rather than inside it.
                            new Handler().postDelayed(new Runnable(){
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功",SVProgressHUD.SVProgressHUDMaskType.Black);
                                    // RESULT_OK lets the screen that started this one know the
                                    // adverts were saved.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 0);
                        } else {
                            // The overlay is dismissed on a rejected submit so the user can edit
                            // and try again.
                            mSVProgressHUD.dismissImmediately();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Network failure for either request; dismissing the overlay also covers the load request,
        // which never showed it.
        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };


    /**
     * Routes the bound clicks: back, submit, the style row, the type row and the item row.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_button_right,R.id.rl_title, R.id.rl_choose_type, R.id.rl_choose_good})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rl_title:
                // Opens the style picker with the full entry list; its reply comes back as request
                // code 4117 and replaces the list.
                intent = new Intent(SetHomeAdvertActivity.this, ChooseHomeAdvertTypeActivity.class);
                intent.putExtra("nowAdvert", (Serializable) imageDetailInfoList);
                startActivityForResult(intent, 4117);
                break;
            case R.id.rl_choose_type:
                // With no entries there is no chooseId entry to read, so the type row stops here.
                if(imageDetailInfoList == null || "".equals(imageDetailInfoList) || imageDetailInfoList.size() == 0){
                    showToast("请先选择广告图样式");
                    return;
                }
                // setFlag "0" locks the link type: for typeId 2, 3 or 4 a message names the fixed
                // target, and every locked entry returns before the picker opens.
                if("0".equals(imageDetailInfoList.get(chooseId).getSetFlag())){
                    if("2".equals(typeId)){
                        showToast("分类广告只能进入该分类的商品列表");
                    }else if("3".equals(typeId)){
                        showToast("品牌广告只能进入该品牌的商品列表");
                    }else if("4".equals(typeId)){
                        showToast("商品广告只能进入该商品的详情页面");
                    }
                    return;
                }else{
                    // The same row both opens and closes the picker.
                    if (pvTypeOptions.isShowing()) {
                        pvTypeOptions.dismiss();
                    } else {
                        pvTypeOptions.show();
                    }

                }
                break;
            case R.id.rl_choose_good:
                if(imageDetailInfoList == null || imageDetailInfoList.size() == 0){
                    showToast("请先选择广告图样式");
                    return;
                }
                // The item row follows the same lock rule as the type row.
                if("0".equals(imageDetailInfoList.get(chooseId).getSetFlag())){
                    if("2".equals(typeId)){
                        showToast("分类广告只能进入该分类的商品列表");
                    }else if("3".equals(typeId)){
                        showToast("品牌广告只能进入该品牌的商品列表");
                    }else if("4".equals(typeId)){
                        showToast("商品广告只能进入该商品的详情页面");
                    }
                    return;
                }else{
                    // With no type set there is nothing to choose yet.
                    if("5".equals(typeId) || DataUtil.isEmpty(typeId)){
                        return;
                    }
                    // Several products: the current goods go in as a new list, and
                    // ChooseGoodActivity replies under 4114.
                    if("1".equals(typeId)){  //多个商品
                        intent = new Intent(this,ChooseGoodActivity.class);
                        intent.putExtra("isMultipleChoice","1");
                        List<DetailImg> chooseList = new  ArrayList<>();
                        if (imageDetailInfoList.get(chooseId).getDetailImgList() == null || "".equals(imageDetailInfoList.get(chooseId).getDetailImgList()) || imageDetailInfoList.get(chooseId).getDetailImgList().size() <=0) {

                        } else{
                            chooseList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                        }
                        intent.putExtra("chooseGoodList", (Serializable) chooseList);
                        startActivityForResult(intent, 4114);
                    } else if("2".equals(typeId)){ //选择分类

                        // Category: the current category id, name and count go in as a
                        // ShopGoodsCateInfo, and the reply comes back under 4115.
                        intent = new Intent(SetHomeAdvertActivity.this, ChooseTypeActivity.class);
                        ShopGoodsCateInfo info = new ShopGoodsCateInfo();
                        info.setCateId(imageDetailInfoList.get(chooseId).getCateId());
                        info.setCateName(imageDetailInfoList.get(chooseId).getDetailName());
                        info.setGoodsNum(imageDetailInfoList.get(chooseId).getDetailNum());

                        intent.putExtra("fromType", "0");
                        intent.putExtra("chooseType", info);
                        startActivityForResult(intent, 4115);
                    }  else if("3".equals(typeId)){  //选择品牌
                        // Brand: the current brand id, name and count go in as a BrandInfo, and
                        // the reply comes back under 4116.
                        intent = new Intent(SetHomeAdvertActivity.this, ChooseBrandActivity.class);
                        BrandInfo brandInfo = new BrandInfo();
                        brandInfo.setBrandId(imageDetailInfoList.get(chooseId).getBrandId());
                        brandInfo.setBrandName(imageDetailInfoList.get(chooseId).getDetailName());
                        brandInfo.setNum(imageDetailInfoList.get(chooseId).getDetailNum());
                        intent.putExtra("chooseBrand", brandInfo);
                        startActivityForResult(intent, 4116);
                    } else if("4".equals(typeId)){  //单个商品
                        // Single product: same as the multiple case except isMultipleChoice is
                        // "0"; it shares request code 4114.
                        intent = new Intent(this,ChooseGoodActivity.class);
                        intent.putExtra("isMultipleChoice","0");
                        List<DetailImg> chooseList = new  ArrayList<>();
                        if (imageDetailInfoList.get(chooseId).getDetailImgList() == null || "".equals(imageDetailInfoList.get(chooseId).getDetailImgList()) || imageDetailInfoList.get(chooseId).getDetailImgList().size() <=0) {

                        } else{
                            chooseList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                        }
                        intent.putExtra("chooseGoodList", (Serializable) chooseList);
                        startActivityForResult(intent, 4114);

                    }
                }





                break;
            case R.id.tv_button_right:

                // Submit needs at least one entry.
                if( imageDetailInfoList.size()==0 ){
                    showToast("请设置广告图样式");
                    return;
                }
                // Any entry still at type "5" blocks the submit.
                for(int i = 0;i<imageDetailInfoList.size();i++){
                    if("5".equals(imageDetailInfoList.get(i).getTypeId())){ // 没有设置
                        showToast("你有广告图样式没有设置");
                        return;
                    }
                }
                //设置
                MyAlertDialog myAlertDialog = new MyAlertDialog(this).builder("0.85").setMsg("确定设置首页广告？")
                        .setNegativeButton(getString(R.string.btn_choose_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                // Only the positive button starts the request; the negative button just closes the
                // dialog.
                myAlertDialog.setPositiveButton(getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The overlay goes up before the request, and the what 1 response paths
                        // take it down.
                        mSVProgressHUD.showWithStatus("处理中");
                        updateTopOrMiddleImageInfo();


                    }
                });
                myAlertDialog.setCancelable(true);
                myAlertDialog.show();
                break;
        }
    }
    /**
     * Builds one upload item per entry, in list order, from its imageId and link. typeId 1 maps to
     * link type "6" with goods ids, 2 to "4" with cateId, 3 to "5" with brandId, and 4 to "0" with
     * goods ids; any other typeId sends the imageId alone.
     */
    private void updateTopOrMiddleImageInfo(){
        Map<String, String> params = new HashMap<>();
        List<PpdateTopOrMiddleImageInfo> updateList = new  ArrayList<>();
        for(int i =0;i<imageDetailInfoList.size();i++){
            PpdateTopOrMiddleImageInfo top = new PpdateTopOrMiddleImageInfo();
            top.setImageId( imageDetailInfoList.get(i).getImageId());
            if("1".equals(imageDetailInfoList.get(i).getTypeId())){
                // 多个商品
                top.setLinkType("6");
                // Goods ids are joined with ";": ids a, b and c give "a;b;c", and a null or empty
                // image list gives "".
                String goodsIds = "";
                if (imageDetailInfoList.get(i).getDetailImgList() == null || "".equals(imageDetailInfoList.get(i).getDetailImgList()) || imageDetailInfoList.get(i).getDetailImgList().size() <=0) {

                } else {
                    for (int j = 0; j < imageDetailInfoList.get(i).getDetailImgList().size(); j++) {
                        if (j == 0) {
                            goodsIds = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        } else {
                            goodsIds += ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                top.setGoodsIds(goodsIds);
 
            }else if("2".equals(imageDetailInfoList.get(i).getTypeId())){
                // 分类
                top.setLinkType("4");
                top.setCateId(imageDetailInfoList.get(i).getCateId());

            }else if("3".equals(imageDetailInfoList.get(i).getTypeId())){
                //品牌
                top.setLinkType("5");
                top.setBrandId(imageDetailInfoList.get(i).getBrandId());

            }else if("4".equals(imageDetailInfoList.get(i).getTypeId())){
                //商品
                top.setLinkType("0");
                String goodsIds = "";
                if (imageDetailInfoList.get(i).getDetailImgList() == null || "".equals(imageDetailInfoList.get(i).getDetailImgList()) || imageDetailInfoList.get(i).getDetailImgList().size() <=0) {

                } else {
                    for (int j = 0; j < imageDetailInfoList.get(i).getDetailImgList().size(); j++) {
                        if (j == 0) {
                            goodsIds = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        } else {
                            goodsIds += ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                top.setGoodsIds(goodsIds);

            }
            updateList.add(top);
        }
        // The item list goes out as one fastjson string in the json field, together with minipId
        // and type "0"; the POST reply comes back under what 1.
        String upDate = JSON.toJSONString(updateList);
        params.put("minipId", application.getUserInfo().getMinipId());
        params.put("type", "0");
        params.put("json", upDate);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                1, "https://api.applet-service.example/easy_applet_app/shop/updateTopOrMiddleImageInfo", params, RequestMethod.POST, onNetWorkResponse);

    }

    /**
     * Handles replies from the four pickers, always for the entry at chooseId; results other than
     * RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4114:
                    // Goods reply: the returned list is stored as is, and the count becomes its
                    // size, so three goods give "3"; an empty or missing list clears the count,
                    // which makes the redraw show the choose prompt.
                    List<DetailImg> goodBackList = new ArrayList<>();
                    goodBackList = (List<DetailImg>) data.getSerializableExtra("backChooseList");
                    if (goodBackList == null || "".equals(goodBackList) || goodBackList.size() == 0) {

                        imageDetailInfoList.get(chooseId).setDetailNum("");
                        //清除选择的商品信息
                    } else {
                        imageDetailInfoList.get(chooseId).setDetailNum(goodBackList.size() + "");
                    }
                    imageDetailInfoList.get(chooseId).setDetailImgList(goodBackList);
                    setViewByChooseIdAndType();
                    break;
                case 4115:
                    // Category reply: the count, id and name are copied into the entry and the
                    // form is redrawn; a null reply leaves the entry unchanged.
                    ShopGoodsCateInfo shopGoodsCateInfo = new ShopGoodsCateInfo();
                    shopGoodsCateInfo = (ShopGoodsCateInfo) data.getSerializableExtra("backChooseType");
                    if (shopGoodsCateInfo != null && !"".equals(shopGoodsCateInfo)) {
                        imageDetailInfoList.get(chooseId).setDetailNum(shopGoodsCateInfo.getGoodsNum());
                        imageDetailInfoList.get(chooseId).setCateId(shopGoodsCateInfo.getCateId());
                        imageDetailInfoList.get(chooseId).setDetailName(shopGoodsCateInfo.getCateName());
                        setViewByChooseIdAndType();
                    }

                    break;
                case 4116: //品牌的回调
                    // Brand reply: the count, id and name are copied into the entry and the form
                    // is redrawn; a null reply leaves the entry unchanged.
                    BrandInfo brandInfo = new BrandInfo();
                    brandInfo = (BrandInfo) data.getSerializableExtra("backChooseBrand");
                    if (brandInfo == null || "".equals(brandInfo)) {
                    } else {
                        imageDetailInfoList.get(chooseId).setDetailNum(brandInfo.getNum());
                        imageDetailInfoList.get(chooseId).setBrandId(brandInfo.getBrandId());
                        imageDetailInfoList.get(chooseId).setDetailName(brandInfo.getBrandName());
                        setViewByChooseIdAndType();
                    }
                    break;
                case 4117:  //广告样式回调
                    // Style reply: the entries are replaced in place and showView picks chooseId
                    // again from the isChoose flags; an empty or missing reply keeps the current
                    // list.
                    List<ImageDetailInfo> BoolList = new ArrayList<>();
                    BoolList = (List<ImageDetailInfo>) data.getSerializableExtra("backAdvert");
                    if (BoolList == null || "".equals(BoolList) || BoolList.size() <= 0) {
                    } else {
                        imageDetailInfoList.clear();
                        imageDetailInfoList.addAll(BoolList);
                        showView();
                    }
                    break;
            }
        }
    }
}
