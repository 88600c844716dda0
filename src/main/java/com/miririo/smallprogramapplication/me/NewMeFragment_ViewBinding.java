/*
 * Binds NewMeFragment's single view, the SwipeRefreshLayout at swipe_container_me, into its field
 * when constructed and clears it in unbind. A missing or wrongly typed view throws in the
 * constructor, and a second unbind throws because target is null by then.
 */
package com.miririo.smallprogramapplication.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class NewMeFragment_ViewBinding implements Unbinder {
  private NewMeFragment target;

  @UiThread
  public NewMeFragment_ViewBinding(NewMeFragment target, View source) {
    this.target = target;

    target.swipeContainerMe = Utils.findRequiredViewAsType(source, R.id.swipe_container_me, "field 'swipeContainerMe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainerMe = null;
  }
}
