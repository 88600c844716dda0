/*
 * Lets the user pick goods from tabs, one per category fetched from the server, in single- or
 * multi-choice mode set by the "isMultipleChoice" extra. Each tab is a ChooseGoodFragment built
 * with its category id, the mode and a reference to the current selection list. The fragments
 * report picks through process, which updates isChooseList. In single mode the first pick returns
 * at once; in multi mode the confirm button returns the whole list under "backChooseList". Tabs
 * exist only after a successful, non-empty category response to the request sent from onCreate.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.adapter.AnalysisInnerPagerAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;
import com.miririo.smallprogramapplication.storeManagement.bean.GoodsCategory;
import com.miririo.smallprogramapplication.storeManagement.fragment.ChooseGoodFragment;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseGoodActivity extends BasicActivity implements ChooseGoodFragment.FragmentInteraction {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout_one)
    SlidingTabLayout tablayoutOne;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.viewpager_one)
    ViewPager viewpagerOne;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;

    private MyApplication application;

    AnalysisInnerPagerAdapter adapter;
    ArrayList<Fragment> fragments = new ArrayList<>();

    List<GoodsCategory> goodsCategoryList = new ArrayList<>();

    private String[] mTitles;

    /**
     * Replaced in onCreate by the caller's list under "chooseGoodList"; that reference is put into
     * each fragment's arguments and returned on confirm.
     */
    List<DetailImg> isChooseList = new ArrayList<>();
    /**
     * The default is overwritten in onCreate. If the extra is missing, the value becomes null,
     * which does not equal "0", so the confirm button shows and process takes the multi-choice
     * branch.
     */
    private String isMultipleChoice = "0";//0单选 1多选


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_good);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();

        isMultipleChoice = getIntent().getStringExtra("isMultipleChoice");
        isChooseList = (List) getIntent().getSerializableExtra("chooseGoodList");

        initView();

        initData();
    }

    private void initView() {
        tvTitle.setText("选择商品");

        // The confirm button is needed only in multi-choice mode; in single-choice mode a pick
        // returns directly from process.
        if("0".equals(isMultipleChoice)){
            rlBtn.setVisibility(View.GONE);
        }else{
            rlBtn.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        getUserGoodsCategory();
    }

    private void getUserGoodsCategory() {
        Map<String, String> map = new HashMap<>();
        // The userId parameter is filled from getMinipId of the stored user info.
        map.put("userId", application.getUserInfo().getMinipId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shop.example/easy_applet_app/goods/getUserGoodsCategory", map, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // When the code matches, the categories are parsed from
                        // data.goodsCategoryList; otherwise the server's "info" text is shown. An
                        // empty category list builds no tabs, so the page stays blank.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            goodsCategoryList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("goodsCategoryList"), GoodsCategory.class);

                            if (goodsCategoryList != null && goodsCategoryList.size() > 0) {
                                setFragment();
                            }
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
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
        }
    };

    private void setFragment() {
        // Titles follow the server's category order, so tab i, fragment i and goodsCategoryList
        // index i refer to the same category.
        mTitles = new String[goodsCategoryList.size()];
        for (int i = 0; i < goodsCategoryList.size(); i++) {
            mTitles[i] = goodsCategoryList.get(i).getCateName();
        }

        initFragmet();
        // Keeps every page alive. For example, with 4 categories the limit is 4, so no fragment is
        // torn down while the user swipes between tabs.
        viewpagerOne.setOffscreenPageLimit(mTitles.length);
        adapter = new AnalysisInnerPagerAdapter(getSupportFragmentManager(), fragments, mTitles);

        viewpagerOne.setAdapter(adapter);
        tablayoutOne.setViewPager(viewpagerOne);

        tablayoutOne.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpagerOne.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Opens on the first category.
        tablayoutOne.setCurrentTab(0);
    }

    private void initFragmet() {
        // Cleared so that building the tabs again replaces the fragments instead of appending to
        // them.
        fragments.clear();

        int len = mTitles.length;

        for (int i = 0; i < len; i++) {

            ChooseGoodFragment goodFragment = new ChooseGoodFragment();
            Bundle goodBundle = new Bundle();
            // tabType is the tab's index as a string, for example "2" for the third category.
            goodBundle.putString("tabType", String.valueOf(i));
            goodBundle.putString("cateId", goodsCategoryList.get(i).getCateId());
            goodBundle.putString("isMultipleChoice", isMultipleChoice);
            goodBundle.putSerializable("chooseGoodList", (Serializable) isChooseList);
            goodFragment.setArguments(goodBundle);

            fragments.add(goodFragment);
        }
    }

    @OnClick({R.id.rl_back_button, R.id.rl_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rl_btn:
                // Confirming with no selection only shows a toast and keeps the screen open.
                if (isChooseList == null || "".equals(isChooseList) || isChooseList.size() == 0) {
                    showToast("请选择商品");
                } else {
                    backList();
                }
                break;
        }
    }

    private void backList() {
        Intent intent = new Intent();
        intent.putExtra("backChooseList", (Serializable) isChooseList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void process(DetailImg chooseGood, String isChecked) {
        if ("0".equals(isMultipleChoice)) {
            isChooseList.clear();
            isChooseList.add(chooseGood);
            backList();
        } else {
            if("1".equals(isChecked)){

                for (int i = 0; i < isChooseList.size(); i++) {
                    if (isChooseList.get(i).getGoodsId().equals(chooseGood.getGoodsId())) {
                        isChooseList.remove(i);
                    }
                }

            }else{

                isChooseList.add(chooseGood);

            }
        }
    }

}
