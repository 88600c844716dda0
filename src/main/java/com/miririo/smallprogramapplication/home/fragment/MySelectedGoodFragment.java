/*
 * Shows the goods a user has already added, lets the user tick some or all of them, and drops the
 * ticked ones from the id list this screen was opened with. The host activity supplies a category,
 * a ';'-joined id string and an id list as arguments. getGoodCategory sends these in a GET
 * request, and onNetWorkResponse fills userGoodsBeanList, showing either the list with a bottom
 * delete bar or the empty/error panel. Ticks live on each bean's isCheck flag and are mirrored in
 * selectUserGoodsBeans, while isAllSelect drives the select-all icon and the tick state given to
 * newly loaded items. Deleting asks for confirmation, trims idString and numIids on timed
 * handlers, reloads the list, broadcasts the remaining ids and reports the new count to the host
 * activity.
 */
package com.miririo.smallprogramapplication.home.fragment;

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
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.commom.mylistener.ListenerManager;
import com.miririo.smallprogramapplication.home.activity.GoodDetailNewActivity;
import com.miririo.smallprogramapplication.home.activity.MySelectedGoodActivity;
import com.miririo.smallprogramapplication.home.adapter.MySelectedGoodsAdapter;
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

/**
 * The host activity must be a MySelectedGoodActivity, because onCreateView and
 * changeActivityGoodNum cast getActivity() to that type.
 */
public class MySelectedGoodFragment extends Fragment{
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;

    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.tev_delete)
    TextView tevDelete;
    @BindView(R.id.rel_down_button)
    RelativeLayout relDownButton;
    @BindView(R.id.lil_all_select)
    LinearLayout lilAllSelect;

    private Unbinder unbinder;
    private View view;
    private Context context;
    private String cateId = "";
    /**
     * index is the page number sent to the server and starts at 1. Each page that loads with data
     * advances it. count is the page size, and because it is so large the first page is normally
     * the only one.
     */
    private int index=1,count=100000;
    private MySelectedGoodsAdapter adapter;
    /**
     * Holds the ';'-joined ids sent as the numIids request parameter. It starts from the fragment
     * arguments and is rebuilt from idString after each delete.
     */
    private String numIids;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Select-all flag kept as the string "1" (all ticked) or "0". It sets the icon and the isCheck
     * value that freshly loaded beans receive.
     */
    private String isAllSelect = "0";
    private MySelectedGoodActivity mySelectedGoodActivity;
    /**
     * Replaced in onCreateView by the "list" argument, which is expected to be present because
     * deleteSuccess iterates it.
     */
    private List<String> idString = new ArrayList<>();
    private List<GoodsNumIid> goodsNumIidList = new ArrayList<>();

    public static MySelectedGoodFragment getInstance() {
        return new MySelectedGoodFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field and outlives onDestroyView. When the fragment's
        // view is created again, the cached view is detached from its old parent so it can be
        // attached again. It is also re-bound, because onDestroyView unbinds ButterKnife.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_my_selected_good, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        mySelectedGoodActivity = (MySelectedGoodActivity) getActivity();
        // The "orderType" argument becomes the cateId request parameter. getArguments() must not
        // be null here.
        cateId = getArguments().getString("orderType");
        numIids = getArguments().getString("numIids");
        idString = getArguments().getStringArrayList("list");
        mSVProgressHUD = new SVProgressHUD(getContext());

        // initRefresh must run before initData, because it creates the adapter that the network
        // callbacks later notify and feed.
        initRefresh();
        initNoData();
        initData();
        initView();
        return view;
    }

    private void initView() {

    }

    /**
     * 上拉加载和下拉刷新
     */
    private boolean sIsScrolling;
    /**
     * Builds the adapter around the shared userGoodsBeanList and wires the scroll, refresh,
     * load-more and item callbacks. Only pull-to-refresh actually reloads, since load-more is
     * switched off on the layout.
     */
    private void initRefresh() {
        adapter = new MySelectedGoodsAdapter(userGoodsBeanList, context);
        //滚动暂停加载图片
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Despite its name, this variable holds the top offset in pixels of the first
                // attached child, not a position.
                int firstVisibleItemPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstVisibleItemPosition = recyclerView.getChildAt(0).getTop();
                }
                // Pull-to-refresh stays enabled only while the first child's top is not above the
                // list's top edge. For example, a top of -40 after scrolling disables it, and a
                // top of 0 enables it.
                refreshLayout.setEnabled(firstVisibleItemPosition >= 0);
                // Glide image requests are paused while the list is dragged or flinging. They
                // resume when it settles, but only if a pause actually happened first.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    sIsScrolling = true;
                    Glide.with(getActivity()).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (sIsScrolling) {
                        Glide.with(getActivity()).resumeRequests();
                    }
                    sIsScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        /**
         * 设置布局管理器
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting index to 1 makes the response take the first-page branch, which
                // replaces the list instead of appending to it.
                index = 1;
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        }, recyclerview);

        adapter.setOnTiYanClick(new MySelectedGoodsAdapter.OnTiYanClick() {
            @Override
            public void tiYanClick(int position,UserGoodsBean beans) {
                // Toggles one item. A bean whose isCheck is anything other than "0" is unticked
                // and its first selected entry with the same numIid is removed. Otherwise it is
                // ticked and appended to the selection.
                if (!"0".equals(userGoodsBeanList.get(position).getIsCheck())) {
                    userGoodsBeanList.get(position).setIsCheck("0");
                    for (int i = 0; i < selectUserGoodsBeans.size(); i++) {
                        if (selectUserGoodsBeans.get(i).getNumIid().equals(beans.getNumIid())) {
                            selectUserGoodsBeans.remove(i);
                            break;
                        }
                    }
                } else {
                    userGoodsBeanList.get(position).setIsCheck("1");
                    selectUserGoodsBeans.add(beans);
                }
                adapter.notifyDataSetChanged();
                // The select-all state is derived by comparing counts. With 3 items shown and 3
                // selected, isAllSelect becomes "1". With 2 of 3 selected, it becomes "0".
                if (selectUserGoodsBeans.size() == userGoodsBeanList.size()) {
                    isAllSelect = "1";
                    imgCheck.setImageResource(R.drawable.ic_select_goods_circled);
                }else {
                    isAllSelect = "0";
                    imgCheck.setImageResource(R.drawable.ic_select_goods_circle);
                }
            }

            @Override
            public void startNewActivity(int position, UserGoodsBean beans) {
                Intent intent = new Intent(getActivity(), GoodDetailNewActivity.class);
                // Opens the detail screen for this item's numIid, passing fixed "type" and
                // "checkPrice" extras.
                intent.putExtra("type", "1");
                intent.putExtra("numIid", beans.getNumIid());
                intent.putExtra("checkPrice", "2");
                startActivity(intent);
            }
        });
    }
    private void initData() {
        getGoodCategory(cateId);
    }
    //点击全选是否调转
    private void clickAllSelect() {
        // The selection is cleared first, so select-all rebuilds it from scratch and can never
        // hold duplicates. Deselect-all leaves it empty.
        selectUserGoodsBeans.clear();
        if ("1".equals(isAllSelect)) {
            isAllSelect = "0";
            imgCheck.setImageResource(R.drawable.ic_select_goods_circle);
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                userGoodsBeanList.get(i).setIsCheck("0");
            }

        }else {
            isAllSelect = "1";
            imgCheck.setImageResource(R.drawable.ic_select_goods_circled);
            for (int i = 0; i < userGoodsBeanList.size(); i++) {
                userGoodsBeanList.get(i).setIsCheck("1");
                selectUserGoodsBeans.add(userGoodsBeanList.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }
    private List<UserGoodsBean> userGoodsBeanList = new ArrayList<>();
    /**
     * Ticked beans. When filled by select-all they are the same objects shown in
     * userGoodsBeanList, and matching elsewhere is always done by numIid.
     */
    private List<UserGoodsBean> selectUserGoodsBeans = new ArrayList<>();
    //处理网络返回的数据
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, object stays null and the request is treated as a
            // failed result without a toast.
            JSONObject object = null;
            try {
                object = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only request code 0, the one used by getGoodCategory, is handled.
            if (what == 0) {
                try {
                    // A "code" of "00000" marks success. Any other code clears the first page and
                    // shows the server's "info" text as a toast.
                    if (object != null && object.getString("code").equals("00000")) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        List<UserGoodsBean> userGoodsBeans = JsonUtil.parseJsonList(object.getJSONObject("data").getString("goodsList"), UserGoodsBean.class);
                        List<GoodsNumIid> goodsNumIids = JsonUtil.parseJsonList(object.getJSONObject("data").getString("numIidsList"), GoodsNumIid.class);
                        // The id list from the response replaces the previous one entirely on each
                        // successful load.
                        goodsNumIidList.clear();
                        goodsNumIidList.addAll(goodsNumIids);
                        if (userGoodsBeans != null && userGoodsBeans.size() > 0) {
                            httpSuccessHaveData(userGoodsBeans);
                        } else {
                            httpSuccessNoData();
                        }
                    } else {
                        httpSuccessNoData();
                        if (object != null) {
                            showToast(object.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    httpSuccessNoData();
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            // Returns early when the fragment is detached, since getString and the views need an
            // attached activity.
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
            if (what == 0) {
                // Passes "1" for a network failure, which failureDataMethods shows as error type
                // 3.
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
            if (what == 0) {
                // Passes "2" for a bad response code, which failureDataMethods shows as error type
                // 5.
                failureDataMethods("2");
            }
        }
    };
    //无数据
    private void httpSuccessNoData() {
        // Marks load-more as finished. For the first page it also empties the list and shows the
        // no-result panel with error type 2.
        adapter.loadMoreEnd();
        if (index == 1) {
            refreshLayout.finishRefresh();
            if (userGoodsBeanList != null) {
                userGoodsBeanList.clear();
            }

            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(2);
        }
        showDown();
    }
    //有数据
    private void httpSuccessHaveData(List<UserGoodsBean> userGoodsBeans) {
        // Every incoming bean first gets the select-all state. Beans whose numIid matches an entry
        // in selectUserGoodsBeans are then forced to "1", so ticks survive a reload.
        if ("0".equals(isAllSelect)) {
            for (int i = 0; i < userGoodsBeans.size(); i++) {
                userGoodsBeans.get(i).setIsCheck("0");
            }
        }else {
            for (int i = 0; i < userGoodsBeans.size(); i++) {
                userGoodsBeans.get(i).setIsCheck("1");
            }
        }
        for (int i = 0; i < userGoodsBeans.size(); i++) {
            for (int j = 0; j < selectUserGoodsBeans.size(); j++) {
                if (selectUserGoodsBeans.get(j).getNumIid().equals(userGoodsBeans.get(i).getNumIid())) {
                    userGoodsBeans.get(i).setIsCheck("1");
                }
            }
        }
        rlNoResult.setVisibility(View.GONE);
        // First page: the list is replaced and index moves to 2. Fewer than count items means
        // there is no further page, so loadMoreEnd(true) ends load-more and hides its footer.
        if (index == 1) {
            userGoodsBeanList.clear();
            userGoodsBeanList.addAll(userGoodsBeans);
            adapter.notifyDataSetChanged();
            index++;
            if(userGoodsBeanList.size()<count){
                adapter.loadMoreEnd(true);
            }else{
                adapter.loadMoreComplete();
            }
        } else {
            // A later page is appended only when the list already holds items. Otherwise load-more
            // is ended.
            if(userGoodsBeanList.size()!=0){
                userGoodsBeanList.addAll(userGoodsBeans);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                index++;
            }else{
                adapter.loadMoreEnd();
            }
        }
        showDown();
    }
    //显示下面的文本
    private void showDown() {
        // The bottom select-all/delete bar is visible only while at least one item is listed.
        if(userGoodsBeanList!=null&&userGoodsBeanList.size()>0){
            relDownButton.setVisibility(View.VISIBLE);
        }else{
            relDownButton.setVisibility(View.GONE);
        }
    }
    //显示数据错误界面
    private void failureDataMethods(String failureType) {
        // On the first page a failure clears the list and shows the error panel. On a later page
        // only the adapter's load-more is marked as failed.
        if (index == 1) {
            userGoodsBeanList.clear();
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            if ("1".equals(failureType)) {
                evBaseStatus.setErrorType(3);
            } else {
                evBaseStatus.setErrorType(5);
            }
        } else {
            adapter.loadMoreFail();
        }
        showDown();
    }
    //提示
    protected void showToast(String s) {
        // Uses the application context, so a toast can still be shown after the fragment's
        // activity is gone.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), s);
    }
    /*
    * 下拉刷新
    * */
    public void shuaXin(){
        // Scrolls to the top and resets paging. autoRefresh then plays the refresh header and
        // triggers onRefresh, which calls initData.
        recyclerview.scrollToPosition(0);
        index = 1;
        refreshLayout.autoRefresh();
    }
    /*
    * 编辑成功后，再次得到数据
    * */
    public void shuaXinNew(){
        // Works like shuaXin but calls initData directly, without the refresh animation.
        recyclerview.scrollToPosition(0);
        index = 1;
        initData();
    }
    /*
    * 删除成功后通知来源的广播接收者
    * */
    private void noticeChange() {
        // Broadcasts the ids still remaining in idString after a delete has trimmed it.
        ListenerManager.getInstance().sendBroadCastNew(idString);
    }
    /**
     * 添加数据为空的页面
     */
    private void initNoData() {
        // Sets the first-load state: the panel is shown with error type 1, and the images and
        // texts are registered for the no-data, network-error and server-error cases.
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
        // Only the bindings are released here. The view itself stays cached for onCreateView.
        unbinder.unbind();
    }
    /*
    * 点击事件处理
    * */
    @OnClick({R.id.ev_base_status, R.id.rl_no_result,R.id.lil_all_select,R.id.tev_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ev_base_status:
            case R.id.rl_no_result:
                // Tapping the empty or error panel switches it to type 1 and retries the request
                // 500 ms later.
                evBaseStatus.setErrorType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                },500);
                break;
            case R.id.lil_all_select:
                clickAllSelect();
                break;
            case R.id.tev_delete:
                // Delete runs only after the user confirms in the dialog. Cancel just closes it.
                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getActivity(),getString(R.string.tips),"确定要做此操作吗？","取消","确定",true,true);
                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        csdDialogwithBtn.dismiss();
                        delete();
                    }
                });
                csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        csdDialogwithBtn.dismiss();
                    }
                });
                csdDialogwithBtn.show();
                break;
        }
    }
    /**
     * 删除商品
     */
    private void delete(){
        // Joins the selected numIids with ';'. For example, selected ids a and b give "a;b".
        String itemIds = "";
        for (int i = 0; i < selectUserGoodsBeans.size(); i++) {
            if (i == 0) {
                itemIds = selectUserGoodsBeans.get(i).getNumIid();
            } else {
                itemIds = itemIds + ";" + selectUserGoodsBeans.get(i).getNumIid();
            }
        }
        // With a selection, a progress HUD is shown and deleteSuccess runs 500 ms later. Otherwise
        // a toast asks the user to choose goods.
        if(!DataUtil.isSpecialEmpty(itemIds)) {
            mSVProgressHUD.showWithStatus("正在删除...");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    deleteSuccess();
                }
            }, 500);
        }else{
            showToast("请选择商品");
        }
    }
    /**
     * Removes the first matching occurrence of each selected numIid from idString, then rebuilds
     * numIids from what remains. For example, idString [a, b, c] with b selected gives numIids
     * "a;c", so the next request sends only a and c.
     */
    private void deleteSuccess() {
        numIids = "";
        for (int i = 0; i < selectUserGoodsBeans.size(); i++) {
            for (int j = 0; j < idString.size(); j++) {
                if (idString.get(j).equals(selectUserGoodsBeans.get(i).getNumIid())) {
                    idString.remove(j);
                    break;
                }
            }
        }
        for (int i = 0; i < idString.size(); i++) {
            if (i == 0) {
                numIids = idString.get(i);
            } else {
                numIids = numIids + ";" + idString.get(i);
            }
        }
        // Timed steps: 500 ms later the progress HUD becomes a success message, and 1000 ms after
        // that the list reloads, the remaining ids are broadcast and the count is reported.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showSuccessWithStatus("删除成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        // shuaXin needs an attached activity, so it is skipped after detach. The
                        // broadcast and count update still run.
                        if (getActivity() != null) {
                            shuaXin();
                        }
                        noticeChange();
                        changeActivityGoodNum();
                    }
                },1000);
            }
        },500);
    }

    private void changeActivityGoodNum() {
        // Removes each selected bean's first numIid match from the displayed list, then tells the
        // host activity how many goods remain.
        for (int i = 0; i < selectUserGoodsBeans.size(); i++) {
            for (int j = 0; j < userGoodsBeanList.size(); j++) {
                if (userGoodsBeanList.get(j).getNumIid().equals(selectUserGoodsBeans.get(i).getNumIid())) {
                    userGoodsBeanList.remove(j);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (getActivity() != null) {
            ((MySelectedGoodActivity)getActivity()).changeNum(userGoodsBeanList.size());
        }
    }

    /**
     * 从服务器获取已添加的商品列表
     */
    public void getGoodCategory(String cate_id) {
        // All four parameters are sent as strings. index and count control paging, numIids limits
        // the goods requested, and cate_id sets the category.
        Map<String, String> map = new HashMap<>();
        map.put("index", String.valueOf(index));
        map.put("count", String.valueOf(count));
        map.put("numIids", numIids);
        map.put("cateId", cate_id);

        // Request code 0 routes the response to the what == 0 branches of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0,
                "https://api.shop.example/easy_applet_app/goods/addedGoodsList", map, RequestMethod.GET, onNetWorkResponse);
    }


}
