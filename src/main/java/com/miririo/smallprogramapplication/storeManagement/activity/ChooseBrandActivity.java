/*
 * Shows one tab per goods category of the current user, each holding a ChooseBrandFragment, and
 * hands the brand picked in any tab back to the caller. onCreate binds the views, reads the
 * previously chosen brand from the intent and sends a GET request for the user's categories. The
 * response callback parses the reply; on a non-empty list it builds the titles, then the
 * fragments, then the pager adapter, in that order. A fragment reports the pick through process(),
 * which sets RESULT_OK with the brand and closes the screen.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.miririo.smallprogramapplication.storeManagement.bean.BrandInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.GoodsCategory;
import com.miririo.smallprogramapplication.storeManagement.fragment.ChooseBrandFragment;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseBrandActivity extends BasicActivity implements ChooseBrandFragment.FragmentInteraction {
    /**
     * Pager pages, one per category, kept in the same order as mTitles and goodsCategoryList.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] mTitles;
    AnalysisInnerPagerAdapter adapter;
    private MyApplication application;
    List<GoodsCategory> goodsCategoryList = new ArrayList<>();
    /**
     * The brand chosen earlier, passed unchanged to every tab. onCreate replaces this default with
     * the intent extra, which is null when the caller sent none.
     */
    BrandInfo isChooseBrand = new BrandInfo();

    @BindView(R.id.viewpager_one)
    ViewPager viewpagerOne;
    @BindView(R.id.tablayout_one)
    SlidingTabLayout tablayoutOne;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_brand);
        ButterKnife.bind(this);
        application = (MyApplication) getApplication();
        isChooseBrand = (BrandInfo) getIntent().getSerializableExtra("chooseBrand");
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("选择品牌");
    }

    private void initData() {
        getUserGoodsCategory();
    }

    private void getUserGoodsCategory() {
        Map<String, String> objectObjectHashMap = new HashMap<>();
        // The category list is requested for the logged-in user's id. Request id 0 is the value
        // the response callback switches on.
        objectObjectHashMap.put("userId", application.getUserInfo().getMinipId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                this, 0, "https://api.shop-backend.example/easy_applet_app/goods/getUserGoodsCategory",
                objectObjectHashMap, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            // result stays null when the body is not valid JSON. Both branches below then do
            // nothing, so a malformed reply shows no toast and builds no tabs.
            JSONObject result = null;
            try {
                result = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only code "00000" counts as success; any other code shows the server's
                        // info text. A missing key throws JSONException, which is caught below and
                        // only printed.
                        if (result != null && result.getString("code").equals("00000")) {

                            JSONObject resposneData = result.getJSONObject("data");
                            String goodsCategoryListStr = resposneData.getString("goodsCategoryList");
                            goodsCategoryList = JsonUtil.parseJsonList(goodsCategoryListStr, GoodsCategory.class);
                            // An empty or unparsed list leaves the pager without an adapter, so no
                            // tabs appear.
                            if (goodsCategoryList != null && goodsCategoryList.size() > 0) {
                                setFragment();
                            }
                        } else if (result != null) {
                            showToast(result.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
        }
    };

    private void setFragment() {
        // Example: categories A, B and C give mTitles {A, B, C} and fragments with tabType "0",
        // "1" and "2". The offscreen limit becomes 3, so every page stays alive while the user
        // swipes.
        mTitles = new String[goodsCategoryList.size()];
        for (int i = 0; i < goodsCategoryList.size(); i++) {
            mTitles[i] = goodsCategoryList.get(i).getCateName();
        }
        // The fragments must exist before the adapter is built, because the adapter takes the
        // fragment list and the titles together and their indexes must match.
        initFragmet();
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
        tablayoutOne.setCurrentTab(0);
    }

    private void initFragmet() {
        // Clearing first keeps a second successful response from appending a duplicate set of
        // pages.
        fragments.clear();
        for (int i = 0, length = mTitles.length; i < length; i++) {
            ChooseBrandFragment shopManageFragment = new ChooseBrandFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tabType", String.valueOf(i));
            bundle.putString("cateId", goodsCategoryList.get(i).getCateId());
            bundle.putSerializable("chooseBrand", isChooseBrand);
            shopManageFragment.setArguments(bundle);
            fragments.add(shopManageFragment);
        }
    }

    @OnClick(R.id.rl_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * A tab's fragment calls this with the picked brand, and the caller reads the brand back under
     * "backChooseBrand".
     */
    @Override
    public void process(BrandInfo brandInfo) {
        Intent intent = new Intent();
        intent.putExtra("backChooseBrand", brandInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
