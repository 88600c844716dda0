/*
 * Shows the signed-in user's shop tier, level, expiry date and prices, and lets them pay for a
 * renewal or an upgrade from a pop-up payment sheet. A button sets priceType. A row in the sheet
 * then sets payType and calls askHttp, which posts an order. onNetWorkResponse stores the returned
 * orderId and payment payload, then starts a WeChat or Alipay payment after short HUD delays.
 * Alipay results arrive through mHandler, and WeChat results are read from MyApplication flags in
 * onRestart. Both success paths call paySuccess, whose response sends the user back to
 * MainActivity.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.itheima.roundedimageview.RoundedImageView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.miririo.base.common.util.GsonControl;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.alipay.AliPayCommon;
import com.miririo.smallprogramapplication.alipay.PayResult;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.login.UserInfo;
import com.miririo.smallprogramapplication.wxpay.WechatBean;
import com.miririo.smallprogramapplication.wxpay.WxPay;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImmediatelyRenewalActivity extends BasicActivity{

    /**
     * Payment channel sent to the server, which also picks the payment flow: "1" is WeChat and "2"
     * is Alipay. It is set when a row in the sheet is tapped.
     */
    private String payType = "";
    /**
     * Sent as the order "type". The tv_btn_xufei button sets it to "3" and tv_btn_shengji sets it
     * to "4" before the sheet opens.
     */
    private String priceType = "";
    /**
     * Replaced in onCreate by the "fromType" intent extra, which can be null. Only "0" makes
     * tv_btn use type "3".
     */
    private String fromType = "0";

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.tv_lv_shop)
    TextView tvLvShop;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.img_user_header)
    RoundedImageView imgUserHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_value_xufei)
    TextView tvValueXufei;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_note_xufei)
    TextView tvNoteXufei;
    @BindView(R.id.rl_shengji)
    RelativeLayout rlShengji;
    @BindView(R.id.rl_xufei)
    RelativeLayout rlXufei;
    @BindView(R.id.iv_huiyuan)
    ImageView ivHuiyuan;
    @BindView(R.id.rl_huiyuan_all)
    RelativeLayout rlHuiyuanAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.view_xian)
    View viewXian;

    private PopupWindow popupWindow;

    /**
     * Replaced in onCreate by the application's user; initView reads every displayed value from
     * it.
     */
    private UserInfo userInfo = new UserInfo();

    private MyApplication application;
    private SVProgressHUD mSVProgressHUD;

    /**
     * Filled from a successful order response and sent later by paySuccess. It stays empty if no
     * order was created.
     */
    private String orderId = "";


    //微信
    private IWXAPI api;
    /**
     * Payment payload from the order response: parsed into wechatBean when payType is "1",
     * otherwise kept as the raw payInfo string for Alipay.
     */
    private WechatBean wechatBean;
    private String payInfoAsk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediately_renewal);
        ButterKnife.bind(this);
        // The WeChat API is created up front because WxPay receives it when a WeChat payment
        // starts.
        api = WXAPIFactory.createWXAPI(ImmediatelyRenewalActivity.this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        mSVProgressHUD = new SVProgressHUD(this);
        fromType = getIntent().getStringExtra("fromType");
        application = (MyApplication) getApplication();
        userInfo = application.getUserInfo();
        // initView runs only after userInfo is loaded, since it reads the user's fields directly.
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        tvTitle.setText("会员服务");
        ImageLoader.getInstance().with(ImmediatelyRenewalActivity.this,userInfo.getUserImg(),imgUserHeader,R.drawable.ic_shop_img_detail);
        tvName.setText(userInfo.getUserName());
        // Without an expiry time, only the suffix is shown.
        if(!DataUtil.isEmpty(userInfo.getExpireTime())){
            tvData.setText(userInfo.getExpireTime() + "到期 ");
        }else{
            tvData.setText(" 到期");
        }

        // Shop type "1" shows both the upgrade and renewal rows. Any other type hides the upgrade
        // row and shows a level badge.
        if ("1".equals(userInfo.getShopType())) {//普通店铺
            tvLvShop.setText("普通店铺");
            rlShengji.setVisibility(View.VISIBLE);
            rlXufei.setVisibility(View.VISIBLE);
            tvLevel.setVisibility(View.GONE);
        } else {//高级店铺
            tvLvShop.setText("高级店铺");
            rlShengji.setVisibility(View.GONE);
            rlXufei.setVisibility(View.VISIBLE);
            // Level "1" hides the badge and "2" to "5" show a title. Any other value leaves the
            // badge visibility as the layout set it.
            if ("1".equals(userInfo.getUserLevel())) {
                tvLevel.setVisibility(View.GONE);
            } else if ("2".equals(userInfo.getUserLevel())) {
                tvLevel.setVisibility(View.VISIBLE);
                tvLevel.setText("店主");
            } else if ("3".equals(userInfo.getUserLevel())) {
                tvLevel.setVisibility(View.VISIBLE);
                tvLevel.setText("团队长");
            } else if ("4".equals(userInfo.getUserLevel())) {
                tvLevel.setVisibility(View.VISIBLE);
                tvLevel.setText("区域经理");
            } else if ("5".equals(userInfo.getUserLevel())) {
                tvLevel.setVisibility(View.VISIBLE);
                tvLevel.setText("城市总裁");
            }
        }

        // Both prices come from the user's price info; the renewal price gets a per-year suffix.
        tvValue.setText(userInfo.getShopPirceInfo().getUpgradeShopPrice());
        tvValueXufei.setText(userInfo.getShopPirceInfo().getRenewShopPrice()+ "/年");

    }
    /**
     * Every purchase button only sets priceType and opens the sheet. The actual request waits for
     * a payment channel to be chosen.
     */
    @OnClick({R.id.rl_back_button,R.id.rl_question, R.id.tv_btn_shengji, R.id.tv_btn_xufei,R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_btn:
            // When fromType is "0", tv_btn uses the same type as tv_btn_xufei. Any other value,
            // including null, uses tv_btn_shengji's type.
            if ("0".equals(fromType)) {
                priceType = "3";
            } else {
                priceType = "4";
            }
                // viewXian is the anchor the sheet drops down from.
                initPopupWindow(viewXian);
                break;
            case R.id.tv_btn_xufei:
                priceType = "3";
                initPopupWindow(viewXian);
                break;
            case R.id.tv_btn_shengji:
                priceType = "4";
                initPopupWindow(viewXian);
                break;
            case R.id.rl_question:
                // Opens the rule page in WebActivity, passing the url, title and an empty back
                // label as bundle extras.
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://api.app-backend.example/web/html/storeRewardRule.html");
                bundle.putSerializable("title","奖励规则");
                bundle.putSerializable("back_content","");
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
    /**
     * Builds a new PopupWindow on every call and replaces the field, so the dismiss calls in its
     * listeners act on this instance.
     */
    private void initPopupWindow(View view) {
        View popupWindow_view = View.inflate(ImmediatelyRenewalActivity.this, R.layout.pay_down_window, null);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setOutsideTouchable(true);
        //注意  要是点击外部空白处弹框消息   那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹框出现的位置
        popupWindow.showAsDropDown(view, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Tapping the full-screen background dismisses the sheet, and so does the close icon.
        RelativeLayout lil_parent = (RelativeLayout)popupWindow_view.findViewById(R.id.lil_parent);
        lil_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        RelativeLayout rel_alipay = (RelativeLayout) popupWindow_view.findViewById(R.id.rel_alipay);
        RelativeLayout rel_wechatpay = (RelativeLayout) popupWindow_view.findViewById(R.id.rel_wechatpay);
        ImageView img_cha = (ImageView) popupWindow_view.findViewById(R.id.img_cha);
        img_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Each payment row sets payType before askHttp, so the request and the later response
        // handling agree on the channel. The HUD stays up until the response handler closes it.
        rel_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "2";
                mSVProgressHUD.showWithStatus("正在处理...");
                askHttp();
                popupWindow.dismiss();
            }
        });
        rel_wechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "1";
                mSVProgressHUD.showWithStatus("正在处理...");
                askHttp();
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Posts the order with request code 0, so the shared listener handles it under case 0. cateId
     * is filled with the user id from the application singleton.
     */
    public void askHttp() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("cateId", MyApplication.getInstance().getUserInfo().getUserId());
        map.put("payType", payType);
        map.put("type",priceType);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.app-backend.example/easy_applet_app/order/addOrder", map, RequestMethod.POST, onNetWorkResponse);

    }

    /**
     * Shared by both requests: what 0 is order creation and what 1 is the call made after payment.
     * If the body fails to parse, jsonResult stays null, and each case checks for that before
     * reading "code".
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Copied into a final local so the delayed error runnable can read the
                        // server's message.
                        final JSONObject finalJsonResult = jsonResult;
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {

                            // orderId is saved before payment starts because paySuccess needs it
                            // after the payment app returns.
                            orderId = jsonResult.getJSONObject("data").getString("orderId");
                            if ("1".equals(payType)){
                                wechatBean = GsonControl.getPerson(jsonResult.getJSONObject("data").getString("payInfo"), WechatBean.class);
                            }else{
                                payInfoAsk = jsonResult.getJSONObject("data").getString("payInfo");
                            }
                            // The processing HUD becomes a success HUD after 500 ms, and payment
                            // starts 1000 ms after that, about 1.5 s after the response in total.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("处理成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            if ("1".equals(payType)) {
                                                WxPay wxPay = new WxPay(api, ImmediatelyRenewalActivity.this, wechatBean);
                                                wxPay.startPay();
                                            }else{
                                                payByAl(payInfoAsk);
                                            }
                                        }
                                    },1000);
                                }
                            },500);
                        } else {
                            // When the code is not "00000", the server's info message is shown
                            // with the same 500 ms delay and then cleared after another second.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    try {
                                        mSVProgressHUD.showErrorWithStatus(finalJsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                        }
                                    },1000);
                                }
                            },500);
                        }
                    } catch (JSONException e) {
                        // A missing code, data, orderId or payInfo key ends up here, and the only
                        // step taken is closing the HUD.
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // After the paid notification succeeds, the app goes to MainActivity with
                        // CLEAR_TOP and this screen finishes. Otherwise the server's info is shown
                        // as a toast and the screen stays open.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            Intent intent = new Intent(ImmediatelyRenewalActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
            // Network failures and error status codes both show a toast and close the HUD. Neither
            // retries, so the user has to tap again.
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
            mSVProgressHUD.dismissImmediately();
        }
    };

    /**
     * AliPayCommon is given mHandler, and the Alipay result comes back to it as message what 1.
     */
    private void payByAl(String payInfoAsk) {
        AliPayCommon aliPayCommon = new AliPayCommon(this,mHandler);
        aliPayCommon.pay(payInfoAsk);
    }
    /**
     * Created while the activity is built on the main thread, so Alipay results are handled on the
     * main looper, where toasts and activity starts are allowed.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what){
                case 1:
                    // msg.obj is cast to String, so a message carrying any other object type would
                    // throw here.
                    PayResult payResult = new PayResult((String)msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        // Only this status tells the server about the payment. The other two
                        // branches return to MainActivity without calling paySuccess.
                        paySuccess();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        showToast("支付结果确认中");
                        Intent intent = new Intent(ImmediatelyRenewalActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        showToast("未支付");
                        Intent intent = new Intent(ImmediatelyRenewalActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * WeChat payment runs outside this activity, so its outcome is read when the activity comes
     * back to the front. isOnPay and isWeixinPay are cleared first so one result is handled only
     * once. Ret code "0" calls paySuccess, "-1" and "-2" return to MainActivity, and any other
     * code leaves the screen as it is.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (application.isOnPay()) {
            application.setOnPay(false);
            if (application.isWeixinPay()) {
                application.setWeixinPay(false);
                if ("0".equals(application.getRetCode())){
                    showToast("支付成功");
                    paySuccess();
                }else if("-1".equals(application.getRetCode())){
                    showToast("未支付");
                    Intent intent = new Intent(ImmediatelyRenewalActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else if("-2".equals(application.getRetCode())){
                    showToast("支付取消");
                    Intent intent = new Intent(ImmediatelyRenewalActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Sends the stored orderId with request code 1, so the response is handled by case 1, which
     * returns to MainActivity on success.
     */
    private void paySuccess(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                "https://api.app-backend.example/easy_applet_app/order/paySuccess", map, RequestMethod.POST, onNetWorkResponse);
    }
}
