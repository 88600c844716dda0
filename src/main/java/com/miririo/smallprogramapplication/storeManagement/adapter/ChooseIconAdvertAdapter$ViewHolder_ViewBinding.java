/*
 * Binds the icon, check mark and row container of ChooseIconAdvertAdapter.ViewHolder to views in
 * its item layout by resource id, casting each view to its field type. unbind nulls them again.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class ChooseIconAdvertAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null value to reject a second
   * call.
   */
  private ChooseIconAdvertAdapter.ViewHolder target;

  @UiThread
  public ChooseIconAdvertAdapter$ViewHolder_ViewBinding(ChooseIconAdvertAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseIconAdvertAdapter.ViewHolder target = this.target;
    // Reaching this means unbind has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivChoose = null;
    target.rlAll = null;
  }
}
