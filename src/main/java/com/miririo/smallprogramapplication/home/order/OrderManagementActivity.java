/*
 * Shows the user's orders in four tabs. Each tab is backed by its own OrderFragment, whose
 * "orderType" argument is the tab index as a string. onCreate binds the views and reads the "tab"
 * intent extra for the starting tab. It then styles the top bar, builds the fragments and hands
 * them with the ViewPager to the SlidingTabLayout. Tapping the back area closes the screen.
 */
package com.miririo.smallprogramapplication.home.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;

import java.util.ArrayList;

public class OrderManagementActivity extends BasicActivity{
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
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

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Array order sets both the tab labels and the fragments' orderType. Index 0 gets "0" and
     * index 3 gets "3".
     */
    private String[] titleList = {"全部", "待发货", "待收货", "已完成"};
    /**
     * Index of the tab shown first. It defaults to 0 when the intent has no "tab" extra.
     */
    private int tab = 0;//选中tab

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_management);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        tab = getIntent().getIntExtra("tab", 0);

        // Both init methods use the bound fields, so they must run after bind.
        initView();
        initFragment();
    }

    private void initView() {
        rlBackButton.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);

        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));

        tvTitle.setText("订单管理");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initFragment() {
        for (int i = 0; i < titleList.length; i++) {
            // The loop builds one fragment per title, so the fragment count always matches
            // titleList.length.
            OrderFragment orderFragment = OrderFragment.getInstance();
            Bundle bundle = new Bundle();
            // Concatenating with "" turns the index into a string, for example 2 becomes "2".
            bundle.putString("orderType", "" + i);
            orderFragment.setArguments(bundle);
            fragments.add(orderFragment);
        }

        // The limit equals the tab count of 4. Once created, every page stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(titleList.length);

        tablayout.setViewPager(viewPager, titleList, this, fragments);
        // Selecting the starting tab comes after setViewPager, so the tabs it refers to already
        // exist.
        tablayout.setCurrentTab(tab);
    }

    /**
     * The binding class routes clicks on rl_back_button here. finish closes this screen.
     */
    @OnClick({R.id.rl_back_button})
    public void onViewClicked() {
        finish();
    }
}
