/*
 * Checks that read, all-read and delete actions on the messages stay in effect across new screens
 * and new fetches. Before each test the user is signed in and the main screen fetches the
 * messages, so the device store is filled. Each test then opens fresh activities and lays out the
 * tab lists so their rows exist. Results are read from the unread dots and list counts, from the
 * app's private unread count, and from the Realm store directly.
 */
package com.miririo.smallprogramapplication.commom.message;

import static com.miririo.smallprogramapplication.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.bean.MessageInfo;
import com.miririo.smallprogramapplication.commom.message.fragment.MessageFragment;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The messages kept on the device: read, all read, deleted, and read again after the screen is opened anew. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void keepTheServersMessages() {
        Screens.signedIn();
        // This runs after signing in because the fetch needs a signed-in session to get the
        // messages.
        fetch();
    }

    /** The main screen fetches the messages (PushUtil keeps them on the device); waits until it has counted the unread ones. */
    private static void fetch() {
        // Sets -1 as a marker value. Without it, a count left from an earlier fetch would end the
        // wait at once, before this fetch has finished.
        MyApplication.getInstance().setMessageNumber(-1);
        Robolectric.buildActivity(MainActivity.class).setup();
        // `messageNumber` is read by reflection because the application offers no getter for it.
        Screens.waitUntil(() -> (int) ReflectionHelpers.getField(MyApplication.getInstance(), "messageNumber") >= 0);
    }

    private static NewMessageActivity open() {
        NewMessageActivity screen = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        // Lets the fragments finish their posted work, loading rows from the store, before a test
        // reads the lists.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The list of one tab (0 official notices, 1 orders, 2 earnings, 3 goods). */
    private static ListView tab(NewMessageActivity screen, int tab) {
        // `fragments` is indexed by tab in the order given above, so `tab` 0 to 3 picks the page
        // directly.
        ListView list = (ListView) ((MessageFragment) screen.fragments.get(tab)).getView().findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // A ListView creates its row views only during layout. Without an exact measure and layout
        // here, `getChildAt(0)` would return null.
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void aMessageReadStaysReadWhenTheScreenIsOpenedAgain() {
        NewMessageActivity screen = open();
        View notice = tab(screen, 0).getChildAt(0);
        assertEquals("系统公告", text(notice, R.id.tv_title));
        // Before it is opened, the first notice shows its unread dot.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.v_is_read).getVisibility());
        Screens.click(notice.findViewById(R.id.rl_task));
        // Tapping a row starts the detail screen. The detail is built from the started intent so
        // that it gets the same extras.
        Intent started = shadowOf(screen).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, started).setup().get();
        assertEquals("双十二活动商品已上架，快去挑选吧", ((TextView) detail.findViewById(R.id.tv_task_content)).getText().toString());
        assertTrue("the title bar leaves room for the message", detail.findViewById(R.id.tv_task_content).getHeight() > 0);

        NewMessageActivity again = open();
        // A freshly opened screen reads from the store. The hidden dot shows that the read mark
        // was saved, while the notice on tab 2 is still unread.
        assertEquals(View.INVISIBLE, tab(again, 0).getChildAt(0).findViewById(R.id.v_is_read).getVisibility());
        assertEquals(View.VISIBLE, tab(again, 2).getChildAt(0).findViewById(R.id.v_is_read).getVisibility());

        // "all read" marks the rest
        Screens.click(again.findViewById(R.id.tv_button_right));
        assertEquals(View.INVISIBLE, tab(again, 2).getChildAt(0).findViewById(R.id.v_is_read).getVisibility());
        // Tab 1 is checked on a screen opened after "all read", which shows that the marks were
        // saved as well as redrawn.
        assertEquals(View.INVISIBLE, tab(open(), 1).getChildAt(0).findViewById(R.id.v_is_read).getVisibility());
    }

    @Test
    public void aDeletedMessageIsGoneAndStaysGoneAfterTheNextFetch() {
        NewMessageActivity screen = open();
        ListView orders = tab(screen, 1);
        assertEquals(1, orders.getAdapter().getCount());
        assertEquals("新订单", text(orders.getChildAt(0), R.id.tv_title));
        // Delete asks for confirmation first. Nothing is removed until ok is pressed in the latest
        // dialog.
        Screens.click(orders.getChildAt(0).findViewById(R.id.bt_delete));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        assertEquals(0, tab(screen, 1).getAdapter().getCount());

        fetch();
        assertEquals(2, (int) ReflectionHelpers.getField(MyApplication.getInstance(), "messageNumber"));
        assertEquals(0, tab(open(), 1).getAdapter().getCount());
        // With no rows left, the tab's empty-result view is shown.
        assertEquals(View.VISIBLE, ((MessageFragment) open().fragments.get(1)).getView().findViewById(R.id.rl_no_result).getVisibility());
        // The check queries Realm directly to show that the record with messageId "501" is gone
        // from storage and not just hidden from the list.
        assertTrue(Realm.getDefaultInstance().where(MessageInfo.class).equalTo("messageId", "501").findAll().isEmpty());
    }

    @Test
    public void theOlderMessagesScreenListsThemAllNewestFirst() {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // This screen shows every stored message in one list, 3 in all. The checks at positions 0
        // and 2 fix which titles come first and last.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("提现到账", ((MessageInfo) list.getAdapter().getItem(0)).getMessageTitle());
        assertEquals("新订单", ((MessageInfo) list.getAdapter().getItem(2)).getMessageTitle());
    }
}
