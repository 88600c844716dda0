/*
 * Shows the platform goods of one category and lets the user tick goods into the selection list
 * owned by the host SelectShopGoodsActivity. One callback, onNetWorkResponse, handles both
 * requests: what 0 loads the brand list for the popup, and what 1 loads a page of goods into
 * userGoodsBeanList, which the list adapter displays. The sell-well, profit and brand filters are
 * stored as string flags, and each one is sent with the next goods request. Each reload starts at
 * page 1 after canNotClick locks the filter and retry views, and canClick unlocks them once a
 * goods result or failure arrives. After every page of data, judge syncs each item's check mark
 * with the activity's list.
 */
package com.miririo.smallprogramapplication.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.home.activity.GoodDetailNewActivity;
import com.miririo.smallprogramapplication.home.activity.SelectShopGoodsActivity;
import com.miririo.smallprogramapplication.home.adapter.BrandRecycleAdapter;
import com.miririo.smallprogramapplication.home.adapter.SelectShopGoodsAdapter;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodsBrand;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodsNumIid;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.UserGoodsBean;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShopGoodsFragment#getInstance()} factory method to
 * create an instance of this fragment.
 */
public class ShopGoodsFragment extends Fragment {
    /**
     * Status view inside rlNoResult; this class sets type 1 at start and before each retry, 2 for
     * an empty result, 3 for a network failure and 5 for a response-code error.
     */
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    /**
     * Overlay shown when page one yields nothing or fails, hidden as soon as any goods arrive;
     * tapping it retries the load.
     */
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tev_sell_well)
    TextView tevSellWell;
    @BindView(R.id.img_sell_well)
    ImageView imgSellWell;
    @BindView(R.id.rel_sell_well)
    RelativeLayout relSellWell;

    @BindView(R.id.tev_brand)
    TextView tevBrand;
    @BindView(R.id.img_gray_down)
    ImageView imgGrayDown;
    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.rel_brand)
    RelativeLayout relBrand;

    @BindView(R.id.tev_profit)
    TextView tevProfit;
    @BindView(R.id.rel_profit)
    RelativeLayout relProfit;
    @BindView(R.id.img_profit)
    ImageView imgProfit;

    /**
     * Shows the loaded item count, prefixed by the confirmed brand name or by the generic goods
     * label (see setNum).
     */
    @BindView(R.id.tev_sell_well_num)
    TextView tevSellWellNum;

    private Context context;
    private SelectShopGoodsAdapter adapter;
    private SVProgressHUD mSVProgressHUD;
    Unbinder unbinder;
    private View view;
    /**
     * Read from the "orderType" argument and sent as cateId in both the brand and goods requests.
     */
    private String cateId;
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.lil_select_all)
    LinearLayout lilSelectAll;
    @BindView(R.id.lil_type)
    LinearLayout lilType;
    /**
     * Host activity; its getGoodsList() is the selection list this fragment adds to and removes
     * from, and changeSelectedNum() is called after each change.
     */
    private SelectShopGoodsActivity selectShopGoodsActivity;
    /**
     * Filled in initView and used only to limit the brand popup's list to half the screen height.
     */
    private int screenHeight = 0;
    private int screenWidth;
    @BindView(R.id.view_pop_show_line)
    View viewPopShowLine;


    /**
     * Backing list handed to the adapter once in initRefresh; it is only changed in place
     * (clear/addAll), so notifyDataSetChanged always reflects it.
     */
    private List<UserGoodsBean> userGoodsBeanList = new ArrayList<>();
    /**
     * Page number sent as "index"; reset to 1 by every reload and advanced only after a page with
     * data.
     */
    private int index = 1;
    /**
     * Page size; it is large enough that page one normally holds every item, after which
     * httpSuccessHaveData ends load-more.
     */
    private int count = 100000;
    /**
     * "1" when every loaded item is checked, driving both the select-all icon and what
     * clickAllSelect does next.
     */
    private String isAllSelect = "0";
    /**
     * Records whether the scroll listener paused Glide, so requests are resumed only after a pause
     * it made itself.
     */
    private boolean sIsScrolling;


    /**
     * Filter toggles held as "0"/"1"; getUserGoods turns them into hotFlag/profitFlag values of
     * "1" or the empty string.
     */
    private String isSellWell = "0";
    private String isProfit = "0";
    private String hotFlag = "";
    private String profitFlag = "";

    /**
     * Empty means no brand filter; set by picking a brand in the popup and cleared by the
     * sell-well, profit and reset actions.
     */
    private String brandId = "";
    private String orderType;


    /**
     * Sets no arguments itself, but onCreateView reads getArguments() without a null check, so the
     * caller must attach a bundle holding "orderType" before the fragment is shown.
     */
    public static ShopGoodsFragment getInstance() {
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field, so a re-created view only detaches it from its
        // old parent (a view with a parent cannot be added again) and rebinds ButterKnife, which
        // onDestroyView unbound. Data, filters and scroll state survive, and no new request is
        // made.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
        // First creation; initRefresh must run before initData because the responses call into the
        // adapter it creates.
        view = inflater.inflate(R.layout.fragment_shop_goods, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        selectShopGoodsActivity = (SelectShopGoodsActivity) getActivity();
        cateId = getArguments().getString("orderType");
        mSVProgressHUD = new SVProgressHUD(getActivity());
        initRefresh();
        initNoData();
        initData();
        initView();
        return view;
    }

    /**
     * Caches the screen size for the popup and hides the three filter indicator icons until a
     * filter is switched on.
     */
    private void initView() {

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //获取屏幕宽度
        screenWidth = metrics.widthPixels;
        //获取屏幕高度
        screenHeight = metrics.heightPixels;

        imgSellWell.setVisibility(View.GONE);
        imgBrand.setVisibility(View.GONE);
        imgProfit.setVisibility(View.GONE);
    }

    /**
     * Starts again from page one and requests both the goods and the brand list, so brands are
     * reloaded on every refresh and retry.
     */
    private void initData() {
        index = 1;
        getUserGoods();
        getGoodCategory(cateId);
    }

    /**
     * 根据cateId查询品牌列表
     */
    public void getGoodCategory(String cateId) {
        // Uses request code 0, which sends the reply to the brand branch of onNetWorkResponse.
        Map<String, String> map = new HashMap<>();
        map.put("cateId", cateId);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0,
                "https://api.shop-service.example/easy_applet_app/goods/getGoodsCategory", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 分页获取平台商品列表
     */
    public void getUserGoods() {

        // Sends the current page and all filters with request code 1. For example, with isSellWell
        // "1", isProfit "0" and no brand, it sends hotFlag=1, profitFlag empty and brandId empty.
        Map<String, String> map = new HashMap<>();
        map.put("index", String.valueOf(index));
        map.put("count", String.valueOf(count));
        map.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        map.put("cateId", cateId);
        if ("1".equals(isSellWell)) {
            hotFlag = "1";
        } else {
            hotFlag = "";
        }
        map.put("hotFlag", hotFlag);
        if ("1".equals(isProfit)) {
            profitFlag = "1";
        } else {
            profitFlag = "";
        }
        map.put("profitFlag", profitFlag);
        map.put("brandId", brandId);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 1,
                "https://api.shop-service.example/easy_applet_app/goods/getPlatformGoods", map, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * Both requests share this callback, and the what code picks the branch. If the body is not
     * valid JSON, jsonObject stays null: the brand branch then does nothing, and the goods branch
     * treats the result as no data.
     */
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
                        // Success is code "00000"; the field is replaced with a new parsed list,
                        // and the popup reads whichever list is current when it opens.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            goodsBrandList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("brandList"), GoodsBrand.class);
                        } else if (jsonObject != null) {
                            // Any other code shows the server's "info" text as a toast.
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 1:

                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // Returns before touching any view if the fragment is no longer
                            // attached.
                            if (getActivity() == null) {
                                return;
                            }
                            // Stops both indicators; the null check covers the refresh layout not
                            // being bound.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                            }
                            List<UserGoodsBean> goodsBeanList = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("goodsList"), UserGoodsBean.class);
                            // A null or empty goodsList counts as no data, so page one shows the
                            // empty overlay.
                            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                                httpSuccessHaveData(goodsBeanList);
                            } else {
                                httpSuccessNoData();
                            }
                        } else {
                            // A non-success code is shown as an empty result, with the server's
                            // message when one is present.
                            httpSuccessNoData();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A reply without the expected data or goodsList keys is also treated as
                        // an empty result.
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;

            }

        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Network failure: only a goods request (what 1) changes the list, passing "1" so
            // failureDataMethods shows error type 3.
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
            if (what == 1) {
                failureDataMethods("1");
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // HTTP status error: passing "2" makes failureDataMethods show error type 5.
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.server_is_deserted));
            mSVProgressHUD.dismissImmediately();
            if (what == 1) {
                failureDataMethods("2");
            }
        }
    };

    /**
     * On page one, clears the items and shows the overlay with an error type that depends on the
     * cause. On later pages it only marks load-more as failed and keeps the items already shown.
     * Both paths refresh the count label and unlock the filters.
     */
    private void failureDataMethods(String type) {
        if (index == 1) {
            userGoodsBeanList.clear();
            showDown();
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            if ("1".equals(type)) {
                evBaseStatus.setErrorType(3);
            } else {
                evBaseStatus.setErrorType(5);
            }
        } else {
            adapter.loadMoreFail();
        }
        setNum();
        canClick();
    }

    /**
     * Load-more is ended for any page; only page one also empties the list and shows the no-data
     * overlay (type 2).
     */
    private void httpSuccessNoData() {
        adapter.loadMoreEnd();
        if (index == 1) {
            refreshLayout.finishRefresh();
            if (userGoodsBeanList != null) {
                userGoodsBeanList.clear();
            }
            showDown();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(2);
        }
        setNum();
        canClick();
    }

    /**
     * Page one replaces the list and moves index to 2. If fewer items than count come back (for
     * example 37 < 100000), load-more ends, so no second page is requested. Later pages are
     * appended only when the list already holds items. judge then re-applies the activity's
     * selection to the fresh items.
     */
    private void httpSuccessHaveData(List<UserGoodsBean> goodsBeanList) {
        rlNoResult.setVisibility(View.GONE);
        if (index == 1) {
            userGoodsBeanList.clear();
            userGoodsBeanList.addAll(goodsBeanList);
            adapter.notifyDataSetChanged();
            index++;
            if (userGoodsBeanList.size() < count) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            if (userGoodsBeanList.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                userGoodsBeanList.addAll(goodsBeanList);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                index++;
            }
        }
        judge();
        setNum();
        showDown();
        canClick();
    }

    /**
     * Rebuilds the check marks from scratch: it clears every item, then checks each loaded item
     * whose numIid appears in the activity's list (a nested loop over both lists). It then
     * recounts num and sets the select-all state and icon from it.
     */
    public void judge() {
        num = 0;
        for (int i = 0; i < userGoodsBeanList.size(); i++) {
            userGoodsBeanList.get(i).setIsCheck("0");
        }
        for (int j = 0; j < selectShopGoodsActivity.getGoodsList().size(); j++) {
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                if (selectShopGoodsActivity.getGoodsList().get(j).getNumIid().equals(userGoodsBeanList.get(i).getNumIid())) {
                    userGoodsBeanList.get(i).setIsCheck("1");
                }
            }
        }

        for (int i = 0; i < userGoodsBeanList.size(); i++) {
            if ("1".equals(userGoodsBeanList.get(i).getIsCheck())) {
                num++;
            }
        }
        if (num == userGoodsBeanList.size()) {
            isAllSelect = "1";
            imgSelectAll.setImageResource(R.drawable.ic_select_goods_circled);
        } else {
            isAllSelect = "0";
            imgSelectAll.setImageResource(R.drawable.ic_select_goods_circle);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * The select-all row is visible only while at least one item is loaded.
     */
    private void showDown() {
        if (userGoodsBeanList != null && userGoodsBeanList.size() > 0) {
            lilSelectAll.setVisibility(View.VISIBLE);
        } else {
            lilSelectAll.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the brand name only while a brand filter is confirmed; for example, with no brand and
     * 12 items, it shows 商品(12).
     */
    private void setNum() {
        if ("1".equals(isPopClick)) {
            tevSellWellNum.setText(brandString + "(" + userGoodsBeanList.size() + ")");
        } else {
            tevSellWellNum.setText("商品(" + userGoodsBeanList.size() + ")");
        }
    }

    /**
     * Creates the adapter over the shared list and wires scrolling, pull-to-refresh, paging and
     * item clicks.
     */
    private void initRefresh() {

        adapter = new SelectShopGoodsAdapter(userGoodsBeanList, context);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Despite its name, this holds the first visible child's top offset in pixels;
                // pull-to-refresh is allowed only while that offset is not negative.
                int firstItemPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstItemPosition = recyclerView.getChildAt(0).getTop();
                }

                refreshLayout.setEnabled(firstItemPosition >= 0);
                // States 1 and 2 are RecyclerView's dragging and settling, and 0 is idle: image
                // loading is paused while the list moves and resumed when it stops.
                switch (newState) {
                    case 1:
                    case 2:
                        sIsScrolling = true;
                        Glide.with(getActivity()).pauseRequests();
                        break;
                    case 0:
                        if (sIsScrolling) {
                            Glide.with(getActivity()).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(layoutManager);

        recyclerview.setAdapter(adapter);

        // The refresh layout's own pull-up loading is turned off; paging goes through the
        // adapter's load-more listener bound to recyclerview instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        // Pull-to-refresh locks the filters and reloads page one plus the brand list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                canNotClick();
                index = 1;
                initData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms, then requests the page that index already points to, since it was
                // advanced after the last successful page.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canNotClick();
                        getUserGoods();
                    }
                }, 500);

            }
        }, recyclerview);

        // Ticking an unchecked item adds it to the activity's list and increments num. Unticking
        // removes entries with the same numIid from that list and decrements num for each removal.
        // The select-all icon is then recomputed from num, and the activity updates its selected
        // count.
        adapter.setOnTiYanClick(new SelectShopGoodsAdapter.OnTiYanClick() {
            @Override
            public void tiYanClick(int pos, UserGoodsBean userGoodsBean) {
                if ("0".equals(userGoodsBeanList.get(pos).getIsCheck())) {
                    userGoodsBeanList.get(pos).setIsCheck("1");
                    selectShopGoodsActivity.getGoodsList().add(userGoodsBean);
                    num++;
                } else {
                    userGoodsBeanList.get(pos).setIsCheck("0");
                    for (int i = 0; i < selectShopGoodsActivity.getGoodsList().size(); i++) {
                        if (selectShopGoodsActivity.getGoodsList().get(i).getNumIid().equals(userGoodsBean.getNumIid())) {
                            selectShopGoodsActivity.getGoodsList().remove(i);
                            num--;
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                if (num == userGoodsBeanList.size()) {
                    isAllSelect = "1";
                    imgSelectAll.setImageResource(R.drawable.ic_select_goods_circled);
                } else {
                    isAllSelect = "0";
                    imgSelectAll.setImageResource(R.drawable.ic_select_goods_circle);
                }
                selectShopGoodsActivity.changeSelectedNum();
            }


            // Opens the goods detail screen for this item by its numIid, with fixed type "1" and
            // checkPrice "2" extras.
            @Override
            public void startNewActivity(int pos, UserGoodsBean userGoodsBean) {
                Intent intent = new Intent(getActivity(), GoodDetailNewActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("numIid", userGoodsBean.getNumIid());
                intent.putExtra("checkPrice", "2");
                startActivity(intent);
            }
        });
    }


    /**
     * Select-all first removes, for each loaded item, at most one activity entry with the same
     * numIid, then appends every loaded item. This keeps already-ticked goods from being doubled.
     * Example: loaded A,B,C and activity list B,X; removing B leaves X, and addAll gives X,A,B,C.
     */
    private void clickAllSelect() {
        if ("0".equals(isAllSelect)) {
            num = userGoodsBeanList.size();
            isAllSelect = "1";
            imgSelectAll.setImageResource(R.drawable.ic_select_goods_circled);
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                userGoodsBeanList.get(i).setIsCheck("1");
            }
            // 先移除已选中的同款商品（每件只移除第一处），再整体加入
            outer:
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                for (int j = 0; j < selectShopGoodsActivity.getGoodsList().size(); j++) {
                    if (selectShopGoodsActivity.getGoodsList().get(j).getNumIid().equals(userGoodsBeanList.get(i).getNumIid())) {
                        selectShopGoodsActivity.getGoodsList().remove(j);
                        if (selectShopGoodsActivity.getGoodsList().size() == 0) {
                            // Once the activity's list is empty, nothing more can match, so both
                            // loops stop.
                            break outer;
                        }
                        break;
                    }
                }

            }
            selectShopGoodsActivity.getGoodsList().addAll(userGoodsBeanList);
        } else {
            num = 0;
            isAllSelect = "0";
            imgSelectAll.setImageResource(R.drawable.ic_select_goods_circle);

            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                userGoodsBeanList.get(i).setIsCheck("0");
            }

            outer:
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                for (int j = 0; j < selectShopGoodsActivity.getGoodsList().size(); j++) {
                    if (selectShopGoodsActivity.getGoodsList().get(j).getNumIid().equals(userGoodsBeanList.get(i).getNumIid())) {
                        selectShopGoodsActivity.getGoodsList().remove(j);
                        if (selectShopGoodsActivity.getGoodsList().size() == 0) {
                            break outer;
                        }
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        selectShopGoodsActivity.changeSelectedNum();
    }

    /**
     * Reloads through the refresh layout's automatic refresh, which fires the onRefresh listener
     * above and shows its header animation.
     */
    public void shuaXin() {
        recyclerview.scrollToPosition(0);

        canNotClick();
        index = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Same reload as shuaXin, but calls initData directly, without the refresh animation.
     */
    public void shuaXinNew() {
        recyclerview.scrollToPosition(0);

        canNotClick();
        index = 1;
        initData();
    }

    /**
     * The overlay starts visible with type 1 until the first goods response, and each status type
     * gets its image and text here.
     */
    private void initNoData() {
        refreshLayout.setEnableLoadmore(false);
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        //设置EmptyView的页面文字和背景
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));

        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);

        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    /**
     * Only unbinds; the inflated view stays cached in the field for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The two retry targets lock clicks, switch the status view to type 1 and reload after 500 ms.
     * Sell-well and profit each toggle their own flag, switch off the other flag and clear any
     * brand filter, so at most one filter is active at a time.
     */
    @OnClick({R.id.ev_base_status, R.id.lil_select_all, R.id.rel_sell_well, R.id.rel_brand, R.id.rel_profit, R.id.rl_no_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ev_base_status:
                canNotClick();
                evBaseStatus.setErrorType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
                break;
            case R.id.lil_select_all:
                clickAllSelect();
                break;
            case R.id.rel_sell_well:
                if ("0".equals(isSellWell)) {
                    isSellWell = "1";
                } else {
                    isSellWell = "0";
                }
                isProfit = "0";
                isPopClick = "0";
                brandId = "";
                showViewChange();
                break;
            case R.id.rel_profit:
                if ("0".equals(isProfit)) {
                    isProfit = "1";
                } else {
                    isProfit = "0";
                }
                isSellWell = "0";
                isPopClick = "0";
                brandId = "";
                showViewChange();
                break;
            // Brand opens a popup below viewPopShowLine, or shows a toast when no brands are
            // loaded; the arrow turns red when a brand filter is active.
            case R.id.rel_brand:
                if (goodsBrandList == null || goodsBrandList.size() <= 0) {
                    showToast("暂无品牌");
                    return;
                }
                initPopupWindow(viewPopShowLine);
                if ("0".equals(isPopClick)) {
                    imgGrayDown.setImageResource(R.drawable.ic_gray_up);
                } else {
                    imgGrayDown.setImageResource(R.drawable.ic_red_up);
                }
                break;
            case R.id.rl_no_result:
                canNotClick();
                evBaseStatus.setErrorType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
                break;
        }
    }

    /**
     * 刷新界面
     */
    private void showViewChange() {
        recyclerview.scrollToPosition(0);
        if ("0".equals(isSellWell)) {
            imgSellWell.setVisibility(View.GONE);
            relSellWell.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_select_goods_type));
            tevSellWell.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            imgSellWell.setVisibility(View.VISIBLE);
            relSellWell.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_select_goods_typed));
            tevSellWell.setTextColor(ContextCompat.getColor(getContext(), R.color.app_main_color));
            if ("0".equals(isPopClick)) {
                imgGrayDown.setImageResource(R.drawable.ic_gray_down);
            } else {
                imgGrayDown.setImageResource(R.drawable.ic_red_down);
            }
        }
        if ("0".equals(isProfit)) {
            imgProfit.setVisibility(View.GONE);
            relProfit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_select_goods_type));
            tevProfit.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            imgProfit.setVisibility(View.VISIBLE);
            relProfit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_select_goods_typed));
            tevProfit.setTextColor(ContextCompat.getColor(getContext(), R.color.app_main_color));
            if ("0".equals(isPopClick)) {
                imgGrayDown.setImageResource(R.drawable.ic_gray_down);
            } else {
                imgGrayDown.setImageResource(R.drawable.ic_red_down);
            }
        }
        if ("0".equals(isPopClick)) {
            imgBrand.setVisibility(View.GONE);
            relBrand.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_select_goods_type));
            tevBrand.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            imgBrand.setVisibility(View.VISIBLE);
            relBrand.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_select_goods_typed));
            tevBrand.setTextColor(ContextCompat.getColor(getContext(), R.color.app_main_color));
        }
        shuaXin();
    }

    /**
     * Replaced on each brand response; each brand's isCheck is reset from brandId every time the
     * popup opens.
     */
    private List<GoodsBrand> goodsBrandList = new ArrayList<>();
    /**
     * A new popup is built on every brand click; the field keeps the latest one so its own
     * listeners can dismiss it.
     */
    private PopupWindow popupWindow;
    private List<GoodsNumIid> goodsNumIidList = new ArrayList<>();

    /**
     * Marks only the brand whose id equals the current brandId, when DataUtil.isSpecialEmpty
     * reports brandId as not empty.
     */
    private void initPopupWindow(View showView) {

        for (int i = 0; i < goodsBrandList.size(); i++) {
            goodsBrandList.get(i).setIsCheck("0");
            if (!DataUtil.isSpecialEmpty(brandId)) {
                if (goodsBrandList.get(i).getBrandId().equals(brandId)) {
                    goodsBrandList.get(i).setIsCheck("1");
                }
            }
        }

        View view = View.inflate(getContext(), R.layout.select_shop_good_brand_window, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);       // 设置非PopupWindow区域可触摸
        // A background drawable is set alongside setOutsideTouchable so that touches outside the
        // content are handled and close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // From API 24 on, the full-screen popup is limited to the space below the anchor; for
        // example, a 1920 px screen with the anchor ending at 400 gives a height of 1520.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            showView.getGlobalVisibleRect(rect);
            //锚点控件下方剩余的屏幕高度
            int screenHeight = showView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            //设置下拉菜单显示的高度
            popupWindow.setHeight(screenHeight);
        }
        //在锚点控件下方显示
        popupWindow.showAsDropDown(showView);
        // Restores the down arrow, red or gray by the brand state, whichever way the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("0".equals(isPopClick)) {
                    imgGrayDown.setImageResource(R.drawable.ic_gray_down);
                } else {
                    imgGrayDown.setImageResource(R.drawable.ic_red_down);
                }
            }
        });

        LinearLayout lilList = view.findViewById(R.id.rel_list);
        LinearLayout lilParent = view.findViewById(R.id.lil_parent);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lilList.getLayoutParams();
        layoutParams.width = screenWidth * 1;

        //设置显示的屏幕高度,根据高度显示不同的弹窗样式
        if (Math.ceil(goodsBrandList.size() / 2.0) * DataUtil.dp2px(getContext(), 40) >= screenHeight / 2) {
            layoutParams.height = screenHeight / 2;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        lilList.setLayoutParams(layoutParams);
        // Tapping the area around the list closes the popup.
        lilParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        //GridLayoutManager布局管理类，需要1个参数，spanCount 跨度，意思就是说这个列表是几列的，如5个条目，传4就是4列，另一行1个
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A local adapter for the brand grid; it is separate from the goods adapter field of the
        // same name.
        final BrandRecycleAdapter adapter = new BrandRecycleAdapter(context, goodsBrandList);
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerItemClickListener(new BrandRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, GoodsBrand goodsBrand) {
                for (int i = 0; i < goodsBrandList.size(); i++) {
                    goodsBrandList.get(i).setIsCheck("0");
                }
                goodsBrandList.get(pos).setIsCheck("1");
                isAdapterClick = "1";
                adapter.notifyDataSetChanged();
                brandId = goodsBrandList.get(pos).getBrandId();
                brandString = goodsBrandList.get(pos).getBrandName();

            }
        });

        TextView tevReset = view.findViewById(R.id.tev_reset);
        TextView tevSure = view.findViewById(R.id.tev_sure);
        // Confirm applies the brand filter only if a brand was picked since the last reset: it
        // clears the other two filters, marks the brand filter active and reloads. Either way the
        // popup closes.
        tevSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0".equals(isAdapterClick)) {
                    isSellWell = "0";
                    isProfit = "0";
                    isPopClick = "1";
                    showViewChange();
                }
                popupWindow.dismiss();
            }
        });
        // Reset clears the brand choice and reloads only if a brand had been picked; otherwise it
        // just closes the popup.
        tevReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0".equals(isAdapterClick)) {
                    for (int i = 0; i < goodsBrandList.size(); i++) {
                        goodsBrandList.get(i).setIsCheck("0");
                    }
                    adapter.notifyDataSetChanged();
                    isPopClick = "0";
                    isAdapterClick = "0";
                    brandId = "";
                    brandString = "";
                    showViewChange();
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Count of checked loaded items, kept by judge, the item toggle and clickAllSelect, and
     * compared with the list size for the select-all state.
     */
    private int num = 0;
    private String brandString = "";//选中的品牌名字

    /**
     * "1" once a brand filter has been confirmed; drives the count label, the brand button style
     * and the arrow color.
     */
    private String isPopClick = "0";
    /**
     * "1" after any brand pick in the popup, until reset; confirm and reset act only when it is
     * set.
     */
    private String isAdapterClick = "0";
    /**
     * 显示提示
     *
     * @param msg
     */
    protected void showToast(String msg) {
        // Uses the application context, so the toast does not depend on the fragment still being
        // attached.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    /**
     * Locks the filter buttons and retry views while a load runs, so a new filter change cannot
     * start a second one.
     */
    private void canNotClick() {
        relSellWell.setClickable(false);
        relProfit.setClickable(false);
        relBrand.setClickable(false);
        evBaseStatus.setClickable(false);
        rlNoResult.setClickable(false);
    }

    /**
     * Unlocks those views 1.5 s later, unless the host activity is gone or finishing by then.
     */
    private void canClick() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectShopGoodsActivity == null || selectShopGoodsActivity.isFinishing() || selectShopGoodsActivity.isDestroyed()) {
                    return;
                }
                relSellWell.setClickable(true);
                relProfit.setClickable(true);
                relBrand.setClickable(true);
                evBaseStatus.setClickable(true);
                rlNoResult.setClickable(true);
            }
        }, 1500);
    }
}
