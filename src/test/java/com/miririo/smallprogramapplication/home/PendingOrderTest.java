package com.miririo.smallprogramapplication.home;

import static com.miririo.smallprogramapplication.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.home.activity.NowOpenShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Paying to open the shop from the home tab: an order left unpaid is the one the home tab then offers to pay. */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderTest {

    /** On the home tab of an owner whose shop waits for payment: "立即支付", the kind of shop, Alipay; the screen it opened. */
    private static Intent payFromTheHomeTab(int kind) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The no-shop panel appears once the owner's state has loaded.
        Screens.waitUntil(() -> main.findViewById(R.id.lil_no_shop).isShown());
        assertEquals("店铺样式已选择，等待支付", text(main, R.id.tev_state));
        Screens.click(main.findViewById(R.id.tev_open_now));
        Intent paying = shadowOf(main).getNextStartedActivity();
        NowOpenShopActivity screen = Robolectric.buildActivity(NowOpenShopActivity.class, paying).setup().get();
        Screens.click(screen.findViewById(kind));
        // The payment choice is a popup window rather than a dialog, so it is found through the
        // application's latest popup.
        Screens.click(shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.rel_alipay));
        // The screen finishes whether or not the payment went through.
        Screens.passTimeUntil(screen::isFinishing);
        return paying;
    }

    @Test
    public void anOrderAnsweredUnpaidIsTheOneTheHomeTabThenOffersToPay() {
        ShopServer server = Screens.server();
        // These two values give the owner the state the home tab shows as 店铺样式已选择，等待支付.
        Screens.put(server, "shop", "shopType", "0");
        Screens.put(server, "owner", "buyType", "3");
        Screens.signIn(server);

        payFromTheHomeTab(R.id.tev_pay_one);
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        // The order number the server kept for the unpaid order, checked against the second
        // attempt.
        String orderSn = Screens.section(server, "shop").getString("orderSn");

        // paid the second time, as a high shop
        PayTask.payerPaysNextForTest();
        // The pay screen must be started with the same orderSn, so the unpaid order is reused.
        assertEquals(orderSn, payFromTheHomeTab(R.id.tev_pay_two).getStringExtra("orderSn"));
        // The shop is updated only once order/paySuccess has reached the server.
        Screens.waitForCall(server, "order/paySuccess");
        assertEquals("2", Screens.section(server, "shop").getString("shopType"));
        assertEquals("980.00", Screens.section(server, "main").getJSONArray("payOrders").getJSONObject(0).getString("price"));
    }
}
