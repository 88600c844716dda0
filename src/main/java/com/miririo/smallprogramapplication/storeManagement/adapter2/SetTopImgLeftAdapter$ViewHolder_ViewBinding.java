/*
 * Binds the three views of a SetTopImgLeftAdapter.ViewHolder to its fields and clears them again.
 * The constructor looks up each view by id in the source view and stores it in the holder. unbind
 * nulls those fields and works only once: a second call finds target already null and throws
 * IllegalStateException.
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

public class SetTopImgLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetTopImgLeftAdapter.ViewHolder target;

  @UiThread
  public SetTopImgLeftAdapter$ViewHolder_ViewBinding(SetTopImgLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent from the item layout or the view has
    // another type, so item_set_top_left must contain all three ids with these view classes.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTopImgLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvType = null;
    target.rlAll = null;
  }
}
