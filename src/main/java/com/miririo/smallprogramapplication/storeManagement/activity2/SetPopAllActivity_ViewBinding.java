/*
 * Binds SetPopAllActivity's six views and four click targets as a ButterKnife Unbinder, matching
 * the ids in the activity's @OnClick list. rl_no_add and rl_yes are both stored and clickable,
 * while the back button and tv_btn are clickable only. Every listener forwards to onViewClicked,
 * whose switch on the view id picks the action. unbind detaches the listeners and nulls the
 * fields, once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.kyleduo.switchbutton.SwitchButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetPopAllActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind treats null as already cleared.
   */
  private SetPopAllActivity target;

  private View view_rlBackButton;

  private View view_rlNoAdd;

  private View view_rlYes;

  private View view_tvBtn;

  @UiThread
  public SetPopAllActivity_ViewBinding(SetPopAllActivity target) {
    // The decor view is the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPopAllActivity_ViewBinding(final SetPopAllActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if sb_ios is missing or not a SwitchButton, which fails binding before any click
    // listener has been attached.
    target.sbIos = Utils.findRequiredViewAsType(source, R.id.sb_ios, "field 'sbIos'", SwitchButton.class);
    // Fetched once and used for both the field and the listener; castView checks that it is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_no_add, "field 'rlNoAdd' and method 'onViewClicked'");
    target.rlNoAdd = Utils.castView(view, R.id.rl_no_add, "field 'rlNoAdd'", RelativeLayout.class);
    view_rlNoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yes, "field 'rlYes' and method 'onViewClicked'");
    target.rlYes = Utils.castView(view, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    view_rlYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPop = Utils.findRequiredViewAsType(source, R.id.iv_pop, "field 'ivPop'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    // The back button has no activity field and is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    view_rlBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    view_tvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPopAllActivity target = this.target;
    // A second call fails here rather than on the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sbIos = null;
    target.rlNoAdd = null;
    target.rlYes = null;
    target.ivPop = null;
    target.tvTwo = null;

    // Listeners are removed so the views stop calling into the unbound activity.
    view_rlBackButton.setOnClickListener(null);
    view_rlBackButton = null;
    view_rlNoAdd.setOnClickListener(null);
    view_rlNoAdd = null;
    view_rlYes.setOnClickListener(null);
    view_rlYes = null;
    view_tvBtn.setOnClickListener(null);
    view_tvBtn = null;
  }
}
