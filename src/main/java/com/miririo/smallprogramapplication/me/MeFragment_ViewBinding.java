/*
 * Wires the views of MeFragment's layout into the fragment's fields. The constructor finds each
 * required id in source, casts the view to the field's type and stores it. For clickable views it
 * also attaches a listener that passes the tapped view to target.onViewClicked. Those clickable
 * views are also kept in the ViewRef fields, so unbind can detach their listeners after it has
 * nulled every fragment field. unbind may run only once per binding.
 */
package com.miririo.smallprogramapplication.me;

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

import com.itheima.roundedimageview.RoundedImageView;
import com.miririo.smallprogramapplication.R;

/**
 * One instance serves one fragment and one inflated view tree; it holds the clickable views until
 * unbind releases them.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared and makes any
   * later unbind throw.
   */
  private MeFragment target;

  /**
   * Each ViewRef field holds the same View that the fragment field gets. unbind nulls the fragment
   * fields first, so it can reach these views only through the refs when it detaches their
   * listeners.
   */
  private View rlMessageViewRef;

  private View rlSetViewRef;

  private View rivHeaderViewRef;

  private View rlHuiyuanAllViewRef;

  private View tvBtnCopyViewRef;

  private View llDetailOrKViewRef;

  private View rlLetixianAllViewRef;

  private View rlDaishouAllViewRef;

  private View rlShouyiViewRef;

  private View rlDingdanViewRef;

  private View rlTuanduiViewRef;

  private View rlYaoqingViewRef;

  private View rlServiceOneViewRef;

  private View rlServiceTwoViewRef;

  private View rlServiceThreeViewRef;

  private View rlServiceFourViewRef;

  private View rlServiceFiveViewRef;

  private View rlServiceSixViewRef;

  private View rlServiceMoreOneViewRef;

  private View rlServiceMoreTwoViewRef;

  private View rlServiceMoreThreeViewRef;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout. If an id is
   * missing, or its view is not the expected class, the constructor throws at once and the message
   * names the field. A layout change that drops or retypes a view therefore fails here rather than
   * at first use.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is looked up once and then both cast into its
    // field and given a listener.
    View view;
    // The description names both the field and onViewClicked because this single lookup serves
    // both bindings; it appears only in the failure message.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    // castView checks the class and throws if rl_message is not a RelativeLayout or a subclass of
    // it.
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    // Saved so unbind can clear this listener after the fragment field is nulled.
    rlMessageViewRef = view;
    // Every clickable view gets a debounced listener that calls this same handler. The tapped view
    // is passed in so onViewClicked can tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'onViewClicked'");
    target.rlSet = Utils.castView(view, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    rlSetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rivHeader is cast to RoundedImageView, so the layout must use that class at riv_header or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.riv_header, "field 'rivHeader' and method 'onViewClicked'");
    target.rivHeader = Utils.castView(view, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    rivHeaderViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one step. They get no listener and no ViewRef, so
    // unbind only nulls their fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHuiyuan = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan, "field 'ivHuiyuan'", ImageView.class);
    target.tvLvShop = Utils.findRequiredViewAsType(source, R.id.tv_lv_shop, "field 'tvLvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_huiyuan_all, "field 'rlHuiyuanAll' and method 'onViewClicked'");
    target.rlHuiyuanAll = Utils.castView(view, R.id.rl_huiyuan_all, "field 'rlHuiyuanAll'", RelativeLayout.class);
    rlHuiyuanAllViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvYaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tvYaoqingma'", TextView.class);
    // A TextView is clickable here too; the same find, cast, store and listen sequence applies
    // whatever the view class.
    view = Utils.findRequiredView(source, R.id.tv_btn_copy, "field 'tvBtnCopy' and method 'onViewClicked'");
    target.tvBtnCopy = Utils.castView(view, R.id.tv_btn_copy, "field 'tvBtnCopy'", TextView.class);
    tvBtnCopyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    // llDetailOrK is cast to LinearLayout, unlike the RelativeLayout rows around it, but it shares
    // the same click handler.
    view = Utils.findRequiredView(source, R.id.ll_detail_or_k, "field 'llDetailOrK' and method 'onViewClicked'");
    target.llDetailOrK = Utils.castView(view, R.id.ll_detail_or_k, "field 'llDetailOrK'", LinearLayout.class);
    llDetailOrKViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlUser, like rlLevel, is a layout that is bound without a listener, so it never calls
    // onViewClicked itself.
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvUnitOne = Utils.findRequiredViewAsType(source, R.id.tv_unit_one, "field 'tvUnitOne'", TextView.class);
    target.tvKetixianValue = Utils.findRequiredViewAsType(source, R.id.tv_ketixian_value, "field 'tvKetixianValue'", TextView.class);
    target.rlKetixian = Utils.findRequiredViewAsType(source, R.id.rl_ketixian, "field 'rlKetixian'", RelativeLayout.class);
    // The field is named rlLetixianAll while its neighbours use Ketixian; renaming either the
    // field or the id means changing this line, the cast description and the unbind lines
    // together.
    view = Utils.findRequiredView(source, R.id.rl_letixian_all, "field 'rlLetixianAll' and method 'onViewClicked'");
    target.rlLetixianAll = Utils.castView(view, R.id.rl_letixian_all, "field 'rlLetixianAll'", RelativeLayout.class);
    rlLetixianAllViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUnitTwo = Utils.findRequiredViewAsType(source, R.id.tv_unit_two, "field 'tvUnitTwo'", TextView.class);
    target.tvDaishouValue = Utils.findRequiredViewAsType(source, R.id.tv_daishou_value, "field 'tvDaishouValue'", TextView.class);
    target.rlDaishou = Utils.findRequiredViewAsType(source, R.id.rl_daishou, "field 'rlDaishou'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_daishou_all, "field 'rlDaishouAll' and method 'onViewClicked'");
    target.rlDaishouAll = Utils.castView(view, R.id.rl_daishou_all, "field 'rlDaishouAll'", RelativeLayout.class);
    rlDaishouAllViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here each row follows one pattern: its ImageView is bound for display only, and the
    // RelativeLayout after it gets the shared click handler and a ViewRef.
    target.ivShouyi = Utils.findRequiredViewAsType(source, R.id.iv_shouyi, "field 'ivShouyi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shouyi, "field 'rlShouyi' and method 'onViewClicked'");
    target.rlShouyi = Utils.castView(view, R.id.rl_shouyi, "field 'rlShouyi'", RelativeLayout.class);
    rlShouyiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDingdan = Utils.findRequiredViewAsType(source, R.id.iv_dingdan, "field 'ivDingdan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_dingdan, "field 'rlDingdan' and method 'onViewClicked'");
    target.rlDingdan = Utils.castView(view, R.id.rl_dingdan, "field 'rlDingdan'", RelativeLayout.class);
    rlDingdanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTuandui = Utils.findRequiredViewAsType(source, R.id.iv_tuandui, "field 'ivTuandui'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tuandui, "field 'rlTuandui' and method 'onViewClicked'");
    target.rlTuandui = Utils.castView(view, R.id.rl_tuandui, "field 'rlTuandui'", RelativeLayout.class);
    rlTuanduiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivYaoqing = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing, "field 'ivYaoqing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yaoqing, "field 'rlYaoqing' and method 'onViewClicked'");
    target.rlYaoqing = Utils.castView(view, R.id.rl_yaoqing, "field 'rlYaoqing'", RelativeLayout.class);
    rlYaoqingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The six service rows and the three more rows that follow each repeat the
    // icon-then-clickable-row pattern. Adding a row means adding the field here, its ViewRef
    // field, its nulling in unbind and its listener removal.
    target.ivServiceOne = Utils.findRequiredViewAsType(source, R.id.iv_service_one, "field 'ivServiceOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_one, "field 'rlServiceOne' and method 'onViewClicked'");
    target.rlServiceOne = Utils.castView(view, R.id.rl_service_one, "field 'rlServiceOne'", RelativeLayout.class);
    rlServiceOneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivServiceTwo = Utils.findRequiredViewAsType(source, R.id.iv_service_two, "field 'ivServiceTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_two, "field 'rlServiceTwo' and method 'onViewClicked'");
    target.rlServiceTwo = Utils.castView(view, R.id.rl_service_two, "field 'rlServiceTwo'", RelativeLayout.class);
    rlServiceTwoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivServiceThree = Utils.findRequiredViewAsType(source, R.id.iv_service_three, "field 'ivServiceThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_three, "field 'rlServiceThree' and method 'onViewClicked'");
    target.rlServiceThree = Utils.castView(view, R.id.rl_service_three, "field 'rlServiceThree'", RelativeLayout.class);
    rlServiceThreeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivServiceFour = Utils.findRequiredViewAsType(source, R.id.iv_service_four, "field 'ivServiceFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_four, "field 'rlServiceFour' and method 'onViewClicked'");
    target.rlServiceFour = Utils.castView(view, R.id.rl_service_four, "field 'rlServiceFour'", RelativeLayout.class);
    rlServiceFourViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivServiceFive = Utils.findRequiredViewAsType(source, R.id.iv_service_five, "field 'ivServiceFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_five, "field 'rlServiceFive' and method 'onViewClicked'");
    target.rlServiceFive = Utils.castView(view, R.id.rl_service_five, "field 'rlServiceFive'", RelativeLayout.class);
    rlServiceFiveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivServiceSix = Utils.findRequiredViewAsType(source, R.id.iv_service_six, "field 'ivServiceSix'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_six, "field 'rlServiceSix' and method 'onViewClicked'");
    target.rlServiceSix = Utils.castView(view, R.id.rl_service_six, "field 'rlServiceSix'", RelativeLayout.class);
    rlServiceSixViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivServiceMoreOne = Utils.findRequiredViewAsType(source, R.id.iv_service_more_one, "field 'ivServiceMoreOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_more_one, "field 'rlServiceMoreOne' and method 'onViewClicked'");
    target.rlServiceMoreOne = Utils.castView(view, R.id.rl_service_more_one, "field 'rlServiceMoreOne'", RelativeLayout.class);
    rlServiceMoreOneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivServiceMoreTwo = Utils.findRequiredViewAsType(source, R.id.iv_service_more_two, "field 'ivServiceMoreTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_more_two, "field 'rlServiceMoreTwo' and method 'onViewClicked'");
    target.rlServiceMoreTwo = Utils.castView(view, R.id.rl_service_more_two, "field 'rlServiceMoreTwo'", RelativeLayout.class);
    rlServiceMoreTwoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivServiceMoreThree = Utils.findRequiredViewAsType(source, R.id.iv_service_more_three, "field 'ivServiceMoreThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_more_three, "field 'rlServiceMoreThree' and method 'onViewClicked'");
    target.rlServiceMoreThree = Utils.castView(view, R.id.rl_service_more_three, "field 'rlServiceMoreThree'", RelativeLayout.class);
    rlServiceMoreThreeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // swipeContainerMe must be the support-library SwipeRefreshLayout or a subclass of it; another
    // refresh widget at this id makes the cast throw.
    target.swipeContainerMe = Utils.findRequiredViewAsType(source, R.id.swipe_container_me, "field 'swipeContainerMe'", SwipeRefreshLayout.class);
    target.tvDaoqi = Utils.findRequiredViewAsType(source, R.id.tv_daoqi, "field 'tvDaoqi'", TextView.class);
    // vPoint is kept as a plain View with no cast, so any view class at v_point is accepted and
    // only a missing id fails.
    target.vPoint = Utils.findRequiredView(source, R.id.v_point, "field 'vPoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so it can be used below after the field is nulled.
    MeFragment target = this.target;
    // A second call, or a call after a failed first call that got past this point, throws here
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is refused even if the field
    // clearing below throws.
    this.target = null;

    // Every bound field is nulled, whether clickable or not. Fragment code that reads these fields
    // after unbind gets null and must check for it.
    target.rlMessage = null;
    target.rlSet = null;
    target.rivHeader = null;
    target.tvName = null;
    target.ivHuiyuan = null;
    target.tvLvShop = null;
    target.rlHuiyuanAll = null;
    target.tvLevel = null;
    target.tvYaoqingma = null;
    target.tvBtnCopy = null;
    target.rlLevel = null;
    target.llDetailOrK = null;
    target.rlUser = null;
    target.tvUnitOne = null;
    target.tvKetixianValue = null;
    target.rlKetixian = null;
    target.rlLetixianAll = null;
    target.tvUnitTwo = null;
    target.tvDaishouValue = null;
    target.rlDaishou = null;
    target.rlDaishouAll = null;
    target.ivShouyi = null;
    target.rlShouyi = null;
    target.ivDingdan = null;
    target.rlDingdan = null;
    target.ivTuandui = null;
    target.rlTuandui = null;
    target.ivYaoqing = null;
    target.rlYaoqing = null;
    target.ivServiceOne = null;
    target.rlServiceOne = null;
    target.ivServiceTwo = null;
    target.rlServiceTwo = null;
    target.ivServiceThree = null;
    target.rlServiceThree = null;
    target.ivServiceFour = null;
    target.rlServiceFour = null;
    target.ivServiceFive = null;
    target.rlServiceFive = null;
    target.ivServiceSix = null;
    target.rlServiceSix = null;
    target.ivServiceMoreOne = null;
    target.rlServiceMoreOne = null;
    target.ivServiceMoreTwo = null;
    target.rlServiceMoreTwo = null;
    target.ivServiceMoreThree = null;
    target.rlServiceMoreThree = null;
    target.swipeContainerMe = null;
    target.tvDaoqi = null;
    target.vPoint = null;

    // Listeners are removed through the saved refs because the fragment fields were cleared above.
    // Removing them also drops each anonymous listener's captured reference to the fragment, so a
    // view that outlives the binding no longer keeps the fragment reachable.
    rlMessageViewRef.setOnClickListener(null);
    // Nulling the ref releases the view from this binding object as well.
    rlMessageViewRef = null;
    rlSetViewRef.setOnClickListener(null);
    rlSetViewRef = null;
    rivHeaderViewRef.setOnClickListener(null);
    rivHeaderViewRef = null;
    rlHuiyuanAllViewRef.setOnClickListener(null);
    rlHuiyuanAllViewRef = null;
    tvBtnCopyViewRef.setOnClickListener(null);
    tvBtnCopyViewRef = null;
    llDetailOrKViewRef.setOnClickListener(null);
    llDetailOrKViewRef = null;
    rlLetixianAllViewRef.setOnClickListener(null);
    rlLetixianAllViewRef = null;
    rlDaishouAllViewRef.setOnClickListener(null);
    rlDaishouAllViewRef = null;
    rlShouyiViewRef.setOnClickListener(null);
    rlShouyiViewRef = null;
    rlDingdanViewRef.setOnClickListener(null);
    rlDingdanViewRef = null;
    rlTuanduiViewRef.setOnClickListener(null);
    rlTuanduiViewRef = null;
    rlYaoqingViewRef.setOnClickListener(null);
    rlYaoqingViewRef = null;
    rlServiceOneViewRef.setOnClickListener(null);
    rlServiceOneViewRef = null;
    rlServiceTwoViewRef.setOnClickListener(null);
    rlServiceTwoViewRef = null;
    rlServiceThreeViewRef.setOnClickListener(null);
    rlServiceThreeViewRef = null;
    rlServiceFourViewRef.setOnClickListener(null);
    rlServiceFourViewRef = null;
    rlServiceFiveViewRef.setOnClickListener(null);
    rlServiceFiveViewRef = null;
    rlServiceSixViewRef.setOnClickListener(null);
    rlServiceSixViewRef = null;
    rlServiceMoreOneViewRef.setOnClickListener(null);
    rlServiceMoreOneViewRef = null;
    rlServiceMoreTwoViewRef.setOnClickListener(null);
    rlServiceMoreTwoViewRef = null;
    // Each ViewRef field assigned in the constructor is cleared here. If a lookup is removed from
    // the constructor but its pair is kept here, unbind fails with a NullPointerException on the
    // unset ref.
    rlServiceMoreThreeViewRef.setOnClickListener(null);
    rlServiceMoreThreeViewRef = null;
  }
}
