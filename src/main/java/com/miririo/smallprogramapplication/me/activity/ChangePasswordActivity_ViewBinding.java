/*
 * Binds a password-change activity's confirm text, title and three password inputs into its
 * fields. It routes clicks on the confirm text and the back layout to the activity's onClick.
 * Unbind nulls the five fields, removes both listeners, and throws if it is called again.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View tevSureView;

  /**
   * The back layout has no matching activity field, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View rlBackButtonView;

  /**
   * The one-argument form binds against the window's decor view, so setContentView must come
   * first.
   */
  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Both clickable views share onClick, which receives the tapped view so the two can be told
    // apart.
    view = Utils.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = Utils.castView(view, R.id.tev_sure, "field 'tevSure'", TextView.class);
    tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtSrxmm = Utils.findRequiredViewAsType(source, R.id.edt_srxmm, "field 'edtSrxmm'", EditText.class);
    target.edtQrxmm = Utils.findRequiredViewAsType(source, R.id.edt_qrxmm, "field 'edtQrxmm'", EditText.class);
    target.edtSrjmm = Utils.findRequiredViewAsType(source, R.id.edt_srjmm, "field 'edtSrjmm'", EditText.class);
    // Looked up only for its listener. The description names just the method because nothing is
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onClick'");
    rlBackButtonView = view;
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
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevSure = null;
    target.tvTitle = null;
    target.edtSrxmm = null;
    target.edtQrxmm = null;
    target.edtSrjmm = null;

    tevSureView.setOnClickListener(null);
    tevSureView = null;
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
  }
}
