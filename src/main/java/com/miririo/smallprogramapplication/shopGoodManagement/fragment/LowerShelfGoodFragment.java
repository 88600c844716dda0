/*
 * Loads the user's goods categories from a remote endpoint and shows them as tabs over a
 * ViewPager, with one UpAndDownGoodFragment page per category; a popup grid of the same categories
 * lets the user jump to a tab. The first creation of the view binds views, configures the
 * EmptyView and schedules a delayed fetch, and later calls reuse the cached view. The shared
 * onNetWorkResponse callback parses the reply, fills goodsCategoryList and either builds the pages
 * or switches the EmptyView to a no-data or error state. goodsCategoryList is shared by the page
 * listener, the popup adapter and the response handler, and the Handler's pending posts are
 * cleared in onDestroy.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.home.adapter.ShareRecycleAdapter;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.shopGoodManagement.adapter.AnalysisInnerPagerAdapter;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodsCategoryList;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品管理》全部商品》下架
 */

public class LowerShelfGoodFragment extends Fragment {

  @BindView(R.id.tablayout)
  SlidingTabLayout tablayout;
  @BindView(R.id.view_line)
  View viewLine;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.ev_base_status)
  EmptyView evBaseStatus;
  @BindView(R.id.rl_no_result)
  RelativeLayout rlNoResult;
  @BindView(R.id.img_select)
  ImageView imgSelect;
  @BindView(R.id.lil_select)
  LinearLayout lilSelect;

  /**
   * Inflated only once and returned again on later onCreateView calls, so the pages and bindings
   * survive view recreation.
   */
  private View view;//缓存布局
  /**
   * The same instance is handed to the popup's ShareRecycleAdapter and read by the page listener,
   * so it is cleared and refilled on each successful load rather than replaced.
   */
  private List<GoodsCategoryList> goodsCategoryList = new ArrayList<>();
  private String[] titleList;
  /**
   * Kept in tab order: the position from the pager or tab strip is used directly as an index and
   * cast to UpAndDownGoodFragment.
   */
  private ArrayList<Fragment> fragments = new ArrayList<>();
  /**
   * Posts the delayed fetches; onDestroy removes anything still pending.
   */
  private Handler handler = new Handler();

  public static LowerShelfGoodFragment getInstance() {
    return new LowerShelfGoodFragment();
  }

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    if (view != null) {
      // A view can have only one parent, so the cached view is detached from its old container
      // before being returned again.
      ViewGroup p = (ViewGroup) view.getParent();
      if (p != null) {
        p.removeView(view);
      }
    } else {
      view = inflater.inflate(R.layout.fragment_upper_shelf_good, null);
      // Binding must happen before the init calls, since all of them touch bound views.
      ButterKnife.bind(this, view);
      initView();
      initNoData();
      initData();
    }
    return view;
  }

  /**
   * 初始化无数据展示view
   */
  private void initNoData() {
    // The no-result panel stays visible, with EmptyView type 1, until a response replaces it.
    rlNoResult.setVisibility(View.VISIBLE);
    evBaseStatus.setErrorType(1);
    evBaseStatus.setNoDataImag(R.drawable.ic_no_data);
    evBaseStatus.setNoDataContent(getString(R.string.No_goods));
    evBaseStatus.setErrorContent(getString(R.string.net_error));
    evBaseStatus.setErrorImag(R.drawable.ic_no_network);
    evBaseStatus.setImgServerErrorImage(R.drawable.ic_failed_to_load);
    evBaseStatus.setStrServerErrorContent(getString(R.string.server_is_deserted));
  }

  private void initView() {
    //小图标下划线滑动监听
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int i, float v, int i1) {

      }

      @Override public void onPageSelected(int i) {
        // Flags the selected page "1" and every other page "2", the same convention the response
        // handler uses; for 3 categories and i = 1 the flags become "2", "1", "2".
        for (int j = 0; j < goodsCategoryList.size(); j++) {
          goodsCategoryList.get(j).setIsSelect("2");
          if (i == j) {
            goodsCategoryList.get(j).setIsSelect("1");
          }
        }
        // The pager adapter is built from fragments, so pager position i indexes this list
        // directly.
        UpAndDownGoodFragment fragment = (UpAndDownGoodFragment) fragments.get(i);
        fragment.changeRelDownShow();
      }

      @Override public void onPageScrollStateChanged(int i) {
      }
    });
  }

  public void changeView() {
    // Called from outside to refresh the visible page; it does nothing until a successful load has
    // built at least one page.
    if (fragments != null && fragments.size() > 0) {
      int currentTab = tablayout.getCurrentTab();
      UpAndDownGoodFragment fragment = (UpAndDownGoodFragment) fragments.get(currentTab);
      fragment.changeRelDownShow();
    }
  }

  private void initData() {
    // With the extra 500 ms delay inside getGoodCategory, the first request goes out about one
    // second after the view is created.
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        getGoodCategory("");
      }
    }, 500);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Prevents a pending delayed request from firing after the fragment is destroyed.
    handler.removeCallbacksAndMessages(null);
  }

  public void getGoodCategory(String cateId) {
    // Shows the no-result panel with EmptyView type 1 right away, before the delayed request is
    // sent.
    rlNoResult.setVisibility(View.VISIBLE);
    evBaseStatus.setErrorType(1);
    // Every caller here passes an empty string. The request uses what = 0, the only value the
    // callbacks act on.
    final String finalCateId = cateId;
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        Map<String, String> map = new HashMap<>();
        map.put("cateId", finalCateId);
        // The request carries the current user's id from the application-wide user info and a
        // fixed type of "2".
        map.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        map.put("type", "2");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getContext(), 0,
            "https://shop-api.example/easy_applet_app/goods/getUserGoodsCategory", map,
            RequestMethod.GET, onNetWorkResponse);
      }
    }, 500);
  }

  /**
   * 网络请求失败
   */
  private void failureDataMethods(String is) {
    rlNoResult.setVisibility(View.VISIBLE);
    // onFailed passes "1", giving type 3; onResponseCodeError passes "2", which falls to type 5.
    if ("1".equals(is)) {
      evBaseStatus.setErrorType(3);
    } else {
      evBaseStatus.setErrorType(5);
    }
  }

  /**
   * 网络连接成功，但是无数据
   */
  private void httpSuccessNoData() {
    rlNoResult.setVisibility(View.VISIBLE);
    evBaseStatus.setErrorType(2);
  }

  /**
   * 网络连接成功，有数据
   */
  private void httpSuccessHaveData(List<GoodsCategoryList> list) {
    // Skips building pages if the bound views are not available.
    if (rlNoResult != null) {
      rlNoResult.setVisibility(View.GONE);
      initFragment(list);
    }
  }

  private void initFragment(List<GoodsCategoryList> list) {
    // Titles and pages are built in list order, so tab i, page i and goodsCategoryList item i all
    // describe the same category.
    titleList = new String[list.size()];
    for (int i = 0; i < list.size(); i++) {
      titleList[i] = list.get(i).getCateName();
    }

    fragments.clear();
    for (int i = 0; i < titleList.length; i++) {
      UpAndDownGoodFragment fragment = UpAndDownGoodFragment.getInstance();
      Bundle bundle = new Bundle();
      // Each page receives its category id under the key "orderType", with "uod" set to "0".
      bundle.putString("orderType", list.get(i).getCateId());
      bundle.putString("uod", "0");
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }
    // If the fragment is detached, the pages are created but never attached to the pager.
    if (getActivity() == null) {
      return;
    }
    AnalysisInnerPagerAdapter pageAdapter = new
        AnalysisInnerPagerAdapter(getChildFragmentManager(), fragments, titleList);
    viewPager.setAdapter(pageAdapter);
    tablayout.setViewPager(viewPager);
    // A limit equal to the category count keeps every page alive; for 5 categories, all 5 stay in
    // memory while the user switches tabs.
    viewPager.setOffscreenPageLimit(list.size());
    tablayout.setCurrentTab(0);
    tablayout.notifyDataSetChanged();
  }

  NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse =
      new NetWorkStringRequest.OnNetWorkResponse() {
        @Override public void onSuccess(int what, Response<String> response) {
          JSONObject jsonObject = null;
          try {
            // If the body is not valid JSON, jsonObject stays null and the no-data state is shown.
            jsonObject = new JSONObject(response.get());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          if (what == 0) {
            try {
              if (jsonObject == null) {
                httpSuccessNoData();
              } else if (jsonObject.getString("code").equals("00000")) {
                List<GoodsCategoryList> list = JsonUtil.parseJsonList(jsonObject.getJSONObject
                        ("data").getString("goodsCategoryList"),
                    GoodsCategoryList.class);
                goodsCategoryList.clear();
                // The first category is pre-flagged "1" because initFragment opens tab 0, matching
                // what onPageSelected would set.
                for (int i = 0; i < list.size(); i++) {
                  if (i == 0) {
                    list.get(i).setIsSelect("1");
                  } else {
                    list.get(i).setIsSelect("2");
                  }
                }
                goodsCategoryList.addAll(list);
                if (list != null && list.size() > 0) {
                  httpSuccessHaveData(list);
                } else {
                  httpSuccessNoData();
                }
              } else {
                httpSuccessNoData();
                showToast(jsonObject.getString("info"));
              }
            } catch (JSONException e) {
              // A missing or mistyped field in the success payload falls back to the no-data
              // state.
              httpSuccessNoData();
              e.printStackTrace();
            }
          }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode,
            long networkMillis) {
          // getString needs an attached fragment, so callbacks that arrive after detachment are
          // ignored.
          if (getActivity() == null) {
            return;
          }
          showToast(getString(R.string.net_error));
          if (what == 0) {
            failureDataMethods("1");
          }
        }

        @Override public void onResponseCodeError(int what, int responseCode,
            Response<String> response) {
          if (getActivity() == null) {
            return;
          }
          showToast(getString(R.string.server_is_deserted));
          if (what == 0) {
            failureDataMethods("2");
          }
        }
      };

  /**
   * Tapping the empty view or its panel retries the load with an empty category id. The select bar
   * flips the arrow icon up and opens the category popup below viewLine.
   */
  @OnClick({ R.id.ev_base_status, R.id.rl_no_result, R.id.lil_select })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ev_base_status:
        getGoodCategory("");
        break;
      case R.id.rl_no_result:
        getGoodCategory("");
        break;
      case R.id.lil_select:
        imgSelect.setImageResource(R.drawable.ic_classification_gay_up);
        initPopupWindow(viewLine);
        break;
    }
  }

  protected void showToast(String msg) {
    MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
  }

  private void initPopupWindow(View viewLine) {
    View view = View.inflate(getContext(), R.layout.item_popu, null);
    PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // Focusable plus outside-touchable with a background drawable lets a tap outside close the
    // popup; the dismiss listener then restores the down arrow.
    popupWindow.setFocusable(true);//设置popwindow如果点击外面区域，便关闭。
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.showAsDropDown(viewLine, 0, 0);
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        imgSelect.setImageResource(R.drawable.ic_classification_gay_down);
      }
    });

    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
    // This view sits outside the grid inside the popup layout; tapping it also closes the popup.
    View viewDiss = view.findViewById(R.id.view);
    viewDiss.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        popupWindow.dismiss();
      }
    });
    // Shows the categories in a 4-column vertical grid backed by the shared goodsCategoryList, so
    // it always reflects the latest load.
    int spanCount = 4;// 需要显示的列数
    GridLayoutManager linearLayoutManager = new
        GridLayoutManager(getContext(),
        spanCount);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    ShareRecycleAdapter adapter = new ShareRecycleAdapter(getContext(), goodsCategoryList);
    recyclerView.setAdapter(adapter);
    adapter.setOnRecyclerItemClickListener(new ShareRecycleAdapter.OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(View view, int i, GoodsCategoryList remarkMessage) {
        // The popup closes before the tab switch; the clicked position is passed on unchanged as
        // the tab index.
        popupWindow.dismiss();
        select(i);
      }
    });
  }

  private void select(int position) {
    // Position i from the popup matches tab i because both come from the same list in the same
    // order.
    tablayout.setCurrentTab(position);
  }
}
