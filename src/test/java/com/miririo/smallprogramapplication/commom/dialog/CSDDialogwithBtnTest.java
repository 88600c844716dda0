/*
 * Checks a two-button confirm dialog built with a title, message and two button labels. The test
 * registers callbacks for both buttons, shows the dialog and lets the main looper finish showing
 * it. It then clicks cancel and ok in turn and records each press in a list.
 */
package com.miririo.smallprogramapplication.commom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
public class CSDDialogwithBtnTest {

    @Test
    public void callsBackTheButtonPressed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> pressed = new ArrayList<>();
        // The last two boolean arguments are passed as true, true.
        final CSDDialogwithBtn dialog = new CSDDialogwithBtn(activity, "提示", "确定要做此操作吗？", "取消", "确定", true, true);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressed.add("ok");
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel callback does not dismiss, so the dialog stays up and the ok button
                // can still be clicked afterwards.
                pressed.add("cancel");
            }
        });
        dialog.show();
        // Runs the main looper's pending tasks so that the work `show()` posted has finished
        // before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("确定要做此操作吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        Screens.click(dialog.findViewById(R.id.tv_dialog_cancel));
        // Exactly one entry, in press order, confirms that each button calls only its own
        // listener.
        assertEquals("[cancel]", pressed.toString());
        Screens.click(dialog.findViewById(R.id.tv_dialog_ok));
        assertEquals("[cancel, ok]", pressed.toString());
        assertFalse(dialog.isShowing());
    }
}
