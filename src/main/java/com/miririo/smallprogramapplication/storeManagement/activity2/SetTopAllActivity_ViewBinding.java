/*
 * Connects SetTopAllActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It sends clicks on the back button, the empty panel, the
 * right header button and tv_btn to onViewClicked. unbind undoes this by clearing the fields and
 * the listeners, and it can run only once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetTopAllActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private SetTopAllActivity target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View rlBackButtonView;
  private View rlNoAddView;
  private View rlRightButtonView;
  private View tvBtnView;

  @UiThread
  public SetTopAllActivity_ViewBinding(SetTopAllActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTopAllActivity_ViewBinding(final SetTopAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_no_add, "field 'rlNoAdd' and method 'onViewClicked'");
    target.rlNoAdd = Utils.castView(view, R.id.rl_no_add, "field 'rlNoAdd'", RelativeLayout.class);
    rlNoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right_button, "field 'rlRightButton' and method 'onViewClicked'");
    target.rlRightButton = Utils.castView(view, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    rlRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlYes = Utils.findRequiredViewAsType(source, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    // tv_btn has no field in the activity; it is bound only for its click route.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    tvBtnView = view;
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
    SetTopAllActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackButton = null;
    target.tvTitle = null;
    target.rlNoAdd = null;
    target.recyclerview = null;
    target.llAll = null;
    target.ivRightButtonTwo = null;
    target.rlRightButton = null;
    target.rlYes = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    rlNoAddView.setOnClickListener(null);
    rlNoAddView = null;
    rlRightButtonView.setOnClickListener(null);
    rlRightButtonView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
