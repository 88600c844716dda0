/*
 * Lets the user enter a shop name, check it against a remote nickname service, and return it to
 * the caller only after the service has accepted it. Three fields hold the check state: errCode
 * and desc come from the last successful response, and isClick records whether a check was tapped.
 * Every edit resets errCode and isClick, so Done returns a result only if the text is unchanged
 * since an accepting response. The check button is enabled only while the field is not empty, and
 * a spinner covers each request until a callback dismisses it.
 */
package com.miririo.smallprogramapplication.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：设置店铺名称
 */
public class SetShopNmaeActivity extends BasicActivity {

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
    @BindView(R.id.tev_check_ok)
    TextView tevCheckOk;
    @BindView(R.id.tev_state)
    TextView tevState;
    @BindView(R.id.edt_shop_name)
    EditText edtShopName;
    /**
     * Shown by checkName and hidden by each of the three network callbacks.
     */
    private SVProgressHUD mSVProgressHUD;//风火轮


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, which looks up each annotated id and throws if one
        // is missing. initView runs after bind because the fields are null until then.
        setContentView(R.layout.activity_set_shop_nmae);
        ButterKnife.bind(this);

        initView();

    }


    private void initView() {
        mSVProgressHUD = new SVProgressHUD(this);
        rlBackButton.setVisibility(View.VISIBLE); //设置   后退按钮的可见性
        lineBottom.setVisibility(View.VISIBLE);  //设置      底部的横线的可见性
        tvButtonRight.setVisibility(View.VISIBLE);  //设置   右侧  按钮的可见性
        tvButtonRight.setText("完成"); // 设置    右侧按钮文字
        tvButtonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
        tvButtonRight.setTextSize(14);
        rlTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.word_title));
        tvTitle.setText("店铺名字");

        // The stored name goes in before initEdit installs the filters and the watcher. So it is
        // neither filtered nor capped at 15, and it does not reset the check state.
        edtShopName.setText(MyApplication.getInstance().getUserInfo().getShopName());

        // Must run after bind: attaching the click listener makes the check button clickable, and
        // this call turns that off again when the name is empty.
        panDuan();
        initEdit();
    }


    private void initEdit() {
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an inserted chunk equal to a single space is dropped. Returning null keeps
                // any other input, so a pasted string that contains spaces passes unchanged.
                if (" ".equals(source)) {
                    return "";
                }

                return null;
            }
        };
        EmojiFilter emojiFilter = new EmojiFilter();

        // Filters run in order: a lone space, then whatever EmojiFilter removes, then a cap at 15
        // characters. For example, typing into a 15-character name adds nothing.
        edtShopName.setFilters(new InputFilter[]{spaceFilter, emojiFilter, new InputFilter.LengthFilter(15)});
        edtShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit invalidates the last check. errCode no longer equals "0", which blocks
                // Done, and isClick back at "0" makes Done ask for a new check instead of showing
                // the old desc.
                errCode = "";
                isClick = "0";
                panDuan();
            }
        });
    }

    private void panDuan() {
        // Emptiness is whatever DataUtil.isSpecialEmpty decides for the text; the same test guards
        // checkName and the Done path.
        if (isEmpty(edtShopName)) {// 全部为空 按钮不可点击  是灰色的
            tevCheckOk.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_92_bac));
            tevCheckOk.setTextColor(ContextCompat.getColor(this, R.color.tev_92));
            tevCheckOk.setClickable(false);
        } else {
            tevCheckOk.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_my_selected_good));
            tevCheckOk.setTextColor(ContextCompat.getColor(this, R.color.app_main_color));
            tevCheckOk.setClickable(true);
        }
    }


    @OnClick({R.id.rl_back_button, R.id.tv_button_right, R.id.tev_check_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tev_check_ok:// 这里进行网络请求  检测是否可用
                // isClick is set before checkName validates the text, so a tap on a one-character
                // name still counts as a check. Done then shows desc, which holds the last
                // response's text, or "" if no response has come.
                isClick = "1";
                checkName();
                break;
            case R.id.tv_button_right: // 完成 点击
                // Done has three outcomes. Empty text gets a prompt. An errCode of "0" returns the
                // text under the extra "name" with RESULT_OK. Otherwise the toast depends on
                // whether a check was tapped since the last edit.
                if (DataUtil.isSpecialEmpty(edtShopName.getText().toString())) {
                    showToast("请输入名字");
                } else {
                    if ("0".equals(errCode)) {// 名字可用  返回结果
                        Intent intent = new Intent();
                        intent.putExtra("name", edtShopName.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if ("0".equals(isClick)) {
                            showToast("请先检测");
                        } else {
                            showToast(desc + ",请重新输入");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shared by the watcher, the response callback and Done. errCode holds the service's errcode
     * as a string, and "" means no accepted or rejected result is recorded.
     */
    private String errCode = "";
    private String desc = "";
    private String isClick = "0"; // 是否已经点击检测  默认没有

    private void checkName() {
        if (isEmpty(edtShopName)) {
            showToast("请输入店铺名称");
            return;
        }
        // The minimum is two by length(): "A" stops here and "AB" goes on to the request.
        if (edtShopName.getText().length() < 2) {
            showToast("店铺名字必须多于1个字");
            return;
        }
        // The spinner stays up until one of the three callbacks dismisses it. The early returns
        // above never show it.
        mSVProgressHUD.showWithStatus("正在检测...");
        askHttp();
    }

    public void askHttp() {
        Map<String, String> maps = new HashMap<>();
        maps.put("nickname", edtShopName.getText().toString());
        // Request id 0 is the value onSuccess switches on; the text is sent as the nickname
        // parameter of a GET.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.shopapp.example/easy_applet_app/wechat/checkAppletNickname", maps, RequestMethod.GET, onNetWorkResponse);
    }


    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not JSON, jsonObject stays null and the else branch below only hides
            // the spinner, leaving errCode and desc as they were.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        // A result is read only when the top-level code is "00000"; any other code
                        // hides the spinner and shows nothing.
                        if (jsonObject != null && jsonObject.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();// 隐藏风火轮
                            // A missing data object or key throws into the catch below, possibly
                            // after errCode is already set but before desc is.
                            errCode = jsonObject.getJSONObject("data").getString("errcode");  //  0 == 可用
                            desc = jsonObject.getJSONObject("data").getString("desc");
                            tevState.setText(jsonObject.getJSONObject("data").getString("desc"));
                            // Any errcode other than "0" shows desc in the app's main color; "0"
                            // uses the other color resource.
                            if (!"0".equals(errCode)) {
                                tevState.setTextColor(ContextCompat.getColor(SetShopNmaeActivity.this, R.color.app_main_color));
                            } else {
                                tevState.setTextColor(ContextCompat.getColor(SetShopNmaeActivity.this, R.color.text_46C406));
                            }

                        } else {
                            mSVProgressHUD.dismissImmediately();// 隐藏风火轮
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();// 隐藏风火轮
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception e, int responseCode, long networkMillis) {
            // Both error callbacks only show a toast and hide the spinner, so errCode and desc
            // keep their previous values.
            showToast(getString(R.string.net_error));
            mSVProgressHUD.dismissImmediately();// 隐藏风火轮
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast(getString(R.string.server_is_deserted));
            mSVProgressHUD.dismissImmediately();// 隐藏风火轮
        }
    };


    // 判断是否为空
    private boolean isEmpty(EditText editText) {
        return DataUtil.isSpecialEmpty(editText.getText().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes on key-down without setResult, so the caller gets RESULT_CANCELED
                // and no name, as with the top-bar back button.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
