/*
 * Lets the user choose the advert images for an icon style. The current selection arrives as a
 * serialized ImageDetailInfo list under "nowAdvert", and the chosen list goes back to the caller
 * under "backAdvert". onCreate reads the intent and records each item's group name, initView wires
 * the category list, and getList starts the request. The success handler fills styleInfoList and
 * moreStyleList and then calls showView, which shows the first two preset styles.
 * imageDetailInfoList is the shared state: the preset buttons, the category picker result and the
 * grid's drag and delete actions all rewrite it, and setChooseImg rebuilds imgUrlList and the grid
 * from it.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.commom.MyListView;
import com.miririo.smallprogramapplication.storeManagement.adapter.AdvertTypeAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter.MyAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.MoreStyle;
import com.miririo.smallprogramapplication.storeManagement.bean.StyleInfo;
import com.miririo.smallprogramapplication.storeManagement.commom.DragSortGridView;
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
 * 选择图标样式
 */

public class ChooseIconAdvertTypeActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.ll_type_one)
    LinearLayout llTypeOne;
    @BindView(R.id.tv_type_title_one)
    TextView tvTypeTitleOne;
    @BindView(R.id.iv_icon_one_one)
    ImageView ivIconOneOne;
    @BindView(R.id.iv_icon_one_two)
    ImageView ivIconOneTwo;
    @BindView(R.id.iv_icon_one_three)
    ImageView ivIconOneThree;
    @BindView(R.id.iv_icon_one_four)
    ImageView ivIconOneFour;
    @BindView(R.id.ll_type_two)
    LinearLayout llTypeTwo;
    @BindView(R.id.tv_type_title_two)
    TextView tvTypeTitleTwo;
    @BindView(R.id.iv_icon_two_one)
    ImageView ivIconTwoOne;
    @BindView(R.id.iv_icon_two_two)
    ImageView ivIconTwoTwo;
    @BindView(R.id.iv_icon_two_three)
    ImageView ivIconTwoThree;
    @BindView(R.id.iv_icon_two_four)
    ImageView ivIconTwoFour;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.mlv_type_list)
    MyListView mlvTypeList;
    @BindView(R.id.dsgv_new_changeImg)
    DragSortGridView dsgvNewChangeImg;

    /**
     * Adapter of the draggable grid; it stays null until setChooseImg first sees a non-empty
     * selection, hence the null checks before notifying it.
     */
    MyAdapter dragAdapter;
    AdvertTypeAdapter advertTypeAdapter;
    /**
     * Image URLs taken from imageDetailInfoList in the same order; it is cleared and refilled in
     * place and the adapter is then notified.
     */
    private List<String> imgUrlList = new ArrayList<>();

    /**
     * Group names of the incoming items, by position, captured in onCreate and written back onto
     * the result list on confirm, so a name follows its position rather than its item after a
     * reorder or replacement.
     */
    private List<String> groupNameList = new ArrayList<>();
    private List<ImageDetailInfo> imageDetailInfoList = new ArrayList<>();
    private List<StyleInfo> styleInfoList = new ArrayList<>();
    /**
     * Count text shown in the "more" title; it stays "0" until a successful response sets it.
     */
    private String moreStyleListSize = "0";
    /**
     * Backing list of the category list's adapter; it is updated in place with clear and addAll so
     * the adapter created in initView sees the new rows.
     */
    private List<MoreStyle> moreStyleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_icon_advert_type);
        ButterKnife.bind(this);

        // The caller must pass "nowAdvert", because a null extra makes the loop below throw.
        imageDetailInfoList = (List<ImageDetailInfo>) getIntent().getSerializableExtra("nowAdvert");

        groupNameList.clear();
        for (int i = 0; i < imageDetailInfoList.size(); i++) {
            groupNameList.add(imageDetailInfoList.get(i).getGroupName());
        }

        // Views are set up before the request starts, so advertTypeAdapter exists when the
        // response handler notifies it.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("选择图标样式");

        tvButtonRight.setVisibility(View.VISIBLE);
        tvButtonRight.setText("确认");
        tvButtonRight.setTextColor(getResources().getColor(R.color.white));

        advertTypeAdapter = new AdvertTypeAdapter(this, moreStyleList);
        mlvTypeList.setAdapter(advertTypeAdapter);
        mlvTypeList.deferNotifyDataSetChanged();
        mlvTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(ChooseIconAdvertTypeActivity.this, ChooseIconAdvertActivity.class);
                // Maps the tapped category's name to the imgType extra: 商品 gives "0", 分类 gives
                // "4", 品牌 gives "5", and any other name gives "6". The current selection is passed
                // along under chooseAdvert.
                if ("商品".equals(moreStyleList.get(position).getName())) {
                    intent.putExtra("imgType", "0");
                } else if ("分类".equals(moreStyleList.get(position).getName())) {
                    intent.putExtra("imgType", "4");
                } else if ("品牌".equals(moreStyleList.get(position).getName())) {
                    intent.putExtra("imgType", "5");
                } else {
                    intent.putExtra("imgType", "6");
                }
                intent.putExtra("chooseAdvert", (Serializable) imageDetailInfoList);
                // The picker's answer comes back in onActivityResult under this same request code,
                // 4129.
                startActivityForResult(intent, 4129);
            }
        });
    }

    private void initData() {
        getList();
    }

    /**
     * Fills the two fixed preset rows from the first two entries of styleInfoList. A row is hidden
     * when its entry is absent, and an entry with no URLs leaves the row visible but without a
     * title or images.
     */
    private void showView() {
        setChooseImg();

        if (styleInfoList != null && styleInfoList.size() > 0) {
            llTypeOne.setVisibility(View.VISIBLE);
            if (styleInfoList.get(0).getStyleUrlList() != null && styleInfoList.get(0).getStyleUrlList().size() > 0) {
                tvTypeTitleOne.setText(styleInfoList.get(0).getStyleName() + "(" + styleInfoList.get(0).getSize() + "张)");
                // At most four image views are filled, from the first four URLs: three URLs fill
                // the first three views, and the fourth keeps whatever it showed before.
                if (styleInfoList.get(0).getStyleUrlList().size() >= 1) {
                    ImageLoader.getInstance().with(this, styleInfoList.get(0).getStyleUrlList().get(0).getImageUrl(), ivIconOneOne, R.drawable.ic_default_200x200);
                }
                if (styleInfoList.get(0).getStyleUrlList().size() >= 2) {
                    ImageLoader.getInstance().with(this, styleInfoList.get(0).getStyleUrlList().get(1).getImageUrl(), ivIconOneTwo, R.drawable.ic_default_200x200);
                }

                if (styleInfoList.get(0).getStyleUrlList().size() >= 3) {
                    ImageLoader.getInstance().with(this, styleInfoList.get(0).getStyleUrlList().get(2).getImageUrl(), ivIconOneThree, R.drawable.ic_default_200x200);
                }

                if (styleInfoList.get(0).getStyleUrlList().size() >= 4) {
                    ImageLoader.getInstance().with(this, styleInfoList.get(0).getStyleUrlList().get(3).getImageUrl(), ivIconOneFour, R.drawable.ic_default_200x200);
                }
            }
        } else {
            llTypeOne.setVisibility(View.GONE);
        }

        if (styleInfoList != null && styleInfoList.size() > 1) {
            llTypeTwo.setVisibility(View.VISIBLE);
            if (styleInfoList.get(1).getStyleUrlList() != null && styleInfoList.get(1).getStyleUrlList().size() > 0) {
                tvTypeTitleTwo.setText(styleInfoList.get(1).getStyleName() + "(" + styleInfoList.get(1).getSize() + "张)");
                if (styleInfoList.get(1).getStyleUrlList().size() >= 1) {
                    ImageLoader.getInstance().with(this, styleInfoList.get(1).getStyleUrlList().get(0).getImageUrl(), ivIconTwoOne, R.drawable.ic_default_200x200);
                }
                if (styleInfoList.get(1).getStyleUrlList().size() >= 2) {
                    ImageLoader.getInstance().with(this, styleInfoList.get(1).getStyleUrlList().get(1).getImageUrl(), ivIconTwoTwo, R.drawable.ic_default_200x200);
                }

                if (styleInfoList.get(1).getStyleUrlList().size() >= 3) {
                    ImageLoader.getInstance().with(this, styleInfoList.get(1).getStyleUrlList().get(2).getImageUrl(), ivIconTwoThree, R.drawable.ic_default_200x200);
                }

                if (styleInfoList.get(1).getStyleUrlList().size() >= 4) {
                    ImageLoader.getInstance().with(this, styleInfoList.get(1).getStyleUrlList().get(3).getImageUrl(), ivIconTwoFour, R.drawable.ic_default_200x200);
                }
            }
        } else {
            llTypeTwo.setVisibility(View.GONE);
        }

        tvTitleMore.setText("更多广告图（" + moreStyleListSize + "张）");
    }

    /**
     * On a non-empty selection, rebuilds imgUrlList and installs a new four-column adapter on the
     * grid. On an empty selection it only clears the URLs and refreshes the existing adapter, if
     * there is one.
     */
    private void setChooseImg() {
        //如果广告图列表不为空，则显示列表图片
        if (imageDetailInfoList != null && imageDetailInfoList.size() > 0) {
            imgUrlList.clear();
            for (int i = 0; i < imageDetailInfoList.size(); i++) {
                imgUrlList.add(imageDetailInfoList.get(i).getImgUrl());
            }
            dsgvNewChangeImg.setDragModel(1);
            dragAdapter = new MyAdapter(this, imgUrlList);
            dsgvNewChangeImg.setAdapter(dragAdapter);
            dsgvNewChangeImg.setNumColumns(4);
            // These callbacks keep imageDetailInfoList in step with the grid, so the list returned
            // on confirm follows the user's deletions and order.
            dragAdapter.setOnChooseImgClickListener(new MyAdapter.OnChooseImgClickListener() {
                @Override
                public void onChooseImgDelete(int position) {
                    if (imageDetailInfoList.size() > 0) {
                        // remove(Object) drops the first element equal to the one at the tapped
                        // position. The URL list is then rebuilt, and setChooseImg runs again to
                        // rebind the grid.
                        imageDetailInfoList.remove(imageDetailInfoList.get(position));
                        if (imageDetailInfoList != null && imageDetailInfoList.size() > 0) {
                            imgUrlList.clear();
                            for (int i = 0; i < imageDetailInfoList.size(); i++) {
                                imgUrlList.add(imageDetailInfoList.get(i).getImgUrl());
                            }
                            dragAdapter.notifyDataSetChanged();
                        } else {
                            imgUrlList.clear();
                            dragAdapter.notifyDataSetChanged();
                        }
                        setChooseImg();
                    }
                }

                //移除和添加list数据
                @Override
                public void removeToList(int oldIndex, int finalIndex) {
                    // A drag is mirrored as a remove followed by an insert: moving index 0 to 2 in
                    // [A,B,C,D] gives [B,C,D], then [B,C,A,D].
                    ImageDetailInfo album = imageDetailInfoList.remove(oldIndex);
                    imageDetailInfoList.add(finalIndex, album);
                }
            });
        } else {
            //如果为空则重置数据
            imgUrlList.clear();
            if (dragAdapter != null) {
                dragAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取列表数据
     */
    private void getList() {
        // Asks for the style list with type "3" under request id 0, which is the only case the
        // response handler acts on.
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.example/easy_applet_app/shop/getImageStyleList", params, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {

            JSONObject jsonObject = null;
            try {
                // A body that is not valid JSON leaves jsonObject null, and the checks below then
                // skip both the success path and the message path without telling the user.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only the code "00000" counts as success; any other code shows the
                        // server's info text as a toast.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // styleList replaces styleInfoList outright, while moreStyleList is
                            // copied into the existing list that the adapter already holds.
                            styleInfoList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("styleList"), StyleInfo.class);
                            List<MoreStyle> moreStyles = new ArrayList<>();
                            moreStyles = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("moreStyleList"), MoreStyle.class);
                            moreStyleList.clear();
                            moreStyleList.addAll(moreStyles);
                            advertTypeAdapter.notifyDataSetChanged();
                            moreStyleListSize = jsonObject.getJSONObject("data").getString("moreStyleListSize");

                            // showView runs last so that the selection grid, both preset rows and
                            // the count text all reflect the fresh data.
                            showView();
                        } else if (jsonObject != null) {
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failures and bad HTTP status codes each show only a toast and leave the
            // current data as it was.
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
        }
    };

    @OnClick({R.id.btn_use_type_one, R.id.btn_use_type_two, R.id.rl_back_button, R.id.tv_button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_use_type_one:
                // The two use buttons apply preset style 0 or 1, so they depend on the response
                // having filled styleInfoList with that many entries.
                btnUseType(0);
                break;
            case R.id.btn_use_type_two:
                btnUseType(1);
                break;
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_button_right:
                // Confirm needs at least four selected items: an empty list gives one message, and
                // one to three items give another.
                if (imageDetailInfoList.size() == 0) {
                    showToast("请选择活动");
                    return;
                }
                if (imageDetailInfoList.size() < 4) {
                    showToast("活动不能少于4个");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("backAdvert", (Serializable) imageDetailInfoList);
                // Group names are reassigned by position from the snapshot taken in onCreate. The
                // loop stops at the shorter list, so any extra items keep their own group name.
                for (int i = 0; i < imageDetailInfoList.size() && i < groupNameList.size(); i++) {
                    imageDetailInfoList.get(i).setGroupName(groupNameList.get(i));
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Replaces the whole selection with the chosen preset's images. Each becomes a new
     * ImageDetailInfo with typeId "5" and an empty detail number and name, and the grid is then
     * redrawn.
     */
    private void btnUseType(int type) {
        StyleInfo info = styleInfoList.get(type);
        imageDetailInfoList.clear();
        for (int j = 0; j < info.getStyleUrlList().size(); j++) {
            ImageDetailInfo imageDetailInfo = new ImageDetailInfo();
            imageDetailInfo.setImgUrl(info.getStyleUrlList().get(j).getImageUrl());
            imageDetailInfo.setImageId(info.getStyleUrlList().get(j).getImageId());
            imageDetailInfo.setTypeId("5");
            imageDetailInfo.setDetailNum("");
            imageDetailInfo.setDetailName("");
            imageDetailInfoList.add(imageDetailInfo);
        }
        setChooseImg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a returned list that is missing or empty, leaves the current
        // selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4129:
                    //返回选中的广告图，替换当前列表
                    List<ImageDetailInfo> backChooseAdvert = new ArrayList<>();
                    backChooseAdvert = (List<ImageDetailInfo>) data.getSerializableExtra("backChooseAdvert");
                    if (backChooseAdvert != null && !"".equals(backChooseAdvert) && backChooseAdvert.size() > 0) {
                        // The selection is cleared and refilled in place rather than reassigned,
                        // so the grid callbacks and the confirm handler keep working on the same
                        // list object.
                        imageDetailInfoList.clear();
                        imageDetailInfoList.addAll(backChooseAdvert);

                        if (imageDetailInfoList != null && imageDetailInfoList.size() > 0) {
                            imgUrlList.clear();
                            for (int i = 0; i < imageDetailInfoList.size(); i++) {
                                imgUrlList.add(imageDetailInfoList.get(i).getImgUrl());
                            }
                            if (dragAdapter != null) {
                                dragAdapter.notifyDataSetChanged();
                            }
                        } else {
                            imgUrlList.clear();
                            if (dragAdapter != null) {
                                dragAdapter.notifyDataSetChanged();
                            }
                        }
                        // setChooseImg then installs a fresh adapter over the rebuilt URLs, which
                        // also covers the case where no grid adapter existed yet.
                        setChooseImg();
                    }
                    break;
            }
        }
    }
}
