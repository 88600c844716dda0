/*
 * Wires SharenGoodEarnFragment to its view with ButterKnife. Eight views go into the fragment's
 * fields, and five views get a debounced click listener calling target.onViewClicked. unbind nulls
 * those fields, removes the five listeners and throws if called twice.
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

public class SharenGoodEarnFragment_ViewBinding implements Unbinder {
  private SharenGoodEarnFragment target;

  /**
   * Kept so unbind can remove listeners after the fragment's fields are nulled.
   */
  private View tevDeleteView;
  private View evBaseStatusView;
  private View rlNoResultView;
  private View lilAllSelectView;
  private View tevCancelView;

  /**
   * Any id missing under source makes the lookup throw, so the layout must contain all of them.
   */
  @UiThread
  public SharenGoodEarnFragment_ViewBinding(final SharenGoodEarnFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.relDownButton = Utils.findRequiredViewAsType(source, R.id.rel_down_button, "field 'relDownButton'", RelativeLayout.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tev_delete, "field 'tevDelete' and method 'onViewClicked'");
    target.tevDelete = Utils.castView(view, R.id.tev_delete, "field 'tevDelete'", TextView.class);
    tevDeleteView = view;
    // Debounced, so a quick double tap on delete calls onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lil_all_select, "field 'lilAllSelect' and method 'onViewClicked'");
    target.lilAllSelect = Utils.castView(view, R.id.lil_all_select, "field 'lilAllSelect'", LinearLayout.class);
    lilAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view is only a click target with no fragment field, so it is kept solely in
    // tevCancelView and is not nulled on the fragment in unbind.
    view = Utils.findRequiredView(source, R.id.tev_cancel, "method 'onViewClicked'");
    tevCancelView = view;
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
    SharenGoodEarnFragment target = this.target;
    // A second unbind throws; target is cleared first so this check trips on later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
    target.relDownButton = null;
    target.imgCheck = null;
    target.tevDelete = null;
    target.evBaseStatus = null;
    target.rlNoResult = null;
    target.lilAllSelect = null;

    // Removes the five listeners, which capture the fragment, through the kept views.
    tevDeleteView.setOnClickListener(null);
    tevDeleteView = null;
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
    lilAllSelectView.setOnClickListener(null);
    lilAllSelectView = null;
    tevCancelView.setOnClickListener(null);
    tevCancelView = null;
  }
}
