/*
 * Connects LoginActivity's view fields and click handler to the views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. The five clickable views also get a debouncing listener that forwards to onViewClicked,
 * and each of them is kept in a field here so unbind can detach it. unbind clears the target's
 * view fields and removes every listener; a second call throws IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View rlBackButtonView;
  private View tevSureView;
  private View rlAgreeView;
  private View tvLoginTwoView;
  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onViewClicked'");
    target.tevSure = Utils.castView(view, R.id.tev_sure, "field 'tevSure'", TextView.class);
    tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoginOne = Utils.findRequiredViewAsType(source, R.id.iv_login_one, "field 'ivLoginOne'", ImageView.class);
    // rl_agree, tv_login_two and register have no field in the activity; they are kept here only
    // so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.rl_agree, "method 'onViewClicked'");
    rlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_two, "method 'onViewClicked'");
    tvLoginTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind fail straight away instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackButton = null;
    target.rlBackButton = null;
    target.tvTitle = null;
    target.lineBottom = null;
    target.rlTopBar = null;
    target.edtPhone = null;
    target.vLine = null;
    target.tevSure = null;
    target.ivLoginOne = null;

    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tevSureView.setOnClickListener(null);
    tevSureView = null;
    rlAgreeView.setOnClickListener(null);
    rlAgreeView = null;
    tvLoginTwoView.setOnClickListener(null);
    tvLoginTwoView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
