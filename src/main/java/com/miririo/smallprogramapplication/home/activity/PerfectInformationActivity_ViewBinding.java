/*
 * Fills the fields of a PerfectInformationActivity with views found in a layout: a top bar, text
 * inputs, labels and several rows and images. Eight of those views get click listeners that all
 * forward to the activity's one onViewClicked method, so that method has to tell clicks apart by
 * the view passed in. Each clickable view is also kept in a field of this class. unbind uses those
 * fields to remove the listeners once it has nulled every activity field. The lookups happen in
 * the constructor, in the order shown, so the layout must be inflated before it runs.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set first in the constructor and cleared first in unbind; a null value here marks the bindings
   * as already cleared.
   */
  private PerfectInformationActivity target;

  /**
   * Each ...ClickView field holds the same object as the activity field of the matching name. The
   * copy lets unbind reach the view after the activity fields are gone.
   */
  private View rlBackButtonClickView;

  private View relShopImgClickView;

  private View tevStartCreateShopClickView;

  private View relShopNameClickView;

  private View relServiceTypeClickView;

  private View imgIdClickView;

  private View imgBusinessLicenseClickView;

  private View imgCommodityLicenseClickView;

  /**
   * Searches from the window's decor view, which holds the activity's content only after
   * setContentView has been called.
   */
  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup throws partway through, the activity fields assigned before it stay set and the
   * listeners already attached stay attached, because nothing here rolls them back.
   */
  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The string argument only labels the field in the exception raised when the id is missing or
    // the view has another type.
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
    // A clickable view is found untyped first so that the one object can be cast for the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    rlBackButtonClickView = view;
    // The debouncing listener ignores a second click arriving before the first one's reset runs,
    // so a double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.topMenuLy = Utils.findRequiredViewAsType(source, R.id.top_menu_ly, "field 'topMenuLy'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButtonRight = Utils.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
    target.rlRightButton = Utils.findRequiredViewAsType(source, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // Bound as a plain View with no class check, unlike the typed lookups around it.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgProgram = Utils.findRequiredViewAsType(source, R.id.img_program, "field 'imgProgram'", ImageView.class);
    // The shop image row is clickable as a whole RelativeLayout; the two ImageViews bound just
    // above it get no listener.
    view = Utils.findRequiredView(source, R.id.rel_shop_img, "field 'relShopImg' and method 'onViewClicked'");
    target.relShopImg = Utils.castView(view, R.id.rel_shop_img, "field 'relShopImg'", RelativeLayout.class);
    relShopImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lilLeftName = Utils.findRequiredViewAsType(source, R.id.lil_left_name, "field 'lilLeftName'", LinearLayout.class);
    // The EditText fields are only bound here; reading their text is left to the activity.
    target.edtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edtShopName'", EditText.class);
    target.tevShopIntroduction = Utils.findRequiredViewAsType(source, R.id.tev_shop_introduction, "field 'tevShopIntroduction'", TextView.class);
    target.edtShopIntroduction = Utils.findRequiredViewAsType(source, R.id.edt_shop_introduction, "field 'edtShopIntroduction'", EditText.class);
    target.tevEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tev_enterprise_name, "field 'tevEnterpriseName'", TextView.class);
    target.edtEnterpriseName = Utils.findRequiredViewAsType(source, R.id.edt_enterprise_name, "field 'edtEnterpriseName'", EditText.class);
    target.tevEnterpriseWechat = Utils.findRequiredViewAsType(source, R.id.tev_enterprise_wechat, "field 'tevEnterpriseWechat'", TextView.class);
    target.edtEnterpriseWechat = Utils.findRequiredViewAsType(source, R.id.edt_enterprise_wechat, "field 'edtEnterpriseWechat'", EditText.class);
    target.tevLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tev_legal_person_name, "field 'tevLegalPersonName'", TextView.class);
    target.edtLegalPersonName = Utils.findRequiredViewAsType(source, R.id.edt_legal_person_name, "field 'edtLegalPersonName'", EditText.class);
    target.tevCreditCode = Utils.findRequiredViewAsType(source, R.id.tev_credit_code, "field 'tevCreditCode'", TextView.class);
    target.edtCreditCode = Utils.findRequiredViewAsType(source, R.id.edt_credit_code, "field 'edtCreditCode'", EditText.class);
    // The start-create-shop text view is bound in the middle of the form fields, and unbind clears
    // it in the same relative place.
    view = Utils.findRequiredView(source, R.id.tev_start_create_shop, "field 'tevStartCreateShop' and method 'onViewClicked'");
    target.tevStartCreateShop = Utils.castView(view, R.id.tev_start_create_shop, "field 'tevStartCreateShop'", TextView.class);
    tevStartCreateShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRightOne = Utils.findRequiredViewAsType(source, R.id.img_right_one, "field 'imgRightOne'", ImageView.class);
    target.tevShopNameNew = Utils.findRequiredViewAsType(source, R.id.tev_shop_name_new, "field 'tevShopNameNew'", TextView.class);
    // Clicks on this row go to the same onViewClicked as every other listener here.
    view = Utils.findRequiredView(source, R.id.rel_shop_name, "field 'relShopName' and method 'onViewClicked'");
    target.relShopName = Utils.castView(view, R.id.rel_shop_name, "field 'relShopName'", RelativeLayout.class);
    relShopNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevServiceType = Utils.findRequiredViewAsType(source, R.id.tev_service_type, "field 'tevServiceType'", TextView.class);
    target.imgRightTwo = Utils.findRequiredViewAsType(source, R.id.img_right_two, "field 'imgRightTwo'", ImageView.class);
    target.tevServiceTypeName = Utils.findRequiredViewAsType(source, R.id.tev_service_type_name, "field 'tevServiceTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_service_type, "field 'relServiceType' and method 'onViewClicked'");
    target.relServiceType = Utils.castView(view, R.id.rel_service_type, "field 'relServiceType'", RelativeLayout.class);
    relServiceTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three image views that follow are each clickable on their own, with a separate listener
    // and saved view per image.
    view = Utils.findRequiredView(source, R.id.img_id, "field 'imgId' and method 'onViewClicked'");
    target.imgId = Utils.castView(view, R.id.img_id, "field 'imgId'", ImageView.class);
    imgIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_business_license, "field 'imgBusinessLicense' and method 'onViewClicked'");
    target.imgBusinessLicense = Utils.castView(view, R.id.img_business_license, "field 'imgBusinessLicense'", ImageView.class);
    imgBusinessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_commodity_license, "field 'imgCommodityLicense' and method 'onViewClicked'");
    target.imgCommodityLicense = Utils.castView(view, R.id.img_commodity_license, "field 'imgCommodityLicense'", ImageView.class);
    imgCommodityLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels and the final row are bound for access only; no listener is attached to them.
    target.tevOne = Utils.findRequiredViewAsType(source, R.id.tev_one, "field 'tevOne'", TextView.class);
    target.tevTwo = Utils.findRequiredViewAsType(source, R.id.tev_two, "field 'tevTwo'", TextView.class);
    target.tevThree = Utils.findRequiredViewAsType(source, R.id.tev_three, "field 'tevThree'", TextView.class);
    // Last lookup; a missing id here still fails the whole constructor after all earlier fields
    // and listeners are set.
    target.relFood = Utils.findRequiredViewAsType(source, R.id.rel_food, "field 'relFood'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding this must call it so that the fields and listeners below are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // Throws on a repeat call rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor filled, in the same order, so the activity holds no
    // view references once this returns.
    target.ivBackButton = null;
    target.tvTopBackButton = null;
    target.rlBackButton = null;
    target.leftMenu = null;
    target.rightMenu = null;
    target.topMenuLy = null;
    target.tvTitle = null;
    target.tvButtonRight = null;
    target.ivRightButton = null;
    target.ivRightButtonTwo = null;
    target.rlRightButton = null;
    target.tvPoint = null;
    target.lineBottom = null;
    target.rlTopBar = null;
    target.imgRight = null;
    target.imgProgram = null;
    target.relShopImg = null;
    target.lilLeftName = null;
    target.edtShopName = null;
    target.tevShopIntroduction = null;
    target.edtShopIntroduction = null;
    target.tevEnterpriseName = null;
    target.edtEnterpriseName = null;
    target.tevEnterpriseWechat = null;
    target.edtEnterpriseWechat = null;
    target.tevLegalPersonName = null;
    target.edtLegalPersonName = null;
    target.tevCreditCode = null;
    target.edtCreditCode = null;
    target.tevStartCreateShop = null;
    target.imgRightOne = null;
    target.tevShopNameNew = null;
    target.relShopName = null;
    target.tevServiceType = null;
    target.imgRightTwo = null;
    target.tevServiceTypeName = null;
    target.relServiceType = null;
    target.imgId = null;
    target.imgBusinessLicense = null;
    target.imgCommodityLicense = null;
    target.tevOne = null;
    target.tevTwo = null;
    target.tevThree = null;
    target.relFood = null;

    // The listeners capture the activity, so each one is removed before its saved view is dropped;
    // otherwise a view that outlives the activity would keep it reachable.
    rlBackButtonClickView.setOnClickListener(null);
    rlBackButtonClickView = null;
    relShopImgClickView.setOnClickListener(null);
    relShopImgClickView = null;
    tevStartCreateShopClickView.setOnClickListener(null);
    tevStartCreateShopClickView = null;
    relShopNameClickView.setOnClickListener(null);
    relShopNameClickView = null;
    relServiceTypeClickView.setOnClickListener(null);
    relServiceTypeClickView = null;
    imgIdClickView.setOnClickListener(null);
    imgIdClickView = null;
    imgBusinessLicenseClickView.setOnClickListener(null);
    imgBusinessLicenseClickView = null;
    imgCommodityLicenseClickView.setOnClickListener(null);
    imgCommodityLicenseClickView = null;
  }
}
