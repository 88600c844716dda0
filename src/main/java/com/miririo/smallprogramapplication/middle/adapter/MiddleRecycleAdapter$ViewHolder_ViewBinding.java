/*
 * Binds the image and price label of a MiddleRecycleAdapter.ViewHolder by id and clears them again
 * on unbind. findRequiredViewAsType fails when either id is missing from the cell layout or
 * belongs to a view of another class. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class MiddleRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MiddleRecycleAdapter.ViewHolder target;

  @UiThread
  public MiddleRecycleAdapter$ViewHolder_ViewBinding(MiddleRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    target.tevShopGoodPrice = Utils.findRequiredViewAsType(source, R.id.tev_shop_good_price, "field 'tevShopGoodPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiddleRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
    target.tevShopGoodPrice = null;
  }
}
