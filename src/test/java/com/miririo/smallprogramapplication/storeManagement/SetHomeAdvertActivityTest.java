/*
 * Tests of the home (top) advert screen against ShopServer. open waits until the screen shows the
 * advert read from the server. A change of style and pictures runs screen → style screen → picture
 * library and back, each result handed on by Decoration.back. The link of the style's picture is
 * then set through a type picker and the brand chooser before saving. Saving is refused while a
 * picture has no link, and the server's refusal keeps the screen open.
 */
package com.miririo.smallprogramapplication.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseBrandActivity;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseGoodAdvertActivity;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseHomeAdvertTypeActivity;
import com.miririo.smallprogramapplication.storeManagement.activity.SetHomeAdvertActivity;
import com.miririo.smallprogramapplication.storeManagement.fragment.ChooseBrandFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The home (top) advert: its style and pictures, each picture's link, saved to the shop. */
@RunWith(RobolectricTestRunner.class)
public class SetHomeAdvertActivityTest {

    @Test
    public void aStyleAndPictureChosenAreWhatTheServerThenHolds() {
        ShopServer server = Decoration.server();
        SetHomeAdvertActivity screen = open();
        TextView type = (TextView) screen.findViewById(R.id.tv_value_two);
        // The current advert's first picture links to goods details before anything is changed.
        assertEquals("商品详情", type.getText().toString());

        // a style of one picture, and a goods picture from the library
        Decoration.click(screen, R.id.rl_title);
        ChooseHomeAdvertTypeActivity styles = Decoration.next(screen, ChooseHomeAdvertTypeActivity.class);
        // The style title "上新风(1)" shows the second style has loaded, so its button can be
        // pressed.
        Screens.waitUntil(() -> "上新风(1)".equals(((TextView) styles.findViewById(R.id.tv_type_title_two)).getText().toString()));
        Decoration.click(styles, R.id.btn_use_type_two);
        android.widget.ListView kinds = (android.widget.ListView) styles.findViewById(R.id.mlv_type_list);
        Decoration.tapRow(kinds, 0);
        ChooseGoodAdvertActivity library = Decoration.next(styles, ChooseGoodAdvertActivity.class);
        Screens.click(Screens.row((RecyclerView) library.findViewById(R.id.recyclerview), 1, R.id.rl_all));
        // Ticking row 1 gives "已选择2张", so one library picture was already chosen when the library
        // opened.
        assertEquals("（已选择2张）", ((TextView) library.findViewById(R.id.tv_btn_two)).getText().toString());
        Decoration.click(library, R.id.rl_buttom_btn);
        Decoration.back(styles, library);
        Decoration.click(styles, R.id.tv_button_right);
        // Two hand-backs in order: library to style screen, then style screen to the advert
        // screen.
        Decoration.back(screen, styles);

        // the style's picture links to a brand, chosen in the brand chooser
        assertEquals("请选择", type.getText().toString());
        Decoration.click(screen, R.id.rl_choose_type);
        // Option 2 of the type picker is the brand link, which the saved entry below records as
        // typeId "3".
        Decoration.pick(2);
        Decoration.click(screen, R.id.rl_choose_good);
        ChooseBrandActivity brands = Decoration.next(screen, ChooseBrandActivity.class);
        // The brand chooser adds its fragments after setup, and getFragments can be null or empty
        // until then.
        Screens.waitUntil(() -> brands.getSupportFragmentManager().getFragments() != null && !brands.getSupportFragmentManager().getFragments().isEmpty());
        ChooseBrandFragment first = (ChooseBrandFragment) brands.getSupportFragmentManager().getFragments().get(0);
        Screens.click(Screens.row((RecyclerView) first.getView().findViewById(R.id.recyclerview), 0, R.id.rl_all));
        Decoration.back(screen, brands);
        assertEquals("花漾(1)", ((TextView) screen.findViewById(R.id.tv_title_four)).getText().toString());

        Decoration.click(screen, R.id.tv_button_right);
        Decoration.press(screen.getString(R.string.btn_string_choose_yes));
        Screens.waitUntil(screen::isFinishing);
        // The saved list holds the new picture 3107 linked to brand 201 and the kept picture 3102
        // still linked to goods 1002; both sides are parsed so the comparison does not depend on
        // key order or spacing.
        assertEquals(JSON.parseArray("[{\"imageId\":\"3107\",\"typeId\":\"3\",\"brandId\":\"201\"},"
                        + "{\"imageId\":\"3102\",\"typeId\":\"4\",\"goodsIds\":[\"1002\"]}]"),
                JSON.parseArray(Screens.section(server, "storeAdverts").getJSONObject("current").getString("1")));
    }

    @Test
    public void aPictureLeftWithoutLinkIsNotSavedAndARefusalIsShown() {
        ShopServer server = Decoration.server();
        SetHomeAdvertActivity screen = open();
        Decoration.click(screen, R.id.tv_button_right);
        // A picture without a link stops the save on the screen itself, so the server never sees
        // the update call.
        assertEquals("你有广告图样式没有设置", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.calls(server).contains("shop/updateTopOrMiddleImageInfo"));

        // only the goods picture; its goods leaves the shelf before the owner saves
        Screens.change(server, () -> server.section("storeAdverts").getJSONObject("current").getJSONArray("1").remove(1));
        screen = open();
        // The goods goes off the shelf after the screen has loaded, so the save is sent, the
        // server answers "商品不在店铺中", and the screen stays open.
        Screens.change(server, () -> server.section("goods").getJSONArray("shopGoods").getJSONObject(0).put("goodsStatus", "0"));
        Decoration.click(screen, R.id.tv_button_right);
        Decoration.press(screen.getString(R.string.btn_string_choose_yes));
        Screens.waitForCall(server, "shop/updateTopOrMiddleImageInfo");
        Screens.waitUntil(() -> "商品不在店铺中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    private static SetHomeAdvertActivity open() {
        // open waits for the link type text, which appears only once the server's advert has been
        // read.
        SetHomeAdvertActivity screen = Robolectric.buildActivity(SetHomeAdvertActivity.class).setup().get();
        TextView type = (TextView) screen.findViewById(R.id.tv_value_two);
        Screens.waitUntil(() -> type.getText().length() > 0);
        return screen;
    }
}
