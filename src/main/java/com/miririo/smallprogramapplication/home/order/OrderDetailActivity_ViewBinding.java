/*
 * Connects an OrderDetailActivity's layout to its view fields and its click handler, and later
 * undoes that connection. The constructor looks up each required view by resource id under the
 * source view, casts it to the field's type and stores it on the activity. Three views also get a
 * debouncing click listener that forwards to onViewClicked: the back-button row, the status view
 * and the no-result row. The binding keeps the target and those three clicked views so that unbind
 * can null every field and detach the listeners. Unbind may run only once per binding, after the
 * constructor.
 */
package com.miririo.smallprogramapplication.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ListViewForScrollView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The two fields below work
   * the same way.
   */
  private View rlBackButtonClickView;

  private View evBaseStatusClickView;

  private View rlNoResultClickView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same looked-up object is
    // cast into the field and also remembered for unbinding.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and the
    // description string names the field in that error, so every view listed here must exist in
    // the layout.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonClickView = view;
    // Clicks pass through ButterKnife's debouncing listener and then reach the activity's single
    // onViewClicked, which must tell the three views apart by id.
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
    // Looked up as a plain View because the field needs no narrower type.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tevState = Utils.findRequiredViewAsType(source, R.id.tev_state, "field 'tevState'", TextView.class);
    target.tevName = Utils.findRequiredViewAsType(source, R.id.tev_name, "field 'tevName'", TextView.class);
    target.tevAdress = Utils.findRequiredViewAsType(source, R.id.tev_adress, "field 'tevAdress'", TextView.class);
    // The goods list must be the app's ListViewForScrollView type; an ordinary ListView at this id
    // would fail the type check.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewForScrollView.class);
    target.tevFreight = Utils.findRequiredViewAsType(source, R.id.tev_freight, "field 'tevFreight'", TextView.class);
    target.tevGoodNum = Utils.findRequiredViewAsType(source, R.id.tev_good_num, "field 'tevGoodNum'", TextView.class);
    target.tevPrice = Utils.findRequiredViewAsType(source, R.id.tev_price, "field 'tevPrice'", TextView.class);
    target.tevPriceZhuan = Utils.findRequiredViewAsType(source, R.id.tev_price_zhuan, "field 'tevPriceZhuan'", TextView.class);
    target.tevOrderInformation = Utils.findRequiredViewAsType(source, R.id.tev_order_information, "field 'tevOrderInformation'", TextView.class);
    target.tevOrderDate = Utils.findRequiredViewAsType(source, R.id.tev_order_date, "field 'tevOrderDate'", TextView.class);
    // Same pattern as the back button: ev_base_status and rl_no_result also route to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevPhone = Utils.findRequiredViewAsType(source, R.id.tev_phone, "field 'tevPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the field be cleared first, so a second unbind hits the
    // null check and throws instead of clearing again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound view fields are null, so activity code that reads them
    // after unbinding gets null.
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
    target.tevState = null;
    target.tevName = null;
    target.tevAdress = null;
    target.listView = null;
    target.tevFreight = null;
    target.tevGoodNum = null;
    target.tevPrice = null;
    target.tevPriceZhuan = null;
    target.tevOrderInformation = null;
    target.tevOrderDate = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.tevPhone = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    rlBackButtonClickView.setOnClickListener(null);
    rlBackButtonClickView = null;
    evBaseStatusClickView.setOnClickListener(null);
    evBaseStatusClickView = null;
    rlNoResultClickView.setOnClickListener(null);
    rlNoResultClickView = null;
  }
}
