/*
 * Connects NearSalesActivity's annotated fields to views in its layout and routes taps on the
 * month icon and the back area to onViewClicked. The constructor looks up each view by id under a
 * root view and assigns it into the activity. It also keeps the two clickable views so unbind can
 * detach their listeners. unbind clears every field and listener it set and may run only once.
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

public class NearSalesActivity_ViewBinding implements Unbinder {
  private NearSalesActivity target;

  /**
   * These keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131296600;

  private View view2131296881;

  @UiThread
  public NearSalesActivity_ViewBinding(NearSalesActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearSalesActivity_ViewBinding(final NearSalesActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is absent or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_month, "field 'ivMonth' and method 'onViewClicked'");
    target.ivMonth = Utils.castView(view, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    view2131296600 = view;
    // The debouncing listener drops quick repeated taps before passing the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.evBaseStatus = Utils.findRequiredViewAsType(source, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    view2131296881 = view;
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
    NearSalesActivity target = this.target;
    // A second call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMonth = null;
    target.ivMonth = null;
    target.recyclerview = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.refreshLayout = null;

    // Removing the listeners means these views no longer reach the activity through them.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
