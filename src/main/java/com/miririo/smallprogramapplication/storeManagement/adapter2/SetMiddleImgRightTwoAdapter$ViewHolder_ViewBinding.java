/*
 * Wires the views of one SetMiddleImgRightTwoAdapter.ViewHolder to its row layout, and later
 * releases them. The constructor looks up seventeen views by id in the row's view tree, checks
 * each one's type and stores it in the matching holder field. unbind clears those same fields and
 * the stored target, so each binding can be unbound only once.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetMiddleImgRightTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SetMiddleImgRightTwoAdapter.ViewHolder target;

  /**
   * Every lookup is required. Utils.findRequiredViewAsType throws IllegalStateException, naming
   * the field from the quoted description, if the id is absent from source or the view is not of
   * the stated class. The row layout must therefore contain all seventeen ids with matching view
   * types.
   */
  @UiThread
  public SetMiddleImgRightTwoAdapter$ViewHolder_ViewBinding(SetMiddleImgRightTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.btnUseType = Utils.findRequiredViewAsType(source, R.id.btn_use_type, "field 'btnUseType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.ivIconOne = Utils.findRequiredViewAsType(source, R.id.iv_icon_one, "field 'ivIconOne'", ImageView.class);
    target.ivChooseOne = Utils.findRequiredViewAsType(source, R.id.iv_choose_one, "field 'ivChooseOne'", ImageView.class);
    target.rlIconOne = Utils.findRequiredViewAsType(source, R.id.rl_icon_one, "field 'rlIconOne'", RelativeLayout.class);
    target.ivIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'ivIconTwo'", ImageView.class);
    target.ivChooseTwo = Utils.findRequiredViewAsType(source, R.id.iv_choose_two, "field 'ivChooseTwo'", ImageView.class);
    target.rlIconTwo = Utils.findRequiredViewAsType(source, R.id.rl_icon_two, "field 'rlIconTwo'", RelativeLayout.class);
    target.ivIconThree = Utils.findRequiredViewAsType(source, R.id.iv_icon_three, "field 'ivIconThree'", ImageView.class);
    target.ivChooseThree = Utils.findRequiredViewAsType(source, R.id.iv_choose_three, "field 'ivChooseThree'", ImageView.class);
    target.rlIconThree = Utils.findRequiredViewAsType(source, R.id.rl_icon_three, "field 'rlIconThree'", RelativeLayout.class);
    target.ivIconFour = Utils.findRequiredViewAsType(source, R.id.iv_icon_four, "field 'ivIconFour'", ImageView.class);
    target.ivChooseFour = Utils.findRequiredViewAsType(source, R.id.iv_choose_four, "field 'ivChooseFour'", ImageView.class);
    target.rlIconFour = Utils.findRequiredViewAsType(source, R.id.rl_icon_four, "field 'rlIconFour'", RelativeLayout.class);
    target.llTypeAll = Utils.findRequiredViewAsType(source, R.id.ll_type_all, "field 'llTypeAll'", LinearLayout.class);
    target.llTypeOne = Utils.findRequiredViewAsType(source, R.id.ll_type_one, "field 'llTypeOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMiddleImgRightTwoAdapter.ViewHolder target = this.target;
    // Because of this check, a second unbind on the same binding fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later call already sees the
    // bindings as gone.
    this.target = null;

    target.tvTypeTitle = null;
    target.btnUseType = null;
    target.rlType = null;
    target.ivIconOne = null;
    target.ivChooseOne = null;
    target.rlIconOne = null;
    target.ivIconTwo = null;
    target.ivChooseTwo = null;
    target.rlIconTwo = null;
    target.ivIconThree = null;
    target.ivChooseThree = null;
    target.rlIconThree = null;
    target.ivIconFour = null;
    target.ivChooseFour = null;
    target.rlIconFour = null;
    target.llTypeAll = null;
    target.llTypeOne = null;
  }
}
