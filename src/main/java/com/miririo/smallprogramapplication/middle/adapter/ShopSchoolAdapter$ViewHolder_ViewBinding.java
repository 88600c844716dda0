/*
 * Resolves the eleven views of a ShopSchoolAdapter.ViewHolder from its row view, and clears them
 * on unbind. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws, naming the
 * quoted field, if the id is absent or the view has another type. So the row layout must hold all
 * eleven. ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class ShopSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSchoolAdapter.ViewHolder target;

  @UiThread
  public ShopSchoolAdapter$ViewHolder_ViewBinding(ShopSchoolAdapter.ViewHolder target, View source) {
    // target is kept only so that unbind can reach the holder again.
    this.target = target;

    target.imgShopUrl = Utils.findRequiredViewAsType(source, R.id.img_shop_url, "field 'imgShopUrl'", ImageView.class);
    target.tevShopName = Utils.findRequiredViewAsType(source, R.id.tev_shop_name, "field 'tevShopName'", TextView.class);
    target.tevShopTime = Utils.findRequiredViewAsType(source, R.id.tev_shop_time, "field 'tevShopTime'", TextView.class);
    target.tevShopShareNum = Utils.findRequiredViewAsType(source, R.id.tev_shop_share_num, "field 'tevShopShareNum'", TextView.class);
    target.tevShopContent = Utils.findRequiredViewAsType(source, R.id.tev_shop_content, "field 'tevShopContent'", TextView.class);
    target.imgShopGoodUrl = Utils.findRequiredViewAsType(source, R.id.img_shop_good_url, "field 'imgShopGoodUrl'", ImageView.class);
    target.tevShopGoodPrice = Utils.findRequiredViewAsType(source, R.id.tev_shop_good_price, "field 'tevShopGoodPrice'", TextView.class);
    target.relShopGood = Utils.findRequiredViewAsType(source, R.id.rel_shop_good, "field 'relShopGood'", RelativeLayout.class);
    target.tevShopGoodProfit = Utils.findRequiredViewAsType(source, R.id.tev_shop_good_profit, "field 'tevShopGoodProfit'", TextView.class);
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
    // This is the last required view; adding another needs a matching holder field and a matching
    // clear in unbind.
    target.relShare = Utils.findRequiredViewAsType(source, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchoolAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no view references; code that reads them after
    // unbind gets null.
    target.imgShopUrl = null;
    target.tevShopName = null;
    target.tevShopTime = null;
    target.tevShopShareNum = null;
    target.tevShopContent = null;
    target.imgShopGoodUrl = null;
    target.tevShopGoodPrice = null;
    target.relShopGood = null;
    target.tevShopGoodProfit = null;
    target.relItem = null;
    target.relShare = null;
  }
}
