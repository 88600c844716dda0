/*
 * Wires an activity's layout to its fields. The constructor looks up each required view by id
 * under the given root view and stores it in the matching field of the target activity. Six of
 * those views (back button, select row, selected-count row, start button, status view, no-result
 * area) also get a click listener that forwards to the activity's single onViewClicked handler.
 * The binding keeps the target and each clickable view so that unbind can later null every field
 * and detach the listeners. The constructor runs first, and unbind may run only once.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class SelectShopGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which clears it first so that a second unbind call can be
   * detected and rejected.
   */
  private SelectShopGoodsActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, so unbind can still reach
   * it to remove its listener after the activity fields have been nulled.
   */
  private View rlBackButtonView;
  private View lilSelectView;
  private View lilSelectNumView;
  private View tevStartCreateShopView;
  private View evBaseStatusView;
  private View rlNoResultView;

  @UiThread
  public SelectShopGoodsActivity_ViewBinding(final SelectShopGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the plain View, then castView
    // checks its class against the field's type, and the raw view is saved for listener cleanup.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. All six listeners
    // call the same onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.rlRightButton = Utils.findRequiredViewAsType(source, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    target.tvButtonRight = Utils.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", TextView.class);
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // viewLine and lineBottom are stored as plain Views, so no class check is made for them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lil_select, "field 'lilSelect' and method 'onViewClicked'");
    target.lilSelect = Utils.castView(view, R.id.lil_select, "field 'lilSelect'", LinearLayout.class);
    lilSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topMenuLy = Utils.findRequiredViewAsType(source, R.id.top_menu_ly, "field 'topMenuLy'", RelativeLayout.class);
    target.tevNum = Utils.findRequiredViewAsType(source, R.id.tev_num, "field 'tevNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_select_num, "field 'lilSelectNum' and method 'onViewClicked'");
    target.lilSelectNum = Utils.castView(view, R.id.lil_select_num, "field 'lilSelectNum'", LinearLayout.class);
    lilSelectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_start_create_shop, "field 'tevStartCreateShop' and method 'onViewClicked'");
    target.tevStartCreateShop = Utils.castView(view, R.id.tev_start_create_shop, "field 'tevStartCreateShop'", TextView.class);
    tevStartCreateShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopGoodsActivity target = this.target;
    // A second unbind fails here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old view tree, so those views can
    // be released even if the activity object lives on.
    target.ivBackButton = null;
    target.tvPoint = null;
    target.rlBackButton = null;
    target.tvTitle = null;
    target.ivRightButton = null;
    target.rlRightButton = null;
    target.tvButtonRight = null;
    target.rlTopBar = null;
    target.leftMenu = null;
    target.ivRightButtonTwo = null;
    target.rightMenu = null;
    target.tvTopBackButton = null;
    target.tablayout = null;
    target.viewLine = null;
    target.imgSelect = null;
    target.lilSelect = null;
    target.viewPager = null;
    target.topMenuLy = null;
    target.tevNum = null;
    target.lilSelectNum = null;
    target.tevStartCreateShop = null;
    target.lineBottom = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;

    // Listeners are removed last, through the saved views. Each anonymous listener captures the
    // activity, so leaving it set would keep the activity reachable from its old views.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    lilSelectView.setOnClickListener(null);
    lilSelectView = null;
    lilSelectNumView.setOnClickListener(null);
    lilSelectNumView = null;
    tevStartCreateShopView.setOnClickListener(null);
    tevStartCreateShopView = null;
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
  }
}
