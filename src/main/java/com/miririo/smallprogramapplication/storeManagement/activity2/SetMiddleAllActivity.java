/*
 * Lets the user edit a row of category icons fetched from the server and send the edited row back.
 * The fetch runs as request 0 and fills imageDetailInfoList, which the adapter shows and
 * setRecyclerView sizes as a grid. Tapping an item records choosePosition and opens an action
 * dialog. From there the user can launch a link or image editor, switch that item to inline name
 * editing, or remove it. Editor results return in onActivityResult and replace or extend the list
 * at choosePosition. The confirm button serializes the list into one JSON payload posted as
 * request 1, and onNetWorkResponse dispatches both replies by their what code.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetMiddleAllAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.UpdateGroupGoodsInfo;
import com.miririo.smallprogramapplication.storeManagement.commom.ChooseSetAdvertDialog;
import com.miririo.smallprogramapplication.storeManagement.commom.MiddleDetailDialog;
import com.miririo.smallprogramapplication.storeManagement.commom.SoftKeyBoardListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetMiddleAllActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_tubiao_add)
    RelativeLayout rlTubiaoAdd;
    /**
     * Built over imageDetailInfoList in initView. Every later list change is followed by
     * notifyDataSetChanged or by setRecyclerView, which sets the adapter again, so the grid
     * redraws.
     */
    private SetMiddleAllAdapter adapter;

    /**
     * Working list shared by the adapter, the dialog callbacks, the result handler and the submit
     * step. It is only cleared and refilled in place, never reassigned.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Screen width in pixels, read once in initView; setRecyclerView divides it into quarter-width
     * cells.
     */
    int width;
    /**
     * Index of the last tapped item, -1 until the first tap. Deleting, inline editing and every
     * editor result use it to find the entry to change, so a tap must come before any of them.
     */
    private int choosePosition= -1;//选择的position的值

    /**
     * ButterKnife.bind must run before initView, which uses the bound views. application must be
     * set before initData, whose request reads the user's minipId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_middle_all);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("设置分类");
        width = getResources().getDisplayMetrics().widthPixels;

        adapter = new SetMiddleAllAdapter(imageDetailInfoList);
        adapter.setOnMiddleAllClickListener(new SetMiddleAllAdapter.OnMiddleAllClickListener() {
            @Override
            public void onClickItem(int position) {
                // Stored because the dialog callbacks and onActivityResult run later and still
                // need this index.
                choosePosition = position;
                ChooseSetAdvertDialog.createLinesDialog(SetMiddleAllActivity.this, "1", new ChooseSetAdvertDialog.BtnClickListener() {
                    @Override
                    public void onSetLink() {
                        Intent intent = new Intent(SetMiddleAllActivity.this,SetTopLinkActivity.class);
                        // The item goes out as a Serializable extra. The edited object comes back
                        // under request code 4179 and replaces the entry at choosePosition.
                        intent.putExtra("ImageDetailInfo",(Serializable)imageDetailInfoList.get(position));
                        intent.putExtra("fenleiType","2");
                        startActivityForResult(intent,4179);
                    }
                    @Override
                    public void onChangeImg() {
                        Intent intent = new Intent(SetMiddleAllActivity.this,SetMiddleImgActivity.class);
                        intent.putExtra("type","2");
                        intent.putExtra("ImageDetailInfo",(Serializable)imageDetailInfoList.get(position));
                        startActivityForResult(intent,4180);
                    }
                    @Override
                    public void onEtValue() {
                        // Marks only the chosen item "1" and every other item "0", so at most one
                        // name field is in edit state at a time.
                        for(int i=0;i<imageDetailInfoList.size();i++){
                            if(i==choosePosition){
                                imageDetailInfoList.get(i).setIsEt("1");
                            }else {
                                imageDetailInfoList.get(i).setIsEt("0");
                            }
                        }
                       adapter.notifyDataSetChanged();
                        // Runs 700 ms after the refresh above is requested. toggleSoftInput flips
                        // the keyboard's current state, so it opens the keyboard only if it was
                        // closed.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                //弹出键盘
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                // 得到InputMethodManager的实例
                                imm.toggleSoftInput(0,
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }, 700);


                    }
                    @Override
                    public void onDeleteImg() {
                        // Removes by choosePosition, which equals the tapped position.
                        // setRecyclerView then rebuilds the grid, because column count and width
                        // depend on the new size.
                        imageDetailInfoList.remove(choosePosition);
                        setRecyclerView();
                    }
                }).show();
            }

            @Override
            public void onClickDetail(int position,View clickedView) {
                // Only shows the item's details with the tapped view passed to the dialog; the
                // list is not changed.
                new MiddleDetailDialog(SetMiddleAllActivity.this, imageDetailInfoList.get(position)).setClickedView(clickedView).show();
            }
        });
        setRecyclerView();

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerview);
        // Makes each item's R.id.rl_all view the drag handle, with true as the library's
        // long-press drag flag. The callback above forwards touch moves to the adapter.
        adapter.enableDragItem(itemTouchHelper, R.id.rl_all, true);
        // All three drag callbacks are empty, so a drag triggers nothing in this activity.
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });



        SoftKeyBoardListener.setListener(SetMiddleAllActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘收起时，退出编辑状态并保存输入的分类名称
                for (int i=0;i<imageDetailInfoList.size();i++){
                    imageDetailInfoList.get(i).setIsEt("0");
                    EditText et_temp = (EditText) adapter.getViewByPosition(recyclerview,i,R.id.et_tubiao);
                    imageDetailInfoList.get(i).setGroupName(et_temp.getText().toString().trim());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Picks the layout by list size. With 0 items only the add tile shows. With 1–3 items the grid
     * shrinks beside the add tile. With 4 or more, a full-width 4-column grid shows and the add
     * tile is hidden.
     */
    private void setRecyclerView(){
        // Empty branch: the recycler is hidden but still gets a 4-column layout and the adapter.
        if(imageDetailInfoList==null || "".equals(imageDetailInfoList) || imageDetailInfoList.size()==0){
            rlTubiaoAdd.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTubiaoAdd.getLayoutParams();
            // The add tile takes a quarter of the width left after the 20dp margin. For example,
            // 1080px with a 60px margin gives (1080-60)/4 = 255px.
            params.width = (width-DataUtil.dip2px(SetMiddleAllActivity.this,20))/4;
            rlTubiaoAdd.setLayoutParams(params);

            recyclerview.setLayoutManager(new GridLayoutManager(SetMiddleAllActivity.this,4));
            recyclerview.setAdapter(adapter);

        }else if(imageDetailInfoList.size()>0 && imageDetailInfoList.size()<4){//当数量小于4个的时候，调整recyclerview的宽度

            recyclerview.setVisibility(View.VISIBLE);
            rlTubiaoAdd.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTubiaoAdd.getLayoutParams();
            params.width = (width-DataUtil.dip2px(SetMiddleAllActivity.this,20))/4;
            rlTubiaoAdd.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) recyclerview.getLayoutParams();
            // Multiplies before dividing, so integer rounding happens once. With 1020px usable and
            // 3 items, the grid is 1020*3/4 = 765px, the width of three tiles.
            params2.width = (width-DataUtil.dip2px(SetMiddleAllActivity.this,20))*imageDetailInfoList.size()/4;
            recyclerview.setLayoutParams(params2);

            // The column count equals the item count, so each of the 1–3 items fills one cell of
            // the shrunken grid.
            recyclerview.setLayoutManager(new GridLayoutManager(SetMiddleAllActivity.this,imageDetailInfoList.size()));
            recyclerview.setAdapter(adapter);

        }else {//当数量为4以上时

            recyclerview.setVisibility(View.VISIBLE);
            // With four or more items the add tile is gone, so nothing more can be added from this
            // screen.
            rlTubiaoAdd.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) recyclerview.getLayoutParams();
            params2.width = width;
            recyclerview.setLayoutParams(params2);

            recyclerview.setLayoutManager(new GridLayoutManager(SetMiddleAllActivity.this,4));
            recyclerview.setAdapter(adapter);

        }
    }

    private void initData() {
        getUserImageTypeDetail();
    }

    //获取图标设置详情
    private void getUserImageTypeDetail() {
        // GET with type "3" and the user's minipId, sent as what=0; the reply is handled by case 0
        // of onNetWorkResponse.
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("minipId", application.getUserInfo().getMinipId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shop-service.example/easy_applet_app/shopimage/getShopImageDetail", map, RequestMethod.GET, onNetWorkResponse);
    }

    @OnClick({R.id.rl_back_button, R.id.tv_btn, R.id.rl_tubiao_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button://返回
                finish();
                break;
            case R.id.rl_tubiao_add://+添加图标
                Intent intent = new Intent(this, SetMiddleImgActivity.class);
                intent.putExtra("type","1");
                // Tells the picker how many slots remain out of four. For example, 1 existing item
                // sends "3", and the reply arrives under 4181.
                intent.putExtra("count",String.valueOf(4-imageDetailInfoList.size()));
                startActivityForResult(intent,4181);
                break;
            case R.id.tv_btn: //确定设置
                // Asks for confirmation first. Only the positive button shows the progress HUD and
                // submits, and the response handlers dismiss the HUD.
                MyAlertDialog dialog = new MyAlertDialog(this).builder("0.85")
                        .setMsg("确定设置活动图标？")
                        .setNegativeButton(getString(R.string.btn_choose_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                dialog.setPositiveButton(getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSVProgressHUD.showWithStatus("处理中");
                        updateGroupGoodsInfo();
                    }
                });
                dialog.setCancelable(true);
                dialog.show();

                break;
        }
    }

    //提交图标设置信息
    private void updateGroupGoodsInfo() {
        // Builds one UpdateGroupGoodsInfo per entry, in list order, with imageId and groupName.
        // The fields that follow depend on linkType. Types 1 and 4 add goods ids, 2 adds cateId
        // and 3 adds brandId. Any other linkType sends only the id and name, with no groupType.
        Map<String, String> map = new HashMap<>();
        List<UpdateGroupGoodsInfo> list = new ArrayList<>();
        for (int i=0;i<imageDetailInfoList.size();i++){
            UpdateGroupGoodsInfo updateGroupGoodsInfo = new UpdateGroupGoodsInfo();
            updateGroupGoodsInfo.setImageId(imageDetailInfoList.get(i).getImageId());
            updateGroupGoodsInfo.setGroupName(imageDetailInfoList.get(i).getGroupName());
            if("1".equals(imageDetailInfoList.get(i).getLinkType())){//1:自定义商品组，2：商品分类，3：品牌馆，4：自定义商品分组
                updateGroupGoodsInfo.setGroupType("1");
                String goodsids = "";
                if(imageDetailInfoList.get(i).getDetailImgList()==null || "".equals(imageDetailInfoList.get(i).getDetailImgList()) || imageDetailInfoList.get(i).getDetailImgList().size()<=0){
                }else {
                    // Joins the goods ids with semicolons, so ids a, b, c become "a;b;c". If there
                    // are no detail images, goodsids stays the empty string.
                    for(int j=0;j<imageDetailInfoList.get(i).getDetailImgList().size();j++){
                        if(j==0){
                            goodsids = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }else {
                            goodsids = goodsids + ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                updateGroupGoodsInfo.setGoodsIds(goodsids);
            }
            else if("2".equals(imageDetailInfoList.get(i).getLinkType())){
                updateGroupGoodsInfo.setGroupType("2");
                updateGroupGoodsInfo.setCateId(imageDetailInfoList.get(i).getCateId());
            }
            else if("3".equals(imageDetailInfoList.get(i).getLinkType())){
                updateGroupGoodsInfo.setGroupType("3");
                updateGroupGoodsInfo.setBrandId(imageDetailInfoList.get(i).getBrandId());
            }
            else if("4".equals(imageDetailInfoList.get(i).getLinkType())){
                updateGroupGoodsInfo.setGroupType("4");
                String goodsids = "";
                if(imageDetailInfoList.get(i).getDetailImgList()==null || "".equals(imageDetailInfoList.get(i).getDetailImgList()) || imageDetailInfoList.get(i).getDetailImgList().size()<=0){
                }else {
                    // Same semicolon join as type 1.
                    for(int j=0;j<imageDetailInfoList.get(i).getDetailImgList().size();j++){
                        if(j==0){
                            goodsids = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }else {
                            goodsids = goodsids + ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                updateGroupGoodsInfo.setGoodsIds(goodsids);
            }

            list.add(updateGroupGoodsInfo);
        }

        // The whole list goes as one JSON string in the json field next to minipId, posted as
        // what=1.
        String ss = JSON.toJSONString(list);
        map.put("minipId", application.getUserInfo().getMinipId());
        map.put("json",ss);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.shop-service.example/easy_applet_app/shopimage/setShopGroupGoodsInfo", map, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * One callback for both requests. The what value given when each request was added (0 for the
     * fetch, 1 for the submit) selects the branch.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                // If the body is not JSON, jsonObject stays null. Case 0 then does nothing, and
                // case 1 only dismisses the HUD.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0://查询图标
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            List<ImageDetailInfo> list = new ArrayList<>();
                            list = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("imageList"), ImageDetailInfo.class);
                            // A null or empty imageList clears the local list, so setRecyclerView
                            // falls back to showing only the add tile.
                            if (list!=null && list.size()>0){
                                imageDetailInfoList.clear();
                                imageDetailInfoList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }else{
                                imageDetailInfoList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            setRecyclerView();
                        } else if (jsonObject != null) {
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 1://提交图标设置
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // Posted with zero delay, so the success HUD, setResult and finish run
                            // after this callback returns.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    // The launching screen receives RESULT_OK after a successful
                                    // save.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 0);

                        } else {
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
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Both failure paths dismiss the HUD and show a toast, whichever request failed.
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int httpResponseCode, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change the list; a cancelled editor leaves it as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 4179:
                    // From the link editor: the returned item replaces the entry at
                    // choosePosition.
                    ImageDetailInfo imageDetailInfo = (ImageDetailInfo) data.getSerializableExtra("backTopLink");
                    imageDetailInfoList.set(choosePosition,imageDetailInfo);//刷新指定item
                    setRecyclerView();
                    break;
                case 4180:
                    // From the image editor: unless isDelete is "1", the returned item replaces
                    // the entry at choosePosition. With "1", the returned list replaces the whole
                    // list.
                    String isDelete = data.getStringExtra("isDelete");
                    if (DataUtil.isEmpty(isDelete) || !"1".equals(isDelete)) {
                        ImageDetailInfo imageDetailInfo1 = (ImageDetailInfo) data.getSerializableExtra("backMiddleImg");
                        imageDetailInfoList.set(choosePosition, imageDetailInfo1);//刷新指定item
                        setRecyclerView();
                    } else {
                        List<ImageDetailInfo> list2 = new ArrayList<>();
                        list2 = (List<ImageDetailInfo>) data.getSerializableExtra("backMiddleImgList");
                        imageDetailInfoList.clear();
                        imageDetailInfoList.addAll(list2);
                        setRecyclerView();
                    }
                    break;
                case 4181:
                    // From the add picker: the returned items are appended, and the list is
                    // cleared first when isDelete is "1". A null or empty return only re-runs the
                    // layout.
                    List<ImageDetailInfo> list = new ArrayList<>();
                    String isDelete2 = data.getStringExtra("isDelete");
                    list = (List<ImageDetailInfo>) data.getSerializableExtra("backMiddleImgList");
                    if (DataUtil.isEmpty(isDelete2) || !"1".equals(isDelete2)) {
                    } else {
                        imageDetailInfoList.clear();
                    }
                    if(list==null || "".equals(list) || list.size()<=0){
                        setRecyclerView();
                    }else {
                        imageDetailInfoList.addAll(list);
                        setRecyclerView();
                    }
                    break;

            }
        }
    }
}
