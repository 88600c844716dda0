/*
 * Looks up the four row views of a StatisticalAdapter.ViewHolder by id inside the source view and
 * stores them in the holder's fields. unbind clears those fields again. The constructor must run
 * before the holder is used, and each binding can be unbound only once.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class StatisticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards, which marks the binding as
   * already cleared.
   */
  private StatisticalAdapter.ViewHolder target;

  @UiThread
  public StatisticalAdapter$ViewHolder_ViewBinding(StatisticalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if source lacks the id or the view found is
    // not a TextView, so the row layout must contain all four ids.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder reference is dropped even though the fields are
    // nulled through the local copy.
    this.target = null;

    target.tvNumber = null;
    target.tvRoad = null;
    target.tvValue = null;
    target.vLine = null;
  }
}
