/*
 * Tests of the pop-up advert screen against ShopServer. open waits until the link type text is
 * shown from the server's data. The first test switches the pop-up on, is refused without a type,
 * links it to brand 201 through ChooseBrandTwoActivity, saves, and reopens to read the same values
 * back. The second starts from a category-linked pop-up and toggles the switch once, then checks
 * that only the flag changed on the server.
 */
package com.miririo.smallprogramapplication.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseBrandTwoActivity;
import com.miririo.smallprogramapplication.storeManagement.activity.SetPopAdvertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The pop-up advert of the shop's home page: switched on, linked to a brand, and read back. */
@RunWith(RobolectricTestRunner.class)
public class SetPopAdvertActivityTest {

    @Test
    public void thePopUpSetIsReadBack() {
        ShopServer server = Decoration.server();
        SetPopAdvertActivity screen = open();
        TextView type = (TextView) screen.findViewById(R.id.tv_value_two);
        assertEquals("请选择", type.getText().toString());
        // The first tap turns the switch on; saving with no link type gives "请选择类型".
        Decoration.click(screen, R.id.sb_ios);
        Decoration.click(screen, R.id.tv_button_right);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());

        Decoration.click(screen, R.id.rl_choose_type);
        // Picker option 2 is the brand link, read back as "品牌" after reopening.
        Decoration.pick(2);
        Decoration.click(screen, R.id.rl_choose_good);
        ChooseBrandTwoActivity brands = Decoration.next(screen, ChooseBrandTwoActivity.class);
        Screens.click(Screens.row((RecyclerView) brands.findViewById(R.id.recyclerview), 0, R.id.rl_all));
        Decoration.back(screen, brands);
        // iv_guanggao shows once the returned brand brings its picture.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_guanggao).getVisibility());
        Decoration.click(screen, R.id.tv_button_right);
        Decoration.press(screen.getString(R.string.btn_string_choose_yes));
        Screens.waitUntil(screen::isFinishing);

        JSONObject pop = Screens.section(server, "storeAdverts").getJSONObject("indexPop");
        assertEquals("201", pop.getString("brandId"));
        // The saved picture address starts with the server's own address.
        assertEquals(server.address() + "/images/pop/brand_201.jpg", pop.getString("imgUrl"));
        SetPopAdvertActivity again = open();
        assertTrue(((SwitchButton) again.findViewById(R.id.sb_ios)).isChecked());
        assertEquals("品牌", ((TextView) again.findViewById(R.id.tv_value_two)).getText().toString());
        assertEquals("花漾(1)", ((TextView) again.findViewById(R.id.tv_title_four)).getText().toString());
    }

    @Test
    public void switchedOffItIsSavedWithoutLinkAndNothingElseChanges() {
        ShopServer server = Decoration.server();
        // The pop-up is preset linked to category 101 with openFlag "0".
        Screens.put(server, "storeAdverts", "indexPop", JSONObject.parseObject(
                "{\"openFlag\":\"0\",\"linkType\":\"1\",\"cateId\":\"101\",\"imgUrl\":\"https://img.sampleshop.example/pop/cate_101.jpg\"}"));
        SetPopAdvertActivity screen = open();
        assertEquals("美妆个护(2)", ((TextView) screen.findViewById(R.id.tv_title_four)).getText().toString());
        // One tap toggles the switch; the save stores openFlag "1" and keeps cateId "101", and a
        // reopened screen shows the switch unchecked.
        Decoration.click(screen, R.id.sb_ios);
        Decoration.click(screen, R.id.tv_button_right);
        Decoration.press(screen.getString(R.string.btn_string_choose_yes));
        Screens.waitUntil(screen::isFinishing);
        JSONObject pop = Screens.section(server, "storeAdverts").getJSONObject("indexPop");
        assertEquals("1", pop.getString("openFlag"));
        assertEquals("101", pop.getString("cateId"));
        assertFalse(((SwitchButton) open().findViewById(R.id.sb_ios)).isChecked());
    }

    private static SetPopAdvertActivity open() {
        // The link type text fills only after the server's pop-up has been read, so the tests wait
        // for it before acting.
        SetPopAdvertActivity screen = Robolectric.buildActivity(SetPopAdvertActivity.class).setup().get();
        TextView type = (TextView) screen.findViewById(R.id.tv_value_two);
        Screens.waitUntil(() -> type.getText().length() > 0);
        return screen;
    }
}
