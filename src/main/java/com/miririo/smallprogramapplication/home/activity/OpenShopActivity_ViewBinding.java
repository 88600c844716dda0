/*
 * Binds OpenShopActivity's views by resource id into its fields and sends clicks on the back bar
 * and the authorization, no-mini-program and help rows to its onViewClicked, which switches on the
 * view id. The constructor does every lookup at once, after the layout is in place. unbind undoes
 * this by clearing each field and each of the four listeners, and it may run only once.
 */
package com.miririo.smallprogramapplication.home.activity;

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

public class OpenShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings were already released.
   */
  private OpenShopActivity target;

  /**
   * Each *View field holds a clickable view only so unbind can remove its listener after the
   * activity's own field is nulled.
   */
  private View rlBackButtonView;

  private View relAuthorizationView;

  private View relNoSmallProgramView;

  private View relHelpView;

  @UiThread
  public OpenShopActivity_ViewBinding(OpenShopActivity target) {
    // ButterKnife.bind(this) reaches this constructor, which searches from the decor view. That is
    // why the activity binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenShopActivity_ViewBinding(final OpenShopActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes these lookups throw IllegalStateException
    // naming the field, so the layout and the field types must stay in step.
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
    target.tvButtonRight = Utils.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    target.rlRightButton = Utils.findRequiredViewAsType(source, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    // castView fails with the field name if the element at rel_authorization is not a
    // RelativeLayout. The uncast view is the one that receives the listener.
    view = Utils.findRequiredView(source, R.id.rel_authorization, "field 'relAuthorization' and method 'onViewClicked'");
    target.relAuthorization = Utils.castView(view, R.id.rel_authorization, "field 'relAuthorization'", RelativeLayout.class);
    relAuthorizationView = view;
    // Debounced, so taps in quick succession on this row reach onViewClicked once and do not start
    // AuthorizationActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_no_small_program, "field 'relNoSmallProgram' and method 'onViewClicked'");
    target.relNoSmallProgram = Utils.castView(view, R.id.rel_no_small_program, "field 'relNoSmallProgram'", RelativeLayout.class);
    relNoSmallProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_help, "field 'relHelp' and method 'onViewClicked'");
    target.relHelp = Utils.castView(view, R.id.rel_help, "field 'relHelp'", RelativeLayout.class);
    relHelpView = view;
    // A help tap goes to onViewClicked, which starts the CALL_PHONE check rather than dialing
    // directly.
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
    OpenShopActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.relAuthorization = null;
    target.relNoSmallProgram = null;
    target.relHelp = null;

    // Listeners are cleared through the saved views because the activity fields were nulled just
    // above.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    relAuthorizationView.setOnClickListener(null);
    relAuthorizationView = null;
    relNoSmallProgramView.setOnClickListener(null);
    relNoSmallProgramView = null;
    relHelpView.setOnClickListener(null);
    relHelpView = null;
  }
}
