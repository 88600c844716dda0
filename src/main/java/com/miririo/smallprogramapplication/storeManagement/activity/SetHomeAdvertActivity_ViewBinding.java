/*
 * Binds SetHomeAdvertActivity's layout views into its fields and routes taps on five views to its
 * single onViewClicked method. The constructor finds each view by id under the given root and
 * fails at once if one is missing or has the wrong type. unbind undoes every step. The binder
 * keeps its own reference to each clickable view, including four it never assigns to the activity,
 * so unbind can detach their listeners. Create it after the layout is set, and call unbind at most
 * once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.commom.CustomViewPager;
import com.miririo.smallprogramapplication.storeManagement.commom.HorizontalListView;

public class SetHomeAdvertActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private SetHomeAdvertActivity target;

  /**
   * Kept here only so unbind can find this view again and remove its click listener.
   */
  private View tvButtonRightView;
  private View rlBackButtonView;
  private View rlChooseTypeView;
  private View rlChooseGoodView;
  private View rlTitleView;

  @UiThread
  public SetHomeAdvertActivity_ViewBinding(SetHomeAdvertActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHomeAdvertActivity_ViewBinding(final SetHomeAdvertActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding; castView then checks that the found
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    // The debouncing listener drops repeat taps that come too quickly; the handler gets the tapped
    // view so one method can tell all five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vpCard'", CustomViewPager.class);
    target.tvValueTwo = Utils.findRequiredViewAsType(source, R.id.tv_value_two, "field 'tvValueTwo'", TextView.class);
    target.hlvGoods = Utils.findRequiredViewAsType(source, R.id.hlv_goods, "field 'hlvGoods'", HorizontalListView.class);
    target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
    target.tvValueThree = Utils.findRequiredViewAsType(source, R.id.tv_value_three, "field 'tvValueThree'", TextView.class);
    // Bound for its click only, so the activity gets no field for this view.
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
    SetHomeAdvertActivity target = this.target;
    // A second unbind call ends here with an exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvButtonRight = null;
    target.vpCard = null;
    target.tvValueTwo = null;
    target.hlvGoods = null;
    target.tvTitleFour = null;
    target.tvValueThree = null;

    // Removing the listener drops the anonymous listener's hold on the activity, so the view no
    // longer keeps it reachable.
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
