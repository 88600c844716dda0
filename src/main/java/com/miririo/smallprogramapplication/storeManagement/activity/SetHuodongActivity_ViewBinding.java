/*
 * Binds SetHuodongActivity's layout views into the activity's fields: a title, value texts, a
 * horizontal goods list and a chosen-image view. Taps on five views go to the activity's single
 * onViewClicked. Each lookup by id fails at once when the view is missing or has another type, so
 * a layout lacking any of these ids cannot be bound. The binder holds the clickable views itself
 * so that unbind can remove their listeners and clear the activity's fields. Build it after the
 * content view exists; unbind may run once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.commom.HorizontalListView;

public class SetHuodongActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind checks.
   */
  private SetHuodongActivity target;

  private View tvButtonRightView;
  private View rlBackButtonView;
  private View rlChooseTypeView;
  private View rlChooseGoodView;
  private View rlTitleView;

  @UiThread
  public SetHuodongActivity_ViewBinding(SetHuodongActivity target) {
    // Root is the window's decor view, which holds the activity's content once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHuodongActivity_ViewBinding(final SetHuodongActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown if the id is absent or the view is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    // All five listeners call the same method with the tapped view; the debouncing base class
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvValueTwo = Utils.findRequiredViewAsType(source, R.id.tv_value_two, "field 'tvValueTwo'", TextView.class);
    target.hlvGoods = Utils.findRequiredViewAsType(source, R.id.hlv_goods, "field 'hlvGoods'", HorizontalListView.class);
    target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
    target.tvValueThree = Utils.findRequiredViewAsType(source, R.id.tv_value_three, "field 'tvValueThree'", TextView.class);
    // Looked up as an ImageView; a different view type under this id throws during binding.
    target.ivChooseImg = Utils.findRequiredViewAsType(source, R.id.iv_choose_img, "field 'ivChooseImg'", ImageView.class);
    // Bound only for clicks; no activity field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_type, "method 'onViewClicked'");
    rlChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_good, "method 'onViewClicked'");
    rlChooseGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHuodongActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.tvTitle = null;
    target.tvButtonRight = null;
    target.tvValueTwo = null;
    target.hlvGoods = null;
    target.tvTitleFour = null;
    target.tvValueThree = null;
    target.ivChooseImg = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // listener's captured target.
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    rlChooseTypeView.setOnClickListener(null);
    rlChooseTypeView = null;
    rlChooseGoodView.setOnClickListener(null);
    rlChooseGoodView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
  }
}
