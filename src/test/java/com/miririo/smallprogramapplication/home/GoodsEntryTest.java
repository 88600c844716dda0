/*
 * Signs in, opens the main screen and waits for the home tab's goods entry to appear. It then taps
 * the entry and checks that the goods tab has taken the home tab's place. The goods tab must then
 * show its item count.
 */
package com.miririo.smallprogramapplication.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;

import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's goods entry (商品管理, 更多 >) leads to the goods tab as the bottom bar does. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEntryTest {

    @Test
    public void theGoodsEntryShowsTheGoodsTab() {
        Screens.signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab fills itself from the server, so the entry is only clicked once it is
        // actually shown.
        Screens.waitUntil(() -> main.findViewById(R.id.rel_good_manage_more).isShown());
        Screens.click(main.findViewById(R.id.rel_good_manage_more));
        FragmentManager fragments = main.getSupportFragmentManager();
        // The goods tab lives in the fragment with id `fragmentorder`. Switching tabs hides the
        // home fragment rather than removing it.
        assertFalse(fragments.findFragmentById(R.id.fragmentorder).isHidden());
        assertTrue(fragments.findFragmentById(R.id.fragmenthome).isHidden());
        // The count line is filled asynchronously. The test waits for the 6 items the server
        // holds, then checks that the line is on screen.
        Screens.waitUntil(() -> Screens.text(main, R.id.tev_pick_content).startsWith("共有6种商品"));
        assertTrue(main.findViewById(R.id.tev_pick_content).isShown());
    }
}
