/*
 * Looks up the six annotated views of a MyInvitePersonAdapter.ViewHolder by id in a friend row and
 * assigns them to its fields, then nulls them all again on unbind.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.miririo.smallprogramapplication.R;

public class MyInvitePersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyInvitePersonAdapter.ViewHolder target;

  @UiThread
  public MyInvitePersonAdapter$ViewHolder_ViewBinding(MyInvitePersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field if the id is absent or the view is
    // not of the requested class, here a RoundedImageView.
    target.ivFriendHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_friend_header_img, "field 'ivFriendHeaderImg'", RoundedImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvFriendTime = Utils.findRequiredViewAsType(source, R.id.tv_friend_time, "field 'tvFriendTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The divider needs no particular type, so it is fetched as a plain View without a cast.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlItemAll = Utils.findRequiredViewAsType(source, R.id.rl_item_all, "field 'rlItemAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitePersonAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFriendHeaderImg = null;
    target.tvFriendName = null;
    target.tvFriendTime = null;
    target.tvNumber = null;
    target.vLine = null;
    target.rlItemAll = null;
  }
}
