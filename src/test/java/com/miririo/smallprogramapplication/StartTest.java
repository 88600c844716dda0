package com.miririo.smallprogramapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.alipay.sdk.app.PayTask;
import com.miririo.smallprogramapplication.commom.VerifyCodeView;
import com.miririo.smallprogramapplication.home.activity.OpenShopProcessActivity;
import com.miririo.smallprogramapplication.login.activtiy.LoginActivity;
import com.miririo.smallprogramapplication.login.activtiy.SetPasswordActivity;
import com.miririo.smallprogramapplication.login.activtiy.VerifyCodeActivity;
import com.miririo.smallprogramapplication.me.activity.ImmediatelyRenewalActivity;
import com.miririo.smallprogramapplication.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/** The start: the launcher, sign-in, the main screen's tabs, renewal. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Rebuilt before each test. The sections read back below (sentCodes, owner, shop, messages)
     * come from this server.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    /** The activity the given one starts next, waited for as the clock runs (the advert counts down). */
    static Activity next(Activity from) {
        // Polls rather than peeking once, because the splash starts its successor only after
        // delays on the main looper have run.
        settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Built with the very intent it was started with, so its extras reach it. setup() takes it
        // through create, start and resume.
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    /** Runs the app's clock (delays, the advert's countdown) until the condition holds, answers arriving meanwhile. */
    static void settle(Callable<Boolean> condition) {
        // A 20-second wall-clock limit, so a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                // Each turn moves the looper's clock 200 ms and runs the posts due by then. The
                // real 10 ms sleep gives other threads time to post their answers back.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions thrown by the condition or the sleep become failures. The timeout's
            // AssertionError is an Error, not an Exception, so it passes through unwrapped.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Works only for explicit intents, since an intent without a component has no class
            // name to load.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app as the launcher would, with ACTION_MAIN and the launcher category.
     */
    static Activity launch() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** On the sign-in screen: the phone typed, the agreement ticked, the code asked for. */
    static VerifyCodeActivity askCode(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        Screens.click(login.findViewById(R.id.rl_agree));
        Screens.click(login.findViewById(R.id.tev_sure));
        return (VerifyCodeActivity) next(login);
    }

    static void enterCode(VerifyCodeActivity verify, String code) {
        EditText codeField = ((VerifyCodeView) verify.findViewById(R.id.verify_code_view)).getEditText();
        codeField.setText(code);
        // Waits for either outcome: the screen finishing on an accepted code, or a toast on a
        // refused one.
        settle(() -> verify.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void firstStartSignsInByCodeAndShowsTheShopOnTheHomeTab() {
        // Nobody is signed in yet, so after the splash the app lands on sign-in.
        Activity login = next(launch());
        assertTrue(login instanceof LoginActivity);
        assertEquals("登录", ((TextView) login.findViewById(R.id.tv_title)).getText().toString());

        VerifyCodeActivity verify = askCode(login, "13800138000");
        // The code is read from what the server recorded as sent to this phone, so the test never
        // depends on its value.
        enterCode(verify, Screens.section(server, "sentCodes").getString("13800138000"));
        assertTrue(verify.isFinishing());
        // Robolectric does not deliver activity results by itself. The verify screen's OK is
        // handed back to sign-in here, and only then does sign-in move on.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        MainActivity main = (MainActivity) next(login);
        Screens.waitForCall(server, "user/getHomeData");
        Screens.waitUntil(() -> main.findViewById(R.id.lil_have_shop).isShown());
        assertEquals("2", ((TextView) main.findViewById(R.id.tev_up_good_num)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tev_down_good_num)).getText().toString());
        assertEquals("10001", main.getSharedPreferences("record", Context.MODE_PRIVATE).getString("userId", ""));
    }

    /** An owner without a pay password sets one after the code, then reaches the main screen. */
    @Test
    public void aFirstPayPasswordIsSetAfterSigningIn() {
        // A payPasswordFlg of "1" makes the seeded owner one without a pay password.
        Screens.put(server, "owner", "payPasswordFlg", "1");
        Activity login = next(launch());
        enterCode(askCode(login, "13800138000"), Screens.section(server, "sentCodes").getString("13800138000"));
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        Activity setPassword = next(login);
        assertTrue(setPassword instanceof SetPasswordActivity);
        ((EditText) setPassword.findViewById(R.id.edt_srxmm)).setText("654321");
        ((EditText) setPassword.findViewById(R.id.edt_qrmm)).setText("654321");
        Screens.click(setPassword.findViewById(R.id.tev_sure));
        settle(setPassword::isFinishing);
        // Both fields held the same six digits, and the server keeps the password exactly as
        // typed.
        assertEquals("654321", Screens.section(server, "owner").getString("payPassword"));
        // The result is handed back by hand, as in the first test, before the next screen can
        // start.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(next(login) instanceof MainActivity);
    }

    /** An owner without a shop sees so on the home tab, and its button leads into opening one. */
    @Test
    public void theHomeTabOfAnOwnerWithoutAShopLeadsToOpeningOne() {
        // A shopType of "0" turns the seeded shop into none.
        Screens.put(server, "shop", "shopType", "0");
        Screens.signIn(server);
        // Built directly, skipping the splash and sign-in, since Screens.signIn has already signed
        // the user in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> main.findViewById(R.id.lil_no_shop).isShown());
        assertEquals("您还没有开店", ((TextView) main.findViewById(R.id.tev_state)).getText().toString());
        Screens.click(main.findViewById(R.id.tev_open_now));
        assertEquals(OpenShopProcessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondStartSignsInByItself() {
        Screens.signIn(server);
        // The in-memory user is cleared so that only the automatic sign-in can restore it. The
        // assertions then check that autoLogin was called and that the id came back.
        MyApplication.getInstance().setUserInfo(null);
        Activity main = next(launch());
        assertTrue(main instanceof MainActivity);
        assertTrue(Screens.calls(server).contains("user/autoLogin"));
        assertEquals("10001", MyApplication.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void aWrongCodeIsRefused() {
        Activity login = next(launch());
        VerifyCodeActivity verify = askCode(login, "13800138000");
        String code = Screens.section(server, "sentCodes").getString("13800138000");
        // Whatever code was sent, a different six-digit code is entered.
        enterCode(verify, code.equals("000000") ? "111111" : "000000");
        assertFalse(verify.isFinishing());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code stores no user id.
        assertEquals("", verify.getSharedPreferences("record", Context.MODE_PRIVATE).getString("userId", ""));
    }

    /** Renewing: an unpaid answer leaves the shop as it was; only a paid one is reported and extends it. */
    @Test
    public void aRenewalIsRecordedOnlyWhenPaid() {
        Screens.signIn(server);
        ImmediatelyRenewalActivity renewal = Robolectric.buildActivity(ImmediatelyRenewalActivity.class).setup().get();
        payByAlipay(renewal);
        // The first payment comes back unpaid: a toast appears, paySuccess is never reported, and
        // the expiry stays put.
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.calls(server).contains("order/paySuccess"));
        assertEquals("2027-03-02", Screens.section(server, "shop").getString("expireTime"));

        // A fresh screen is needed because the first one finished after its payment attempt.
        renewal = Robolectric.buildActivity(ImmediatelyRenewalActivity.class).setup().get();
        // Only this next payment comes back paid. The expiry then moves on by exactly one year.
        PayTask.payerPaysNextForTest();
        payByAlipay(renewal);
        Screens.waitForCall(server, "order/paySuccess");
        assertEquals("2028-03-02", Screens.section(server, "shop").getString("expireTime"));
    }

    private void payByAlipay(ImmediatelyRenewalActivity renewal) {
        Screens.click(renewal.findViewById(R.id.tv_btn_xufei));
        // The payment choice opens as a popup, taken as the latest one the application recorded.
        PopupWindow payWindow = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        Screens.click(payWindow.getContentView().findViewById(R.id.rel_alipay));
        // Both outcomes end with the screen finishing, so that is what the test waits for.
        settle(renewal::isFinishing);
    }

    private static boolean shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static boolean shown(View screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // True only when some view's text contains this text (ignoring case) and the first match
        // is shown. Later matches are never looked at.
        return !found.isEmpty() && found.get(0).isShown();
    }

    /** With notifications off the main screen asks to turn them on; back once warns, back twice leaves. */
    @Test
    public void theMainScreenPromptsForNotificationsAndLeavesOnSecondBack() {
        Screens.signIn(server);
        // Switched off before the screen is built, so its check on start finds notifications off.
        shadowOf((NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.open_notification)));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same event is sent twice: the first only warns, the second finishes.
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    /** A tap on the bottom bar's tab. */
    private static void tab(BottomNavigationBar bar, int position) {
        // The tabs are this container's children in bar order, so a position is a child index.
        ViewGroup tabs = (ViewGroup) bar.findViewById(R.id.bottom_navigation_bar_item_container);
        Screens.click(tabs.getChildAt(position));
    }

    @Test
    public void eachTabShowsItsDataWhenSelected() {
        Screens.signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = (BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar);
        FragmentManager fragments = main.getSupportFragmentManager();

        tab(bar, 1);
        Screens.waitForCall(server, "goods/getPlatformGoodsNum");
        Screens.waitUntil(() -> ((TextView) main.findViewById(R.id.tev_pick_content)).getText().toString().startsWith("共有6种商品"));
        // Tabs hide and show their fragments rather than replacing them. Home is still there, only
        // hidden.
        assertFalse(fragments.findFragmentById(R.id.fragmentorder).isHidden());
        assertTrue(fragments.findFragmentById(R.id.fragmenthome).isHidden());

        // the materials tab: the seed's daily hot goods
        tab(bar, 2);
        settle(() -> shown(main, "今日爆款：冻干草莓脆"));

        // the store tab, first visited: its icons' names, and the guide over its pictures
        View store = fragments.findFragmentById(R.id.fragmentshop).getView();
        // The store fragment's view was taken before its tab was first chosen. It exists already,
        // just hidden.
        tab(bar, 3);
        settle(() -> store.findViewById(R.id.tv_tubiao_one).isShown());
        assertEquals("美妆", ((TextView) store.findViewById(R.id.tv_tubiao_one)).getText().toString());
        settle(() -> shown(main, "这里是店铺首页的轮播图，点击可以更换"));

        // push: the device's token reaches the server, the messages are kept on the device, the unread ones marked
        // by the bottom bar's dot (the me tab's own dot is hidden with its tab)
        Screens.waitForCall(server, "system/getMessageList");
        // Push tokens are keyed by user id, and 10001 is the signed-in owner.
        assertTrue(Screens.section(server, "messages").getJSONObject("pushTokens").containsKey("10001"));
        settle(() -> main.vPoint.isShown());

        tab(bar, 4);
        Screens.waitForCall(server, "user/getMyInfo");
        View me = fragments.findFragmentById(R.id.fragmentme).getView();
        Screens.waitUntil(() -> "林小店".equals(((TextView) me.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("1288.50", ((TextView) me.findViewById(R.id.tv_ketixian_value)).getText().toString());
        // Checked only after the me tab is chosen, since this dot stays hidden with its tab until
        // then.
        settle(() -> me.findViewById(R.id.v_point).isShown());
    }
}
