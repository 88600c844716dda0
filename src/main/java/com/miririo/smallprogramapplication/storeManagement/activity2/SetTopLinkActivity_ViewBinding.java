/*
 * Binds SetTopLinkActivity's annotated views and its back-button click, and undoes both in unbind.
 * The constructor looks up tv_title, rg_link and rl_back_button in the source view. ButterKnife's
 * required lookups throw if a view is missing or has the wrong type, so layout mistakes fail at
 * bind time. The button is kept in a field so unbind can detach its listener.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetTopLinkActivity_ViewBinding implements Unbinder {
  private SetTopLinkActivity target;

  private View view_rlBackButton;

  @UiThread
  public SetTopLinkActivity_ViewBinding(SetTopLinkActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTopLinkActivity_ViewBinding(final SetTopLinkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgLink = Utils.findRequiredViewAsType(source, R.id.rg_link, "field 'rgLink'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    view_rlBackButton = view;
    // The debouncing listener collapses rapid repeat taps into one onViewClicked call, so a double
    // tap finishes the screen once.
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
    SetTopLinkActivity target = this.target;
    // A second unbind throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgLink = null;

    view_rlBackButton.setOnClickListener(null);
    view_rlBackButton = null;
  }
}
