/*
 * Binds the views of an UpAndDownActivity layout to that activity's fields and routes clicks on
 * four of them to its onViewClicked, following ButterKnife's Unbinder contract. The constructor
 * looks up each id under a root view and assigns the result straight into the target's fields. For
 * each clickable view it also keeps its own reference, so that unbind can later detach the
 * listener. unbind clears every field and listener and may run only once per binding.
 */
package com.miririo.smallprogramapplication.shopGoodManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.NoScrollViewPager;

public class UpAndDownActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private UpAndDownActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View rlBackButtonView;
  private View lilLeftView;
  private View lilRightView;
  private View tvButtonRightView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  @UiThread public UpAndDownActivity_ViewBinding(UpAndDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public UpAndDownActivity_ViewBinding(final UpAndDownActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description goes into that exception's message.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    // The view is looked up and cast in two steps because the untyped reference is also needed to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then forwards to the activity with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    // The left tab container forwards to the same onViewClicked, which must tell callers apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.lil_left, "field 'lilLeft' and method 'onViewClicked'");
    target.lilLeft = Utils.castView(view, R.id.lil_left, "field 'lilLeft'", LinearLayout.class);
    lilLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.lil_right, "field 'lilRight' and method 'onViewClicked'");
    target.lilRight = Utils.castView(view, R.id.lil_right, "field 'lilRight'", LinearLayout.class);
    lilRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topMenuLy = Utils.findRequiredViewAsType(source, R.id.top_menu_ly, "field 'topMenuLy'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    target.rlRightButton = Utils.findRequiredViewAsType(source, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    // The pager is cast to the app's NoScrollViewPager, so the layout must declare that class for
    // this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override @CallSuper public void unbind() {
    UpAndDownActivity target = this.target;
    // Rejects a second unbind, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even a partial failure below leaves
    // the binding marked as cleared.
    this.target = null;

    target.ivBackButton = null;
    target.tvTopBackButton = null;
    target.rlBackButton = null;
    target.leftMenu = null;
    target.viewLeft = null;
    target.lilLeft = null;
    target.rightMenu = null;
    target.viewRight = null;
    target.lilRight = null;
    target.topMenuLy = null;
    target.tvTitle = null;
    target.tvButtonRight = null;
    target.ivRightButton = null;
    target.ivRightButtonTwo = null;
    target.rlRightButton = null;
    target.tvPoint = null;
    target.lineBottom = null;
    target.rlTopBar = null;
    target.viewPager = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // holds the activity as target.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    lilLeftView.setOnClickListener(null);
    lilLeftView = null;
    lilRightView.setOnClickListener(null);
    lilRightView = null;
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
  }
}
