/*
 * Drives the store decoration screens in Robolectric (the top banner list, the icon groups, the
 * middle adverts, the pop-up advert and the picture library) with taps, then reads what the
 * server's storeImages section holds after a save. Most tests follow one route: build a list
 * screen, tap the control that starts a picker for a result, build that picker from the captured
 * intent with start, pick in it, then deliver its result back with giveBack before save confirms
 * and waits for the named server call. The server field is reassigned in setUp and shared by
 * images(), save and the waits. Order matters: a picker has to be finishing before giveBack hands
 * its result over, and rows have to be bound (shown) before click or drag can find their views.
 */
package com.miririo.smallprogramapplication.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetBottomAllActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetBottomImgActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetMiddleAllActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetMiddleImgActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetPopAllActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetPopImgActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetTopAllActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetTopImgActivity;
import com.miririo.smallprogramapplication.storeManagement.activity2.SetTopLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

/** The store decoration picture screens: top, icons, middle adverts and pop-up, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreImagesTest {

    /**
     * Reassigned before every test; save waits for calls on it and images() reads its storeImages
     * section, so the two always look at the same server.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = Decoration.server();
    }

    @Test
    public void aTopPictureChosenAndSavedIsWhatTheServerHolds() {
        SetTopAllActivity topAll = Robolectric.buildActivity(SetTopAllActivity.class).setup().get();
        // The top list opens with the server's two pictures; later tests show them as t11 then
        // t51.
        RecyclerView list = shown(topAll, R.id.recyclerview, 2);

        Decoration.click(topAll, R.id.rl_right_button);
        // The recorded request is kept so that giveBack can later hand the picker's result back
        // for this same intent.
        ShadowActivity.IntentForResult asked = shadowOf(topAll).getNextStartedActivityForResult();
        SetTopImgActivity library = start(asked, SetTopImgActivity.class);
        RecyclerView pictures = shown(library, R.id.recyclerview_right, 3);
        click(pictures, 2, R.id.rl_all);     // the second picture of the goods group (linked to goods 1002)
        click(shown(library, R.id.recyclerview_left, 5), 1, R.id.rl_all);     // another style shown: the choice still goes back
        Decoration.click(library, R.id.tv_btn);
        // After the result is delivered, the list has grown from 2 rows to 3.
        giveBack(topAll, asked, library);
        assertEquals(3, list.getAdapter().getItemCount());

        save(topAll, "shopimage/setShopIndexImage");
        JSONArray top = images().getJSONArray("top");
        assertEquals(3, top.size());
        // Index 2 is the appended third row: t12 together with its goods link 1002, so the picture
        // chosen before the style was switched is the one that was saved.
        assertEquals("t12", top.getJSONObject(2).getString("imageId"));
        assertEquals("1002", top.getJSONObject(2).getString("goodsIds"));
        // A save that the server accepts closes the screen.
        assertTrue(topAll.isFinishing());

        // the store page then turns the three pictures
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth item of the bottom navigation bar opens the shop page, whose banner should
        // show the saved pictures.
        Screens.click(((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(3));
        // The cast requires the banner's first child to be a ViewPager; the wait below ends once
        // that pager's adapter counts the three saved pictures.
        ViewPager banner = (ViewPager) ((ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.fragmentshop)
                .getView().findViewById(R.id.banner_top)).getChildAt(0);
        Screens.waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
    }

    @Test
    public void aLinkConfirmedWithoutACategoryAsksForOne() {
        SetTopAllActivity topAll = Robolectric.buildActivity(SetTopAllActivity.class).setup().get();
        // Tapping row 1 opens that row's action dialog, whose rl_one entry starts the link screen.
        click(shown(topAll, R.id.recyclerview, 2), 1, R.id.ll_all);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_one));     // 设置链接
        SetTopLinkActivity link = start(shadowOf(topAll).getNextStartedActivityForResult(), SetTopLinkActivity.class);
        // This is the same choice that aLinkSetToACategoryIsSaved saves as linkType 2. Here, no
        // category row is tapped before confirming.
        Decoration.click(link, R.id.rb_link_type);
        shown(link, R.id.recyclerview_right, 1);
        Decoration.click(link, R.id.tv_btn);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the link screen open, so no result is sent back.
        assertTrue(!link.isFinishing());
    }

    @Test
    public void aReorderedTopIsKept() {
        SetTopAllActivity topAll = Robolectric.buildActivity(SetTopAllActivity.class).setup().get();
        RecyclerView list = shown(topAll, R.id.recyclerview, 2);
        // Row 0's handle is dragged down by 1.2 row heights. With rows of height h, the four moves
        // reach 0.3h, 0.6h, 0.9h and 1.2h, which carries the row past row 1, so t11, t51 becomes
        // t51, t11.
        drag(list, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all),
                list.findViewHolderForAdapterPosition(1).itemView.getHeight() * 1.2f);

        save(topAll, "shopimage/setShopIndexImage");
        assertEquals("t51", images().getJSONArray("top").getJSONObject(0).getString("imageId"));
        assertEquals("t11", images().getJSONArray("top").getJSONObject(1).getString("imageId"));
    }

    @Test
    public void aLinkSetToACategoryIsSaved() {
        SetTopAllActivity topAll = Robolectric.buildActivity(SetTopAllActivity.class).setup().get();
        RecyclerView list = shown(topAll, R.id.recyclerview, 2);
        click(list, 1, R.id.ll_all);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_one));     // 设置链接
        ShadowActivity.IntentForResult asked = shadowOf(topAll).getNextStartedActivityForResult();
        SetTopLinkActivity link = start(asked, SetTopLinkActivity.class);
        Decoration.click(link, R.id.rb_link_type);
        RecyclerView cates = shown(link, R.id.recyclerview_right, 1);
        // The only category row; once saved, it appears as cateId 101.
        click(cates, 0, R.id.rl_all);
        Decoration.click(link, R.id.tv_btn);
        giveBack(topAll, asked, link);

        save(topAll, "shopimage/setShopIndexImage");
        JSONObject second = images().getJSONArray("top").getJSONObject(1);
        // linkType "2" marks a link to a category, as opposed to the "1" used for goods links.
        assertEquals("2", second.getString("linkType"));
        assertEquals("101", second.getString("cateId"));
    }

    @Test
    public void aChangedTopPictureKeepsItsLink() {
        SetTopAllActivity topAll = Robolectric.buildActivity(SetTopAllActivity.class).setup().get();
        click(shown(topAll, R.id.recyclerview, 2), 0, R.id.ll_all);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_two));     // 更换
        ShadowActivity.IntentForResult asked = shadowOf(topAll).getNextStartedActivityForResult();
        SetTopImgActivity library = start(asked, SetTopImgActivity.class);
        // Five styles are listed when a picture is added in
        // aTopPictureChosenAndSavedIsWhatTheServerHolds, but four here.
        shown(library, R.id.recyclerview_left, 4);     // changing one picture offers no whole sets
        click(shown(library, R.id.recyclerview_right, 3), 2, R.id.rl_all);
        Decoration.click(library, R.id.tv_btn);
        giveBack(topAll, asked, library);

        save(topAll, "shopimage/setShopIndexImage");
        JSONObject first = images().getJSONArray("top").getJSONObject(0);
        // t12 carries goods 1002 when it is added fresh, yet here the row keeps its old linkType 1
        // and goods 1001. Only the picture changed.
        assertEquals("t12", first.getString("imageId"));
        assertEquals("1", first.getString("linkType"));
        assertEquals("1001", first.getString("goodsIds"));
    }

    @Test
    public void aWholeSetReplacesTheTopPictures() {
        SetTopAllActivity topAll = Robolectric.buildActivity(SetTopAllActivity.class).setup().get();
        RecyclerView list = shown(topAll, R.id.recyclerview, 2);
        Decoration.click(topAll, R.id.rl_right_button);
        ShadowActivity.IntentForResult asked = shadowOf(topAll).getNextStartedActivityForResult();
        SetTopImgActivity library = start(asked, SetTopImgActivity.class);
        RecyclerView styles = shown(library, R.id.recyclerview_left, 5);
        click(styles, 3, R.id.rl_all);     // 套图
        // Using a set asks for confirmation, and tev_sure accepts it before the result goes back.
        click(shown(library, R.id.recyclerview_right, 1), 0, R.id.btn_use_type_one);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tev_sure));
        giveBack(topAll, asked, library);

        // The set's three pictures replace the two rows that were there before, instead of being
        // added to them.
        assertEquals(3, list.getAdapter().getItemCount());
        save(topAll, "shopimage/setShopIndexImage");
        assertEquals("t41", images().getJSONArray("top").getJSONObject(0).getString("imageId"));
    }

    @Test
    public void anIconAddedWithoutANameIsRefusedAndTheScreenStays() {
        SetMiddleAllActivity icons = Robolectric.buildActivity(SetMiddleAllActivity.class).setup().get();
        shown(icons, R.id.recyclerview, 2);
        Decoration.click(icons, R.id.rl_tubiao_add);
        ShadowActivity.IntentForResult asked = shadowOf(icons).getNextStartedActivityForResult();
        SetMiddleImgActivity library = start(asked, SetMiddleImgActivity.class);
        // The fourth picture of the icon library is picked, but no group name is ever typed.
        click(shown(library, R.id.recyclerview_right, 4), 3, R.id.rl_all);
        Decoration.click(library, R.id.tv_btn);
        giveBack(icons, asked, library);

        save(icons, "shopimage/setShopGroupGoodsInfo");
        // The save ends on this toast rather than by closing the screen, and the server still
        // holds the two original groups.
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertEquals(2, images().getJSONArray("groups").size());
        assertTrue(!icons.isFinishing());
    }

    @Test
    public void aDeletedIconIsGoneFromTheServer() {
        SetMiddleAllActivity icons = Robolectric.buildActivity(SetMiddleAllActivity.class).setup().get();
        RecyclerView list = shown(icons, R.id.recyclerview, 2);
        click(list, 0, R.id.rl_all);
        // rl_four of the row's dialog deletes row 0.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_four));     // 删除

        save(icons, "shopimage/setShopGroupGoodsInfo");
        JSONArray groups = images().getJSONArray("groups");
        assertEquals(1, groups.size());
        // The group left over is 新品, which was row 1; its goods are stored as ids joined by ';'.
        assertEquals("新品", groups.getJSONObject(0).getString("groupName"));
        assertEquals("1001;1002", groups.getJSONObject(0).getString("goodsIds"));
    }

    @Test
    public void anIconsNoteTellsWhereItLeads() {
        SetMiddleAllActivity icons = Robolectric.buildActivity(SetMiddleAllActivity.class).setup().get();
        click(shown(icons, R.id.recyclerview, 2), 1, R.id.tv_note);
        Dialog note = ShadowDialog.getLatestDialog();
        // Row 1 is 新品, whose goods 1001;1002 give the summary below: the first goods' name
        // followed by the count, 2.
        assertEquals("链接到自选多个商品", ((TextView) note.findViewById(R.id.tv_one)).getText().toString());
        assertEquals("玫瑰保湿面霜等2个商品", ((TextView) note.findViewById(R.id.tv_two)).getText().toString());
    }

    @Test
    public void aMiddleAdvertAddedIsSaved() {
        SetBottomAllActivity middle = Robolectric.buildActivity(SetBottomAllActivity.class).setup().get();
        // The middle list starts with a single advert.
        shown(middle, R.id.recyclerview, 1);
        Decoration.click(middle, R.id.rl_right_button);
        ShadowActivity.IntentForResult asked = shadowOf(middle).getNextStartedActivityForResult();
        SetBottomImgActivity library = start(asked, SetBottomImgActivity.class);
        click(shown(library, R.id.recyclerview_right, 2), 1, R.id.rl_all);
        Decoration.click(library, R.id.tv_btn);
        giveBack(middle, asked, library);

        save(middle, "shopimage/setShopIndexImage");
        JSONArray saved = images().getJSONArray("middle");
        assertEquals(2, saved.size());
        // The new advert is appended at index 1 as m11, linked to goods 1001.
        assertEquals("m11", saved.getJSONObject(1).getString("imageId"));
        assertEquals("1001", saved.getJSONObject(1).getString("goodsIds"));
    }

    @Test
    public void aPopUpOpenedWithoutAPictureIsRefusedThenSavedWithOne() {
        SetPopAllActivity pop = Robolectric.buildActivity(SetPopAllActivity.class).setup().get();
        Screens.waitForCall(server, "shopimage/getShopImageDetail");
        // rl_no_add is shown while the pop-up has no picture; waiting for it means the detail has
        // been applied to the screen.
        Screens.waitUntil(() -> pop.findViewById(R.id.rl_no_add).getVisibility() == View.VISIBLE);
        Decoration.click(pop, R.id.sb_ios);
        save(pop, "shopimage/setShopIndexImage");
        assertEquals("请选择弹窗广告图片", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the server's flag at "1"; the toggled value reaches the server
        // only with the later save that has a picture.
        assertEquals("1", images().getString("popOpenFlag"));

        Decoration.click(pop, R.id.rl_no_add);
        ShadowActivity.IntentForResult asked = shadowOf(pop).getNextStartedActivityForResult();
        SetPopImgActivity library = start(asked, SetPopImgActivity.class);
        click(shown(library, R.id.recyclerview_right, 2), 1, R.id.rl_all);
        Decoration.click(library, R.id.tv_btn);
        giveBack(pop, asked, library);
        // Once a picture is chosen, rl_yes takes the place of the add prompt.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.rl_yes).getVisibility());

        save(pop, "shopimage/setShopIndexImage");
        assertEquals("p11", images().getJSONArray("pop").getJSONObject(0).getString("imageId"));
        assertEquals("0", images().getString("popOpenFlag"));
    }

    @Test
    public void anEmptyLibraryShowsNoPictures() {
        // The library is emptied before the screen starts, so its first request to
        // getAdvertImageList gets no pictures.
        Screens.put(server, "storeImages", "library", new JSONArray());
        SetTopImgActivity library = Robolectric.buildActivity(SetTopImgActivity.class, new Intent().putExtra("type", "1")).setup().get();
        Screens.waitForCall(server, "shopimage/getAdvertImageList");
        // An empty library shows rl_no and hides ll_yes.
        Screens.waitUntil(() -> library.findViewById(R.id.rl_no).getVisibility() == View.VISIBLE
                && library.findViewById(R.id.ll_yes).getVisibility() == View.GONE);
    }

    private JSONObject images() {
        return Screens.section(server, "storeImages");
    }

    /** The list once it shows the given number of rows. */
    private static RecyclerView shown(Activity activity, int id, int rows) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return list;
    }

    private static void click(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so call
        // shown first.
        Screens.click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(id));
    }

    /** A finger held on the row's drag handle until the long press starts the drag, then moved down by dy and lifted. */
    private static void drag(RecyclerView list, View handle, float dy) {
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The touch point is the handle's centre, measured from the list's own corner: with the
        // handle at window (40, 300), the list at (0, 200) and a handle of 60×60, the point is
        // (70, 130).
        float x = at[0] - origin[0] + handle.getWidth() / 2f;
        float y = at[1] - origin[1] + handle.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the paused main looper past the long-press timeout lets the long press fire
        // and start the drag before any move is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int step = 1; step <= 4; step++) {
            // Four steps of dy/4 each; with dy of 240 the finger passes y+60, y+120, y+180 and
            // y+240.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y + dy * step / 4, 0));
            Screens.waitUntil(() -> true);
        }
        // The lift happens at the final position, which drops the row there.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y + dy, 0));
        Screens.waitUntil(() -> true);
    }

    private static <T extends Activity> T start(ShadowActivity.IntentForResult asked, Class<T> type) {
        // A wrong target screen fails here with its class name, before any activity is built.
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        // The captured intent is used so that its extras (such as the type) reach the picker.
        return Robolectric.buildActivity(type, asked.intent).setup().get();
    }

    private static void giveBack(Activity to, ShadowActivity.IntentForResult asked, Activity from) {
        // The picker has to have finished itself, so that its result code and intent have already
        // been set.
        assertTrue(from.isFinishing());
        // Robolectric matches the request intent to the code it was started with, and then calls
        // the screen's onActivityResult.
        shadowOf(to).receiveResult(asked.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Screens.waitUntil(() -> true);
    }

    /** Confirms the screen's 确定 and waits for the server's answer: the screen closes, or says why not. */
    private void save(Activity activity, String call) {
        // Clearing old toasts keeps an earlier message from ending the wait below early.
        ShadowToast.reset();
        Decoration.click(activity, R.id.tv_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // 确定 opens a confirmation dialog; the server call is made only after its btn_pos is
        // tapped.
        Screens.click(confirm.findViewById(R.id.btn_pos));
        Screens.waitForCall(server, call);
        // The screen either closes on success or shows a toast that explains the refusal, and the
        // callers check which one happened.
        Screens.waitUntil(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
    }
}
