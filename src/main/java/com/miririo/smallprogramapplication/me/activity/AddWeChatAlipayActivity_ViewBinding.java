/*
 * Connects AddWeChatAlipayActivity to its layout through ButterKnife. The constructor looks up the
 * four bound fields and gives three views a click listener that forwards to onViewClicked. The
 * views that carry listeners are kept in fields so unbind can detach them and clear the activity's
 * references.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class AddWeChatAlipayActivity_ViewBinding implements Unbinder {
  private AddWeChatAlipayActivity target;

  private View tvButtonRightView;

  private View rlBackButtonView;

  private View tvSureView;

  @UiThread
  public AddWeChatAlipayActivity_ViewBinding(AddWeChatAlipayActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs;
    // the activity calls ButterKnife.bind after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWeChatAlipayActivity_ViewBinding(final AddWeChatAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // The right header button is both a bound field and a click target, so it is looked up once as
    // a View and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    // A DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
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
    AddWeChatAlipayActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etAccount = null;
    target.tvButtonRight = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
