/*
 * Connects a StoreManagementFragment to its inflated layout. The constructor looks up each
 * required view under the given root, casts it to the declared widget type and stores it in the
 * fragment's fields. It also wires five of those views to the fragment's single
 * onViewClicked(View) handler. The five clickable views are kept in this object's own fields as
 * well, so unbind() can detach their listeners later. unbind() may run only once, after the
 * constructor; it clears every fragment field and listener and drops the fragment reference.
 */
package com.miririo.smallprogramapplication.storeManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.MarqueeText;
import com.youth.banner.Banner;

/**
 * 店铺管理
 */
public class StoreManagementFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private StoreManagementFragment target;

  /**
   * This field and the four after it each hold one clickable view. unbind() uses them to remove
   * the listeners after the fragment's own copies have been nulled.
   */
  private View view2131296898;

  private View view2131296975;

  private View view2131296903;

  private View view2131296942;

  private View view2131296946;

  /**
   * Each required lookup throws IllegalStateException, quoting the field description, if the id is
   * missing under source. castView also fails if the view is not of the stated class, so a layout
   * without any of these ids fails here rather than later through a null field.
   */
  @UiThread
  public StoreManagementFragment_ViewBinding(final StoreManagementFragment target, View source) {
    this.target = target;

    View view;
    target.rlBackButton = Utils.findRequiredViewAsType(source, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are looked up first and cast separately, so the same View reference can be
    // assigned to the fragment field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_guanggao, "field 'rlGuanggao' and method 'onViewClicked'");
    target.rlGuanggao = Utils.castView(view, R.id.rl_guanggao, "field 'rlGuanggao'", RelativeLayout.class);
    view2131296898 = view;
    // All five listeners pass the clicked view itself, so onViewClicked must tell them apart by
    // the view's id. The debouncing base drops a further click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tubiao, "field 'rltubiao' and method 'onViewClicked'");
    target.rltubiao = Utils.castView(view, R.id.rl_tubiao, "field 'rltubiao'", RelativeLayout.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huodong, "field 'rlHuodong' and method 'onViewClicked'");
    target.rlHuodong = Utils.castView(view, R.id.rl_huodong, "field 'rlHuodong'", RelativeLayout.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pop, "field 'rlPop' and method 'onViewClicked'");
    target.rlPop = Utils.castView(view, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.ivTubiaoOne = Utils.findRequiredViewAsType(source, R.id.iv_tubiao_one, "field 'ivTubiaoOne'", ImageView.class);
    target.ivTubiaoTwo = Utils.findRequiredViewAsType(source, R.id.iv_tubiao_two, "field 'ivTubiaoTwo'", ImageView.class);
    target.ivTubiaoThree = Utils.findRequiredViewAsType(source, R.id.iv_tubiao_three, "field 'ivTubiaoThree'", ImageView.class);
    target.ivTubiaoFour = Utils.findRequiredViewAsType(source, R.id.iv_tubiao_four, "field 'ivTubiaoFour'", ImageView.class);
    // Bound as a plain View with no cast, so a widget of any type with this id is accepted.
    target.vHuodongPoint = Utils.findRequiredView(source, R.id.v_huodong_point, "field 'vHuodongPoint'");
    view = Utils.findRequiredView(source, R.id.rl_right_button_img_and_tv, "field 'rlRightButtonImgAndTv' and method 'onViewClicked'");
    target.rlRightButtonImgAndTv = Utils.castView(view, R.id.rl_right_button_img_and_tv, "field 'rlRightButtonImgAndTv'", RelativeLayout.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cast is to the app's MarqueeText type, so the lookup fails if the layout puts a
    // different class at this id.
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", MarqueeText.class);
    target.tvTubiaoOne = Utils.findRequiredViewAsType(source, R.id.tv_tubiao_one, "field 'tvTubiaoOne'", TextView.class);
    target.tvTubiaoTwo = Utils.findRequiredViewAsType(source, R.id.tv_tubiao_two, "field 'tvTubiaoTwo'", TextView.class);
    target.tvTubiaoThree = Utils.findRequiredViewAsType(source, R.id.tv_tubiao_three, "field 'tvTubiaoThree'", TextView.class);
    target.tvTubiaoFour = Utils.findRequiredViewAsType(source, R.id.tv_tubiao_four, "field 'tvTubiaoFour'", TextView.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.bannerMid = Utils.findRequiredViewAsType(source, R.id.banner_mid, "field 'bannerMid'", Banner.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlTubiaoOne = Utils.findRequiredViewAsType(source, R.id.rl_tubiao_one, "field 'rlTubiaoOne'", RelativeLayout.class);
    target.rlTubiaoTwo = Utils.findRequiredViewAsType(source, R.id.rl_tubiao_two, "field 'rlTubiaoTwo'", RelativeLayout.class);
    target.rlTubiaoThree = Utils.findRequiredViewAsType(source, R.id.rl_tubiao_three, "field 'rlTubiaoThree'", RelativeLayout.class);
    target.rlTubiaoFour = Utils.findRequiredViewAsType(source, R.id.rl_tubiao_four, "field 'rlTubiaoFour'", RelativeLayout.class);
    target.swipeContainerMe = Utils.findRequiredViewAsType(source, R.id.swipe_container_me, "field 'swipeContainerMe'", SwipeRefreshLayout.class);
    target.rlNoOne = Utils.findRequiredViewAsType(source, R.id.rl_no_one, "field 'rlNoOne'", RelativeLayout.class);
    target.rlNoTwo = Utils.findRequiredViewAsType(source, R.id.rl_no_two, "field 'rlNoTwo'", RelativeLayout.class);
    target.rlNoThree = Utils.findRequiredViewAsType(source, R.id.rl_no_three, "field 'rlNoThree'", RelativeLayout.class);
  }

  /**
   * Reads this.target and nulls it before any other step, so a repeated call finds null and throws
   * instead of running against a released fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its view hierarchy without keeping those
    // views reachable.
    target.rlBackButton = null;
    target.tvTitle = null;
    target.rlGuanggao = null;
    target.rltubiao = null;
    target.rlHuodong = null;
    target.rlPop = null;
    target.llAll = null;
    target.ivTubiaoOne = null;
    target.ivTubiaoTwo = null;
    target.ivTubiaoThree = null;
    target.ivTubiaoFour = null;
    target.vHuodongPoint = null;
    target.rlRightButtonImgAndTv = null;
    target.tvNoticeContent = null;
    target.tvTubiaoOne = null;
    target.tvTubiaoTwo = null;
    target.tvTubiaoThree = null;
    target.tvTubiaoFour = null;
    target.bannerTop = null;
    target.bannerMid = null;
    target.tvStatus = null;
    target.rlTubiaoOne = null;
    target.rlTubiaoTwo = null;
    target.rlTubiaoThree = null;
    target.rlTubiaoFour = null;
    target.swipeContainerMe = null;
    target.rlNoOne = null;
    target.rlNoTwo = null;
    target.rlNoThree = null;

    // Uses the stored view references, because the fragment's copies were nulled above. Removing
    // each listener also breaks the path from the view back to the fragment through the anonymous
    // listener.
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
  }
}
