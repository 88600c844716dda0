/*
 * Lets the user switch a pop-up advert on or off, pick its single image and link, and then save
 * both to the server. onCreate builds a progress HUD and one network handler, then fetches the
 * current advert; the handler's onPictures stores the first image and the open flag and redraws
 * through showPop. Image and link edits happen in child activities started for a result, and
 * onActivityResult swaps in the returned ImageDetailInfo. setShopIndexImage sends the current
 * imageDetailInfo and openFlag only when the save confirmation runs its Runnable.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.kyleduo.switchbutton.SwitchButton;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.commom.ChooseSetAdvertDialog;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置弹窗广告：开启或关闭，添加或更换图片、设置链接，确定后保存
 */
public class SetPopAllActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sb_ios)
    SwitchButton sbIos;
    @BindView(R.id.rl_no_add)
    RelativeLayout rlNoAdd;
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    @BindView(R.id.iv_pop)
    ImageView ivPop;
    @BindView(R.id.tv_two)
    TextView tvTwo;

    /**
     * Read for the user's minipId in both requests, so it must be assigned before
     * getShopImageDetail runs.
     */
    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;
    private ImageDetailInfo imageDetailInfo;   //弹窗广告图片，没有时为null
    /**
     * Mirrors the switch: checked writes "0" and unchecked writes "1". It is sent as-is on save,
     * and the fetched value replaces it.
     */
    private String openFlag = "1";  //0 开启 1 关闭
    /**
     * One handler serves both the fetch request (what 0) and the save request (what 1).
     */
    private NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pop_all);
        ButterKnife.bind(this);

        // Created before the handler because the handler is built around this HUD.
        mSVProgressHUD = new SVProgressHUD(this);
        onNetWorkResponse = new SetBottomAllActivity.PicturesResponse(this, mSVProgressHUD) {
            @Override
            void onPictures(JSONObject data) throws JSONException {
                // Only the first image is kept, so a list of two entries yields the first one, and
                // a null or empty list leaves imageDetailInfo null. getString throws JSONException
                // if imageList or openFlag is absent.
                List<ImageDetailInfo> list = JsonUtil.parseJsonList(data.getString("imageList"), ImageDetailInfo.class);
                imageDetailInfo = list != null && list.size() > 0 ? list.get(0) : null;
                openFlag = data.getString("openFlag");
                showPop();
            }
        };
        application = (MyApplication) getApplication();
        tvTitle.setText("设置弹窗广告");
        // The listener only updates openFlag; nothing reaches the server until the user confirms a
        // save.
        sbIos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openFlag = isChecked ? "0" : "1";
            }
        });
        // Runs last, so application, the HUD and the handler are all ready when the request is
        // built.
        getShopImageDetail();
    }

    private void showPop() {
        // Any flag other than "0", including null, shows the switch off.
        sbIos.setChecked("0".equals(openFlag));
        // With no image only the add placeholder shows; otherwise the image and its link name
        // show, or the no-link text when the name is empty.
        if (imageDetailInfo == null) {
            rlNoAdd.setVisibility(View.VISIBLE);
            rlYes.setVisibility(View.GONE);
        } else {
            rlNoAdd.setVisibility(View.GONE);
            rlYes.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().with(this, imageDetailInfo.getImgUrl(), ivPop, R.drawable.ic_default_500x300);
            tvTwo.setText(DataUtil.isEmpty(imageDetailInfo.getDetailName()) ? "暂无链接" : imageDetailInfo.getDetailName());
        }
    }

    //获取弹窗广告
    private void getShopImageDetail() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "4");
        paramsMap.put("minipId", application.getUserInfo().getMinipId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.shop.example/easy_applet_app/shopimage/getShopImageDetail", paramsMap, RequestMethod.GET, onNetWorkResponse);
    }

    //保存弹窗广告及开关
    private void setShopIndexImage() {
        // The list holds zero or one image; with none, an empty list is still serialized next to
        // openFlag.
        List<ImageDetailInfo> list = new ArrayList<>();
        if (imageDetailInfo != null) {
            list.add(imageDetailInfo);
        }
        Map<String, String> paramsMap = new HashMap<>();
        // The list passes through SetBottomAllActivity.links, and fastjson turns that result into
        // the json parameter.
        paramsMap.put("json", JSON.toJSONString(SetBottomAllActivity.links(list)));
        paramsMap.put("minipId", application.getUserInfo().getMinipId());
        paramsMap.put("type", "2");
        paramsMap.put("openFlag", openFlag);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.shop.example/easy_applet_app/shopimage/setShopIndexImage", paramsMap, RequestMethod.POST, onNetWorkResponse);
    }

    @OnClick({R.id.rl_back_button, R.id.rl_no_add, R.id.rl_yes, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rl_no_add:
                // Starts image picking with a fresh ImageDetailInfo; the result comes back under
                // request code 4185.
                Intent intent = new Intent(this, SetPopImgActivity.class);
                intent.putExtra("ImageDetailInfo", new ImageDetailInfo());
                startActivityForResult(intent, 4185);
                break;
            case R.id.rl_yes:
                // Tapping an existing advert opens a chooser; only its set-link and change-image
                // actions start anything here.
                ChooseSetAdvertDialog.createLinesDialog(this, "3", new ChooseSetAdvertDialog.BtnClickListener() {
                    @Override
                    public void onSetLink() {
                        // Passes the current image to the link screen; the edited object comes
                        // back under request code 4186.
                        Intent intent = new Intent(SetPopAllActivity.this, SetTopLinkActivity.class);
                        intent.putExtra("ImageDetailInfo", imageDetailInfo);
                        intent.putExtra("fenleiType", "1");
                        startActivityForResult(intent, 4186);
                    }

                    @Override
                    public void onChangeImg() {
                        // Reuses request code 4185, so a replaced image lands in the same result
                        // branch as a newly added one.
                        Intent intent = new Intent(SetPopAllActivity.this, SetPopImgActivity.class);
                        intent.putExtra("ImageDetailInfo", imageDetailInfo);
                        startActivityForResult(intent, 4185);
                    }

                    @Override
                    public void onEtValue() {
                    }

                    @Override
                    public void onDeleteImg() {
                    }
                }).show();
                break;
            case R.id.tv_btn:
                // setShopIndexImage runs only from this Runnable, that is, only after confirmSave
                // calls it.
                SetBottomAllActivity.confirmSave(this, "确定设置弹窗广告？", mSVProgressHUD, new Runnable() {
                    @Override
                    public void run() {
                        setShopIndexImage();
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the current advert unchanged.
        if (resultCode == RESULT_OK) {
            // Code 4185 reads backPopImg and every other code reads backTopLink. A link result
            // under 4186 therefore replaces the whole ImageDetailInfo, not just its link.
            imageDetailInfo = (ImageDetailInfo) data.getSerializableExtra(requestCode == 4185 ? "backPopImg" : "backTopLink");
            showPop();
        }
    }
}
