/*
 * Binds the category text, choose mark and divider line of ChooseTypeAdapter.ViewHolder to views
 * in its item layout by id. unbind nulls them again and may run only once per instance.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class ChooseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseTypeAdapter.ViewHolder target;

  @UiThread
  public ChooseTypeAdapter$ViewHolder_ViewBinding(ChooseTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    target.ivTypeChoose = Utils.findRequiredViewAsType(source, R.id.iv_type_choose, "field 'ivTypeChoose'", ImageView.class);
    // The divider is a plain View, so it is looked up without a cast.
    target.vTypeValueLine = Utils.findRequiredView(source, R.id.v_type_value_line, "field 'vTypeValueLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTypeAdapter.ViewHolder target = this.target;
    // Reaching this means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeValue = null;
    target.ivTypeChoose = null;
    target.vTypeValueLine = null;
  }
}
