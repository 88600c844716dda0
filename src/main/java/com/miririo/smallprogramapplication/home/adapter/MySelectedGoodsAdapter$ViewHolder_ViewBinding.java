/*
 * Connects a selected-goods row holder to the twelve views of its layout. The constructor looks
 * each one up by id in the row view and assigns it to the matching holder field, and unbind sets
 * all twelve back to null. Once unbind has run the binding has no target, so a second call throws
 * IllegalStateException.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class MySelectedGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySelectedGoodsAdapter.ViewHolder target;

  @UiThread
  public MySelectedGoodsAdapter$ViewHolder_ViewBinding(MySelectedGoodsAdapter.ViewHolder target,
      View source) {
    // The holder is kept only so that unbind can clear its fields later.
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, fails at once with an
    // error naming the field. The layout must therefore carry all twelve ids.
    target.imgGoodSelect = Utils.findRequiredViewAsType(source, R.id.img_good_select, "field 'imgGoodSelect'", ImageView.class);
    target.imgGoodUrl = Utils.findRequiredViewAsType(source, R.id.img_good_url, "field 'imgGoodUrl'", ImageView.class);
    target.imgGoodLabel = Utils.findRequiredViewAsType(source, R.id.img_good_label, "field 'imgGoodLabel'", ImageView.class);
    target.tevGoodName = Utils.findRequiredViewAsType(source, R.id.tev_good_name, "field 'tevGoodName'", TextView.class);
    target.tevSalesVolume = Utils.findRequiredViewAsType(source, R.id.tev_sales_volume, "field 'tevSalesVolume'", TextView.class);
    target.tevSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tev_supply_price, "field 'tevSupplyPrice'", TextView.class);
    target.lilSupplyPrice = Utils.findRequiredViewAsType(source, R.id.lil_supply_price, "field 'lilSupplyPrice'", LinearLayout.class);
    target.tevSuggestedPrice = Utils.findRequiredViewAsType(source, R.id.tev_suggested_price, "field 'tevSuggestedPrice'", TextView.class);
    target.lilSuggestedPrice = Utils.findRequiredViewAsType(source, R.id.lil_suggested_price, "field 'lilSuggestedPrice'", LinearLayout.class);
    target.tevPostage = Utils.findRequiredViewAsType(source, R.id.tev_postage, "field 'tevPostage'", TextView.class);
    target.relGoodDetail = Utils.findRequiredViewAsType(source, R.id.rel_good_detail, "field 'relGoodDetail'", RelativeLayout.class);
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelectedGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind stop at the check above instead of
    // running again.
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive.
    target.imgGoodSelect = null;
    target.imgGoodUrl = null;
    target.imgGoodLabel = null;
    target.tevGoodName = null;
    target.tevSalesVolume = null;
    target.tevSupplyPrice = null;
    target.lilSupplyPrice = null;
    target.tevSuggestedPrice = null;
    target.lilSuggestedPrice = null;
    target.tevPostage = null;
    target.relGoodDetail = null;
    target.relItem = null;
  }
}
