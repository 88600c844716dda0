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
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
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

    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;
    private ImageDetailInfo imageDetailInfo;   //弹窗广告图片，没有时为null
    private String openFlag = "1";  //0 开启 1 关闭

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pop_all);
        ButterKnife.bind(this);

        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
        tvTitle.setText("设置弹窗广告");
        sbIos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openFlag = isChecked ? "0" : "1";
            }
        });
        getShopImageDetail();
    }

    private void showPop() {
        sbIos.setChecked("0".equals(openFlag));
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
        List<ImageDetailInfo> list = new ArrayList<>();
        if (imageDetailInfo != null) {
            list.add(imageDetailInfo);
        }
        Map<String, String> paramsMap = new HashMap<>();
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
                Intent intent = new Intent(this, SetPopImgActivity.class);
                intent.putExtra("ImageDetailInfo", new ImageDetailInfo());
                startActivityForResult(intent, 4185);
                break;
            case R.id.rl_yes:
                ChooseSetAdvertDialog.createLinesDialog(this, "3", new ChooseSetAdvertDialog.BtnClickListener() {
                    @Override
                    public void onSetLink() {
                        Intent intent = new Intent(SetPopAllActivity.this, SetTopLinkActivity.class);
                        intent.putExtra("ImageDetailInfo", imageDetailInfo);
                        intent.putExtra("fenleiType", "1");
                        startActivityForResult(intent, 4186);
                    }

                    @Override
                    public void onChangeImg() {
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
                MyAlertDialog myAlertDialog = new MyAlertDialog(this).builder("0.85");
                myAlertDialog.setMsg("确定设置弹窗广告？")
                        .setNegativeButton(getString(R.string.btn_choose_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                myAlertDialog.setPositiveButton(getString(R.string.btn_string_choose_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSVProgressHUD.showWithStatus("处理中");
                        setShopIndexImage();
                    }
                });
                myAlertDialog.setCancelable(true);
                myAlertDialog.show();
                break;
        }
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.get());
                if (!"00000".equals(jsonObject.getString("code"))) {
                    mSVProgressHUD.dismissImmediately();
                    showToast(jsonObject.getString("info"));
                } else if (what == 0) {
                    List<ImageDetailInfo> list = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("imageList"), ImageDetailInfo.class);
                    imageDetailInfo = list != null && list.size() > 0 ? list.get(0) : null;
                    openFlag = jsonObject.getJSONObject("data").getString("openFlag");
                    showPop();
                } else {
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (JSONException e) {
                mSVProgressHUD.dismissImmediately();
                e.printStackTrace();
            }
        }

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            imageDetailInfo = (ImageDetailInfo) data.getSerializableExtra(requestCode == 4185 ? "backPopImg" : "backTopLink");
            showPop();
        }
    }
}
