/*
 * Connects thirteen views of ChooseHuodongAdvertTypeActivity to its fields and sends clicks from
 * five views to its onViewClicked method. The constructor does all lookups and sets all listeners.
 * unbind then clears the fields and listeners and may run only once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.commom.MyListView;

public class ChooseHuodongAdvertTypeActivity_ViewBinding implements Unbinder {
  private ChooseHuodongAdvertTypeActivity target;

  /**
   * These five references are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View tvButtonRightView;

  private View rlBackButtonView;

  private View btnUseTypeOneView;

  private View btnUseTypeTwoView;

  private View rlDeleteView;

  @UiThread
  public ChooseHuodongAdvertTypeActivity_ViewBinding(ChooseHuodongAdvertTypeActivity target) {
    // The lookup runs over the window's decor view, so every id must be present in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseHuodongAdvertTypeActivity_ViewBinding(ChooseHuodongAdvertTypeActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails, with an error naming the quoted field, when the id is missing or
    // the view is not of the given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mlvTypeList = Utils.findRequiredViewAsType(source, R.id.mlv_type_list, "field 'mlvTypeList'", MyListView.class);
    target.svAll = Utils.findRequiredViewAsType(source, R.id.sv_all, "field 'svAll'", ScrollView.class);
    target.tvTypeTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_type_title_one, "field 'tvTypeTitleOne'", TextView.class);
    target.tvTypeTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_title_two, "field 'tvTypeTitleTwo'", TextView.class);
    target.tvTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
    target.llTypeOne = Utils.findRequiredViewAsType(source, R.id.ll_type_one, "field 'llTypeOne'", LinearLayout.class);
    target.llTypeTwo = Utils.findRequiredViewAsType(source, R.id.ll_type_two, "field 'llTypeTwo'", LinearLayout.class);
    View view;
    // tv_button_right is both a field and a click target. It is looked up once as a plain View,
    // which also serves as the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    // The cast fails, naming tvButtonRight, if the found view is not a TextView.
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    // The debouncing listener ignores a repeat click that arrives before the first is handled, so
    // onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChooseImg = Utils.findRequiredViewAsType(source, R.id.iv_choose_img, "field 'ivChooseImg'", ImageView.class);
    target.ivShowOneImg = Utils.findRequiredViewAsType(source, R.id.iv_show_one_img, "field 'ivShowOneImg'", ImageView.class);
    target.ivShowTwoImg = Utils.findRequiredViewAsType(source, R.id.iv_show_two_img, "field 'ivShowTwoImg'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The back button, the two use-style buttons and the delete area are bound only for clicks and
    // get no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_type_one, "method 'onViewClicked'");
    btnUseTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_type_two, "method 'onViewClicked'");
    btnUseTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onViewClicked'");
    rlDeleteView = view;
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
    ChooseHuodongAdvertTypeActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mlvTypeList = null;
    target.svAll = null;
    target.tvTypeTitleOne = null;
    target.tvTypeTitleTwo = null;
    target.tvTitleMore = null;
    target.llTypeOne = null;
    target.llTypeTwo = null;
    target.tvButtonRight = null;
    target.ivChooseImg = null;
    target.ivShowOneImg = null;
    target.ivShowTwoImg = null;
    target.ivDelete = null;

    // Each anonymous listener holds the activity, so all five are taken off their views before the
    // references are dropped.
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    btnUseTypeOneView.setOnClickListener(null);
    btnUseTypeOneView = null;
    btnUseTypeTwoView.setOnClickListener(null);
    btnUseTypeTwoView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
  }
}
