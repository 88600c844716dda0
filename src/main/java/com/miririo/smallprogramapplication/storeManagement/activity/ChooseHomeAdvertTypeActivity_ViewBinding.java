/*
 * Connects ChooseHomeAdvertTypeActivity's view fields and click handler to the views under a root
 * view. The constructor looks up each required view by id, assigns the activity fields, and
 * attaches debouncing listeners to four clickable views. Each listener forwards to the activity's
 * onViewClicked. unbind reverses this: it clears the fields, detaches the listeners, and drops its
 * own references, so it can run only once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.commom.MyListView;
import com.miririo.smallprogramapplication.storeManagement.commom.DragSortGridView;

public class ChooseHomeAdvertTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ChooseHomeAdvertTypeActivity target;

  /**
   * References to the clickable views, kept so unbind can remove their listeners.
   */
  private View viewTvButtonRight;
  private View viewRlBackButton;
  private View viewBtnUseTypeOne;
  private View viewBtnUseTypeTwo;

  @UiThread
  public ChooseHomeAdvertTypeActivity_ViewBinding(ChooseHomeAdvertTypeActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseHomeAdvertTypeActivity_ViewBinding(final ChooseHomeAdvertTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dsgvNewChangeImg = Utils.findRequiredViewAsType(source, R.id.dsgv_new_changeImg, "field 'dsgvNewChangeImg'", DragSortGridView.class);
    target.vpAdvertOne = Utils.findRequiredViewAsType(source, R.id.vp_advert_one, "field 'vpAdvertOne'", ViewPager.class);
    target.vpAdvertTwo = Utils.findRequiredViewAsType(source, R.id.vp_advert_two, "field 'vpAdvertTwo'", ViewPager.class);
    target.mlvTypeList = Utils.findRequiredViewAsType(source, R.id.mlv_type_list, "field 'mlvTypeList'", MyListView.class);
    target.tvTypeTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_type_title_one, "field 'tvTypeTitleOne'", TextView.class);
    target.tvTypeTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_title_two, "field 'tvTypeTitleTwo'", TextView.class);
    target.tvTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
    target.llTypeOne = Utils.findRequiredViewAsType(source, R.id.ll_type_one, "field 'llTypeOne'", LinearLayout.class);
    target.llTypeTwo = Utils.findRequiredViewAsType(source, R.id.ll_type_two, "field 'llTypeTwo'", LinearLayout.class);
    // tv_button_right is both a field and a click target, so it is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    viewTvButtonRight = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the last one is handled,
    // so confirm cannot send two results from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the two style buttons have click handlers only, no fields.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    viewRlBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_type_one, "method 'onViewClicked'");
    viewBtnUseTypeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_type_two, "method 'onViewClicked'");
    viewBtnUseTypeTwo = view;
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
    ChooseHomeAdvertTypeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dsgvNewChangeImg = null;
    target.vpAdvertOne = null;
    target.vpAdvertTwo = null;
    target.mlvTypeList = null;
    target.tvTypeTitleOne = null;
    target.tvTypeTitleTwo = null;
    target.tvTitleMore = null;
    target.llTypeOne = null;
    target.llTypeTwo = null;
    target.tvButtonRight = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    viewTvButtonRight.setOnClickListener(null);
    viewTvButtonRight = null;
    viewRlBackButton.setOnClickListener(null);
    viewRlBackButton = null;
    viewBtnUseTypeOne.setOnClickListener(null);
    viewBtnUseTypeOne = null;
    viewBtnUseTypeTwo.setOnClickListener(null);
    viewBtnUseTypeTwo = null;
  }
}
