/*
 * Binds the holder's single text field to the tev_item view inside the given root, and clears it
 * on unbind. A second unbind throws, because the target was already cleared by the first.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class ShareRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareRecycleAdapter.ViewHolder target;

  @UiThread
  public ShareRecycleAdapter$ViewHolder_ViewBinding(ShareRecycleAdapter.ViewHolder target,
                                                    View source) {
    this.target = target;

    target.tevItem = Utils.findRequiredViewAsType(source, R.id.tev_item, "field 'tevItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecycleAdapter.ViewHolder target = this.target;
    // A second call finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevItem = null;
  }
}
