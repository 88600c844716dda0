/*
 * Profit-share management screen. onCreate resets the app-wide share edit flag to "0", shows the
 * empty view and requests the shop's share categories. A reply with code "00000" and a non-empty
 * categoryList hides the empty view and builds one page per category, linked to the tab bar; any
 * other outcome shows the empty view with its own error type. goodsCategoryList is shared by the
 * page listener, which marks the current category "1" and the rest "2", and by the category popup.
 * The edit button flips the flag for every created page; adding goods reloads categories when that
 * screen returns RESULT_OK.
 */
package com.miririo.smallprogramapplication.home.sharemanage;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.home.adapter.ShareRecycleAdapter;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.adapter.AnalysisInnerPagerAdapter;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodsCategoryList;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分润管理：按类目列出参与分润的商品（可改分润比例、删除），并可添加分润商品
 */
public class ShareManageActivity extends BasicActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tev_share_earn)
    TextView tevShareEarn;
    @BindView(R.id.sb_ios)
    SwitchButton sbIos;
    @BindView(R.id.rel_share_earn)
    RelativeLayout relShareEarn;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.rel_edite)
    RelativeLayout relEdite;
    @BindView(R.id.rel_add)
    RelativeLayout relAdd;
    @BindView(R.id.lil_two_img_right)
    LinearLayout lilTwoImgRight;
    @BindView(R.id.img_right_one)
    ImageView imgRightOne;
    @BindView(R.id.img_right_two)
    ImageView imgRightTwo;
    @BindView(R.id.activity_share_manage)
    RelativeLayout activityShareManage;
    @BindView(R.id.tev_tishi)
    TextView tevTishi;
    @BindView(R.id.lil_tu)
    LinearLayout lilTu;
    @BindView(R.id.rel_open)
    RelativeLayout relOpen;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.tev_open)
    TextView tevOpen;

    /**
     * One page per category, rebuilt on each successful load and emptied when there is no data;
     * changeEdit walks this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Cleared and refilled in place, never replaced, so the page listener and each popup read the
     * current categories.
     */
    private List<GoodsCategoryList> goodsCategoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_manage);
        // Must follow setContentView and come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        // Starts every visit out of edit mode, even if an earlier screen left the flag at "1".
        MyApplication.getInstance().setIsShareEdit("0");
        initView();
        // The empty view stays visible until a load that returns categories hides it.
        initNoData();
        getGoodCategory();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        lilTwoImgRight.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("分润管理");
        lilTu.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the flags matching the visible page: with three categories, selecting page
                // 1 gives "2", "1", "2".
                for (int i = 0; i < goodsCategoryList.size(); i++) {
                    goodsCategoryList.get(i).setIsSelect(position == i ? "1" : "2");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        // Error type 1 before the first request; each retry sets it again.
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    /**
     * 参与分润商品的类目
     */
    public void getGoodCategory() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());
        // Request id 0; the reply goes to onNetWorkResponse below.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.appserver.example/easy_applet_app/shareprofit/getShopShareCateInfo", map, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                // Bad JSON or a missing key here or further down lands in the catch and shows the
                // empty view.
                JSONObject jsonResult = new JSONObject(response.get());
                // Only code "00000" reaches the data; otherwise the pages are cleared, the empty
                // view is shown and the server's info text is toasted.
                if (!jsonResult.getString("code").equals("00000")) {
                    httpSuccessNoData();
                    showToast(jsonResult.getString("info"));
                    return;
                }
                // categoryList is read as a string and parsed by JsonUtil; a null or empty result
                // takes the no-data branch.
                List<GoodsCategoryList> list = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("categoryList"), GoodsCategoryList.class);
                // Cleared before refilling so a reload never duplicates categories; on an empty
                // reply the list stays empty.
                goodsCategoryList.clear();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // The first category starts selected, matching tab 0 chosen in
                        // initFragment.
                        list.get(i).setIsSelect(i == 0 ? "1" : "2");
                    }
                    goodsCategoryList.addAll(list);
                    rlNoResult.setVisibility(View.GONE);
                    initFragment(list);
                } else {
                    httpSuccessNoData();
                }
            } catch (JSONException e) {
                httpSuccessNoData();
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Existing pages are left as they were; only the empty view is shown on top, with
            // error type 3.
            showToast(getString(R.string.net_error));
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // Same for a bad HTTP response code, with error type 5.
            showToast(getString(R.string.server_is_deserted));
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(5);
        }
    };

    /**
     * Swaps in an adapter with no pages so old category pages don't remain under the empty view;
     * error type 2.
     */
    private void httpSuccessNoData() {
        fragments.clear();
        viewPager.setAdapter(new AnalysisInnerPagerAdapter(getSupportFragmentManager(), fragments, new String[0]));
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);
    }

    private void initFragment(List<GoodsCategoryList> list) {
        String[] titleList = new String[list.size()];
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            titleList[i] = list.get(i).getCateName();
            // Each page learns its category through the "orderType" argument, which carries the
            // category id.
            SharenGoodEarnFragment fragment = SharenGoodEarnFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("orderType", list.get(i).getCateId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new AnalysisInnerPagerAdapter(getSupportFragmentManager(), fragments, titleList));
        // Keeps every category page alive, so an edit toggle reaches all of them and pages are not
        // rebuilt on swipe.
        viewPager.setOffscreenPageLimit(titleList.length);
        tablayout.setViewPager(viewPager);
        // Starts on the first tab, matching the "1" flag set on load.
        tablayout.setCurrentTab(0);
        tablayout.notifyDataSetChanged();
    }

    /**
     * 切换编辑状态（编辑时可勾选商品删除）
     */
    public void changeEdit() {
        // Any value other than "0" switches back to "0".
        if ("0".equals(MyApplication.getInstance().getIsShareEdit())) {
            MyApplication.getInstance().setIsShareEdit("1");
        } else {
            MyApplication.getInstance().setIsShareEdit("0");
        }
        for (Fragment fragment : fragments) {
            // Pages whose view is not created yet are skipped.
            if (fragment.getView() != null) {
                ((SharenGoodEarnFragment) fragment).changeRelDownShow();
            }
        }
    }

    @OnClick({R.id.rl_back_button, R.id.tev_share_earn, R.id.ev_base_status, R.id.rl_no_result, R.id.rel_edite, R.id.rel_add, R.id.lil_select})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tev_share_earn:
                // Toggles lilTu between shown and hidden; initView starts it hidden.
                lilTu.setVisibility(lilTu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // Both the status view and the no-result area retry the load.
            case R.id.ev_base_status:
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                getGoodCategory();
                break;
            case R.id.rel_edite:
                changeEdit();
                break;
            case R.id.rel_add:
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(new Intent(this, SelectShopEarnGoodsActivity.class), 1);
                break;
            case R.id.lil_select:
                // The arrow points up while the popup is open; the dismiss listener turns it back
                // down.
                imgSelect.setImageResource(R.drawable.ic_classification_gay_up);
                initPopupWindow(viewLine);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Reloads categories and rebuilds every page.
            getGoodCategory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the app-wide flag so edit mode doesn't carry over to later screens.
        MyApplication.getInstance().setIsShareEdit("0");
    }

    /**
     * Builds a new popup and adapter on each open: a full-width, 4-column grid of the current
     * categories dropped below anchor.
     */
    private void initPopupWindow(View anchor) {
        View popupView = View.inflate(this, R.layout.item_popu, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable, outside-touchable and given a background, so a tap outside or Back closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchor, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgSelect.setImageResource(R.drawable.ic_classification_gay_down);
            }
        });
        // The popup's R.id.view area also closes it.
        popupView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerview = (RecyclerView) popupView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        ShareRecycleAdapter adapter = new ShareRecycleAdapter(this, goodsCategoryList);
        recyclerview.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(new ShareRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position, GoodsCategoryList info) {
                popupWindow.dismiss();
                tablayout.setCurrentTab(position);
            }
        });
    }
}
