/*
 * Connects AddAccountActivity's title view to its field and wires four clickable views to its
 * single onViewClicked method, then undoes this in unbind. The constructor looks each view up by
 * id and attaches a debouncing listener. It keeps the clickable views in private fields so that
 * unbind can later remove their listeners. unbind may run only once, because it clears the target
 * first and throws on a second call.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  private View rlBackButton;

  private View rlAccountBank;

  private View rlAccountZhifubao;

  private View llContentYes;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout, and the error message
    // names the field or method that needed it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    rlBackButton = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread message, so a quick double tap does not start two child screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_bank, "method 'onViewClicked'");
    rlAccountBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_zhifubao, "method 'onViewClicked'");
    rlAccountZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content_yes, "method 'onViewClicked'");
    llContentYes = view;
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
    AddAccountActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail fast instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners stops the views from holding anonymous listener objects that
    // reference the activity.
    rlBackButton.setOnClickListener(null);
    rlBackButton = null;
    rlAccountBank.setOnClickListener(null);
    rlAccountBank = null;
    rlAccountZhifubao.setOnClickListener(null);
    rlAccountZhifubao = null;
    llContentYes.setOnClickListener(null);
    llContentYes = null;
  }
}
