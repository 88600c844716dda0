/*
 * Binds a fragment's views into its fields. Each required view is looked up by id under the given
 * root and checked against its field's type. Four of them (status view, no-result area, delete
 * button, select-all row) get debounced click listeners that call the fragment's onViewClicked.
 * The saved clickable views let unbind remove those listeners after it nulls the fragment's
 * fields. unbind works once and throws on a repeat call.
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

public class MySelectedGoodFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a second call is detected.
   */
  private MySelectedGoodFragment target;

  /**
   * Raw references to the four clickable views, kept so that unbind can detach their listeners.
   */
  private View evBaseStatusView;
  private View rlNoResultView;
  private View tevDeleteView;
  private View lilAllSelectView;

  @UiThread
  public MySelectedGoodFragment_ViewBinding(final MySelectedGoodFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ev_base_status, "field 'evBaseStatus' and method 'onViewClicked'");
    target.evBaseStatus = Utils.castView(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
    evBaseStatusView = view;
    // Rapid repeat taps are dropped before they reach onViewClicked. All four listeners call that
    // same method, so it must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_no_result, "field 'rlNoResult' and method 'onViewClicked'");
    target.rlNoResult = Utils.castView(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    rlNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tev_delete, "field 'tevDelete' and method 'onViewClicked'");
    target.tevDelete = Utils.castView(view, R.id.tev_delete, "field 'tevDelete'", TextView.class);
    tevDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relDownButton = Utils.findRequiredViewAsType(source, R.id.rel_down_button, "field 'relDownButton'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lil_all_select, "field 'lilAllSelect' and method 'onViewClicked'");
    target.lilAllSelect = Utils.castView(view, R.id.lil_all_select, "field 'lilAllSelect'", LinearLayout.class);
    lilAllSelectView = view;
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
    MySelectedGoodFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evBaseStatus = null;
    target.refreshLayout = null;
    target.recyclerview = null;
    target.rlNoResult = null;
    target.imgCheck = null;
    target.tevDelete = null;
    target.relDownButton = null;
    target.lilAllSelect = null;

    // Listeners are cleared after the fields. Each anonymous listener captures the fragment, so
    // leaving it set would keep the fragment reachable from its old views.
    evBaseStatusView.setOnClickListener(null);
    evBaseStatusView = null;
    rlNoResultView.setOnClickListener(null);
    rlNoResultView = null;
    tevDeleteView.setOnClickListener(null);
    tevDeleteView = null;
    lilAllSelectView.setOnClickListener(null);
    lilAllSelectView = null;
  }
}
