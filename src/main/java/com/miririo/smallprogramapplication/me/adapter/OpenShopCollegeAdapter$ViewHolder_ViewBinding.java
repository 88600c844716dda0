/*
 * Attaches the image, two texts and container of an OpenShopCollegeAdapter.ViewHolder by id from
 * the row view, and drops those references on unbind.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.commom.TopYuanJiaoImageView;

public class OpenShopCollegeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenShopCollegeAdapter.ViewHolder target;

  @UiThread
  public OpenShopCollegeAdapter$ViewHolder_ViewBinding(OpenShopCollegeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image must be a TopYuanJiaoImageView; an absent id or a different view class makes the
    // lookup throw with the field name in the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", TopYuanJiaoImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShopCollegeAdapter.ViewHolder target = this.target;
    // Because target is nulled first, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.rlAll = null;
  }
}
