/*
 * Robolectric tests of the goods shelves screen. It has a lower and an upper shelf, each a page of
 * an outer ViewPager that holds an inner ViewPager of category tabs whose fragments list goods. A
 * test opens the screen on one shelf through the isLeftOrRight extra, selects rows and presses the
 * up/down or delete action, then checks both the goods records in ShopServer and the lists. The
 * last test closes the screen while its requests are failing and has no assertion; it passes when
 * nothing throws.
 */
package com.miririo.smallprogramapplication.shopGoodManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class UpAndDownActivityTest {

    /**
     * The controller is returned after setup(), so a test can drive the later lifecycle steps
     * itself.
     */
    private static ActivityController<UpAndDownActivity> shelves(String leftOrRight) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpAndDownActivity.class).putExtra("isLeftOrRight", leftOrRight);
        return Robolectric.buildActivity(UpAndDownActivity.class, intent).setup();
    }

    private static UpAndDownActivity open(String leftOrRight) {
        return shelves(leftOrRight).get();
    }

    /** The goods list of a category tab on the upper (0) or lower (1) shelf. */
    private static Fragment category(UpAndDownActivity activity, int shelf, int tab) {
        // There are two lookups: first the shelf page of the activity's pager, then the category
        // page of that shelf's own pager. The shelf page's view must already exist.
        Fragment page = Shop.page((ViewPager) activity.findViewById(R.id.view_pager), shelf);
        return Shop.page((ViewPager) page.getView().findViewById(R.id.view_pager), tab);
    }

    private static String name(Fragment list, int row) {
        return ((TextView) Shop.row(list, row, R.id.tev_good_name)).getText().toString();
    }

    /**
     * Goods 560003, 手工牛轧糖, is the only goods under the lower shelf's first tab. After it is put
     * up, its goodsStatus is "1", that tab shows rl_no_result, and it leads the upper shelf's
     * second tab.
     */
    @Test
    public void theLowerShelfListsACategorysGoodsAndPuttingOneUpMovesItToTheUpperShelf() {
        ShopServer server = Shop.server();
        UpAndDownActivity activity = open("1");
        Fragment food = category(activity, 1, 0);
        // The tab strip sits two levels above the category page's view, in the shelf page's
        // layout.
        SlidingTabLayout tabs = (SlidingTabLayout) ((View) food.getView().getParent().getParent()).findViewById(R.id.tablayout);
        assertEquals("家居日用", tabs.getTitleView(1).getText().toString());
        assertEquals("手工牛轧糖", name(food, 0));

        Screens.click(activity.findViewById(R.id.tv_button_right));
        Screens.click(Shop.row(food, 0, R.id.img_good_select));
        Screens.click(food.getView().findViewById(R.id.tev_up_down));
        Shop.confirm();
        // The server's change is awaited first, then the list's empty state.
        Screens.passTimeUntil(() -> "1".equals(Shop.shopGoods(server, "560003").getString("goodsStatus")));
        Screens.passTimeUntil(() -> food.getView().findViewById(R.id.rl_no_result).getVisibility() == View.VISIBLE);

        Screens.click(activity.findViewById(R.id.lil_left));
        assertEquals("手工牛轧糖", name(category(activity, 0, 1), 0));
    }

    /**
     * With no row chosen, up/down only shows 请选择商品 and 560001 keeps status "1". Choosing row 1 and
     * deleting it removes 560002 from the shop, and the count label falls to 商品(1).
     */
    @Test
    public void deletingTakesGoodsOutOfTheShopAndNothingChosenIsRefused() {
        ShopServer server = Shop.server();
        UpAndDownActivity activity = open("0");
        Fragment beauty = category(activity, 0, 0);
        assertEquals("氨基酸洁面乳", name(beauty, 1));
        Screens.click(activity.findViewById(R.id.tv_button_right));
        Screens.click(beauty.getView().findViewById(R.id.tev_up_down));
        Shop.confirm();
        Screens.passTimeUntil(() -> Shop.shows(activity.getWindow().getDecorView(), "请选择商品"));
        assertEquals("1", Shop.shopGoods(server, "560001").getString("goodsStatus"));

        Screens.click(Shop.row(beauty, 1, R.id.img_good_select));
        Screens.click(beauty.getView().findViewById(R.id.tev_delete));
        Shop.confirm();
        Screens.passTimeUntil(() -> Shop.shopGoods(server, "560002") == null);
        Screens.passTimeUntil(() -> ((TextView) beauty.getView().findViewById(R.id.tev_sell_well_num)).getText().toString().equals("商品(1)"));
        assertNull(Shop.shopGoods(server, "560002"));
    }

    @Test
    public void leftWhileItsCategoriesAreAskedForTheScreenClosesWithoutACrash() {
        Shop.server();
        // nothing listens there: the next test's Shop.server() points the app back at the server
        System.setProperty(ShopServer.SETTING, "http://127.0.0.1:1");
        ActivityController<UpAndDownActivity> shelves = shelves("0");
        // both shelves send their category request a second after opening; the screen closes before the failures come back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        shelves.pause().stop().destroy();
        // The wait runs on the real clock, not the looper's, because the failures come from actual
        // connection attempts.
        long end = System.currentTimeMillis() + 1500;
        Screens.waitUntil(() -> System.currentTimeMillis() > end);
    }
}
