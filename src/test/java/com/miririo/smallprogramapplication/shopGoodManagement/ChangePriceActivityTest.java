/*
 * Opens ChangePriceActivity for one of the owner's goods, waits for its option rows, types new
 * retail prices and saves through the confirm dialog. The server's optionPrices for that goods
 * then show whether a price was stored. Client-side checks and a server refusal leave them as
 * seeded.
 */
package com.miririo.smallprogramapplication.shopGoodManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.shopGoodManagement.activity.ChangePriceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePriceActivityTest {

    /**
     * Waits until the list has one row per price option, so options must match the goods's option
     * count or the wait does not pass.
     */
    private ChangePriceActivity open(ShopServer server, String numIid, int options) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePriceActivity.class).putExtra("numIid", numIid);
        ChangePriceActivity activity = Robolectric.buildActivity(ChangePriceActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        Screens.passTimeUntil(() -> list.getChildCount() == options);
        return activity;
    }

    private static EditText price(Activity activity, int option) {
        // The child index equals the position only while every option row is on screen, as with
        // the two options here.
        return ((ListView) activity.findViewById(R.id.list_view)).getChildAt(option).findViewById(R.id.edit_retail_price);
    }

    /**
     * Saving asks for confirmation, so the click is followed by the dialog's OK.
     */
    private static void save(Activity activity) {
        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        Shop.confirm();
    }

    @Test
    public void theNewPriceOfEachOptionIsWhatTheServerThenHolds() {
        ShopServer server = Shop.server();
        ChangePriceActivity activity = open(server, "560001", 2);
        assertEquals("玫瑰保湿面霜", ((TextView) activity.findViewById(R.id.tev_good_name)).getText().toString());
        assertEquals("119.00", price(activity, 1).getText().toString());
        assertTrue(Shop.shows(activity.findViewById(R.id.list_view), "¥69.00"));

        // Prices are stored with two decimals: 75.5 becomes 75.50 and 120 becomes 120.00.
        price(activity, 0).setText("75.5");
        price(activity, 1).setText("120");
        save(activity);
        // A successful save finishes the screen with RESULT_OK.
        Screens.passTimeUntil(activity::isFinishing);

        assertEquals("75.50", Shop.shopGoods(server, "560001").getJSONObject("optionPrices").getString("5001"));
        assertEquals("120.00", Shop.shopGoods(server, "560001").getJSONObject("optionPrices").getString("5002"));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void emptyOrTooLowPricesAreNotSentAndARefusalIsShown() {
        ShopServer server = Shop.server();
        ChangePriceActivity activity = open(server, "560001", 2);
        // An empty price is refused before sending, and so is 38, which is below the option's
        // supply price.
        price(activity, 0).setText("");
        save(activity);
        assertEquals("请输入零售价", ShadowToast.getTextOfLatestToast());
        price(activity, 0).setText("38");
        save(activity);
        assertEquals("零售价不得低于供应价", ShadowToast.getTextOfLatestToast());
        // Running the delayed steps shows that no request was merely waiting to go out.
        Shop.later();
        assertFalse(Screens.calls(server).contains("goods/updateGoodsPrice"));

        // The server refuses a price change for goods 560005. The message shows on screen, the
        // stored price stays 52.00, and the screen stays open.
        ChangePriceActivity locked = open(server, "560005", 2);
        save(locked);
        Screens.passTimeUntil(() -> Shop.shows(locked.getWindow().getDecorView(), "该商品不可改价"));
        assertEquals("52.00", Shop.shopGoods(server, "560005").getJSONObject("optionPrices").getString("5051"));
        assertFalse(locked.isFinishing());
        assertEquals(View.GONE, locked.findViewById(R.id.rl_no_result).getVisibility());
    }
}
