/*
 * Exercises the three pages of the materials tab, each fragment added to a bare FragmentActivity
 * through host, and then the tab itself inside MainActivity. Each test signs in, finds a row of
 * the page's RecyclerView, and clicks share, the picture or a dialog button. It then waits for the
 * dialog, toast, clipboard text, shared content or started intent that follows, and reads share
 * counts back from the server's materials section. ShareAction.lastShared is static and is cleared
 * in signedIn, so shareOnTheBoard only sees the current test's share. One test redirects the
 * server setting to a closed port to reach the unreachable case.
 */
package com.miririo.smallprogramapplication.middle;

import static com.miririo.smallprogramapplication.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.commom.dialog.CSDDialogwithBtn;
import com.miririo.smallprogramapplication.commom.dialog.DailyFragmentImageDialog;
import com.miririo.smallprogramapplication.commom.dialog.PublicityFragmentImageDialog;
import com.miririo.smallprogramapplication.home.activity.OpenShopActivity;
import com.miririo.smallprogramapplication.middle.fragment.DailyExplosionsFragment;
import com.miririo.smallprogramapplication.middle.fragment.PublicityMaterialFragment;
import com.miririo.smallprogramapplication.middle.fragment.ShopSchoolFragment;
import com.umeng.socialize.ShareAction;

import java.io.File;
import java.net.ServerSocket;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The materials tab of the main screen, and its three pages, each also hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {

    @Test
    public void sharingADailyHotGoodsOfTheShopMakesItsPosterAndCountsTheShare() {
        ShopServer server = signedIn();
        // host commits the fragment synchronously, so its list exists when list looks it up.
        RecyclerView list = list(host(DailyExplosionsFragment.getInstance()));
        assertEquals("今日爆款：冻干草莓脆", text(list, 0, R.id.tev_shop_name));
        assertEquals("预估收益 ¥ 9.50", text(list, 0, R.id.tev_shop_good_profit));
        assertEquals("¥ 69.00", text(list, 1, R.id.tev_shop_good_price));

        // Row 1 is a goods already in the shop, so sharing it goes straight on. The count rises,
        // the description is copied, and the share board opens.
        Screens.click(row(list, 1, R.id.rel_share));
        // The row's count reaches 31 only after the server answers, and the server's own item then
        // holds the same value.
        Screens.waitUntil(() -> "31".equals(text(list, 1, R.id.tev_shop_share_num)));
        assertEquals("31", item(server, "dailyHotList", 1).getString("num"));
        assertEquals("冬季补水保湿，温和不油腻。", clipboard());
        shareOnTheBoard();
        // The shared media is the poster the server made for that goods. It sits under the
        // server's own address, so the URL follows whatever port the server took.
        assertEquals(server.address() + "/img_upload/poster/20001/560001_1.png", ShareAction.lastShared.mMedia.toString());
    }

    @Test
    public void aHotGoodsNotInTheShopIsAddedOnlyWhenTheOwnerAgreesAndItsPostersSave() {
        ShopServer server = signedIn();
        RecyclerView list = list(host(DailyExplosionsFragment.getInstance()));
        // Row 0 is not among the shop's goods, so sharing it first asks the owner.
        Screens.click(row(list, 0, R.id.rel_share));
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CSDDialogwithBtn);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您还没有添加此商品，是否添加？", ((TextView) ask.findViewById(R.id.tv_dialog_content)).getText().toString());
        // Until the owner agrees, no poster has been requested.
        assertEquals(-1, Screens.calls(server).indexOf("expand/createDailyHotImage"));

        // Agreeing adds the goods to the shop and opens the poster dialog with three posters. The
        // id then appears among the shop's goods and the share count reaches 13.
        Screens.click(ask.findViewById(R.id.tv_dialog_ok));
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DailyFragmentImageDialog);
        RecyclerView posters = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        assertEquals(3, posters.getAdapter().getItemCount());
        assertTrue(Screens.section(server, "goods").getJSONArray("shopGoods").toString().contains("\"560004\""));
        Screens.waitUntil(() -> "13".equals(item(server, "dailyHotList", 0).getString("num")));

        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "camera");
        // Only the DCIM folder is created here; the check below looks for .jpg files inside its
        // camera folder.
        camera.getParentFile().mkdirs();
        // Both storage permissions are granted before the click, so the save does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // In this dialog tv_cancel is the save action. After it, the toast reports success and at
        // least one .jpg lies in the camera folder.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        Screens.waitUntil(() -> "图片保存成功,请到相册查找".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(camera.listFiles((dir, name) -> name.endsWith(".jpg")).length > 0);
    }

    @Test
    public void aPictureLongPressedInTheViewerOffersToSaveIt() {
        signedIn();
        RecyclerView list = list(host(DailyExplosionsFragment.getInstance()));
        Screens.click(row(list, 1, R.id.img_shop_good_url));
        View picture = ShadowDialog.getLatestDialog().findViewById(R.id.img_img);
        // A width and height above 0 show the picture was laid out, not just added.
        assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
        picture.performLongClick();
        // The long press opens a sheet listing two options in order, save then cancel.
        assertEquals("[保存, 取消]", Screens.texts(ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).toString());
    }

    @Test
    public void onlyAnOpenedAndVerifiedShopSharesHotGoods() {
        signedIn();
        // Realname status "0" blocks sharing with a toast and no dialog.
        MyApplication.getInstance().getUserInfo().setRealnameStatus("0");
        FragmentActivity host = host(DailyExplosionsFragment.getInstance());
        RecyclerView list = list(host);
        Screens.click(row(list, 1, R.id.rel_share));
        assertEquals("您的店铺暂未审核成功！", ShadowToast.getTextOfLatestToast());

        // With shop type also "0", the open-shop dialog appears even though the realname status is
        // still "0". Its confirm starts OpenShopActivity.
        MyApplication.getInstance().getUserInfo().setShopType("0");
        Screens.click(row(list, 1, R.id.rel_share));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tev_sure));
        assertEquals(OpenShopActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingPublicityMaterialCopiesItsTextAndCountsTheShare() {
        ShopServer server = signedIn();
        RecyclerView list = list(host(PublicityMaterialFragment.getInstance()));
        assertEquals("双十二店铺海报", text(list, 0, R.id.tev_shop_name));
        assertEquals("朋友圈早安图", text(list, 1, R.id.tev_shop_name));

        Screens.click(row(list, 0, R.id.rel_share));
        // The image dialog is checked without waiting, while the count and the copied text follow
        // the server's answer.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PublicityFragmentImageDialog);
        Screens.waitUntil(() -> "6".equals(text(list, 0, R.id.tev_shop_share_num)));
        assertEquals("6", item(server, "materialList", 0).getString("num"));
        assertEquals("双十二全场包邮，进店就有惊喜！", clipboard());
    }

    @Test
    public void aCourseOpensInTheWebPageAndSharesItsLink() {
        ShopServer server = signedIn();
        FragmentActivity host = host(ShopSchoolFragment.getInstance());
        RecyclerView list = list(host);
        assertEquals("开店学堂第一课", text(list, 0, R.id.tev_shop_name));
        // The course link is built from the server address, so it matches whatever port the server
        // took.
        String link = server.address() + "/web/html/course901.html";

        Screens.click(row(list, 0, R.id.img_shop_good_url));
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // WebActivity gets the link as the serializable url extra.
        assertEquals(link, page.getExtras().getSerializable("url"));

        Screens.click(row(list, 0, R.id.rel_share));
        shareOnTheBoard();
        // Sharing a course sends its link as the target URL.
        assertEquals(link, ShareAction.lastShared.mTargetUrl);
        Screens.waitUntil(() -> "4".equals(text(list, 0, R.id.tev_shop_share_num)));
        assertEquals("4", item(server, "courseList", 0).getString("num"));
    }

    @Test
    public void anEmptyListOrAnUnreachableServerShowsTheEmptyView() throws Exception {
        ShopServer server = signedIn();
        // An empty materialList makes the request succeed with no rows.
        Screens.put(server, "materials", "materialList", new JSONArray());
        View page = host(PublicityMaterialFragment.getInstance()).findViewById(R.id.rl_no_result);
        // Waiting for the request first means the empty view is judged on this answer, not on its
        // state before loading.
        Screens.waitForCall(server, "expand/getMaterialList");
        Screens.waitUntil(() -> emptyViewSays(page, R.string.No_goods));
        assertEquals(View.VISIBLE, page.getVisibility());

        // Binding port 0 takes a free port. Closing the socket at the end of the block leaves
        // nothing listening there, so the app's connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ShopServer.SETTING, "http://127.0.0.1:" + closed.getLocalPort());
        }
        View unreachable = host(ShopSchoolFragment.getInstance()).findViewById(R.id.rl_no_result);
        Screens.waitUntil(() -> emptyViewSays(unreachable, R.string.net_error));
        assertEquals(View.VISIBLE, unreachable.getVisibility());
    }

    @Test
    public void theTabHoldsThreePagesAndAPageTurnedToIsRefreshed() {
        ShopServer server = signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container);
        // Child 2 of the bottom bar opens the materials tab in the framenthair container.
        Screens.click(bar.getChildAt(2));
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.framenthair).getView();
        SlidingTabLayout titles = (SlidingTabLayout) tab.findViewById(R.id.tablayout);
        assertEquals("宣传素材", titles.getTitleView(1).getText().toString());
        Screens.waitForCall(server, "expand/getMaterialList");
        // Counts the material-list requests after the first load. Turning to page 1 must add
        // exactly one more.
        int asked = Collections.frequency(Screens.calls(server), "expand/getMaterialList");

        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.waitUntil(() -> Collections.frequency(Screens.calls(server), "expand/getMaterialList") == asked + 1);
    }

    /**
     * Every test starts here: a fresh signed-in server and no share left over from an earlier
     * test.
     */
    private static ShopServer signedIn() {
        ShopServer server = Screens.signedIn();
        ShareAction.lastShared = null;
        return server;
    }

    /**
     * commitNow adds the fragment before returning, so its views can be looked up at once.
     */
    private static FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    private static RecyclerView list(FragmentActivity host) {
        return (RecyclerView) host.findViewById(R.id.recyclerview);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /**
     * Returns the server's current item at index of the named array in its materials section. A
     * count read here is what the share request stored.
     */
    private static JSONObject item(ShopServer server, String key, int index) {
        return Screens.section(server, "materials").getJSONArray(key).getJSONObject(index);
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Takes the first item of the primary clip, so it fails if nothing has been copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Picks WeChat on the share board; the stand-in platform takes the content. */
    private static void shareOnTheBoard() {
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ListView platforms = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the board is the platform that is picked.
        Screens.clickItem(platforms, 0);
        Screens.waitUntil(() -> ShareAction.lastShared != null);
    }

    private static boolean emptyViewSays(View page, int text) {
        ViewGroup emptyView = (ViewGroup) page.findViewById(R.id.ev_base_status);
        // Compares the third child of the status view, the one holding its message, with the
        // string resource.
        return page.getContext().getString(text).equals(((TextView) emptyView.getChildAt(2)).getText().toString());
    }
}
