/*
 * Finds FeedBackActivity's views under a source view, assigns them to the activity's fields, and
 * sends clicks from two of those views to the activity's onViewClicked. unbind undoes this. The
 * one-argument constructor uses the activity window's decor view as the source. Every lookup is
 * required, so a missing id fails inside the constructor. The two clickable views are kept in
 * fields so unbind can detach their listeners. A second unbind call throws, because the target is
 * already null.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; the null value is how a repeated unbind is detected.
   */
  private FeedBackActivity target;

  private View rlBackButtonView;

  private View tvFeedbackConfirmView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButtonRight = Utils.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.tvFeedbackConfirm = Utils.findRequiredViewAsType(source, R.id.tv_feedback_confirm, "field 'tvFeedbackConfirm'", TextView.class);
    // The description names both the field and the handler, so a failed lookup reports both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // Both click listeners call the same onViewClicked, which tells the two views apart by the
    // View it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    // Looked up only to attach a click listener; no field on the target is assigned from this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_ia_confirm, "method 'onViewClicked'");
    tvFeedbackConfirmView = view;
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind sees null and throws instead of
    // nulling fields twice.
    this.target = null;

    target.ivBackButton = null;
    target.tvTopBackButton = null;
    target.tvTitle = null;
    target.tvButtonRight = null;
    target.lineBottom = null;
    target.edtFeedback = null;
    target.tvFeedbackConfirm = null;
    target.rlBackButton = null;
    target.rlTopBar = null;

    // The listeners are removed so the views kept here no longer call back into the released
    // activity.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tvFeedbackConfirmView.setOnClickListener(null);
    tvFeedbackConfirmView = null;
  }
}
