/*
 * Lets the user manage the list of top advertising images for the current mini-program. It loads
 * the saved list from the server, shows it in a draggable RecyclerView, and lets each item be
 * relinked, replaced or removed through a dialog that opens child activities. imageDetailInfoList
 * is the shared state: the load response, the results handled in onActivityResult and the delete
 * action all edit it in place. The confirm button sends the whole list, in list order, as one
 * POST, and a success code returns RESULT_OK and closes the screen. Both requests use one response
 * listener and are told apart by their what value: 0 for the load and 1 for the save.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopAllAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.PpdateTopOrMiddleImageInfo;
import com.miririo.smallprogramapplication.storeManagement.commom.ChooseSetAdvertDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetTopAllActivity extends BasicActivity {

    /**
     * These fields are filled by the binding class when ButterKnife.bind runs in onCreate, so they
     * are null before that call and after unbind.
     */
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * rlNoAdd is the empty-state panel and rlYes the list panel; the load, add and delete paths
     * make one VISIBLE and the other GONE depending on whether the list has items.
     */
    @BindView(R.id.rl_no_add)
    RelativeLayout rlNoAdd;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;

    /**
     * Supplies getUserInfo().getMinipId(), which is sent with both the load and the save request.
     */
    private MyApplication application;
    /**
     * Progress overlay shown just before the save request; each response path of the save
     * dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;
    private SetTopAllAdapter adapter;
    /**
     * Backing list that the adapter was built from; it is changed with clear, addAll, set and
     * remove rather than reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    /**
     * Index of the item whose action dialog was opened last, or -1 before any tap;
     * onActivityResult replaces the element at this index for request codes 4176 and 4177, so it
     * must still point at that item when the child returns.
     */
    private int choosePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_top_all);
        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this);

        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication)getApplication();
        // application is set first because initData starts a request that reads minipId from it.
        initView();
        initData();
    }

    private void initView() {
        // The right header button gets the add icon; it and the empty panel both start the add
        // flow in onViewClicked.
        tvTitle.setText("设置顶部广告图");
        rlRightButton.setVisibility(View.VISIBLE);
        ivRightButtonTwo.setImageResource(R.drawable.ic_top_advert_add);
        adapter = new SetTopAllAdapter(imageDetailInfoList);
        // A tap on an item child view opens the action dialog for the item at that adapter
        // position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The result intents do not carry an index, so the position is kept here for
                // onActivityResult.
                choosePosition = position;
                ImageDetailInfo imageDetailInfo = imageDetailInfoList.get(position);
                ChooseSetAdvertDialog.createLinesDialog(SetTopAllActivity.this, "2", new ChooseSetAdvertDialog.BtnClickListener() {
                    @Override
                    public void onSetLink() {
                        //页面跳转
                        Intent intent = new Intent(SetTopAllActivity.this, SetTopLinkActivity.class);
                        // The item is sent as an extra and later read back with
                        // getSerializableExtra, so ImageDetailInfo must be Serializable; the
                        // edited item returns under request code 4176 with key backTopLink.
                        intent.putExtra("ImageDetailInfo", imageDetailInfo);
                        intent.putExtra("fenleiType", "1");
                        startActivityForResult(intent, 4176);
                    }

                    @Override
                    public void onChangeImg() {
                        // Replaces the picture of an existing item; the result returns under 4177
                        // with key backTopImg, while the add flow sends type "1" and returns under
                        // 4178.
                        Intent intent = new Intent(SetTopAllActivity.this, SetTopImgActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("ImageDetailInfo",  imageDetailInfo);
                        startActivityForResult(intent, 4177);
                    }

                    @Override
                    public void onDeleteImg() {
                        // Removes the item only from the local list, using the position captured
                        // when the dialog opened; the server keeps it until the confirm button
                        // saves the list.
                        imageDetailInfoList.remove(position);
                        // For example, deleting the only item leaves size 0, so the else branch
                        // shows the empty panel and hides the list.
                        if(imageDetailInfoList != null && imageDetailInfoList.size() > 0){
                            rlNoAdd.setVisibility(View.GONE);
                            rlYes.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }else {
                            //如果删除了
                            adapter.notifyDataSetChanged();
                            rlNoAdd.setVisibility(View.VISIBLE);
                            rlYes.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onEtValue() {

                    }
                }).show();
            }
        });
        // The helper uses the adapter's drag callback; enableDragItem below makes the view with id
        // ll_all the drag handle, with dragging started by a long press.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.enableDragItem(itemTouchHelper, R.id.ll_all, true);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder pos, int pos1) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                //拖拽时的位置
                fromOld = from;
                toOld = to;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder pos, int pos1) {
            }
        });
    }

    private void initData() {
        // Loading is the only startup work; the list stays empty until the load response arrives
        // in case 0.
        getUserImageTypeDetail();
    }

    /**
     * 获取页面广告详情
     */
    private void getUserImageTypeDetail() {
        // The request is sent with what 0, so its response is handled by case 0 of
        // onNetWorkResponse.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "1");
        paramsMap.put("minipId", application.getUserInfo().getMinipId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,0,
                "https://api.shop.example/easy_applet_app/shopimage/getShopImageDetail", paramsMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * One handler for four views; the binding class routes each view's clicks here.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_right_button, R.id.rl_no_add, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rl_right_button:
            // The header add button and the empty panel both open SetTopImgActivity in add mode,
            // and its result comes back under request code 4178.
            case R.id.rl_no_add:
                Intent intent = new Intent(this, SetTopImgActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 4178);
                break;
            case R.id.tv_btn:
                MyAlertDialog myAlertDialog = new MyAlertDialog(this).builder("0.85");
                myAlertDialog.setMsg("确定设置顶部广告图？")
                                .setNegativeButton(getString(R.string.btn_choose_no), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                // Only the positive button starts the save, and it shows the progress overlay
                // before sending so the overlay covers the request.
                myAlertDialog.setPositiveButton(getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
     * Builds one PpdateTopOrMiddleImageInfo per list item, in list order, each with its imageId.
     * Link types "1" and "4" add goodsIds, "2" adds cateId and "3" adds brandId. Any other link
     * type sends only the imageId.
     */
    private void updateTopOrMiddleImageInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        List<PpdateTopOrMiddleImageInfo> ppdateTopOrMiddleImageInfoList = new ArrayList<>();
        for(int i = 0; i < imageDetailInfoList.size(); i++){
            PpdateTopOrMiddleImageInfo ppdateTopOrMiddleImageInfo = new PpdateTopOrMiddleImageInfo();
            ppdateTopOrMiddleImageInfo.setImageId(imageDetailInfoList.get(i).getImageId());
            if("1".equals(imageDetailInfoList.get(i).getLinkType())){
                ppdateTopOrMiddleImageInfo.setLinkType("1");
                String goodsString = "";
                // The goods ids are joined with ";": detail items with ids a, b and c give
                // "a;b;c", and a null or empty detail list gives "".
                if(imageDetailInfoList.get(i).getDetailImgList() != null && !"".equals(imageDetailInfoList.get(i).getDetailImgList()) && imageDetailInfoList.get(i).getDetailImgList().size() > 0){
                    for(int j = 0; j < imageDetailInfoList.get(i).getDetailImgList().size(); j++){
                        if(j == 0){
                            goodsString = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }else {
                            goodsString += ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                ppdateTopOrMiddleImageInfo.setGoodsIds(goodsString);
            }else if("2".equals(imageDetailInfoList.get(i).getLinkType())){
                ppdateTopOrMiddleImageInfo.setLinkType("2");
                ppdateTopOrMiddleImageInfo.setCateId(imageDetailInfoList.get(i).getCateId());
            }else if("3".equals(imageDetailInfoList.get(i).getLinkType())){
                ppdateTopOrMiddleImageInfo.setLinkType("3");
                ppdateTopOrMiddleImageInfo.setBrandId(imageDetailInfoList.get(i).getBrandId());
            }else if("4".equals(imageDetailInfoList.get(i).getLinkType())){
                ppdateTopOrMiddleImageInfo.setLinkType("4");
                String goodsString = "";
                if(imageDetailInfoList.get(i).getDetailImgList() != null && !"".equals(imageDetailInfoList.get(i).getDetailImgList()) && imageDetailInfoList.get(i).getDetailImgList().size() > 0){
                    for(int j = 0; j < imageDetailInfoList.get(i).getDetailImgList().size(); j++){
                        if(j == 0){
                            goodsString = imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }else {
                            goodsString += ";" + imageDetailInfoList.get(i).getDetailImgList().get(j).getGoodsId();
                        }
                    }
                }
                ppdateTopOrMiddleImageInfo.setGoodsIds(goodsString);
            }
            // Every item is added, whatever its link type, so the request always has one entry per
            // list item.
            ppdateTopOrMiddleImageInfoList.add(ppdateTopOrMiddleImageInfo);
        }
        // The list is sent as a JSON string under key "json"; what 1 routes the response to case
        // 1.
        paramsMap.put("json", JSON.toJSONString(ppdateTopOrMiddleImageInfoList));
        paramsMap.put("minipId", application.getUserInfo().getMinipId());
        paramsMap.put("type", "0");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,1,
                "https://api.shop.example/easy_applet_app/shopimage/setShopIndexImage", paramsMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Shared by the load and the save; the what value passed with each request selects the branch.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that fails to parse leaves jsonObject null. Each case checks for null, so a
            // bad load body changes nothing and a bad save body only dismisses the overlay.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what){
                case 0:
                    try {
                        // "00000" in code marks success; any other code shows the server's info
                        // text.
                        if(jsonObject != null && jsonObject.getString("code").equals("00000")){
                            List<ImageDetailInfo> imageListData = new ArrayList<>();
                            imageListData = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("imageList"), ImageDetailInfo.class);
                            // A non-empty imageList replaces the whole local list; a null or empty
                            // one clears it and shows the empty panel.
                            if(imageListData != null && imageListData.size() > 0){
                                imageDetailInfoList.clear();
                                imageDetailInfoList.addAll(imageListData);
                                rlNoAdd.setVisibility(View.GONE);
                                rlYes.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }else {
                                imageDetailInfoList.clear();
                                adapter.notifyDataSetChanged();
                                rlNoAdd.setVisibility(View.VISIBLE);
                                rlYes.setVisibility(View.GONE);
                            }
                        }else if(jsonObject != null){
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if(jsonObject != null && jsonObject.getString("code").equals("00000")){
                            // A delay of 0 posts the runnable to the looper of the thread running
                            // this callback, so it runs after this callback returns. It then shows
                            // success, sets RESULT_OK for the caller and finishes.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 0);
                        }else {
                            mSVProgressHUD.dismissImmediately();
                            if(jsonObject != null){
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
            // Shared by both requests, so a failed load also calls dismissImmediately before the
            // toast.
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a child screen leaves the list
        // as it was.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 4176:
                    ImageDetailInfo imageDetailInfo = (ImageDetailInfo) data.getSerializableExtra("backTopLink");
                    // The returned object takes the place of the tapped item at choosePosition.
                    imageDetailInfoList.set(choosePosition, imageDetailInfo);
                    adapter.notifyDataSetChanged();
                    break;
                case 4177:
                    ImageDetailInfo imageDetailInfo1 = (ImageDetailInfo) data.getSerializableExtra("backTopImg");
                    imageDetailInfoList.set(choosePosition, imageDetailInfo1);
                    adapter.notifyDataSetChanged();
                    break;
                // Add flow: the child returns a list of images and may flag isDelete.
                case 4178:
                    List<ImageDetailInfo> imageDetailInfoList1 = new ArrayList<>();
                    String isDelete = data.getStringExtra("isDelete");
                    imageDetailInfoList1 = (List<ImageDetailInfo>) data.getSerializableExtra("backTopImgList");
                    // When isDelete is "1", the current list is cleared first so the returned
                    // images replace it; otherwise they are appended, for example 2 existing plus
                    // 3 returned gives 5.
                    if(!DataUtil.isEmpty(isDelete) && "1".equals(isDelete)){
                        //删除上传的图片
                        imageDetailInfoList.clear();
                    }
                    // A missing or empty returned list adds nothing and shows the empty panel.
                    if(imageDetailInfoList1 != null && !"".equals(imageDetailInfoList1) && imageDetailInfoList1.size() > 0){
                        rlNoAdd.setVisibility(View.GONE);
                        rlYes.setVisibility(View.VISIBLE);
                        imageDetailInfoList.addAll(imageDetailInfoList1);
                        adapter.notifyDataSetChanged();
                    }else {
                        rlNoAdd.setVisibility(View.VISIBLE);
                        rlYes.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
    //拖拽时的from
    private int fromOld;
    private int toOld;
}
