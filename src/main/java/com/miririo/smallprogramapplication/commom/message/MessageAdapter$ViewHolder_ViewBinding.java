/*
 * Binds and releases the views of one MessageAdapter.ViewHolder. The constructor looks up each
 * annotated id in the inflated row and assigns it to the matching holder field. unbind nulls the
 * same ten fields and the target, so the holder no longer references the row views.
 */
package com.miririo.smallprogramapplication.commom.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.smallprogramapplication.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // source; the AsType variants also fail on a wrong view type, so a mismatched layout fails at
    // bind time.
    target.vIsRead = Utils.findRequiredView(source, R.id.v_is_read, "field 'vIsRead'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTitleTime = Utils.findRequiredViewAsType(source, R.id.rl_title_time, "field 'rlTitleTime'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    target.llInformItme = Utils.findRequiredViewAsType(source, R.id.ll_inform_itme, "field 'llInformItme'", LinearLayout.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
    target.swipeMenu = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipeMenu'", SwipeMenuLayout.class);
    target.vAll = Utils.findRequiredView(source, R.id.v_all, "field 'vAll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIsRead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rlTitleTime = null;
    target.tvContent = null;
    target.rlTask = null;
    target.llInformItme = null;
    target.btDelete = null;
    target.swipeMenu = null;
    target.vAll = null;
  }
}
