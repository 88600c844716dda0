/*
 * Shows a paged list of the user's goods in one category so the host activity can pick goods,
 * marking goods that were already picked. onCreateView reads the arguments, initView wires the
 * adapter, the refresh and the load-more callbacks, and initData resets to page one and calls
 * getList, which sends a GET request. onNetWorkResponse then fills goodInfoList and switches the
 * visible state through setViewByStatus. The shared state is index (the next page to fetch),
 * goodInfoList (the adapter's backing list) and isChooseList. onAttach must find a host
 * implementing FragmentInteraction before any item is tapped.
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
import com.miririo.smallprogramapplication.storeManagement.adapter.ChooseGoodAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;
import com.miririo.smallprogramapplication.storeManagement.bean.GoodInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseGoodFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;

    private MyApplication application;
    private Context mContext;
    private View view;
    /**
     * Page number sent with the next request; index == 1 in the callback means the response is a
     * first page that replaces the list, and it is advanced only after a non-empty page arrives.
     */
    private int index = 1;
    /**
     * Also the threshold for the last page: a first page with fewer than this many items ends
     * load-more.
     */
    private int count = 20;//代表每页显示几条

    private RecyclerView.LayoutManager mLayoutManager;
    private ChooseGoodAdapter adapter;
    /**
     * "0" means single choice, where every tap reports an addition; any other value toggles each
     * good's selection; the value is replaced from the arguments in onCreateView.
     */
    private String isMultipleChoice = "0";

    /**
     * The adapter is built on this same list object, so changes to it appear after
     * notifyDataSetChanged.
     */
    private List<GoodInfo> goodInfoList = new ArrayList<>();
    /**
     * Goods already picked, replaced by the "chooseGoodList" argument; it may be null, and every
     * use checks for that first.
     */
    List<DetailImg> isChooseList = new ArrayList<>();

    public static ChooseGoodFragment getInstance() {
        ChooseGoodFragment fragment = new ChooseGoodFragment();
        return fragment;
    }

    private String tabType;
    private String cateId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // If a view from an earlier pass is still attached to a parent, it is detached before a
        // new view is inflated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        view = inflater.inflate(R.layout.fragement_choose_good, null);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        application = MyApplication.getInstance();
        // getArguments() is used without a null check, so the fragment must be given an argument
        // bundle before its view is created; getInstance sets none.
        tabType = getArguments().getString("orderType");
        cateId = getArguments().getString("cateId");
        isMultipleChoice = getArguments().getString("isMultipleChoice");
        isChooseList = (List<DetailImg>) getArguments().getSerializable("chooseGoodList");
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Starts in the loading state until the first response arrives.
        setViewByStatus("0");
        // Tapping the status image retries through status "3", which reloads page one.
        evBaseStatus.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });
        adapter = new ChooseGoodAdapter(goodInfoList);
        adapter.setOnChooseGoodClickListener(new ChooseGoodAdapter.OnChooseGoodClickListener() {
            @Override
            public void onClickItem(int position) {
                // Only the id and image of the tapped good are passed to the host.
                DetailImg detailImg = new DetailImg();
                detailImg.setGoodsId(goodInfoList.get(position).getGoodsId());
                detailImg.setGoodsImg(goodInfoList.get(position).getGoodsImg());
                // Single choice: the row's isChoose flag is left unchanged and the tap is always
                // reported as an addition ("0").
                if ("0".equals(isMultipleChoice)) {
                    listterner.process(detailImg, "0");
                } else {
                    // 选中时再点击相当于取消选中
                    if ("0".equals(goodInfoList.get(position).getIsChoose())) {
                        goodInfoList.get(position).setIsChoose("1");
                        listterner.process(detailImg, "0");
                    } else {
                        goodInfoList.get(position).setIsChoose("0");
                        listterner.process(detailImg, "1");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Top edge of the first visible child, or 0 when there are no children; it is
                // negative once the list has scrolled past its top.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();

                // Pull-to-refresh is enabled only while the top row is fully in view, so a
                // downward drag in mid-list scrolls instead of refreshing.
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));//这里用线性显示 类似于listview
        recyclerview.setAdapter(adapter);//数据集合
        // The refresh layout's own load-more is turned off; further pages are requested through
        // the adapter's load-more listener below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms, then fetches the page in index, which the success handler already
                // advanced past the last page loaded.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
                    }
                }, 500);
            }
        }, recyclerview);
    }


    private void initData() {
        // Resetting to page one makes the callback replace goodInfoList rather than append to it.
        index = 1;
        getList();
    }

    private void getList() {
        // Query: page index, page size, current user id, goodsStatus "1" and the category id from
        // the arguments.
        Map<String, String> orderRemindListMap = new HashMap<>();
        orderRemindListMap.put("index", String.valueOf(index));
        orderRemindListMap.put("count", String.valueOf(count));
        orderRemindListMap.put("userId", application.getUserInfo().getUserId());
        orderRemindListMap.put("goodsStatus", "1");
        orderRemindListMap.put("cateId", cateId);//分类ID
        // Request code 0 is what the callbacks check in what to recognise this list request.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext, 0, "https://api.shop.example/easy_applet_app/goods/getUserGoods", orderRemindListMap, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * 网络请求回调
     **/
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject json = null;
            try {
                // If the body is not valid JSON, json stays null and the code check below falls
                // into the failure branch.
                json = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (what == 0) {
                try {
                    // Only code "00000" counts as success; any other code, or a null json, ends
                    // load-more and shows the error view on page one.
                    if (null != json && json.getString("code").equals("00000")) {
                        List<GoodInfo> resultList = new ArrayList<>();
                        JSONObject object = json.getJSONObject("data");
                        resultList = JsonUtil.parseJsonList(object.getString("goodsList"), GoodInfo.class);

                        // An empty page ends load-more; on page one it also shows the "no goods"
                        // view, which clears the list.
                        if (null == resultList || "".equals(resultList) || resultList.size() <= 0) {
                            adapter.loadMoreEnd();
                            if (index == 1) {
                                setViewByStatus("1");
                            }
                        } else {
                            // Data arrived, so the status overlay is hidden.
                            setViewByStatus("4");
                            if (index == 1) {
                                refreshLayout.finishRefresh();
                                goodInfoList.clear();
                                goodInfoList.addAll(resultList);
                                // Marks each loaded good whose id matches a picked good, so
                                // earlier picks show as selected; the cost is picked count × list
                                // size.
                                if (isChooseList != null && isChooseList.size() > 0) {
                                    for (int i = 0; i < isChooseList.size(); i++) {
                                        for (int j = 0; j < goodInfoList.size(); j++) {
                                            if (isChooseList.get(i).getGoodsId().equals(goodInfoList.get(j).getGoodsId())) {
                                                goodInfoList.get(j).setIsChoose("1");
                                            }
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                index++;
                                // A short first page is also the last: 15 items < 20 ends
                                // load-more, while 20 items keeps it open for page two.
                                if (resultList.size() < count) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else if (resultList.size() != 0) {
                                // Appends the new page, then re-marks picked goods across the
                                // whole list, including earlier pages.
                                goodInfoList.addAll(resultList);
                                if (isChooseList != null && isChooseList.size() > 0) {
                                    for (int i = 0; i < isChooseList.size(); i++) {
                                        for (int j = 0; j < goodInfoList.size(); j++) {
                                            if (isChooseList.get(i).getGoodsId().equals(goodInfoList.get(j).getGoodsId())) {
                                                goodInfoList.get(j).setIsChoose("1");
                                            }
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                                index++;
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        adapter.loadMoreEnd();
                        if (index == 1) {
                            setViewByStatus("2");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Responses can arrive after the fragment is detached, when getString would fail, so
            // they are dropped.
            if (getActivity() == null) {
                return;
            }
            showToast(getString(R.string.net_error));
            if (what == 0) {
                // A first-page failure shows the error view; a later-page failure keeps the loaded
                // rows and lets the adapter show its load-more failure state.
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
            showToast(getString(R.string.server_is_deserted));
            if (what == 0) {
                // A server error code shows the error view for any page, and that view clears the
                // already loaded rows.
                setViewByStatus("2");
            }
        }
    };

    /**
     * 根据网络请求返回的结果显示不同显示
     *
     * @param status 0：加载中1：没有数据2：网络请求失败3：再次加载4：显示数据
     */
    private void setViewByStatus(String status) {
        if ("0".equals(status)) {
            // 加载中
            refreshLayout.setEnableLoadmore(false);
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
        } else if ("1".equals(status)) {// 获取数据为空
            // Statuses "1" and "2" both stop the refresh animation and empty goodInfoList, so no
            // stale rows stay behind the status view.
            refreshLayout.finishRefresh();
            goodInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setNoDataContent("暂无商品");
            evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatus.setErrorType(2);
        } else if ("2".equals(status)) {// 网络请求失败
            refreshLayout.finishRefresh();
            goodInfoList.clear();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(3);
        } else if ("3".equals(status)) {// 再次获取网络数据
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(1);
            // Status "3" shows the loading state again and restarts the fetch from page one.
            initData();
        } else if ("4".equals(status)) {// 显示数据界面 布局
            // Status "4" only hides the overlay; the rows are already in the adapter.
            rlNoResult.setVisibility(View.GONE);
        }
    }

    private void showToast(String sContent) {
        // Uses the application context, so showing the toast does not need the fragment to hold an
        // activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), sContent);
    }

    /**
     * Fragment与activity交互
     */
    private FragmentInteraction listterner;

    /**
     * Callback the host activity must implement to receive picks and removals as the list is
     * tapped.
     */
    public interface FragmentInteraction {
        public void process(DetailImg detailImg, String cancelType); // cancelType : 0代表增加, 1代表减少
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FragmentInteraction) {
            this.listterner = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

}
