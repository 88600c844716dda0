/*
 * Fills and clears the view fields of SetTopRightThreeAdapter.ViewHolder for one brand row. The
 * constructor looks up each view in source by id and casts it to the field's type; it throws if an
 * id is missing from the layout. unbind nulls the stored target and every field, and throws if it
 * is called again.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetTopRightThreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. Null marks the binding as already released.
   */
  private SetTopRightThreeAdapter.ViewHolder target;

  @UiThread
  public SetTopRightThreeAdapter$ViewHolder_ViewBinding(SetTopRightThreeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBrandImg = Utils.findRequiredViewAsType(source, R.id.iv_brand_img, "field 'ivBrandImg'", ImageView.class);
    target.ivTuijianImg = Utils.findRequiredViewAsType(source, R.id.iv_tuijian_img, "field 'ivTuijianImg'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    // llBrand is looked up as a RelativeLayout, so the ll_brand view in the layout must be one, or
    // this cast fails.
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", RelativeLayout.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTopRightThreeAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrandImg = null;
    target.ivTuijianImg = null;
    target.rlImg = null;
    target.tvName = null;
    target.tvXiaoliang = null;
    target.llBrand = null;
    target.ivChoose = null;
    target.rlChoose = null;
    target.rlAll = null;
  }
}
