/*
 * Shows a paged list of course entries in a pull-to-refresh RecyclerView, with an EmptyView
 * overlay for the loading, empty and error states. askHttpGetData sends request code 0 with the
 * current index and count, and the shared onNetWorkResponse routes each list reply to
 * httpSuccessHaveData, httpSuccessNoData or failureDataMethods, which fill middleShopBeanList and
 * move index forward. A copy click in an item stores clickPosition and posts request code 1 to
 * raise the share count. It then copies the item text and opens a share panel, and the code-1
 * reply increments that item's num. index, clickPosition and the list are fields shared by all
 * these paths.
 */
package com.miririo.smallprogramapplication.middle.fragment;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.connect.common.AssistActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.home.activity.OpenShopActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.commom.SetUpShopDialog;
import com.miririo.smallprogramapplication.middle.adapter.ShopSchoolAdapter;
import com.miririo.smallprogramapplication.middle.bean.MiddleShopBean;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopSchoolFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ShopSchoolAdapter adapter;
    private View view;
    Unbinder unbinder;
    private Context context;
    /**
     * 1-based page number sent as "index". It is reset to 1 for a refresh and incremented only
     * after a reply that carries items.
     */
    private int index;

    /**
     * Page size sent as "count". It is also the threshold: a first page shorter than this ends
     * paging.
     */
    private int count;
    /**
     * Backing list handed to the adapter in initRefresh. It is cleared and appended in place and
     * never replaced, so the adapter sees every change after notifyDataSetChanged.
     */
    private List<MiddleShopBean> middleShopBeanList;

    /**
     * Read when the share-count reply arrives. If another copy click happens before that reply,
     * the later position is the one incremented.
     */
    private int clickPosition;//点击条目的下标
    private ShareAction shareAction;
    public ShopSchoolFragment() {
        index = 1;
        count = 20;
        middleShopBeanList = new ArrayList<MiddleShopBean>();
    }

    public static ShopSchoolFragment getInstance() {
        ShopSchoolFragment fragment = new ShopSchoolFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across calls. On reuse it is rebound and detached from its
        // old parent, because a view with a parent cannot be returned and added again; only the
        // first creation initialises and loads.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_daily, null);
            unbinder = ButterKnife.bind(this, view);
            context = getActivity();

            // initRefresh must run first because it creates the adapter that initNoData's later
            // handlers and every reply use.
            initRefresh();
            initNoData();//初始化无数据状态
            initData();
        }
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        index = 1;
        askHttpGetData();
    }

    /**
     * 请求列表
     */
    private void askHttpGetData() {
        String web = "https://api.shop.example/easy_applet_app/expand/getCourseList";
        Map<String, String> map = new HashMap<>();
        map.put("index", String.valueOf(index));
        map.put("count", String.valueOf(count));
        // Request code 0 marks list replies inside the shared listener.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0, web, map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 更新分享次数
     */
    private void askHttp(String shareId) {
        String web = "https://api.shop.example/easy_applet_app/expand/updateShareNum";
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("shareId", shareId);//分享id
        // Request code 1 marks share-count replies, which touch only the clicked item.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 1, web, map, RequestMethod.POST, onNetWorkResponse);
    }

    //初始化监听
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            // If the body is not valid JSON, jsonObject stays null. The list branch then shows the
            // empty state and the share branch does nothing.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (requestCode) {
                case 0:
                    // ButterKnife's unbind sets bound fields to null, so a list reply arriving
                    // after onDestroyView is dropped here.
                    if (refreshLayout == null) {
                        break;
                    }
                    try {
                        if (null != jsonObject) {
                            if (jsonObject.getString("code").equals("00000")) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                                // data.courseList is parsed into beans, and a null or empty result
                                // is handled as no data.
                                String dataInfo = jsonObject.getJSONObject("data").getString("courseList");
                                List<MiddleShopBean> one = JsonUtil.parseJsonList(dataInfo, MiddleShopBean.class);
                                if (one != null && one.size() > 0) {
                                    httpSuccessHaveData(one);//处理有数据的情况
                                } else {

                                    httpSuccessNoData();//处理无数据的情况
                                }
                            } else {
                                // A reply whose code is not "00000" shows the empty state plus the
                                // server's info text as a toast.
                                httpSuccessNoData();
                                String info = jsonObject.getString("info");
                                showToast(info);
                            }
                        } else {
                            httpSuccessNoData();
                        }
                    } catch (JSONException e) {
                        httpSuccessNoData();
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    try {
                        if (null != jsonObject) {
                            if (jsonObject.getString("code").equals("00000")) {
                                // num is stored as a string, so it is parsed, incremented and
                                // written back; for example "7" becomes "8".
                                int num = Integer.valueOf(middleShopBeanList.get(clickPosition).getNum());
                                num = num + 1;
                                middleShopBeanList.get(clickPosition).setNum(num + "");
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A null activity means the fragment is detached, so no UI work or getString is
            // attempted.
            if (getActivity() == null) {
                return;
            }
            switch (requestCode) {
                case 0:
                    showToast(getString(R.string.net_error));
                    // Error source "1" (request failed) and "2" (bad response code, below) select
                    // different EmptyView types in failureDataMethods.
                    failureDataMethods("1");
                    break;
                case 1:
                    break;
            }
        }

        @Override
        public void onResponseCodeError(int requestCode, int responseCode, Response<String> response) {
            if (getActivity() == null) {
                return;
            }
            switch (requestCode) {
                case 0:
                    showToast(getString(R.string.server_is_deserted));
                    failureDataMethods("2");
                    break;
                case 1:
                    break;
            }
        }
    };

    /**
     * 请求网络异常或服务器异常 -> 处理方案
     */
    private void failureDataMethods(String errorSource) {
        // A failure on the first page clears the list and shows the overlay, with type 3 for
        // source "1" and type 5 otherwise. A failure on a later page only marks the adapter's
        // load-more as failed and keeps the loaded items.
        if (index == 1) {
            middleShopBeanList.clear();
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            if ("1".equals(errorSource)) {
                evBaseStatus.setErrorType(3);
            } else {
                evBaseStatus.setErrorType(5);
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    private void httpSuccessNoData() {
        // Load-more is ended for any empty page. Only on the first page is the list also cleared
        // and the overlay shown with type 2.
        adapter.loadMoreEnd();
        if (index == 1) {//这个是因为加载更多也是此方式，所以需要做此判断
            refreshLayout.finishRefresh();
            if (middleShopBeanList != null) {
                middleShopBeanList.clear();
            }
            adapter.notifyDataSetChanged();
            rlNoResult.setVisibility(View.VISIBLE);
            evBaseStatus.setErrorType(2);
        }
    }


    /**
     * 处理有数据的情况
     */
    private void httpSuccessHaveData(List<MiddleShopBean> moneys) {
        rlNoResult.setVisibility(View.GONE);
        // Trace with count 20: a first page of 20 items sets index to 2 and keeps load-more open.
        // A first page of 15 sets index to 2 but ends paging and hides the load-more view.
        if (index == 1) {
            middleShopBeanList.clear();
            middleShopBeanList.addAll(moneys);
            adapter.notifyDataSetChanged();//adapter通知刷新了
            index++;//进行分页
            if (middleShopBeanList.size() < count) {
                adapter.loadMoreEnd(true);//完全加载完毕，并隐藏加载更多控件
            } else {
                adapter.loadMoreComplete();//数据加载完毕,恢复可加载更多的状态
            }
        } else {
            // A later page is appended rather than replacing the list, and index advances so the
            // next load asks for the following page.
            if (middleShopBeanList.size() != 0) {
                middleShopBeanList.addAll(moneys);//加载更多就不需要调用clear方法清空集合了
                adapter.loadMoreComplete();//数据加载完毕,恢复可加载更多的状态
                adapter.notifyDataSetChanged();//adapter通知刷新了
                index++;//进行分页
            } else {
                adapter.loadMoreEnd();//完全加载完毕，并隐藏加载更多控件
            }
        }
    }

    /**
     * 初始化刷新
     **/
    private void initRefresh() {
        adapter = new ShopSchoolAdapter(middleShopBeanList, context);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is enabled only when the first attached child's top is not above
                // the list's top edge, so a downward drag mid-list scrolls instead of refreshing.
                View topView = recyclerView == null || recyclerView.getChildCount() == 0 ? null : recyclerView.getChildAt(0);
                int top = topView == null ? 0 : topView.getTop();
                refreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        // The refresh layout's own load-more is turned off; paging is driven only by the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                initData();//下拉刷新
            }
        });
        // 设置上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page, using the current index, is requested 500 ms after the adapter
                // asks for more.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        askHttpGetData();//加载更多
                    }
                }, 500);
            }
        }, recyclerview);

        adapter.setOnTiYanClick(new ShopSchoolAdapter.OnTiYanClick() {
            @Override
            public void tiYanClick(int position, MiddleShopBean data) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", data.getLink());
                bundle.putSerializable("title", data.getTitleSmall());
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
            //分享拷贝
            @Override
            public void copyText(int position, MiddleShopBean data) {
                // The position is stored before the request so the code-1 reply can find the item
                // to update.
                clickPosition = position;
                askHttp(data.getCourseId());
                onClickCopy(data.getContent());
                // The item link is passed both as the share target URL and as the share text.
                shareInit(data.getLink(), data.getTitleSmall(), data.getLink(), data.getFrontCover());
            }
        });
    }

    /**
     * Builds a dialog whose confirm button opens OpenShopActivity.
     */
    private void showSetUpShop() {
        android.app.Dialog myQuestionDialog = SetUpShopDialog.createLinesDialog(getContext(), "", new SetUpShopDialog.BtnClickListener() {
            @Override
            public void onSureBtnClick() {
                startActivity(new Intent(getContext(), OpenShopActivity.class));
            }
        });
        myQuestionDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When this app's top activity is the share SDK's AssistActivity, that activity is started
        // again with CLEAR_TOP and no animation.
        if (isNeedRestart()) {
            Intent intent = AssistActivity.getAssistActivityIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    private boolean isNeedRestart() {
        boolean result = false;
        // 检查本应用的顶层界面是否为QQ的AssistActivity
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched, and its top activity is matched against this package and
        // the AssistActivity class name.
        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
        if (!info.isEmpty()) {
            ComponentName cn = info.get(0).topActivity;
            ActivityManager.RunningTaskInfo top = info.get(0);
            if (cn.getPackageName().equals(getActivity().getPackageName()) && "com.tencent.connect.common.AssistActivity".equals(cn.getClassName())) {
                result = true;
            }
        }
        return result;
    }

    //分享
    public void onClickCopy(String content) {
        // The text is placed on the system clipboard as a plain-text clip with a null label.
        ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, content);
        manager.setPrimaryClip(clipData);
    }

    private void shareInit(String mTargetUrl, String mTitle, String mText, String picUrl) {
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
        };
        ShareContent shareContent = new ShareContent();
        shareContent.mTitle = mTitle;//分享的标题
        UMImage image = new UMImage(context, picUrl);
        shareContent.mMedia = image;
        shareContent.mText = mText;
        shareContent.mTargetUrl = mTargetUrl;//分享后的跳转连接
        // The same ShareContent is given twice, one entry for each of the two WEIXIN targets in
        // the display list.
        shareAction = new ShareAction(getActivity()).setDisplayList(displaylist)
                .setContentList(shareContent,shareContent)
                .setCallback(umShareListener);

        shareAction.open();
    }
    /**
     * Every callback is empty, so share results, errors and cancels have no effect here.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        //失败的回调，参数包括其它平台以及错误信息
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        //分享取消的回调函数
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so the share SDK receives the platform's
        // reply.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 外部设置下拉刷新
     */
    public void shuaXin() {
        // This scrolls to the top and triggers autoRefresh, whose listener reloads page 1 through
        // initData.
        recyclerview.scrollToPosition(0);
        index = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化无数据状态
     */
    private void initNoData() {
        refreshLayout.setEnableLoadmore(false);
        rlNoResult.setVisibility(View.VISIBLE);
        // Configures the image and text the EmptyView shows for no data, network error and server
        // error. It starts at type 1 with the overlay visible until the first page arrives.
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
        // Unbinding nulls the view fields; the cached view is bound again in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_no_result, R.id.ev_base_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ev_base_status:
            case R.id.rl_no_result:
                // Tapping the overlay returns it to type 1 and reloads page 1.
                evBaseStatus.setErrorType(1);
                initData();
                break;
        }
    }
    protected void showToast(String text) {
        // The application context is used so the toast does not depend on this fragment's
        // activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), text);
    }
}
