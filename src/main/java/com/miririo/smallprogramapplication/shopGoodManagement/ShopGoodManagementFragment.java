/*
 * Shows the goods-management screen: a restyled top bar, a count of platform goods fetched on
 * every resume, and three entries that open the add/edit, pick or share screens. Each entry first
 * reads the current user's shop type from MyApplication and shows a set-up-shop dialog instead
 * when that type is "0". The count request and its callback share request code 0. The callback
 * writes into tevPickContent only while the views are bound.
 */
package com.miririo.smallprogramapplication.shopGoodManagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miririo.base.common.MyToast;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.home.activity.OpenShopActivity;
import com.miririo.smallprogramapplication.home.activity.SelectShopGoodsActivity;
import com.miririo.smallprogramapplication.home.sharemanage.ShareManageActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.me.commom.SetUpShopDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopGoodManagementFragment extends Fragment {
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
	@BindView(R.id.tev_add_title)
	TextView tevAddTitle;
	@BindView(R.id.tev_add_content)
	TextView tevAddContent;
	@BindView(R.id.rel_add1)
	RelativeLayout relAdd1;
	@BindView(R.id.tev_pick_title)
	TextView tevPickTitle;
	@BindView(R.id.tev_pick_content)
	TextView tevPickContent;
	@BindView(R.id.rel_pick)
	RelativeLayout relPick;
	Unbinder unbinder;
	/**
	 * Holds the inflated root across view recreation, so onCreateView can reuse it instead of
	 * inflating again.
	 */
	private View view;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// On recreation the cached root may still be attached to its old container, and a view can
		// have only one parent, so it is detached first. It is then rebound because onDestroyView
		// unbound it. initView and the status-bar call are skipped because the cached view already
		// carries that styling.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			unbinder = ButterKnife.bind(this, view);
			return view;
		}
		view = inflater.inflate(R.layout.fragment_shop_good_management, null);
		unbinder = ButterKnife.bind(this, view);
		((MainActivity) getActivity()).setStatusBar("1");
		initView();
		return view;
	}

	private void initView() {
		rlBackButton.setVisibility(View.GONE);
		lineBottom.setVisibility(View.VISIBLE);
		rlTopBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
		tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.word_title));
		tvTitle.setText("商品管理");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fetching in onResume refreshes the count each time the user comes back from the screens
		// started below.
		getData();
	}

	public void getData() {
		HashMap<String, String> params = new HashMap<>();
		// Request code 0 is the value onSuccess switches on; the parameter map is sent empty.
		NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(getActivity(), 0, "https://api.backend.example/easy_applet_app/goods/getPlatformGoodsNum", params, RequestMethod.GET, onNetWorkResponse);
	}

	NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
		@Override
		public void onSuccess(int what, Response<String> response) {
			JSONObject json = null;
			try {
				// A body that is not valid JSON leaves json null, and case 0 then returns without
				// touching the view.
				json = new JSONObject(response.get());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				switch (what) {
					case 0:
						if (json == null) {
							return;
						}
						// Any code other than "00000" shows the server's info text and leaves the
						// previous count in place. A missing key makes getString throw, and the
						// outer catch handles it.
						if (!json.getString("code").equals("00000")) {
							showToast(json.getString("info"));
							return;
						}
						// The response can arrive after onDestroyView has nulled the bound views,
						// and in that case the update is dropped. For example, data {"num":"12"}
						// sets the text to 共有12种商品 任意选.
						if (tevPickContent == null) {
							return;
						}
						tevPickContent.setText("共有" + json.getJSONObject("data").getString("num") + "种商品 任意选");
						break;

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailed(int what, Object url, Exception exception, int responseCode, long networkMillis) {
			// Failures and bad response codes only show a toast, and the previous count stays on
			// screen.
			showToast("网络错误");
		}

		@Override
		public void onResponseCodeError(int what, int responseCode, Response<String> response) {
			showToast("服务器异常");
		}
	};

	protected void showToast(String s) {
		// Uses the application context rather than getActivity(), which returns null once the
		// fragment is detached from its activity.
		MyToast.show(MyApplication.getInstance().getApplicationContext(), s);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R.id.rel_add1, R.id.rel_pick, R.id.rel_share})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rel_add1:
				if (!"0".equals(MyApplication.getInstance().getUserInfo().getShopType())) {
					Intent intent = new Intent(getContext(), UpAndDownActivity.class);
					// "0" makes UpAndDownActivity open on its first page.
					intent.putExtra("isLeftOrRight", "0");
					startActivity(intent);
				} else {
					showSetUpShop();
				}
				break;
			case R.id.rel_pick:
				if (!"0".equals(MyApplication.getInstance().getUserInfo().getShopType())) {
					Intent intent1 = new Intent(getContext(), SelectShopGoodsActivity.class);
					intent1.putExtra("where","1");
					startActivity(intent1);
				} else {
					showSetUpShop();
				}
				break;
			case R.id.rel_share: {
				if (!"0".equals(MyApplication.getInstance().getUserInfo().getShopType())) {
					Intent intent = new Intent(getActivity(), ShareManageActivity.class);
					startActivity(intent);
				} else {
					showSetUpShop();
				}
				break;
			}
		}
	}

	private void showSetUpShop() {
		// The dialog gets an empty message, and only the confirm button is handled; confirming
		// starts OpenShopActivity so the user can set up a shop.
		SetUpShopDialog.createLinesDialog(getContext(), "", new SetUpShopDialog.BtnClickListener() {
			@Override
			public void onSureBtnClick() {
				startActivity(new Intent(getContext(), OpenShopActivity.class));
			}
		}).show();
	}
}
