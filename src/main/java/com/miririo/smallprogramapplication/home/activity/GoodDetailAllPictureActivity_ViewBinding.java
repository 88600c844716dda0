/*
 * Binds the goods-detail screen's views into the activity's fields: the top bar, banner, name,
 * supply and suggested prices, postage, sales count, web view, change-price button, status view
 * and no-result area. Four views, the back button, change-price text, status view and no-result
 * layout, also get debounced click listeners that all call target.onViewClicked with the clicked
 * view, so that method must branch on the view's id. Those four views are kept in fields so unbind
 * can detach their listeners after clearing every bound field; a second unbind throws.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;
import com.youth.banner.Banner;

public class GoodDetailAllPictureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the binding cleared.
   */
  private GoodDetailAllPictureActivity target;

  /**
   * Views carrying click listeners, kept only so unbind can remove those listeners.
   */
  private View rlBackButtonView;
  private View tevChangePriceView;
  private View evBaseStatusView;
  private View rlNoResultView;

  @UiThread
  public GoodDetailAllPictureActivity_ViewBinding(final GoodDetailAllPictureActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    // Clickable views are fetched untyped first so the same view can both fill the field and take
    // the listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // handled the first, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.topMenuLy = Utils.findRequiredViewAsType(source, R.id.top_menu_ly, "field 'topMenuLy'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButtonRight = Utils.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    target.rlRightButton = Utils.findRequiredViewAsType(source, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // Bound as a plain View, so any view type works for this id.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tevGoodName = Utils.findRequiredViewAsType(source, R.id.tev_good_name, "field 'tevGoodName'", TextView.class);
    target.tevSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tev_supply_price, "field 'tevSupplyPrice'", TextView.class);
    target.lilSupplyPrice = Utils.findRequiredViewAsType(source, R.id.lil_supply_price, "field 'lilSupplyPrice'", LinearLayout.class);
    target.tevSuggestedPrice = Utils.findRequiredViewAsType(source, R.id.tev_suggested_price, "field 'tevSuggestedPrice'", TextView.class);
    target.lilSuggestedPrice = Utils.findRequiredViewAsType(source, R.id.lil_suggested_price, "field 'lilSuggestedPrice'", LinearLayout.class);
    target.tevPostage = Utils.findRequiredViewAsType(source, R.id.tev_postage, "field 'tevPostage'", TextView.class);
    target.tevSellNum = Utils.findRequiredViewAsType(source, R.id.tev_sell_num, "field 'tevSellNum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tev_change_price, "field 'tevChangePrice' and method 'onViewClicked'");
    target.tevChangePrice = Utils.castView(view, R.id.tev_change_price, "field 'tevChangePrice'", TextView.class);
    tevChangePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relChangePrice = Utils.findRequiredViewAsType(source, R.id.rel_change_price, "field 'relChangePrice'", RelativeLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first so a repeated unbind throws instead of touching the fields
    // again.
    GoodDetailAllPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackButton = null;
    target.tvTopBackButton = null;
    target.rlBackButton = null;
    target.leftMenu = null;
    target.rightMenu = null;
    target.topMenuLy = null;
    target.tvTitle = null;
    target.tvButtonRight = null;
    target.ivRightButton = null;
    target.ivRightButtonTwo = null;
    target.rlRightButton = null;
    target.tvPoint = null;
    target.lineBottom = null;
    target.rlTopBar = null;
    target.banner = null;
    target.tevGoodName = null;
    target.tevSupplyPrice = null;
    target.lilSupplyPrice = null;
    target.tevSuggestedPrice = null;
    target.lilSuggestedPrice = null;
    target.tevPostage = null;
    target.tevSellNum = null;
    target.webView = null;
    target.tevChangePrice = null;
    target.relChangePrice = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;

    // Detaching the listeners drops their references to the activity, which the views would
    // otherwise keep through the captured target.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tevChangePriceView.setOnClickListener(null);
    tevChangePriceView = null;
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
  }
}
