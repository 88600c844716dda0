/*
 * Connects SetBottomImgActivity's annotated fields to views found under a root view and routes
 * clicks on four views to its onViewClicked. The one-argument constructor uses the window's decor
 * view as that root; the two-argument one looks up each view by id, failing with an exception if a
 * view is missing or of the wrong type. unbind clears the fields and removes the listeners, and
 * can run only once.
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

public class SetBottomImgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as released.
   */
  private SetBottomImgActivity target;

  /**
   * Each of the four view fields keeps a view that got a click listener, so unbind can remove that
   * listener.
   */
  private View view2131297219;

  private View view2131296455;

  private View view2131296932;

  private View view2131296881;

  @UiThread
  public SetBottomImgActivity_ViewBinding(SetBottomImgActivity target) {
    // setContentView must have run first, since every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBottomImgActivity_ViewBinding(final SetBottomImgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    target.llContentYes = Utils.findRequiredViewAsType(source, R.id.ll_content_yes, "field 'llContentYes'", LinearLayout.class);
    // tv_btn both fills tvBtn and gets the click route, so it is found first and then cast to the
    // field type.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view2131297219 = view;
    // The debouncing listener ignores clicks until the re-enable posted by the previous one has
    // run, so a fast double tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no, "field 'rlNo' and method 'onViewClicked'");
    target.rlNo = Utils.castView(view, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_back_button has no field, only the click route, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    view2131296881 = view;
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
    SetBottomImgActivity target = this.target;
    // A second unbind throws, because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.llContentYes = null;
    target.tvBtn = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.llYes = null;
    target.evBaseStatusAll = null;
    target.rlNo = null;

    // Removing the listeners stops these views from calling into the released activity.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
