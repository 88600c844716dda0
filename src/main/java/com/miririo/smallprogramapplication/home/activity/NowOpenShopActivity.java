/*
 * Runs the "open a shop now" purchase flow. The user picks one of two shop tiers, then Alipay or
 * WeChat Pay in a popup. The backend then returns payment info, and the matching payment SDK is
 * launched. All three backend calls share one response listener that branches on a request id: 0
 * creates a new order, 2 pays an existing order, and 1 reports a completed payment. Click handlers
 * and responses share the fields payType, priceType, orderId, wechatBean and payInfoAsk, which
 * later delayed runnables read. Alipay results arrive through mHandler, and WeChat results are
 * read from MyApplication flags in onRestart.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.miririo.base.common.util.GsonControl;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.alipay.AliPayCommon;
import com.miririo.smallprogramapplication.alipay.PayResult;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.wxpay.WechatBean;
import com.miririo.smallprogramapplication.wxpay.WxPay;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 立即开店
 */
public class NowOpenShopActivity extends BasicActivity {
    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until that call,
     * so no code may touch them earlier.
     */
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tev_add)
    TextView tevAdd;
    @BindView(R.id.img_open_shop)
    ImageView imgOpenShop;
    @BindView(R.id.tev_pu_tong)
    TextView tevPuTong;
    @BindView(R.id.tev_doubt)
    TextView tevDoubt;
    @BindView(R.id.tev_pay_one)
    TextView tevPayOne;
    @BindView(R.id.tev_gao_ji)
    TextView tevGaoJi;
    @BindView(R.id.tev_pay_two)
    TextView tevPayTwo;
    @BindView(R.id.view_xian)
    View viewXian;
    /**
     * Launch mode from the "where" extra: "1" pays an existing order through toPay, and any other
     * value, including null, creates a new order through addOrder.
     */
    private String where;
    /**
     * "1" selects WeChat and "2" selects Alipay. It stays empty until a popup row is tapped, and
     * it also decides how the response's payInfo is parsed and which SDK is launched.
     */
    private String payType = "";
    /**
     * Shop tier sent as the "type" parameter: "1" for the first pay button and "2" for the second.
     */
    private String priceType = "";
    private PopupWindow popupWindow;
    /**
     * Only sent on the toPay path (where is "1").
     */
    private String orderSn;
    /**
     * WeChat payment parameters parsed from the response, then read by a delayed runnable about
     * 1.5 s later.
     */
    private WechatBean wechatBean;
    private IWXAPI api;
    /**
     * Id reported to paySuccess. It starts from the orderSn extra, and only the addOrder response
     * (what 0) overwrites it.
     */
    private String orderId = "";
    /**
     * Raw Alipay order string from the response, passed to AliPayCommon.
     */
    private String payInfoAsk;
    /**
     * Holds the WeChat payment result flags that onRestart reads.
     */
    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_open_shop);
        ButterKnife.bind(this);
        application = MyApplication.getInstance();
        // The WeChat API object is created here because WxPay needs it later to start a payment.
        api = WXAPIFactory.createWXAPI(NowOpenShopActivity.this, null);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        mSVProgressHUD = new SVProgressHUD(this);
        where = getIntent().getStringExtra("where");
        orderSn = getIntent().getStringExtra("orderSn");
        // A missing extra becomes an empty string, so the paySuccess request map gets "" rather
        // than null.
        orderId = getIntent().getStringExtra("orderSn");
        if (orderId == null) {
            orderId = "";
        }
        // Must run after ButterKnife.bind because initView writes to the bound views.
        initView();
    }

    /**
     * Styles the top bar as a white bar with a back button and labels the two tier buttons with
     * their prices.
     */
    private void initView() {
        if ("1".equals(where)) {
            tevAdd.setVisibility(View.INVISIBLE);
        } else {
            tevAdd.setVisibility(View.INVISIBLE);
        }
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(NowOpenShopActivity.this, R.color.word_title));
        tvTitle.setText("立即开店");
        // Each label is the tier name followed directly by the price from MyApplication's user
        // info, so that user info and its shop price info must already be loaded when this screen
        // opens.
        tevPuTong.setText("普通店铺" + MyApplication.getInstance().getUserInfo().getShopPirceInfo().getCommonShopPrice());
        tevGaoJi.setText("高级店铺" + MyApplication.getInstance().getUserInfo().getShopPirceInfo().getHighShopPrice());
    }

    /**
     * Back finishes the screen, the doubt link opens a rules page, and each pay button records its
     * tier in priceType before opening the payment popup under viewXian.
     */
    @OnClick({R.id.rl_back_button, R.id.tev_pay_one, R.id.tev_doubt, R.id.tev_pay_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tev_doubt:
                // WebActivity receives the page address, the title and an empty back label as
                // extras.
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://api.shop-backend.example/web/html/storeRewardRule.html");
                bundle.putSerializable("title", "奖励规则");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tev_pay_one:
                priceType = "1";
                initPopupWindow(viewXian);
                break;
            case R.id.tev_pay_two:
                priceType = "2";
                initPopupWindow(viewXian);
                break;
        }
    }

    /**
     * Builds a new full-screen payment sheet on every call. Tapping the backdrop or the close icon
     * dismisses it, and tapping a payment row sets payType, starts the request and dismisses it.
     */
    private void initPopupWindow(View view) {
        View popupWindowView = View.inflate(this, R.layout.pay_down_window, null);

        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // window can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view, 0, 0);
        //设置popWindow的消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


            }
        });
        //获取布局中控件
        RelativeLayout relativeLayout = (RelativeLayout) popupWindowView.findViewById(R.id.lil_parent);
        // lil_parent is the full-screen root, so taps that land on it outside the payment rows
        // close the sheet.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        RelativeLayout relAlipay = (RelativeLayout) popupWindowView.findViewById(R.id.rel_alipay);
        RelativeLayout relWechatpay = (RelativeLayout) popupWindowView.findViewById(R.id.rel_wechatpay);

        ImageView imgcha = (ImageView) popupWindowView.findViewById(R.id.img_cha);
        imgcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        relAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payType must be set before the request call because both askHttpNew and askHttp
                // copy it into the request map.
                payType = "2";
                // With where "1" the existing order is paid directly. Otherwise order() creates a
                // new order first, and that response carries the payment info.
                if ("1".equals(where)) {
                    mSVProgressHUD.showWithStatus("正在下单...");
                    askHttpNew();
                } else {
                    order();
                }

                // The sheet closes right after the request is queued, and the result comes back
                // later in onNetWorkResponse.
                popupWindow.dismiss();
            }
        });
        relWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "1";
                if ("1".equals(where)) {
                    mSVProgressHUD.showWithStatus("正在处理...");
                    askHttpNew();
                } else {
                    order();
                }
                popupWindow.dismiss();
            }
        });

    }

    private void order() {
        mSVProgressHUD.showWithStatus("正在处理...");
        askHttp();
    }

    /**
     * GET request with id 2 that asks the backend for payment info on the existing order
     * identified by orderSn.
     */
    public void askHttpNew() {
        Map<String, String> map = new HashMap<>();
        map.put("orderSn", orderSn);
        map.put("payType", payType);
        map.put("type", priceType);


        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2
                , "https://api.shop-backend.example/easy_applet_app/order/toPay", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * One listener serves all three requests; what 0 is addOrder, 1 is paySuccess and 2 is toPay.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, final Response<String> response) {

            // If the body is not valid JSON, jsonResult stays null, and the branches below then
            // fall into their failure paths.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Code "00000" is treated as success. Only this addOrder branch takes
                        // orderId from data, so a later paySuccess reports the newly created
                        // order.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            orderId = jsonResult.getJSONObject("data").getString("orderId");
                            // payInfo is parsed by payType: for WeChat it is a JSON object mapped
                            // into WechatBean, and for Alipay it is kept as a plain string.
                            if ("1".equals(payType)) {
                                wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                            } else {
                                payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                            }
                            // Timing: after 500 ms the loading HUD becomes a success message, and
                            // 1000 ms later it closes and the SDK starts, about 1.5 s after the
                            // response. The runnables read payType when they run, not when they
                            // are posted.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            if ("1".equals(payType)) {
                                                WxPay wxPay = new WxPay(api, NowOpenShopActivity.this, wechatBean);
                                                wxPay.startPay();
                                            } else {
                                                payByAl(payInfoAsk);
                                            }

                                        }
                                    }, 1000);
                                }
                            }, 500);
                        } else {
                            // A final copy is needed so the anonymous runnable can read the
                            // result.
                            final JSONObject finalJsonResult = jsonResult;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    // With a null result (an unparseable body) no message is
                                    // shown; the HUD just closes.
                                    if (finalJsonResult != null) {
                                        try {
                                            mSVProgressHUD.showErrorWithStatus(finalJsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // The server's error text stays visible for 1000 ms before the
                                    // HUD is dismissed.
                                    new Handler().postDelayed(new Runnable() {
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

                // Answers the paySuccess report. On success it returns to MainActivity with
                // CLEAR_TOP and finishes; otherwise it shows the server's info as a toast and
                // stays on this screen.
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {

                            Intent intent = new Intent(NowOpenShopActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else if (jsonResult != null) {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                // Same handling as case 0, except orderId is not read from the response, so it
                // keeps the value taken from the intent.
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            if ("1".equals(payType)) {
                                wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                            } else {
                                payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                            }
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            if ("1".equals(payType)) {
                                                WxPay wxPay = new WxPay(api, NowOpenShopActivity.this, wechatBean);
                                                wxPay.startPay();
                                            } else {
                                                payByAl(payInfoAsk);
                                            }

                                        }
                                    }, 1000);
                                }
                            }, 500);
                        } else {
                            final JSONObject finalJsonResult = jsonResult;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    if (finalJsonResult != null) {
                                        try {
                                            mSVProgressHUD.showErrorWithStatus(finalJsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    new Handler().postDelayed(new Runnable() {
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

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // For any of the three requests, a transport failure shows a toast and closes the HUD,
            // and no retry is made.
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // A non-success HTTP status is handled the same way, with a different message.
            showToast(getString(R.string.server_is_deserted));
            mSVProgressHUD.dismissImmediately();
        }

    };

    /**
     * POST request with id 0 that creates a new order from only the pay method and the tier. Its
     * response supplies both orderId and payInfo.
     */
    public void askHttp() {
        Map<String, String> map = new HashMap<>();
        map.put("payType", payType);
        map.put("type", priceType);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0
                , "https://api.shop-backend.example/easy_applet_app/order/addOrder", map, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Receives the Alipay result from AliPayCommon. Message 1 carries the raw result string, which
     * PayResult turns into a status.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        showToast("支付成功");
                        // Only this status reports to the backend. Navigation to MainActivity then
                        // waits for the paySuccess response in case 1.
                        paySuccess();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        showToast("支付结果确认中");
                        Intent intent = new Intent(NowOpenShopActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast("未支付");
                        Intent intent = new Intent(NowOpenShopActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
                default:
                    break;
            }
        }
    };

    /**
     * Starts the Alipay SDK with the order string, and the outcome is posted back to mHandler.
     */
    private void payByAl(String payInfoAsk) {
        AliPayCommon aliPayCommon = new AliPayCommon(NowOpenShopActivity.this, mHandler);
        aliPayCommon.pay(payInfoAsk);
    }

    /**
     * Picks up the WeChat payment outcome when the user comes back to this screen. Both flags are
     * cleared before any branch runs, so one outcome is handled only once.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (application.isOnPay()) {
            application.setOnPay(false);
            if (application.isWeixinPay()) {
                application.setWeixinPay(false);
                // retCode "0" reports success to the backend, while "-1" (unpaid) and "-2"
                // (cancelled) return to MainActivity. Any other code does nothing, and the user
                // stays on this screen.
                if ("0".equals(application.getRetCode())) {
                    showToast("支付成功");
                    paySuccess();
                } else if ("-1".equals(application.getRetCode())) {
                    showToast("未支付");
                    Intent intent = new Intent(NowOpenShopActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if ("-2".equals(application.getRetCode())) {
                    showToast("支付取消");
                    Intent intent = new Intent(NowOpenShopActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * POST request with id 1 that sends orderId to the backend. Its response in case 1 decides
     * whether to return to MainActivity or show the server's message.
     */
    private void paySuccess() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1
                , "https://api.shop-backend.example/easy_applet_app/order/paySuccess", map, RequestMethod.POST, onNetWorkResponse);
    }
}
