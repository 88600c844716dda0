/*
 * ButterKnife binding for PopupWindowChooseMonth that fills its list and container fields from the
 * inflated root and clears them again on unbind.
 */
package com.miririo.smallprogramapplication.me.commom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class PopupWindowChooseMonth_ViewBinding implements Unbinder {
  private PopupWindowChooseMonth target;

  @UiThread
  public PopupWindowChooseMonth_ViewBinding(PopupWindowChooseMonth target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or it is not of the expected type,
    // so layout and field must stay in step.
    target.lvMonth = Utils.findRequiredViewAsType(source, R.id.lv_month, "field 'lvMonth'", ListView.class);
    target.llInvitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowChooseMonth target = this.target;
    // Unbind is single-use: the target is dropped on the first call, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMonth = null;
    target.llInvitation = null;
  }
}
