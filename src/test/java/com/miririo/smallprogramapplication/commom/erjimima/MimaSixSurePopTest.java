/*
 * Checks the six-digit password popup that is typed on its own grid keyboard. The test shows the
 * popup at the bottom of an empty activity and clicks keyboard cells by position. It records each
 * password handed to `isSure`. The value is checked after five digits, after the sixth, and after
 * one more.
 */
package com.miririo.smallprogramapplication.commom.erjimima;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.GridView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MimaSixSurePopTest {

    /**
     * This is an instance field, and JUnit makes a new test object for each test, so the list
     * starts empty every time.
     */
    private final List<String> entered = new ArrayList<>();

    @Test
    public void handsTheSixDigitsOnWhenComplete() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MimaSixSurePop pop = new MimaSixSurePop(activity, new MimaSixSurePop.MimaSixSureListener() {
            @Override public void back() { }
            @Override public void isSure(String pw) { entered.add(pw); }
            @Override public void forgetPsw() { }
            @Override public void mrLViewCancel() { }
            @Override public void xiaoshi() { }
        });
        // The popup needs an anchor view and a settled main looper before its content view and
        // grid are filled in.
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        GridView keyboard = pop.getContentView().findViewById(R.id.gv_keyboard);

        // keys: 1..9 at 0..8, blank at 9, 0 at 10, delete at 11
        for (int position : new int[]{0, 1, 2, 3, 4, 11, 10}) {
            // The keys typed are 1, 2, 3, 4, 5, then delete, then 0. This leaves "12340", which is
            // five digits, so `isSure` must not be called yet.
            Screens.clickItem(keyboard, position);
        }
        assertEquals("nothing before the sixth digit", 0, entered.size());
        // Position 8 is the key 9. It makes the sixth digit, "123409", and the whole string is
        // passed to `isSure` once.
        Screens.clickItem(keyboard, 8);
        assertEquals("[123409]", entered.toString());

        // Position 6 is the key 7. Once six digits are held, this press must not change the value
        // or call `isSure` again.
        Screens.clickItem(keyboard, 6);
        assertEquals("a seventh digit is not taken", "[123409]", entered.toString());
    }
}
