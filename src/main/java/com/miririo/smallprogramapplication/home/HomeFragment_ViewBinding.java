/*
 * Connects a HomeFragment to its inflated layout with Butter Knife. The constructor looks up each
 * required view under source by id and stores it, cast to its declared type, in the fragment's
 * fields. It also attaches a debounced click listener to seventeen of those views, and each
 * listener forwards the click to target.onViewClicked. unbind later reverses this by nulling each
 * fragment field and detaching each listener, and it can succeed only once per binding. Until
 * unbind runs, the listeners reference the fragment and the fragment references the views.
 */
package com.miririo.smallprogramapplication.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, so one object performs the binding in its constructor and undoes it later.
 * It holds no state besides the fragment and the clickable views.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already undone.
   */
  private HomeFragment target;

  /**
   * The raw view is kept for each clickable element so that unbind can remove the listener from
   * the exact object it was set on. This does not depend on the fragment field, which unbind has
   * already nulled by then.
   */
  private View relShopDataMoreClickView;

  private View lilTodayOrderNumClickView;

  private View lilTodayPeopleNumClickView;

  private View lilTotalOrderNumClickView;

  private View lilTotalPeopleNumClickView;

  private View relOrderDataMoreClickView;

  private View lilToBeShippedNumClickView;

  private View lilGoodsToBeReceivedNumClickView;

  private View lilCompletedNumClickView;

  private View tevOpenNowClickView;

  private View tevPhoneServiceClickView;

  private View relGoodManageMoreClickView;

  private View lilUpGoodNumClickView;

  private View lilDownGoodNumClickView;

  private View lilShareProfitsNumClickView;

  private View evBaseStatusClickView;

  /**
   * Same role for the no-result container, the last of the seventeen listener targets. Every one
   * of these is non-null once the constructor returns, because each lookup throws instead of
   * yielding null.
   */
  private View rlNoResultClickView;

  /**
   * Must run on the main thread, because it touches views and sets listeners. It fails fast: any
   * id missing from source, or bound to a view of another class, makes the lookup throw
   * IllegalStateException. The fields assigned before that point stay set.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a typed field and a listener; it is
    // reassigned before each use, so its value never carries over between elements.
    View view;
    // The quoted description is used only to build the exception message that names the field when
    // the lookup or cast fails.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    target.rlBackButton = Utils.findRequiredViewAsType(source, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.topMenuLy = Utils.findRequiredViewAsType(source, R.id.top_menu_ly, "field 'topMenuLy'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButtonRight = Utils.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    target.rlRightButton = Utils.findRequiredViewAsType(source, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // Bound as a plain View with no cast, so any widget class under this id is accepted.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Clickable elements take two steps: one lookup here, then a separate cast below, so the same
    // uncast object can be stored in the fragment and also kept for listener removal. The
    // description names the handler too, so a missing id reports both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.rel_shop_data_more, "field 'relShopDataMore' and method 'onViewClicked'");
    // castView throws if the view found above is not a RelativeLayout, e.g. if the layout declares
    // this id on a LinearLayout.
    target.relShopDataMore = Utils.castView(view, R.id.rel_shop_data_more, "field 'relShopDataMore'", RelativeLayout.class);
    // Keeps the uncast reference; unbind relies on it being non-null.
    relShopDataMoreClickView = view;
    // The debouncing base class drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once. The enabled
    // flag is shared by all such listeners, so a tap on one element also blocks a
    // near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable element funnels into this one method with the tapped view, so the
        // fragment has to tell the sources apart, for instance by v.getId().
        target.onViewClicked(v);
      }
    });
    // Display-only text views like this one get no listener; the click is wired on the
    // LinearLayout bound next instead.
    target.tevOrderNum = Utils.findRequiredViewAsType(source, R.id.tev_order_num, "field 'tevOrderNum'", TextView.class);
    // Same two-step lookup and cast as relShopDataMore, here expecting a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lil_today_order_num, "field 'lilTodayOrderNum' and method 'onViewClicked'");
    target.lilTodayOrderNum = Utils.castView(view, R.id.lil_today_order_num, "field 'lilTodayOrderNum'", LinearLayout.class);
    lilTodayOrderNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevPeopleNum = Utils.findRequiredViewAsType(source, R.id.tev_people_num, "field 'tevPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_today_people_num, "field 'lilTodayPeopleNum' and method 'onViewClicked'");
    target.lilTodayPeopleNum = Utils.castView(view, R.id.lil_today_people_num, "field 'lilTodayPeopleNum'", LinearLayout.class);
    lilTodayPeopleNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevTotalOrderNum = Utils.findRequiredViewAsType(source, R.id.tev_total_order_num, "field 'tevTotalOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_total_order_num, "field 'lilTotalOrderNum' and method 'onViewClicked'");
    target.lilTotalOrderNum = Utils.castView(view, R.id.lil_total_order_num, "field 'lilTotalOrderNum'", LinearLayout.class);
    lilTotalOrderNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevTotalPeopleNum = Utils.findRequiredViewAsType(source, R.id.tev_total_people_num, "field 'tevTotalPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_total_people_num, "field 'lilTotalPeopleNum' and method 'onViewClicked'");
    target.lilTotalPeopleNum = Utils.castView(view, R.id.lil_total_people_num, "field 'lilTotalPeopleNum'", LinearLayout.class);
    lilTotalPeopleNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Section containers such as this one are stored for the fragment's use but are not clickable
    // through this binding.
    target.relShopData = Utils.findRequiredViewAsType(source, R.id.rel_shop_data, "field 'relShopData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_order_data_more, "field 'relOrderDataMore' and method 'onViewClicked'");
    target.relOrderDataMore = Utils.castView(view, R.id.rel_order_data_more, "field 'relOrderDataMore'", RelativeLayout.class);
    relOrderDataMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevToBeShippedNum = Utils.findRequiredViewAsType(source, R.id.tev_to_be_shipped_num, "field 'tevToBeShippedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_to_be_shipped_num, "field 'lilToBeShippedNum' and method 'onViewClicked'");
    target.lilToBeShippedNum = Utils.castView(view, R.id.lil_to_be_shipped_num, "field 'lilToBeShippedNum'", LinearLayout.class);
    lilToBeShippedNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevGoodsToBeReceivedNum = Utils.findRequiredViewAsType(source, R.id.tev_goods_to_be_received_num, "field 'tevGoodsToBeReceivedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_goods_to_be_received_num, "field 'lilGoodsToBeReceivedNum' and method 'onViewClicked'");
    target.lilGoodsToBeReceivedNum = Utils.castView(view, R.id.lil_goods_to_be_received_num, "field 'lilGoodsToBeReceivedNum'", LinearLayout.class);
    lilGoodsToBeReceivedNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevCompletedNum = Utils.findRequiredViewAsType(source, R.id.tev_completed_num, "field 'tevCompletedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_completed_num, "field 'lilCompletedNum' and method 'onViewClicked'");
    target.lilCompletedNum = Utils.castView(view, R.id.lil_completed_num, "field 'lilCompletedNum'", LinearLayout.class);
    lilCompletedNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relOrderData = Utils.findRequiredViewAsType(source, R.id.rel_order_data, "field 'relOrderData'", LinearLayout.class);
    // lilHaveShop and lilNoShop, bound further down, are both plain containers with no listener
    // here.
    target.lilHaveShop = Utils.findRequiredViewAsType(source, R.id.lil_have_shop, "field 'lilHaveShop'", LinearLayout.class);
    // A TextView can be a click target as well; the cast differs, but the listener wiring is the
    // same as for the layouts above.
    view = Utils.findRequiredView(source, R.id.tev_open_now, "field 'tevOpenNow' and method 'onViewClicked'");
    target.tevOpenNow = Utils.castView(view, R.id.tev_open_now, "field 'tevOpenNow'", TextView.class);
    tevOpenNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as the support-library SwipeRefreshLayout; a layout using another refresh class under
    // this id would fail the type check.
    target.swipeContainerHome = Utils.findRequiredViewAsType(source, R.id.swipe_container_home, "field 'swipeContainerHome'", SwipeRefreshLayout.class);
    target.tevName = Utils.findRequiredViewAsType(source, R.id.tev_name, "field 'tevName'", TextView.class);
    target.tevState = Utils.findRequiredViewAsType(source, R.id.tev_state, "field 'tevState'", TextView.class);
    target.tevCause = Utils.findRequiredViewAsType(source, R.id.tev_cause, "field 'tevCause'", TextView.class);
    // Like tevOpenNow, a TextView with a click handler; it goes to the same onViewClicked as the
    // statistic rows.
    view = Utils.findRequiredView(source, R.id.tev_phone_service, "field 'tevPhoneService' and method 'onViewClicked'");
    target.tevPhoneService = Utils.castView(view, R.id.tev_phone_service, "field 'tevPhoneService'", TextView.class);
    tevPhoneServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lilNoShop = Utils.findRequiredViewAsType(source, R.id.lil_no_shop, "field 'lilNoShop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_good_manage_more, "field 'relGoodManageMore' and method 'onViewClicked'");
    target.relGoodManageMore = Utils.castView(view, R.id.rel_good_manage_more, "field 'relGoodManageMore'", RelativeLayout.class);
    relGoodManageMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevUpGoodNum = Utils.findRequiredViewAsType(source, R.id.tev_up_good_num, "field 'tevUpGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_up_good_num, "field 'lilUpGoodNum' and method 'onViewClicked'");
    target.lilUpGoodNum = Utils.castView(view, R.id.lil_up_good_num, "field 'lilUpGoodNum'", LinearLayout.class);
    lilUpGoodNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevDownGoodNum = Utils.findRequiredViewAsType(source, R.id.tev_down_good_num, "field 'tevDownGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_down_good_num, "field 'lilDownGoodNum' and method 'onViewClicked'");
    target.lilDownGoodNum = Utils.castView(view, R.id.lil_down_good_num, "field 'lilDownGoodNum'", LinearLayout.class);
    lilDownGoodNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tevShareProfitsNum = Utils.findRequiredViewAsType(source, R.id.tev_share_profits_num, "field 'tevShareProfitsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_share_profits_num, "field 'lilShareProfitsNum' and method 'onViewClicked'");
    target.lilShareProfitsNum = Utils.castView(view, R.id.lil_share_profits_num, "field 'lilShareProfitsNum'", LinearLayout.class);
    lilShareProfitsNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relGoodManage = Utils.findRequiredViewAsType(source, R.id.rel_good_manage, "field 'relGoodManage'", LinearLayout.class);
    // The status view is cast to EmptyView, imported from the base package, so its id must refer
    // to that class or a subclass in the layout.
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlNoResult has no display-only counterpart. It is both looked up and made clickable in one
    // go, the last of the seventeen listeners set here.
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the nulling below can still reach the fragment after
    // this.target is cleared.
    HomeFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that a repeat call is still rejected even if a step
    // below throws.
    this.target = null;

    // Nulling every view field stops the fragment from keeping the old view tree reachable after
    // unbind; code that reads these fields afterwards gets null.
    target.ivBackButton = null;
    target.tvTopBackButton = null;
    target.rlBackButton = null;
    target.leftMenu = null;
    target.rightMenu = null;
    target.topMenuLy = null;
    target.tvTitle = null;
    target.tvButtonRight = null;
    target.ivRightButton = null;
    target.ivRightButtonTwo = null;
    target.rlRightButton = null;
    target.tvPoint = null;
    target.lineBottom = null;
    target.rlTopBar = null;
    target.banner = null;
    target.relShopDataMore = null;
    target.tevOrderNum = null;
    target.lilTodayOrderNum = null;
    target.tevPeopleNum = null;
    target.lilTodayPeopleNum = null;
    target.tevTotalOrderNum = null;
    target.lilTotalOrderNum = null;
    target.tevTotalPeopleNum = null;
    target.lilTotalPeopleNum = null;
    target.relShopData = null;
    target.relOrderDataMore = null;
    target.tevToBeShippedNum = null;
    target.lilToBeShippedNum = null;
    target.tevGoodsToBeReceivedNum = null;
    target.lilGoodsToBeReceivedNum = null;
    target.tevCompletedNum = null;
    target.lilCompletedNum = null;
    target.relOrderData = null;
    target.lilHaveShop = null;
    target.tevOpenNow = null;
    target.swipeContainerHome = null;
    target.tevName = null;
    target.tevState = null;
    target.tevCause = null;
    target.tevPhoneService = null;
    target.lilNoShop = null;
    target.relGoodManageMore = null;
    target.tevUpGoodNum = null;
    target.lilUpGoodNum = null;
    target.tevDownGoodNum = null;
    target.lilDownGoodNum = null;
    target.tevShareProfitsNum = null;
    target.lilShareProfitsNum = null;
    target.relGoodManage = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;

    // Each listener is an anonymous class that captures target, so removing it drops the views'
    // path back to the fragment. These calls never hit null, because the constructor either set
    // all seventeen fields or threw.
    relShopDataMoreClickView.setOnClickListener(null);
    relShopDataMoreClickView = null;
    lilTodayOrderNumClickView.setOnClickListener(null);
    lilTodayOrderNumClickView = null;
    lilTodayPeopleNumClickView.setOnClickListener(null);
    lilTodayPeopleNumClickView = null;
    lilTotalOrderNumClickView.setOnClickListener(null);
    lilTotalOrderNumClickView = null;
    lilTotalPeopleNumClickView.setOnClickListener(null);
    lilTotalPeopleNumClickView = null;
    relOrderDataMoreClickView.setOnClickListener(null);
    relOrderDataMoreClickView = null;
    lilToBeShippedNumClickView.setOnClickListener(null);
    lilToBeShippedNumClickView = null;
    lilGoodsToBeReceivedNumClickView.setOnClickListener(null);
    lilGoodsToBeReceivedNumClickView = null;
    lilCompletedNumClickView.setOnClickListener(null);
    lilCompletedNumClickView = null;
    tevOpenNowClickView.setOnClickListener(null);
    tevOpenNowClickView = null;
    tevPhoneServiceClickView.setOnClickListener(null);
    tevPhoneServiceClickView = null;
    relGoodManageMoreClickView.setOnClickListener(null);
    relGoodManageMoreClickView = null;
    lilUpGoodNumClickView.setOnClickListener(null);
    lilUpGoodNumClickView = null;
    lilDownGoodNumClickView.setOnClickListener(null);
    lilDownGoodNumClickView = null;
    lilShareProfitsNumClickView.setOnClickListener(null);
    lilShareProfitsNumClickView = null;
    evBaseStatusClickView.setOnClickListener(null);
    evBaseStatusClickView = null;
    // Last listener removed; after this the binding object holds no references at all.
    rlNoResultClickView.setOnClickListener(null);
    rlNoResultClickView = null;
  }
}
