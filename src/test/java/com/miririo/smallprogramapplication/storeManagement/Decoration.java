package com.miririo.smallprogramapplication.storeManagement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.login.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** What the store decoration tests share: the signed-in owner, clicks, dialogs and the choosers' results. */
final class Decoration {

    private Decoration() {
    }

    /** The stand-in server afresh, with its owner signed in. */
    static ShopServer server() {
        ShopServer server = Screens.server();
        // Unlike Shop.server, this leaves the owner's shop id and type unset.
        MyApplication.getInstance().setUserInfo(JSON.toJavaObject(Screens.section(server, "owner"), UserInfo.class));
        return server;
    }

    /** Clicks the screen's view, and lets the main thread run (ButterKnife takes one click per frame). */
    static void click(Activity screen, int id) {
        Screens.click(screen.findViewById(id));
    }

    /** Presses the view showing this text in the dialog shown last. */
    static void press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(find(dialog.getWindow().getDecorView(), text));
    }

    /** Taps the list's row at position, as a user's finger on the row does. */
    static void tapRow(ListView list, int position) {
        // Rows appear only once the adapter is filled, so the wait comes before the tap.
        Screens.waitUntil(() -> list.getChildAt(position) != null);
        Screens.clickItem(list, position);
    }

    /** Picks the option at index in the type picker shown last, and submits it. */
    static void pick(int index) {
        // A null text makes find() look for the first NumberPicker in the dialog instead of a
        // text.
        NumberPicker wheel = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null);
        // An index outside the picker's range is not kept as given: NumberPicker moves it to one
        // end of the range.
        wheel.setValue(index);
        press("确定");
    }

    /** The screen that the activity started last (for a result), running. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the start queued, so back() can still take it later.
        Intent intent = parceled(shadowOf(from).peekNextStartedActivityForResult().intent);
        // The intent goes through a parcel, so Serializable extras arrive as copies, as a real
        // start delivers them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the chooser's result back to the screen that started it. */
    static void back(Activity from, Activity chooser) {
        // getNext takes the start off the queue, so each start can be handed back only once.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(chooser).getResultCode(), parceled(shadowOf(chooser).getResultIntent()));
        Screens.waitUntil(() -> true);
    }

    /** Whether the view (or one inside it) shows this text. */
    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The intent as another screen gets it: its extras copied through a parcel, as between activities. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds before reading; without this, createFromParcel would start reading at the
            // end of the written data.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // The parcel goes back to the pool even when reading throws.
            parcel.recycle();
        }
    }

    private static View find(View view, String text) {
        // Unlike Shop.shows, visibility is not checked here, so hidden views also match.
        if (text == null ? view instanceof NumberPicker : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
