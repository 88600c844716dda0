/*
 * Connects StatisticalActivity to its layout. The constructor looks up each view by id under the
 * given root and stores it in the activity's fields. Clicks on six of those views are routed to
 * the activity's onViewClicked, and unbind reverses all of this. The six clickable views are also
 * kept in fields here so that unbind can detach their listeners. The target field doubles as a
 * marker that the bindings are still live, so unbind can run only once.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.commom.MyLineView;
import com.miririo.smallprogramapplication.me.commom.MyListView;
import com.miririo.smallprogramapplication.me.commom.PieChatTwoView;

public class StatisticalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings were already
   * released.
   */
  private StatisticalActivity target;

  /**
   * These views are held only so unbind can remove the listeners attached to them. The rl ones are
   * not stored on the activity at all.
   */
  private View ivMonthView;
  private View rlBackButtonView;
  private View rlMoreOneView;
  private View rlMoreTwoView;
  private View rlTabOneView;
  private View rlTabTwoView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view or the required lookups fail.
   */
  @UiThread
  public StatisticalActivity_ViewBinding(StatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view has the wrong class.
   * The description string only names the field or method in that error message.
   */
  @UiThread
  public StatisticalActivity_ViewBinding(final StatisticalActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // iv_month is both stored on the activity and clickable, so the view is fetched once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_month, "field 'ivMonth' and method 'onViewClicked'");
    target.ivMonth = Utils.castView(view, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    ivMonthView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable it posts after the previous click, so a rapid double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.piechattwoview = Utils.findRequiredViewAsType(source, R.id.piechattwoview, "field 'piechattwoview'", PieChatTwoView.class);
    target.myLineView = Utils.findRequiredViewAsType(source, R.id.myLineView, "field 'myLineView'", MyLineView.class);
    target.lvMonthXiaoshou = Utils.findRequiredViewAsType(source, R.id.lv_month_xiaoshou, "field 'lvMonthXiaoshou'", MyListView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.ivYinliao = Utils.findRequiredViewAsType(source, R.id.iv_yinliao, "field 'ivYinliao'", ImageView.class);
    target.ivRiyong = Utils.findRequiredViewAsType(source, R.id.iv_riyong, "field 'ivRiyong'", ImageView.class);
    target.ivShiping = Utils.findRequiredViewAsType(source, R.id.iv_shiping, "field 'ivShiping'", ImageView.class);
    target.ivQita = Utils.findRequiredViewAsType(source, R.id.iv_qita, "field 'ivQita'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // vTabOne, vTabTwo and vOne are bound as plain View, with no cast.
    target.vTabOne = Utils.findRequiredView(source, R.id.v_tab_one, "field 'vTabOne'");
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.vTabTwo = Utils.findRequiredView(source, R.id.v_tab_two, "field 'vTabTwo'");
    target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
    target.tvMonthNumber = Utils.findRequiredViewAsType(source, R.id.tv_month_number, "field 'tvMonthNumber'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tvNoShow = Utils.findRequiredViewAsType(source, R.id.tv_no_show, "field 'tvNoShow'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    target.tvYinliao = Utils.findRequiredViewAsType(source, R.id.tv_yinliao, "field 'tvYinliao'", TextView.class);
    target.tvRiyong = Utils.findRequiredViewAsType(source, R.id.tv_riyong, "field 'tvRiyong'", TextView.class);
    target.tvShiping = Utils.findRequiredViewAsType(source, R.id.tv_shiping, "field 'tvShiping'", TextView.class);
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tvQita'", TextView.class);
    target.tvNoList = Utils.findRequiredViewAsType(source, R.id.tv_no_list, "field 'tvNoList'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The remaining five views are clickable only. All six click handlers call the same
    // onViewClicked, and the clicked view passed as p0 is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
    rlBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_one, "method 'onViewClicked'");
    rlMoreOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_two, "method 'onViewClicked'");
    rlMoreTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_one, "method 'onViewClicked'");
    rlTabOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_two, "method 'onViewClicked'");
    rlTabTwoView = view;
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
    StatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity keeps no view references after
    // unbind.
    target.tvTitle = null;
    target.ivMonth = null;
    target.piechattwoview = null;
    target.myLineView = null;
    target.lvMonthXiaoshou = null;
    target.tvMonth = null;
    target.ivYinliao = null;
    target.ivRiyong = null;
    target.ivShiping = null;
    target.ivQita = null;
    target.tvOne = null;
    target.vTabOne = null;
    target.tvTwo = null;
    target.vTabTwo = null;
    target.vOne = null;
    target.tvMonthNumber = null;
    target.llShow = null;
    target.tvNoShow = null;
    target.rlOne = null;
    target.rlTwo = null;
    target.rlThree = null;
    target.rlFour = null;
    target.tvYinliao = null;
    target.tvRiyong = null;
    target.tvShiping = null;
    target.tvQita = null;
    target.tvNoList = null;
    target.scrollView = null;

    // Each anonymous listener captures the activity. Removing the listeners keeps the views from
    // reaching it through their click handlers.
    ivMonthView.setOnClickListener(null);
    ivMonthView = null;
    rlBackButtonView.setOnClickListener(null);
    rlBackButtonView = null;
    rlMoreOneView.setOnClickListener(null);
    rlMoreOneView = null;
    rlMoreTwoView.setOnClickListener(null);
    rlMoreTwoView = null;
    rlTabOneView.setOnClickListener(null);
    rlTabOneView = null;
    rlTabTwoView.setOnClickListener(null);
    rlTabTwoView = null;
  }
}
