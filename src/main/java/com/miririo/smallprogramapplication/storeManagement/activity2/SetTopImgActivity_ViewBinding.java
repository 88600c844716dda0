/*
 * Binds SetTopImgActivity's ten views and four click targets as a ButterKnife Unbinder. Unlike the
 * middle-image binding with the same fields, the ev_base_status empty view and the rl_no_result
 * layout are clickable here as well as stored, together with tv_btn and the back button. All four
 * listeners go to the activity's onViewClicked, which tells them apart by id. unbind clears the
 * fields, then the listeners, and throws if called again.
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

public class SetTopImgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind uses null as the mark that bindings are already cleared.
   */
  private SetTopImgActivity target;

  private View view_rlBackButton;

  /**
   * Held so unbind can detach its listener; the activity also keeps the view as rlNoResult, which
   * unbind nulls separately.
   */
  private View view_rlNoResult;

  private View view_evBaseStatus;

  private View view_tvBtn;

  @UiThread
  public SetTopImgActivity_ViewBinding(SetTopImgActivity target) {
    // The decor view is the root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTopImgActivity_ViewBinding(final SetTopImgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvBtn field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view_tvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNo = Utils.findRequiredViewAsType(source, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
    // The empty view gets a click listener, so a tap on it reaches onViewClicked with the
    // ev_base_status id.
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    view_evBaseStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    // rl_no_result is stored and made clickable from a single lookup; castView throws if it is not
    // a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    view_rlNoResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    // The second empty view is only stored and gets no listener.
    target.evBaseStatusAll = Utils.findRequiredViewAsType(source, R.id.ev_base_status_all, "field 'evBaseStatusAll'", EmptyView.class);
    target.llContentYes = Utils.findRequiredViewAsType(source, R.id.ll_content_yes, "field 'llContentYes'", LinearLayout.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    // The back button is bound for clicks only and has no field on the activity.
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
    SetTopImgActivity target = this.target;
    // Enforces that unbind runs at most once.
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

    // All four held views are non-null here, because the constructor either assigned each one or
    // threw before returning.
    view_rlBackButton.setOnClickListener(null);
    view_rlBackButton = null;
    view_rlNoResult.setOnClickListener(null);
    view_rlNoResult = null;
    view_evBaseStatus.setOnClickListener(null);
    view_evBaseStatus = null;
    view_tvBtn.setOnClickListener(null);
    view_tvBtn = null;
  }
}
