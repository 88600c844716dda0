/*
 * Wires the views of a MySelectedGoodActivity layout into the activity's fields, sends clicks on
 * four of them to the activity's onViewClicked, and undoes all of it on unbind. The constructor
 * finds each view by resource id under a root view, checks it against the field's type, and stores
 * it on the target. The four clickable views are also kept in this object's own fields so their
 * listeners can be removed later. unbind may run only once after construction, and it clears the
 * target's fields, the listeners and the kept views.
 */
package com.miririo.smallprogramapplication.home.activity;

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
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class MySelectedGoodActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * caught.
   */
  private MySelectedGoodActivity target;

  /**
   * Keeps the rl_back_button view so unbind can remove its listener; the next three fields do the
   * same for ev_base_status, rl_no_result and lil_select.
   */
  private View view2131296881;

  private View view2131296454;

  private View view2131296935;

  private View view2131296682;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  @UiThread
  public MySelectedGoodActivity_ViewBinding(MySelectedGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if no view with that id exists under source; the quoted text
   * names the field, and any method, for that error.
   */
  @UiThread
  public MySelectedGoodActivity_ViewBinding(final MySelectedGoodActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    view2131296881 = view;
    // The debouncing listener ignores a repeat click that arrives before it is re-enabled on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // lineBottom and viewLine are bound as plain View, so no type cast is checked for them.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // castView throws if the view under ev_base_status is not an EmptyView.
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // All four listeners call the same onViewClicked, which must tell them apart by the clicked
    // view passed in.
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lil_select, "field 'lilSelect' and method 'onViewClicked'");
    target.lilSelect = Utils.castView(view, R.id.lil_select, "field 'lilSelect'", LinearLayout.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a second call throws IllegalStateException instead
   * of nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySelectedGoodActivity target = this.target;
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
    target.tablayout = null;
    target.viewLine = null;
    target.viewPager = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.imgSelect = null;
    target.lilSelect = null;

    // Removing each listener drops the anonymous listener, which holds the activity through the
    // captured target.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
  }
}
