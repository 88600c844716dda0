/*
 * Shows the open-shop screen with three choices and routes each tap: open the authorization
 * screen, open the information screen, or call the service number for help. onCreate sets the
 * layout, binds the views, reads the launch extra "type" and styles the top bar; onViewClicked
 * then dispatches by view id. The help call goes through OpenShopActivityPermissionsDispatcher,
 * which runs haveCall once CALL_PHONE is granted and otherwise requests it. The request result
 * comes back through onRequestPermissionsResult to haveCall, noCall or neverCall.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class OpenShopActivity extends BasicActivity {


    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.left_menu)
    TextView leftMenu;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.top_menu_ly)
    RelativeLayout topMenuLy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.iv_right_button_two)
    ImageView ivRightButtonTwo;
    @BindView(R.id.rl_right_button)
    RelativeLayout rlRightButton;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.rel_authorization)
    RelativeLayout relAuthorization;
    @BindView(R.id.rel_no_small_program)
    RelativeLayout relNoSmallProgram;
    @BindView(R.id.rel_help)
    RelativeLayout relHelp;

    /**
     * Empty until onCreate, where getStringExtra returns null if the extra is missing. The only
     * read uses "home".equals(type), which copes with null.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop);
        // Binding must follow setContentView because it searches the inflated layout; initView
        // then relies on the bound views.
        ButterKnife.bind(this);
        type =getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("立即开店");
    }

    @OnClick({R.id.rl_back_button, R.id.rel_authorization, R.id.rel_no_small_program, R.id.rel_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.rel_authorization:
                // Only a shop type of exactly "0" may go on to authorization. Any other value,
                // null included, shows a toast saying the user already has a shop and needs no new
                // authorization.
                if ("0".equals(MyApplication.getInstance().getUserInfo().getShopType())){
                    startActivity(new Intent(getCotext(), AuthorizationActivity.class));
                }else {
                    showToast("您已经有店铺了，无需再次授权");
                }

                break;
            case R.id.rel_no_small_program:
                Intent intent=new Intent(getCotext(), PerfectInformationActivity.class);
                // When launched with type "home", PerfectInformationActivity gets type "2";
                // otherwise it starts with no extra.
                if ("home".equals(type)){
                    intent.putExtra("type","2");
                }
                startActivity(intent);
                break;
            case R.id.rel_help:
                // Does not call haveCall directly. The dispatcher checks CALL_PHONE first and may
                // put the call off until the permission result arrives.
                OpenShopActivityPermissionsDispatcher.haveCallWithCheck(OpenShopActivity.this);
                break;
        }
    }

    /**
     * 拨打电话
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void haveCall() {
        callPhone1();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can pick haveCall, neverCall or noCall. Without
        // this line, a request granted at runtime would never open the dialog.
        OpenShopActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void noCall() {
        showToast(getString(R.string.no_call_permission));
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void neverCall() {
        showToast(getString(R.string.never_call_permission));
    }

    private void callPhone1() {
        // Asks whether to call the service number read from the current user info, offering
        // next-time and call-now buttons.
        CSDDialogwithBtn csdDialog = new CSDDialogwithBtn(this, getString(R.string.call_phone), getString(R.string.call_phone_now) + MyApplication.getInstance().getUserInfo().getServiceTel() + "吗?", getString(R.string.Next_time), getString(R.string.call_immediately), true, true, true, true);
        csdDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                csdDialog.dismiss();
                // The number is read again when the button is tapped, so it reflects the user info
                // at that moment rather than when the dialog was built.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + MyApplication.getInstance().getUserInfo().getServiceTel()));
                // ACTION_CALL needs CALL_PHONE at the moment startActivity runs. If the permission
                // has been revoked since the dialog opened, the tap only closes the dialog.
                if (ActivityCompat.checkSelfPermission(OpenShopActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
        });
        csdDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                csdDialog.dismiss();
            }
        });
        csdDialog.show();
    }
}
