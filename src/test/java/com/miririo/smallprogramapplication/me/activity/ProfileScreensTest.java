/*
 * Checks the profile, settings, pay password and feedback screens against the server.
 * waitUntilClosed moves main-looper time forward while it waits, for screens that finish a while
 * after showing success. choose clicks an option in the latest dialog by its text. Tests check
 * changes on both sides: in the server's sections and in the app's in-memory user. Input refused
 * on the screen is checked to never reach the server.
 */
package com.miririo.smallprogramapplication.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.commom.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import shopserver.ShopServer;

/** The owner's profile (head picture, phone), settings, the pay password and feedback against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private ShopServer server;

    @Before
    public void signIn() {
        server = Screens.signedIn();
    }

    /** Waits for a screen that closes a while after showing its success. */
    private static void waitUntilClosed(Activity screen) {
        Screens.waitUntil(() -> {
            // Each check moves the main looper 250 ms forward, so a finish the screen posted with
            // a delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return screen.isFinishing();
        });
    }

    private static void choose(String text) {
        // The dialog's content view holds one container whose children are the TextView options.
        // The loop clicks the first one whose text matches, and fails the test if none does.
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        sheet = (ViewGroup) sheet.getChildAt(0);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (text.equals(((TextView) sheet.getChildAt(i)).getText().toString())) {
                Screens.click(sheet.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    @Test
    public void aNewHeadPictureIsWhatTheServerThenHolds() throws Exception {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyDetailActivity screen = Robolectric.buildActivity(MyDetailActivity.class).setup().get();
        assertEquals("13800138000", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        Screens.click(screen.findViewById(R.id.rl_header));
        choose("从相册选择");
        // The album choice starts the library's image grid for a result. The test answers it with
        // a picture it writes itself.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());

        File picture = new File(screen.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Compressing a 20 × 20 bitmap to JPEG at quality 90 gives the screen a real image
            // file to upload.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Uses the library's own result code and items extra, so the screen handles this as an
        // ordinary pick.
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // The shop image address is empty until the upload has been stored.
        Screens.waitUntil(() -> !Screens.section(server, "shop").getString("shopImgUrl").isEmpty());

        String held = Screens.section(server, "shop").getString("shopImgUrl");
        // The stored address must be an upload under the server's address, held for both shop and
        // owner, backed by a file on the server, and copied into the app's user info.
        assertTrue(held, held.startsWith(server.address() + "/images/user_icon_upload/"));
        assertEquals(held, Screens.section(server, "owner").getString("userImg"));
        assertTrue(Screens.file(server, held.substring(server.address().length())) != null);
        assertEquals(held, MyApplication.getInstance().getUserInfo().getUserImg());
    }

    @Test
    public void thePhoneRowShowsTheNumberAndHowToChangeIt() {
        MyDetailActivity detail = Robolectric.buildActivity(MyDetailActivity.class).setup().get();
        PhoneActivity phone = MeScreens.next(detail.findViewById(R.id.rl_phone), PhoneActivity.class);
        assertEquals("13800138000", ((TextView) phone.findViewById(R.id.tv_phone)).getText().toString());
        Screens.click(phone.findViewById(R.id.tv_change_phone));
        // The change-phone tap opens a dialog, and tev_sure closes it. Back then leaves the phone
        // screen with RESULT_OK.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tev_sure));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screens.click(phone.findViewById(R.id.rl_back_button));
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
    }

    /**
     * Fills in the old, new and repeated passwords, then taps confirm.
     */
    private static void enter(ChangePasswordActivity screen, String old, String password, String again) {
        ((EditText) screen.findViewById(R.id.edt_srjmm)).setText(old);
        ((EditText) screen.findViewById(R.id.edt_srxmm)).setText(password);
        ((EditText) screen.findViewById(R.id.edt_qrxmm)).setText(again);
        Screens.click(screen.findViewById(R.id.tev_sure));
    }

    @Test
    public void aChangedPayPasswordIsTheOneTheServerThenAccepts() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PasswordManageActivity manage = MeScreens.next(settings.findViewById(R.id.rl_one), PasswordManageActivity.class);
        ChangePasswordActivity screen = MeScreens.next(manage.findViewById(R.id.rl_pay_password), ChangePasswordActivity.class);
        // Old 123456 matches the server's current password. 654321 then becomes the new password
        // on the server and in the app's user info.
        enter(screen, "123456", "654321", "654321");
        waitUntilClosed(screen);
        assertEquals("654321", Screens.section(server, "owner").getString("payPassword"));
        assertEquals("654321", MyApplication.getInstance().getUserInfo().getPayPassword());

        // the old one is no longer accepted; the new one is
        ChangePasswordActivity again = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        enter(again, "123456", "111222", "111222");
        Screens.waitUntil(() -> "原二级密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        enter(again, "654321", "111222", "111222");
        waitUntilClosed(again);
        assertEquals("111222", Screens.section(server, "owner").getString("payPassword"));
    }

    @Test
    public void passwordsThatDifferOrAreNotSixDigitsAreRefusedOnTheScreen() {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Each case gets its own toast: a mismatch, the same as the old password, and fewer than
        // six digits.
        enter(screen, "123456", "654321", "654322");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        enter(screen, "123456", "123456", "123456");
        assertEquals("新旧密码不能相同", ShadowToast.getTextOfLatestToast());
        enter(screen, "123456", "6543", "6543");
        assertEquals("二级密码必须为6位数字", ShadowToast.getTextOfLatestToast());
        // Two seconds of looper time pass, so any request the screen had sent would be recorded
        // before the test checks that none was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(Screens.calls(server).contains("user/payPassward"));
        assertEquals("123456", Screens.section(server, "owner").getString("payPassword"));
    }

    @Test
    public void feedbackSentIsWhatTheServerHolds() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FeedBackActivity screen = MeScreens.next(settings.findViewById(R.id.rl_two), FeedBackActivity.class);
        ((EditText) screen.findViewById(R.id.edt_feedback)).setText("希望能加上按品牌筛选");
        assertEquals("最多可输入118个字", ((TextView) screen.findViewById(R.id.tv_feedback_confirm)).getText().toString());
        Screens.click(screen.findViewById(R.id.tv_ia_confirm));
        waitUntilClosed(screen);
        // The feedback is stored at the head of the feedback array with the signed-in owner's id,
        // 10001.
        assertEquals("希望能加上按品牌筛选", Screens.section(server, "messages").getJSONArray("feedback").getJSONObject(0).getString("content"));
        assertEquals("10001", Screens.section(server, "messages").getJSONArray("feedback").getJSONObject(0).getString("userId"));
    }

    @Test
    public void theLibrarysFeedbackScreenSendsItsFeedbackToo() {
        // The library screen takes its title, right button text, user id and request address from
        // extras. The stored entry below shows that the request reached the test server.
        Intent intent = new Intent(MyApplication.getInstance(), com.miririo.mysettinglibrary.FeedBackActivity.class)
                .putExtra("feed", "意见反馈").putExtra("feedRight", "发送").putExtra("userId", "10001")
                .putExtra("feedAskUrl", "https://api.shop.example/easy_applet_app/system/feedback");
        Activity screen = Robolectric.buildActivity(com.miririo.mysettinglibrary.FeedBackActivity.class, intent).setup().get();
        assertEquals("意见反馈", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) screen.findViewById(R.id.edt_feedback)).setText("发货太慢");
        Screens.click(screen.findViewById(R.id.tv_button_right));
        waitUntilClosed(screen);
        assertEquals("发货太慢", Screens.section(server, "messages").getJSONArray("feedback").getJSONObject(0).getString("content"));
        // Entries from the library's screen are stored with type 1.
        assertEquals("1", Screens.section(server, "messages").getJSONArray("feedback").getJSONObject(0).getString("type"));
    }

    @Test
    public void anEmptyFeedbackIsRefusedOnTheScreen() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With nothing typed, the screen refuses with a toast, stays open and sends no feedback
        // request.
        Screens.click(screen.findViewById(R.id.tv_ia_confirm));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(Screens.calls(server).contains("system/feedback"));
    }

    @Test
    public void aboutUsAndTheUserRulesOpenInTheWebScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        WebActivity about = MeScreens.next(settings.findViewById(R.id.rl_three), WebActivity.class);
        // Both pages load from the server's address.
        assertEquals(server.address() + "/web/html/aboutUs.html", shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl());
        WebActivity rules = MeScreens.next(settings.findViewById(R.id.rl_four), WebActivity.class);
        assertEquals(server.address() + "/web/html/userProtocol.html", shadowOf((WebView) rules.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void signingOutClearsTheOwner() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Confirming the sign-out dialog finishes settings and clears the in-memory user. It
        // leaves userId in the record preferences as an empty string; a removed key would have
        // returned the default null instead.
        Screens.click(settings.findViewById(R.id.tv_btn_out_login));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertTrue(settings.isFinishing());
        assertEquals(null, MyApplication.getInstance().getUserInfo());
        assertEquals("", settings.getSharedPreferences("record", 0).getString("userId", null));
    }
}
