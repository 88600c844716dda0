/*
 * Binds SetShopNmaeActivity's view fields to views found by id under a root view. Taps on the back
 * button, the top-bar Done button and the check button go to the activity's onViewClicked. Those
 * three views are also kept here so their listeners can be detached. unbind, allowed once, nulls
 * the activity's fields and removes those listeners.
 */
package com.miririo.smallprogramapplication.home.activity;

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

public class SetShopNmaeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind relies on this to reject a second call.
   */
  private SetShopNmaeActivity target;

  private View rlBackButtonView;

  private View tvButtonRightView;

  private View tevCheckOkView;

  @UiThread
  public SetShopNmaeActivity_ViewBinding(SetShopNmaeActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetShopNmaeActivity_ViewBinding(final SetShopNmaeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field name when the id is missing
    // or the view has another class.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.topMenuLy = Utils.findRequiredViewAsType(source, R.id.top_menu_ly, "field 'topMenuLy'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View so the same reference can take the Done listener and be kept for
    // unbind before being cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    // The debounced listener passes the tapped view to onViewClicked, which picks the action by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    target.rlRightButton = Utils.findRequiredViewAsType(source, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_check_ok, "field 'tevCheckOk' and method 'onViewClicked'");
    target.tevCheckOk = Utils.castView(view, R.id.tev_check_ok, "field 'tevCheckOk'", TextView.class);
    tevCheckOkView = view;
    // Setting this listener makes the check button clickable. The activity's panDuan, run after
    // binding, turns that off again while the name is empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevState = Utils.findRequiredViewAsType(source, R.id.tev_state, "field 'tevState'", TextView.class);
    // Bound without a listener here; text changes are handled by the watcher that the activity
    // adds itself.
    target.edtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edtShopName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetShopNmaeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of clearing again.
    this.target = null;

    target.ivBackButton = null;
    target.tvTopBackButton = null;
    target.rlBackButton = null;
    target.leftMenu = null;
    target.rightMenu = null;
    target.topMenuLy = null;
    target.tvTitle = null;
    target.tvButtonRight = null;
    target.ivRightButton = null;
    target.ivRightButtonTwo = null;
    target.rlRightButton = null;
    target.tvPoint = null;
    target.lineBottom = null;
    target.rlTopBar = null;
    target.tevCheckOk = null;
    target.tevState = null;
    target.edtShopName = null;

    // Removing the listeners drops the reference to the activity that these views hold through
    // them.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
    tevCheckOkView.setOnClickListener(null);
    tevCheckOkView = null;
  }
}
