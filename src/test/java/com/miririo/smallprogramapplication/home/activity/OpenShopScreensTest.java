/*
 * Walks the shop-opening screens under Robolectric: details, name check, style choice, template
 * view, authorisation and the step-by-step start. Before each test, a fresh ShopServer comes from
 * Screens.server(). Each test then rewrites the server's "shop" or "owner" fields with Screens.put
 * and calls Screens.signIn before it builds the screen under test. Outcomes are read in three
 * places: toasts and views on screen, intents queued on the activity's shadow, and the server's
 * sections and recorded calls. Started intents are consumed as they are read, so a test that
 * checks several starts reads them in order.
 */
package com.miririo.smallprogramapplication.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import shopserver.ShopServer;

/** Opening a shop step by step (details, name, style, authorisation) and seeing a template, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopScreensTest {

    /**
     * Replaced before every test by startServer; helpers and tests write into it before signing
     * in.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = Screens.server();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Pops the next queued started intent, so a second call sees the start after it; returns null
     * when nothing has been started.
     */
    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The details screen of an owner whose shop has no details yet (only its id pictures). */
    private PerfectInformationActivity emptyDetailsScreen() {
        // Blanks every detail field, including foodFlg, so no value carries over into the screen.
        for (String field : new String[]{"shopName", "shopDesc", "shopImgUrl", "companyName", "userWechat", "personName", "creditCode", "foodFlg"}) {
            Screens.put(server, "shop", field, "");
        }
        Screens.put(server, "shop", "idCardImg", "https://img.sampleshop.example/id/20001.jpg");
        Screens.put(server, "shop", "creditCodeImg", "https://img.sampleshop.example/license/20001.jpg");
        // Signing in comes after the puts; every test here keeps that order before building a
        // screen.
        Screens.signIn(server);
        return Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
    }

    @Test
    public void shopDetailsEnteredAndSavedAreWhatTheServerHolds() throws IOException {
        PerfectInformationActivity activity = emptyDetailsScreen();
        ShadowActivity screen = shadowOf(activity);

        // the logo: picked and uploaded
        Screens.click(activity.findViewById(R.id.rel_shop_img));
        // A real 40×40 PNG is written to a temp file so the upload has an actual picture to send.
        File picture = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers the intent the picture row started for a result, in the picker's result format,
        // with the one item.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // The logo counts as set only once the screen shows its upload-success text.
        Screens.waitUntil(() -> Screens.texts(activity.getWindow().getDecorView()).contains("上传成功"));

        // the name: chosen on the name screen
        Screens.click(activity.findViewById(R.id.rel_shop_name));
        Intent nameScreen = screen.getNextStartedActivityForResult().intent;
        assertEquals(SetShopNmaeActivity.class.getName(), nameScreen.getComponent().getClassName());
        // The name screen hands back its choice in the "name" extra with RESULT_OK, the same way
        // aFreeNameIsCheckedAndHandedBack sees it leave.
        screen.receiveResult(nameScreen, Activity.RESULT_OK, new Intent().putExtra("name", "林家好物"));

        type(activity, R.id.edt_shop_introduction, "家里人自己用的好东西");
        type(activity, R.id.edt_enterprise_name, "杭州林家贸易有限公司");
        type(activity, R.id.edt_enterprise_wechat, "linjia_haowu");
        type(activity, R.id.edt_legal_person_name, "林家");
        type(activity, R.id.edt_credit_code, "91330100MA2YYYYY1A");
        // the service type: the second option of the picker
        Screens.click(activity.findViewById(R.id.rel_service_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's content view holds one sheet: child 0 is a bar of buttons and child 1 is
        // the NumberPicker.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) sheet.getChildAt(1)).setValue(1);
        // Child 2 of the button bar confirms the picker.
        Screens.click(((ViewGroup) sheet.getChildAt(0)).getChildAt(2));
        assertEquals("非食品", ((TextView) activity.findViewById(R.id.tev_service_type_name)).getText().toString());
        // Drains every intent started so far, so the next one read is the one the save starts.
        while (screen.getNextStartedActivity() != null) {
            // the picture and name screens started so far
        }

        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        // The save is done once any activity has been started.
        Screens.passTimeUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("林家好物", Screens.section(server, "shop").getString("shopName"));
        assertEquals("家里人自己用的好东西", Screens.section(server, "shop").getString("shopDesc"));
        assertEquals("杭州林家贸易有限公司", Screens.section(server, "shop").getString("companyName"));
        assertEquals("linjia_haowu", Screens.section(server, "shop").getString("userWechat"));
        assertEquals("林家", Screens.section(server, "shop").getString("personName"));
        assertEquals("91330100MA2YYYYY1A", Screens.section(server, "shop").getString("creditCode"));
        // The uploaded logo is kept under the server's own address, in the user-icon upload path.
        assertTrue(Screens.section(server, "shop").getString("shopImgUrl").startsWith(server.address() + "/images/user_icon_upload/"));
        assertEquals("2", Screens.section(server, "shop").getString("foodFlg"));
        assertEquals(SelectStyleActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void missingDetailsAreNamed() {
        // The save checks each missing item in turn and names only the first one it finds,
        // starting with the logo.
        PerfectInformationActivity activity = emptyDetailsScreen();
        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        assertEquals("请选择店铺头像", ShadowToast.getTextOfLatestToast());

        Screens.put(server, "shop", "shopImgUrl", "https://img.sampleshop.example/logo/20001.jpg");
        Screens.put(server, "shop", "shopName", "林家好物");
        Screens.put(server, "shop", "foodFlg", "1");
        // Signing in again and rebuilding the screen makes it show the logo, name and food flag
        // that were just put.
        Screens.signIn(server);
        activity = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        assertEquals("请输入店铺简介", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_shop_introduction, "好物");
        type(activity, R.id.edt_enterprise_name, "林家");
        type(activity, R.id.edt_enterprise_wechat, "linjia");
        type(activity, R.id.edt_legal_person_name, "林家");
        type(activity, R.id.edt_credit_code, "9133");
        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        // Two characters of introduction are refused; the five used next pass this check.
        assertEquals("店铺介绍必须多于3个字", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_shop_introduction, "家里的好物");
        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        // With foodFlg "1", the food licence picture is asked for next, even though the id
        // pictures are set.
        assertEquals("请上传食品经营许可证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewOwnerUpdatesTheShopAndANameAnotherShopHoldsIsRefused() {
        // This owner state, together with a shop whose name and pictures are all set, makes the
        // save go through wechat/updateShopInfo.
        Screens.put(server, "owner", "buyType", "2");
        Screens.put(server, "owner", "authorizationFlag", "0");
        Screens.put(server, "shop", "shopName", "好物优选");
        Screens.put(server, "shop", "foodFlg", "2");
        for (String picture : new String[]{"shopImgUrl", "idCardImg", "creditCodeImg"}) {
            Screens.put(server, "shop", picture, "https://img.sampleshop.example/" + picture + "/20001.jpg");
        }
        Screens.signIn(server);
        PerfectInformationActivity activity = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();

        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        // The server refuses the name as taken, and the screen shows that text.
        Screens.passTimeUntil(() -> Screens.texts(activity.getWindow().getDecorView()).contains("店铺名称已被占用"));

        assertTrue(Screens.calls(server).contains("wechat/updateShopInfo"));
        // The shop's status is still changed to "3" even though the name is refused, and no next
        // screen is started.
        assertEquals("3", Screens.section(server, "shop").getString("shopStatus"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changingDetailsAfterARefusalOpensOnlyTheRefusedOne() {
        // Status "6", with the "type" extra set to "1", opens the screen for changing details.
        Screens.put(server, "shop", "shopStatus", "6");
        Screens.signIn(server);
        PerfectInformationActivity activity = Robolectric.buildActivity(PerfectInformationActivity.class,
                new Intent().putExtra("type", "1")).setup().get();

        assertEquals("提交资料", activity.tevStartCreateShop.getText().toString());
        assertTrue(activity.edtShopIntroduction.isEnabled());
        assertEquals("", activity.edtShopIntroduction.getText().toString());
        // Only the introduction can be edited here; the credit code keeps the server's value but
        // is locked, and the logo and name rows ignore clicks.
        assertFalse(activity.edtCreditCode.isEnabled());
        assertEquals("91330100MA2XXXXX8K", activity.edtCreditCode.getText().toString());
        assertFalse(activity.relShopImg.isClickable());
        assertFalse(activity.relShopName.isClickable());
    }

    @Test
    public void aNameAnotherShopHoldsIsRefusedAsTheScreenShows() {
        Screens.signIn(server);
        SetShopNmaeActivity activity = Robolectric.buildActivity(SetShopNmaeActivity.class).setup().get();
        Screens.click(activity.findViewById(R.id.tv_button_right));
        // The name cannot be confirmed before it has been checked.
        assertEquals("请先检测", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edt_shop_name, "山野零食铺");
        Screens.click(activity.findViewById(R.id.tev_check_ok));
        // The check answers by setting tevState's text, which is polled for.
        Screens.waitUntil(() -> "该名称已被占用".equals(activity.tevState.getText().toString()));
        Screens.click(activity.findViewById(R.id.tv_button_right));

        assertEquals("该名称已被占用,请重新输入", ShadowToast.getTextOfLatestToast());
        // A taken name keeps the screen open, so nothing is handed back.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFreeNameIsCheckedAndHandedBack() {
        Screens.signIn(server);
        SetShopNmaeActivity activity = Robolectric.buildActivity(SetShopNmaeActivity.class).setup().get();
        type(activity, R.id.edt_shop_name, "林家好物");
        Screens.click(activity.findViewById(R.id.tev_check_ok));
        Screens.waitUntil(() -> "该名称可以使用".equals(activity.tevState.getText().toString()));
        Screens.click(activity.findViewById(R.id.tv_button_right));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("林家好物", shadowOf(activity).getResultIntent().getStringExtra("name"));
    }

    /** The style screen once the server's templates are shown. */
    private SelectStyleActivity styleScreen(Intent intent) {
        // No template is set before the screen loads, so none is already chosen.
        Screens.put(server, "shop", "templateId", "");
        Screens.signIn(server);
        SelectStyleActivity activity = Robolectric.buildActivity(SelectStyleActivity.class, intent).setup().get();
        // Waits for all three templates in the adapter and more than one laid-out child, so
        // findViewByPosition(1) finds a view.
        Screens.passTimeUntil(() -> activity.recyclerView.getAdapter().getItemCount() == 3 && activity.recyclerView.getChildCount() > 1);
        return activity;
    }

    @Test
    public void theShopTakesTheStyleChosenAndTheStepsGoOnToTheGoods() {
        SelectStyleActivity activity = styleScreen(new Intent());
        View second = activity.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("暖色美食：分类宫格，适合食品饮料", ((TextView) second.findViewById(R.id.tev_shop_introduction)).getText().toString());

        // a card opens the template's case to look at
        Screens.click(second.findViewById(R.id.imageView));
        Screens.passTimeUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent see = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeeTemplateActivity.class.getName(), see.getComponent().getClassName());
        assertEquals("2", see.getStringExtra("templateId"));
        // Type "1" marks a template being viewed; without extras, SeeTemplateActivity shows the
        // owner's own shop instead.
        assertEquals("1", see.getStringExtra("type"));

        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        Screens.passTimeUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Continuing from the style screen leads on to choosing goods.
        assertEquals("com.miririo.smallprogramapplication.home.activity.SelectShopGoodsActivity", startedClass(activity));
        assertEquals("2", Screens.section(server, "shop").getString("templateId"));
    }

    @Test
    public void aStyleChangedFromTheMePageIsSavedAndReturns() {
        // With selectFrom "1", the save finishes the screen with RESULT_OK instead of moving on to
        // the goods.
        SelectStyleActivity activity = styleScreen(new Intent().putExtra("selectFrom", "1"));
        Screens.click(activity.findViewById(R.id.tev_start_create_shop));
        Screens.passTimeUntil(activity::isFinishing);

        // No card was touched, so the template saved is "1".
        assertEquals("1", Screens.section(server, "shop").getString("templateId"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aTemplateShowsItsCaseAndMyShopShowsItsOwnMiniProgram() {
        Screens.signIn(server);
        SeeTemplateActivity template = Robolectric.buildActivity(SeeTemplateActivity.class,
                new Intent().putExtra("templateId", "2").putExtra("type", "1")).setup().get();
        Screens.waitUntil(() -> "山野零食铺".equals(template.tevTemplateName.getText().toString()));
        assertEquals("查看样式", template.tvTitle.getText().toString());

        // Built with no extras, this shows the signed-in owner's mini-program, and the no-result
        // view stays hidden.
        SeeTemplateActivity mine = Robolectric.buildActivity(SeeTemplateActivity.class).setup().get();
        Screens.waitUntil(() -> "小林的美妆铺".equals(mine.tevTemplateName.getText().toString()));
        assertEquals(View.GONE, mine.rlNoResult.getVisibility());
    }

    @Test
    public void aShopWithoutAStyleHasNothingToShow() {
        // A blank templateId leaves the owner's view with nothing to load: it shows a toast, the
        // no-result view and an empty name.
        Screens.put(server, "shop", "templateId", "");
        Screens.signIn(server);
        SeeTemplateActivity mine = Robolectric.buildActivity(SeeTemplateActivity.class).setup().get();
        Screens.waitUntil(() -> "店铺还没有选择样式".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.VISIBLE, mine.rlNoResult.getVisibility());
        assertEquals("", mine.tevTemplateName.getText().toString());
    }

    @Test
    public void theAuthorisationLinkIsSharedAndTheAuthorisedOwnerGoesOn() {
        Screens.signIn(server);
        ActivityController<AuthorizationActivity> controller = Robolectric.buildActivity(AuthorizationActivity.class).setup();
        AuthorizationActivity activity = controller.get();
        // confirmed as soon as the link's address has arrived (before, the screen asks for it again)
        ShareAction.lastShared = null;
        // Each pass presses the confirm control and then the dialog's OK, until a share has been
        // recorded.
        Screens.waitUntil(() -> {
            Screens.click(activity.findViewById(R.id.tev_sure));
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
            return ShareAction.lastShared != null;
        });
        // The shared link is built from the server's address and the signed-in user id 10001, and
        // nothing is started yet.
        assertEquals(server.address() + "/web/html/authorize.html?userId=10001&from=app", ShareAction.lastShared.mTargetUrl);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // the mini-program's manager opened the link: back on the screen, the owner is authorised
        Screens.put(server, "owner", "authorizationFlag", "1");
        // The recorded calls are cleared, so the resumed screen starts from an empty call list.
        Screens.change(server, server.calls::clear);
        // Pausing and resuming makes the screen check again and find the owner now authorised.
        controller.pause().resume();
        Screens.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OpenShopProcessActivity.class.getName(), startedClass(activity));
        // and it closes, so going back from the process does not bring the process up again
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOpeningStepsLeadFromOneScreenToTheNext() {
        // A shopType of "0" sets up an owner whose steps are all still open.
        Screens.put(server, "shop", "shopType", "0");
        Screens.signIn(server);
        OpenShopProcessActivity process = Robolectric.buildActivity(OpenShopProcessActivity.class).setup().get();
        Screens.click(process.findViewById(R.id.tev_next_step));
        assertEquals(OpenShopActivity.class.getName(), startedClass(process));

        OpenShopActivity openShop = Robolectric.buildActivity(OpenShopActivity.class, new Intent().putExtra("type", "home")).setup().get();
        Screens.click(openShop.findViewById(R.id.rel_authorization));
        assertEquals(AuthorizationActivity.class.getName(), startedClass(openShop));
        Screens.click(openShop.findViewById(R.id.rel_no_small_program));
        Intent details = shadowOf(openShop).getNextStartedActivity();
        assertEquals(PerfectInformationActivity.class.getName(), details.getComponent().getClassName());
        // The no-mini-program path passes type "2" to the details screen.
        assertEquals("2", details.getStringExtra("type"));

        // Once signed in through Screens.signedIn, the same authorisation row refuses with a toast
        // instead of starting a screen.
        Screens.signedIn();
        Screens.click(openShop.findViewById(R.id.rel_authorization));
        assertEquals("您已经有店铺了，无需再次授权", ShadowToast.getTextOfLatestToast());
    }
}
