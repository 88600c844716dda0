/*
 * Fills ChooseBrandTwoActivity's view fields by looking up each id in a source view and casting it
 * to the field's type, and nulls the fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as the source. Each lookup throws if the id is missing or the view
 * has the wrong type. unbind can succeed only once, because it clears target first and throws on
 * any later call.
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
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class ChooseBrandTwoActivity_ViewBinding implements Unbinder {
  private ChooseBrandTwoActivity target;

  @UiThread
  public ChooseBrandTwoActivity_ViewBinding(ChooseBrandTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBrandTwoActivity_ViewBinding(ChooseBrandTwoActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message if the view is missing, which
    // shows which binding failed.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.evBaseStatus = Utils.findRequiredViewAsType(source, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBrandTwoActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.refreshLayout = null;
    target.llAll = null;
    target.tvTitle = null;
  }
}
