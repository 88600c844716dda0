/*
 * Fills the six view fields of a ChangePriceAdapter row holder from one inflated row view, and
 * sets them to null again on unbind. No click listeners are attached here, so unbind only clears
 * fields. Calling unbind a second time throws IllegalStateException.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class ChangePriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null on unbind to mark the binding as
   * cleared.
   */
  private ChangePriceAdapter.ViewHolder target;

  @UiThread
  public ChangePriceAdapter$ViewHolder_ViewBinding(ChangePriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different class, so item
    // rows must contain all six ids.
    target.relStandardName = Utils.findRequiredViewAsType(source, R.id.rel_standard_name, "field 'relStandardName'", RelativeLayout.class);
    target.tevStandardName = Utils.findRequiredViewAsType(source, R.id.tev_standard_name, "field 'tevStandardName'", TextView.class);
    target.tevGongYingJia = Utils.findRequiredViewAsType(source, R.id.tev_gong_ying_jia, "field 'tevGongYingJia'", TextView.class);
    target.tevJianYiJia = Utils.findRequiredViewAsType(source, R.id.tev_jian_yi_jia, "field 'tevJianYiJia'", TextView.class);
    target.tevFuhao = Utils.findRequiredViewAsType(source, R.id.tev_fuhao, "field 'tevFuhao'", TextView.class);
    target.editRetailPrice = Utils.findRequiredViewAsType(source, R.id.edit_retail_price, "field 'editRetailPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePriceAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relStandardName = null;
    target.tevStandardName = null;
    target.tevGongYingJia = null;
    target.tevJianYiJia = null;
    target.tevFuhao = null;
    target.editRetailPrice = null;
  }
}
