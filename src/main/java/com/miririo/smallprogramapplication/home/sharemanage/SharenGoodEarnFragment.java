/*
 * Shows a shop's share-profit goods in a pull-to-refresh list and lets the user change one item's
 * rate, select goods and delete the selected ones. onCreateView builds the adapter and empty-state
 * view, then sends the first list request. Every request reports to the shared onNetWorkResponse
 * callback, whose request code chooses the branch: 1 for list pages, 10 for a rate change and 2
 * for a delete. The list and the selected-id list are shared by the adapter callbacks, the
 * select-all toggle and the delete request. After each page loads, judge() marks those rows again
 * so the selection survives a reload.
 */
package com.miririo.smallprogramapplication.home.sharemanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.miririo.smallprogramapplication.commom.dialog.ChangePriceDialog;
import com.miririo.smallprogramapplication.home.activity.GoodDetailNewActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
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

public class SharenGoodEarnFragment extends Fragment {

    /**
     * Cached root view, so a second onCreateView call reuses the same view and state instead of
     * inflating again.
     */
    private View view;

    /**
     * Page number sent as "index". It is reset to 1 before a full reload and raised by one after
     * each page that returns rows.
     */
    private int index = 1;
    /**
     * Page size sent as "count". httpSuccessHaveData compares the first page's length with it to
     * decide whether more pages can follow.
     */
    private int count = 100000;
    /**
     * Category sent as "cateId". It is read from the "orderType" argument in onCreateView.
     */
    private String cateId;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rel_down_button)
    RelativeLayout relDownButton;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.tev_delete)
    TextView tevDelete;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.lil_all_select)
    LinearLayout lilAllSelect;

    private SVProgressHUD mSVProgressHUD;


    /**
     * Rows shown by the adapter. The adapter is built with this same list, so it must be changed
     * in place (clear/addAll) and then notified, never replaced.
     */
    private List<UserGoodsBean> userGoodsBeanList = new ArrayList<>();
    private ShareGoodEarnAdapter adapter;
    private Context context;
    /**
     * "1" when every row is selected and "0" otherwise. It is kept in step with the select-all
     * icon in imgCheck.
     */
    private String isAllSelect = "0";
    /**
     * Selected goods, one GoodsNumIid per checked row, matched to rows by numIid. It is kept
     * across reloads and becomes the id list that deleteHttp sends.
     */
    private List<GoodsNumIid> selectGoodId = new ArrayList<>();


    /**
     * Sets no arguments, so the caller must call setArguments with an "orderType" entry before the
     * fragment is shown; onCreateView reads it through getArguments().
     */
    public static SharenGoodEarnFragment getInstance() {
        return new SharenGoodEarnFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so a reused view is first detached from its old
        // container; re-adding it while still attached would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_share_good_earn, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        mSVProgressHUD = new SVProgressHUD(getActivity());
        cateId = getArguments().getString("orderType");

        // initRefresh must run first because it creates the adapter, which initView and the
        // response handlers notify. initNoData sets up the empty-state view before the first
        // request can fill it.
        initRefresh();
        initNoData();
        initData();
        initView();

        return view;
    }

    private void initView() {
        changeRelDownShow();
    }

    /**
     * Leaves selection mode clean. It hides or shows the bottom bar, drops every selected id,
     * unchecks every row and resets the select-all flag and icon.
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
     * Starts a full reload from the first page; the response replaces the list rather than
     * appending to it.
     */
    private void initData() {
        index = 1;
        getUserGoods();
    }

    /**
     * Requests page "index" of "count" goods for this category and shop. Request code 1 routes the
     * reply to the list branch of onNetWorkResponse.
     */
    public void getUserGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("cateId", cateId);
        params.put("index", String.valueOf(index));
        params.put("count", String.valueOf(count));
        params.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());//分享赚商品
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 1,
                "https://api.appserver.example/easy_applet_app/shareprofit/getShopShareInfo", params, RequestMethod.GET, onNetWorkResponse);

    }


    /**
     * Handles a failed list request. type "1" comes from onFailed and shows error type 3; any
     * other value, "2" from onResponseCodeError, shows type 5. On a later page only the adapter's
     * load-more is marked failed, and the rows already loaded stay.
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
    }


    /**
     * Runs for an empty page, a non-success code or a parse error. It always ends the adapter's
     * load-more. Only on the first page does it also clear the list and show the empty state with
     * error type 2.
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
    }

    /**
     * Null check because the response can arrive after the view is gone.
     */
    private void httpSuccessHaveData(final List<UserGoodsBean> newData) {

        if (rlNoResult != null) {
            rlNoResult.setVisibility(View.GONE);
        }
        // First page: the rows replace the list. Example: 20 rows, and 20 < 100000, so load-more
        // ends at once. Only a page of exactly 100000 rows would keep load-more open.
        if (index == 1) {
            userGoodsBeanList.clear();
            userGoodsBeanList.addAll(newData);
            adapter.notifyDataSetChanged();
            index++;
            // At this point index has already been raised to 2, but the check uses the list size,
            // which is still the first page's length.
            if (userGoodsBeanList.size() < count) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // A later page is appended only when earlier rows exist. index is raised only here, so
            // a failed or empty page is asked for again with the same number.
            if (userGoodsBeanList.size() != 0) {
                userGoodsBeanList.addAll(newData);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                index++;
            } else {
                adapter.loadMoreEnd();
            }
        }

        // Runs after the list changes, to copy the kept selection onto the new rows.
        judge();
        showDown();
    }

    /**
     * Rebuilds each row's check flag from selectGoodId. It unchecks every row, then checks those
     * whose numIid matches a selected id. Select-all is on only when the two lists have the same
     * size, so two empty lists also turn it on.
     */
    private void judge() {
        for (int j = 0; j < userGoodsBeanList.size(); j++) {
            userGoodsBeanList.get(j).setIsCheck("0");
        }

        for (int i = 0; i < selectGoodId.size(); i++) {
            for (int j = 0; j < userGoodsBeanList.size(); j++) {
                if (selectGoodId.get(i).getNumIid().equals(userGoodsBeanList.get(j).getNumIid())) {
                    userGoodsBeanList.get(j).setIsCheck("1");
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

    private void showDown() {
        // The global edit flag decides the bar: "0" always hides it; any other value shows it only
        // while the list has rows.
        if ("0".equals(MyApplication.getInstance().getIsShareEdit())) {//隐藏下方删除的block;1--- 1. 显示;;;2--- 0. 隐藏
            relDownButton.setVisibility(View.GONE);
        } else {
            if (userGoodsBeanList != null && userGoodsBeanList.size() > 0) {
                relDownButton.setVisibility(View.VISIBLE);
            } else {
                relDownButton.setVisibility(View.GONE);
            }
        }
    }

    private void initRefresh() {

        // The adapter takes the shared list by reference, so later clear/addAll calls change what
        // it shows.
        adapter = new ShareGoodEarnAdapter(userGoodsBeanList, context);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * 在这 recyclerView.getChildAt(0).getTop()，
                 * 第一个条目距 recyclerView距离为0的时候，在滑动事件中，此时就允许刷新了
                 */
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh works only when the first row is not scrolled above the top
                // edge, so a pull-down inside a scrolled list scrolls it instead.
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // The refresh layout's own load-more is turned off; paging comes only from the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 is set before initData, so the reply replaces the list.
                index = 1;
                initData();
            }
        });


        //添加上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms before asking for the next page; getUserGoods uses the index that
                // the last successful page left.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserGoods();
                    }
                }, 500);
            }
        }, recyclerview);


        // Row callbacks from the adapter: toggling a row's check, changing its rate and opening
        // its detail page.
        adapter.setOnTiYanClick(new ShareGoodEarnAdapter.OnTiYanClick() {
            @Override
            public void tiYanClick(int position, UserGoodsBean userGoodsBean) {
                // Any flag other than "0" counts as checked. Unchecking removes only the first
                // selected entry with the same numIid.
                if (!"0".equals(userGoodsBeanList.get(position).getIsCheck())) {
                    userGoodsBeanList.get(position).setIsCheck("0");//没选中
                    for (int i = 0; i < selectGoodId.size(); i++) {
                        if (selectGoodId.get(i).getNumIid().equals(userGoodsBean.getNumIid())) {
                            selectGoodId.remove(i);
                            break;
                        }
                    }
                } else {
                    userGoodsBeanList.get(position).setIsCheck("1");//选中
                    GoodsNumIid goodsNumIid = new GoodsNumIid();
                    goodsNumIid.setNumIid(userGoodsBean.getNumIid());
                    selectGoodId.add(goodsNumIid);
                }

                adapter.notifyDataSetChanged();

                // Same size test as judge(): e.g. 3 rows with 3 ids selected turns select-all on;
                // after unchecking one, 2 != 3 turns it off.
                if (selectGoodId.size() == userGoodsBeanList.size()) {
                    isAllSelect = "1";
                    imgCheck.setImageResource(R.drawable.ic_select_goods_circled);
                } else {
                    isAllSelect = "0";
                    imgCheck.setImageResource(R.drawable.ic_select_goods_circle);
                }
            }

            @Override
            public void changeClick(int position, final UserGoodsBean userGoodsBean) {
                // The dialog shows the profit price, the rate and their product: e.g. price "20"
                // and rate "15" give 20*15/100 = 3.0 before DataUtil.doubleDigits formats it. Both
                // strings must parse as numbers, or Double.valueOf throws before the dialog opens.
                final ChangePriceDialog changePriceDialog = new ChangePriceDialog(context, true,true,true, "修改分润比例（%）", userGoodsBean.getProfitPrice(),
                        DataUtil.doubleDigits((Double.valueOf(userGoodsBean.getProfitPrice())) * (Double.valueOf(userGoodsBean.getCommissionRate())) / 100),
                        userGoodsBean.getCommissionRate());
                changePriceDialog.setChangePriceClick(new ChangePriceDialog.ChangePriceClick() {
                    @Override
                    public void okClick(final String price) {
                        changePriceDialog.dismiss();
                        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getActivity(), getString(R.string.tips), "确定要做此操作吗？", "取消", "确定", true, true);
                        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                csdDialogwithBtn.dismiss();
                                // The progress HUD stays up until the request-10 branch or a
                                // failure callback dismisses it.
                                mSVProgressHUD.showWithStatus("正在修改...");//全局遮罩，防止重复点击
                                askSingle(price, userGoodsBean.getNumIid());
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

                    @Override
                    public void cancelClick() {

                    }
                });

                changePriceDialog.show();
            }

            @Override
            public void startNewActivity(int position, UserGoodsBean userGoodsBean) {
                Intent intent = new Intent(getActivity(), GoodDetailNewActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("numIid", userGoodsBean.getNumIid());
                intent.putExtra("checkPrice", "2");
                // Request code 2457 is matched in onActivityResult to reload the list when the
                // detail page returns RESULT_OK.
                startActivityForResult(intent, 2457);
            }
        });
    }

    /**
     * Sends the new rate for one good as "rate"; request code 10 routes the reply to the rate
     * branch.
     */
    private void askSingle(final String price, String numIid) {
        Map<String, String> params = new HashMap<>();
        params.put("rate", price);
        params.put("numIid", numIid);
        params.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 10,
                "https://api.appserver.example/easy_applet_app/shareprofit/setUpdateGoods", params, RequestMethod.POST, onNetWorkResponse);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2457) {
            shuaXin();
        }
    }

    /**
     * Full reload with the refresh animation. It scrolls to the top and resets the page, then
     * autoRefresh fires the refresh listener, which calls initData.
     */
    public void shuaXin() {
        recyclerview.scrollToPosition(0);
        index = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Full reload from the first page without the refresh-layout animation.
     */
    public void shuaXinNew() {
        recyclerview.scrollToPosition(0);
        index = 1;
        getUserGoods();
    }

    /**
     * Sets the image and text of each empty-state type: no data, network error and server error.
     * Type 1 is set at first and again before each retry while a load is under way.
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
    }

    /**
     * The status view and its container both retry: they switch back to type 1 and reload from
     * page 1 after 500 ms.
     */
    @OnClick({R.id.ev_base_status, R.id.rl_no_result, R.id.lil_all_select, R.id.tev_cancel, R.id.tev_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ev_base_status:
                evBaseStatus.setErrorType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
                break;
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
                break;
            // Select-all is toggled only when there are rows.
            case R.id.lil_all_select:
                if (userGoodsBeanList != null && userGoodsBeanList.size() > 0) {
                    changeSelectGood();
                }
                break;
            case R.id.tev_cancel:
                ((ShareManageActivity) getActivity()).changeEdit();
                break;
            case R.id.tev_delete:
                // The guard checks only that the list has rows, not the selection; with nothing
                // selected, deleteHttp sends an empty id string.
                if (userGoodsBeanList != null && userGoodsBeanList.size() > 0) {

                    final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getActivity(), getString(R.string.tips), "确定要做此操作吗？", "取消", "确定", true, true);
                    csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            csdDialogwithBtn.dismiss();
                            mSVProgressHUD.showWithStatus("正在删除...");//全局遮罩，防止重复点击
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
        }
    }

    /**
     * Joins the selected numIids with ";" in selection order. e.g. ids A, B, C give "A;B;C".
     * Request code 2 routes the reply to the delete branch.
     */
    private void deleteHttp() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        String ids = "";
        for (int i = 0; i < selectGoodId.size(); i++) {
            if (i == 0) {
                ids = selectGoodId.get(i).getNumIid();
            } else {
                ids = ids + ";" + selectGoodId.get(i).getNumIid();
            }
        }
        params.put("numIids", ids);
        params.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 2,
                "https://api.appserver.example/easy_applet_app/shareprofit/deleteShopRateGoods", params, RequestMethod.POST, onNetWorkResponse);
    }

    // 全选或者取消全选
    private void changeSelectGood() {
        // Clearing first means select-all rebuilds exactly one id per row, with no duplicates left
        // from earlier single picks.
        selectGoodId.clear();
        if ("0".equals(isAllSelect)) {
            //去选中
            isAllSelect = "1";
            imgCheck.setImageResource(R.drawable.ic_select_goods_circled);
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                userGoodsBeanList.get(i).setIsCheck("1");
                GoodsNumIid goodsNumIid = new GoodsNumIid();
                goodsNumIid.setNumIid(userGoodsBeanList.get(i).getNumIid());
                selectGoodId.add(goodsNumIid);
            }
        } else {
            //取消选择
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
     * Shared callback for all three requests. "what" is the request code given when sending: 1
     * list, 10 rate change, 2 delete.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            String result = response.get();
            // If the body is not valid JSON, jsonObject stays null and each branch below takes its
            // failure path.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Only the code string "00000" counts as success; anything else, or a
                        // missing key throwing JSONException, is treated as no data.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {

                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();//传入false表示刷新失败
                                refreshLayout.finishLoadmore();//传入false表示加载失败
                            }
                            // Rows are read from data.goodsList; a null or empty parse result
                            // takes the no-data path.
                            String goodsList = jsonObject.getJSONObject("data").getString("goodsList");
                            List<UserGoodsBean> userGoodsBeans = JsonUtil.parseJsonList(goodsList, UserGoodsBean.class);
                            if (userGoodsBeans != null && userGoodsBeans.size() > 0) {
                                httpSuccessHaveData(userGoodsBeans);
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
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // The HUD timing is staged: after 500 ms the progress HUD becomes a
                            // success message, and after a further 1000 ms it is closed and the
                            // list reloads from page 1.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                                    mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                                            shuaXin();
                                        }
                                    }, 1000);
                                }
                            }, 500);
                        } else {
                            // Copied into a final local so the delayed Runnable can read it.
                            final JSONObject finalJsonResult = jsonObject;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                                    try {
                                        if (finalJsonResult != null) {
                                            // With a null body, no error message is shown; the HUD
                                            // is still dismissed here and again after 1000 ms.
                                            mSVProgressHUD.showErrorWithStatus(finalJsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                                        }
                                    }, 1000);
                                }
                            }, 500);
                        }
                    } catch (JSONException e) {
                        // A missing "code" key closes the HUD at once, with no message.
                        mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                                    mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                                            // The deleted ids are dropped before the reload, so
                                            // judge() finds nothing to check again in the new
                                            // list.
                                            selectGoodId.clear();
                                            shuaXin();
                                        }
                                    }, 1000);
                                }
                            }, 500);
                        } else {
                            final JSONObject finalJsonResult2 = jsonObject;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                                    try {
                                        if (finalJsonResult2 != null) {
                                            mSVProgressHUD.showErrorWithStatus(finalJsonResult2.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                                        }
                                    }, 1000);
                                }
                            }, 500);
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();//关闭全局遮罩
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Returns when the fragment is detached, since getString needs an attached fragment.
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();//关闭全局遮罩
            // Only the list request changes the list state; a failed rate change or delete just
            // closes the HUD after the toast.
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
            mSVProgressHUD.dismissImmediately();//关闭全局遮罩
            if (what == 1) {
                failureDataMethods("2");
            }
        }
    };

    protected void showToast(String message) {
        // Uses the application context, so the toast does not depend on the fragment still being
        // attached.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), message);
    }
}
