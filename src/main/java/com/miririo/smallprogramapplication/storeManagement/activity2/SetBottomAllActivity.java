package com.miririo.smallprogramapplication.storeManagement.activity2;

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
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    private int choosePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bottom_all);
        ButterKnife.bind(this);

        mSVProgressHUD = new SVProgressHUD(this);
        application = (MyApplication) getApplication();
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
                        intent.putExtra("ImageDetailInfo", imageDetailInfoList.get(position));
                        intent.putExtra("fenleiType", "1");
                        startActivityForResult(intent, 4182);
                    }

                    @Override
                    public void onChangeImg() {
                        Intent intent = new Intent(SetBottomAllActivity.this, SetBottomImgActivity.class);
                        intent.putExtra("ImageDetailInfo", imageDetailInfoList.get(position));
                        startActivityForResult(intent, 4183);
                    }

                    @Override
                    public void onEtValue() {
                    }

                    @Override
                    public void onDeleteImg() {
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
        adapter.notifyDataSetChanged();
        rlNoAdd.setVisibility(imageDetailInfoList.size() > 0 ? View.GONE : View.VISIBLE);
        rlYes.setVisibility(imageDetailInfoList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    //获取中间广告图
    private void getShopImageDetail() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "2");
        paramsMap.put("minipId", application.getUserInfo().getMinipId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.shop.example/easy_applet_app/shopimage/getShopImageDetail", paramsMap, RequestMethod.GET, onNetWorkResponse);
    }

    //保存中间广告图及其链接
    private void setShopIndexImage() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("json", JSON.toJSONString(links(imageDetailInfoList)));
        paramsMap.put("minipId", application.getUserInfo().getMinipId());
        paramsMap.put("type", "1");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.shop.example/easy_applet_app/shopimage/setShopIndexImage", paramsMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 图片及其链接，按保存接口的格式（linkType 1、4：goodsIds 以;分隔，2：cateId，3：brandId）
     */
    static List<PpdateTopOrMiddleImageInfo> links(List<ImageDetailInfo> imageDetailInfoList) {
        List<PpdateTopOrMiddleImageInfo> list = new ArrayList<>();
        for (ImageDetailInfo imageDetailInfo : imageDetailInfoList) {
            PpdateTopOrMiddleImageInfo info = new PpdateTopOrMiddleImageInfo();
            info.setImageId(imageDetailInfo.getImageId());
            info.setLinkType(imageDetailInfo.getLinkType());
            if ("1".equals(imageDetailInfo.getLinkType()) || "4".equals(imageDetailInfo.getLinkType())) {
                String goodsIds = "";
                for (int j = 0; imageDetailInfo.getDetailImgList() != null && j < imageDetailInfo.getDetailImgList().size(); j++) {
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
                MyAlertDialog myAlertDialog = new MyAlertDialog(this).builder("0.85");
                myAlertDialog.setMsg("确定设置中间广告图？")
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
                    imageDetailInfoList.clear();
                    imageDetailInfoList.addAll(JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("imageList"), ImageDetailInfo.class));
                    showList();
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
            switch (requestCode) {
                case 4182:
                    imageDetailInfoList.set(choosePosition, (ImageDetailInfo) data.getSerializableExtra("backTopLink"));
                    break;
                case 4183:
                    imageDetailInfoList.set(choosePosition, (ImageDetailInfo) data.getSerializableExtra("backBottomImg"));
                    break;
                case 4184:
                    imageDetailInfoList.add((ImageDetailInfo) data.getSerializableExtra("backBottomImg"));
                    break;
            }
            showList();
        }
    }
}
