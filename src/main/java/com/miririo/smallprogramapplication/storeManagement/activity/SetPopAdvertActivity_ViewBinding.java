/*
 * Connects the fields and click handling of SetPopAdvertActivity to its layout. The constructor
 * looks up each view by id, assigns the matching fields, and attaches debounced listeners that
 * forward taps on four views to onViewClicked. The views that carry listeners are kept, so unbind
 * can detach them. unbind nulls every bound field and listener and may run only once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.miririo.smallprogramapplication.R;

public class SetPopAdvertActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private SetPopAdvertActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners, even where the activity has
   * no field for the view.
   */
  private View tvButtonRightView;
  private View rlChooseGoodView;
  private View rlBackButtonView;
  private View rlChooseTypeView;

  @UiThread
  public SetPopAdvertActivity_ViewBinding(SetPopAdvertActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPopAdvertActivity_ViewBinding(final SetPopAdvertActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the view is missing or
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    // The debouncing listener drops repeated taps that arrive while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbIos = Utils.findRequiredViewAsType(source, R.id.sb_ios, "field 'sbIos'", SwitchButton.class);
    target.tvValueTwo = Utils.findRequiredViewAsType(source, R.id.tv_value_two, "field 'tvValueTwo'", TextView.class);
    target.tvValueThree = Utils.findRequiredViewAsType(source, R.id.tv_value_three, "field 'tvValueThree'", TextView.class);
    target.ivGuanggao = Utils.findRequiredViewAsType(source, R.id.iv_guanggao, "field 'ivGuanggao'", ImageView.class);
    target.tevTitleOne = Utils.findRequiredViewAsType(source, R.id.tev_title_one, "field 'tevTitleOne'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.ivShowGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_show_good_img, "field 'ivShowGoodImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_good, "field 'rlChooseGood' and method 'onViewClicked'");
    target.rlChooseGood = Utils.castView(view, R.id.rl_choose_good, "field 'rlChooseGood'", RelativeLayout.class);
    rlChooseGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", RelativeLayout.class);
    // The back button and the type row get a click listener but no field.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_type, "method 'onViewClicked'");
    rlChooseTypeView = view;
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
    SetPopAdvertActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.tvButtonRight = null;
    target.sbIos = null;
    target.tvValueTwo = null;
    target.tvValueThree = null;
    target.ivGuanggao = null;
    target.tevTitleOne = null;
    target.tvTitleTwo = null;
    target.ivShowGoodImg = null;
    target.rlChooseGood = null;
    target.tvTitleFour = null;
    target.llImg = null;

    // Detaches each forwarding listener, then drops the stored view.
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
    rlChooseGoodView.setOnClickListener(null);
    rlChooseGoodView = null;
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    rlChooseTypeView.setOnClickListener(null);
    rlChooseTypeView = null;
  }
}
