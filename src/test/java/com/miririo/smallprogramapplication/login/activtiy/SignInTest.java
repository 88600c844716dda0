/*
 * Drives sign-in by code from start to end through Robolectric. The setup opens the register
 * screen from the sign-in screen's link, types the phone and recommend code, taps confirm and
 * waits until the next screen has been started. enterCode builds that verify screen from the
 * started intent, types the code, and waits for the server's login call and for the screen to
 * finish. The test then passes each finished screen's result back to the screen that started it,
 * top first, as the back stack would.
 */
package com.miririo.smallprogramapplication.login.activtiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.commom.VerifyCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import shopserver.ShopServer;

/** Signing in by a code sent to the phone, from the register screen the sign-in screen's link opens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The number the code is requested for. enterCode checks that it travels on as the loginMobile
     * extra, and the test reads the issued code under it.
     */
    private static final String PHONE = "13800138000";
    private ShopServer server;
    private LoginActivity login;
    private Intent toRegister;
    private RegisterActivity register;

    @Before
    public void askForCode() {
        server = Screens.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login.findViewById(R.id.register));
        // The intent is kept so the sign-in screen can later receive its result against the same
        // request. getNextStartedActivityForResult also takes it off Robolectric's queue of
        // started activities.
        toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        ((EditText) register.findViewById(R.id.edt_phone)).setText(PHONE);
        ((EditText) register.findViewById(R.id.edt_recommend_code)).setText("XK6600");
        Screens.click(register.findViewById(R.id.tev_sure));
        // peek, unlike get, leaves the started intent queued, so enterCode can still take it.
        Screens.waitUntil(() -> shadowOf(register).peekNextStartedActivityForResult() != null);
    }

    private VerifyCodeActivity enterCode(String code) {
        ShadowActivity.IntentForResult started = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(PHONE, started.intent.getStringExtra("loginMobile"));
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, started.intent).setup().get();
        ((VerifyCodeView) verify.findViewById(R.id.verify_code_view)).getEditText().setText(code);
        // Waits for the login request, then lets time pass until the verify screen finishes,
        // because it closes only after the answer is handled.
        Screens.waitForCall(server, "user/login");
        Screens.passTimeUntil(verify::isFinishing);
        return verify;
    }

    @Test
    public void theSentCodeSignsInAndIsKeptForTheNextStart() {
        // The code comes from the server's sentCodes record for this phone, so the test enters
        // exactly the code that was issued.
        VerifyCodeActivity verify = enterCode(Screens.section(server, "sentCodes").getString(PHONE));
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals("10001", MyApplication.getInstance().getUserInfo().getUserId());
        assertEquals(Screens.section(server, "owner").getString("loginIdentifier"),
                verify.getSharedPreferences("record", Context.MODE_PRIVATE).getString("loginIdentifier", ""));

        // Register receives the verify screen's OK with a fresh intent naming the verify class.
        // Register's own finish and OK result are what the sign-in screen is handed next.
        shadowOf(register).receiveResult(new Intent(register, VerifyCodeActivity.class), Activity.RESULT_OK, null);
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // back on the sign-in screen, which goes on to the main screen
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
