/*
 * Checks the invite screen against the server's posters. The setup signs in, clears the last
 * recorded share and grants the storage permissions. start builds the screen and waits until the
 * carousel has bound a card. The tests then read the adapter's poster list, the card at the middle
 * position, the copied invite text, the share board's first item and the long-press save dialog,
 * and check what the screen does when the poster list is empty.
 */
package com.miririo.smallprogramapplication.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.me.adapter.InviteCardAdapter;
import com.miririo.smallprogramapplication.me.bean.QrPostInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/** Inviting friends: the owner's posters in a carousel, saved to the album or shared. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {

    private ShopServer server;

    @Before
    public void signIn() {
        server = Screens.signedIn();
        // lastShared is static, so it is reset here; otherwise a share from an earlier test could
        // satisfy the assertion in theMiddlePosterIsSharedAsAPicture.
        ShareAction.lastShared = null;
        // Both storage permissions are granted for every test, so the album save can write to
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static InviteFriendsActivity start() {
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        RecyclerView cards = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // A child view appears only once the poster answer has come back and the adapter has bound
        // at least one card.
        Screens.waitUntil(() -> cards.getChildCount() > 0);
        return activity;
    }

    /** The card shown in the middle of the carousel. */
    private static View middleCard(InviteFriendsActivity activity) {
        RecyclerView cards = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Position 300 is a hundred rounds of the three posters (100 × 3 = 300), which lands on
        // the first poster. The call returns null if that position is not laid out.
        return cards.getLayoutManager().findViewByPosition(300);
    }

    @Test
    public void theOwnersPostersTurnInTheCarouselWithTheOwnersNameAndTheInviteWordCopies() {
        InviteFriendsActivity activity = start();
        RecyclerView cards = (RecyclerView) activity.findViewById(R.id.recyclerView);
        List<String> posters = new ArrayList<>();
        for (QrPostInfo poster : ((InviteCardAdapter) cards.getAdapter()).getList()) {
            posters.add(poster.getPosterUrl());
        }
        // Poster addresses are built on the server's own address, so the check holds whatever port
        // the server runs on.
        assertEquals(Arrays.asList(server.address() + "/images/poster/1.jpg", server.address() + "/images/poster/2.jpg",
                server.address() + "/images/poster/3.jpg"), posters);
        // the carousel starts a hundred rounds in, on the first poster, so that it turns both ways
        assertNotNull(middleCard(activity));
        assertEquals("林小店", ((TextView) middleCard(activity).findViewById(R.id.tv_one)).getText().toString());

        Screens.click(activity.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("开一家自己的微信小店，货源、发货都不用操心", clipboard.getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMiddlePosterIsSharedAsAPicture() {
        InviteFriendsActivity activity = start();
        Screens.click(activity.findViewById(R.id.tv_invite_btn));
        // Lets 300 ms of main-looper time pass, so the share board shown after the click exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the first share target. The assertion checks only that an image was handed to
        // the share action.
        shadowOf(board).clickOnItem(0);
        assertTrue(ShareAction.lastShared.mMedia instanceof UMImage);
    }

    @Test
    public void aPosterHeldDownIsSavedToTheAlbumOnceConfirmed() {
        // Creating the DCIM directory first ensures the camera folder's parent exists. After the
        // save, the test expects exactly one .jpg file in that folder.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "camera");
        camera.getParentFile().mkdirs();
        InviteFriendsActivity activity = start();
        middleCard(activity).findViewById(R.id.imageView).performLongClick();
        // Idling runs the work the long press posted, so the confirm dialog exists before its OK
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        assertEquals(activity.getString(R.string.save_pictures_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(1, camera.listFiles((dir, name) -> name.endsWith(".jpg")).length);
    }

    @Test
    public void withoutPostersTheScreenShowsAndNothingIsSharedAndTheUserIsTold() {
        // Empties the server's poster list before the screen asks for it.
        Screens.change(server, () -> server.section("reports").getJSONArray("posters").clear());
        // The screen is reached through the me tab's entry, the way a user opens it, rather than
        // built directly.
        InviteFriendsActivity activity = MeScreens.next(MeScreens.meTab().findViewById(R.id.rl_yaoqing), InviteFriendsActivity.class);
        Screens.waitForCall(server, "user/getQrPoster");
        // the answer (an empty list) has had time to arrive
        long answered = System.currentTimeMillis() + 300;
        // No view changes when an empty answer arrives, so the test waits 300 ms of wall-clock
        // time after the request is seen.
        Screens.waitUntil(() -> System.currentTimeMillis() > answered);

        assertEquals("开店么", Screens.text(activity, R.id.tv_title));
        Screens.click(activity.findViewById(R.id.tv_invite_btn));
        assertEquals(activity.getString(R.string.data_request_failed), ShadowToast.getTextOfLatestToast());
        // Null means the tap opened no share board; the only response is the toast.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
