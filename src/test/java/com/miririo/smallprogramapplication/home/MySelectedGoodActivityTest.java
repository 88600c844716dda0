/*
 * Checks the screen that lists the goods already chosen, grouped into category tabs, each with its
 * count. A listener registered with the shared `ListenerManager` receives the ids that remain
 * after a deletion. The test deletes one item and checks both that list and the updated tab title.
 */
package com.miririo.smallprogramapplication.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.commom.mylistener.IListener;
import com.miririo.smallprogramapplication.commom.mylistener.ListenerManager;
import com.miririo.smallprogramapplication.home.activity.MySelectedGoodActivity;
import com.miririo.smallprogramapplication.shopGoodManagement.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MySelectedGoodActivityTest {

    @Test
    public void chosenGoodsShowByCategoryAndDroppingOneTellsTheChooser() {
        Shop.server();
        final List<String> left = new ArrayList<>();
        // Only `notifyAllActivityNew` is recorded. It receives the remaining ids as a list of
        // strings.
        IListener chooser = new IListener() {
            @Override
            public void notifyAllActivity(String str) {
            }

            @Override
            public void notifyAllActivityNew(List<String> list) {
                left.addAll(list);
            }
        };
        ListenerManager.getInstance().registerListtener(chooser);
        // The same three ids are passed twice, once joined with ";" and once as a string list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySelectedGoodActivity.class)
                .putExtra("numIids", "560003;560004;560006")
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("560003", "560004", "560006")));
        MySelectedGoodActivity activity = Robolectric.buildActivity(MySelectedGoodActivity.class, intent).setup().get();
        SlidingTabLayout tabs = (SlidingTabLayout) activity.findViewById(R.id.tablayout);
        Shop.page((ViewPager) activity.findViewById(R.id.view_pager), 1);
        // The categories hold 560003 and 560004 in food, and 560006 in home goods. That gives the
        // counts 2 and 1 in the tab titles.
        assertEquals("食品饮料(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("家居日用(1)", tabs.getTitleView(1).getText().toString());

        Fragment food = Shop.page((ViewPager) activity.findViewById(R.id.view_pager), 0);
        assertEquals("冻干草莓脆", ((TextView) Shop.row(food, 1, R.id.tev_good_name)).getText().toString());
        // Row 1 of the food page is 560004. Selecting it, then deleting and confirming, removes
        // only that item.
        Screens.click(Shop.row(food, 1, R.id.img_good_select));
        Screens.click(food.getView().findViewById(R.id.tev_delete));
        Shop.confirm();
        // The listener is called after the deletion completes, so the test waits until it has
        // received something.
        Screens.passTimeUntil(() -> !left.isEmpty());

        // What remains is the original list without 560004, in its original order.
        assertEquals(Arrays.asList("560003", "560006"), left);
        // The food tab's count drops from 2 to 1, and its title is rebuilt with the new count.
        assertEquals("食品饮料(1)", tabs.getTitleView(0).getText().toString());
        ListenerManager.getInstance().unRegisterListener(chooser);
    }
}
