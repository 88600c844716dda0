/*
 * One test of ChooseBrandTwoActivity, the brand chooser for the pop-up advert. It opens with a
 * PopInfo whose brand id is "203", checks that only that brand's row is ticked, taps the first row
 * and reads the BrandInfo handed back. Decoration.server signs the owner in before the activity
 * loads its brands.
 */
package com.miririo.smallprogramapplication.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseBrandTwoActivity;
import com.miririo.smallprogramapplication.storeManagement.bean.BrandInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.PopInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pop-up advert's brand chooser: the brands that have a pop-up picture, the current one ticked. */
@RunWith(RobolectricTestRunner.class)
public class ChooseBrandTwoActivityTest {

    @Test
    public void aBrandChosenGoesBackWithItsPopUpPicture() {
        Decoration.server();
        PopInfo now = new PopInfo();
        now.setBrandId("203");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBrandTwoActivity.class).putExtra("chooseBrand", now);
        ChooseBrandTwoActivity activity = Robolectric.buildActivity(ChooseBrandTwoActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);

        // Brand 203 is the list's second row, so only its iv_choose is visible while row 0's is
        // GONE.
        View second = Screens.row(list, 1, R.id.rl_all);
        // Each row's label is the brand name followed by a count in parentheses.
        assertEquals("花漾(1)", ((TextView) Screens.row(list, 0, R.id.tv_brand_name)).getText().toString());
        assertEquals(View.GONE, Screens.row(list, 0, R.id.iv_choose).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_choose).getVisibility());

        Screens.click(Screens.row(list, 0, R.id.rl_all));
        // A single tap ends the chooser at once: it finishes with RESULT_OK and no separate
        // confirm button.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BrandInfo back = (BrandInfo) shadowOf(activity).getResultIntent().getSerializableExtra("backChooseBrand");
        assertEquals("201", back.getBrandId());
        // The returned brand carries its pop-up picture, whose address is built from the
        // "shop.server" system property plus the brand's image path.
        assertEquals(System.getProperty("shop.server") + "/images/pop/brand_201.jpg", back.getIndexPopInfo().getImgUrl());
    }
}
