/*
 * Shows a paged list of brands for one category, loaded from a remote endpoint, and passes the
 * brand the user taps back to the hosting activity. onCreateView reads the category id and any
 * previously chosen brand from the arguments, sets up the list, pull-to-refresh and load-more, and
 * then requests the first page. Each request sends the current page index and page size. The
 * shared response callback replaces the list on page 1 or appends on later pages, marks the
 * previously chosen brand, and moves the empty/error overlay between states identified by string
 * codes. The host activity must implement FragmentInteraction, which onAttach enforces.
 */
package com.miririo.smallprogramapplication.storeManagement.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter.ChooseBrandAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.BrandInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择品牌选择框
 */

public class ChooseBrandFragment extends Fragment {

    private View view;
    private MyApplication application;
    private Context mContext;
    private String tabType,cateId;
    private ChooseBrandAdapter adapter;
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh and increases only
     * after a successful non-empty page, so a failed page is requested again with the same value.
     */
    private int index = 1;
    /**
     * Page size sent as "count". A first page shorter than this ends load-more; for example, 12
     * items with count 20 calls loadMoreEnd.
     */
    private int count = 20;
    private List<BrandInfo> brandInfoList = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Set in onAttach from the host activity and called directly on item child clicks.
     */
    private FragmentInteraction listterner;
    /**
     * Replaced in onCreateView by the "chooseBrand" argument, which may be null. Its brandId is
     * matched against loaded items to set their isChoose to "1".
     */
    BrandInfo chooseBrandInfo = new BrandInfo();

    public static ChooseGoodFragment getInstance(){
        ChooseGoodFragment fragment = new ChooseGoodFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A view left over from an earlier onCreateView is detached from its old parent. A new
        // view is then inflated and bound regardless.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        view = inflater.inflate(R.layout.fragement_choose_brand, null);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        application = MyApplication.getInstance();
        // Arguments must be supplied before the fragment is shown; otherwise getArguments()
        // returns null and these reads throw.
        tabType = getArguments().getString("orderType");
        cateId = getArguments().getString("cateId");
        chooseBrandInfo = (BrandInfo)getArguments().getSerializable("chooseBrand");
        initView();
        initData();

        return view;
    }
    private void initView(){
        // Status "0" shows the overlay in its loading state before the first request returns.
        setViewByStatus("0");
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay image enters state "3", which also requests page 1 again.
                setViewByStatus("3");
            }
        });

        adapter = new ChooseBrandAdapter(brandInfoList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes brandInfoList directly because the adapter was built on this
                // same list object.
                listterner.process(brandInfoList.get(position));
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Uses the top edge of the first attached child, or 0 when nothing is attached. If
                // the list is scrolled 30px into its first row, top is -30 and pull-to-refresh is
                // disabled, so the pull gesture only works at the very top.
                int topRowVerticalPosition = (recyclerView == null
                        || recyclerView.getChildCount() == 0) ? 0
                        : recyclerView.getChildAt(0).getTop();
                if (topRowVerticalPosition >= 0) {
                    // 启动下拉刷新功能
                    refreshLayout.setEnabled(true);
                } else {
                    // 禁止下拉刷新功能
                    refreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        // The refresh layout's own pull-up loading is turned off; paging goes through the
        // adapter's load-more listener instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // initData also resets index, so this line only repeats that reset.
                index=1;
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms, then requests the page at the current index, which the previous
                // successful page has already advanced.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            getList();
                    }
                }, 500);
            }
        }, recyclerview);
    }
    private void initData(){
        index = 1;
        getList();
    }
    /*
    获取品牌列表数据
     */
    private void getList(){
        // userId comes from the application's stored user info, which must be present before the
        // list loads.
        Map<String, String> map = new HashMap<>();
        map.put("userId",application.getUserInfo().getMinipId());
        map.put("cateId",cateId);
        map.put("index", String.valueOf(index));
        map.put("count", String.valueOf(count));
        // Request code 0 links this call to the what == 0 branches in the callback.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, "https://api.storefront.example/easy_applet_app/shop/getShopGoodsBrand", map, RequestMethod.GET, onNetWorkResponse);
    }
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body cannot be parsed, json stays null and is handled like a non-success code
            // below.
            JSONObject json = null;
            try {
                json = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (what == 0) {
                try {
                    // Only code "00000" counts as success; the brands are read from
                    // data.shopBrandInfo.
                    if (json != null && json.getString("code").equals("00000")) {
                        List<BrandInfo> tem = new ArrayList<>();
                        tem = JsonUtil.parseJsonList(json.getJSONObject("data").getString("shopBrandInfo"),BrandInfo.class);
                        if (tem != null && !"".equals(tem) && tem.size() > 0) {
                            // The overlay is hidden whenever a non-empty page arrives.
                            setViewByStatus("4");
                            //成功
                            if(index==1){
                                // Page 1 stops the refresh animation and replaces the list. With
                                // 20 items and count 20, load-more stays open and index becomes 2.
                                refreshLayout.finishRefresh();
                                brandInfoList.clear();
                                brandInfoList.addAll(tem);
                                // The scan covers the whole list, so every entry with the chosen
                                // brandId is marked.
                                if(chooseBrandInfo !=null && !"".equals(chooseBrandInfo)){
                                    for(int i=0;i<brandInfoList.size();i++){
                                        if(chooseBrandInfo.getBrandId().equals(brandInfoList.get(i).getBrandId())){
                                            brandInfoList.get(i).setIsChoose("1");
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();//总是要刷新一次
                                index++;
                                // A full first page may have more pages after it; a short first
                                // page means there are no more.
                                if (tem.size() < count) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }

                            }else {
                                if (tem.size()==0) {
                                    adapter.loadMoreEnd();
                                } else {
                                    // Later pages are appended and the whole list is scanned
                                    // again. A short later page still reports loadMoreComplete, so
                                    // loading stops only when a following request returns no
                                    // items.
                                    brandInfoList.addAll(tem);
                                    if(chooseBrandInfo !=null && !"".equals(chooseBrandInfo)){
                                        for(int i=0;i<brandInfoList.size();i++){
                                            if(chooseBrandInfo.getBrandId().equals(brandInfoList.get(i).getBrandId())){
                                                brandInfoList.get(i).setIsChoose("1");
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    adapter.loadMoreComplete();
                                    index++;
                                }
                            }
                        } else {
                            //无数据
                            adapter.loadMoreEnd();
                            // An empty result shows the no-data overlay only on page 1; items
                            // already loaded on later pages stay.
                            if(index==1){
                                setViewByStatus("1");
                            }
                        }
                    } else {
                        // A non-success code or an unparsable body stops load-more and shows the
                        // failure overlay only for page 1.
                        adapter.loadMoreEnd();
                        if(index==1){
                            setViewByStatus("2");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            // Stops once the fragment no longer has an activity, because getString and the view
            // updates below need one.
            if (getActivity() == null) {
                return;
            }
            //失败
            showToast(getString(R.string.net_error));
            if(what == 0){
                // A page-1 failure shows the error overlay. A later-page failure keeps the loaded
                // items and only marks the load-more footer as failed.
                if (index == 1) {
                    setViewByStatus("2");
                } else {
                    adapter.loadMoreFail();
                }
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            if (getActivity() == null) {
                return;
            }
            //错误码
            showToast(getString(R.string.server_is_deserted));
            if(what == 0){
                // Unlike onFailed, this enters the failure state whatever the page is, which also
                // clears any loaded items.
                setViewByStatus("2");
            }
        }
    };
    private void showToast(String str) {
        // Uses the application context, so showing the toast does not depend on the fragment's
        // activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), str);
    }

    /**
     * Unknown codes do nothing. States "1" and "2" also end the refresh animation and empty the
     * list; "3" restarts loading from page 1.
     */
    private void setViewByStatus(String status) {
        if ("0".equals(status)) {//网络请求状态
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(status)) {//无数据
            refreshLayout.finishRefresh();
            brandInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无品牌");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(status)) {//请求失败
            refreshLayout.finishRefresh();
            brandInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(status)) {//点击请求
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            // Retrying here starts from page 1, so earlier paging progress is discarded.
            initData();
        } else if("4".equals(status)){
            rlNoResult.setVisibility(View.GONE);
        }
    }
    /**
     * Attaching fails with IllegalArgumentException unless the host activity implements
     * FragmentInteraction, so listterner is non-null whenever a click can occur.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof FragmentInteraction)
            listterner = (FragmentInteraction) context;
        else
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
    }

    /**
     * Receives the BrandInfo of the tapped row; selecting a brand here does not change any
     * isChoose flags.
     */
    public interface FragmentInteraction {
        void process(BrandInfo info);
    }
}
