/*
 * Edits the list of middle advert images held in imageDetailInfoList. onCreate loads the list with
 * a GET (what 0); the user then adds, replaces, relinks or deletes entries locally, and confirming
 * posts the whole list (what 1). The adapter and every edit share that one list, and showList
 * refreshes the adapter and switches between the empty and non-empty panes. A row tap stores
 * choosePosition, which onActivityResult uses to replace that entry when request 4182 or 4183
 * returns; 4184 appends. PicturesResponse handles both replies and, after a successful save,
 * returns RESULT_OK and closes the screen.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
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

/**
 * 设置中间广告图（店铺首页中间的轮播图）：添加、更换、设置链接、删除，确定后保存
 */
public class SetBottomAllActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rl_no_add)
    RelativeLayout rlNoAdd;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;
    private SetTopAllAdapter adapter;
    /**
     * The adapter was given this list object, so it is only changed in place, never reassigned,
     * and each change is followed by showList.
     */
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    /**
     * Set when a row's dialog opens, so results 4182 and 4183 know which entry to replace; stays
     * -1 until the first tap.
     */
    private int choosePosition = -1;
    /**
     * One handler serves both requests; the what value, 0 or 1, chooses the branch.
     */
    private NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bottom_all);
        ButterKnife.bind(this);

        // Created before the response handler, because PicturesResponse stores this hud reference.
        mSVProgressHUD = new SVProgressHUD(this);
        onNetWorkResponse = new PicturesResponse(this, mSVProgressHUD) {
            @Override
            void onPictures(JSONObject data) throws JSONException {
                // clear plus addAll keeps the list object the adapter holds; assigning a new list
                // would leave the adapter showing stale data.
                imageDetailInfoList.clear();
                imageDetailInfoList.addAll(JsonUtil.parseJsonList(data.getString("imageList"), ImageDetailInfo.class));
                showList();
            }
        };
        // Needed before getShopImageDetail, which reads minipId from the user info.
        application = (MyApplication) getApplication();
        // initView must run before the fetch, so the adapter exists when the response calls
        // showList.
        initView();
        getShopImageDetail();
    }

    private void initView() {
        tvTitle.setText("设置中间广告图");
        rlRightButton.setVisibility(View.VISIBLE);
        ivRightButtonTwo.setImageResource(R.drawable.ic_top_advert_add);
        adapter = new SetTopAllAdapter(imageDetailInfoList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                choosePosition = position;
                ChooseSetAdvertDialog.createLinesDialog(SetBottomAllActivity.this, "2", new ChooseSetAdvertDialog.BtnClickListener() {
                    @Override
                    public void onSetLink() {
                        Intent intent = new Intent(SetBottomAllActivity.this, SetTopLinkActivity.class);
                        // The current entry goes out as a Serializable extra; the edited copy
                        // comes back under backTopLink and replaces it.
                        intent.putExtra("ImageDetailInfo", imageDetailInfoList.get(position));
                        intent.putExtra("fenleiType", "1");
                        startActivityForResult(intent, 4182);
                    }

                    @Override
                    public void onChangeImg() {
                        Intent intent = new Intent(SetBottomAllActivity.this, SetBottomImgActivity.class);
                        intent.putExtra("ImageDetailInfo", imageDetailInfoList.get(position));
                        // Request 4183 returns the replacement under backBottomImg, the same key
                        // used when adding.
                        startActivityForResult(intent, 4183);
                    }

                    @Override
                    public void onEtValue() {
                    }

                    @Override
                    public void onDeleteImg() {
                        // The removal is local only; the saved list changes only when the user
                        // confirms and setShopIndexImage posts the remaining items.
                        imageDetailInfoList.remove(position);
                        showList();
                    }
                }).show();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    private void showList() {
        // Example: after the last item is deleted, size is 0, so rlNoAdd becomes VISIBLE and rlYes
        // GONE.
        adapter.notifyDataSetChanged();
        rlNoAdd.setVisibility(imageDetailInfoList.size() > 0 ? View.GONE : View.VISIBLE);
        rlYes.setVisibility(imageDetailInfoList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    //获取中间广告图
    private void getShopImageDetail() {
        Map<String, String> paramsMap = new HashMap<>();
        // The fetch sends type "2"; the save below sends "1".
        paramsMap.put("type", "2");
        paramsMap.put("minipId", application.getUserInfo().getMinipId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.shop.example/easy_applet_app/shopimage/getShopImageDetail", paramsMap, RequestMethod.GET, onNetWorkResponse);
    }

    //保存中间广告图及其链接
    private void setShopIndexImage() {
        Map<String, String> paramsMap = new HashMap<>();
        // The whole list is posted in display order; an empty list serializes to "[]".
        paramsMap.put("json", JSON.toJSONString(links(imageDetailInfoList)));
        paramsMap.put("minipId", application.getUserInfo().getMinipId());
        paramsMap.put("type", "1");
        // what 1 sends the reply to the success branch, which closes the screen.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.shop.example/easy_applet_app/shopimage/setShopIndexImage", paramsMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 图片及其链接，按保存接口的格式（linkType 1、4：goodsIds 以;分隔，2：cateId，3：brandId）
     */
    static List<PpdateTopOrMiddleImageInfo> links(List<ImageDetailInfo> imageDetailInfoList) {
        // Builds one save record per image, in list order. Example: linkType "1" with detail goods
        // A and B gives goodsIds "A;B". linkType "2" copies only cateId, "3" copies only brandId,
        // and any other value keeps just imageId and linkType.
        List<PpdateTopOrMiddleImageInfo> list = new ArrayList<>();
        for (ImageDetailInfo imageDetailInfo : imageDetailInfoList) {
            PpdateTopOrMiddleImageInfo info = new PpdateTopOrMiddleImageInfo();
            info.setImageId(imageDetailInfo.getImageId());
            info.setLinkType(imageDetailInfo.getLinkType());
            if ("1".equals(imageDetailInfo.getLinkType()) || "4".equals(imageDetailInfo.getLinkType())) {
                String goodsIds = "";
                // The null test sits in the loop condition, so a missing detail list leaves
                // goodsIds as "".
                for (int j = 0; imageDetailInfo.getDetailImgList() != null && j < imageDetailInfo.getDetailImgList().size(); j++) {
                    // The separator goes before every id except the first, so no trailing ";"
                    // appears.
                    goodsIds += (j == 0 ? "" : ";") + imageDetailInfo.getDetailImgList().get(j).getGoodsId();
                }
                info.setGoodsIds(goodsIds);
            } else if ("2".equals(imageDetailInfo.getLinkType())) {
                info.setCateId(imageDetailInfo.getCateId());
            } else if ("3".equals(imageDetailInfo.getLinkType())) {
                info.setBrandId(imageDetailInfo.getBrandId());
            }
            list.add(info);
        }
        return list;
    }

    /**
     * rl_right_button and rl_no_add both open the add screen with request 4184.
     */
    @OnClick({R.id.rl_back_button, R.id.rl_right_button, R.id.rl_no_add, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rl_right_button:
            case R.id.rl_no_add:
                startActivityForResult(new Intent(this, SetBottomImgActivity.class), 4184);
                break;
            case R.id.tv_btn:
                // Saving starts only after the user confirms the dialog.
                confirmSave(this, "确定设置中间广告图？", mSVProgressHUD, new Runnable() {
                    @Override
                    public void run() {
                        setShopIndexImage();
                    }
                });
                break;
        }
    }

    /**
     * 确定保存前的提示，确定后显示处理中并保存
     */
    static void confirmSave(BasicActivity activity, String msg, final SVProgressHUD hud, final Runnable save) {
        // Static and using only its arguments, so any BasicActivity can call it.
        MyAlertDialog myAlertDialog = new MyAlertDialog(activity).builder("0.85");
        myAlertDialog.setMsg(msg)
                .setNegativeButton(activity.getString(R.string.btn_choose_no), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        myAlertDialog.setPositiveButton(activity.getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hud is shown before save runs, so PicturesResponse has a status to dismiss
                // on every outcome.
                hud.showWithStatus("处理中");
                save.run();
            }
        });
        myAlertDialog.setCancelable(true);
        myAlertDialog.show();
    }

    /**
     * 图片页的应答：0 获取的图片交给 onPictures，1 保存成功后关闭页面并返回 RESULT_OK；失败时提示
     */
    abstract static class PicturesResponse implements NetWorkStringRequest.OnNetWorkResponse {
        /**
         * Held for setResult and finish after a successful save.
         */
        private final Activity activity;
        private final SVProgressHUD hud;

        PicturesResponse(Activity activity, SVProgressHUD hud) {
            this.activity = activity;
            this.hud = hud;
        }

        /**
         * Each screen supplies how the data object from request 0 is read.
         */
        abstract void onPictures(JSONObject data) throws JSONException;

        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.get());
                // The code is checked before what, so a failing code shows the reply's info text
                // for both load and save and leaves the list untouched.
                if (!"00000".equals(jsonObject.getString("code"))) {
                    hud.dismissImmediately();
                    MyToast.show(MyApplication.getInstance().getApplicationContext(), jsonObject.getString("info"));
                } else if (what == 0) {
                    onPictures(jsonObject.getJSONObject("data"));
                } else {
                    // The processing status is dropped first, then a success status is shown.
                    hud.dismissImmediately();
                    hud.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                    // setResult comes before finish, so the opener's onActivityResult receives
                    // RESULT_OK.
                    activity.setResult(RESULT_OK);
                    activity.finish();
                }
            } catch (JSONException e) {
                // A malformed reply only hides the hud and logs the error; no toast is shown.
                hud.dismissImmediately();
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both a network failure and an HTTP error code hide the hud and show a short message,
            // with no retry.
            hud.dismissImmediately();
            MyToast.show(MyApplication.getInstance().getApplicationContext(), "网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            hud.dismissImmediately();
            MyToast.show(MyApplication.getInstance().getApplicationContext(), "服务器异常");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4182:
                    // choosePosition still holds the row that was tapped before the link screen
                    // opened.
                    imageDetailInfoList.set(choosePosition, (ImageDetailInfo) data.getSerializableExtra("backTopLink"));
                    break;
                case 4183:
                    imageDetailInfoList.set(choosePosition, (ImageDetailInfo) data.getSerializableExtra("backBottomImg"));
                    break;
                case 4184:
                    // Request 4184 appends, so new images go to the end of the list.
                    imageDetailInfoList.add((ImageDetailInfo) data.getSerializableExtra("backBottomImg"));
                    break;
            }
            showList();
        }
    }
}
