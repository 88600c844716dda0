/*
 * Binds the views of a ChangePriceActivity layout to the activity's fields and sends clicks on
 * four of them to the activity's onViewClicked. The constructor looks up each view by resource id
 * under the given root and casts it to its field's type. It also keeps the four clickable views in
 * fields of its own, so unbind can detach their listeners after the activity's fields are nulled.
 * unbind is meant to run once per binding; a second call throws because target is already null.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class ChangePriceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ChangePriceActivity target;

  /**
   * These four references exist only so unbind can still reach the clickable views after the
   * activity's own fields have been cleared.
   */
  private View rlBackButtonView;
  private View tevStartCreateShopView;
  private View evBaseStatusView;
  private View rlNoResultView;

  @UiThread
  public ChangePriceActivity_ViewBinding(ChangePriceActivity target) {
    // The window's decor view is used as the root so that any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePriceActivity_ViewBinding(final ChangePriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // ImageView. The quoted field name is only used in that error message.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    // Each clickable view is first fetched as a plain View and then cast, so the same reference
    // can take the listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonView = view;
    // All four clickable views forward to the same onViewClicked(v), so the activity has to tell
    // them apart from the view it receives. The debouncing wrapper filters rapid repeat taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // lineBottom is bound as an untyped View, so no class check is made for this id.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.imgGoodUrl = Utils.findRequiredViewAsType(source, R.id.img_good_url, "field 'imgGoodUrl'", ImageView.class);
    target.tevGoodName = Utils.findRequiredViewAsType(source, R.id.tev_good_name, "field 'tevGoodName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tev_start_create_shop, "field 'tevStartCreateShop' and method 'onViewClicked'");
    target.tevStartCreateShop = Utils.castView(view, R.id.tev_start_create_shop, "field 'tevStartCreateShop'", TextView.class);
    tevStartCreateShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relDownButton = Utils.findRequiredViewAsType(source, R.id.rel_down_button, "field 'relDownButton'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    // The cast fails unless the layout's ev_base_status view is the project's EmptyView class.
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePriceActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails fast instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above also trips on any later
    // call.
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
    target.imgGoodUrl = null;
    target.tevGoodName = null;
    target.listView = null;
    target.tevStartCreateShop = null;
    target.relDownButton = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;

    // The listeners are removed through the saved references because the matching activity fields
    // were already set to null above.
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    tevStartCreateShopView.setOnClickListener(null);
    tevStartCreateShopView = null;
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
  }
}
