/*
 * Screen that loads one goods item by the numIid intent extra, shows its options in a list, and
 * sends edited retail prices back to the server. onCreate binds views, builds the adapter over
 * goodStandardBeanList, shows the status view, then after 500 ms issues the detail request with
 * code 1. That response refills the shared list in place. The confirm button opens a dialog, and
 * sureChangePrice checks every retail price before askHttp posts the update with code 2. One
 * callback object handles both requests by their code and, on a successful update, returns
 * RESULT_OK and finishes.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.adapter.ChangePriceAdapter;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodStandardBean;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.PlatformGoodsBean;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改价格 界面
 */

public class ChangePriceActivity extends BasicActivity {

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
    @BindView(R.id.img_good_url)
    ImageView imgGoodUrl;
    @BindView(R.id.tev_good_name)
    TextView tevGoodName;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tev_start_create_shop)
    TextView tevStartCreateShop;
    @BindView(R.id.rel_down_button)
    RelativeLayout relDownButton;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    /**
     * Progress overlay created in initView; sureChangePrice shows it and the request callbacks
     * dismiss it.
     */
    private SVProgressHUD mSVProgressHUD;

    private ChangePriceAdapter adapter;
    /**
     * Replaced in onCreate by the "numIid" intent extra and sent as the lookup key of the detail
     * request.
     */
    private String numIid = "";

    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled,
     * never reassigned, and the adapter sees changes through notifyDataSetChanged.
     */
    private List<GoodStandardBean> goodStandardBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_price);
        // Views must be bound before initView and initNoData touch them, and initView must create
        // the adapter before any response can call notifyDataSetChanged.
        ButterKnife.bind(this);
        numIid = getIntent().getStringExtra("numIid");
        initView();
        initNoData();
        initData();
    }

    private void initNoData() {
        // The status overlay is visible from the start and is hidden only when the detail request
        // returns data; error type 1 is the same value set again before each retry.
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    private void initData() {
        // The Handler is created on the UI thread, so the delayed fetch runs there; retries from
        // onViewClicked go through this same 500 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取平台商品信息
                getPlatformGoods();
            }
        },500);
    }

    /**
     * 获取平台商品信息
     */
    public void getPlatformGoods() {
        // The userId comes from the application's stored user info; request code 1 routes the
        // reply to case 1 of the callback.
        Map<String, String> maps = new HashMap<>();
        maps.put("numIid", numIid);
        maps.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        maps.put("type", "2");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ChangePriceActivity.this, 1, "https://api.mall-service.example/easy_applet_app/goods/getGoodsDetail", maps, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 请求 商品调价
     */
    public void askHttp() {
        Map<String, String> maps = new HashMap<>();
        // Requires at least one entry, which the list has after any detail response that reached
        // httpSuccessHaveData; the goods id is taken from the first entry only.
        maps.put("goodsId", goodStandardBeanList.get(0).getGoodsId());
        String str = "";
        String strOption = "";
        // Joins the prices and option ids with semicolons in list order, so positions match across
        // the two strings; for example, prices "10" and "12.5" with options "a1" and "a2" give
        // salePrice "10;12.5" and optionId "a1;a2".
        for (int i = 0; i < goodStandardBeanList.size(); i++) {
            if (i == 0) {
                str = goodStandardBeanList.get(i).getRetailPrice();
                strOption = goodStandardBeanList.get(i).getOptionId();
            } else {
                str = str + ";" + goodStandardBeanList.get(i).getRetailPrice();
                strOption = strOption + ";" + goodStandardBeanList.get(i).getOptionId();
            }
        }
        maps.put("salePrice", str);
        maps.put("optionId", strOption);
        // Request code 2 routes the reply to the update branch of the callback.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ChangePriceActivity.this, 2, "https://api.mall-service.example/easy_applet_app/goods/updateGoodsPrice", maps, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 失败
     * @param type 1 网络不好 ；2 服务器开小差
     */
    private void failureDataMethods(String type) {
        // Type "1" maps to error type 3 and any other value to error type 5, using the two
        // meanings listed in the Javadoc above.
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(type)) {
            evBaseStatus.setErrorType(3);
        } else {
            evBaseStatus.setErrorType(5);
        }
    }

    /**
     * 请求成功 无数据
     */
    private void httpSuccessNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);
    }

    /**
     * 请求成功 有数据
     */
    private void httpSuccessHaveData(PlatformGoodsBean result) {
        // Hiding the overlay reveals the goods header and the option list.
        rlNoResult.setVisibility(View.GONE);
        tevGoodName.setText(result.getGoodsName());
        ImageLoader.getInstance().with(ChangePriceActivity.this, result.getGoodsImg(), imgGoodUrl, "2", R.drawable.ic_default_200x200);
        // With options, one entry is built per option, copying its id, name, supply, suggested and
        // sale prices; without them, a single entry with an empty name and option id takes the
        // prices of the goods itself.
        if (result.getOptionList() != null && result.getOptionList().size() > 0) {
            goodStandardBeanList.clear();
            for (int i = 0; i < result.getOptionList().size(); i++) {
                GoodStandardBean goodStandardBean = new GoodStandardBean();
                goodStandardBean.setOptionId(result.getOptionList().get(i).getOptionId());
                goodStandardBean.setStandardName(result.getOptionList().get(i).getOptionName());
                goodStandardBean.setGongYingJia(result.getOptionList().get(i).getSupplyPrice());
                goodStandardBean.setJianYiLingShouJia(result.getOptionList().get(i).getSuggestSalePrice());
                goodStandardBean.setRetailPrice(result.getOptionList().get(i).getSalePrice());
                goodStandardBean.setGoodsId(result.getOptionList().get(i).getGoodsId());
                goodStandardBeanList.add(goodStandardBean);
            }
        } else {
            goodStandardBeanList.clear();
            GoodStandardBean goodStandardBean = new GoodStandardBean();
            goodStandardBean.setStandardName("");
            goodStandardBean.setJianYiLingShouJia(result.getSuggestSalePrice());
            goodStandardBean.setGongYingJia(result.getSupplyPrice());
            goodStandardBean.setRetailPrice(result.getSalePrice());
            goodStandardBean.setOptionId("");
            goodStandardBean.setGoodsId(result.getGoodsId());
            goodStandardBeanList.add(goodStandardBean);
        }
        // Refreshes the list, which reads the shared goodStandardBeanList.
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // Stays null if the body is not valid JSON; both cases below treat null as a failed
            // reply.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Only code "00000" counts as success; any other reply shows the no-data
                        // state and, when present, the server's "info" text.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
                            httpSuccessNoData();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                            return;
                        }
                        // goodsInfo is read as a string under data and parsed into the bean; a
                        // missing key throws JSONException and lands in the no-data state.
                        PlatformGoodsBean mPlatformGoodsBean = JsonUtil.parseJson(jsonResult.getJSONObject("data").getString("goodsInfo"), PlatformGoodsBean.class);
                        if (mPlatformGoodsBean != null) {
                            httpSuccessHaveData(mPlatformGoodsBean);
                        } else {
                            httpSuccessNoData();
                        }
                    } catch (JSONException e) {
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        // On a rejected update, the HUD shown by sureChangePrice stays up for 500
                        // ms, is replaced by the server's message, and is dismissed 1000 ms later,
                        // while the page stays open.
                        if (jsonResult == null || !jsonResult.getString("code").equals("00000")) {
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
                            return;
                        }
                        // On success, the HUD is swapped for a success status after 500 ms, and
                        // 1000 ms after that the result is set to RESULT_OK and the activity
                        // finishes, about 1.5 s in all.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showSuccessWithStatus("操作成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }, 1000);
                            }
                        }, 500);
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Dismisses the HUD for either request; only a failed detail load (code 1) switches
            // the status view to the network-error state.
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
            if (what == 1) {
                failureDataMethods("1");
            }
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            // Same handling as onFailed, but a failed detail load shows the server-error state.
            showToast(getString(R.string.server_is_deserted));
            mSVProgressHUD.dismissImmediately();
            if (what == 1) {
                failureDataMethods("2");
            }
        }
    };

    /**
     * 界面初始化
     */
    private void initView() {
        // Created before any request is sent, so the callbacks can always dismiss it.
        mSVProgressHUD = new SVProgressHUD(this);
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(ChangePriceActivity.this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(ChangePriceActivity.this, R.color.word_title));
        // The white bar, dark title and bottom line style the shared top bar for this screen.
        tvTitle.setText("修改价格");
        //初始化 列表适配器
        adapter = new ChangePriceAdapter(ChangePriceActivity.this, goodStandardBeanList);
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back_button, R.id.rl_no_result, R.id.tev_start_create_shop,R.id.ev_base_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            // Tapping the status view or its container resets it to type 1 and repeats the delayed
            // load.
            case R.id.ev_base_status:
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.tev_start_create_shop:
                // The price update runs only after the user confirms in this dialog.
                final CSDDialogwithBtn dialog = new CSDDialogwithBtn(getCotext(), getString(R.string.tips), "确定要做此操作吗？", "取消", "确定", true, true);
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        sureChangePrice();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Both flags are written by sureChangePrice's loop; because they are fields, an empty list
     * leaves them with their values from the previous call.
     */
    private boolean isHave = false;
    private boolean isEmpty = false;

    private void sureChangePrice() {
        // Stops at the first entry whose retail price is empty or below its supply price;
        // emptiness is checked first, so Double.valueOf never sees an empty price. For example,
        // retail "8" against supply "10" sets isHave and shows the warning. Both prices must parse
        // as numbers.
        for (int i = 0; i < goodStandardBeanList.size(); i++) {
            if (DataUtil.isSpecialEmpty(goodStandardBeanList.get(i).getRetailPrice())) {
                isEmpty = true;
                break;
            } else {
                isEmpty = false;
            }
            if (Double.valueOf(goodStandardBeanList.get(i).getRetailPrice()) < Double.valueOf(goodStandardBeanList.get(i).getGongYingJia())) {
                isHave = true;
                break;
            } else {
                isHave = false;
            }
        }
        if (isEmpty) {
            showToast("请输入零售价");
            return;
        }
        if (isHave) {
            showToast("零售价不得低于供应价");
            return;
        }
        // The HUD stays up until a callback for request code 2 dismisses it.
        mSVProgressHUD.showWithStatus("正在操作...");
        askHttp();
    }
}
