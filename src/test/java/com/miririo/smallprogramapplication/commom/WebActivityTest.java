/*
 * Checks the web page screen that is opened with a bundle of url, title, back text, right-button
 * text and an optional type. The `open` helper builds that bundle and runs the activity through
 * Robolectric's full lifecycle. One test checks a linked page, one checks the right-hand share
 * button and one checks HTML passed in directly. Each test reads the result from the views and
 * from the WebView's Robolectric shadow.
 */
package com.miririo.smallprogramapplication.commom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Puts every value in with `putSerializable` under the keys the activity reads, and passes
     * `type` only when it is non-null. That lets a test cover the case where the key is absent
     * altogether. `setup()` runs create, start and resume, so the page load has already been
     * requested when this returns.
     */
    private static WebActivity open(String url, String type, String right) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        bundle.putSerializable("title", "用户服务协议");
        bundle.putSerializable("back_content", "");
        // The key is spelled `rightConten` here. It has to match the spelling the activity reads,
        // or the right button text is lost.
        bundle.putSerializable("rightConten", right);
        if (type != null) {
            bundle.putSerializable("type", type);
        }
        intent.putExtras(bundle);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGivenPageFromTheStandInServerUnderItsTitle() {
        ShopServer server = Screens.server();
        WebActivity activity = open("http://api.appservice.example/web/html/userProtocol.html", null, "");

        assertEquals("用户服务协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // With empty right-button text, the button is expected to be hidden rather than shown
        // blank.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_button_right).getVisibility());
        WebView webView = (WebView) activity.findViewById(R.id.web_view);
        assertEquals(server.address() + "/web/html/userProtocol.html", shadowOf(webView).getLastLoadedUrl());

        Screens.click(activity.findViewById(R.id.rl_back_button));
        // The back button is expected to finish the activity. `isFinishing()` becomes true as soon
        // as `finish()` has been called.
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void theRightButtonSharesThePage() {
        WebActivity activity = open("http://api.shop.example/web/html/aboutUs.html", null, "分享");

        Screens.click(activity.findViewById(R.id.tv_button_right));
        // The share button opens a chooser dialog. Clicking item 0 of it is expected to record the
        // share on `ShareAction.lastShared`.
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(board).clickOnItem(0);
        // The share title is the screen title from the bundle, not the page's own text.
        assertEquals("用户服务协议", ShareAction.lastShared.mTitle);
        assertEquals("http://api.shop.example/web/html/aboutUs.html", ShareAction.lastShared.mTargetUrl);
    }

    @Test
    public void typeTwoShowsTheGivenContentItself() {
        // With type "2", the url extra carries HTML, not an address.
        WebActivity activity = open("<p>开店第一课</p>", "2", "");

        WebView webView = (WebView) activity.findViewById(R.id.web_view);
        // Type "2" renders the HTML with `loadDataWithBaseURL`, so that call is checked instead of
        // `getLastLoadedUrl`.
        assertEquals("<p>开店第一课</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }
}
