/*
 * Shows one category's shop goods inside SelectShopEarnGoodsActivity and lets the user pick goods
 * into the activity's shared goods list. Two requests share one listener: what 0 loads the brands
 * for the brand popup, and what 1 loads the goods, filtered by the sales, profit and brand flags.
 * Goods results go to httpSuccessHaveData, httpSuccessNoData or failureDataMethods, which update
 * the adapter, the empty view, the count label and the select-all state. Filter taps change string
 * flags, then showViewChange restyles the buttons and reloads through shuaXin. Before a load,
 * canNotClick disables the filter controls, and canClick re-enables them 1.5 seconds after a
 * result.
 */
package com.miririo.smallprogramapplication.home.sharemanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import com.miririo.smallprogramapplication.home.adapter.BrandRecycleAdapter;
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

public class ShopEarnGoodsFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tev_sell_well)
    TextView tevSellWell;
    @BindView(R.id.img_sell_well)
    ImageView imgSellWell;
    @BindView(R.id.rel_sell_well)
    RelativeLayout relSellWell;
    @BindView(R.id.tev_profit)
    TextView tevProfit;
    @BindView(R.id.img_profit)
    ImageView imgProfit;
    @BindView(R.id.rel_profit)
    RelativeLayout relProfit;
    @BindView(R.id.tev_brand)
    TextView tevBrand;
    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.img_gray_down)
    ImageView imgGrayDown;
    @BindView(R.id.rel_brand)
    RelativeLayout relBrand;
    @BindView(R.id.lil_type)
    LinearLayout lilType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    Unbinder unbinder;
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.lil_select_all)
    LinearLayout lilSelectAll;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.view_pop_show_line)
    View viewPopShowLine;
    @BindView(R.id.tev_sell_well_num)
    TextView tevSellWellNum;
    /**
     * Filled by initView and used only to size the brand popup's list.
     */
    private int screenHeight = 0;//屏幕高度
    private int screenWidth = 0;//屏幕宽度
    private SelectShopEarnGoodsAdapter adapter;
    private List<UserGoodsBean> userGoodsBeanList = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; it is reset to 1 for every refresh and goes
     * up by one after each page that brings data.
     */
    private int index = 1;
    /**
     * Page size sent to the server; after the first page, the page's size is compared with it to
     * decide whether more pages are requested.
     */
    private int count = 100000;
    private Context context;
    /**
     * Kept in step with the select-all icon by judge, tiYanClick and clickAllSelect.
     */
    private String isAllSelect = "0";//是否全选  0：未全选  1：全选
    private String isSellWell = "0";//是否点击销量  0：未点击  1：点击
    private String isProfit = "0";//是否点击利润  0：未点击  1：点击
    /**
     * Derived from isSellWell in getUserGoods just before each goods request; profitFlag is
     * derived from isProfit in the same way.
     */
    private String hotFlag = "";//1：热销
    private String profitFlag = "";//1：高收益
    /**
     * Set while the list is dragging or settling, so Glide requests are resumed only after a real
     * scroll.
     */
    private boolean sIsScrolling;
    /**
     * Empty string means no brand filter; it is sent as is in every goods request.
     */
    private String brandId = "";//品牌id
    /**
     * Replaced by the parsed what-0 response, so it may become null; the brand button checks for
     * null and empty before opening the popup.
     */
    private List<GoodsBrand> goodsBrandList = new ArrayList<>();
    /**
     * Host activity, whose getGoodsList() holds the picked goods across pages; this fragment adds
     * to it and removes from it directly.
     */
    private SelectShopEarnGoodsActivity selectShopEarnGoodsActivity;
    private String cateId;//分类id
    private List<GoodsNumIid> goodsNumIidList = new ArrayList<>();
    private SVProgressHUD mSVProgressHUD;
    /**
     * Inflated once and reused by later onCreateView calls, so the list and the filter state
     * survive the view being recreated.
     */
    private View view;
    /**
     * 接口回调监听
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonObject stays null; case 0 then does nothing, and
            // case 1 treats it as an empty result.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // Brands sit under data.brandList; a non-success code shows the
                            // server's info text instead.
                            String manage = jsonObject.getJSONObject("data").getString("brandList");
                            goodsBrandList = JsonUtil.parseJsonList(manage, GoodsBrand.class);
                        } else if (jsonObject != null) {
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            //停止下拉刷新
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            String goodList = jsonObject.getJSONObject("data").getString("goodsList");
                            List<UserGoodsBean> list = JsonUtil.parseJsonList(goodList, UserGoodsBean.class);
                            // A null or empty list counts as no data, which clears the list only
                            // when this was the first page.
                            if (list != null && list.size() > 0) {
                                httpSuccessHaveData(list);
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
                        // A missing field in the goods response is handled like an empty page.
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Skipped when the fragment is detached, because getString and the views need a host.
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
            // Only a failed goods request changes the list; "1" marks a network failure (error
            // type 3) and "2" a server response-code error (error type 5).
            if (what == 1) {
                failureDataMethods("1");
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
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
    private String brandString = "";
    private PopupWindow popupWindow;
    private int num = 0;

    public ShopEarnGoodsFragment() {
    }

    /**
     * Returns a fragment with no arguments, but onCreateView reads
     * getArguments().getString("orderType"); the caller must set an arguments Bundle with that key
     * before the fragment is attached.
     */
    public static ShopEarnGoodsFragment getInstance() {
        return new ShopEarnGoodsFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // first; ButterKnife is bound again because onDestroyView unbound it, and no data is
        // reloaded.
        if (null != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null != parent) {
                parent.removeView(view);
            }
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
        // First creation. context must be set before initRefresh builds the adapter, and the
        // adapter must exist before initData, because the load callbacks use it.
        view = inflater.inflate(R.layout.fragment_shop_goods, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        selectShopEarnGoodsActivity = (SelectShopEarnGoodsActivity) getActivity();
        // The category id comes from the "orderType" argument and is sent with both requests.
        cateId = getArguments().getString("orderType");
        mSVProgressHUD = new SVProgressHUD(getActivity());
        initRefresh();  //初始化下拉刷新
        initNoData();
        initData();
        initView();
        return view;
    }

    /**
     * Records the screen size for the popup and hides the three filter arrows, so all filters
     * start unselected.
     */
    private void initView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;//当前屏幕宽度
        screenHeight = displayMetrics.heightPixels;//当前屏幕高度
        imgSellWell.setVisibility(View.GONE);
        imgBrand.setVisibility(View.GONE);
        imgProfit.setVisibility(View.GONE);
    }

    /**
     * Reloads page 1 of the goods and the brand list together; their responses can arrive in
     * either order.
     */
    private void initData() {
        index = 1;
        getUserGoods();
        getGoodCategory(cateId);
    }

    /**
     * 获取品类
     */
    public void getGoodCategory(String cateId) {
        // Brand request (what 0), scoped by the category and the logged-in user's shop id.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cateId", cateId);
        params.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0, "https://api.shop.example/easy_applet_app/shareprofit/getShopUnShareCateInfo", params, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 获取商品列表
     */
    public void getUserGoods() {
        // Goods request (what 1) for the current index. For example, after one tap on the sales
        // button, isSellWell is "1", so hotFlag is "1" while profitFlag and brandId are sent as
        // empty strings.
        Map<String, String> params = new HashMap<String, String>();
        params.put("index", String.valueOf(index));
        params.put("count", String.valueOf(count));
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("cateId", cateId);
        params.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());
        if ("1".equals(isSellWell)) {
            hotFlag = "1";
        } else {
            hotFlag = "";
        }
        params.put("hotFlag", hotFlag);
        if ("1".equals(isProfit)) {
            profitFlag = "1";
        } else {
            profitFlag = "";
        }
        params.put("profitFlag", profitFlag);
        params.put("brandId", brandId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 1, "https://api.shop.example/easy_applet_app/shareprofit/getShopUnShareInfo", params, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * s is "1" for a network failure and "2" for a server code error. On page 1 the list is
     * emptied and the matching error page is shown; on later pages the loaded items stay and the
     * adapter shows a load-more failure.
     */
    private void failureDataMethods(String s) {
        if (index == 1) {//下拉刷新
            userGoodsBeanList.clear();
            showDown();//刷新
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            if ("1".equals(s)) {
                evBaseStatus.setErrorType(3);
            } else {
                evBaseStatus.setErrorType(5);
            }
        } else {
            adapter.loadMoreFail();
        }
        setNum();
        //点击
        canClick();
    }

    /**
     * Always ends load-more. Only when the empty result is for page 1 are the list and the
     * select-all bar cleared and the no-data page (type 2) shown.
     */
    private void httpSuccessNoData() {
        adapter.loadMoreEnd();
        if (index == 1) {//第一页
            refreshLayout.finishRefresh(); //停止下拉刷新
            if (userGoodsBeanList != null) {
                userGoodsBeanList.clear();
            }
            //数据为空
            showDown();//刷新
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(2);
        }
        setNum();
        //点击
        canClick();
    }

    /**
     * On page 1 the list is replaced and index becomes 2. With count 100000, a page of 20 items is
     * smaller than count, so loadMoreEnd(true) stops further pages. A later page is appended only
     * if the list already has items.
     */
    private void httpSuccessHaveData(List<UserGoodsBean> attendanceInfoBeanList) {
        rlNoResult.setVisibility(View.GONE);
        if (index == 1) {
            userGoodsBeanList.clear();
            userGoodsBeanList.addAll(attendanceInfoBeanList);
            adapter.notifyDataSetChanged();
            index++;
            if (userGoodsBeanList.size() < count) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            if (userGoodsBeanList.size() != 0) {
                userGoodsBeanList.addAll(attendanceInfoBeanList);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                index++;
            } else {
                adapter.loadMoreEnd();
            }
        }
        // After new items arrive, judge recomputes which of them are already in the activity's
        // picked list, so checks made on other pages or before a refresh are shown.
        judge();
        setNum();
        showDown();
        //点击
        canClick();

    }

    /**
     * 判断选择的商品
     */
    public void judge() {
        num = 0;
        for (int i = 0; i < userGoodsBeanList.size(); i++) {
            //加入数据之前先把之前的数据处理一下
            userGoodsBeanList.get(i).setIsCheck("0");
        }
        for (int i = 0; i < selectShopEarnGoodsActivity.getGoodsList().size(); i++) {
            for (int j = 0; j < userGoodsBeanList.size(); j++) {
                if (selectShopEarnGoodsActivity.getGoodsList().get(i).getNumIid().equals(userGoodsBeanList.get(j).getNumIid())) {
                    userGoodsBeanList.get(j).setIsCheck("1");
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
     * 展示全选
     */
    private void showDown() {
        if (userGoodsBeanList != null && userGoodsBeanList.size() > 0) {
            lilSelectAll.setVisibility(View.VISIBLE);
        } else {
            lilSelectAll.setVisibility(View.GONE);
        }
    }

    /**
     * With a confirmed brand filter, the label shows the brand name and the item count, for
     * example 12 items of a brand give that name followed by (12); otherwise it shows the generic
     * goods label with the count.
     */
    private void setNum() {
        if ("1".equals(isPopClick)) {
            tevSellWellNum.setText(brandString + "(" + userGoodsBeanList.size() + ")");
        } else {
            tevSellWellNum.setText("商品(" + userGoodsBeanList.size() + ")");
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        adapter = new SelectShopEarnGoodsAdapter(userGoodsBeanList, context);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is enabled only while the first visible child's top is not above
                // the list's top edge, so an upward swipe inside the list scrolls it instead of
                // refreshing.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
                // Glide image loads pause while dragging or settling and resume on idle, which
                // keeps scrolling smooth.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        sIsScrolling = true;
                        //滑动过程中停止加载
                        Glide.with(ShopEarnGoodsFragment.this.getActivity()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (sIsScrolling) {
                            //不滚动时保证加载
                            Glide.with(ShopEarnGoodsFragment.this.getActivity()).resumeRequests();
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
        // The layout's own load-more is switched off; paging is driven by the adapter's load-more
        // listener below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //点击
                canNotClick();
                // initData also sets index to 1; both the goods and the brands are reloaded.
                index = 1;
                initData();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested after 500 ms using the current index, which
                // httpSuccessHaveData has already advanced.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //点击
                        canNotClick();
                        getUserGoods();
                    }
                }, 500);
            }
        }, recyclerview);
        //点击监听
        adapter.setOnTiYanClick(new SelectShopEarnGoodsAdapter.OnTiYanClick() {
            @Override
            public void tiYanClick(int position, UserGoodsBean userGoodsBean) {
                // Toggles one item. Checking adds it to the shared list. Unchecking removes the
                // shared list's entries with the same numIid and lowers num for each removal. Then
                // the select-all icon is set by comparing num with the page size, and the activity
                // updates its count.
                if ("0".equals(userGoodsBeanList.get(position).getIsCheck())) {
                    userGoodsBeanList.get(position).setIsCheck("1");
                    //加入
                    selectShopEarnGoodsActivity.getGoodsList().add(userGoodsBean);
                    num++;
                } else {
                    userGoodsBeanList.get(position).setIsCheck("0");
                    for (int i = 0; i < selectShopEarnGoodsActivity.getGoodsList().size(); i++) {
                        if (selectShopEarnGoodsActivity.getGoodsList().get(i).getNumIid().equals(userGoodsBean.getNumIid())) {
                            selectShopEarnGoodsActivity.getGoodsList().remove(i);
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
                selectShopEarnGoodsActivity.changeSelectedNum();
            }

            @Override
            public void startNewActivity(int position, UserGoodsBean userGoodsBean) {
                Intent intent = new Intent(getActivity(), GoodDetailNewActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("numIid", userGoodsBean.getNumIid());
                intent.putExtra("checkPrice", "2");
                startActivity(intent);
            }
        });
    }


    /**
     * 点击全选商品
     */
    private void clickAllSelect() {
        if ("0".equals(isAllSelect)) {//未全选
            num = userGoodsBeanList.size();
            isAllSelect = "1";
            imgSelectAll.setImageResource(R.drawable.ic_select_goods_circled);
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                userGoodsBeanList.get(i).setIsCheck("1");
            }
            //现将之前的全删了，再全加上
            outer:
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                for (int j = 0; j < selectShopEarnGoodsActivity.getGoodsList().size(); j++) {
                    if (selectShopEarnGoodsActivity.getGoodsList().get(j).getNumIid().equals(userGoodsBeanList.get(i).getNumIid())) {
                        selectShopEarnGoodsActivity.getGoodsList().remove(j);
                        if (selectShopEarnGoodsActivity.getGoodsList().size() == 0) {
                            // Once the shared list is empty, nothing more can match, so both loops
                            // stop.
                            break outer;
                        }
                        break;
                    }
                }
            }
            //再次添加进去
            selectShopEarnGoodsActivity.getGoodsList().addAll(userGoodsBeanList);
        } else {
            num = 0;
            isAllSelect = "0";
            imgSelectAll.setImageResource(R.drawable.ic_select_goods_circle);
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                userGoodsBeanList.get(i).setIsCheck("0");
            }
            outer:
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                for (int j = 0; j < selectShopEarnGoodsActivity.getGoodsList().size(); j++) {
                    if (selectShopEarnGoodsActivity.getGoodsList().get(j).getNumIid().equals(userGoodsBeanList.get(i).getNumIid())) {
                        selectShopEarnGoodsActivity.getGoodsList().remove(j);
                        if (selectShopEarnGoodsActivity.getGoodsList().size() == 0) {
                            break outer;
                        }
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        selectShopEarnGoodsActivity.changeSelectedNum();
    }

    /**
     * autoRefresh fires the onRefresh listener, which reloads goods and brands; scrolling to the
     * top first makes the refresh start from the first row.
     */
    public void shuaXin() {
        recyclerview.scrollToPosition(0);
        //点击
        canNotClick();
        index = 1;
        refreshLayout.autoRefresh();
    }


    /**
     * Reloads page 1 of the goods only, without the refresh animation and without disabling the
     * filter controls.
     */
    public void shuaXinNew() {
        recyclerview.scrollToPosition(0);
        index = 1;
        getUserGoods();
    }

    /**
     * Sets the empty view's image and text for each state. Type 1 stays shown until the first
     * result, then 2 means no goods, 3 a network error and 5 a server error.
     */
    private void initNoData() {
        refreshLayout.setEnableLoadmore(false);
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view itself is kept in the field; only the ButterKnife bindings are released here.
        unbinder.unbind();
    }

    /**
     * Sales and profit toggle and exclude each other, and either one clears the brand filter. For
     * example, with profit on, a tap on sales sets isSellWell "1", isProfit "0", isPopClick "0"
     * and an empty brandId, then reloads.
     */
    @OnClick({R.id.rel_sell_well, R.id.rel_profit, R.id.rel_brand, R.id.ev_base_status, R.id.rl_no_result, R.id.lil_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_sell_well://销量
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
            case R.id.rel_profit://利润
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
            case R.id.rel_brand:
                // No brands, or a response that parsed to null, shows a toast and opens no popup.
                if (goodsBrandList == null || goodsBrandList.size() <= 0) {
                    showToast("暂无品牌");
                    return;
                }
                initPopupWindow(viewPopShowLine);
                // While the popup is open the arrow points up: gray with no brand filter, red with
                // one.
                if ("0".equals(isPopClick)) {
                    imgGrayDown.setImageResource(R.drawable.ic_gray_up);
                } else {
                    imgGrayDown.setImageResource(R.drawable.ic_red_up);
                }
                break;
            case R.id.ev_base_status:
                //点击
                canNotClick();
                evBaseStatus.setErrorType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
                break;
            case R.id.rl_no_result:
                //点击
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
        }
    }

    /**
     * Restyles all three filter buttons from the current flags; a selected button gets the framed
     * background, the main color and a visible arrow. It then always reloads through shuaXin.
     */
    private void showViewChange() {
        recyclerview.scrollToPosition(0);
        //未选择  灰色文字 背景为白色 不显示箭头
        //选择   红色文字  背景为红色线框  显示向下箭头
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


    /***
     * 初始化品类popWindow
     */
    private void initPopupWindow(View tv) {
        for (int i = 0; i < goodsBrandList.size(); i++) {
            goodsBrandList.get(i).setIsCheck("0");
            if (!DataUtil.isSpecialEmpty(brandId)) {
                if (goodsBrandList.get(i).getBrandId().equals(brandId)) {
                    goodsBrandList.get(i).setIsCheck("1");
                }
            }
        }
        View inflate = View.inflate(getContext(), R.layout.select_shop_good_brand_window, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不消失的
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(tv, 0, 0);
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

        LinearLayout rel_list = inflate.findViewById(R.id.rel_list);
        LinearLayout lil_parent = inflate.findViewById(R.id.lil_parent);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rel_list.getLayoutParams();
        layoutParams.width = (screenWidth * 1);
        // Brands fill two columns of 40 dp rows, so the height is ceil(n / 2) rows. For example,
        // 25 brands make 13 rows, or 520 dp; at 3 px per dp that is 1560 px, which is at least
        // half of a 2400 px screen (1200 px), so the list is capped at 1200 px and scrolls.
        if (Math.ceil(goodsBrandList.size() / 2.0) * DataUtil.dp2px(getContext(), 40.0F) >= screenHeight / 2) {
            layoutParams.height = (screenHeight / 2);
        } else {
            layoutParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        rel_list.setLayoutParams(layoutParams);
        // Tapping the popup's outer area closes it.
        lil_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        final BrandRecycleAdapter adapter = new BrandRecycleAdapter(this.context, goodsBrandList);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(new BrandRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GoodsBrand data) {
                // Picking a brand updates brandId and brandString right away, but the goods are
                // reloaded only when Sure is pressed or another reload runs.
                for (int i = 0; i < goodsBrandList.size(); i++) {
                    goodsBrandList.get(i).setIsCheck("0");
                }
                goodsBrandList.get(position).setIsCheck("1");
                isAdapterClick = "1";
                adapter.notifyDataSetChanged();
                brandId = goodsBrandList.get(position).getBrandId();
                brandString = goodsBrandList.get(position).getBrandName();
            }

        });
        TextView reset = inflate.findViewById(R.id.tev_reset);
        TextView sure = inflate.findViewById(R.id.tev_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies only if a brand was picked since the last reset: it clears sales and
                // profit, marks the brand filter as active and reloads. isAdapterClick stays "1"
                // afterwards, so a later Sure without a new pick reloads again.
                if (!"0".equals(isAdapterClick)) {
                    isSellWell = "0";
                    isProfit = "0";
                    isPopClick = "1";
                    showViewChange();
                }
                popupWindow.dismiss();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the brand selection and reloads only if a brand was picked since the last
                // reset; otherwise it just closes the popup.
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
     * "1" once a brand choice is confirmed; it decides the brand button style, the arrow color and
     * the count label text.
     */
    private String isPopClick = "0"; //0:未点击 1：点击
    /**
     * "1" after any brand item is tapped in the popup, until Reset clears it; it gates Sure and
     * Reset.
     */
    private String isAdapterClick = "0"; //0:未点击 1：点击


    /**
     * 吐司提示
     */
    protected void showToast(String massage) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), massage);
    }

    /**
     * Called before a load starts so the filter buttons and retry views cannot start another load
     * while one is running.
     */
    private void canNotClick() {
        relSellWell.setClickable(false);
        relProfit.setClickable(false);
        relBrand.setClickable(false);
        evBaseStatus.setClickable(false);
        rlNoResult.setClickable(false);


    }

    /**
     * Re-enables the controls 1.5 seconds after a load result, and only if the host activity is
     * neither finishing nor destroyed.
     */
    private void canClick() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectShopEarnGoodsActivity != null && !selectShopEarnGoodsActivity.isFinishing() && !selectShopEarnGoodsActivity.isDestroyed()) {
                    relSellWell.setClickable(true);
                    relProfit.setClickable(true);
                    relBrand.setClickable(true);
                    evBaseStatus.setClickable(true);
                    rlNoResult.setClickable(true);

                }
            }
        }, 1500);
    }
}
