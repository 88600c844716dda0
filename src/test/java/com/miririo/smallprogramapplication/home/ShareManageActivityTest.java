/*
 * Drives ShareManageActivity and SelectShopEarnGoodsActivity under Robolectric against a
 * ShopServer seeded by Shop.server(), checking both the rows on screen and the server's
 * "homeGoods" section. The static helpers do the view work: firstTab takes page 0 of the view
 * pager, text reads one TextView in one row of that page, shared reads the server's shareGoods
 * array, and changeRate drives the rate dialog. Each test starts its server before building any
 * activity. After a click, the new values are polled for with Screens.passTimeUntil instead of
 * being asserted at once.
 */
package com.miririo.smallprogramapplication.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.home.sharemanage.SelectShopEarnGoodsActivity;
import com.miririo.smallprogramapplication.home.sharemanage.ShareManageActivity;
import com.miririo.smallprogramapplication.shopGoodManagement.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ShareManageActivityTest {

    /**
     * The tests treat this page as the beauty tab, and row 0 as the first good in it.
     */
    private static Fragment firstTab(Activity activity) {
        return Shop.page((ViewPager) activity.findViewById(R.id.view_pager), 0);
    }

    private static String text(Fragment page, int row, int id) {
        return ((TextView) Shop.row(page, row, id)).getText().toString();
    }

    /**
     * The tests read index 0 of this array as the good shown in row 0 of the first tab.
     */
    private static JSONArray shared(ShopServer server) {
        return Screens.section(server, "homeGoods").getJSONArray("shareGoods");
    }

    /**
     * Always acts on row 0. The dialog is fetched again through getLatestDialog for both the field
     * and the OK button, and Shop.confirm runs only after OK has been pressed.
     */
    private static void changeRate(Fragment page, String rate) {
        Screens.click(Shop.row(page, 0, R.id.tev_change_price));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_price)).setText(rate);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Shop.confirm();
    }

    @Test
    public void sharedGoodsShowTheirEarningAndANewRateIsWhatTheServerHolds() {
        ShopServer server = Shop.server();
        // setup() takes the activity through create, start and resume, so its tabs exist before
        // firstTab reads them.
        ShareManageActivity activity = Robolectric.buildActivity(ShareManageActivity.class).setup().get();
        Fragment beauty = firstTab(activity);
        assertEquals("玫瑰保湿面霜", text(beauty, 0, R.id.tev_good_name));
        // The share price is the supply price times the rate: 30.00 at 10% gives 3.00.
        assertEquals("10%", text(beauty, 0, R.id.tev_suggested_price));
        assertEquals("30.00", text(beauty, 0, R.id.tev_supply_price));
        assertEquals("3.00", text(beauty, 0, R.id.tev_share_price));

        changeRate(beauty, "20");
        // The server takes the new rate first; the row's rate and share price are then polled for.
        Screens.passTimeUntil(() -> "20".equals(shared(server).getJSONObject(0).getString("rate")));
        Screens.passTimeUntil(() -> "20%".equals(text(beauty, 0, R.id.tev_suggested_price)));
        // 30.00 at the new 20% gives 6.00.
        assertEquals("6.00", text(beauty, 0, R.id.tev_share_price));
    }

    @Test
    public void goodsAddedToProfitSharingMoveFromTheChoosingListToTheSharedList() {
        ShopServer server = Shop.server();
        SelectShopEarnGoodsActivity choose = Robolectric.buildActivity(SelectShopEarnGoodsActivity.class).setup().get();
        Fragment beauty = firstTab(choose);
        assertEquals("氨基酸洁面乳", text(beauty, 0, R.id.tev_good_name));
        // Marks row 0 of the choosing list as selected before the add is started.
        Screens.click(Shop.row(beauty, 0, R.id.img_good_select));
        Screens.click(choose.findViewById(R.id.tev_start_create_shop));
        Shop.confirm();
        // The choosing screen finishes once the add has gone through.
        Screens.passTimeUntil(choose::isFinishing);
        // Index 1 because the good already shared stays at index 0 and the added one follows it.
        assertEquals("560002", shared(server).getJSONObject(1).getString("numIid"));

        // Fresh activities reload from the server, so the moved good shows as row 1 of the shared
        // list and the choosing list now starts with the next good.
        ShareManageActivity manage = Robolectric.buildActivity(ShareManageActivity.class).setup().get();
        assertEquals("氨基酸洁面乳", text(firstTab(manage), 1, R.id.tev_good_name));
        SelectShopEarnGoodsActivity again = Robolectric.buildActivity(SelectShopEarnGoodsActivity.class).setup().get();
        assertEquals("手工牛轧糖", text(firstTab(again), 0, R.id.tev_good_name));
    }

    @Test
    public void removingNeedsAChoiceAndAnEmptyRateIsRefused() {
        ShopServer server = Shop.server();
        ShareManageActivity activity = Robolectric.buildActivity(ShareManageActivity.class).setup().get();
        Fragment beauty = firstTab(activity);
        // An empty rate is refused with a prompt, and no request changes the server's rate.
        changeRate(beauty, "");
        Screens.passTimeUntil(() -> Shop.shows(activity.getWindow().getDecorView(), "请输入分润比例"));

        // This control puts the list into the mode where rows can be selected and deleted.
        Screens.click(activity.findViewById(R.id.rel_edite));
        Screens.click(beauty.getView().findViewById(R.id.tev_delete));
        Shop.confirm();
        Screens.passTimeUntil(() -> Shop.shows(activity.getWindow().getDecorView(), "请选择商品"));
        // Deleting with no row selected only shows the prompt, so the one shared good is still on
        // the server.
        assertEquals(1, shared(server).size());

        Screens.click(Shop.row(beauty, 0, R.id.img_good_select));
        Screens.click(beauty.getView().findViewById(R.id.tev_delete));
        Shop.confirm();
        // With row 0 selected, the delete empties the server's list and the page then shows its
        // empty-result view.
        Screens.passTimeUntil(() -> shared(server).isEmpty());
        Screens.passTimeUntil(() -> beauty.getView().findViewById(R.id.rl_no_result).getVisibility() == View.VISIBLE);
    }
}
