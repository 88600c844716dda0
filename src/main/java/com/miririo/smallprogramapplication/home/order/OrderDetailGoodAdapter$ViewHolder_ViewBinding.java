/*
 * Fills the six view fields of an OrderDetailGoodAdapter.ViewHolder from one inflated row and
 * clears them again. The constructor throws on any missing or mistyped view. Unbind nulls the
 * fields and throws if it is called a second time.
 */
package com.miririo.smallprogramapplication.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class OrderDetailGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailGoodAdapter.ViewHolder target;

  @UiThread
  public OrderDetailGoodAdapter$ViewHolder_ViewBinding(OrderDetailGoodAdapter.ViewHolder target,
      View source) {
    // Remembered only so unbind can clear the fields and tell whether it has already run.
    this.target = target;

    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.tevGoodName = Utils.findRequiredViewAsType(source, R.id.tev_good_name, "field 'tevGoodName'", TextView.class);
    target.tevGoodPrice = Utils.findRequiredViewAsType(source, R.id.tev_good_price, "field 'tevGoodPrice'", TextView.class);
    target.tevGift = Utils.findRequiredViewAsType(source, R.id.tev_gift, "field 'tevGift'", TextView.class);
    target.tevGoodNum = Utils.findRequiredViewAsType(source, R.id.tev_good_num, "field 'tevGoodNum'", TextView.class);
    // viewLine is bound as a plain View, so any view type at that id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailGoodAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and the repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGood = null;
    target.tevGoodName = null;
    target.tevGoodPrice = null;
    target.tevGift = null;
    target.tevGoodNum = null;
    target.viewLine = null;
  }
}
