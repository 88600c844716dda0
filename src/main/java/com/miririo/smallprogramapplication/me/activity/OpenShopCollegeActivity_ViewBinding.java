/*
 * Binds an activity's back button, title, list, refresh layout and two status views. Clicks on the
 * back layout, the status view and the no-result layout go to its onViewClicked through debounced
 * listeners. The one-argument constructor binds against the window's decor view, so the content
 * view must be set first. Unbind nulls all seven bound fields, then detaches the three listeners
 * through the references kept here; a second call throws IllegalStateException.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class OpenShopCollegeActivity_ViewBinding implements Unbinder {
  private OpenShopCollegeActivity target;

  /**
   * Views that carry listeners. They are stored here because the activity's fields are cleared
   * before the listeners are removed.
   */
  private View rlBackButtonView;
  private View evBaseStatusView;
  private View rlNoResultView;

  @UiThread
  public OpenShopCollegeActivity_ViewBinding(OpenShopCollegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenShopCollegeActivity_ViewBinding(final OpenShopCollegeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Both the status view and the no-result layout are tappable, so a tap on either reaches
    // onViewClicked with that view.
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
    // The refresh layout is bound last. A missing refreshLayout id fails the bind after the three
    // listeners above have already been attached.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShopCollegeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackButton = null;
    target.rlBackButton = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.refreshLayout = null;

    // Fields are cleared first and listeners second. This order works because the listeners are
    // reached through this object's own references, not the activity's fields.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
  }
}
