/*
 * Lets the user type feedback text and POSTs it with their user id. Input is filtered and capped,
 * and a label counts the remaining characters. A progress HUD covers the request from the submit
 * tap until a callback dismisses it. On success the activity returns RESULT_OK and closes after a
 * short delay; on any failure it stays open with the text kept.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.EmojiFilter;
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
 * 意见反馈
 */
public class FeedBackActivity extends BasicActivity {

    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.tv_feedback_confirm)
    TextView tvFeedbackConfirm;
    @BindView(R.id.line_bottom)
    View lineBottom;
    /**
     * Shown while the request is in flight; every callback path dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;       // loading...
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        application = ((MyApplication) getApplication());
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView(){
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("意见反馈");

        //输入过滤
        edtFeedback.setFilters(new InputFilter[]{new EmojiFilter(),
                new InputFilter.LengthFilter(128)});

        //控制输入个数
        edtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: 100 characters typed gives n = 28 and a label saying up to 28 more
                // characters. The else branch keeps the label from going below 0.
                int number = Integer.valueOf(edtFeedback.getText().length());
                int n = 128 - number;
                if ("".equals(editable)){
                    showToast("请输入内容");
                    return;
                }
                if (n >= 0) {
                    tvFeedbackConfirm.setText("最多可输入" + n + "个字");
                }else {
                    tvFeedbackConfirm.setText("最多可输入0个字");
                }
            }
        });
    }

    /**
     * tv_ia_confirm is the submit control. Empty text shows a toast and sends nothing.
     */
    @OnClick({R.id.rl_back_button, R.id.tv_ia_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_button:
                finish();
                break;
            case R.id.tv_ia_confirm:
                if (edtFeedback.getText().toString() == null || edtFeedback.getText().length() <= 0){
                    showToast("请输入内容");
                    return;
                }
                // The HUD is shown before the request starts so it covers the whole round trip.
                mSVProgressHUD.showWithStatus("处理中");
                feedback();
                break;
        }
    }

    /**
     * 意见反馈
     */
    private void feedback(){
        // 参数
        Map<String, String> requestMap = new HashMap<>();
        // Sends the raw text as typed; emoji and length were already limited by the input filters.
        requestMap.put("userId", application.getUserInfo().getUserId());
        requestMap.put("content", edtFeedback.getText().toString());
        // 接口、参数、回调对象
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                "https://api.shop.example/easy_applet_app/system/feedback"
                , requestMap, RequestMethod.POST, onNetWorkResponse);
    }
    //实现onNetWorkResponse。，监听网络状态
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject json = null;
            try {
                json = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        if (json != null && json.getString("code").equals("00000")){
                            // After 500 ms the loading HUD is swapped for a success message. After
                            // another 1000 ms the activity returns RESULT_OK and closes, so the
                            // caller gets the result about 1.5 s after the response.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("反馈成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1000);
                                }
                            },500);
                        }else {
                            // A non-success code dismisses the HUD and shows the server's info
                            // text. If the body was not JSON, the HUD is only dismissed and no
                            // message is shown.
                            mSVProgressHUD.dismissImmediately();
                            if (json != null) {
                                showToast(json.getString("info"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // No retry. The text stays in the field, so the user can submit again.
            showToast("网络错误");
            mSVProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            showToast("服务器异常");
            mSVProgressHUD.dismissImmediately();
        }
    };

    @Override
    protected void showToast(String str) {
        // Uses the application context rather than this activity, so a toast shown just before
        // finish() is not tied to the closing screen.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), str);
    }
}
