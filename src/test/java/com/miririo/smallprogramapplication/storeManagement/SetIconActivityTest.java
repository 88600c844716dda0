/*
 * Tests of the four activity icons against ShopServer. open waits for the first icon's title, read
 * from the server. One test selects the fourth icon, unticks a goods in the goods chooser, renames
 * the first icon, saves, and checks the icon list held under key "3". The other blanks a title and
 * checks that the save is refused before any server call.
 */
package com.miririo.smallprogramapplication.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseGoodActivity;
import com.miririo.smallprogramapplication.storeManagement.activity.SetIconActivity;
import com.miririo.smallprogramapplication.storeManagement.fragment.ChooseGoodFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The four activity icons of the shop's home page: their titles and what each links to. */
@RunWith(RobolectricTestRunner.class)
public class SetIconActivityTest {

    @Test
    public void aTitleRenamedAndGoodsTakenOffAnIconAreSaved() {
        ShopServer server = Decoration.server();
        SetIconActivity screen = open();
        // Before any icon is selected, the link panel shows the first icon's category "美妆个护" with
        // 2 goods.
        assertEquals("美妆个护(2)", ((TextView) screen.findViewById(R.id.tv_title_four)).getText().toString());

        // the fourth icon links to two goods; untick one in the goods chooser
        Decoration.click(screen, R.id.rl_tubiao_four);
        // Selecting the fourth icon switches the panel to its link type, a hand-picked set of
        // goods.
        assertEquals("自选多个商品", ((TextView) screen.findViewById(R.id.tv_value_two)).getText().toString());
        Decoration.click(screen, R.id.rl_choose_good);
        ChooseGoodActivity goods = Decoration.next(screen, ChooseGoodActivity.class);
        Screens.waitUntil(() -> goods.getSupportFragmentManager().getFragments() != null && !goods.getSupportFragmentManager().getFragments().isEmpty());
        ChooseGoodFragment first = (ChooseGoodFragment) goods.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) first.getView().findViewById(R.id.recyclerview);
        // The goods chooser opens with the icon's two goods ticked; tapping row 1 unticks one, so
        // "1种" shows after the hand-back.
        Screens.click(Screens.row(list, 1, R.id.rl_all));
        Decoration.click(goods, R.id.rl_btn);
        Decoration.back(screen, goods);
        assertEquals("1种", ((TextView) screen.findViewById(R.id.tv_value_three)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_tubiao_one)).setText("护肤");
        Decoration.click(screen, R.id.tv_button_right);
        Decoration.press(screen.getString(R.string.btn_string_choose_yes));
        Screens.waitUntil(screen::isFinishing);
        // The saved icons keep their order, so index 0 is the renamed first icon and index 3 the
        // fourth, left linked only to goods 1001.
        JSONArray icons = Screens.section(server, "storeAdverts").getJSONObject("current").getJSONArray("3");
        assertEquals("护肤", icons.getJSONObject(0).getString("groupName"));
        assertEquals("[\"1001\"]", icons.getJSONObject(3).getJSONArray("goodsIds").toJSONString());
    }

    @Test
    public void anIconWithoutTitleIsNotSaved() {
        ShopServer server = Decoration.server();
        SetIconActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_tubiao_two)).setText("");
        Decoration.click(screen, R.id.tv_button_right);
        assertEquals("你有活动标题没设置", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.calls(server).contains("shop/updateGroupGoodsInfo"));
    }

    private static SetIconActivity open() {
        SetIconActivity screen = Robolectric.buildActivity(SetIconActivity.class).setup().get();
        TextView title = (TextView) screen.findViewById(R.id.tv_tubiao_one);
        Screens.waitUntil(() -> title.getText().length() > 0);
        return screen;
    }
}
