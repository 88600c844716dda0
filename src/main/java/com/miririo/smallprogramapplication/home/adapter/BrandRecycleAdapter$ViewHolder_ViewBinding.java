/*
 * Links a brand-list row holder to its views. The constructor finds each view by id inside the row
 * and stores it in the holder's field, and unbind clears those fields again. A binding can be
 * unbound only once; a second call throws.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class BrandRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandRecycleAdapter.ViewHolder target;

  @UiThread
  public BrandRecycleAdapter$ViewHolder_ViewBinding(BrandRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the row layout must contain all four ids.
    target.tevName = Utils.findRequiredViewAsType(source, R.id.tev_name, "field 'tevName'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tevName = null;
    target.imgCheck = null;
    target.viewLine = null;
    target.relItem = null;
  }
}
