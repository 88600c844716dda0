/*
 * Fills each view field of PublicityMaterialAdapter.ViewHolder from its row view, and clears them
 * all on unbind. The constructor resolves thirteen ids with ButterKnife's
 * Utils.findRequiredViewAsType. That call throws, naming the quoted field, when a view is absent
 * or of another type, so the row layout must contain every one of them. ButterKnife.bind finds
 * this class by the holder's binary name plus _ViewBinding, so renaming either leaves the fields
 * null.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class PublicityMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicityMaterialAdapter.ViewHolder target;

  @UiThread
  public PublicityMaterialAdapter$ViewHolder_ViewBinding(PublicityMaterialAdapter.ViewHolder target, View source) {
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
    target.relShare = Utils.findRequiredViewAsType(source, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    target.relSinglePicture = Utils.findRequiredViewAsType(source, R.id.rel_single_picture, "field 'relSinglePicture'", RelativeLayout.class);
    // The view with this id must be a support-library RecyclerView, matching the import, or the
    // type check fails.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityMaterialAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views; the holder must not use them
    // after this.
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
    target.relSinglePicture = null;
    target.recyclerview = null;
  }
}
