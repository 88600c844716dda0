/*
 * Fills SetTopLinkFragment's view fields from an inflated layout and wires three of those views to
 * its onViewClicked method: the button, the whole-area EmptyView and rlNo. This class keeps its
 * own reference to each of the three clickable views, so that unbind can remove their click
 * listeners after it has nulled the fragment's fields.
 */
package com.miririo.smallprogramapplication.storeManagement.fragment;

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

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class SetTopLinkFragment_ViewBinding implements Unbinder {
  private SetTopLinkFragment target;

  /**
   * Holds the clickable view only so unbind can detach its listener; the same applies to the next
   * two fields.
   */
  private View view2131297219;

  private View view2131296455;

  private View view2131296932;

  @UiThread
  public SetTopLinkFragment_ViewBinding(final SetTopLinkFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    // The raw view is kept for the listener, and the cast copy goes into the fragment's field.
    // Both steps throw if the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view2131297219 = view;
    // The debouncing listener ignores a click that comes too soon after another. It passes the
    // tapped view on, so onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evBaseStatus = Utils.findRequiredViewAsType(source, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ev_base_status_all, "field 'evBaseStatusAll' and method 'onViewClicked'");
    target.evBaseStatusAll = Utils.castView(view, R.id.ev_base_status_all, "field 'evBaseStatusAll'", EmptyView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no, "field 'rlNo' and method 'onViewClicked'");
    target.rlNo = Utils.castView(view, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
    view2131296932 = view;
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
    SetTopLinkFragment target = this.target;
    // Unbinding a second time throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.llAll = null;
    target.tvBtn = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.llYes = null;
    target.evBaseStatusAll = null;
    target.rlNo = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
