/*
 * Runs EmojiFilter inside a Robolectric EditText, so the filter is applied by setText as it would
 * be when typing.
 */
package com.miririo.base.common.util;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiFilterTest {

    @Test
    public void typedEmojiAreDroppedAndTextIsKept() {
        EditText shopName = new EditText(RuntimeEnvironment.getApplication());
        shopName.setFilters(new InputFilter[]{new EmojiFilter()});

        // The escaped characters between the words are all removed, while the letters, the space
        // and the digits stay in order.
        shopName.setText("小店\uD83D\uDE00好物\u2764\uFE0F 2019");
        assertEquals("小店好物 2019", shopName.getText().toString());

        // A supplementary-plane character that is not emoji, plus full-width punctuation and the
        // currency sign, pass unchanged, so the filter does not simply drop every surrogate pair.
        shopName.setText("𠀀字，¥9.9！");
        assertEquals("𠀀字，¥9.9！", shopName.getText().toString());
    }
}
