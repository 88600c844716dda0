package com.miririo.smallprogramapplication.shopGoodManagement;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.login.UserInfo;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shopserver.ShopServer;

/** What the goods tests share: the signed-in owner, the screens' delays, confirming, and what a screen shows. */
public final class Shop {

    /**
     * Only static helpers, never an instance.
     */
    private Shop() {
    }

    /** The stand-in server afresh, with the owner of the seed's shop signed in. */
    public static ShopServer server() {
        ShopServer server = Screens.server();
        UserInfo owner = JSON.toJavaObject(Screens.section(server, "owner"), UserInfo.class);
        // Shop id and type come from the seed's "shop" section, not from "owner", so they are set
        // after the conversion.
        owner.setShopId(Screens.section(server, "shop").getString("shopId"));
        owner.setShopType(Screens.section(server, "shop").getString("shopType"));
        MyApplication.getInstance().setUserInfo(owner);
        MyApplication.getInstance().setIsEdit("0");
        return server;
    }

    /** Lets the screens' delayed steps (requests sent after half a second, messages shown for a second) run. */
    public static void later() {
        // Two seconds covers the half-second and one-second delays with margin; a longer delay in
        // a screen needs a longer idle here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The fragment shown as the pager's page, once it has its view. */
    public static Fragment page(final ViewPager pager, final int position) {
        // The adapter is checked for null and for enough pages before item() is called at that
        // position.
        Screens.passTimeUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > position && item(pager, position).getView() != null);
        return item(pager, position);
    }

    /**
     * Only the two support fragment adapters are handled; any other PagerAdapter fails the cast
     * with a ClassCastException.
     */
    private static Fragment item(ViewPager pager, int position) {
        PagerAdapter adapter = pager.getAdapter();
        return adapter instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) adapter).getItem(position)
                : ((FragmentStatePagerAdapter) adapter).getItem(position);
    }

    /** The view (by id) of the row at position of the page's list, once the answer has filled the list. */
    public static View row(Fragment page, final int position, int id) {
        final RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition stays null until the row is bound, so this also waits
        // for the answer to fill the list.
        Screens.passTimeUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Presses the OK button of the confirmation dialog shown last. */
    public static void confirm() {
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
    }

    /** One of the owner's goods in the server's state. */
    public static JSONObject shopGoods(ShopServer server, String numIid) {
        // Reads the goods section again on each call, so the result follows later changes on the
        // server; the first matching numIid wins.
        for (JSONObject item : Screens.section(server, "goods").getJSONArray("shopGoods").toJavaList(JSONObject.class)) {
            if (numIid.equals(item.getString("numIid"))) {
                return item;
            }
        }
        // null means the goods item is gone, which the delete test relies on.
        return null;
    }

    /** Whether a text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        // Only a shown text view with exactly this whole text counts; isShown also requires every
        // ancestor to be visible.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches children depth first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
