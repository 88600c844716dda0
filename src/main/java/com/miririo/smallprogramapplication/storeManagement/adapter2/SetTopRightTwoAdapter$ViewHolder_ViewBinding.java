/*
 * Fills and clears the four view fields of SetTopRightTwoAdapter.ViewHolder for one category row.
 * The constructor looks each one up in source by id, and unbind nulls them once and throws if
 * called again.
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

public class SetTopRightTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetTopRightTwoAdapter.ViewHolder target;

  @UiThread
  public SetTopRightTwoAdapter$ViewHolder_ViewBinding(SetTopRightTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    target.ivTypeChoose = Utils.findRequiredViewAsType(source, R.id.iv_type_choose, "field 'ivTypeChoose'", ImageView.class);
    // The divider is held as a plain View, so it is looked up without a type check.
    target.vTypeValueLine = Utils.findRequiredView(source, R.id.v_type_value_line, "field 'vTypeValueLine'");
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTopRightTwoAdapter.ViewHolder target = this.target;
    // Reached only when unbind already ran, because that call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeValue = null;
    target.ivTypeChoose = null;
    target.vTypeValueLine = null;
    target.rlAll = null;
  }
}
