/*
 * Edits an icon group fetched from the server and posts it back: a title and a link target for
 * each of four icon slots. onCreate wires the views, and the load request's callback (what 0)
 * fills imageDetailInfoList and calls showView. showView fills the slots and picks the active one,
 * then setViewByChooseIdAndType redraws the type summary and rebuilds the type picker. Slot taps,
 * the picker and the chooser screens' results all write into the entry at chooseId and then
 * redraw. Confirm checks the input and sends the list through updateGroupGoodsInfo; the save
 * callback (what 1) closes the screen with RESULT_OK.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.miririo.smallprogramapplication.storeManagement.bean.ShopGoodsCateInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.UpdateGroupGoodsInfo;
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

/**
 * @ClassName SetIconActivity
 * @Description 设置活动图标界面(设置品牌、分类、商品、自选多个商品)
 */
public class SetIconActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;

    /**
     * Each of the four slots has the same four views: a TextView showing the title, an EditText
     * for editing it, an ImageView for the icon, and the container that selects the slot when
     * tapped. Only the active slot shows its EditText; the other three show their TextView.
     */
    @BindView(R.id.tv_tubiao_one)
    TextView tvTubiaoOne;
    @BindView(R.id.et_tubiao_one)
    EditText etTubiaoOne;
    @BindView(R.id.iv_tubiao_one)
    ImageView ivTubiaoOne;
    @BindView(R.id.rl_tubiao_one)
    RelativeLayout rlTubiaoOne;

    @BindView(R.id.tv_tubiao_two)
    TextView tvTubiaoTwo;
    @BindView(R.id.et_tubiao_two)
    EditText etTubiaoTwo;
    @BindView(R.id.iv_tubiao_two)
    ImageView ivTubiaoTwo;
    @BindView(R.id.rl_tubiao_two)
    RelativeLayout rlTubiaoTwo;

    @BindView(R.id.tv_tubiao_three)
    TextView tvTubiaoThree;
    @BindView(R.id.et_tubiao_three)
    EditText etTubiaoThree;
    @BindView(R.id.iv_tubiao_three)
    ImageView ivTubiaoThree;
    @BindView(R.id.rl_tubiao_three)
    RelativeLayout rlTubiaoThree;

    @BindView(R.id.tv_tubiao_four)
    TextView tvTubiaoFour;
    @BindView(R.id.et_tubiao_four)
    EditText etTubiaoFour;
    @BindView(R.id.iv_tubiao_four)
    ImageView ivTubiaoFour;
    @BindView(R.id.rl_tubiao_four)
    RelativeLayout rlTubiaoFour;

    /**
     * These views show the active slot's link: tvValueTwo holds the type label, tvTitleFour holds
     * a prompt or a "name(count)" summary, tvValueThree holds the goods count text, and hlvGoods
     * previews up to five goods images.
     */
    @BindView(R.id.tv_value_two)
    TextView tvValueTwo;
    @BindView(R.id.tv_title_four)
    TextView tvTitleFour;
    @BindView(R.id.tv_value_three)
    TextView tvValueThree;
    @BindView(R.id.hlv_goods)
    HorizontalListView hlvGoods;

    /**
     * Bound to goodsImgList in initView, so the preview follows whatever that list holds after
     * each notifyDataSetChanged.
     */
    private GoodsImgAdapter adapter;
    //滚动选择
    OptionsPickerView pvTypeOptions;
    /**
     * Index into typeList of the active slot's type. The picker starts on this index, and the
     * picker's own callback writes it. Indices 0..3 stand for type ids 4, 2, 3 and 1, in that
     * order.
     */
    private int selectedTypeOptions = 0;
    /**
     * Label of the last type chosen in the picker; it is written only in the picker callback.
     */
    private String selectTypeOptions = "商品详情";
    /**
     * Order matters: each index is what selectedTypeOptions stores and what the picker callback
     * maps back to a type id, so reordering these entries changes which type gets saved.
     */
    private List<String> typeList = new ArrayList<>();

    /**
     * Type id of the active slot, copied from its entry in setViewByChooseIdAndType and
     * setListData; onViewClicked uses it to pick which chooser screen to open. It starts at "5",
     * so tapping the goods row before any data loads does nothing.
     */
    private String typeId = "5";//1:自选多个商品 2:分类 3:品牌 4:商品详情 5-活动图标
    /**
     * Index into imageDetailInfoList of the slot being edited. Every chooser result and picker
     * choice is written to the entry at this index, so it must point at an existing entry before
     * those paths run.
     */
    private int  chooseId = 0; //0：第一个图标 1：第二个图标 2：第三个图标 3：第四个图标

    /**
     * Working copy of the icon group. It is replaced by the load response and by the template
     * screen's result, and edited in place by choosers and the picker; updateGroupGoodsInfo
     * serialises it on confirm.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    /**
     * The list instance given to the adapter. It is cleared and refilled in place, never
     * reassigned, so that notifyDataSetChanged shows the new contents.
     */
    private List<DetailImg> goodsImgList = new ArrayList<>();

    private MyApplication application;

    /**
     * Progress overlay shown while the save request runs; every save outcome (success, error code,
     * failure, parse error) dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView, which uses the bound views. The application must be
        // fetched before initData, because the load request reads the shop id from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_icon);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView(){
        // Builds the static parts only: header text, picker entries, the preview adapter and the
        // title mirrors. Slot contents wait for the load response.
        tvTitle.setText("设置分类");
        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("确认");
        tvButtonRight.setTextColor(getResources().getColor(R.color.white));
        // Cleared first so the four entries are never duplicated if this runs again.
        typeList.clear();
        typeList.add("商品详情");
        typeList.add("分类");
        typeList.add("品牌");
        typeList.add("自选多个商品");
        adapter = new GoodsImgAdapter(this, goodsImgList);
        hlvGoods.setAdapter(adapter);

        ///监听输入的文本显示
        etTubiaoOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Copies the edited title into the slot's TextView on each change. When another
                // slot becomes active and this EditText is hidden, the TextView shown in its place
                // then carries the edited text, not the title the server sent. The same mirroring
                // is set up for the other three slots below.
                if("".equals(etTubiaoOne.getText().toString())){
                    tvTubiaoOne.setText("");
                }else {
                    tvTubiaoOne.setText(etTubiaoOne.getText().toString());
                }
            }
        });
        ///监听输入的文本显示
        etTubiaoTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if("".equals(etTubiaoTwo.getText().toString())){
                    tvTubiaoTwo.setText("");
                }else {
                    tvTubiaoTwo.setText(etTubiaoTwo.getText().toString());
                }
            }
        });
        ///监听输入的文本显示
        etTubiaoThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if("".equals(etTubiaoThree.getText().toString())){
                    tvTubiaoThree.setText("");
                }else {
                    tvTubiaoThree.setText(etTubiaoThree.getText().toString());
                }
            }
        });
        ///监听输入的文本显示
        etTubiaoFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if("".equals(etTubiaoFour.getText().toString())){
                    tvTubiaoFour.setText("");
                }else {
                    tvTubiaoFour.setText(etTubiaoFour.getText().toString());
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // Data arrives asynchronously; showView runs from the network callback, not from here.
        getUserImageTypeDetail();
    }

    /**
     * 显示数据
     */
    private void showView(){
        // Fills up to four slots from imageDetailInfoList and selects the active one. An empty
        // list hides all slots and resets the type area to its unselected prompt.
        if(imageDetailInfoList != null && imageDetailInfoList.size() > 0){
            // The active slot is the last entry whose isChoose is "1", defaulting to index 0. For
            // example, isChoose values "0","1","0","1" give chooseId 3, and none set gives 0.
            chooseId = 0;
            for(int i=0;i<imageDetailInfoList.size();i++){
                if("1".equals(imageDetailInfoList.get(i).getIsChoose())){
                    chooseId = i;
                }
            }
            // Marks the chosen entry, so a list with no flagged entry comes back with entry 0
            // flagged.
            imageDetailInfoList.get(chooseId).setIsChoose("1");
            //第一个图标
            if(imageDetailInfoList.size() >= 1 && imageDetailInfoList.get(0) != null
                    && !"".equals(imageDetailInfoList.get(0))){
                // A slot is shown only if the list has an entry at that index; slots past the
                // list's length are made INVISIBLE, so the layout keeps their space. Setting the
                // EditText also fires its watcher, which writes the same title to the TextView.
                rlTubiaoOne.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().with(SetIconActivity.this, imageDetailInfoList.get(0).getImgUrl(), ivTubiaoOne,R.drawable.ic_default_200x200);
                tvTubiaoOne.setText(imageDetailInfoList.get(0).getGroupName());
                etTubiaoOne.setText(imageDetailInfoList.get(0).getGroupName());
            }else {
                rlTubiaoOne.setVisibility(View.INVISIBLE);
            }
            //第二个图标
            if(imageDetailInfoList.size() >= 2 && imageDetailInfoList.get(1) != null
                    && !"".equals(imageDetailInfoList.get(1))){
                rlTubiaoTwo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().with(SetIconActivity.this, imageDetailInfoList.get(1).getImgUrl(), ivTubiaoTwo,R.drawable.ic_default_200x200);
                tvTubiaoTwo.setText(imageDetailInfoList.get(1).getGroupName());
                etTubiaoTwo.setText(imageDetailInfoList.get(1).getGroupName());
            }else {
                rlTubiaoTwo.setVisibility(View.INVISIBLE);
            }
            //第三个图标
            if(imageDetailInfoList.size() >= 3 && imageDetailInfoList.get(2) != null
                    && !"".equals(imageDetailInfoList.get(2))){
                rlTubiaoThree.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().with(SetIconActivity.this, imageDetailInfoList.get(2).getImgUrl(), ivTubiaoThree,R.drawable.ic_default_200x200);
                tvTubiaoThree.setText(imageDetailInfoList.get(2).getGroupName());
                etTubiaoThree.setText(imageDetailInfoList.get(2).getGroupName());
            }else {
                rlTubiaoThree.setVisibility(View.INVISIBLE);
            }
            //第四个图标
            if(imageDetailInfoList.size() >= 4 && imageDetailInfoList.get(3) != null
                    && !"".equals(imageDetailInfoList.get(3))){
                rlTubiaoFour.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().with(SetIconActivity.this, imageDetailInfoList.get(3).getImgUrl(), ivTubiaoFour,R.drawable.ic_default_200x200);
                tvTubiaoFour.setText(imageDetailInfoList.get(3).getGroupName());
                etTubiaoFour.setText(imageDetailInfoList.get(3).getGroupName());
            }else {
                rlTubiaoFour.setVisibility(View.INVISIBLE);
            }
            // Runs only when at least one entry exists, because it reads the entry at chooseId.
            setViewByChooseIdAndType();
        }else {
            // With no entries, the picker is not rebuilt here, and typeId keeps whatever value it
            // had before.
            rlTubiaoOne.setVisibility(View.INVISIBLE);
            rlTubiaoTwo.setVisibility(View.INVISIBLE);
            rlTubiaoThree.setVisibility(View.INVISIBLE);
            rlTubiaoFour.setVisibility(View.INVISIBLE);
            tvValueTwo.setText("请选择");
            selectedTypeOptions = 0;
            tvTitleFour.setVisibility(View.VISIBLE);
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            tvTitleFour.setText("请先选择类型");
            // Closes any keyboard left open from editing a title in the slots that are now hidden.
            hideInput();
        }
    }

    /**
     * 选择图标设置对应的类型
     */
    private void setViewByChooseIdAndType(){
        //第一步.设置输入框显示的文本
        if(chooseId == 0){//第一个图标编辑框显示
            // Step one swaps editors: only the active slot shows its EditText, and the other three
            // show their mirrored TextViews. Any chooseId other than 0, 1 or 2 falls into the
            // fourth-slot branch.
            tvTubiaoOne.setVisibility(View.GONE);
            etTubiaoOne.setVisibility(View.VISIBLE);
            tvTubiaoTwo.setVisibility(View.VISIBLE);
            etTubiaoTwo.setVisibility(View.GONE);
            tvTubiaoThree.setVisibility(View.VISIBLE);
            etTubiaoThree.setVisibility(View.GONE);
            tvTubiaoFour.setVisibility(View.VISIBLE);
            etTubiaoFour.setVisibility(View.GONE);
        }else if(chooseId == 1){//第二个图标编辑框显示
            tvTubiaoOne.setVisibility(View.VISIBLE);
            etTubiaoOne.setVisibility(View.GONE);
            tvTubiaoTwo.setVisibility(View.GONE);
            etTubiaoTwo.setVisibility(View.VISIBLE);
            tvTubiaoThree.setVisibility(View.VISIBLE);
            etTubiaoThree.setVisibility(View.GONE);
            tvTubiaoFour.setVisibility(View.VISIBLE);
            etTubiaoFour.setVisibility(View.GONE);
        }else if(chooseId == 2){//第三个图标编辑框显示
            tvTubiaoOne.setVisibility(View.VISIBLE);
            etTubiaoOne.setVisibility(View.GONE);
            tvTubiaoTwo.setVisibility(View.VISIBLE);
            etTubiaoTwo.setVisibility(View.GONE);
            tvTubiaoThree.setVisibility(View.GONE);
            etTubiaoThree.setVisibility(View.VISIBLE);
            tvTubiaoFour.setVisibility(View.VISIBLE);
            etTubiaoFour.setVisibility(View.GONE);
        }else {//第四个图标编辑框显示
            tvTubiaoOne.setVisibility(View.VISIBLE);
            etTubiaoOne.setVisibility(View.GONE);
            tvTubiaoTwo.setVisibility(View.VISIBLE);
            etTubiaoTwo.setVisibility(View.GONE);
            tvTubiaoThree.setVisibility(View.VISIBLE);
            etTubiaoThree.setVisibility(View.GONE);
            tvTubiaoFour.setVisibility(View.GONE);
            etTubiaoFour.setVisibility(View.VISIBLE);
        }
        //第二步.设置类型
        typeId = imageDetailInfoList.get(chooseId).getTypeId();
        // Step two maps the active entry's type id to the picker index and to what the type area
        // shows. Type "5" is the unset state: it shows a prompt, selects picker index 0 and hides
        // the preview.
        if("5".equals(typeId)){//活动图标
            tvValueTwo.setText("请选择");
            selectedTypeOptions = 0;
            tvTitleFour.setVisibility(View.VISIBLE);
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            tvTitleFour.setText("请先选择类型");
        }else if("4".equals(typeId)){//商品详情
            // The goods preview is hidden unless detailNum is a positive number and a detail image
            // list exists. The same rule applies to type "1" below.
            tvValueTwo.setText("商品详情");
            selectedTypeOptions = 0;
            //商品数量
            if(DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum()) || (Integer.valueOf(imageDetailInfoList.get(chooseId).getDetailNum()) <= 0)
                    || imageDetailInfoList.get(chooseId).getDetailImgList() == null){
                // The prompt text replaces the preview when nothing is selected yet.
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择商品");
                hlvGoods.setVisibility(View.GONE);
                tvValueThree.setText("");
            }else {
                tvTitleFour.setVisibility(View.GONE);
                hlvGoods.setVisibility(View.VISIBLE);
                // The shared preview list is refilled from the entry's images. The clear is needed
                // so images from a previously viewed slot don't stay in the preview.
                goodsImgList.clear();
                // The preview holds at most five images. With 8 images and detailNum "8", the
                // first five are shown and the label reads "等8种"; with 3 images and detailNum "3",
                // all three are shown and the label reads "3种".
                if(imageDetailInfoList.get(chooseId).getDetailImgList().size() > 5){
                    for(int i=0;i<5;i++){
                        goodsImgList.add(imageDetailInfoList.get(chooseId).getDetailImgList().get(i));
                    }
                    adapter.notifyDataSetChanged();
                    // The count shown comes from detailNum, not from the size of the image list.
                    tvValueThree.setText("等" + imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }else {
                    goodsImgList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    adapter.notifyDataSetChanged();
                    tvValueThree.setText(imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }
            }
        }else if("3".equals(typeId)){//品牌
            // Brand and category (below) show no image preview, only a text summary in
            // tvTitleFour.
            tvValueTwo.setText("品牌");
            selectedTypeOptions = 2;
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            //品牌分类数量
            if(DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum())){
                // An empty detailNum is the cue that no brand has been picked yet; it is also what
                // setListData leaves behind after a type change.
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择品牌");
            }else{
                tvTitleFour.setVisibility(View.GONE);
                tvTitleFour.setVisibility(View.VISIBLE);
                // Builds the summary as name(count); a brand "X" with detailNum "12" reads
                // "X(12)".
                tvTitleFour.setText(imageDetailInfoList.get(chooseId).getDetailName() + "(" + imageDetailInfoList.get(chooseId).getDetailNum() + ")");
            }
        }else if("2".equals(typeId)){//分类
            tvValueTwo.setText("分类");
            selectedTypeOptions = 1;
            hlvGoods.setVisibility(View.GONE);
            tvValueThree.setText("");
            //品牌分类数量
            if(DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum())){
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择分类");
            }else{
                tvTitleFour.setVisibility(View.GONE);
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText(imageDetailInfoList.get(chooseId).getDetailName() + "(" + imageDetailInfoList.get(chooseId).getDetailNum() + ")");
            }
        }else if("1".equals(typeId)){//自选多个
            // Same preview rules as the single-goods type above; only the label and the picker
            // index differ.
            tvValueTwo.setText("自选多个商品");
            selectedTypeOptions = 3;
            //商品数量
            if(DataUtil.isEmpty(imageDetailInfoList.get(chooseId).getDetailNum()) || (Integer.valueOf(imageDetailInfoList.get(chooseId).getDetailNum()) <= 0)
                    || imageDetailInfoList.get(chooseId).getDetailImgList() == null){
                tvTitleFour.setVisibility(View.VISIBLE);
                tvTitleFour.setText("选择多个商品");
                hlvGoods.setVisibility(View.GONE);
                tvValueThree.setText("");
            }else {
                tvTitleFour.setVisibility(View.GONE);
                hlvGoods.setVisibility(View.VISIBLE);
                goodsImgList.clear();
                if(imageDetailInfoList.get(chooseId).getDetailImgList().size() > 5){
                    for(int i=0;i<5;i++){
                        goodsImgList.add(imageDetailInfoList.get(chooseId).getDetailImgList().get(i));
                    }
                    adapter.notifyDataSetChanged();
                    tvValueThree.setText("等" + imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }else {
                    goodsImgList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    adapter.notifyDataSetChanged();
                    tvValueThree.setText(imageDetailInfoList.get(chooseId).getDetailNum() + "种");
                }
            }
        }
        //第三步.设置滚动选择
        setOptionsPickerView();
    }

    /**
     * 设置OptionsPickerView
     */
    private void setOptionsPickerView() {
        // Rebuilt on every redraw, so setSelectOptions opens the picker on the current slot's
        // type. Choosing a type sets the entry's type id, wipes its old selection, and redraws.
        // The new type id comes from typeList's order: index 0 gives "4", 1 gives "2", 2 gives "3"
        // and 3 gives "1".
        pvTypeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the only column used; the picker has a single list and no linkage.
                selectedTypeOptions = options1;
                selectTypeOptions = typeList.get(selectedTypeOptions);
                tvValueTwo.setText(selectTypeOptions);
                //1:自选多个商品 2:分类 3:品牌 4:商品详情 5-活动图标
                if(selectedTypeOptions == 0){
                    // The entry's type id is written before setListData runs, because setListData
                    // reads it back into typeId.
                    imageDetailInfoList.get(chooseId).setTypeId("4");//4:商品详情
                }else if(selectedTypeOptions == 1){
                    imageDetailInfoList.get(chooseId).setTypeId("2");//2:分类
                }else if(selectedTypeOptions == 2){
                    imageDetailInfoList.get(chooseId).setTypeId("3");//3:品牌
                }else if(selectedTypeOptions == 3){
                    imageDetailInfoList.get(chooseId).setTypeId("1");//1:自选多个商品
                }
                //设置或者清空数据
                setListData();
                //给模版里面的选择布局赋值
                setViewByChooseIdAndType();
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(14)
                .setTitleSize(20)
                .setTitleText("选择类型")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.app_main_color))
                .setCancelColor(getResources().getColor(R.color.tev_92))
                .setTitleBgColor(getResources().getColor(R.color.text_f5))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextColorCenter(getResources().getColor(R.color.app_main_color))
                .setTextColorOut(getResources().getColor(R.color.tev_33))
                .setContentTextSize(17)
                .setLinkage(false)
                .setCyclic(false, false, false)
                .setSelectOptions(selectedTypeOptions)
                .setOutSideCancelable(false)
                .build();

        // The type list is attached after build; the picker shows no choices until this call.
        pvTypeOptions.setPicker(typeList);
    }

    //*******************************切换时一些数据的清空或者选取******************************
    /**
     * 数据设置或者清空
     */
    private void setListData(){
        // Resets everything chosen under the previous type: goods list, count, name, brand id and
        // category id. Because detailNum becomes "", the redraw shows the "choose" prompt for the
        // new type.
        typeId = imageDetailInfoList.get(chooseId).getTypeId();
        // A new empty list, not null, so later size checks on the goods list see zero items.
        imageDetailInfoList.get(chooseId).setDetailImgList(new ArrayList<DetailImg>());//选择的自选多个列表
        imageDetailInfoList.get(chooseId).setDetailNum("");//选择数量
        imageDetailInfoList.get(chooseId).setDetailName("");//品牌名称  分类名称
        imageDetailInfoList.get(chooseId).setBrandId("");//品牌ID
        imageDetailInfoList.get(chooseId).setCateId("");//分类ID
    }

    /**
     * 查询图标分组模版
     */
    private void getUserImageTypeDetail(){
        // Loads the icon group for this shop as request what 0; its response is handled in
        // onNetWorkResponse.
        Map<String,String> params=new HashMap<>();
        params.put("type","3");
        params.put("minipId",application.getUserInfo().getMinipId());//商家ID
        // Request id 0 is what onSuccess switches on to route this response to the load branch.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shop.example/easy_applet_app/shop/getUserImageTypeDetail", params, RequestMethod.GET, onNetWorkResponse);
    }

    @OnClick({R.id.rl_back_button, R.id.rl_tubiao_one, R.id.rl_tubiao_four,R.id.rl_tubiao_three,
            R.id.rl_tubiao_two,R.id.rl_title,R.id.rl_choose_type,R.id.tv_button_right,R.id.rl_choose_good})
    public void onViewClicked(View view) {
        // Handles all clicks: back, slot selection, type picker, target chooser, template screen
        // and confirm. Each chooser is started for a result with its own request code, and
        // onActivityResult matches results on that code.
        switch (view.getId()) {
            case R.id.rl_back_button:
                SetIconActivity.this.finish();
                break;
            case R.id.rl_choose_good:
                // For the unset type there is no target to choose, so the tap does nothing.
                if("5".equals(typeId)){//5-活动图标 无需选择
                }else if("1".equals(typeId)){//1:自选多个商品
                    // Opens the goods chooser in multi-select mode, pre-filled with the goods
                    // already picked for this slot. The result comes back under request code 4118.
                    Intent intent1 = new Intent(this, ChooseGoodActivity.class);
                    intent1.putExtra("isMultipleChoice", "1");
                    List<DetailImg> goodsList = new ArrayList<>();
                    if(imageDetailInfoList.get(chooseId).getDetailImgList() != null
                            && !"".equals(imageDetailInfoList.get(chooseId).getDetailImgList()) && imageDetailInfoList.get(chooseId).getDetailImgList().size() > 0){
                        goodsList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    }
                    // The copy is an ArrayList, so the cast to Serializable holds for the extra.
                    intent1.putExtra("chooseGoodList", (Serializable) goodsList);
                    startActivityForResult(intent1, 4118);
                }else if("2".equals(typeId)){//2:分类
                    // Passes the current category id, name and count so the chooser can show the
                    // existing pick; the result returns under request code 263.
                    Intent intent1 = new Intent(this, ChooseTypeActivity.class);
                    ShopGoodsCateInfo chooseCateInfo = new ShopGoodsCateInfo();
                    chooseCateInfo.setCateId(imageDetailInfoList.get(chooseId).getCateId());
                    chooseCateInfo.setCateName(imageDetailInfoList.get(chooseId).getDetailName());
                    chooseCateInfo.setGoodsNum(imageDetailInfoList.get(chooseId).getDetailNum());
                    intent1.putExtra("fromType","2");//从哪里进来的
                    intent1.putExtra("chooseType", chooseCateInfo);
                    startActivityForResult(intent1, 263);
                }else if("3".equals(typeId)){//3:品牌
                    // Same pattern for brands; the result returns under request code 4120 with the
                    // extra "backChooseBrand".
                    Intent intent3 = new Intent(this, ChooseBrandActivity.class);
                    BrandInfo chooseBrandInfo = new BrandInfo();
                    chooseBrandInfo.setBrandId(imageDetailInfoList.get(chooseId).getBrandId());
                    chooseBrandInfo.setBrandName(imageDetailInfoList.get(chooseId).getDetailName());
                    chooseBrandInfo.setNum(imageDetailInfoList.get(chooseId).getDetailNum());
                    intent3.putExtra("chooseBrand", chooseBrandInfo);
                    startActivityForResult(intent3, 4120);
                }else if("4".equals(typeId)){//4:商品详情
                    Intent intent2 = new Intent(this, ChooseGoodActivity.class);
                    // Single-select goods chooser. It shares request code 4118 with the
                    // multi-select chooser, so both results are written the same way to the entry
                    // at chooseId.
                    intent2.putExtra("isMultipleChoice", "0");//0-单选 1-多选
                    List<DetailImg> goodsList = new ArrayList<>();
                    if(imageDetailInfoList.get(chooseId).getDetailImgList() != null
                            && !"".equals(imageDetailInfoList.get(chooseId).getDetailImgList()) && imageDetailInfoList.get(chooseId).getDetailImgList().size() > 0){
                        goodsList.addAll(imageDetailInfoList.get(chooseId).getDetailImgList());
                    }
                    intent2.putExtra("chooseGoodList", (Serializable) goodsList);
                    startActivityForResult(intent2, 4118);
                }
                break;
            case R.id.rl_choose_type:
                //选择类型
                if(imageDetailInfoList == null || "".equals(imageDetailInfoList) || imageDetailInfoList.size() == 0){
                    showToast("请先选择活动样式");
                }else {
                    // A non-empty list means showView has already run setViewByChooseIdAndType,
                    // which builds the picker, so pvTypeOptions exists here. Tapping again while
                    // the picker is open closes it.
                    if (pvTypeOptions.isShowing()) {
                        pvTypeOptions.dismiss();
                    } else {
                        pvTypeOptions.show();
                    }
                }
                break;
            case R.id.tv_button_right:
                /********检查设置是否合理********/
                if(imageDetailInfoList.size() == 0){
                    // Confirm checks, in order: at least one entry exists, all four title fields
                    // are non-blank after trimming, and no entry still has type "5". The first
                    // check that fails shows its message and stops.
                    showToast("请设置活动图标");
                    return;
                }
                if(DataUtil.isEmpty(etTubiaoOne.getText().toString().trim()) || DataUtil.isEmpty(etTubiaoTwo.getText().toString().trim())
                        ||DataUtil.isEmpty(etTubiaoThree.getText().toString().trim()) ||DataUtil.isEmpty(etTubiaoFour.getText().toString().trim())){
                    //图标的标题
                    showToast("你有活动标题没设置");
                    return ;
                }
                // Every entry counts here, including entries past the fourth slot, which have no
                // slot on screen.
                for(int i=0;i<imageDetailInfoList.size();i++){
                    if("5".equals(imageDetailInfoList.get(i).getTypeId())){
                        showToast("你有活动图标没设置");
                        return;
                    }
                }
                /********确认设置********/
                MyAlertDialog dialog=new MyAlertDialog(this).builder("0.85").setMsg("确定设置活动图标？")
                        .setNegativeButton(getString(R.string.btn_choose_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog.setPositiveButton(getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The overlay is shown before the request starts; onNetWorkResponse is
                        // responsible for dismissing it.
                        mSVProgressHUD.showWithStatus("处理中");
                        updateGroupGoodsInfo();
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
                break;
            case R.id.rl_title:
                //跳转到合集选择活动样式,首先把修改的标题在此页面修改对应的标题
                Intent intent2 = new Intent(this, ChooseIconAdvertTypeActivity.class);
                // Writes the current titles into the entries before opening the template screen,
                // so edits that exist only in the EditTexts travel with the list. Entries past
                // index 3 keep their own names.
                for(int i=0;i<imageDetailInfoList.size();i++){
                    if(i==0){
                        imageDetailInfoList.get(i).setGroupName(etTubiaoOne.getText().toString());
                    }else if(i==1){
                        imageDetailInfoList.get(i).setGroupName(etTubiaoTwo.getText().toString());
                    }else if(i==2){
                        imageDetailInfoList.get(i).setGroupName(etTubiaoThree.getText().toString());
                    }else if(i==3){
                        imageDetailInfoList.get(i).setGroupName(etTubiaoFour.getText().toString());
                    }
                }
                // The list's runtime type decides whether it can be serialised; the template
                // screen returns its version as "backAdvert" under request code 4121.
                intent2.putExtra("nowAdvert", (Serializable) imageDetailInfoList);
                startActivityForResult(intent2, 4121);
                break;
            case R.id.rl_tubiao_one:
                // Each slot tap only switches the active index and redraws; nothing entered in the
                // previous slot is lost, because titles stay in the EditTexts and selections stay
                // in the entries.
                chooseId = 0;
                setViewByChooseIdAndType();
                break;
            case R.id.rl_tubiao_two:
                chooseId = 1;
                setViewByChooseIdAndType();
                break;
            case R.id.rl_tubiao_three:
                chooseId = 2;
                setViewByChooseIdAndType();
                break;
            case R.id.rl_tubiao_four:
                chooseId = 3;
                setViewByChooseIdAndType();
                break;
            default:
                break;
        }
    }

    /**
     * 选择页面确定
     */
    private void updateGroupGoodsInfo(){
        // Builds one update record per entry: image id, trimmed title, group type, and the target
        // id for that type. The list is then serialised to JSON and posted as request what 1 along
        // with the shop id.
        Map<String,String> params=new HashMap<>();
        List<UpdateGroupGoodsInfo> updateGroupGoodsInfoList = new ArrayList<>();
        for(int i=0;i<imageDetailInfoList.size();i++){
            UpdateGroupGoodsInfo updateGroupGoodsInfo = new UpdateGroupGoodsInfo();
            updateGroupGoodsInfo.setImageId(imageDetailInfoList.get(i).getImageId());
            // The title comes from the slot's EditText, not from the entry's groupName. Every
            // index of 3 or more takes the fourth field.
            if(i==0){
                updateGroupGoodsInfo.setGroupName(etTubiaoOne.getText().toString().trim());
            }else if(i==1){
                updateGroupGoodsInfo.setGroupName(etTubiaoTwo.getText().toString().trim());
            }else if(i==2){
                updateGroupGoodsInfo.setGroupName(etTubiaoThree.getText().toString().trim());
            }else {
                updateGroupGoodsInfo.setGroupName(etTubiaoFour.getText().toString().trim());
            }
            // Entries of type "1" and "4" send their goods ids; type "2" sends a category id and
            // type "3" a brand id. Entries of any other type get only image id and title.
            if("1".equals(imageDetailInfoList.get(i).getTypeId())){//1:自选多个商品
                updateGroupGoodsInfo.setGroupType("1");//1-自选多个商品 2-分类 3品牌 4-商品详情
                String goodIds="";
                if(imageDetailInfoList.get(i).getDetailImgList() != null
                        && !"".equals(imageDetailInfoList.get(i).getDetailImgList()) && imageDetailInfoList.get(i).getDetailImgList().size() > 0){
                    // Joins goods ids with ";" and no trailing separator: ids 11, 12 and 13 give
                    // "11;12;13". An empty or null list sends "".
                    for(int j=0; j<imageDetailInfoList.get(i).getDetailImgList().size(); j++){
                        if(j == 0){
                            goodIds = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }else {
                            goodIds = goodIds + ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                updateGroupGoodsInfo.setGoodsIds(goodIds);
            }else if("2".equals(imageDetailInfoList.get(i).getTypeId())){//2:分类
                // Only the category id is sent; the name and count are kept only for display.
                updateGroupGoodsInfo.setGroupType("2");
                updateGroupGoodsInfo.setCateId(imageDetailInfoList.get(i).getCateId());
            }else if("3".equals(imageDetailInfoList.get(i).getTypeId())){//3:品牌
                updateGroupGoodsInfo.setGroupType("3");
                updateGroupGoodsInfo.setBrandId(imageDetailInfoList.get(i).getBrandId());
            }else if("4".equals(imageDetailInfoList.get(i).getTypeId())){//4:商品详情
                updateGroupGoodsInfo.setGroupType("4");
                String goodIds="";
                if(imageDetailInfoList.get(i).getDetailImgList() != null
                        && !"".equals(imageDetailInfoList.get(i).getDetailImgList()) && imageDetailInfoList.get(i).getDetailImgList().size() > 0){
                    for(int j=0; j<imageDetailInfoList.get(i).getDetailImgList().size(); j++){
                        if(j == 0){
                            goodIds = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }else {
                            goodIds = goodIds + ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                updateGroupGoodsInfo.setGoodsIds(goodIds);
            }
            updateGroupGoodsInfoList.add(updateGroupGoodsInfo);
        }
        // The whole list goes in one "json" form field rather than one parameter per entry.
        String jsonStr = JSON.toJSONString(updateGroupGoodsInfoList);
        params.put("minipId",application.getUserInfo().getMinipId());//商家ID
        params.put("json",jsonStr);
        // Request id 1 routes the reply to the save branch of onSuccess.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.shop.example/easy_applet_app/shop/updateGroupGoodsInfo", params, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed choosers change nothing. Each result writes into the entry at
        // chooseId and then redraws that slot.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 263:
                    //选择的分类 2:分类
                    ShopGoodsCateInfo cateSelect = new ShopGoodsCateInfo();
                    // A null extra leaves the entry unchanged and skips the redraw.
                    cateSelect = (ShopGoodsCateInfo) data.getSerializableExtra("backChooseType");
                    if(cateSelect == null || "".equals(cateSelect)){
                        return;
                    }
                    // Count, id and name are written together so the summary reads name(count)
                    // after the redraw.
                    imageDetailInfoList.get(chooseId).setDetailNum(cateSelect.getGoodsNum());
                    imageDetailInfoList.get(chooseId).setCateId(cateSelect.getCateId());
                    imageDetailInfoList.get(chooseId).setDetailName(cateSelect.getCateName());
                    //给模版里面的选择布局赋值
                    setViewByChooseIdAndType();
                    break;
                case 4118:
                    //选择的商品 1:自选多个商品 4:商品详情
                    List<DetailImg> nowList = new ArrayList<>();
                    nowList = (List<DetailImg>)data.getSerializableExtra("backChooseList");
                    // An empty pick clears the count, which brings back the "choose" prompt. The
                    // returned list is still stored, even if it is null or empty.
                    if(nowList == null || "".equals(nowList) || nowList.size() == 0){
                        imageDetailInfoList.get(chooseId).setDetailNum("");//选择的数量
                    }else {
                        imageDetailInfoList.get(chooseId).setDetailNum(nowList.size()+"");//选择的数量
                    }
                    // The stored list feeds both the preview and the goods ids sent on confirm.
                    imageDetailInfoList.get(chooseId).setDetailImgList(nowList);
                    //给模版里面的选择布局赋值
                    setViewByChooseIdAndType();
                    break;
                case 4120:
                    //选择的品牌 3:品牌
                    BrandInfo brandInfo = new BrandInfo();
                    brandInfo = (BrandInfo)data.getSerializableExtra("backChooseBrand");
                    if(brandInfo == null || "".equals(brandInfo)){
                        return;
                    }
                    // Same write-then-redraw pattern as the category result, using the brand's id,
                    // name and count.
                    imageDetailInfoList.get(chooseId).setDetailNum(brandInfo.getNum());
                    imageDetailInfoList.get(chooseId).setBrandId(brandInfo.getBrandId());
                    imageDetailInfoList.get(chooseId).setDetailName(brandInfo.getBrandName());
                    //给模版里面的选择布局赋值
                    setViewByChooseIdAndType();
                    break;
                case 4121:
                    //返回设置活动图标
                    List<ImageDetailInfo> nowListImg = new ArrayList<>();
                    // The template screen returns the whole icon group. It replaces the working
                    // list in place only when non-empty; otherwise the current list is kept.
                    nowListImg = (List<ImageDetailInfo>)data.getSerializableExtra("backAdvert");
                    if(nowListImg != null && !"".equals(nowListImg) && nowListImg.size() > 0){
                        imageDetailInfoList.clear();
                        imageDetailInfoList.addAll(nowListImg);
                    }
                    // Runs in both cases, so the active slot is picked again from the isChoose
                    // flags and the picker is rebuilt.
                    showView();
                    break;
                default:
                    break;
            }
        }
    }

    //http设置的请求
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not JSON leaves jsonObject null; each branch then shows the generic
            // server error text.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                // Load reply: a "code" of "00000" is the success check. imageList under data
                // replaces the working list with a new list object, and the screen is then
                // redrawn.
                case 0:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // Assigns a new list rather than refilling the old one; no view holds
                            // this list, so nothing else needs to be notified.
                            imageDetailInfoList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("imageList"), ImageDetailInfo.class);
                            //显示界面
                            showView();
                        } else {
                            // On failure the message comes from the reply's "info" field when the
                            // body parsed.
                            showToast(jsonObject != null ? jsonObject.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // Save reply: on success the overlay is swapped for a success message,
                        // RESULT_OK is set for the caller, and the screen closes.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            //关闭弹框并返回
                            Handler handler = new Handler();
                            Runnable rb = new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    setResult(RESULT_OK);
                                    SetIconActivity.this.finish();
                                }
                            };
                            // A zero delay queues the runnable on the handler's looper rather than
                            // running it inline.
                            handler.postDelayed(rb, 0);
                        } else {
                            // Failure leaves the screen open with the user's edits intact, so
                            // confirm can be retried.
                            mSVProgressHUD.dismissImmediately();
                            showToast(jsonObject != null ? jsonObject.getString("info") : "服务器异常");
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
            // Network failures reach this for either request id; dismissing the overlay during a
            // load is harmless.
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // An HTTP error code is reported the same way as an unparseable body.
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    /*
    * 使软键盘自动消失
    * */
    protected void hideInput(){
        // Hides the keyboard from the whole window, without needing to know which field holds
        // focus.
        InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's view tree exists; the check skips the
        // call in that case.
        View v=getWindow().peekDecorView();
        if(v!=null){
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }
}
