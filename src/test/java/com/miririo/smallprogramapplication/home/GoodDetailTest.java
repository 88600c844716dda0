/*
 * Checks the goods detail screens, which load one item by `numIid` and fill in name, sales,
 * prices, pictures and postage. The `open` helper starts a screen with type, numIid and checkPrice
 * extras. It waits until the load either hides the empty page or shows a toast. The tests cover a
 * platform item, one of the shop's own items, an unknown item, and two older detail screens.
 */
package com.miririo.smallprogramapplication.home;

import static com.miririo.smallprogramapplication.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.home.activity.GoodDetailActivity;
import com.miririo.smallprogramapplication.home.activity.GoodDetailAllPictureActivity;
import com.miririo.smallprogramapplication.home.activity.GoodDetailNewActivity;
import com.miririo.smallprogramapplication.shopGoodManagement.Shop;
import com.miririo.smallprogramapplication.shopGoodManagement.activity.ChangePriceActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodDetailTest {

    /**
     * All three detail screens read the same extras, so one generic helper opens any of them.
     */
    private static <T extends Activity> T open(Class<T> screen, String type, String numIid, String checkPrice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("type", type).putExtra("numIid", numIid).putExtra("checkPrice", checkPrice);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The wait ends on success, when the empty page is hidden, or on refusal, when a toast is
        // shown. A failed load therefore does not make the test wait forever.
        Screens.passTimeUntil(() -> activity.findViewById(R.id.rl_no_result).getVisibility() == View.GONE
                || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @Test
    public void platformGoodsShowTheirPricesVideoAndPictures() {
        Shop.server();
        GoodDetailNewActivity activity = open(GoodDetailNewActivity.class, "1", "560001", "2");
        assertEquals("玫瑰保湿面霜", text(activity, R.id.tev_good_name));
        assertEquals("销量: 1280", text(activity, R.id.tev_sell_num));
        assertEquals("69.00", text(activity, R.id.tev_suggested_price));
        assertEquals("39.00", text(activity, R.id.tev_supply_price));
        assertEquals("建议零售价", text(activity, R.id.tev_jylsj));
        assertEquals(View.GONE, activity.findViewById(R.id.rel_change_price).getVisibility());
        ViewPager pictures = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(3, pictures.getAdapter().getCount());
        // There is one page dot per picture, so the dot count must match the 3 pictures in the
        // pager.
        assertEquals(3, ((android.view.ViewGroup) activity.findViewById(R.id.lil_dian)).getChildCount());
        assertTrue(activity.findViewById(R.id.nice_video_player) instanceof NiceVideoPlayer);
    }

    @Test
    public void theShopsGoodsShowItsOwnPriceAndOpenChangePrice() {
        Shop.server();
        // Type "2" with checkPrice "1" shows the shop's own retail price under the retail label,
        // and changing the price is offered.
        GoodDetailNewActivity activity = open(GoodDetailNewActivity.class, "2", "560002", "1");
        assertEquals("49.00", text(activity, R.id.tev_suggested_price));
        assertEquals("零售价", text(activity, R.id.tev_jylsj));
        Screens.click(activity.findViewById(R.id.tev_change_price));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePriceActivity.class.getName(), started.getComponent().getClassName());
        // The price screen gets the same `numIid`, so it edits the item that is on display.
        assertEquals("560002", started.getStringExtra("numIid"));
    }

    @Test
    public void unknownGoodsShowTheRefusalAndTheEmptyPage() {
        Shop.server();
        // An id the server does not know ends the wait through the toast branch of the `open`
        // helper.
        GoodDetailNewActivity activity = open(GoodDetailNewActivity.class, "1", "999999", "2");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        // The empty page stays visible because no item data arrived to hide it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_result).getVisibility());
    }

    @Test
    public void theOlderDetailScreensShowTheGoodsTheyAreStartedWith() {
        Shop.server();
        GoodDetailActivity detail = open(GoodDetailActivity.class, "1", "560003", "2");
        assertEquals("手工牛轧糖", text(detail, R.id.tev_good_name));
        // Postage is shown in square brackets after a fixed label.
        assertEquals("[邮费：包邮]", text(detail, R.id.tev_postage));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
        GoodDetailAllPictureActivity pictures = open(GoodDetailAllPictureActivity.class, "1", "560006", "2");
        assertEquals("硅藻土地垫", text(pictures, R.id.tev_good_name));
        // For this item, the text after the brackets lists the regions it is not delivered to.
        assertEquals("[邮费：偏远8元，最远15元],不配送区域新疆、西藏", text(pictures, R.id.tev_postage));
    }
}
