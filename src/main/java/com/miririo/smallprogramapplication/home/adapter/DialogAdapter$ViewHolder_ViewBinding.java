/*
 * Connects a dialog image holder to its single ImageView, looked up by id in the row view and
 * stored in imgPicture. unbind clears that field and throws if it was already cleared.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class DialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogAdapter.ViewHolder target;

  @UiThread
  public DialogAdapter$ViewHolder_ViewBinding(DialogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if img_img is absent or is not an ImageView.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_img, "field 'imgPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
  }
}
