/*
 * Binds OrderFragment's RecyclerView, refresh layout, status view and no-result row from the
 * fragment's view. It also attaches debouncing click listeners to the status view and no-result
 * row, both calling onViewClicked. unbind nulls the four fields and detaches both listeners, and
 * it throws if called twice. The fragment calls unbind from onDestroyView and binds again when its
 * cached view is reused.
 */
package com.miririo.smallprogramapplication.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks this binding as already used up.
   */
  private OrderFragment target;

  /**
   * Kept only so unbind can remove the listener. rlNoResultClickView below works the same way.
   */
  private View evBaseStatusClickView;

  private View rlNoResultClickView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // One lookup serves both the field and the click listener, since the same view is cast and
    // also remembered.
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout must exist with the SmartRefreshLayout type, or the binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    evBaseStatusClickView.setOnClickListener(null);
    evBaseStatusClickView = null;
    rlNoResultClickView.setOnClickListener(null);
    rlNoResultClickView = null;
  }
}
