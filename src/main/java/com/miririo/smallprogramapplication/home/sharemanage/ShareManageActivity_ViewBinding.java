/*
 * Connects ShareManageActivity's view fields to the views in its layout and sends clicks on seven
 * of them to the activity's onViewClicked(View). The one-argument constructor searches the
 * activity window's decor view. The two-argument constructor performs the lookups in field order,
 * and for each clickable view it attaches a debounced listener and keeps the view so the listener
 * can be removed later. unbind sets every field and listener back to null and can succeed only
 * once.
 */
package com.miririo.smallprogramapplication.home.sharemanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class ShareManageActivity_ViewBinding implements Unbinder {
  private ShareManageActivity target;

  /**
   * These seven views are kept only so unbind can detach the click listeners set on them. None of
   * them is read anywhere else.
   */
  private View rlBackButtonListenerView;

  private View tevShareEarnListenerView;

  private View evBaseStatusListenerView;

  private View rlNoResultListenerView;

  private View relEditeListenerView;

  private View relAddListenerView;

  private View lilSelectListenerView;

  @UiThread
  public ShareManageActivity_ViewBinding(ShareManageActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareManageActivity_ViewBinding(final ShareManageActivity target, View source) {
    this.target = target;

    // A temporary reused for each clickable view: it is found once, cast into the field,
    // remembered for unbind, and given the listener.
    View view;
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    // The lookup and the cast are split so the same view object can both fill the field and
    // receive the listener. The error text names both the field and the method for that reason.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonListenerView = view;
    // ButterKnife's debouncing listener drops extra taps that arrive before the current one has
    // been handled, then calls doClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler, and the activity tells them apart by the view
        // passed in.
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
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_share_earn, "field 'tevShareEarn' and method 'onViewClicked'");
    target.tevShareEarn = Utils.castView(view, R.id.tev_share_earn, "field 'tevShareEarn'", TextView.class);
    tevShareEarnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbIos = Utils.findRequiredViewAsType(source, R.id.sb_ios, "field 'sbIos'", SwitchButton.class);
    target.relShareEarn = Utils.findRequiredViewAsType(source, R.id.rel_share_earn, "field 'relShareEarn'", RelativeLayout.class);
    // Assigns the activity's field named view from the R.id.view lookup. It is separate from the
    // local view variable, which the target prefix keeps apart.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The status view is also clickable, and a tap on it goes to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_edite, "field 'relEdite' and method 'onViewClicked'");
    target.relEdite = Utils.castView(view, R.id.rel_edite, "field 'relEdite'", RelativeLayout.class);
    relEditeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_add, "field 'relAdd' and method 'onViewClicked'");
    target.relAdd = Utils.castView(view, R.id.rel_add, "field 'relAdd'", RelativeLayout.class);
    relAddListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lilTwoImgRight = Utils.findRequiredViewAsType(source, R.id.lil_two_img_right, "field 'lilTwoImgRight'", LinearLayout.class);
    target.imgRightOne = Utils.findRequiredViewAsType(source, R.id.img_right_one, "field 'imgRightOne'", ImageView.class);
    target.imgRightTwo = Utils.findRequiredViewAsType(source, R.id.img_right_two, "field 'imgRightTwo'", ImageView.class);
    target.activityShareManage = Utils.findRequiredViewAsType(source, R.id.activity_share_manage, "field 'activityShareManage'", RelativeLayout.class);
    target.tevTishi = Utils.findRequiredViewAsType(source, R.id.tev_tishi, "field 'tevTishi'", TextView.class);
    target.lilTu = Utils.findRequiredViewAsType(source, R.id.lil_tu, "field 'lilTu'", LinearLayout.class);
    target.relOpen = Utils.findRequiredViewAsType(source, R.id.rel_open, "field 'relOpen'", RelativeLayout.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    // This is the last of the seven clickable views. Each of them must be registered here and also
    // detached in unbind.
    view = Utils.findRequiredView(source, R.id.lil_select, "field 'lilSelect' and method 'onViewClicked'");
    target.lilSelect = Utils.castView(view, R.id.lil_select, "field 'lilSelect'", LinearLayout.class);
    lilSelectListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.tevOpen = Utils.findRequiredViewAsType(source, R.id.tev_open, "field 'tevOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareManageActivity target = this.target;
    // A second unbind throws instead of running twice, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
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
    target.tevShareEarn = null;
    target.sbIos = null;
    target.relShareEarn = null;
    target.view = null;
    target.tablayout = null;
    target.viewLine = null;
    target.viewPager = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.relEdite = null;
    target.relAdd = null;
    target.lilTwoImgRight = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.activityShareManage = null;
    target.tevTishi = null;
    target.lilTu = null;
    target.relOpen = null;
    target.imgSelect = null;
    target.lilSelect = null;
    target.imgOpen = null;
    target.tevOpen = null;

    // Each listener is an anonymous class holding the final target. Removing the listeners and
    // clearing the stored views releases the activity from them. These views were set in the
    // constructor, so they are non-null here whenever construction completed.
    rlBackButtonListenerView.setOnClickListener(null);
    rlBackButtonListenerView = null;
    tevShareEarnListenerView.setOnClickListener(null);
    tevShareEarnListenerView = null;
    evBaseStatusListenerView.setOnClickListener(null);
    evBaseStatusListenerView = null;
    rlNoResultListenerView.setOnClickListener(null);
    rlNoResultListenerView = null;
    relEditeListenerView.setOnClickListener(null);
    relEditeListenerView = null;
    relAddListenerView.setOnClickListener(null);
    relAddListenerView = null;
    lilSelectListenerView.setOnClickListener(null);
    lilSelectListenerView = null;
  }
}
