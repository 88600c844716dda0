/*
 * Connects ChooseGoodAdvertActivity's view fields to views looked up by resource id in a source
 * hierarchy, and sends clicks on the back view and the bottom-button view to the activity's
 * onViewClicked(View). The constructor fills seven fields and attaches two debounced click
 * listeners. It keeps the two clicked views so unbind() can detach their listeners later. unbind()
 * may run only once, because a second call throws. The one-argument constructor uses the activity
 * window's decor view as the source.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class ChooseGoodAdvertActivity_ViewBinding implements Unbinder {
  private ChooseGoodAdvertActivity target;

  /**
   * Keeps the back-button view so unbind() can remove its click listener.
   */
  private View view7f090271;

  private View view7f090274;

  @UiThread
  public ChooseGoodAdvertActivity_ViewBinding(ChooseGoodAdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGoodAdvertActivity_ViewBinding(ChooseGoodAdvertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.evBaseStatus = Utils.findRequiredViewAsType(source, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    target.tvBtnTwo = Utils.findRequiredViewAsType(source, R.id.tv_btn_two, "field 'tvBtnTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    view7f090271 = view;
    // The debouncing listener drops a click that comes too soon after another one, so a fast
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so that one handler can tell the back and bottom
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buttom_btn, "method 'onViewClicked'");
    view7f090274 = view;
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
    ChooseGoodAdvertActivity target = this.target;
    // The target is checked and then cleared before the fields are nulled, so a repeated unbind()
    // throws here and does nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerview = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.refreshLayout = null;
    target.llAll = null;
    target.tvBtnTwo = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
  }
}
