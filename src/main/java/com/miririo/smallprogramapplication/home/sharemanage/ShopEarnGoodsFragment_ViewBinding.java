/*
 * Wires a shop-earnings goods fragment to its inflated layout. The constructor looks up nineteen
 * views under the given root by id and stores them in the fragment's fields. Six of those views
 * also get debounced click listeners, and every one of them forwards to the fragment's
 * onViewClicked. The six clickable views are also kept in this object's own fields, so that unbind
 * can detach their listeners later; after unbind every bound field on the fragment is null.
 */
package com.miririo.smallprogramapplication.home.sharemanage;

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

public class ShopEarnGoodsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShopEarnGoodsFragment target;

  /**
   * These are the views that received click listeners. They are held here because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  private View relSellWellView;
  private View relProfitView;
  private View relBrandView;
  private View rlNoResultView;
  private View lilSelectAllView;
  private View evBaseStatusView;

  /**
   * Takes the root view explicitly, so the fragment passes in its own inflated view. Each required
   * lookup uses its description string in the error raised when the id is missing or the view has
   * another type. The bind therefore stops at the first absent view, with any earlier listeners
   * already attached.
   */
  @UiThread
  public ShopEarnGoodsFragment_ViewBinding(final ShopEarnGoodsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast into the fragment's field,
    // remembered in this object, and then given a listener.
    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tevSellWell = Utils.findRequiredViewAsType(source, R.id.tev_sell_well, "field 'tevSellWell'", TextView.class);
    target.imgSellWell = Utils.findRequiredViewAsType(source, R.id.img_sell_well, "field 'imgSellWell'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_sell_well, "field 'relSellWell' and method 'onViewClicked'");
    target.relSellWell = Utils.castView(view, R.id.rel_sell_well, "field 'relSellWell'", RelativeLayout.class);
    relSellWellView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. It passes the clicked view on, so the single onViewClicked receives which of the
    // six views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevProfit = Utils.findRequiredViewAsType(source, R.id.tev_profit, "field 'tevProfit'", TextView.class);
    target.imgProfit = Utils.findRequiredViewAsType(source, R.id.img_profit, "field 'imgProfit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_profit, "field 'relProfit' and method 'onViewClicked'");
    target.relProfit = Utils.castView(view, R.id.rel_profit, "field 'relProfit'", RelativeLayout.class);
    relProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevBrand = Utils.findRequiredViewAsType(source, R.id.tev_brand, "field 'tevBrand'", TextView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    // This gray arrow image is bound only as a field; it gets no click listener of its own.
    target.imgGrayDown = Utils.findRequiredViewAsType(source, R.id.img_gray_down, "field 'imgGrayDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_brand, "field 'relBrand' and method 'onViewClicked'");
    target.relBrand = Utils.castView(view, R.id.rel_brand, "field 'relBrand'", RelativeLayout.class);
    relBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lilType = Utils.findRequiredViewAsType(source, R.id.lil_type, "field 'lilType'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The no-result panel and the status view below share the same handler as the three header
    // layouts above. Taps on them also arrive at onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, with no type check, because the field only needs View.
    target.viewPopShowLine = Utils.findRequiredView(source, R.id.view_pop_show_line, "field 'viewPopShowLine'");
    target.tevSellWellNum = Utils.findRequiredViewAsType(source, R.id.tev_sell_well_num, "field 'tevSellWellNum'", TextView.class);
  }

  /**
   * Clears the target first, so a repeated call hits the null check and throws
   * IllegalStateException instead of running again. It then nulls all nineteen bound fields and
   * detaches the six listeners, which drops the listeners' references to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopEarnGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tevSellWell = null;
    target.imgSellWell = null;
    target.relSellWell = null;
    target.tevProfit = null;
    target.imgProfit = null;
    target.relProfit = null;
    target.tevBrand = null;
    target.imgBrand = null;
    target.imgGrayDown = null;
    target.relBrand = null;
    target.lilType = null;
    target.refreshLayout = null;
    target.rlNoResult = null;
    target.imgSelectAll = null;
    target.lilSelectAll = null;
    target.evBaseStatus = null;
    target.viewPopShowLine = null;
    target.tevSellWellNum = null;

    // Listener removal goes through this object's stored copies, because the fragment's own fields
    // were already nulled just above.
    relSellWellView.setOnClickListener(null);
    relSellWellView = null;
    relProfitView.setOnClickListener(null);
    relProfitView = null;
    relBrandView.setOnClickListener(null);
    relBrandView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
    lilSelectAllView.setOnClickListener(null);
    lilSelectAllView = null;
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
  }
}
