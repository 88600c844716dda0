/*
 * Binds the four ButterKnife-annotated views of SetBottomImgRightTwoAdapter.ViewHolder from a row
 * view, and clears them again. The constructor looks up each view by id and type and stores it in
 * the holder. It keeps the holder so that unbind can later null every field.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetBottomImgRightTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetBottomImgRightTwoAdapter.ViewHolder target;

  @UiThread
  public SetBottomImgRightTwoAdapter$ViewHolder_ViewBinding(SetBottomImgRightTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw
    // with the field named in the message.
    target.tvTypeTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_type_title_one, "field 'tvTypeTitleOne'", TextView.class);
    target.btnUseTypeOne = Utils.findRequiredViewAsType(source, R.id.btn_use_type_one, "field 'btnUseTypeOne'", TextView.class);
    target.rlTypeOne = Utils.findRequiredViewAsType(source, R.id.rl_type_one, "field 'rlTypeOne'", RelativeLayout.class);
    target.vpAdvert = Utils.findRequiredViewAsType(source, R.id.vp_advert, "field 'vpAdvert'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBottomImgRightTwoAdapter.ViewHolder target = this.target;
    // unbind works only once. A second call finds target already null and throws instead of
    // clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTitleOne = null;
    target.btnUseTypeOne = null;
    target.rlTypeOne = null;
    target.vpAdvert = null;
  }
}
