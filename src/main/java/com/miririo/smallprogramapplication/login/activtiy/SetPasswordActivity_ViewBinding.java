/*
 * Connects SetPasswordActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up each required view by id under source, casts it to the field's type and
 * assigns it. For the back and confirm views it also installs a DebouncingOnClickListener that
 * forwards to target.onClick. unbind reverses this once: it clears the fields, removes both
 * listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.miririo.smallprogramapplication.login.activtiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View rlBackButtonView;

  private View tevSureView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with the given description when the id is missing or the view has
    // another type, so layout and field types must agree.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onClick'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap cannot call onClick twice
    // and send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.edtSrxmm = Utils.findRequiredViewAsType(source, R.id.edt_srxmm, "field 'edtSrxmm'", EditText.class);
    target.edtQrmm = Utils.findRequiredViewAsType(source, R.id.edt_qrmm, "field 'edtQrmm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = Utils.castView(view, R.id.tev_sure, "field 'tevSure'", TextView.class);
    tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A null target marks bindings already cleared, which makes unbind valid only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackButton = null;
    target.rlBackButton = null;
    target.tvTitle = null;
    target.lineBottom = null;
    target.rlTopBar = null;
    target.edtSrxmm = null;
    target.edtQrmm = null;
    // Nulling the fields lets the views be released with the activity.
    target.tevSure = null;

    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tevSureView.setOnClickListener(null);
    tevSureView = null;
  }
}
