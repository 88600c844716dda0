/*
 * Binds a fragment's views into its fields. Required views are looked up by id under the root and
 * cast to each field's type. Six of them (status view, no-result area, the sell-well, brand and
 * profit headers, and the select-all row) get debounced listeners that forward to onViewClicked.
 * References to these six are kept so that unbind can detach the listeners after it nulls every
 * fragment field. unbind may run only once.
 */
package com.miririo.smallprogramapplication.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, whose first step clears it.
   */
  private ShopGoodsFragment target;

  /**
   * Raw clickable views, kept apart from the fragment's fields so that listener cleanup still
   * works after those fields are nulled.
   */
  private View evBaseStatusView;
  private View rlNoResultView;
  private View relSellWellView;
  private View relBrandView;
  private View relProfitView;
  private View lilSelectAllView;

  @UiThread
  public ShopGoodsFragment_ViewBinding(final ShopGoodsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tevSellWell = Utils.findRequiredViewAsType(source, R.id.tev_sell_well, "field 'tevSellWell'", TextView.class);
    target.imgSellWell = Utils.findRequiredViewAsType(source, R.id.img_sell_well, "field 'imgSellWell'", ImageView.class);
    // The header rows are the click targets. The texts and icons inside them, such as tevSellWell
    // and imgSellWell, are bound as plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.rel_sell_well, "field 'relSellWell' and method 'onViewClicked'");
    target.relSellWell = Utils.castView(view, R.id.rel_sell_well, "field 'relSellWell'", RelativeLayout.class);
    relSellWellView = view;
    // Every listener calls the same onViewClicked, so the fragment tells the three headers apart
    // only by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevBrand = Utils.findRequiredViewAsType(source, R.id.tev_brand, "field 'tevBrand'", TextView.class);
    target.imgGrayDown = Utils.findRequiredViewAsType(source, R.id.img_gray_down, "field 'imgGrayDown'", ImageView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_brand, "field 'relBrand' and method 'onViewClicked'");
    target.relBrand = Utils.castView(view, R.id.rel_brand, "field 'relBrand'", RelativeLayout.class);
    relBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevProfit = Utils.findRequiredViewAsType(source, R.id.tev_profit, "field 'tevProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_profit, "field 'relProfit' and method 'onViewClicked'");
    target.relProfit = Utils.castView(view, R.id.rel_profit, "field 'relProfit'", RelativeLayout.class);
    relProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgProfit = Utils.findRequiredViewAsType(source, R.id.img_profit, "field 'imgProfit'", ImageView.class);
    target.tevSellWellNum = Utils.findRequiredViewAsType(source, R.id.tev_sell_well_num, "field 'tevSellWellNum'", TextView.class);
    target.imgSelectAll = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lil_select_all, "field 'lilSelectAll' and method 'onViewClicked'");
    target.lilSelectAll = Utils.castView(view, R.id.lil_select_all, "field 'lilSelectAll'", LinearLayout.class);
    lilSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lilType = Utils.findRequiredViewAsType(source, R.id.lil_type, "field 'lilType'", LinearLayout.class);
    // Bound with findRequiredView alone, so no class check is made for this view.
    target.viewPopShowLine = Utils.findRequiredView(source, R.id.view_pop_show_line, "field 'viewPopShowLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragment target = this.target;
    // A repeat unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the old view tree.
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tevSellWell = null;
    target.imgSellWell = null;
    target.relSellWell = null;
    target.tevBrand = null;
    target.imgGrayDown = null;
    target.imgBrand = null;
    target.relBrand = null;
    target.tevProfit = null;
    target.relProfit = null;
    target.imgProfit = null;
    target.tevSellWellNum = null;
    target.imgSelectAll = null;
    target.lilSelectAll = null;
    target.lilType = null;
    target.viewPopShowLine = null;

    // Listeners are cleared through the saved views because the fragment fields were just nulled.
    // Each listener holds the fragment, so a listener left in place would keep the fragment
    // reachable.
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
    relSellWellView.setOnClickListener(null);
    relSellWellView = null;
    relBrandView.setOnClickListener(null);
    relBrandView = null;
    relProfitView.setOnClickListener(null);
    relProfitView = null;
    lilSelectAllView.setOnClickListener(null);
    lilSelectAllView = null;
  }
}
