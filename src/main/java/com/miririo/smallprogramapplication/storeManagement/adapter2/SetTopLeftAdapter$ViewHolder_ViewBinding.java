/*
 * Binds tvType and rlAll of a SetTopLeftAdapter.ViewHolder from the item view by id and releases
 * them on unbind. Each lookup fails at once if an id is missing or the view has another type.
 * unbind works once, then throws IllegalStateException because target has been cleared.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetTopLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetTopLeftAdapter.ViewHolder target;

  @UiThread
  public SetTopLeftAdapter$ViewHolder_ViewBinding(SetTopLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTopLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.rlAll = null;
  }
}
