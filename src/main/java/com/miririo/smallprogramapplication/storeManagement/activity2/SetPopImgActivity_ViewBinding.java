/*
 * Connects the layout's views to SetPopImgActivity's fields and sends clicks from four views to
 * its onViewClicked, and unbind undoes all of it. The constructor looks each view up by id in the
 * given root and keeps the clickable ones, so their listeners can be removed later.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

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

public class SetPopImgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SetPopImgActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewEvBaseStatusAll;

  private View viewRlNo;

  private View viewRlBackButton;

  private View viewTvBtn;

  @UiThread
  public SetPopImgActivity_ViewBinding(SetPopImgActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPopImgActivity_ViewBinding(final SetPopImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, so the layout must contain every bound id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    target.llContentYes = Utils.findRequiredViewAsType(source, R.id.ll_content_yes, "field 'llContentYes'", LinearLayout.class);
    target.evBaseStatus = Utils.findRequiredViewAsType(source, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    // This view is both a field and a click source: it is looked up once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ev_base_status_all, "field 'evBaseStatusAll' and method 'onViewClicked'");
    target.evBaseStatusAll = Utils.castView(view, R.id.ev_base_status_all, "field 'evBaseStatusAll'", EmptyView.class);
    viewEvBaseStatusAll = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no, "field 'rlNo' and method 'onViewClicked'");
    target.rlNo = Utils.castView(view, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
    viewRlNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and confirm views only get click listeners; no field receives them.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    viewRlBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    viewTvBtn = view;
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
    SetPopImgActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.llContentYes = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.llYes = null;
    target.evBaseStatusAll = null;
    target.rlNo = null;

    // The listeners are removed so these views no longer reference the activity.
    viewEvBaseStatusAll.setOnClickListener(null);
    viewEvBaseStatusAll = null;
    viewRlNo.setOnClickListener(null);
    viewRlNo = null;
    viewRlBackButton.setOnClickListener(null);
    viewRlBackButton = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}
