/*
 * Binds the message centre's views to NewMessageActivity's fields and sends clicks on the back
 * button and the right-hand button to onViewClicked. Each clickable view is also kept in its own
 * field, so unbind can remove its listener as well as clear the activity's references.
 */
package com.miririo.smallprogramapplication.commom.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.commom.CustomViewPager;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  private View rlBackButtonView;

  private View tvButtonRightView;

  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageActivity_ViewBinding(final NewMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is not in the layout. The description string
    // names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked does not run twice for
    // one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.viewpagerOne = Utils.findRequiredViewAsType(source, R.id.viewpager_one, "field 'viewpagerOne'", CustomViewPager.class);
    target.llContentYes = Utils.findRequiredViewAsType(source, R.id.ll_content_yes, "field 'llContentYes'", LinearLayout.class);
    target.tablayoutOne = Utils.findRequiredViewAsType(source, R.id.tablayout_one, "field 'tablayoutOne'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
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
    NewMessageActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackButton = null;
    target.tvTitle = null;
    target.lineBottom = null;
    target.viewpagerOne = null;
    target.llContentYes = null;
    target.tablayoutOne = null;
    target.tvButtonRight = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through the views.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
  }
}
