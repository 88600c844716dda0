/*
 * Binds EarningActivity's views by id into its fields and routes clicks on the back button and
 * right icon to onViewClicked. The constructor must run after the activity's layout is set,
 * because it looks every id up in that view tree. unbind releases the fields and listeners, and
 * may run only once.
 */
package com.miririo.smallprogramapplication.me.activity;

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

public class EarningActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private EarningActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these two views.
   */
  private View rlBackButtonView;
  private View ivRightButtonView;

  @UiThread
  public EarningActivity_ViewBinding(EarningActivity target) {
    // Uses the window's decor view as the root searched for ids, so the activity must call
    // setContentView before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningActivity_ViewBinding(final EarningActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not call onViewClicked twice, for example opening two WebActivity pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_button, "field 'ivRightButton' and method 'onViewClicked'");
    target.ivRightButton = Utils.castView(view, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    ivRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.evBaseStatus = Utils.findRequiredViewAsType(source, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningActivity target = this.target;
    // A second unbind throws here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackButton = null;
    target.tvTitle = null;
    target.ivRightButton = null;
    target.recyclerview = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.refreshLayout = null;
    target.llAll = null;

    // Removing the listeners stops the views from keeping this binding, and through it the
    // activity, reachable.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    ivRightButtonView.setOnClickListener(null);
    ivRightButtonView = null;
  }
}
