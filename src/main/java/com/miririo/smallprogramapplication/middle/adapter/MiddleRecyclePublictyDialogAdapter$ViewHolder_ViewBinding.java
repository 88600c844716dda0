/*
 * Connects a MiddleRecyclePublictyDialogAdapter.ViewHolder to its item view: the constructor looks
 * up the picture ImageView by id and stores it in the holder, and unbind drops that reference
 * again.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class MiddleRecyclePublictyDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MiddleRecyclePublictyDialogAdapter.ViewHolder target;

  @UiThread
  public MiddleRecyclePublictyDialogAdapter$ViewHolder_ViewBinding(MiddleRecyclePublictyDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiddleRecyclePublictyDialogAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
  }
}
