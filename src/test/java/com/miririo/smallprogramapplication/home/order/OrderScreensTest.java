package com.miririo.smallprogramapplication.home.order;

import static com.miririo.smallprogramapplication.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The order list of each state and an order's detail, against the stand-in server's orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    private ShopServer server;

    @Before
    public void signIn() {
        server = Screens.signedIn();
    }

    /** The list of one tab (orderType) once its orders arrived and the screen laid out its first row. */
    private static RecyclerView listOf(OrderManagementActivity activity, String orderType, int count) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A tab's fragment is found by its "orderType" argument. Entries in the fragment list
            // may be null, so those are skipped.
            if (fragment != null && orderType.equals(fragment.getArguments().getString("orderType"))) {
                RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerview);
                // Orders arrive after setup. Waiting for the full count first means rows
                // 0..count-1 all come from the answer.
                Screens.waitUntil(() -> list.getAdapter().getItemCount() == count);
                // Lays out row 0 so that callers can read it with getChildAt(0).
                Screens.row(list, 0, R.id.lil_item);
                return list;
            }
        }
        throw new AssertionError("no tab " + orderType);
    }

    @Test
    public void theListShowsTheOrdersOfEachStateAndOpensTheDetail() {
        OrderManagementActivity activity = Robolectric.buildActivity(OrderManagementActivity.class,
                new Intent().putExtra("tab", 1)).setup().get();

        RecyclerView toShip = listOf(activity, "1", 1);
        View order = toShip.getChildAt(0);
        assertEquals("2026-12-08 15:30:01", text(order, R.id.tev_date));
        assertEquals("待发货", text(order, R.id.tev_state));
        assertEquals("x2", ((OrderAdapter.ViewHolder) toShip.getChildViewHolder(order)).tevGoodNum.getText().toString());
        assertEquals("138.00", text(order, R.id.tev_price));
        ListView goods = (ListView) order.findViewById(R.id.list_view);
        // getView with no view to reuse builds the goods row directly, so it does not depend on
        // the inner list having laid out.
        assertEquals("玫瑰保湿面霜", text(goods.getAdapter().getView(0, null, goods), R.id.tev_good_name));

        // completed: received and reviewed orders; all: every order
        RecyclerView completed = listOf(activity, "3", 5);
        assertEquals("已完成", text(Screens.row(completed, 0, R.id.lil_item), R.id.tev_state));
        assertEquals("待评价", text(Screens.row(completed, 1, R.id.lil_item), R.id.tev_state));
        // The "all" tab holds all eight orders, and only its count is checked. This call fails if
        // the count differs.
        listOf(activity, "0", 8);

        // This is the to-ship tab's row taken above. The detail screen is keyed only by the
        // orderSn extra.
        Screens.click(order.findViewById(R.id.lil_item));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("XD20261208153001", detail.getStringExtra("orderSn"));
    }

    @Test
    public void theDetailShowsTheOrdersGoodsAndConsignee() {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderSn", "XD20261130113045")).setup().get();
        ListView goods = (ListView) activity.findViewById(R.id.list_view);
        // The detail's goods arrive after setup. The asserts below read positions 0 and 1.
        Screens.passTimeUntil(() -> goods.getAdapter().getCount() == 2);

        assertEquals("手工牛轧糖", text(goods.getAdapter().getView(0, null, goods), R.id.tev_good_name));
        View towel = goods.getAdapter().getView(1, null, goods);
        assertEquals("竹纤维毛巾三条装", text(towel, R.id.tev_good_name));
        assertEquals("¥49.00", text(towel, R.id.tev_good_price));
        assertEquals("待评价", activity.tevState.getText().toString());
        assertEquals("赵磊", activity.tevName.getText().toString());
        assertEquals("2", activity.tevGoodNum.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_result).getVisibility());
        // Once the goods loaded, the status view is hidden.
        assertFalse(activity.evBaseStatus.isShown());
    }

    @Test
    public void anOrderTheServerDoesNotKnowShowsNothingAndSaysSo() {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderSn", "XD00000000000000")).setup().get();
        // An unknown orderSn is answered with a toast, not a crash. The empty view shows and the
        // goods list stays at zero rows.
        Screens.passTimeUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_result).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());
    }
}
