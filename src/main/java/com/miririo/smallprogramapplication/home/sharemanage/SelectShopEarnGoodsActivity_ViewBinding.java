/*
 * Wires SelectShopEarnGoodsActivity to its layout with ButterKnife. The constructor looks up each
 * view by id under source, casts it and stores it in the activity's field, and gives six views a
 * click listener that calls target.onViewClicked. unbind reverses this: it nulls every field,
 * removes those six listeners and makes the binder unusable. A binder is built once and unbound at
 * most once.
 */
package com.miririo.smallprogramapplication.home.sharemanage;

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

public class SelectShopEarnGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private SelectShopEarnGoodsActivity target;

  /**
   * Clickable views kept here as well as in the activity, because unbind nulls the activity's
   * fields before it removes listeners.
   */
  private View rlBackButtonView;
  private View rlNoResultView;
  private View evBaseStatusView;
  private View lilSelectView;
  private View lilSelectNumView;
  private View tevStartCreateShopView;

  /**
   * Any id missing under source makes the Utils lookups throw, so the layout must contain every
   * view named here; the description string is the text used in that error.
   */
  @UiThread
  public SelectShopEarnGoodsActivity_ViewBinding(final SelectShopEarnGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; it is used for views that only need a
    // field.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    // Views with a click handler are found first and cast separately, since the same view is also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    target.tvButtonRight = Utils.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.rlRightButton = Utils.findRequiredViewAsType(source, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    // Plain View, so no cast is needed.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.topMenuLy = Utils.findRequiredViewAsType(source, R.id.top_menu_ly, "field 'topMenuLy'", RelativeLayout.class);
    // The no-result area and the status view below both call the same onViewClicked, passing the
    // clicked view so the handler can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    target.lilTwoImgRight = Utils.findRequiredViewAsType(source, R.id.lil_two_img_right, "field 'lilTwoImgRight'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tevNum = Utils.findRequiredViewAsType(source, R.id.tev_num, "field 'tevNum'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.lil_select_num, "field 'lilSelectNum' and method 'onViewClicked'");
    target.lilSelectNum = Utils.castView(view, R.id.lil_select_num, "field 'lilSelectNum'", LinearLayout.class);
    lilSelectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relAdd = Utils.findRequiredViewAsType(source, R.id.rel_add, "field 'relAdd'", RelativeLayout.class);
    target.relEdite = Utils.findRequiredViewAsType(source, R.id.rel_edite, "field 'relEdite'", RelativeLayout.class);
    // Last of the six click targets; each one gets its own listener instance.
    view = Utils.findRequiredView(source, R.id.tev_start_create_shop, "field 'tevStartCreateShop' and method 'onViewClicked'");
    target.tevStartCreateShop = Utils.castView(view, R.id.tev_start_create_shop, "field 'tevStartCreateShop'", TextView.class);
    tevStartCreateShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relDownButton = Utils.findRequiredViewAsType(source, R.id.rel_down_button, "field 'relDownButton'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectShopEarnGoodsActivity target = this.target;
    // A second call fails fast instead of touching fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to views so they can be freed with the layout.
    target.ivBackButton = null;
    target.rlBackButton = null;
    target.tvTopBackButton = null;
    target.tvButtonRight = null;
    target.tvPoint = null;
    target.ivRightButton = null;
    target.rlRightButton = null;
    target.lineBottom = null;
    target.rlTopBar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.viewLine = null;
    target.leftMenu = null;
    target.rightMenu = null;
    target.topMenuLy = null;
    target.rlNoResult = null;
    target.evBaseStatus = null;
    target.ivRightButtonTwo = null;
    target.lilTwoImgRight = null;
    target.tvTitle = null;
    target.tevNum = null;
    target.imgSelect = null;
    target.lilSelect = null;
    target.lilSelectNum = null;
    target.relAdd = null;
    target.relEdite = null;
    target.tevStartCreateShop = null;
    target.relDownButton = null;

    // Removing the listeners releases the listener objects that capture target; the kept view
    // references are used because the activity fields are already null.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    lilSelectView.setOnClickListener(null);
    lilSelectView = null;
    lilSelectNumView.setOnClickListener(null);
    lilSelectNumView = null;
    tevStartCreateShopView.setOnClickListener(null);
    tevStartCreateShopView = null;
  }
}
