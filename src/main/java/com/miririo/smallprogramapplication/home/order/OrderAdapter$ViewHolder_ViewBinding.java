/*
 * Binds the seven view fields of an OrderAdapter ViewHolder to views looked up by id inside a row
 * view, and clears them again on unbind. The constructor must run before the holder's fields are
 * used. unbind may succeed only once for each binding.
 */
package com.miririo.smallprogramapplication.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ListViewForScrollView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // class; the quoted text names the field in that error.
    target.tevDate = Utils.findRequiredViewAsType(source, R.id.tev_date, "field 'tevDate'", TextView.class);
    target.tevState = Utils.findRequiredViewAsType(source, R.id.tev_state, "field 'tevState'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewForScrollView.class);
    target.tevGoodNum = Utils.findRequiredViewAsType(source, R.id.tev_good_num, "field 'tevGoodNum'", TextView.class);
    target.tevPrice = Utils.findRequiredViewAsType(source, R.id.tev_price, "field 'tevPrice'", TextView.class);
    target.tevPriceZhuan = Utils.findRequiredViewAsType(source, R.id.tev_price_zhuan, "field 'tevPriceZhuan'", TextView.class);
    target.lilItem = Utils.findRequiredViewAsType(source, R.id.lil_item, "field 'lilItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevDate = null;
    target.tevState = null;
    target.listView = null;
    target.tevGoodNum = null;
    target.tevPrice = null;
    target.tevPriceZhuan = null;
    target.lilItem = null;
  }
}
