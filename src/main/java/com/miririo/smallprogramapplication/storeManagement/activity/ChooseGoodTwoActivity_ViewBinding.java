/*
 * Connects ChooseGoodTwoActivity's six view fields to views found by resource id and sends clicks
 * on the back view to onViewClicked(). The constructor stores the target, fills the fields and
 * attaches one debounced listener. unbind() clears the fields and detaches that listener, and it
 * may be called only once. The one-argument constructor uses the activity window's decor view as
 * the source.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class ChooseGoodTwoActivity_ViewBinding implements Unbinder {
  private ChooseGoodTwoActivity target;

  /**
   * Keeps the back view so unbind() can detach its listener.
   */
  private View view7f090271;

  @UiThread
  public ChooseGoodTwoActivity_ViewBinding(ChooseGoodTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGoodTwoActivity_ViewBinding(ChooseGoodTwoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes findRequiredViewAsType throw, and the quoted field
    // name appears in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.evBaseStatus = Utils.findRequiredViewAsType(source, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The lookup type is LinearLayout here, so the layout's ll_all view has to be a LinearLayout
    // or binding fails.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGoodTwoActivity target = this.target;
    // A second unbind() call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.refreshLayout = null;
    target.llAll = null;
    target.tvTitle = null;

    // Detaching the listener drops its reference to the activity before the stored view is
    // released.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
