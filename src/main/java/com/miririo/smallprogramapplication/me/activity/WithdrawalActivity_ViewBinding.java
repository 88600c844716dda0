/*
 * Binds WithdrawalActivity's twelve view fields to their ids within the given root view. Clicks on
 * the account row, the fill-all text, the submit button and the back button go to the activity's
 * onClick, which switches on the view id. Every lookup is required, so the constructor fails if
 * the layout lacks any id. unbind clears all fields and listeners and may be called only once.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what rejects a second unbind call.
   */
  private WithdrawalActivity target;

  private View relTianjiaView;
  private View tevZhichuTxView;
  private View tevSureView;
  /**
   * The back button has no field in the activity, so this reference is the only way to remove its
   * listener later.
   */
  private View rlBackButtonView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searches from the decor view, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tevYhk = Utils.findRequiredViewAsType(source, R.id.tev_yhk, "field 'tevYhk'", TextView.class);
    // Looked up as a plain view first because it needs both a cast into the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.rel_tianjia, "field 'relTianjia' and method 'onClick'");
    target.relTianjia = Utils.castView(view, R.id.rel_tianjia, "field 'relTianjia'", RelativeLayout.class);
    relTianjiaView = view;
    // All four listeners call the same onClick, which tells them apart by getId; quick repeated
    // clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtTixian = Utils.findRequiredViewAsType(source, R.id.edt_tixian, "field 'edtTixian'", EditText.class);
    target.tevZhichuPrice = Utils.findRequiredViewAsType(source, R.id.tev_zhichu_price, "field 'tevZhichuPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_zhichu_tx, "field 'tevZhichuTx' and method 'onClick'");
    target.tevZhichuTx = Utils.castView(view, R.id.tev_zhichu_tx, "field 'tevZhichuTx'", TextView.class);
    tevZhichuTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_sure, "field 'tevSure' and method 'onClick'");
    target.tevSure = Utils.castView(view, R.id.tev_sure, "field 'tevSure'", TextView.class);
    tevSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relYhk = Utils.findRequiredViewAsType(source, R.id.rel_yhk, "field 'relYhk'", RelativeLayout.class);
    target.imgYhk = Utils.findRequiredViewAsType(source, R.id.img_yhk, "field 'imgYhk'", ImageView.class);
    target.tevBanckName = Utils.findRequiredViewAsType(source, R.id.tev_banck_name, "field 'tevBanckName'", TextView.class);
    target.tevBanckJieshao = Utils.findRequiredViewAsType(source, R.id.tev_banck_jieshao, "field 'tevBanckJieshao'", TextView.class);
    target.tevZhichuPie = Utils.findRequiredViewAsType(source, R.id.tev_zhichu_pie, "field 'tevZhichuPie'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only a listener is attached here, because the activity declares no back-button field.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onClick'");
    rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Fails on a repeat call so that cleared state is not touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevYhk = null;
    target.relTianjia = null;
    target.edtTixian = null;
    target.tevZhichuPrice = null;
    target.tevZhichuTx = null;
    target.tevSure = null;
    target.relYhk = null;
    target.imgYhk = null;
    target.tevBanckName = null;
    target.tevBanckJieshao = null;
    target.tevZhichuPie = null;
    target.tvTitle = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous handlers.
    relTianjiaView.setOnClickListener(null);
    relTianjiaView = null;
    tevZhichuTxView.setOnClickListener(null);
    tevZhichuTxView = null;
    tevSureView.setOnClickListener(null);
    tevSureView = null;
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
  }
}
