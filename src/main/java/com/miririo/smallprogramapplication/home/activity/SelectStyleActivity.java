/*
 * Lets the user pick a shop template from a horizontally scrolling banner list and apply it to the
 * current user's shop. onCreate binds the views, reads the selectFrom extra, builds the list,
 * shows a loading state and then requests the template list as request 0. The start button sends
 * the helper's current template id as request 1. One response callback handles both requests by
 * request number: request 0 fills templateList or shows an empty or error overlay, and request 1
 * either returns RESULT_OK or opens the goods-selection screen. Tapping the overlay reloads after
 * a short delay.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.home.adapter.SelectStyleAdapter;
import com.miririo.smallprogramapplication.home.bean.ShopTemplateCase;
import com.miririo.smallprogramapplication.home.library.BannerRecyclerView;
import com.miririo.smallprogramapplication.home.library.BannerScaleHelper;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建店铺：选择店铺样式（模板）
 */
public class SelectStyleActivity extends BasicActivity {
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
    @BindView(R.id.recyclerView)
    BannerRecyclerView recyclerView;
    @BindView(R.id.tev_start_create_shop)
    TextView tevStartCreateShop;
    @BindView(R.id.rel_down_button)
    RelativeLayout relDownButton;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;

    /**
     * Shown only while the set-template request runs. Every callback path for request 1 dismisses
     * it.
     */
    private SVProgressHUD mSVProgressHUD;
    private SelectStyleAdapter adapter;
    private BannerScaleHelper mBannerScaleHelper;
    /**
     * Shared with the adapter by reference. Responses clear and refill this same list and then
     * notify the adapter, so it must never be replaced with a new list object.
     */
    private List<ShopTemplateCase> templateList = new ArrayList<>();
    //1时从我的页面更换样式，选好后返回；否则是开店流程，选好后去选商品
    private String selectFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_style);
        ButterKnife.bind(this);
        // getStringExtra returns null when no extra was passed. Later code tests
        // "1".equals(selectFrom), so null falls into the shop-opening path.
        selectFrom = getIntent().getStringExtra("selectFrom");
        // Order matters: initView creates the adapter and progress view that the callback uses,
        // and initNoData puts up the loading overlay before initData's request can answer.
        initView();
        initNoData();
        initData();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("选择样式");
        mSVProgressHUD = new SVProgressHUD(this);

        adapter = new SelectStyleAdapter(this, templateList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnImgClickListener(new SelectStyleAdapter.OnImgClickListener() {
            @Override
            public void save(int postion) {
                //查看样式
                Intent intent = new Intent(getCotext(), SeeTemplateActivity.class);
                // postion indexes templateList, the same list the adapter shows, so the tapped
                // card's template id goes to the preview screen.
                intent.putExtra("templateId", templateList.get(postion).getTemplateId());
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        // The scale helper starts at item 0, and setShopTemplate later reads its current item as
        // an index into templateList.
        mBannerScaleHelper = new BannerScaleHelper();
        mBannerScaleHelper.setFirstItemPos(0);
        mBannerScaleHelper.attachToRecyclerView(recyclerView);
    }

    private void initNoData() {
        // While loading, the status overlay is shown and the bottom button bar is hidden. A
        // non-empty template list reverses both.
        rlNoResult.setVisibility(View.VISIBLE);
        relDownButton.setVisibility(View.GONE);
        evBaseStatus.setErrorType(1);//加载中
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    /**
     * 查询可选的模板
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        // The shop id is read from the application-wide user info, so that user info must already
        // be set before this screen opens.
        params.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());
        // Request number 0 routes the answer to the template-list branch of onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.applet-backend.example/easy_applet_app/shop/getTemplateList", params, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 店铺使用选中的模板
     */
    private void setShopTemplate() {
        mSVProgressHUD.showWithStatus("正在设置...");
        Map<String, String> params = new HashMap<>();
        params.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());
        // The helper's current item picks the template. For example, a current item of 2 sends
        // templateList.get(2)'s id.
        params.put("templateId", templateList.get(mBannerScaleHelper.getCurrentItem()).getTemplateId());
        // Request number 1 routes the answer to the apply-template branch of the callback.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.applet-backend.example/easy_applet_app/shop/setShopTemplate", params, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not valid JSON leaves jsonObject null. Request 0 then shows the
            // no-data overlay, and request 1 only hides the progress view.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                switch (what) {
                    case 0:
                        // A missing code, data or templateList field throws JSONException, which
                        // is caught below. The overlay keeps whatever state it had, which is
                        // loading for request 0.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            List<ShopTemplateCase> list = JsonUtil.parseJsonList(jsonObject.getJSONObject("data").getString("templateList"), ShopTemplateCase.class);
                            if (list.size() > 0) {
                                rlNoResult.setVisibility(View.GONE);
                                relDownButton.setVisibility(View.VISIBLE);
                                // Clear followed by addAll keeps the adapter's list instance, and
                                // a reload replaces the old templates instead of appending to
                                // them.
                                templateList.clear();
                                templateList.addAll(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                httpSuccessNoData();
                            }
                        } else {
                            // Any other code shows the no-data overlay, plus the server's info
                            // text when a JSON body was received.
                            httpSuccessNoData();
                            if (jsonObject != null) {
                                showToast(jsonObject.getString("info"));
                            }
                        }
                        break;
                    case 1:
                        mSVProgressHUD.dismissImmediately();
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // When selectFrom is "1", the screen reports RESULT_OK to its caller
                            // and closes. Otherwise it starts the next screen without finishing
                            // itself.
                            if ("1".equals(selectFrom)) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                //选商品（开店流程的下一步；按名字启动，它随首页一起进入构建）
                                startActivity(new Intent().setClassName(getCotext(), "com.miririo.smallprogramapplication.home.activity.SelectShopGoodsActivity"));
                            }
                        } else if (jsonObject != null) {
                            showToast(jsonObject.getString("info"));
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures for either request show a toast and dismiss the progress view. Only request
            // 0 also switches the overlay to an error state, so a failed apply leaves the loaded
            // list on screen.
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
            if (what == 0) {
                failureDataMethods(3);//网络错误
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
            mSVProgressHUD.dismissImmediately();
            if (what == 0) {
                failureDataMethods(5);//服务器错误
            }
        }
    };

    /**
     * Shows the status overlay with the given type and hides the bottom button bar. Callers pass 2
     * for no data, 3 for a network error and 5 for a server error.
     */
    private void failureDataMethods(int errorType) {
        rlNoResult.setVisibility(View.VISIBLE);
        relDownButton.setVisibility(View.GONE);
        evBaseStatus.setErrorType(errorType);
    }

    private void httpSuccessNoData() {
        failureDataMethods(2);//无数据
    }

    /**
     * The status view and the no-result area both act as retry buttons, while the back and start
     * buttons close the screen or apply the chosen template.
     */
    @OnClick({R.id.rl_back_button, R.id.tev_start_create_shop, R.id.ev_base_status, R.id.rl_no_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tev_start_create_shop:
                setShopTemplate();
                break;
            case R.id.ev_base_status:
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);//加载中
                // The reload runs 500 ms after the overlay is set back to loading. Each tap
                // schedules its own request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
                break;
        }
    }
}
