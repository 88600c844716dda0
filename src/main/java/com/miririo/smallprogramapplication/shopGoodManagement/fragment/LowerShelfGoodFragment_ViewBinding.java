/*
 * Binds the fragment's view fields and click handlers to views found in a source view, and clears
 * them again in unbind. Three views also get a debouncing listener that forwards to onViewClicked,
 * and they are kept here so unbind can detach those listeners. Only one unbind is allowed; a
 * second finds target null and throws IllegalStateException.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

/**
 * 商品管理》全部商品》下架
 */

public class LowerShelfGoodFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LowerShelfGoodFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View evBaseStatusView;
  private View rlNoResultView;
  private View lilSelectView;

  @UiThread
  public LowerShelfGoodFragment_ViewBinding(final LowerShelfGoodFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent from source, so
    // the layout must contain every one of these ids.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusView = view;
    // Debounced so a rapid burst of taps reaches onViewClicked less often; the clicked view is
    // passed on so one handler can switch on its id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LowerShelfGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the fragment becomes null, so fragment code that runs afterwards must
    // check for null.
    target.tablayout = null;
    target.viewLine = null;
    target.viewPager = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.imgSelect = null;
    target.lilSelect = null;

    // Removing the listeners stops these views from calling back into the fragment.
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
    lilSelectView.setOnClickListener(null);
    lilSelectView = null;
  }
}
