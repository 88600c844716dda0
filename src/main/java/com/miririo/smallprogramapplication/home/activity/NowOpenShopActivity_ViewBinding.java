/*
 * Looks up the views of a NowOpenShopActivity screen by resource id, stores them in the activity's
 * fields, and sends clicks on the back bar and on tev_pay_one, tev_doubt and tev_pay_two to the
 * activity's onViewClicked. The constructor does all the lookups at once, so it must run after the
 * layout is in place. unbind reverses this by clearing every field and listener, and it may be
 * called only once per binding.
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

public class NowOpenShopActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields. unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private NowOpenShopActivity target;

  /**
   * The four *View fields keep the clickable views apart from the activity's fields. This lets
   * unbind detach their listeners even after it has nulled the activity's references.
   */
  private View rlBackButtonView;

  private View tevPayOneView;

  private View tevDoubtView;

  private View tevPayTwoView;

  @UiThread
  public NowOpenShopActivity_ViewBinding(NowOpenShopActivity target) {
    // Searches from the window's decor view, so every id below must be in the activity's content.
    // Calling this before setContentView makes the first lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowOpenShopActivity_ViewBinding(final NowOpenShopActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired* call throws IllegalStateException naming the field when the id is absent.
    // The AsType form also fails when the view is not of the given class, so a layout change that
    // drops or retypes a view breaks here rather than later with a null.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    // Clickable views are first looked up as a plain View and kept in both the local and the
    // listener field, then cast for the activity field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so taps in
    // quick succession reach onViewClicked once. All four listeners share that one handler, which
    // must tell them apart by the clicked view's id.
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
    // lineBottom and viewXian are bound as plain View, with no type check.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.imgOpenShop = Utils.findRequiredViewAsType(source, R.id.img_open_shop, "field 'imgOpenShop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tev_pay_one, "field 'tevPayOne' and method 'onViewClicked'");
    target.tevPayOne = Utils.castView(view, R.id.tev_pay_one, "field 'tevPayOne'", TextView.class);
    tevPayOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_doubt, "field 'tevDoubt' and method 'onViewClicked'");
    target.tevDoubt = Utils.castView(view, R.id.tev_doubt, "field 'tevDoubt'", TextView.class);
    tevDoubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_pay_two, "field 'tevPayTwo' and method 'onViewClicked'");
    target.tevPayTwo = Utils.castView(view, R.id.tev_pay_two, "field 'tevPayTwo'", TextView.class);
    tevPayTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewXian = Utils.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    target.tevPuTong = Utils.findRequiredViewAsType(source, R.id.tev_pu_tong, "field 'tevPuTong'", TextView.class);
    target.tevGaoJi = Utils.findRequiredViewAsType(source, R.id.tev_gao_ji, "field 'tevGaoJi'", TextView.class);
    target.tevAdd = Utils.findRequiredViewAsType(source, R.id.tev_add, "field 'tevAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowOpenShopActivity target = this.target;
    // Guards against a second unbind, since the first call cleared target.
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
    target.imgOpenShop = null;
    target.tevPayOne = null;
    target.tevDoubt = null;
    target.tevPayTwo = null;
    target.viewXian = null;
    target.tevPuTong = null;
    target.tevGaoJi = null;
    target.tevAdd = null;

    // Listeners are removed through the saved views rather than the activity fields nulled above,
    // so this order works.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tevPayOneView.setOnClickListener(null);
    tevPayOneView = null;
    tevDoubtView.setOnClickListener(null);
    tevDoubtView = null;
    tevPayTwoView.setOnClickListener(null);
    tevPayTwoView = null;
  }
}
