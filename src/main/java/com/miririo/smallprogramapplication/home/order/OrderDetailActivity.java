/*
 * Shows the details of one order. The order id arrives as the "orderSn" intent extra, and half a
 * second after creation a GET request asks the server for that order. A reply with code "00000"
 * and a readable orderInfo fills in the status, address, goods list and totals. Any other result
 * shows the shared empty-state view in its no-data, network-error or server-error form. Tapping
 * that view, or the layout around it, retries the load.
 */
package com.miririo.smallprogramapplication.home.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ListViewForScrollView;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BasicActivity {

    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.tev_state)
    TextView tevState;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.tev_adress)
    TextView tevAdress;
    @BindView(R.id.tev_phone)
    TextView tevPhone;
    @BindView(R.id.list_view)
    ListViewForScrollView listView;
    @BindView(R.id.tev_freight)
    TextView tevFreight;
    @BindView(R.id.tev_good_num)
    TextView tevGoodNum;
    @BindView(R.id.tev_order_date)
    TextView tevOrderDate;
    @BindView(R.id.tev_order_information)
    TextView tevOrderInformation;
    @BindView(R.id.tev_price)
    TextView tevPrice;
    @BindView(R.id.tev_price_zhuan)
    TextView tevPriceZhuan;
    /**
     * The adapter is built in initView over this same list object, so new results are shown by
     * clearing and refilling the list rather than replacing it.
     */
    private OrderDetailGoodAdapter adapter;
    private List<OrderGoodBean> orderGoodBeanList = new ArrayList<>();
    /**
     * getStringExtra returns null when the extra is missing, and that null is then put into the
     * request parameters.
     */
    private String orderSn = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        orderSn = getIntent().getStringExtra("orderSn");
        // The order matters: initView creates the adapter before any reply can call
        // notifyDataSetChanged, and initNoData prepares the status view before the request starts.
        initView();
        initNoData();
        initData();
    }

    private void initData() {
        // The Handler is created on the main thread, so getOrderDetail runs there 500 ms later.
        // Each call schedules its own request, so several quick retries queue several requests.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOrderDetail();
            }
        }, 500);
    }

    public void getOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("orderSn", orderSn);
        // The 0 passed here is the "what" value that each callback switches on; no other value is
        // handled.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example/easy_applet_app/shop/getShopOrderDetail", params, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;
            try {
                // If the body is not valid JSON, jsonObject stays null, and the branch below shows
                // the no-data state without a toast.
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only code "00000" counts as success. If the code key is absent,
                        // getString throws, and the catch below shows the no-data state.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            // orderInfo is read from data as a string and then parsed into an
                            // OrderInfo; a missing data or orderInfo key also ends in the catch.
                            OrderInfo bean = JsonUtil.parseJson(jsonObject.getJSONObject("data").getString("orderInfo"), OrderInfo.class);
                            if (bean != null) {
                                //有数据
                                httpSuccessHaveData(bean);
                            } else {
                                //无数据
                                httpSuccessNoData();
                            }
                        } else {
                            //无数据
                            httpSuccessNoData();
                            if (jsonObject != null) {
                                // Shows the server's info message. If that key is absent, the
                                // catch runs httpSuccessNoData a second time, with the same
                                // result.
                                showToast(jsonObject.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure passes "1", which selects error type 3.
            showToast(getString(R.string.net_error));
            switch (what) {
                case 0:
                    failureDataMethods("1");
                    break;
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // An error HTTP status passes "2", which selects error type 5.
            showToast(getString(R.string.server_is_deserted));
            switch (what) {
                case 0:
                    failureDataMethods("2");
                    break;
            }
        }
    };

    /**
     * Any string other than "1" selects type 5. The image and text for each type are set in
     * initNoData.
     */
    private void failureDataMethods(String str) {
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(str)) {

            evBaseStatus.setErrorType(3);
        } else {
            evBaseStatus.setErrorType(5);
        }
    }

    private void httpSuccessNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        // Type 2 is used when the server answered but no order could be read from the reply.
        evBaseStatus.setErrorType(2);
    }

    private void httpSuccessHaveData(OrderInfo info) {
        rlNoResult.setVisibility(View.GONE);
        // The list is refilled in place because the adapter holds this same list object.
        orderGoodBeanList.clear();
        orderGoodBeanList.addAll(info.getOrderGoodsList());
        adapter.notifyDataSetChanged();
        String state = "";
        // Uses the same code-to-label mapping as OrderAdapter; unlisted codes leave the label
        // empty.
        switch (info.getOrderStatus()) {
            case "0":
                state = "待付款";
                break;
            case "1":
                state = "待发货";
                break;
            case "2":
                state = "待收货";
                break;
            case "3":
                state = "待评价";
                break;
            case "4":
                state = "已完成";
                break;
            case "-1":
                state = "退款中";
                break;
            case "-2":
                state = "已退款";
                break;
            case "-3":
                state = "部分退款";
                break;
        }
        tevState.setText(state);
        tevName.setText(info.getUserName());
        tevAdress.setText(info.getAddress());
        tevPhone.setText(info.getTelNumber());
        // Only the freight gets the yuan sign, e.g. "10" shows as ¥10; price and profit are shown
        // exactly as received.
        tevFreight.setText("¥" + info.getDispatchPrice());
        // The count is joined to "" to make a String, because setText with a bare int would be
        // read as a resource id.
        tevGoodNum.setText(info.getOrderGoodsList().size() + "");
        tevOrderDate.setText(info.getCreateTime());
        tevOrderInformation.setText(info.getOrderSn());
        tevPrice.setText(info.getPrice());
        tevPriceZhuan.setText(info.getProfit());
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("订单详情");
        // The adapter wraps orderGoodBeanList itself, so later changes to the list appear after
        // notifyDataSetChanged.
        adapter = new OrderDetailGoodAdapter(getCotext(), orderGoodBeanList);
        listView.setAdapter(adapter);
    }

    private void initNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        // The view starts visible in type 1, the same state set before each retry; only
        // httpSuccessHaveData hides it.
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    /**
     * Both the status view and its container reset it to type 1 and reload after the same 500 ms
     * delay.
     */
    @OnClick({R.id.rl_back_button, R.id.ev_base_status, R.id.rl_no_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.ev_base_status:
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                initData();
                break;
        }
    }
}
