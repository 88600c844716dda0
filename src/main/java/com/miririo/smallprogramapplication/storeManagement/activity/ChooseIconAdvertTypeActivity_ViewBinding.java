/*
 * Wires the views of a ChooseIconAdvertTypeActivity layout to the activity's fields and sends
 * clicks from four views to its onViewClicked(View). unbind undoes all of it. The constructor
 * looks up each required view by id in the given root. ButterKnife's Utils throws if a view is
 * missing or has the wrong type. The clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after the target's fields are nulled. unbind may run only
 * once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.commom.MyListView;
import com.miririo.smallprogramapplication.storeManagement.commom.DragSortGridView;

public class ChooseIconAdvertTypeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null here marks the binding as cleared, and a second
   * unbind checks for that.
   */
  private ChooseIconAdvertTypeActivity target;

  /**
   * These clickable views are kept here, not only on the activity, because three of them have no
   * activity field and unbind still has to remove their listeners.
   */
  private View tvButtonRightView;
  private View rlBackButtonView;
  private View btnUseTypeOneView;
  private View btnUseTypeTwoView;

  @UiThread
  public ChooseIconAdvertTypeActivity_ViewBinding(ChooseIconAdvertTypeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIconAdvertTypeActivity_ViewBinding(final ChooseIconAdvertTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dsgvNewChangeImg = Utils.findRequiredViewAsType(source, R.id.dsgv_new_changeImg, "field 'dsgvNewChangeImg'", DragSortGridView.class);
    target.mlvTypeList = Utils.findRequiredViewAsType(source, R.id.mlv_type_list, "field 'mlvTypeList'", MyListView.class);
    target.tvTypeTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_type_title_one, "field 'tvTypeTitleOne'", TextView.class);
    target.tvTypeTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_title_two, "field 'tvTypeTitleTwo'", TextView.class);
    target.tvTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
    target.llTypeOne = Utils.findRequiredViewAsType(source, R.id.ll_type_one, "field 'llTypeOne'", LinearLayout.class);
    target.llTypeTwo = Utils.findRequiredViewAsType(source, R.id.ll_type_two, "field 'llTypeTwo'", LinearLayout.class);
    // tv_button_right is both a field and a click source. It is looked up once as a plain View,
    // then cast for the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIconOneOne = Utils.findRequiredViewAsType(source, R.id.iv_icon_one_one, "field 'ivIconOneOne'", ImageView.class);
    target.ivIconOneTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_one_two, "field 'ivIconOneTwo'", ImageView.class);
    target.ivIconOneThree = Utils.findRequiredViewAsType(source, R.id.iv_icon_one_three, "field 'ivIconOneThree'", ImageView.class);
    target.ivIconOneFour = Utils.findRequiredViewAsType(source, R.id.iv_icon_one_four, "field 'ivIconOneFour'", ImageView.class);
    target.ivIconTwoOne = Utils.findRequiredViewAsType(source, R.id.iv_icon_two_one, "field 'ivIconTwoOne'", ImageView.class);
    target.ivIconTwoTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_two_two, "field 'ivIconTwoTwo'", ImageView.class);
    target.ivIconTwoThree = Utils.findRequiredViewAsType(source, R.id.iv_icon_two_three, "field 'ivIconTwoThree'", ImageView.class);
    target.ivIconTwoFour = Utils.findRequiredViewAsType(source, R.id.iv_icon_two_four, "field 'ivIconTwoFour'", ImageView.class);
    // The back button and the two "use type" buttons only get listeners and no activity field.
    // onViewClicked must tell all four click sources apart by v.getId().
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_type_one, "method 'onViewClicked'");
    btnUseTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_type_two, "method 'onViewClicked'");
    btnUseTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseIconAdvertTypeActivity target = this.target;
    // A second unbind call throws here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dsgvNewChangeImg = null;
    target.mlvTypeList = null;
    target.tvTypeTitleOne = null;
    target.tvTypeTitleTwo = null;
    target.tvTitleMore = null;
    target.llTypeOne = null;
    target.llTypeTwo = null;
    target.tvButtonRight = null;
    target.ivIconOneOne = null;
    target.ivIconOneTwo = null;
    target.ivIconOneThree = null;
    target.ivIconOneFour = null;
    target.ivIconTwoOne = null;
    target.ivIconTwoTwo = null;
    target.ivIconTwoThree = null;
    target.ivIconTwoFour = null;

    // Removing the listeners drops the anonymous listeners' hold on the target activity once it is
    // unbound.
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    btnUseTypeOneView.setOnClickListener(null);
    btnUseTypeOneView = null;
    btnUseTypeTwoView.setOnClickListener(null);
    btnUseTypeTwoView = null;
  }
}
