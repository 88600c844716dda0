/*
 * Hosts two pages of shop goods, UpperShelfGoodFragment and LowerShelfGoodFragment, in a
 * NoScrollViewPager switched by two tab layouts. The starting page comes from the "isLeftOrRight"
 * extra. Each tab switch restyles the tabs, moves the pager and asks the newly shown fragment to
 * reload with an empty category. The top-bar button toggles an edit flag held in MyApplication and
 * tells both fragments to redraw. Leaving through the back button or the back key resets that flag
 * to "0".
 */
package com.miririo.smallprogramapplication.shopGoodManagement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.commom.NoScrollViewPager;
import com.miririo.smallprogramapplication.shopGoodManagement.fragment.LowerShelfGoodFragment;
import com.miririo.smallprogramapplication.shopGoodManagement.fragment.UpperShelfGoodFragment;

import java.util.ArrayList;
import java.util.List;

public class UpAndDownActivity extends BasicActivity {

	@BindView(R.id.lil_left)
	LinearLayout lilLeft;
	@BindView(R.id.lil_right)
	LinearLayout lilRight;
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
	@BindView(R.id.view_left)
	View viewLeft;
	@BindView(R.id.view_right)
	View viewRight;
	@BindView(R.id.view_pager)
	NoScrollViewPager viewPager;
	/**
	 * Page state: "0" selects the left page, and any other value, including null, selects the
	 * right page.
	 */
	private String isLeftClick = "0";

	private UpperShelfGoodFragment upperShelfGoodFragment;
	private LowerShelfGoodFragment lowerShelfGoodFragment;
	List<Fragment> fragmentList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_up_and_down);
		ButterKnife.bind(this);
		// getStringExtra returns null when the extra is absent, so changeView takes its else
		// branch and opens page 1. ShopGoodManagementFragment passes "0", which opens page 0.
		isLeftClick = getIntent().getStringExtra("isLeftOrRight");
		initView();
	}

	private void initView() {
		rlBackButton.setVisibility(View.VISIBLE);
		tvButtonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
		lineBottom.setVisibility(View.VISIBLE);
		rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
		tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
		UpperShelfGoodFragment upperShelfGoodFragment = UpperShelfGoodFragment.getInstance();
		LowerShelfGoodFragment lowerShelfGoodFragment = LowerShelfGoodFragment.getInstance();
		fragmentList.add(upperShelfGoodFragment);
		fragmentList.add(lowerShelfGoodFragment);
		// These fields point at the same instances the adapter shows, upper at position 0 and
		// lower at position 1, so tab and edit clicks reach the fragments on screen.
		this.upperShelfGoodFragment = (UpperShelfGoodFragment) fragmentList.get(0);
		this.lowerShelfGoodFragment = (LowerShelfGoodFragment) fragmentList.get(1);
		// The adapter is set before changeView because setCurrentItem needs pages to select.
		viewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
		changeView();
	}


	public void upData(String count) {

	}

	private void changeView() {
		if ("0".equals(isLeftClick)) {
			// The selected tab's label gets 17 sp and the other 14 sp, since setTextSize(float)
			// takes scaled pixels.
			leftMenu.setTextSize(17);
			rightMenu.setTextSize(14);
			viewLeft.setVisibility(View.VISIBLE);
			viewRight.setVisibility(View.GONE);
			viewPager.setCurrentItem(0);

		} else {
			leftMenu.setTextSize(14);
			rightMenu.setTextSize(17);
			viewLeft.setVisibility(View.GONE);
			viewRight.setVisibility(View.VISIBLE);
			viewPager.setCurrentItem(1);
		}
	}

	@OnClick({R.id.lil_left, R.id.lil_right, R.id.rl_back_button, R.id.tv_button_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.lil_left:
				// Tapping the tab that is already selected returns early, so no page change or
				// reload is requested.
				if ("0".equals(isLeftClick)) {
					return;
				}
				isLeftClick = "0";
				changeView();
				upperShelfGoodFragment.getGoodCategory("");
				break;
			case R.id.lil_right:
				if ("1".equals(isLeftClick)) {
					return;
				}
				isLeftClick = "1";

				changeView();
				lowerShelfGoodFragment.getGoodCategory("");
				break;
			case R.id.rl_back_button:
				finish();
				// The edit flag lives in the application object and outlives this activity, so it
				// is reset on exit; otherwise the next visit would open in edit mode.
				MyApplication.getInstance().setIsEdit("0");
				break;
			case R.id.tv_button_right:
				// The flag alternates between "0" and "1", and the label follows it. Both
				// fragments are told to redraw, not just the one on screen.
				if ("0".equals(MyApplication.getInstance().getIsEdit())) {
					MyApplication.getInstance().setIsEdit("1");
					tvButtonRight.setText("完成");
				} else {
					MyApplication.getInstance().setIsEdit("0");
					tvButtonRight.setText("编辑");
				}
				upperShelfGoodFragment.changeView();
				lowerShelfGoodFragment.changeView();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				// Only the key-down of back is consumed here; the key-up and all other keys fall
				// through to the default handling.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					MyApplication.getInstance().setIsEdit("0");
					finish();
					return true;
				}
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Pages come straight from fragmentList, so the count is 2 and the positions match the list
	 * order.
	 */
	class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

		public MyFrageStatePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}
	}
}
