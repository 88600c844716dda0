/*
 * Shows the user's goods categories as swipeable tabs, with one UpAndDownGoodFragment page per
 * category and a status view for the waiting, empty and failure states. Once the view is inflated,
 * initData waits 500 ms, then getGoodCategory waits another 500 ms and sends a GET request.
 * onNetWorkResponse parses the category list, flags the first entry as selected, and either builds
 * the pages through initFragment or shows the empty or error state. goodsCategoryList is shared by
 * the page-change listener, which keeps each entry's select flag in step with the current page,
 * and by the popup grid, which jumps to a tab. Clicking the status area repeats the whole load.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.home.adapter.ShareRecycleAdapter;
import com.miririo.smallprogramapplication.home.fragment.ShopGoodsFragment;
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

public class UpperShelfGoodFragment extends Fragment {

    /**
     * These views are filled by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    /**
     * Cached root view, so a recreated view hierarchy reuses the already bound and loaded layout.
     */
    private View view;
    /**
     * Holds one page per category, in the same order as titleList and goodsCategoryList, so a tab
     * index, a page index and a list index always match; initFragment clears and refills it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titleList;
    /**
     * Filled in place and never reassigned, so an adapter built from this list sees the contents
     * of the latest successful load.
     */
    private List<GoodsCategoryList> goodsCategoryList =new ArrayList<>();
    private ShopGoodsFragment shopGoodsFragment;
    /**
     * Runs the delayed load steps; onDestroy drops its pending callbacks.
     */
    private Handler handler = new Handler();


    /**
     * Takes no arguments; categories are fetched after the view is created.
     */
    public static UpperShelfGoodFragment getInstance() {
        UpperShelfGoodFragment sf = new UpperShelfGoodFragment();
        return sf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before being returned; binding and loading are not repeated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        // Binding must come before initView, initNoData and initData, because all three use the
        // bound views.
        view = inflater.inflate(R.layout.fragment_upper_shelf_good, null);
        ButterKnife.bind(this, view);
        initView();
        initNoData();
        initData();
        return view;
    }

    /**
     * Sets the image and text for each status state up front, so later calls only need to switch
     * the error type.
     */
    private void initNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));

    }

    private void initView() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Flags the entry at the selected position with "1" and every other entry with
                // "2"; for example, selecting page 2 of 4 leaves the flags as 2,2,1,2.
                for (int i = 0; i < goodsCategoryList.size(); i++) {
                    goodsCategoryList.get(i).setIsSelect("2");
                    if (position == i) {
                        goodsCategoryList.get(i).setIsSelect("1");
                    }
                }
                ((UpAndDownGoodFragment) fragments.get(position)).changeRelDownShow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 改变删除按钮状态
     */
    public void changeView() {
        // Does nothing before the categories have loaded; otherwise the current tab index picks
        // the matching page, since tabs and pages share one order.
        if (fragments != null && fragments.size() > 0) {
            int position = tablayout.getCurrentTab();
            ((UpAndDownGoodFragment) fragments.get(position)).changeRelDownShow();
        }
    }

    /**
     * Together with the delay in getGoodCategory, the request goes out about one second after this
     * call.
     */
    private void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getGoodCategory("");
            }
        }, 500);
    }

    /**
     * s is sent as cateId; the initial load and the retries pass an empty string. The status view
     * is shown with error type 1 while the request is pending.
     */
    public void getGoodCategory(String s) {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("cateId", s);
                map.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
                map.put("type", "1");
                // Request id 0 is the only one the callbacks act on.
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0, "https://api.appserver.example/easy_applet_app/goods/getUserGoodsCategory", map, RequestMethod.GET, onNetWorkResponse);
            }
        }, 500);

    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body fails to parse, jsonObject stays null, and the else branch below shows
            // the empty state without a toast.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (what == 0) {
                try {
                    // A code of "00000" is treated as success; any other code shows the empty
                    // state and toasts the server's info text.
                    if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        List<GoodsCategoryList> goodsCategoryLists = JsonUtil.parseJsonList(data.getString("goodsCategoryList"), GoodsCategoryList.class);
                        goodsCategoryList.clear();
                        // The first category is flagged "1" and the rest "2", which matches tab 0
                        // being selected in initFragment.
                        for (int j = 0; j < goodsCategoryLists.size(); j++) {
                            if (j == 0) {
                                goodsCategoryLists.get(j).setIsSelect("1");
                            } else {
                                goodsCategoryLists.get(j).setIsSelect("2");
                            }
                        }
                        goodsCategoryList.addAll(goodsCategoryLists);
                        if (goodsCategoryLists != null && goodsCategoryLists.size()>0) {
                            httpSuccessHaveData(goodsCategoryLists);
                        } else {
                            httpSuccessNoData();
                        }
                    } else {
                        httpSuccessNoData();
                        if (jsonObject != null) {
                            showToast(jsonObject.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    // A missing "data", "goodsCategoryList", "code" or "info" key ends up here and
                    // shows the empty state.
                    httpSuccessNoData();
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // A detached fragment cannot resolve string resources, so the callback returns early.
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.net_error));
            if (what == 0) {
                // "1" maps to the no-network status and "2" to the server-error status in
                // failureDataMethods.
                failureDataMethods("1");
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                failureDataMethods("2");
            }
        }
    };

    public void nowUpDate(){
        viewPager.removeOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            }
        });
    }

    private void failureDataMethods(String s) {
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(s)) {
            evBaseStatus.setErrorType(3);//无网络
        } else {
            evBaseStatus.setErrorType(5);//服务器出错
        }
    }

    private void httpSuccessNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);//数据为空
    }

    private void httpSuccessHaveData(List<GoodsCategoryList> goodsCategoryLists) {
        // Page building runs only while the bound views exist.
        if (rlNoResult != null) {
            rlNoResult.setVisibility(View.GONE);
            initFragment(goodsCategoryLists);
        }
    }

    private void initFragment(List<GoodsCategoryList> goodsCategoryLists) {
        // Tab titles come from the category names, in list order.
        titleList = new String[goodsCategoryLists.size()];
        for (int i = 0; i < goodsCategoryLists.size(); i++) {
            titleList[i] = goodsCategoryLists.get(i).getCateName();
        }
        fragments.clear();
        for (int i = 0; i < titleList.length; i++) {
            UpAndDownGoodFragment shopGoodsFragment = UpAndDownGoodFragment.getInstance();
            Bundle bundle = new Bundle();
            // Each page receives the category id under "orderType" and "uod" set to "1" as its
            // arguments.
            bundle.putString("orderType", goodsCategoryLists.get(i).getCateId());
            bundle.putString("uod", "1");
            shopGoodsFragment.setArguments(bundle);
            fragments.add(shopGoodsFragment);
        }
        if (getActivity() == null) {
            return;
        }

        AnalysisInnerPagerAdapter pagerAdapter = new AnalysisInnerPagerAdapter(getChildFragmentManager(), fragments, titleList);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the category count, so every page stays alive; with 5 categories, all 5
        // pages are kept.
        viewPager.setOffscreenPageLimit(goodsCategoryLists.size());
        // The tab layout is attached after the adapter is set, so it reads the titles from that
        // adapter.
        tablayout.setViewPager(viewPager);
        tablayout.setCurrentTab(0);
        tablayout.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed load steps so they cannot run against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Both status areas start a retry; lil_select opens the category grid under viewLine.
     */
    @OnClick({R.id.ev_base_status, R.id.rl_no_result, R.id.lil_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ev_base_status:
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.lil_select:
                // The arrow points up while the popup is open; the dismiss listener switches it
                // back to down.
                imgSelect.setImageResource(R.drawable.ic_classification_gay_up);
                initPopupWindow(viewLine);
                break;

        }
    }

    protected void showToast(String msg) {
        // Uses the application context, so the toast does not depend on this fragment being
        // attached.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    //筛选展示的PopupWindow
    private void initPopupWindow(View anchor) {
        View popupView = View.inflate(getContext(), R.layout.item_popu, null);
        // 创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and a background drawable together let touches outside the window
        // and the back key dismiss it.
        popupWindow.setFocusable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchor, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgSelect.setImageResource(R.drawable.ic_classification_gay_down);
            }
        });

        RecyclerView recyclerview = (RecyclerView) popupView.findViewById(R.id.recyclerview);
        // The popup's "view" element is a dismiss area: tapping it closes the window.
        popupView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Categories are laid out in a vertical grid of 4 columns; for example, 10 categories fill
        // 3 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        ShareRecycleAdapter shareRecycleAdapter = new ShareRecycleAdapter(getContext(), goodsCategoryList);
        recyclerview.setAdapter(shareRecycleAdapter);
        shareRecycleAdapter.setOnRecyclerItemClickListener(new ShareRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GoodsCategoryList info) {
                popupWindow.dismiss();
                // The grid position is used directly as a tab index, which holds because both come
                // from goodsCategoryList in the same order.
                select(position);
            }
        });

    }

    private void select(int position) {
        tablayout.setCurrentTab(position);
    }
}
