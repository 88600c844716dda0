package com.miririo.smallprogramapplication.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;

import org.robolectric.Robolectric;

/** The main screen's me tab as a user reaches it, and the screens its entries (and theirs) open. */
final class MeScreens {

    private MeScreens() {
    }

    /** The me tab's page, the main screen's bar tapped there. */
    static View meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 4, the fifth item of the bottom bar, is the me tab.
        Screens.click(((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(4));
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentme).getView();
    }

    /** The screen a tap on the view started, set up. */
    static <T extends Activity> T next(View tapped, Class<T> type) {
        // The tapped view's context must be the Activity itself, or this cast fails.
        Activity from = (Activity) tapped.getContext();
        Screens.click(tapped);
        // This takes the started intent off the queue. If the tap started nothing, it is null and
        // the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }
}
