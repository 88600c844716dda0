/*
 * Binds AddCardActivity's views to its fields and routes clicks on four views to onViewClicked,
 * then releases everything in unbind. Five plain fields are looked up by id. tev_sure and
 * tv_button_right are both stored in fields and given listeners, while the back button and rel_khh
 * get listeners only. Each clickable view is also kept privately so unbind can detach its
 * listener, and unbind throws if it is called a second time.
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

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View tevSureView;

  private View tvButtonRightView;

  private View rlBackButton;

  private View relKhh;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tevBankname = Utils.findRequiredViewAsType(source, R.id.tev_bankname, "field 'tevBankname'", TextView.class);
    target.edtZhihang = Utils.findRequiredViewAsType(source, R.id.edt_zhihang, "field 'edtZhihang'", EditText.class);
    target.tvKaihuName = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_name, "field 'tvKaihuName'", EditText.class);
    target.edtKh = Utils.findRequiredViewAsType(source, R.id.edt_kh, "field 'edtKh'", EditText.class);
    // One lookup serves both the field and the listener; the description names both so an error
    // for a missing id covers each use.
    view = Utils.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onViewClicked'");
    // castView throws, using this description, if the view found is not a TextView.
    target.tevSure = Utils.castView(view, R.id.tev_sure, "field 'tevSure'", TextView.class);
    tevSureView = view;
    // The debouncing listener ignores a second tap that arrives before it re-enables itself on a
    // later main-thread message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    // The listener is attached in both modes; initView makes this view visible only in edit mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    rlBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_khh, "method 'onViewClicked'");
    relKhh = view;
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
    AddCardActivity target = this.target;
    // target is cleared before the views, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops the activity's references to the views once unbinding is
    // done.
    target.tvTitle = null;
    target.tevBankname = null;
    target.edtZhihang = null;
    target.tvKaihuName = null;
    target.edtKh = null;
    target.tevSure = null;
    target.tvButtonRight = null;

    // Detaching the listeners releases the anonymous listener objects that reference the activity.
    tevSureView.setOnClickListener(null);
    tevSureView = null;
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
    rlBackButton.setOnClickListener(null);
    rlBackButton = null;
    relKhh.setOnClickListener(null);
    relKhh = null;
  }
}
