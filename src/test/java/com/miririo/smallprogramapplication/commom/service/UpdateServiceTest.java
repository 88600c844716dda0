/*
 * Checks the update path started from the sign-in screen. The test first sets the server's
 * reported version to 2 and places an APK body at its download path. `AppUpdate` should then show
 * an offer dialog, and confirming it starts `UpdateService` with the download URL. The test runs
 * the service's work directly, then checks the saved file's bytes and the install intent that
 * follows.
 */
package com.miririo.smallprogramapplication.commom.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.commom.appupdate.AppUpdate;
import com.miririo.smallprogramapplication.login.activtiy.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import shopserver.ShopServer;

/** The version check as the sign-in screen makes it: a newer version is offered, and UpdateService fetches it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @Test
    public void aNewerVersionIsOfferedAndItsFileDownloaded() throws Exception {
        ShopServer server = Screens.server();
        // Raising `versionInt` on the server's update record makes the server report a newer
        // version than the app.
        Screens.change(server, () -> server.section("messages").getJSONObject("systemUpdate").put("versionInt", "2"));
        byte[] apk = "the new version".getBytes(StandardCharsets.UTF_8);
        Screens.change(server, () -> server.files.put("/download/smallshop.apk", apk));
        // The write permission is granted up front so the update path can store the file without a
        // permission prompt.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With package installs allowed, the service can go on to start the installer instead of
        // stopping at that check.
        shadowOf(screen.getPackageManager()).setCanRequestPackageInstalls(true);

        new AppUpdate(screen, "0");
        // The version check answers asynchronously, so the test waits for the dialog before
        // reading it.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The dialog shows the server's version number as "(V2)" at the end of its heading.
        assertTrue(((TextView) offer.findViewById(R.id.tev_banben)).getText().toString().endsWith("(V2)"));
        Screens.click(offer.findViewById(R.id.tev_sure));

        // Confirming does not download in the activity. It starts a service with the URL as an
        // extra, and the URL points at the test server's address.
        Intent download = shadowOf(screen).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.address() + "/download/smallshop.apk", download.getStringExtra("url"));
        UpdateService service = Robolectric.buildIntentService(UpdateService.class, download).create().get();
        // `onHandleIntent` is called directly on this thread, so the download has finished before
        // the file is read.
        service.onHandleIntent(download);
        // The file is saved as `update.apk` in the app's external downloads directory. Its bytes
        // must match exactly what the server holds.
        assertArrayEquals(apk, Files.readAllBytes(new File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").toPath()));
        Intent install = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        // After saving, an activity is started with the APK MIME type to install it.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
