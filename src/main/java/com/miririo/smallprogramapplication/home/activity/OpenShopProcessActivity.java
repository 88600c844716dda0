/*
 * Shows the shop-opening process screen, with a styled top bar and a next-step button that opens
 * OpenShopActivity; the back bar closes this screen. onCreate sets the layout, binds the views and
 * then styles them, and that order must be kept.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;

public class OpenShopProcessActivity extends BasicActivity {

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
    @BindView(R.id.tev_next_step)
    TextView tevNextStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop_process);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs after binding: it makes the bar white with a bottom line and a visible back button, and
     * sets the process title.
     */
    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("开店流程");
    }

    @OnClick({R.id.rl_back_button, R.id.tev_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                // finish() closes only this screen and returns to whichever activity started it.
                finish();
                break;
            case R.id.tev_next_step:
                // Starts OpenShopActivity without the "type" extra, so its type there is null and
                // its no-mini-program row opens PerfectInformationActivity with no type.
                startActivity(new Intent(this,OpenShopActivity.class));
                break;
        }
    }
}
