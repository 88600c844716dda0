/*
 * Checks the new-version dialog built by the static `createLinesDialog` factory from an activity,
 * an update kind, release notes and a version name. The test shows it, reads the version and notes
 * text, and checks which of the two button rows is visible. Pressing the single update button must
 * reach the listener and close the dialog.
 */
package com.miririo.smallprogramapplication.commom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewDownLoadDialogTest {

    @Test
    public void forcedUpdateShowsVersionAndContentAndOnlyTheUpdateButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> pressed = new ArrayList<>();
        Dialog dialog = NewDownLoadDialog.createLinesDialog(activity, "1", "Faster order list", "2.0.1",
                new NewDownLoadDialog.Item1ClickListener() {
                    @Override public void onSureItemClick() { pressed.add("sure"); }
                    @Override public void onCancelItemClick() { pressed.add("cancel"); }
                    @Override public void onYesSureItemClick() { pressed.add("yes"); }
                });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        TextView version = dialog.findViewById(R.id.tev_banben);
        TextView content = dialog.findViewById(R.id.tev_content);
        // The version name is put inside a fixed prefix with "(V" and ")". For example, "2.0.1"
        // becomes "发现新版本(V2.0.1)".
        assertEquals("发现新版本(V2.0.1)", version.getText().toString());
        assertEquals("Faster order list", content.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.lil_one).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lil_two).getVisibility());

        Screens.click(dialog.findViewById(R.id.tev_yes_sure));
        assertEquals("yes", pressed.get(0));
        assertTrue(!dialog.isShowing());
    }
}
