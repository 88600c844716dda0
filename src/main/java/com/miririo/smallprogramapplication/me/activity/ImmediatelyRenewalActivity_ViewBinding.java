/*
 * Binds an ImmediatelyRenewalActivity's view fields and click handling to views found in a layout,
 * and undoes that binding later. The constructor looks up each required view under the source root
 * and stores it on the target's fields. For five clickable views it installs a listener that
 * forwards to target.onViewClicked, and it keeps those views in this object so unbind can detach
 * them. unbind may run only once, and after it the target's bound fields are null.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.miririo.smallprogramapplication.R;

public class ImmediatelyRenewalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls this field, so a null value means the bindings are
   * already cleared.
   */
  private ImmediatelyRenewalActivity target;

  /**
   * This field and the four below hold the clickable views, which unbind needs to remove their
   * listeners. They are null after unbind.
   */
  private View view2131296881;

  private View view2131297219;

  private View view2131296944;

  private View view2131297224;

  private View view2131297226;

  @UiThread
  public ImmediatelyRenewalActivity_ViewBinding(ImmediatelyRenewalActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's
    // content hierarchy can be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmediatelyRenewalActivity_ViewBinding(final ImmediatelyRenewalActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class. The quoted string names the field in that error message, so a layout change surfaces
    // here at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHuiyuan = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'ivHuiyuan'", ImageView.class);
    target.tvLvShop = Utils.findRequiredViewAsType(source, R.id.tv_lv_shop, "field 'tvLvShop'", TextView.class);
    target.rlHuiyuanAll = Utils.findRequiredViewAsType(source, R.id.rl_huiyuan_all, "field 'rlHuiyuanAll'", RelativeLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvNoteXufei = Utils.findRequiredViewAsType(source, R.id.tv_note_xufei, "field 'tvNoteXufei'", TextView.class);
    target.tvValueXufei = Utils.findRequiredViewAsType(source, R.id.tv_value_xufei, "field 'tvValueXufei'", TextView.class);
    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'imgUserHeader'", RoundedImageView.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.viewXian = Utils.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    target.rlShengji = Utils.findRequiredViewAsType(source, R.id.rl_shengji, "field 'rlShengji'", RelativeLayout.class);
    target.rlXufei = Utils.findRequiredViewAsType(source, R.id.rl_xufei, "field 'rlXufei'", RelativeLayout.class);
    // All five clickable views route to the same onViewClicked, so that method must branch on the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    view2131296881 = view;
    // The debouncing listener filters rapid repeated taps, so one gesture triggers at most one
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "method 'onViewClicked'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_shengji, "method 'onViewClicked'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_xufei, "method 'onViewClicked'");
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before anything else. A second call then finds null and throws
    // IllegalStateException, so unbind is not repeatable.
    ImmediatelyRenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views. Any code that reads them
    // after unbind gets null.
    target.tvTitle = null;
    target.tvName = null;
    target.ivHuiyuan = null;
    target.tvLvShop = null;
    target.rlHuiyuanAll = null;
    target.tvLevel = null;
    target.tvData = null;
    target.rlLevel = null;
    target.tvNote = null;
    target.tvValue = null;
    target.tvNoteXufei = null;
    target.tvValueXufei = null;
    target.imgUserHeader = null;
    target.viewXian = null;
    target.rlShengji = null;
    target.rlXufei = null;

    // Removing the listeners breaks the reference from each view back to the activity through the
    // captured target.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
  }
}
