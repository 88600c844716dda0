/*
 * Shows goods already added to the shop, grouped into one tab per goods category. Shortly after
 * creation it requests the category list for the numIids passed in the intent. On success it marks
 * the first category as selected, builds a MySelectedGoodFragment for each category and hands the
 * titles and fragments to a SlidingTabLayout over the ViewPager. Failures and empty results show
 * an EmptyView overlay with a different error type for each case, and tapping the overlay repeats
 * the request. A popup grid of the same category list lets the user jump straight to a tab. Page
 * changes keep the categories' isSelect flags in step with the current tab.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.home.adapter.ShareRecycleAdapter;
import com.miririo.smallprogramapplication.home.fragment.MySelectedGoodFragment;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodsCategoryList;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MySelectedGoodActivity extends BasicActivity {

    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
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
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;

    /**
     * Sent as the paging parameters. Index 1 with a count of 100000 asks for a single page of up
     * to 100000 categories.
     */
    private int index = 1;
    private int count = 100000;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private String[] titleList;
    /**
     * Taken from the launching intent. Forwarded both to the category request and to every
     * fragment.
     */
    private String numIids = "";
    /**
     * Holds the categories from the latest response together with their isSelect flags. The popup
     * adapter receives this same list instance, so flag changes made on page selection show up in
     * the popup.
     */
    private List<GoodsCategoryList> goodsCategoryList = new ArrayList<>();
    /**
     * Handles responses for every request this activity makes. Only request id 0, the category
     * list, is acted on.
     */
    com.miririo.smallprogramapplication.http.NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject data = null;
            // If the body is not valid JSON, data stays null and the null branch below shows the
            // no-data state.
            try {
                data = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    if (data != null) {
                        try {
                            // "00000" is treated as success. Any other code shows the no-data
                            // state and toasts the server's "info" text.
                            if (data.getString("code").equals("00000")) {
                                JSONObject jsonArray = data.getJSONObject("data");
                                List<GoodsCategoryList> dataList = JsonUtil.parseJsonList(jsonArray.getString("goodsCategoryList"), GoodsCategoryList.class);
                                goodsCategoryList.clear();
                                // The first category gets "1" and all others get "2". For example,
                                // three categories end up flagged "1", "2", "2".
                                for (int i=0;i<dataList.size();i++){
                                    if(i==0){
                                        dataList.get(i).setIsSelect("1");
                                    }else {
                                        dataList.get(i).setIsSelect("2");
                                    }
                                }
                                // The list is cleared before the new entries are added, so a
                                // repeated request does not duplicate categories in the popup.
                                goodsCategoryList.addAll(dataList);
                                if (dataList != null && dataList.size() > 0) {
                                    httpSuccessHaveData(dataList);
                                } else {
                                    httpSuccessNoData();
                                }
                            } else {
                                httpSuccessNoData();
                                String message = data.getString("info");
                                MySelectedGoodActivity.this.showToast(message);
                            }

                        } catch (JSONException e) {
                            // A missing "code", "data", "goodsCategoryList" or "info" key lands
                            // here and shows the no-data state.
                            httpSuccessNoData();
                            e.printStackTrace();
                        }
                    } else {
                        httpSuccessNoData();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A transport failure passes "1" (error type 3). A bad response code passes "2" (error
            // type 5).
            MySelectedGoodActivity.this.showToast(MySelectedGoodActivity.this.getString(R.string.net_error));
            switch (what) {
                case 0:
                    failureDataMethods("1");
                    break;
            }

        }

        @Override
        public void onResponseCodeError(int what, int sCode, Response<String> response) {
            MySelectedGoodActivity.this.showToast(MySelectedGoodActivity.this.getString(R.string.server_is_deserted));
            switch (what) {
                case 0:
                    failureDataMethods("2");
                    break;
            }
        }
    };

    /**
     * Set to the parsed list on success. changeNum reads tab titles from it by tab index.
     */
    private List<GoodsCategoryList> goodsCategoryLists = new ArrayList<>();
    private List<String> idString = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_selected_good);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        numIids = intent.getStringExtra("numIids");
        idString = intent.getStringArrayListExtra("list");
        // initView registers the page listener before any fragments exist. initData only schedules
        // the request, so initNoData runs first and the overlay with error type 1 is showing
        // before any response can arrive.
        initView();
        initData();
        initNoData();

    }

    private void initNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(1);
        evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
        // Registers the images and texts the EmptyView uses for its no-data, network-error and
        // server-error states.
        evBaseStatus.setNoDataContent(getString(R.string.No_goods));
        evBaseStatus.setErrorContent(getString(R.string.net_error));
        evBaseStatus.setErrorImag(R.drawable.ic_no_network);
        evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
        evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
    }

    private void initData() {
        // The Handler is created on the main thread, so the delayed request also starts there, 500
        // ms later. Each call to this method schedules another request.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getGoodCategory("");
            }
        };
        handler.postDelayed(runnable, 500);
    }

    /**
     * 带筛选条件
     */
    public void getGoodCategory(String cateId) {
        Map<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(index));
        params.put("count", String.valueOf(count));
        params.put("numIids", numIids);
        params.put("cateId", cateId);
        NetWorkStringRequest instance = NetWorkStringRequest.getRequestInstance();
        // Request id 0 selects case 0 in each callback of onNetWorkResponse.
        instance.AddNetWorkStringRequest(this, 0, "https://api.shop-backend.example/easy_applet_app/goods/addedGoodsList", params, RequestMethod.GET, onNetWorkResponse);
    }


    /**
     * "1" selects error type 3. Every other code, including null, selects type 5.
     */
    private void failureDataMethods(String sCode) {
        rlNoResult.setVisibility(View.VISIBLE);
        if ("1".equals(sCode)) {
            evBaseStatus.setErrorType(3);
        } else {
            evBaseStatus.setErrorType(5);
        }

    }

    /**
     * Error type 2 is used both for an empty list and for a non-success code or malformed body.
     */
    private void httpSuccessNoData() {
        rlNoResult.setVisibility(View.VISIBLE);
        evBaseStatus.setErrorType(2);
    }


    private void httpSuccessHaveData(List<GoodsCategoryList> dataList) {
        goodsCategoryLists = dataList;
        rlNoResult.setVisibility(View.GONE);
        // Hides the overlay before building the tabs.
        initFragment(dataList);

    }

    /**
     * @param dataList 数据集合
     */
    private void initFragment(List<GoodsCategoryList> dataList) {
        titleList = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            // Tab titles are the category name followed by its count in parentheses. A category
            // named "Hats" with num 12 becomes "Hats(12)".
            titleList[i] = dataList.get(i).getCateName() + "(" + dataList.get(i).getNum() + ")";
        }
        for (int j = 0; j < titleList.length; j++) {
            // Each fragment gets its own bundle. orderType carries the category's cateId, and
            // numIids and the id list are passed along as well.
            MySelectedGoodFragment myOderFrg = MySelectedGoodFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("orderType", dataList.get(j).getCateId());
            bundle.putString("numIids", numIids);
            bundle.putStringArrayList("list", (ArrayList<String>) idString);
            myOderFrg.setArguments(bundle);
            fragments.add(myOderFrg);
        }
        // Setting the offscreen limit to the number of categories keeps every tab's fragment alive
        // while the user swipes between them.
        viewPager.setOffscreenPageLimit(dataList.size());
        // The tab layout pairs the i-th title with the i-th fragment, so both arrays must share
        // the order of dataList.
        tablayout.setViewPager(viewPager, titleList, MySelectedGoodActivity.this, fragments);
    }

    private void initView() {
        //设置头部
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("已添加商品");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Clears every flag and then sets "1" only at the selected index. Selecting page 2
                // of four yields "2", "2", "1", "2".
                for (int j = 0; j < goodsCategoryList.size(); j++) {
                    goodsCategoryList.get(j).setIsSelect("2");
                    if (i == j) {
                        goodsCategoryList.get(j).setIsSelect("1");
                    }
                }
                MySelectedGoodFragment currentFragment = (MySelectedGoodFragment) fragments.get(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Both overlay views retry the same way: they reset the EmptyView to type 1 and schedule the
     * request again after 500 ms.
     */
    @OnClick({R.id.rl_back_button, R.id.ev_base_status, R.id.rl_no_result, R.id.lil_select})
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
            case R.id.lil_select:
                // Flips the arrow to "up" while the popup is open. The dismiss listener below
                // turns it back down.
                imgSelect.setImageResource(R.drawable.ic_classification_gay_up);
                initPopupWindow(viewLine);
                break;
        }
    }

    /**
     * Public, so another component can update the current tab's count. It rewrites the title with
     * the given size while keeping the category name, so a size of 7 gives "Hats(7)". It relies on
     * goodsCategoryLists having an entry at the current tab index.
     */
    public void changeNum(int size) {
        int i = tablayout.getCurrentTab();
        tablayout.getTitleView(i).setText(goodsCategoryLists.get(i).getCateName() + "(" + size + ")");
    }

    /**
     * Opens a full-width category popup anchored directly below the given view.
     */
    private void initPopupWindow(View viewByPosition) {
        View popView = View.inflate(this, R.layout.item_popu, null);
        //2.创建PopWindow
        final PopupWindow popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //3.设置属性
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable with a background drawable, the popup closes on a touch
        // outside it or on the back key, and the dismiss listener then runs.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(viewByPosition, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgSelect.setImageResource(R.drawable.ic_classification_gay_down);
            }
        });
        RecyclerView recyclerview = popView.findViewById(R.id.recyclerview);
        // A tap on this view inside the popup layout also closes it.
        popView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Lays the categories out in four columns.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);


        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter shows the shared goodsCategoryList, so the currently flagged category is
        // what the grid renders as selected.
        final ShareRecycleAdapter adapter = new ShareRecycleAdapter(this, goodsCategoryList);
        recyclerview.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(new ShareRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GoodsCategoryList bean) {
                popupWindow.dismiss();
                // Grid positions match tab indexes because both come from the same list in the
                // same order. Changing the tab moves the pager, which runs onPageSelected and
                // updates the flags.
                select(position);
            }
        });

    }

    private void select(int position) {
        tablayout.setCurrentTab(position);
    }
}
