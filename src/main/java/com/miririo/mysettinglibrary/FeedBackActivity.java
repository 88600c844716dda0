/*
 * Screen where a user types feedback of up to 100 characters and posts it to a URL passed in the
 * launching Intent. The Intent also supplies the bar texts, the user id and the IS_SECRET flag.
 * Tapping the right bar button validates the text, shows a progress HUD and calls feedback, which
 * queues a POST through CallServer with httpListener as the callback. httpListener reads the JSON
 * reply. It either shows success and closes the screen, or dismisses the HUD and shows an error.
 * Touches outside the focused EditText hide the soft keyboard.
 */
package com.miririo.mysettinglibrary;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bigkoo.svprogresshud.listener.OnDismissListener;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.nohttp.CallServer;
import com.miririo.base.nohttp.HttpListener;
import com.miririo.base.utils.DataUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends AppCompatActivity {
    private EditText edtFeedback;
    /**
     * Holds the last send so that onDestroy can cancel it. It is set only after feedback has run
     * with a network available, so it may still be null.
     */
    private Request<String> request;
    private SVProgressHUD mSVProgressHUD;
    private TextView textViewRight,tevBarTitle,tvFeedbackConfirm,tevLeftBar;
    private RelativeLayout leftBar;
    private String feedTitle, feedRight, feedAskUrl,userId,feedLeft;
    /* 是否匿名 */
    private boolean IS_SECRET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // getStringExtra returns null for a missing key, so every one of these fields may be null.
        feedTitle = getIntent().getStringExtra("feed");
        feedRight = getIntent().getStringExtra("feedRight");
        feedLeft = getIntent().getStringExtra("feedLeft");
        feedAskUrl = getIntent().getStringExtra("feedAskUrl");
        userId = getIntent().getStringExtra("userId");
        // Defaults to true when the Intent carries no IS_SECRET extra.
        IS_SECRET = getIntent().getBooleanExtra("IS_SECRET",true);
        mSVProgressHUD = new SVProgressHUD(this);
        mSVProgressHUD.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(SVProgressHUD hud) {
            }
        });
        initView();
    }

    protected void initView() {
        tvFeedbackConfirm = (TextView) findViewById(R.id.tv_feedback_confirm);
        edtFeedback = (EditText) findViewById(R.id.edt_feedback);
        tevBarTitle = (TextView) findViewById(R.id.tv_title);
        tevLeftBar = (TextView) findViewById(R.id.tv_top_back_button);
        textViewRight = (TextView) findViewById(R.id.tv_button_right);
        leftBar = (RelativeLayout) findViewById(R.id.rl_back_button);
        // The right bar text serves as the send button, so it is forced visible whatever the
        // layout says.
        textViewRight.setVisibility(View.VISIBLE);
        textViewRight.setText(feedRight);
        tevBarTitle.setText(feedTitle);
        tevLeftBar.setText(feedLeft);

        textViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text is rejected, so feedback made only of spaces is still
                // sent.
                if (!(edtFeedback.getText().length() > 0) || edtFeedback.getText().toString() == null)
                    Toast.makeText(FeedBackActivity.this, "请输入内容", Toast.LENGTH_LONG).show(); else {
                    // The flag goes into the static DataUtil.IS_SECRET before feedback runs, so
                    // anything reading it during this send sees this screen's value.
                    DataUtil.IS_SECRET =  IS_SECRET;
                    // The HUD stays up until one of the response handlers or the no-network branch
                    // dismisses it.
                    mSVProgressHUD.showWithStatus("正在发送...");
                    feedback();
                }
            }
        });
        leftBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //过滤表情和输入文字总数
        edtFeedback.setFilters(new InputFilter[]{
                new EmojiFilter(),new InputFilter.LengthFilter(100)
        });
        //实时获取输入文字
        edtFeedback.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts how many characters remain under the 100 limit. For example, 30 typed
                // characters give 70. The LengthFilter caps the text at 100, so normal typing
                // keeps this at 0 or above.
                int editStartX = 100 - Integer.valueOf(edtFeedback.getText().length());
                if ("".equals(s)) {
                    MyToast.show(FeedBackActivity.this, "请输入内容");
                    return;
                }
                if (editStartX >= 0){
                    tvFeedbackConfirm.setText("最多可以输入" + editStartX + "个字");
                }else if (editStartX < 0){
                    tvFeedbackConfirm.setText("最多可以输入0个字");
                }
            }
        });
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            // 请求成功
            int responseCode = response.getHeaders().getResponseCode();//服务器响应码
            // Only an HTTP 200 body is parsed. Any other status shows the server-error HUD after a
            // delay.
            if (responseCode == 200) {
                if (RequestMethod.HEAD == response.getRequestMethod())//不会有返回值
                    return;
                // jsonObject stays null when the body is not valid JSON. In case 0 the else branch
                // then throws on getString, and the catch below dismisses the HUD.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.get());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // what is the request id that feedback passes to CallServer. Only 0 is handled, so
                // any other id leaves the HUD as it is.
                switch (what) {
                    case 0:
                        try {
                            // A business code of "00000" means the feedback was accepted. Any
                            // other code shows the server's info text as a notice.
                            if (jsonObject != null && "00000".equals(jsonObject.getString("code"))) {
                                loginSuccess();//请求成功
                            } else {//请求未成功
                                // The notice appears at once, while the progress HUD is closed 500
                                // ms later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                    }
                                }, 500);
                                sysNotice(jsonObject.getString("info"));
                            }
                        } catch (Exception e) {
                            //获取返回数据时 出现异常
                            mSVProgressHUD.dismissImmediately();
                            e.printStackTrace();
                        }
                        break;
                }
            } else {//服务器的异常
                // After 1000 ms the progress HUD is closed, and 10 ms later the error HUD is
                // shown, so the error appears once the progress HUD has gone.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }, 10);
                    }
                }, 1000);

            }
        }

        // Every failure, whatever the exception, ends in the same network-error HUD with the same
        // 1000 ms and then 10 ms timing as the non-200 case.
        @Override
        public void onFailed(int what, String url, Object tag, final Exception exception, int responseCode, long networkMillis) {
            // 请求失败
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSVProgressHUD.dismissImmediately();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 10);
                }
            }, 1000);

        }
    };

    private void feedback() {
        // Connectivity is checked first. With no network, a toast is shown and the HUD is
        // dismissed without building a request.
        if (DataUtil.isNetworkAvailable(this)) {
            request = NoHttp.createStringRequest(feedAskUrl, RequestMethod.POST);
            // 设置请求缓存方式
            request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
            // 默认使用POST请求，
            Map<String, String> map = new HashMap<>();
            // 请求队列执行 url是请求服务器的地址 ， httpListener是接受响应数据的回调

            if (request != null) {
                // The form sends the user id, a fixed type of "1" and the current text.
                // requestDateContrl then receives both this map and the request.
                map.put("userId", userId);
                map.put("type", "1");
                map.put("content", edtFeedback.getText().toString());
                DataUtil.requestDateContrl(map, request);
                // The request is queued with what = 0, the id that httpListener's switch handles.
                CallServer.getRequestInstance().add(this,0,request,httpListener,true,false);
            }
        } else {// 界面没有网络  没有网络的信号
            MyToast.show(this, "请检查网络");
            if (mSVProgressHUD != null){
                mSVProgressHUD.dismissImmediately();
            }
            return;
        }
    }

    private void loginSuccess() {// 获取信息成功
        // Waits 500 ms, then swaps the progress HUD for a success HUD. The activity closes 1250 ms
        // after that, about 1.75 s after the reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showSuccessWithStatus("发送成功", SVProgressHUD.SVProgressHUDMaskType.Black);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FeedBackActivity.this.finish();
                    }
                }, 1250);
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null)
            request.cancel();
    }

    //点击空白处关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard and then dispatches normally. Other actions go to
        // the window first and fall back to onTouchEvent when the window does not consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // v is the view that had focus before this touch is dispatched. A tap outside that
            // EditText therefore hides the keyboard even if it lands on another view.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * 关闭键盘事件
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. Any other focused view, or none, returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The view's window position is compared with the event's x and y using strict bounds.
            // For example, a field at left 20 and width 300 gives right 320, so only x strictly
            // between 20 and 320 counts as inside, and taps on the edges hide the keyboard.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    //吐司提示
    public void sysNotice(String notice) {
        // Used for the server's info message when the feedback is refused.
        MyToast.getToast(this).systemNotice(notice);
    }
}
