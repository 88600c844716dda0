/*
 * Connects the views of UpAndDownGoodFragment's layout to the fragment's fields and sends clicks
 * on eight of them to the fragment's onViewClicked; unbind later undoes all of it. The constructor
 * looks up each view by id with Butter Knife's Utils, which throws if a required view is missing
 * or has the wrong type. Each clickable view is also kept in a private field of this binding so
 * that unbind can remove its listener. The constructor is marked @UiThread, and unbind is meant to
 * run once: a second call throws IllegalStateException.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

/**
 * The binding holds the fragment from construction until unbind, and the fragment holds this
 * binding's listeners through its views, so unbind is what breaks that link.
 */
public class UpAndDownGoodFragment_ViewBinding implements Unbinder {
  private UpAndDownGoodFragment target;

  /**
   * These hold only the views that got a click listener; views that are only bound are reached
   * through the target's fields and need no cleanup here.
   */
  private View relSellWellView;
  private View relProfitView;
  private View relBrandView;
  private View lilAllSelectView;
  private View tevUpDownView;
  private View tevDeleteView;
  private View evBaseStatusView;
  private View rlNoResultView;

  @UiThread
  public UpAndDownGoodFragment_ViewBinding(final UpAndDownGoodFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view: found first, then cast into the target's
    // field, then given its listener.
    View view;
    target.tevSellWell = Utils.findRequiredViewAsType(source, R.id.tev_sell_well, "field 'tevSellWell'", TextView.class);
    target.imgSellWell = Utils.findRequiredViewAsType(source, R.id.img_sell_well, "field 'imgSellWell'", ImageView.class);
    // The quoted text names both the field and the handler method, so the exception raised for a
    // missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.rel_sell_well, "field 'relSellWell' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a RelativeLayout, so a changed layout
    // fails here rather than later in the fragment.
    target.relSellWell = Utils.castView(view, R.id.rel_sell_well, "field 'relSellWell'", RelativeLayout.class);
    relSellWellView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before it re-enables
    // itself. All clickable views share the single onViewClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevProfit = Utils.findRequiredViewAsType(source, R.id.tev_profit, "field 'tevProfit'", TextView.class);
    target.imgProfit = Utils.findRequiredViewAsType(source, R.id.img_profit, "field 'imgProfit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_profit, "field 'relProfit' and method 'onViewClicked'");
    target.relProfit = Utils.castView(view, R.id.rel_profit, "field 'relProfit'", RelativeLayout.class);
    relProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevBrand = Utils.findRequiredViewAsType(source, R.id.tev_brand, "field 'tevBrand'", TextView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    target.imgGrayDown = Utils.findRequiredViewAsType(source, R.id.img_gray_down, "field 'imgGrayDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_brand, "field 'relBrand' and method 'onViewClicked'");
    target.relBrand = Utils.castView(view, R.id.rel_brand, "field 'relBrand'", RelativeLayout.class);
    relBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lilType = Utils.findRequiredViewAsType(source, R.id.lil_type, "field 'lilType'", LinearLayout.class);
    // Bound as a plain View, so no type check or cast is done for it.
    target.viewPopShowLine = Utils.findRequiredView(source, R.id.view_pop_show_line, "field 'viewPopShowLine'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lil_all_select, "field 'lilAllSelect' and method 'onViewClicked'");
    target.lilAllSelect = Utils.castView(view, R.id.lil_all_select, "field 'lilAllSelect'", LinearLayout.class);
    lilAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_up_down, "field 'tevUpDown' and method 'onViewClicked'");
    target.tevUpDown = Utils.castView(view, R.id.tev_up_down, "field 'tevUpDown'", TextView.class);
    tevUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_delete, "field 'tevDelete' and method 'onViewClicked'");
    target.tevDelete = Utils.castView(view, R.id.tev_delete, "field 'tevDelete'", TextView.class);
    tevDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound but given no listener, so unbind has no stored view to detach for it.
    target.relDownButton = Utils.findRequiredViewAsType(source, R.id.rel_down_button, "field 'relDownButton'", RelativeLayout.class);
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
    // The last lookup. Any required id missing from the layout throws before the constructor
    // returns.
    target.tevSellWellNum = Utils.findRequiredViewAsType(source, R.id.tev_sell_well_num, "field 'tevSellWellNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpAndDownGoodFragment target = this.target;
    // target is cleared before any cleanup, so a repeated unbind fails at this check instead of
    // touching views that were already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected even if the fragment object
    // outlives its layout.
    target.tevSellWell = null;
    target.imgSellWell = null;
    target.relSellWell = null;
    target.tevProfit = null;
    target.imgProfit = null;
    target.relProfit = null;
    target.tevBrand = null;
    target.imgBrand = null;
    target.imgGrayDown = null;
    target.relBrand = null;
    target.lilType = null;
    target.viewPopShowLine = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.imgCheck = null;
    target.lilAllSelect = null;
    target.tevUpDown = null;
    target.tevDelete = null;
    target.relDownButton = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.tevSellWellNum = null;

    // Each listener is an anonymous class that captures target, so removing it keeps a surviving
    // view from holding the fragment.
    relSellWellView.setOnClickListener(null);
    relSellWellView = null;
    relProfitView.setOnClickListener(null);
    relProfitView = null;
    relBrandView.setOnClickListener(null);
    relBrandView = null;
    lilAllSelectView.setOnClickListener(null);
    lilAllSelectView = null;
    tevUpDownView.setOnClickListener(null);
    tevUpDownView = null;
    tevDeleteView.setOnClickListener(null);
    tevDeleteView = null;
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
  }
}
