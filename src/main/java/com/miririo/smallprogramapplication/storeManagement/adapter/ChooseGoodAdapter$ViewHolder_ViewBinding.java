/*
 * Wires a ChooseGoodAdapter.ViewHolder to the views in its item layout and later releases them.
 * The constructor looks up each required view by resource id in the source view and stores it in
 * the matching holder field. Utils.findRequiredViewAsType also casts each view to the field's
 * widget type. unbind then nulls the same fields. The two calls pair once per holder: after unbind
 * this instance holds no target, so a second unbind fails.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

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

public class ChooseGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled, kept only so unbind can clear its fields; it is set to null once that
   * has happened.
   */
  private ChooseGoodAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source or the view has
   * another class, and the quoted field name goes into the error message.
   */
  @UiThread
  public ChooseGoodAdapter$ViewHolder_ViewBinding(ChooseGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", ImageView.class);
    target.ivTuijianImg = Utils.findRequiredViewAsType(source, R.id.iv_tuijian_img, "field 'ivTuijianImg'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvUnitOne = Utils.findRequiredViewAsType(source, R.id.tv_unit_one, "field 'tvUnitOne'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.rlGongyingjia = Utils.findRequiredViewAsType(source, R.id.rl_gongyingjia, "field 'rlGongyingjia'", LinearLayout.class);
    target.tvUnitTwo = Utils.findRequiredViewAsType(source, R.id.tv_unit_two, "field 'tvUnitTwo'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    target.rlJianyijia = Utils.findRequiredViewAsType(source, R.id.rl_jianyijia, "field 'rlJianyijia'", LinearLayout.class);
    target.tvKuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tvKuaidi'", TextView.class);
    target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    // vLine is declared as a plain View, so the untyped lookup is used and no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGoodAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the holder even while the
    // fields are being nulled.
    this.target = null;

    target.ivGoodImg = null;
    target.ivTuijianImg = null;
    target.rlImg = null;
    target.tvName = null;
    target.tvXiaoliang = null;
    target.tvUnitOne = null;
    target.tvPriceOne = null;
    target.rlGongyingjia = null;
    target.tvUnitTwo = null;
    target.tvPriceTwo = null;
    target.rlJianyijia = null;
    target.tvKuaidi = null;
    target.llGood = null;
    target.ivChoose = null;
    target.rlChoose = null;
    target.vLine = null;
    target.rlAll = null;
  }
}
