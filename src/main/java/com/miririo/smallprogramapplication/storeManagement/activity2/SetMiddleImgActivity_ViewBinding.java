/*
 * Binds SetMiddleImgActivity's views as a ButterKnife Unbinder. Ten views are stored in activity
 * fields, and only the tv_btn and back button views get click listeners, both forwarding to the
 * activity's onViewClicked. The two empty views, the two recycler views and the layout containers
 * are only stored, with no listener attached here. unbind nulls every field, detaches both
 * listeners and may run only once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.miririo.base.baseActFrgt.EmptyView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetMiddleImgActivity_ViewBinding implements Unbinder {
  private SetMiddleImgActivity target;

  /**
   * Kept only so unbind can remove its listener, because the activity has no field for the back
   * button.
   */
  private View view_rlBackButton;

  private View view_tvBtn;

  @UiThread
  public SetMiddleImgActivity_ViewBinding(SetMiddleImgActivity target) {
    // The decor view is the search root, so the layout must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMiddleImgActivity_ViewBinding(final SetMiddleImgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_btn is both stored on the activity and clickable, so the view is fetched once and then
    // cast for the field instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view_tvBtn = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNo = Utils.findRequiredViewAsType(source, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
    // Stored without a listener, unlike the same id in SetTopImgActivity's binding, so a tap on
    // this empty view reaches no handler from here.
    target.evBaseStatus = Utils.findRequiredViewAsType(source, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    target.evBaseStatusAll = Utils.findRequiredViewAsType(source, R.id.ev_base_status_all, "field 'evBaseStatusAll'", EmptyView.class);
    target.llContentYes = Utils.findRequiredViewAsType(source, R.id.ll_content_yes, "field 'llContentYes'", LinearLayout.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    view_rlBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMiddleImgActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBtn = null;
    target.rlNo = null;
    target.evBaseStatus = null;
    target.recyclerviewLeft = null;
    target.rlNoResult = null;
    target.recyclerviewRight = null;
    target.evBaseStatusAll = null;
    target.llContentYes = null;
    target.llYes = null;

    // Listeners go before the references are dropped, so the views stop calling into the unbound
    // activity.
    view_rlBackButton.setOnClickListener(null);
    view_rlBackButton = null;
    view_tvBtn.setOnClickListener(null);
    view_tvBtn = null;
  }
}
