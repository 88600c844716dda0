/*
 * Shows a user's shop goods for one category and shelf status in a pull-to-refresh list. The user
 * can multi-select goods and then delete them or switch their shelf state, and can filter the list
 * by best-selling, by profit or by a brand picked from a popup. onCreateView reads two arguments,
 * builds the adapter and listeners, then initData sends the goods request and the brand request;
 * all four request types share one onNetWorkResponse callback, which branches on the request id.
 * The selection is kept in selectGoodId and mirrored onto each item's isCheck flag, and the
 * filters are "0"/"1" string flags; showViewChange restyles the filter headers after any filter
 * change and reloads page one.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.fragment;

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
import android.support.v7.widget.OrientationHelper;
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

import com.bigkoo.svprogresshud.SVProgressHUD;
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
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.home.activity.GoodDetailNewActivity;
import com.miririo.smallprogramapplication.home.adapter.BrandRecycleAdapter;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.UpAndDownActivity;
import com.miririo.smallprogramapplication.shopGoodManagement.activity.ChangePriceActivity;
import com.miririo.smallprogramapplication.shopGoodManagement.adapter.UpAndDownGoodsAdapter;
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
 * getInstance sets no arguments, so the caller must supply a Bundle with "orderType" and "uod"
 * before the view is created, because onCreateView reads both from getArguments() without a null
 * check.
 */
public class UpAndDownGoodFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.lil_all_select)
    LinearLayout lilAllSelect;
    @BindView(R.id.tev_up_down)
    TextView tevUpDown;
    @BindView(R.id.rel_down_button)
    RelativeLayout relDownButton;
    @BindView(R.id.rel_sell_well)
    RelativeLayout relSellWell;
    @BindView(R.id.rel_profit)
    RelativeLayout relProfit;
    @BindView(R.id.rel_brand)
    RelativeLayout relBrand;
    @BindView(R.id.tev_sell_well_num)
    TextView tevSellWellNum;
    @BindView(R.id.img_gray_down)
    ImageView imgGrayDown;
    @BindView(R.id.view_pop_show_line)
    View viewPopShowLine;
    @BindView(R.id.img_sell_well)
    ImageView imgSellWell;
    @BindView(R.id.img_profit)
    ImageView imgProfit;
    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.tev_sell_well)
    TextView tevSellWell;
    @BindView(R.id.tev_profit)
    TextView tevProfit;
    @BindView(R.id.tev_brand)
    TextView tevBrand;
    @BindView(R.id.lil_type)
    LinearLayout lilType;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.tev_delete)
    TextView tevDelete;

    /**
     * The host activity, taken in onCreateView; initView casts it to Activity to read the display
     * metrics.
     */
    private Context context;
    private UpAndDownGoodsAdapter adapter;
    /**
     * One-based page number sent with the goods request. Every full reload resets it to 1, and
     * each page that returns goods advances it; the response handlers test index == 1 to tell a
     * first load from a load-more.
     */
    private int index = 1;
    /**
     * Page size sent as "count"; httpSuccessHaveData treats a first page with fewer goods than
     * this as the last page.
     */
    private int count = 100000;
    /**
     * Cached root view, so that later onCreateView calls reuse it instead of inflating and binding
     * again.
     */
    private View view;
    /**
     * cateId comes from the "orderType" argument. uod is sent as goodsStatus; "0" makes the action
     * button put goods on the shelf (flag "1"), and any other value takes them off (flag "0").
     */
    private String cateId, uod;
    /**
     * Backing list handed to the adapter in initRefresh; it is only cleared and refilled in place,
     * never reassigned, so that the adapter keeps showing this same instance.
     */
    private List<UserGoodsBean> userGoodsBeanList = new ArrayList<>();
    /**
     * Replaced wholesale by each brand response; the brand popup reads whichever list is current
     * when it opens.
     */
    private List<GoodsBrand> goodsBrandList = new ArrayList<>();
    /**
     * Filter and selection flags hold "0" or "1" strings; at most one of isSellWell and isProfit
     * is "1", because each click handler resets the other.
     */
    private String isAllSelect = "0";
    private String isSellWell = "0";
    private String isProfit = "0";
    /**
     * Filled in initView and used only to size the brand popup.
     */
    private int screenWidth;
    private int screenHeight = 0;
    private SVProgressHUD mSVProgressHUD;
    /**
     * hotFlag and profitFlag are recomputed from the flags on every goods request; an empty
     * brandId means no brand filter.
     */
    private String hotFlag = "";
    private String profitFlag = "";
    private String brandId = "";
    private PopupWindow popupWindow;
    /**
     * "1" while a brand filter has been applied with the popup's Sure button; it picks the red
     * arrow and the brand-name label in setNum.
     */
    private String isPopClick = "0";
    /**
     * Becomes "1" once any brand is tapped in the popup and stays so until Reset; Sure and Reset
     * change filters only while it is "1".
     */
    private String isAdapterClick = "0";
    /**
     * Ids of the selected goods; deleteHttp and askUoDHttp build their numIids parameter from this
     * list.
     */
    private List<GoodsNumIid> selectGoodId = new ArrayList<>();
    /**
     * Full id list the server returns as numIidList with each goods response. Select-all copies
     * it, so a select-all can include ids beyond the loaded rows.
     */
    private List<GoodsNumIid> goodsNumIidList = new ArrayList<>();


    public static UpAndDownGoodFragment getInstance() {
        UpAndDownGoodFragment fragment = new UpAndDownGoodFragment();
        return fragment;
    }

    /**
     * A View can have only one parent, so a cached view is detached from its old container before
     * it is returned again. ButterKnife.bind must run before the init calls, which all use bound
     * views. initRefresh must create the adapter before initView, whose changeRelDownShow calls
     * adapter.notifyDataSetChanged.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_up_and_down_good, null);

        ButterKnife.bind(this, view);
        context = getActivity();
        mSVProgressHUD = new SVProgressHUD(getActivity());
        // The "orderType" argument is used as the category id for both requests.
        cateId = getArguments().getString("orderType");
        uod = getArguments().getString("uod");

        initRefresh();
        initNoData();
        initData();
        initView();

        return view;
    }

    /**
     * Hides the three tick icons so that no filter appears active at start, and labels the action
     * button from uod.
     */
    private void initView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        imgSellWell.setVisibility(View.GONE);
        imgBrand.setVisibility(View.GONE);
        imgProfit.setVisibility(View.GONE);

        changeRelDownShow();

        if ("0".equals(uod)) {
            tevUpDown.setText("上架");
        } else {
            tevUpDown.setText("下架");
        }
    }

    /**
     * Clears the selection and unticks every loaded item, resets the select-all icon and flag, and
     * re-evaluates the bottom bar through showDown, which rereads the global edit flag.
     */
    public void changeRelDownShow() {
        showDown();
        selectGoodId.clear();
        for (int i = 0; i < userGoodsBeanList.size(); i++) {
            userGoodsBeanList.get(i).setIsCheck("0");
        }
        imgCheck.setImageResource(R.drawable.ic_select_goods_circle);
        isAllSelect = "0";
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the first goods page and the brand list as two separate requests; their responses can
     * arrive in either order.
     */
    private void initData() {
        index = 1;
        getUserGoods();
        getGoodCategory(cateId);
    }

    /**
     * 获取商品
     */
    public void getUserGoods() {
        // The query carries page and size, the user, the shelf status, the category and the three
        // filters. Example: isSellWell "1", isProfit "0", brandId "" gives hotFlag=1, profitFlag
        // empty and brandId empty. Request id 1 routes the reply to case 1 of onSuccess.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("index", String.valueOf(index));
        paramsMap.put("count", String.valueOf(count));
        paramsMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        paramsMap.put("goodsStatus", uod);
        paramsMap.put("cateId", cateId);
        if ("1".equals(isSellWell)) {
            hotFlag = "1";
        } else {
            hotFlag = "";
        }
        paramsMap.put("hotFlag", hotFlag);

        if ("1".equals(isProfit)) {
            profitFlag = "1";
        } else {
            profitFlag = "";
        }
        paramsMap.put("profitFlag", profitFlag);
        paramsMap.put("brandId", brandId);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 1, "https://api.shop-service.example/easy_applet_app/goods/getUserGoods", paramsMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Request id 0; on success the reply's data.brandList replaces goodsBrandList. The parameter
     * shadows the cateId field, and type is sent as "0".
     */
    public void getGoodCategory(String cateId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cateId", cateId);
        paramsMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        if ("0".equals(uod)){
            paramsMap.put("type", "0");
        }else {
            paramsMap.put("type", "0");
        }

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0, "https://api.shop-service.example/easy_applet_app/goods/getUserGoodsCategory", paramsMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 网络请求的相应方法
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        // The body is parsed once. A body that is not JSON leaves jsonResult null: case 0 then
        // does nothing, case 1 shows the empty state, and cases 2 and 3 only dismiss the HUD.
        // "00000" is the only code treated as success.
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {  //获取请求得到的json对象
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Request ids: 0 brand list, 1 goods page, 2 delete, 3 shelf change.
            switch (what) {
                case 0:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            goodsBrandList = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("brandList"), GoodsBrand.class);

                        } else if (jsonResult != null) {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Stops both the pull-refresh and the load-more indicators, whichever
                            // of them started this request.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                            }

                            List<UserGoodsBean> userGoodsBeanListNew = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("goodsList"), UserGoodsBean.class);
                            // The id list replaces the old one rather than being appended, so it
                            // always matches the latest query and not the sum of the loaded pages.
                            List<GoodsNumIid> goodsNumIidList_New = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("numIidList"), GoodsNumIid.class);
                            goodsNumIidList.clear();
                            goodsNumIidList.addAll(goodsNumIidList_New);

                            // A null or empty goods list takes the same path as a failed code.
                            if (userGoodsBeanListNew != null && userGoodsBeanListNew.size() > 0) {
                                httpSuccessHaveData(userGoodsBeanListNew);
                            } else {
                                httpSuccessNoData();
                            }
                        } else {
                            httpSuccessNoData();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        // A reply without the expected data keys throws here and is shown as an
                        // empty list.
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
                case 2://删除商品
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The loading HUD stays 500 ms, then the success message shows for
                            // 1000 ms. After that the selection is cleared and shuaXin reloads
                            // from page one, so that the list reflects the server after the
                            // change.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();

                                    mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();

                                            selectGoodId.clear();

                                            shuaXin();
                                        }
                                    }, 1000);

                                }
                            }, 500);
                        } else {
                            // jsonResult is assigned twice and so is not effectively final; the
                            // anonymous Runnable needs this final copy.
                            final JSONObject finalJsonResult = jsonResult;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();

                                    try {
                                        if (finalJsonResult != null) {
                                            mSVProgressHUD.showErrorWithStatus(finalJsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                        }
                                    }, 1000);

                                }
                            }, 500);

                        }
                    } catch (JSONException e) {
                        // A reply with no "code" key throws before any delayed step is posted, so
                        // the HUD is closed at once and no message is shown.
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 3://上架/下架
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {

                            // Same timing as a delete; the success text matches the direction
                            // chosen by uod.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();

                                    if ("0".equals(uod)) {
                                        mSVProgressHUD.showSuccessWithStatus("上架成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    } else {
                                        mSVProgressHUD.showSuccessWithStatus("下架成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();

                                            selectGoodId.clear();

                                            shuaXin();
                                        }
                                    }, 1000);

                                }
                            }, 500);

                        } else {

                            final JSONObject finalJsonResult = jsonResult;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();

                                    try {
                                        if (finalJsonResult != null) {
                                            mSVProgressHUD.showErrorWithStatus(finalJsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                        }
                                    }, 1000);

                                }
                            }, 500);
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // The null check guards getString, which needs the fragment to be attached. Only the goods
        // request (id 1) resets the list; for the other requests this only shows a toast and
        // dismisses the HUD.
        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
            if (what == 1) {
                failureDataMethods("1");
            }
        }

        // Same flow as onFailed, but with the server-error text and failure type "2".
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

    /**
     * 请求失败后的操作，此方法主要用于上拉下拉的还原状态
     */
    private void failureDataMethods(String types) {
        // types "1" means a network failure and anything else a server error. On page one the list
        // is emptied and the empty view shows error type 3 or 5. On later pages the adapter only
        // marks the load-more as failed, so the rows already loaded stay.
        if (index == 1) {
            userGoodsBeanList.clear();
            // The list is cleared before showDown, so the bottom bar hides.
            showDown();
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();//刷新数据完成
            rlNoResult.setVisibility(View.VISIBLE);
            if ("1".equals(types)) {
                evBaseStatus.setErrorType(3);//配置界面为网络异常状态
            } else {
                evBaseStatus.setErrorType(5);
            }
        } else {
            //没有加载成功，点击继续访问的监听
            adapter.loadMoreFail();
        }
        // Runs in both branches, so the count label and the clickable headers always recover.
        setNum();
        canClick();
    }

    /**
     * 数据正常，没有数据
     */
    private void httpSuccessNoData() {
        // loadMoreEnd runs for every page. Only page one also empties the list and shows the
        // no-data state (type 2); on a later page the loaded rows stay.
        adapter.loadMoreEnd();
        if (index == 1) {
            refreshLayout.finishRefresh();
            if (userGoodsBeanList != null) {
                userGoodsBeanList.clear();
            }
            showDown();
            adapter.notifyDataSetChanged();//刷新数据完成
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(2);  //界面无数据的状态
        }
        setNum();
        canClick();
    }

    /**
     * 数据正常，有数据
     */
    private void httpSuccessHaveData(List<UserGoodsBean> lotteryDataBeanList) {
        // On page one the list is replaced and index moves to 2. Example: 37 goods with count
        // 100000 gives 37 < 100000, so loadMoreEnd(true) ends paging. Later pages append only when
        // the list already has rows. judge then reapplies the kept selection to the new rows.
        if (rlNoResult != null) {
            rlNoResult.setVisibility(View.GONE);
        }
        if (index == 1) {
            userGoodsBeanList.clear();
            userGoodsBeanList.addAll(lotteryDataBeanList);
            adapter.notifyDataSetChanged();//刷新数据完成
            index++;
            if (userGoodsBeanList.size() < count) {//当总数小于count返回的时候说明已经全部请求完了
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            if (userGoodsBeanList.size() != 0) {
                userGoodsBeanList.addAll(lotteryDataBeanList);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                index++;
            } else {
                adapter.loadMoreEnd();//完成加载所有数据
            }
        }

        judge();//判断

        setNum();

        showDown();

        canClick();
    }

    /**
     * Rebuilds every isCheck from selectGoodId after a reload: all rows are unticked first, then
     * each selected id ticks each row with an equal numIid. Select-all is decided by comparing
     * counts only: 3 selected ids and 3 loaded rows give "1".
     */
    private void judge() {
        for (int i = 0; i < userGoodsBeanList.size(); i++) {
            userGoodsBeanList.get(i).setIsCheck("0");
        }

        for (int j = 0; j < selectGoodId.size(); j++) {
            for (int z = 0; z < userGoodsBeanList.size(); z++) {
                if (selectGoodId.get(j).getNumIid().equals(userGoodsBeanList.get(z).getNumIid())) {
                    userGoodsBeanList.get(z).setIsCheck("1");
                }
            }
        }

        if (selectGoodId.size() == userGoodsBeanList.size()) {
            isAllSelect = "1";
            imgCheck.setImageResource(R.drawable.ic_select_goods_circled);
        } else {
            isAllSelect = "0";
            imgCheck.setImageResource(R.drawable.ic_select_goods_circle);
        }


        adapter.notifyDataSetChanged();
    }

    /**
     * 显示底部操作按钮
     */
    private void showDown() {
        // A global edit flag of "0" hides the bar whatever is loaded; otherwise the bar shows only
        // while goods exist.
        if ("0".equals(MyApplication.getInstance().getIsEdit())) {
            relDownButton.setVisibility(View.GONE);
        } else {
            if (userGoodsBeanList != null && userGoodsBeanList.size() > 0) {
                relDownButton.setVisibility(View.VISIBLE);
            } else {
                relDownButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化listview等的监听及刷新
     */
    private void initRefresh() {
        // The adapter wraps userGoodsBeanList by reference, so changing the list and then calling
        // notifyDataSetChanged updates the rows.
        adapter = new UpAndDownGoodsAdapter(userGoodsBeanList, context);

        //设置滑动监听,用于滑到listview第一个位置时让下拉刷新可以使用
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                View topView = null;
                int top = 0;
                if (null != recyclerView && recyclerView.getChildCount() != 0) {
                    topView = recyclerView.getChildAt(0);
                    top = topView.getTop();
                }
                refreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(mLayoutManager);

        recyclerview.setAdapter(adapter);

        // The refresh layout's own load-more is off; paging runs through the adapter's load-more
        // listener instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page one and reloads both goods and brands with clicks blocked.
                canNotClick();
                index = 1;
                initData();
            }
        });

        //设置加载监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms, then asks for the page in index, which the last successful page
                // already advanced.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canNotClick();
                        getUserGoods();
                    }
                }, 500);
            }
        }, recyclerview);

        adapter.setOnTiYanClick(new UpAndDownGoodsAdapter.OnTiYanClick() {
            @Override
            public void tiYanClick(int position, UserGoodsBean item) {
                // Toggles one row. Selecting adds a new GoodsNumIid holding the row's id;
                // unselecting removes the first entry whose id matches, then stops.
                if ("0".equals(userGoodsBeanList.get(position).getIsCheck())) {
                    userGoodsBeanList.get(position).setIsCheck("1");
                    GoodsNumIid goodsNumIid = new GoodsNumIid();
                    goodsNumIid.setNumIid(item.getNumIid());
                    selectGoodId.add(goodsNumIid);
                } else {
                    userGoodsBeanList.get(position).setIsCheck("0");
                    for (int j = 0; j < selectGoodId.size(); j++) {
                        if (selectGoodId.get(j).getNumIid().equals(item.getNumIid())) {
                            selectGoodId.remove(j);
                            break;
                        }
                    }
                }

                adapter.notifyDataSetChanged();

                // Here select-all is judged against the server's full id list, unlike judge, which
                // uses the loaded row count. Example: 5 ids reported and 5 ticked gives a filled
                // icon.
                if (selectGoodId.size() == goodsNumIidList.size()) {
                    isAllSelect = "1";
                    imgCheck.setImageResource(R.drawable.ic_select_goods_circled);
                } else {
                    isAllSelect = "0";
                    imgCheck.setImageResource(R.drawable.ic_select_goods_circle);
                }

            }

            @Override
            public void changeClick(int position, UserGoodsBean item) {
                // Opens the price editor for this good; request code 281 reloads the list on
                // RESULT_OK.
                Intent intent = new Intent(getContext(), ChangePriceActivity.class);
                intent.putExtra("numIid", item.getNumIid());
                startActivityForResult(intent, 281);
            }

            @Override
            public void startNewActivity(int position, UserGoodsBean item) {
                // Opens the detail screen with type "2". checkPrice "0" on the item is sent as
                // "1", anything else as "2"; request code 2457.
                Intent intent = new Intent(getActivity(), GoodDetailNewActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("numIid", item.getNumIid());
                if ("0".equals(item.getCheckPrice())) {
                    intent.putExtra("checkPrice", "1");
                } else {
                    intent.putExtra("checkPrice", "2");
                }
                startActivityForResult(intent, 2457);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload only on RESULT_OK; a cancelled return leaves the list as it
        // is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 281:
                    shuaXin();
                    break;
                case 2457:
                    shuaXin();
                    break;
            }
        }
    }

    /**
     * 刷新
     */
    public void shuaXin() {
        // Scrolls to the top and lets SmartRefreshLayout run a refresh, which calls the onRefresh
        // listener and so initData.
        recyclerview.scrollToPosition(0);
        canNotClick();
        index = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新
     */
    public void shuaXinNew() {
        // Reloads page one by calling initData directly, without going through the refresh layout.
        recyclerview.scrollToPosition(0);
        canNotClick();
        index = 1;
        initData();
    }

    /**
     * Disables the filter headers and the retry views while a reload runs, so that taps cannot
     * start overlapping reloads.
     */
    private void canNotClick() {
        relSellWell.setClickable(false);
        relProfit.setClickable(false);
        relBrand.setClickable(false);
        evBaseStatus.setClickable(false);
        rlNoResult.setClickable(false);
    }

    private void canClick() {
        // Restores clickability after 1.5 s, and only if the host is still alive. The cast
        // requires the fragment to be hosted by UpAndDownActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UpAndDownActivity activity = (UpAndDownActivity) getActivity();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    relSellWell.setClickable(true);
                    relProfit.setClickable(true);
                    relBrand.setClickable(true);
                    evBaseStatus.setClickable(true);
                    rlNoResult.setClickable(true);
                }
            }
        }, 1500);
    }

    /**
     * 初始化空数据视图
     */
    private void initNoData() {
        // Sets the image and text for each state of the empty view and starts in type 1, the same
        // type the retry handlers set before reloading. Type 2 is set for an empty result, 3 for a
        // network failure and 5 for a server error.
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
        // Keeps the cached root view and its bindings, which onCreateView reuses.
        super.onDestroyView();
    }

    @OnClick({R.id.tev_delete, R.id.tev_up_down, R.id.lil_all_select, R.id.rel_sell_well, R.id.rel_profit, R.id.rel_brand, R.id.rl_no_result, R.id.ev_base_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both retry views switch the empty view to type 1, block clicks, and reload both
            // requests after 500 ms.
            case R.id.ev_base_status:
                evBaseStatus.setErrorType(1);
                canNotClick();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();//加载网络数据
                    }
                }, 500);
                break;
            case R.id.rl_no_result:
                canNotClick();
                evBaseStatus.setErrorType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();//加载网络数据
                    }
                }, 500);
                break;
            // Select-all works only when goods are loaded.
            case R.id.lil_all_select:
                if (userGoodsBeanList != null && userGoodsBeanList.size() > 0) {
                    changeSelectGood();
                }
                break;
            case R.id.tev_up_down:
                // Asks for confirmation, shows a direction-specific HUD, and sends the shelf
                // change for the current selection; an empty selection sends an empty numIids
                // value.
                if (userGoodsBeanList != null && userGoodsBeanList.size() > 0) {
                    final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getActivity(),
                            getString(R.string.tips), "确定要做此操作吗？", "取消", "确定", true, true);
                    csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            csdDialogwithBtn.dismiss();
                            if ("0".equals(uod)) {
                                mSVProgressHUD.showWithStatus("正在上架...");
                            } else {
                                mSVProgressHUD.showWithStatus("正在下架...");
                            }
                            askUoDHttp();
                        }
                    });
                    csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            csdDialogwithBtn.dismiss();
                        }
                    });
                    csdDialogwithBtn.show();
                }
                break;
            case R.id.tev_delete:
                // Same confirmation flow, but it sends the delete request.
                if (userGoodsBeanList != null && userGoodsBeanList.size() > 0) {
                    final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getActivity(),
                            getString(R.string.tips), "确定要做此操作吗？", "取消", "确定", true, true);
                    csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            csdDialogwithBtn.dismiss();
                            mSVProgressHUD.showWithStatus("正在删除...");
                            deleteHttp();
                        }
                    });
                    csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            csdDialogwithBtn.dismiss();
                        }
                    });
                    csdDialogwithBtn.show();
                }
                break;
            case R.id.rel_sell_well:
                // Toggles best-selling and clears the profit and brand filters. brandString is
                // kept, but with isPopClick "0" setNum uses the generic label.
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
                // Mirror of the best-selling branch for the profit filter.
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
                // Opens the brand popup only after the brand list has loaded. The arrow turns up,
                // red if a brand filter is applied and gray otherwise.
                if (goodsBrandList != null && goodsBrandList.size() > 0) {
                    initPopupWindow(viewPopShowLine);
                    if ("0".equals(isPopClick)) {
                        imgGrayDown.setImageResource(R.drawable.ic_gray_up);
                    } else {
                        imgGrayDown.setImageResource(R.drawable.ic_red_up);
                    }
                } else {
                    showToast("暂无品牌");
                }
                break;
        }
    }

    /**
     * Joins the selected ids with ";": ids A, B, C become "A;B;C". Sent as a POST with request id
     * 2.
     */
    private void deleteHttp() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());

        String noStock = "";
        for (int i = 0; i < selectGoodId.size(); i++) {
            if (i == 0) {
                noStock = selectGoodId.get(i).getNumIid();
            } else {
                noStock = noStock + ";" + selectGoodId.get(i).getNumIid();
            }
        }
        paramsMap.put("numIids", noStock);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 2, "https://api.shop-service.example/easy_applet_app/goods/deleteShopGoods", paramsMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Uses the same ";" joining. Sends flag "1" when uod is "0" and "0" otherwise, as a POST with
     * request id 3.
     */
    private void askUoDHttp() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());

        String noStock = "";
        for (int i = 0; i < selectGoodId.size(); i++) {
            if (i == 0) {
                noStock = selectGoodId.get(i).getNumIid();
            } else {
                noStock = noStock + ";" + selectGoodId.get(i).getNumIid();
            }
        }
        paramsMap.put("numIids", noStock);

        if ("0".equals(uod)) {
            paramsMap.put("flag", "1");
        } else {
            paramsMap.put("flag", "0");
        }

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 3, "https://api.shop-service.example/easy_applet_app/goods/putOutGoods", paramsMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * The selection is cleared first, so toggling never duplicates ids. Selecting all takes the
     * server's full id list, not the ids of the loaded rows.
     */
    private void changeSelectGood() {
        selectGoodId.clear();
        if ("0".equals(isAllSelect)) {
            isAllSelect = "1";
            imgCheck.setImageResource(R.drawable.ic_select_goods_circled);
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                userGoodsBeanList.get(i).setIsCheck("1");
            }

            selectGoodId.addAll(goodsNumIidList);

        } else {
            isAllSelect = "0";
            imgCheck.setImageResource(R.drawable.ic_select_goods_circle);
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                userGoodsBeanList.get(i).setIsCheck("0");
            }
            selectGoodId.clear();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置数字
     */
    private void setNum() {
        // The count is the number of loaded rows: 12 rows with no brand filter give 商品(12); with a
        // brand filter applied the brand name replaces 商品.
        if ("1".equals(isPopClick)) {
            tevSellWellNum.setText(brandString + "(" + userGoodsBeanList.size() + ")");
        } else {
            tevSellWellNum.setText("商品(" + userGoodsBeanList.size() + ")");
        }
    }

    /**
     * Name of the brand last tapped in the popup; it is set on the tap, before Sure.
     */
    private String brandString = "";

    /**
     * 品牌弹窗
     */
    private void initPopupWindow(View view) {
        // Each opening re-ticks only the brand that matches brandId, and none if brandId is empty.
        // brandId and brandString change as soon as an item is tapped; Sure only sets the flags
        // and reloads.
        for (int i = 0; i < goodsBrandList.size(); i++) {
            goodsBrandList.get(i).setIsCheck("0");

            if (!DataUtil.isSpecialEmpty(brandId)) {
                if (goodsBrandList.get(i).getBrandId().equals(brandId)) {
                    goodsBrandList.get(i).setIsCheck("1");
                }
            }
        }

        View contentView = View.inflate(getContext(), R.layout.select_shop_good_brand_window, null);

        // The popup is full-screen below the anchor. Focus, outside touch and a background
        // drawable together let outside touches and the back key dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view, 0, 0);

        // When the popup closes, the arrow turns back down, red while a brand filter is applied.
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

        LinearLayout relList = (LinearLayout) contentView.findViewById(R.id.rel_list);
        LinearLayout lilParent = (LinearLayout) contentView.findViewById(R.id.lil_parent);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relList.getLayoutParams();
        layoutParams.width = 1 * screenWidth;

        //根据品牌数量设置品牌列表的高度
        if (Math.ceil(goodsBrandList.size() / 2.0) * DataUtil.dp2px(getContext(), 40.0F) >= screenHeight / 2) {
            layoutParams.height = screenHeight / 2;
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        relList.setLayoutParams(layoutParams);

        // A tap on the backdrop around the list closes the popup without applying anything.
        lilParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        recyclerView.setLayoutManager(gridLayoutManager);

        // This local adapter shadows the goods adapter field, so notifyDataSetChanged in the
        // listeners below refreshes the brand grid.
        final BrandRecycleAdapter adapter = new BrandRecycleAdapter(context, goodsBrandList);
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerItemClickListener(new BrandRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GoodsBrand data) {
                // Single choice: every brand is unticked before the tapped one is ticked.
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

        TextView tevReset = (TextView) contentView.findViewById(R.id.tev_reset);
        TextView tevSure = (TextView) contentView.findViewById(R.id.tev_sure);

        tevSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the brand filter, clears the other two filters and reloads, but only
                // after a brand has been tapped; otherwise it just closes.
                if (!"0".equals(isAdapterClick)) {
                    isSellWell = "0";
                    isProfit = "0";
                    isPopClick = "1";
                    showViewChange();
                }
                popupWindow.dismiss();
            }
        });

        tevReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the brand filter and its tap flag and reloads, but only after a brand has
                // been tapped; otherwise it just closes.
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
     * Restyles each header from its flag; while best-selling or profit is active, the brand arrow
     * points down. It always ends with shuaXin, so any filter change reloads page one.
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

    protected void showToast(String text) {
        // Uses the application context, so a toast does not depend on the fragment still being
        // attached.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), text);
    }

}
