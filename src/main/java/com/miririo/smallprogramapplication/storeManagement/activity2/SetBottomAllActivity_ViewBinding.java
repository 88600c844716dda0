/*
 * Binds SetBottomAllActivity's views and click handlers, and later releases them, as a ButterKnife
 * Unbinder. The constructor stores six views in the activity's fields and attaches debouncing
 * click listeners to four views. Each listener calls the activity's single onViewClicked, which
 * must tell the views apart by id. unbind reverses both steps and may run only once; after it, the
 * activity's bound fields are null.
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

public class SetBottomAllActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value afterwards marks the bindings as
   * cleared.
   */
  private SetBottomAllActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. The back and tv_btn views
   * have no activity field, so these fields are the only references to them.
   */
  private View view_rlBackButton;

  private View view_rlRightButton;

  private View view_rlNoAdd;

  private View view_tvBtn;

  @UiThread
  public SetBottomAllActivity_ViewBinding(SetBottomAllActivity target) {
    // Uses the window's decor view as the search root, so every id must already exist in the
    // content view when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBottomAllActivity_ViewBinding(final SetBottomAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text only names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_right_button is both stored and clickable, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_right_button, "field 'rlRightButton' and method 'onViewClicked'");
    target.rlRightButton = Utils.castView(view, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    view_rlRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_no_add, "field 'rlNoAdd' and method 'onViewClicked'");
    target.rlNoAdd = Utils.castView(view, R.id.rl_no_add, "field 'rlNoAdd'", RelativeLayout.class);
    view_rlNoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlYes = Utils.findRequiredViewAsType(source, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The back button is looked up for its click only; nothing on the activity stores it.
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
    SetBottomAllActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on listener views that are
    // already null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlRightButton = null;
    target.ivRightButtonTwo = null;
    target.rlNoAdd = null;
    target.rlYes = null;
    target.recyclerview = null;

    // Clearing the listeners drops the anonymous classes, which reach the activity through the
    // final target parameter.
    view_rlBackButton.setOnClickListener(null);
    view_rlBackButton = null;
    view_rlRightButton.setOnClickListener(null);
    view_rlRightButton = null;
    view_rlNoAdd.setOnClickListener(null);
    view_rlNoAdd = null;
    view_tvBtn.setOnClickListener(null);
    view_tvBtn = null;
  }
}
