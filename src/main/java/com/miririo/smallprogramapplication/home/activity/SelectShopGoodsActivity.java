/*
 * Lets the user pick goods from a catalogue split into category tabs and submit the picks to the
 * shop. After a 500 ms delay, onCreate fetches the categories with request 0 and builds one
 * ShopGoodsFragment per category in the ViewPager and sliding tab bar. The chosen goods sit in
 * goodsList, which has a public getter and setter; a popup grid and the pager both read the shared
 * goodsCategoryList and its select flags. Request 1 posts the chosen item ids, and the single
 * onNetWorkResponse callback tells the two requests apart by their what code.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.commom.mylistener.IListener;
import com.miririo.smallprogramapplication.commom.mylistener.ListenerManager;
import com.miririo.smallprogramapplication.home.adapter.ShareRecycleAdapter;
import com.miririo.smallprogramapplication.home.fragment.ShopGoodsFragment;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodsCategoryList;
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
 * 选择商品
 */
public class SelectShopGoodsActivity extends BasicActivity implements IListener {

    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.tev_num)
    TextView tevNum;
    @BindView(R.id.lil_select_num)
    LinearLayout lilSelectNum;
    @BindView(R.id.tev_start_create_shop)
    TextView tevStartCreateShop;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    /**
     * Fragment shown on the current page; it is set only when a page is selected.
     */
    private ShopGoodsFragment shopGoodsFragment;
    private PopupWindow popupWindow;
    private String[] titleList;
    /**
     * Pages in category order, so index i matches titleList[i] and goodsCategoryList entry i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SVProgressHUD mSVProgressHUD;
    /**
     * Goods picked so far. Its numIid values are joined for the add request and filtered in place
     * by notifyAllActivityNew.
     */
    private List<UserGoodsBean> goodsList = new ArrayList<>();
    /**
     * Extra read from the launching intent. When it is "1", a successful add just closes this
     * screen; any other value, including null, opens NowOpenShopActivity instead.
     */
    private String where = "";
    /**
     * Category list shared with the popup adapter. Each item's isSelect is "1" for the current
     * page and "2" for the rest.
     */
    private List<GoodsCategoryList> goodsCategoryList = new ArrayList<>();
    /**
     * Handles both requests: what 0 is the category fetch and what 1 is the add-goods post.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not JSON leaves jsonResult null, and each branch below checks for
            // that.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // A code of "00000" means success. Any other code, or an unparsable body,
                        // shows the no-data state plus the server's info text when it is present.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            JSONObject jsonData = jsonResult.getJSONObject("data");
                            List<GoodsCategoryList> listValues = JsonUtil.parseJsonList(jsonData
                                    .getString("goodsCategoryList"), GoodsCategoryList.class);
                            goodsCategoryList.clear();
                            // Marks the first category as selected and the others as not, so the
                            // flags match the pager's first page before any swipe.
                            for (int i = 0; i < listValues.size(); i++) {
                                if (i == 0) {
                                    listValues.get(i).setIsSelect("1");
                                } else {
                                    listValues.get(i).setIsSelect("2");
                                }
                            }
                            goodsCategoryList.addAll(listValues);
                            // An empty category list counts as no data and builds no tabs.
                            if (listValues != null && listValues.size() > 0) {
                                httpSuccessHaveData(listValues);
                            } else {
                                httpSuccessNoData();
                            }
                        } else {
                            httpSuccessNoData();
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        httpSuccessNoData();
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Waits 500 ms before swapping the "adding" spinner for a success
                            // message. The message stays for 1000 ms before the screen moves on.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {//结束对话框
                                            mSVProgressHUD.dismissImmediately();
                                            // Comparing with the literal first keeps this safe
                                            // when the intent carried no "where" extra.
                                            if (!"1".equals(where)) {
                                                startActivity(new Intent(getCotext(), NowOpenShopActivity.class));
                                            } else {
                                                finish();
                                            }
                                        }
                                    }, 1000);
                                }
                            }, 500);
                        } else {
                            // Copied into a final local so the delayed Runnable can read it.
                            final JSONObject finalJsonResult = jsonResult;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    if (finalJsonResult != null) {
                                        try {
                                            // Shows the server's info text as an error for 1000
                                            // ms. A null body skips the message and only clears
                                            // the spinner.
                                            mSVProgressHUD.showErrorWithStatus(finalJsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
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

        // A network failure always hides the spinner. Only the category fetch (what 0) also
        // switches the status view, to error type 3.
        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
            if (what == 0) {
                failureDataMethods("1");
            }
        }

        // An HTTP error status behaves like onFailed but uses error type 5 for the category fetch.
        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
            mSVProgressHUD.dismissImmediately();
            if (what == 0) {
                failureDataMethods("2");
            }
        }
    };

    public List<UserGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<UserGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop_goods);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        where = getIntent().getStringExtra("where");
        initView();
        initData();
        //无网络初始化
        initNoData();
    }

    /**
     * Shows the status overlay with error type 1, the same type a retry tap sets. It also
     * registers the images and texts the empty view uses for no data, no network and server error.
     * It runs right after initData, whose request is delayed, so the overlay is up before any
     * reply arrives.
     */
    private void initNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    /**
     * Posts the category fetch 500 ms later on the main thread. Tapping the status view or overlay
     * calls this again to retry.
     */
    private void initData() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getGoodCategory("");
            }
        }, 500);
    }

    /**
     * Sends GET request 0. onCreate passes an empty cateId, which asks for the categories with
     * that parameter blank.
     */
    public void getGoodCategory(String cateId) {
        Map<String, String> params = new HashMap<>();
        params.put("cateId", cateId);

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SelectShopGoodsActivity.this, 0,
                "https://api.shop-service.example/easy_applet_app/goods/getGoodsCategory", params, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Sends POST request 1 with the user id and the selected goods. The ids are joined with ";"
     * with no trailing separator; for goods with ids A, B, C the value is "A;B;C".
     */
    public void addHttp() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        String str = "";
        // With an empty goodsList the loop never runs and numIids stays "". add() stops that case
        // before this is reached.
        for (int i = 0; i < goodsList.size(); i++) {
            if (i == 0) {
                str = goodsList.get(i).getNumIid();
            } else {
                str += ";" + goodsList.get(i).getNumIid();
            }
        }
        params.put("numIids", str);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SelectShopGoodsActivity.this, 1,
                "https://api.shop-service.example/easy_applet_app/goods/addShopGoods", params, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * Result code "1" (network failure) maps to error type 3; any other code (server error) maps
     * to type 5.
     */
    private void failureDataMethods(String resultCode) {
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(resultCode)) {
            evBaseStatus.setErrorType(3);
        } else {//服务器错误
            evBaseStatus.setErrorType(5);
        }
    }

    /**
     * Error type 2 is the state used when the call succeeded but returned no categories.
     */
    private void httpSuccessNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);
    }

    /**
     * Hides the overlay and builds the category pages from the parsed list.
     */
    private void httpSuccessHaveData(List<GoodsCategoryList> listValues) {
        rlNoResult.setVisibility(View.GONE);
        initFragment(listValues);
    }

    /**
     * Writes the current goodsList size into the counter; it has no caller in this class.
     */
    public void changeSelectedNum() {
        tevNum.setText(goodsList.size() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * Registers with ListenerManager so notifyAllActivityNew can be called; onDestroy unregisters
     * it.
     */
    private void initView() {
        ListenerManager.getInstance().registerListtener(this);
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("选择商品");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every category flag, then sets the flag of the page now shown. The popup
                // grid, which shares goodsCategoryList, then reflects the current tab.
                for (int i = 0; i < goodsCategoryList.size(); i++) {
                    goodsCategoryList.get(i).setIsSelect("2");
                    if (position == i) {
                        goodsCategoryList.get(i).setIsSelect("1");
                    }
                }
                // The cast assumes fragments holds only ShopGoodsFragment, which initFragment
                // guarantees.
                shopGoodsFragment = (ShopGoodsFragment) fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one tab title and one fragment per category, in list order. Each fragment gets the
     * category id under the "orderType" argument.
     */
    private void initFragment(List<GoodsCategoryList> list) {
        titleList = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titleList[i] = list.get(i).getCateName();
        }
        for (int i = 0; i < titleList.length; i++) {
            ShopGoodsFragment fragment = ShopGoodsFragment.getInstance();
            Bundle bundle = new Bundle();
            //要发给ShopGoodsFragment的数据
            bundle.putString("orderType", list.get(i).getCateId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Keeping every page off-screen-alive means switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(titleList.length);
        // Binds the tab bar to the pager with the titles and fragment list built above.
        tablayout.setViewPager(viewPager, titleList, this, fragments);
    }

    /**
     * Single click handler. Index 0 of the four ids below is the retry path, and the others cover
     * the popup, back, the selected-goods view and submit.
     */
    @OnClick({R.id.rl_no_result, R.id.lil_select, R.id.rl_back_button, R.id.lil_select_num, R.id.tev_start_create_shop, R.id.ev_base_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on either the overlay or the status view resets the view to type 1 and retries
            // the category fetch.
            case R.id.rl_no_result:
            case R.id.ev_base_status:
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.lil_select:
                imgSelect.setImageResource(R.drawable.ic_classification_gay_up);
                initPopupWindow(viewLine);
                break;
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.lil_select_num:
                if (goodsList != null && goodsList.size() > 0) {
                    // idString is rebuilt on each tap, so the ids passed on always match goodsList
                    // at that moment.
                    idString.clear();
                    Intent intent = new Intent(getCotext(), MySelectedGoodActivity.class);
                    String str = "";
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (i == 0) {
                            str = goodsList.get(i).getNumIid();
                        } else {
                            str += ";" + goodsList.get(i).getNumIid();
                        }
                        idString.add(goodsList.get(i).getNumIid());
                    }
                    intent.putExtra("numIids", str);
                    // Passes the same ids two ways: as a ";"-joined string under "numIids" and as
                    // a string list under "list".
                    intent.putStringArrayListExtra("list", (ArrayList<String>) idString);
                    startActivity(intent);
                } else {
                    showToast("您还未添加商品");
                }
                break;
            case R.id.tev_start_create_shop:
                // Asks for confirmation before submitting. Confirm closes the dialog and calls
                // add(); cancel only closes it.
                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getCotext(), getString(R.string.tips),
                        "确定要做此操作吗？", "取消", "确定", true, true);
                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        csdDialogwithBtn.dismiss();
                        add();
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
     * Submits only when at least one item is chosen. Otherwise it shows a hint and sends nothing;
     * the spinner is shown before the request goes out.
     */
    private void add() {
        if (goodsList != null && goodsList.size() > 0) {
            mSVProgressHUD.showWithStatus("正在添加...");
            addHttp();
        } else {
            showToast("请选择商品");
        }
    }

    /**
     * Scratch list of ids, filled in the lil_select_num click case just before launching
     * MySelectedGoodActivity.
     */
    private List<String> idString = new ArrayList<>();

    @Override
    public void notifyAllActivity(String str) {

    }

    /**
     * Keeps only the chosen goods whose numIid appears in the given list, in the order of that
     * list. For example, goodsList [A, B, C] and list [C, A] leave goodsList as [C, A] with a
     * count of 2. The handler then refreshes the counter and calls judge() on the fragment of the
     * current tab.
     */
    @Override
    public void notifyAllActivityNew(List<String> list) {
        List<UserGoodsBean> listValues = new ArrayList<>();
        listValues.clear();
        GoODBakc:
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < goodsList.size(); j++) {
                // The inner break stops at the first matching item. A repeated id in list
                // therefore adds that item once per time it is repeated.
                if (list.get(i).equals(goodsList.get(j).getNumIid())) {
                    listValues.add(goodsList.get(j));
                    if (goodsList.size() == 0) {
                        break GoODBakc;
                    }
                    break;
                }
            }
        }
        // goodsList is emptied and refilled rather than replaced, so the list object itself is
        // kept.
        goodsList.clear();
        goodsList.addAll(listValues);
        tevNum.setText(goodsList.size() + "");

        ((ShopGoodsFragment) fragments.get(tablayout.getCurrentTab())).judge();
    }


    /**
     * Opens a full-width popup under v, listing the categories in a four-column grid. Picking one
     * closes the popup and switches to that tab; closing it any other way turns the arrow back.
     */
    private void initPopupWindow(View v) {
        View popupView = View.inflate(this, R.layout.item_popu, null);
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus is needed for taps inside the popup to register. Outside touch plus a background
        // drawable let a tap outside close it.
        popupWindow.setFocusable(true);// 获取焦点，否则无法点击
        // 根据自己需求来是否设置可以触摸，如果可触摸的话，必须设置下面一句
        popupWindow.setOutsideTouchable(true);
        // 这样设置之后，可以点击屏幕其他地方进行消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置位置
        // 相对v控件的位置（正下方），xoff,yoff基于v的左下角的坐标
        popupWindow.showAsDropDown(v, 0, 0);
        // 监听事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                imgSelect.setImageResource(R.drawable.ic_classification_gay_down);
            }
        });

        RecyclerView recyclerview = (RecyclerView) popupView.findViewById(R.id.recyclerview);
        View view = popupView.findViewById(R.id.view);
        // The popup's extra view acts as a dismiss area.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Four columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // 添加Adapter
        ShareRecycleAdapter adapter = new ShareRecycleAdapter(this, goodsCategoryList);
        recyclerview.setAdapter(adapter);
        // The item position is used directly as the tab index, which holds because the adapter and
        // the tabs use the same goodsCategoryList order.
        adapter.setOnRecyclerItemClickListener(new ShareRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GoodsCategoryList shareStringBean) {
                popupWindow.dismiss();
                select(position);
            }
        });
    }

    /**
     * Switching the tab moves the pager, so onPageSelected updates the category flags and
     * shopGoodsFragment.
     */
    private void select(int position) {
        tablayout.setCurrentTab(position);
    }
}
