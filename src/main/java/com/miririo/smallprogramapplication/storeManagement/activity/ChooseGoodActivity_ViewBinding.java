/*
 * Binds ChooseGoodActivity's view fields and sends clicks on the confirm and back views to its
 * onViewClicked, then undoes both on unbind. The confirm view is both a field and a click target.
 * The back view is only a click target, so only its view reference is kept for later detaching.
 * Click handlers are DebouncingOnClickListener instances, which ignore a repeat click that arrives
 * in quick succession. unbind clears the fields and listeners once and throws if it is called
 * again.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.smallprogramapplication.R;

public class ChooseGoodActivity_ViewBinding implements Unbinder {
  private ChooseGoodActivity target;

  /**
   * Both views are kept only so unbind can detach their click listeners.
   */
  private View rlBtnView;
  private View rlBackButtonView;

  @UiThread
  public ChooseGoodActivity_ViewBinding(ChooseGoodActivity target) {
    // Uses the window's decor view as the root to search for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGoodActivity_ViewBinding(final ChooseGoodActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayoutOne = Utils.findRequiredViewAsType(source, R.id.tablayout_one, "field 'tablayoutOne'", SlidingTabLayout.class);
    target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
    target.viewpagerOne = Utils.findRequiredViewAsType(source, R.id.viewpager_one, "field 'viewpagerOne'", ViewPager.class);
    // One lookup serves both the field and the click binding. The description names both, so the
    // error for a missing view says which bindings needed it.
    view = Utils.findRequiredView(source, R.id.rl_btn, "field 'rlBtn' and method 'onViewClicked'");
    target.rlBtn = Utils.castView(view, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    rlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity; it only needs the click routed to
    // onViewClicked, which finishes the screen.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    rlBackButtonView = view;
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
    ChooseGoodActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tablayoutOne = null;
    target.vOne = null;
    target.viewpagerOne = null;
    target.rlBtn = null;

    // Detaching the listeners stops the views from holding the activity through the click handlers
    // after unbind.
    rlBtnView.setOnClickListener(null);
    rlBtnView = null;
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
  }
}
