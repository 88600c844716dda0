/*
 * Checks the screen where platform goods are picked to join the shop. The test runs with a screen
 * height of 800dp. It selects one item on a category page and checks the selection count. After
 * confirming, the activity must finish and the server's record of the item must show it on sale at
 * the displayed price. With nothing selected, confirming must show a toast and send nothing.
 */
package com.miririo.smallprogramapplication.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.home.activity.SelectShopGoodsActivity;
import com.miririo.smallprogramapplication.shopGoodManagement.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SelectShopGoodsActivityTest {

    private static SelectShopGoodsActivity open() {
        // The screen is opened with "where" set to "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectShopGoodsActivity.class).putExtra("where", "1");
        return Robolectric.buildActivity(SelectShopGoodsActivity.class, intent).setup().get();
    }

    @Test
    public void goodsChosenOnThePlatformListJoinTheShop() {
        ShopServer server = Shop.server();
        SelectShopGoodsActivity activity = open();
        Fragment food = Shop.page((ViewPager) activity.findViewById(R.id.view_pager), 1);
        assertEquals("冻干草莓脆", ((TextView) Shop.row(food, 1, R.id.tev_good_name)).getText().toString());
        assertEquals("22.00", ((TextView) Shop.row(food, 1, R.id.tev_suggested_price)).getText().toString());

        Screens.click(Shop.row(food, 1, R.id.img_good_select));
        // The counter at the bottom goes up by one for each selected row.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tev_num)).getText().toString());
        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        Shop.confirm();
        // Finishing after confirmation marks the end of the add request, so the server record can
        // be read after this.
        Screens.passTimeUntil(activity::isFinishing);

        // The server's record for 560004 now has `goodsStatus` "1".
        assertEquals("1", Shop.shopGoods(server, "560004").getString("goodsStatus"));
        assertEquals("22.00", Shop.shopGoods(server, "560004").getString("salePrice"));
    }

    @Test
    public void nothingChosenIsNotSent() {
        ShopServer server = Shop.server();
        SelectShopGoodsActivity activity = open();
        // Page 0 is opened so that the lists are loaded, but no row is selected.
        Shop.page((ViewPager) activity.findViewById(R.id.view_pager), 0);
        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        Shop.confirm();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // `Screens.calls` lists the requests the server received. The add request must be absent,
        // not merely rejected.
        assertFalse(Screens.calls(server).contains("goods/addShopGoods"));
    }
}
