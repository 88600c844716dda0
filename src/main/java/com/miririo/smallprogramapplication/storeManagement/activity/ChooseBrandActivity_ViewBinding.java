/*
 * Binds ChooseBrandActivity's title, tab strip, view vOne and pager into its fields, and routes
 * back-button clicks to onViewClicked(). unbind() undoes this once and throws if it is called
 * again.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.smallprogramapplication.R;

public class ChooseBrandActivity_ViewBinding implements Unbinder {
  private ChooseBrandActivity target;

  private View view2131296881;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  @UiThread
  public ChooseBrandActivity_ViewBinding(ChooseBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBrandActivity_ViewBinding(final ChooseBrandActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayoutOne = Utils.findRequiredViewAsType(source, R.id.tablayout_one, "field 'tablayoutOne'", SlidingTabLayout.class);
    target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
    target.viewpagerOne = Utils.findRequiredViewAsType(source, R.id.viewpager_one, "field 'viewpagerOne'", ViewPager.class);
    // The back button gets a listener but no field, so its view is kept only here, for listener
    // removal in unbind().
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBrandActivity target = this.target;
    // Reaching this line means unbind() already ran and nulled target, so the second call fails
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tablayoutOne = null;
    target.vOne = null;
    target.viewpagerOne = null;

    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
