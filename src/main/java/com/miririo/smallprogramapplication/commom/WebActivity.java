/*
 * Screen that shows a web page or an HTML string, with a title bar built from intent extras: title
 * text, back-button label, and an optional right-hand label that opens a share panel for the page.
 * The WebView runs JavaScript and DOM storage, keeps followed links inside itself, drives a
 * progress bar, and lets the back key walk its history before closing the screen. A page address
 * first goes through pointed, which can redirect it to a server set as a system property.
 */
package com.miririo.smallprogramapplication.commom;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.rest.Request;

/**
 * 网页：extras 有 url（type 为 "2" 时是网页内容）、title、back_content（返回键旁的文字）、rightConten（右边文字，点它分享本页）
 */
public class WebActivity extends BasicActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Bundle bundle = getIntent().getExtras();
        // text never returns null, so missing extras become empty strings here.
        final String url = text(bundle, "url");
        final String title = text(bundle, "title");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_top_back_button)).setText(text(bundle, "back_content"));
        TextView tvRight = (TextView) findViewById(R.id.tv_button_right);
        tvRight.setText(text(bundle, "rightConten"));
        // The right label is hidden when its extra is missing or empty.
        tvRight.setVisibility("".equals(text(bundle, "rightConten")) ? View.GONE : View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享本页
                new ShareAction(WebActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .withTitle(title).withText(title).withTargetUrl(url).open();
            }
        });
        findViewById(R.id.rl_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_web);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Loading each followed link into this same WebView keeps navigation in the screen instead
        // of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reports 100 and shows again when a new load starts.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Type "2" means the url extra holds markup, loaded with no base URL; any other value
        // means it is an address.
        if ("2".equals(text(bundle, "type"))) {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(pointed(url));
        }
    }

    /** 设置了 shop.server（如 http://127.0.0.1:8080）时，网页地址的协议、主机和端口换成它，路径不变（与网络请求相同） */
    private static String pointed(String url) {
        String server = System.getProperty(Request.SERVER_SETTING);
        int scheme = url.indexOf("://");
        if (server == null || server.isEmpty() || scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }

    /**
     * Reads any extra through toString, so non-string values work too; a null bundle or absent key
     * gives an empty string.
     */
    private static String text(Bundle bundle, String key) {
        Object value = bundle == null ? null : bundle.get(key);
        return value == null ? "" : value.toString();
    }

    /** 返回键先在网页里后退 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Destroys the WebView before the activity itself tears down.
     */
    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
