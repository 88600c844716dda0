/*
 * Binds a verify-code activity's eight views by id into its fields. It attaches debounced click
 * listeners to the back-button layout and the timer text, and both forward to the activity's
 * onViewClicked. Unbind clears the fields and listeners, and it may run only once.
 */
package com.miririo.smallprogramapplication.login.activtiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.VerifyCodeView;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields have been nulled.
   */
  private View rlBackButtonView;

  private View tvTimeLogView;

  /**
   * Uses the window's decor view as the root. The activity's content must already be set when this
   * runs; otherwise the required lookups fail.
   */
  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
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
    // The bottom line is bound as a plain View, without a type check.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    // The timer text is both a bound field and a click target, so taps on it reach onViewClicked
    // just like the back button does.
    view = Utils.findRequiredView(source, R.id.tv_time_log, "field 'tvTimeLog' and method 'onViewClicked'");
    target.tvTimeLog = Utils.castView(view, R.id.tv_time_log, "field 'tvTimeLog'", TextView.class);
    tvTimeLogView = view;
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
    VerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackButton = null;
    target.rlBackButton = null;
    target.tvTitle = null;
    target.lineBottom = null;
    target.rlTopBar = null;
    target.tvPhone = null;
    target.verifyCodeView = null;
    target.tvTimeLog = null;

    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tvTimeLogView.setOnClickListener(null);
    tvTimeLogView = null;
  }
}
