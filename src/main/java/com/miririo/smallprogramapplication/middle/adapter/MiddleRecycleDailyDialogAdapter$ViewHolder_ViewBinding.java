/*
 * Binds the single picture view of a MiddleRecycleDailyDialogAdapter.ViewHolder by id and clears
 * it on unbind. A missing or differently typed img_picture makes construction fail. Calling unbind
 * twice throws IllegalStateException, because target is nulled on the first call.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class MiddleRecycleDailyDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MiddleRecycleDailyDialogAdapter.ViewHolder target;

  @UiThread
  public MiddleRecycleDailyDialogAdapter$ViewHolder_ViewBinding(
      MiddleRecycleDailyDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiddleRecycleDailyDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
  }
}
