/*
 * Binds SetIconActivity's views into its fields, including four icon slots that each hold an
 * image, a label, an editable text and a tappable RelativeLayout. Taps on nine views go to the one
 * onViewClicked method. The constructor resolves every view by id under the given root and throws
 * at the first one that is missing or of the wrong type, so a layout without any of these ids
 * fails while binding rather than later. Clickable views are also stored in the binder, because
 * four of them are never assigned to the activity, and unbind uses those references to detach
 * listeners. Construct after the layout is set and unbind once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity;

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
import com.miririo.smallprogramapplication.storeManagement.commom.HorizontalListView;

public class SetIconActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; that null is the only record that binding has ended.
   */
  private SetIconActivity target;

  /**
   * References kept so unbind can remove listeners; these nine fields match the nine
   * setOnClickListener calls in the constructor.
   */
  private View tvButtonRightView;
  private View rlTubiaoOneView;
  private View rlTubiaoTwoView;
  private View rlTubiaoThreeView;
  private View rlTubiaoFourView;
  private View rlBackButtonView;
  private View rlChooseTypeView;
  private View rlChooseGoodView;
  private View rlTitleView;

  @UiThread
  public SetIconActivity_ViewBinding(SetIconActivity target) {
    // The decor view contains the activity's layout only after its content view has been set, so
    // construct the binder after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetIconActivity_ViewBinding(final SetIconActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A single findRequiredView feeds both the field cast and the listener, so the view is looked
    // up once.
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvButtonRight' and method 'onViewClicked'");
    target.tvButtonRight = Utils.castView(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    tvButtonRightView = view;
    // Each tap reaches onViewClicked with the tapped view, so that method receives which of the
    // nine sources was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvValueTwo = Utils.findRequiredViewAsType(source, R.id.tv_value_two, "field 'tvValueTwo'", TextView.class);
    target.hlvGoods = Utils.findRequiredViewAsType(source, R.id.hlv_goods, "field 'hlvGoods'", HorizontalListView.class);
    // First icon slot: the image, label and edit text are plain field bindings with no listeners.
    target.ivTubiaoOne = Utils.findRequiredViewAsType(source, R.id.iv_tubiao_one, "field 'ivTubiaoOne'", ImageView.class);
    target.tvTubiaoOne = Utils.findRequiredViewAsType(source, R.id.tv_tubiao_one, "field 'tvTubiaoOne'", TextView.class);
    target.etTubiaoOne = Utils.findRequiredViewAsType(source, R.id.et_tubiao_one, "field 'etTubiaoOne'", EditText.class);
    // The slot's container is both a field and a click target; castView fails if the id does not
    // name a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_tubiao_one, "field 'rlTubiaoOne' and method 'onViewClicked'");
    target.rlTubiaoOne = Utils.castView(view, R.id.rl_tubiao_one, "field 'rlTubiaoOne'", RelativeLayout.class);
    rlTubiaoOneView = view;
    // Listeners are debounced, so a quick repeat tap on any bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The second slot repeats the same four-view pattern with its own ids.
    target.ivTubiaoTwo = Utils.findRequiredViewAsType(source, R.id.iv_tubiao_two, "field 'ivTubiaoTwo'", ImageView.class);
    target.tvTubiaoTwo = Utils.findRequiredViewAsType(source, R.id.tv_tubiao_two, "field 'tvTubiaoTwo'", TextView.class);
    target.etTubiaoTwo = Utils.findRequiredViewAsType(source, R.id.et_tubiao_two, "field 'etTubiaoTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_tubiao_two, "field 'rlTubiaoTwo' and method 'onViewClicked'");
    target.rlTubiaoTwo = Utils.castView(view, R.id.rl_tubiao_two, "field 'rlTubiaoTwo'", RelativeLayout.class);
    rlTubiaoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The third slot follows the same pattern.
    target.ivTubiaoThree = Utils.findRequiredViewAsType(source, R.id.iv_tubiao_three, "field 'ivTubiaoThree'", ImageView.class);
    target.tvTubiaoThree = Utils.findRequiredViewAsType(source, R.id.tv_tubiao_three, "field 'tvTubiaoThree'", TextView.class);
    target.etTubiaoThree = Utils.findRequiredViewAsType(source, R.id.et_tubiao_three, "field 'etTubiaoThree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_tubiao_three, "field 'rlTubiaoThree' and method 'onViewClicked'");
    target.rlTubiaoThree = Utils.castView(view, R.id.rl_tubiao_three, "field 'rlTubiaoThree'", RelativeLayout.class);
    rlTubiaoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The fourth slot follows the same pattern; a layout lacking any slot id fails binding at that
    // lookup.
    target.ivTubiaoFour = Utils.findRequiredViewAsType(source, R.id.iv_tubiao_four, "field 'ivTubiaoFour'", ImageView.class);
    target.tvTubiaoFour = Utils.findRequiredViewAsType(source, R.id.tv_tubiao_four, "field 'tvTubiaoFour'", TextView.class);
    target.etTubiaoFour = Utils.findRequiredViewAsType(source, R.id.et_tubiao_four, "field 'etTubiaoFour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_tubiao_four, "field 'rlTubiaoFour' and method 'onViewClicked'");
    target.rlTubiaoFour = Utils.castView(view, R.id.rl_tubiao_four, "field 'rlTubiaoFour'", RelativeLayout.class);
    rlTubiaoFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These are plain text fields; their place in the order only decides which missing id is
    // reported first.
    target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
    target.tvValueThree = Utils.findRequiredViewAsType(source, R.id.tv_value_three, "field 'tvValueThree'", TextView.class);
    // From here on the views are bound for clicks alone and get no activity field.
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
    SetIconActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means the guard still trips on a later call, even if a step
    // below fails.
    this.target = null;

    // Every view field set in the constructor is nulled, sixteen slot fields among them, so the
    // activity drops all its view references.
    target.tvTitle = null;
    target.tvButtonRight = null;
    target.tvValueTwo = null;
    target.hlvGoods = null;
    target.ivTubiaoOne = null;
    target.tvTubiaoOne = null;
    target.etTubiaoOne = null;
    target.rlTubiaoOne = null;
    target.ivTubiaoTwo = null;
    target.tvTubiaoTwo = null;
    target.etTubiaoTwo = null;
    target.rlTubiaoTwo = null;
    target.ivTubiaoThree = null;
    target.tvTubiaoThree = null;
    target.etTubiaoThree = null;
    target.rlTubiaoThree = null;
    target.ivTubiaoFour = null;
    target.tvTubiaoFour = null;
    target.etTubiaoFour = null;
    target.rlTubiaoFour = null;
    target.tvTitleFour = null;
    target.tvValueThree = null;

    // Each listener captured the activity, so removing it stops the views from keeping the
    // activity reachable.
    tvButtonRightView.setOnClickListener(null);
    tvButtonRightView = null;
    rlTubiaoOneView.setOnClickListener(null);
    rlTubiaoOneView = null;
    rlTubiaoTwoView.setOnClickListener(null);
    rlTubiaoTwoView = null;
    rlTubiaoThreeView.setOnClickListener(null);
    rlTubiaoThreeView = null;
    rlTubiaoFourView.setOnClickListener(null);
    rlTubiaoFourView = null;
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
