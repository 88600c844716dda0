/*
 * Lets the user choose goods from the shop's not-yet-shared categories and submit them as
 * profit-sharing goods. After a 500 ms delay, onCreate asks for the category list (request type
 * 0). A good answer builds one ShopEarnGoodsFragment per category inside a ViewPager driven by a
 * SlidingTabLayout. A failed or empty answer switches the EmptyView to a matching error state. The
 * chosen goods live in goodsList, which callers reach through getGoodsList/setGoodsList and which
 * notifyAllActivityNew trims. A confirm dialog posts the joined numIids (request type 1), shows
 * the result in a HUD, and finishes with RESULT_OK on success.
 */
package com.miririo.smallprogramapplication.home.sharemanage;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.miririo.smallprogramapplication.home.activity.MySelectedGoodActivity;
import com.miririo.smallprogramapplication.home.adapter.ShareRecycleAdapter;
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
 * Implements IListener so ListenerManager can push updates to it; it registers in initView and
 * unregisters in onDestroy.
 */
public class SelectShopEarnGoodsActivity extends BasicActivity implements IListener {
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.lil_two_img_right)
    LinearLayout lilTwoImgRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tev_num)
    TextView tevNum;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.lil_select_num)
    LinearLayout lilSelectNum;
    @BindView(R.id.rel_add)
    RelativeLayout relAdd;
    @BindView(R.id.rel_edite)
    RelativeLayout relEdite;
    @BindView(R.id.tev_start_create_shop)
    TextView tevStartCreateShop;
    @BindView(R.id.rel_down_button)
    RelativeLayout relDownButton;
    private SVProgressHUD mSVProgressHUD;
    private ShopEarnGoodsFragment shopEarnGoodsFragment;
    /**
     * Holds one fragment per category, in the same order as goodsCategoryList, so a tab index, a
     * page index and a category index all point to the same item.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The goods chosen for submission. setGoodsList swaps the reference, so later clear/addAll
     * calls act on whichever list was set last.
     */
    private List<UserGoodsBean> goodsList = new ArrayList<>();
    /**
     * The popup adapter gets this same object, so the response handler refills it in place with
     * clear/addAll instead of assigning a new list.
     */
    private List<GoodsCategoryList> goodsCategoryList = new ArrayList<>();

    /**
     * Filled from the "where" intent extra in onCreate; getStringExtra returns null when the extra
     * is absent.
     */
    private String where = "";

    public List<UserGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<UserGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initNoData, because both touch the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop_goods);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);

        where = getIntent().getStringExtra("where");

        initView();
        initData();
        initNoData();
    }

    /**
     * Puts the status view into type 1 and preloads the image and text for the no-data,
     * network-error and server-error states. httpSuccessNoData and failureDataMethods later choose
     * among these by setting type 2, 3 or 5.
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

    private void initData() {
        // Posts the category request 500 ms later instead of sending it now. onCreate and both
        // retry clicks use this path.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getGoodCategory("");
            }
        }, 500);
    }

    /**
     * Sends request type 0 with the shop id of the logged-in user; an empty cateId is what
     * initData passes. onNetWorkResponse case 0 handles the answer.
     */
    public void getGoodCategory(String cateId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cateId", cateId);
        map.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SelectShopEarnGoodsActivity.this, 0, "https://api.applet-service.example/easy_applet_app/shareprofit/getShopUnShareCateInfo", map, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * Sends request type 1, which is the batch add. The ids are joined with ";"; for example goods
     * with numIids A, B, C produce "A;B;C". add() makes sure this only runs with a non-empty
     * goodsList.
     */
    public void addHttp() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserInfo().getUserId());

        String numIids = "";
        for (int i = 0; i < goodsList.size(); i++) {
            if (i == 0) {
                numIids = goodsList.get(i).getNumIid();
            } else {
                numIids = numIids + ";" + goodsList.get(i).getNumIid();
            }
        }

        map.put("numIids", numIids);
        map.put("shopId", MyApplication.getInstance().getUserInfo().getShopId());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SelectShopEarnGoodsActivity.this, 1, "https://api.applet-service.example/easy_applet_app/shareprofit/addShopProfitGoods", map, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * A single callback serves both requests; requestType tells them apart, with 0 for categories
     * and 1 for adding.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int requestType, Response<String> response) {
            JSONObject jsonResult = null;
            // If the body is not valid JSON, jsonResult stays null, and each case below treats
            // null as a failed answer.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (requestType) {
                case 0: {
                    JSONObject jsonDatas = null;
                    final List<GoodsCategoryList> list;
                    try {
                        // Only code "00000" counts as success. Any other code, or an unreadable
                        // body, shows the no-data state, plus a toast with the server's "info"
                        // text when it is present.
                        if (null == jsonResult || !jsonResult.getString("code").equals("00000")) {
                            httpSuccessNoData();
                            if (null != jsonResult) {
                                showToast(jsonResult.getString("info"));
                            }
                            return;
                        }
                        jsonDatas = jsonResult.getJSONObject("data");
                        // A missing "data" or "categoryList" key throws JSONException, which the
                        // catch below turns into the no-data state.
                        list = JsonUtil.parseJsonList(jsonDatas.getString("categoryList"), GoodsCategoryList.class);
                        goodsCategoryList.clear();
                        // Marks the first category "1" (selected) and all others "2", to match
                        // page 0 being shown first; onPageSelected keeps these flags up to date
                        // afterwards.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                list.get(i).setIsSelect("1");
                            } else {
                                list.get(i).setIsSelect("2");
                            }
                        }
                        goodsCategoryList.addAll(list);

                        // An empty category list goes to the no-data state instead of building
                        // tabs.
                        if (null != list && list.size() > 0) {
                            httpSuccessHaveData(list);
                        } else {
                            httpSuccessNoData();
                        }

                    } catch (JSONException e) {
                        httpSuccessNoData();
                        e.printStackTrace();
                    }

                    break;
                }
                case 1: {
                    try {
                        // On success: after 500 ms the progress HUD is replaced by a success
                        // message, and 1000 ms later the HUD closes and the activity returns
                        // RESULT_OK to its caller.
                        if (null != jsonResult && jsonResult.getString("code").equals("00000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("添加成功", SVProgressHUD.SVProgressHUDMaskType.Black);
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

                        } else {
                            // Copied into a final local so the anonymous Runnable can capture it;
                            // jsonResult itself is assigned more than once.
                            final JSONObject finalJsonResult = jsonResult;
                            // On failure: after 500 ms the server's info message replaces the
                            // progress HUD and closes after another 1000 ms. With no parsed body,
                            // only the progress HUD is dismissed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    try {
                                        if (null != finalJsonResult) {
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
                        }

                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int requestType, Object tag, Exception e, int responseCode, long networkMillis) {
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();
            if (requestType == 0) {
                failureDataMethods("1");
            }
        }

        @Override
        public void onResponseCodeError(int requestType, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
            mSVProgressHUD.dismissImmediately();
            if (requestType == 0) {
                failureDataMethods("2");
            }
        }
    };

    /**
     * 失败调用的方法
     */
    private void failureDataMethods(String string) {
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(string)) {
            evBaseStatus.setErrorType(3);
        } else {
            evBaseStatus.setErrorType(5);
        }
    }

    private void httpSuccessNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);
    }

    /**
     * Hides the status overlay and builds the tabs.
     */
    private void httpSuccessHaveData(List<GoodsCategoryList> list) {
        rlNoResult.setVisibility(View.GONE);
        initFragment(list);
    }

    /**
     * Shows the number of selected goods in tevNum.
     */
    public void changeSelectedNum() {
        tevNum.setText(goodsList.size() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
    }

    private void initView() {
        // Registration here is paired with unRegisterListener in onDestroy, so a finished activity
        // gets no more callbacks.
        ListenerManager.getInstance().registerListtener(this);
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("添加分润商品");
        // The bottom count bar starts hidden.
        lilSelectNum.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Resets every category flag to "2", then sets the one at position to "1", so exactly
            // one category is marked as selected. It also keeps the fragment of the current page;
            // this relies on fragments and goodsCategoryList having the same size.
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < goodsCategoryList.size(); i++) {
                    goodsCategoryList.get(i).setIsSelect("2");
                    if (position == i) {
                        goodsCategoryList.get(i).setIsSelect("1");
                    }
                }

                shopEarnGoodsFragment = (ShopEarnGoodsFragment) fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private String[] titleList;

    /**
     * Builds one title and one fragment per category and passes each cateId under the argument key
     * "orderType". For example 3 categories give 3 titles, 3 fragments and an offscreen limit of
     * 3, so every page stays alive while swiping.
     */
    private void initFragment(List<GoodsCategoryList> list) {
        // Cleared first because a retry can call this again with a new list.
        fragments.clear();

        titleList = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            titleList[i] = list.get(i).getCateName();
        }

        for (int i = 0; i < titleList.length; i++) {
            ShopEarnGoodsFragment sealsFragment = ShopEarnGoodsFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("orderType", list.get(i).getCateId());
            sealsFragment.setArguments(bundle);
            fragments.add(sealsFragment);
        }

        viewPager.setOffscreenPageLimit(titleList.length);
        // The tab layout gets the activity and the fragment list and links the tabs to the pager.
        tablayout.setViewPager(viewPager, titleList, this, fragments);
    }

    @OnClick({R.id.rl_back_button, R.id.rl_no_result, R.id.ev_base_status, R.id.lil_select_num, R.id.lil_select,
            R.id.tev_start_create_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            // Either retry target puts the status view back into loading (type 1) and asks for the
            // categories again after the usual delay.
            case R.id.rl_no_result:
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.ev_base_status:
                evBaseStatus.setErrorType(1);
                initData();
                break;
            case R.id.lil_select:
                // The arrow points up while the popup is open; the popup's dismiss listener turns
                // it back down.
                imgSelect.setImageResource(R.drawable.ic_classification_gay_up);
                initPopupWindow(viewLine);
                break;
            case R.id.lil_select_num:
                // idString is cleared on every click so ids are not added twice across clicks. It
                // is rebuilt in goodsList order along with the ";"-joined string, and both are
                // sent to MySelectedGoodActivity.
                idString.clear();
                Intent intent = new Intent(getCotext(), MySelectedGoodActivity.class);
                String numIids = "";
                for (int i = 0; i < goodsList.size(); i++) {
                    if (i == 0) {
                        numIids = goodsList.get(i).getNumIid();
                    } else {
                        numIids = numIids + ";" + goodsList.get(i).getNumIid();
                    }
                    idString.add(goodsList.get(i).getNumIid());
                }
                intent.putExtra("numIids", numIids);
                // The cast holds because idString is created as an ArrayList.
                intent.putStringArrayListExtra("list", (ArrayList<String>) idString);
                startActivity(intent);
                break;
            case R.id.tev_start_create_shop:
                // The add request goes out only after the user confirms; cancel just closes the
                // dialog.
                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(getCotext(), getString(R.string.tips), "确定要做此操作吗？", "取消", "确定", true, true);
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
     * An empty selection only shows a toast. Otherwise the progress HUD opens, and the request-1
     * handlers or onFailed/onResponseCodeError close it.
     */
    private void add() {
        if (null != goodsList && goodsList.size() > 0) {
            mSVProgressHUD.showWithStatus("正在添加...");
            addHttp();
        } else {
            showToast("请选择商品");
        }
    }

    @Override
    public void notifyAllActivity(String data) {
    }

    /**
     * Scratch list of ids, reused between clicks on the count bar.
     */
    private List<String> idString = new ArrayList<>();

    @Override
    public void notifyAllActivityNew(List<String> numIids) {
        // Built as a separate list because goodsList is cleared before the kept items are copied
        // back.
        List<UserGoodsBean> updateGoodsList = new ArrayList<>();
        updateGoodsList.clear();
        // Keeps only the goods whose numIid is in numIids, in the order of numIids, and takes the
        // first match for each id. For example goodsList [A,B,C] and numIids [C,A] give [C,A]; an
        // id with no match is left out.
        for (int i = 0; i < numIids.size(); i++) {
            for (int j = 0; j < goodsList.size(); j++) {
                if (numIids.get(i).equals(goodsList.get(j).getNumIid())) {
                    updateGoodsList.add(goodsList.get(j));
                    if (goodsList.size() != 0) {
                        break;
                    }
                }
            }
        }
        goodsList.clear();
        goodsList.addAll(updateGoodsList);
        tevNum.setText(goodsList.size() + "");

        // Tells the fragment on the current tab to re-check its items against the trimmed
        // goodsList.
        ShopEarnGoodsFragment anotherFragment = (ShopEarnGoodsFragment) fragments.get(tablayout.getCurrentTab());
        anotherFragment.judge();
    }

    private void initPopupWindow(View view) {
        View inflate = View.inflate(this, R.layout.item_popu, null);
        final PopupWindow popupWindow = new PopupWindow(inflate,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgSelect.setImageResource(R.drawable.ic_classification_gay_down);
            }
        });

        RecyclerView recyclerview = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        // The area below the grid also closes the popup when tapped.
        View emptyView = inflate.findViewById(R.id.view);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The categories are shown in a 4-column grid.
        GridLayoutManager girdLayoutManager = new GridLayoutManager(this, 4);
        girdLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(girdLayoutManager);

        // The adapter gets the same goodsCategoryList object whose isSelect flags onPageSelected
        // keeps in sync.
        final ShareRecycleAdapter adapter = new ShareRecycleAdapter(this, goodsCategoryList);
        recyclerview.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(new ShareRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, GoodsCategoryList goodsCategoryList) {
                // Closes the popup before switching tabs, so the arrow resets through the dismiss
                // listener.
                popupWindow.dismiss();
                select(postion);
            }
        });
    }

    /**
     * Moves the tab layout to the chosen category's index, which is also its page index.
     */
    private void select(int position) {
        tablayout.setCurrentTab(position);

    }
}
