/*
 * Binds the four fields of ChooseGoodAdvertAdapter.ViewHolder to views in its item layout by
 * resource id and clears them again on unbind. The constructor casts each view to its declared
 * type, and unbind may run only once per instance.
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
import com.miririo.smallprogramapplication.storeManagement.commom.AllYuanJiaoImageView;

public class ChooseGoodAdvertAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeat call is
   * detected.
   */
  private ChooseGoodAdvertAdapter.ViewHolder target;

  @UiThread
  public ChooseGoodAdvertAdapter$ViewHolder_ViewBinding(ChooseGoodAdvertAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.aivGoodAdvert = Utils.findRequiredViewAsType(source, R.id.aiv_good_advert, "field 'aivGoodAdvert'", AllYuanJiaoImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.rlSet = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGoodAdvertAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aivGoodAdvert = null;
    target.ivChoose = null;
    target.rlAll = null;
    target.rlSet = null;
  }
}
