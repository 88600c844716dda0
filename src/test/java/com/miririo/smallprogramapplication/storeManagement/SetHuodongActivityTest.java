/*
 * One test of the activity (middle) advert screen. It waits for the current advert's link type,
 * picks the second kind in the style screen and its first library picture, and passes each result
 * back through Decoration.back. It checks that the picture brings its brand as the link, then that
 * the server holds that picture and brand under key "2".
 */
package com.miririo.smallprogramapplication.storeManagement;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseHuodongAdvertActivity;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseHuodongAdvertTypeActivity;
import com.miririo.smallprogramapplication.storeManagement.activity.SetHuodongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The activity (middle) advert: one picture from the library, with the brand it is made for. */
@RunWith(RobolectricTestRunner.class)
public class SetHuodongActivityTest {

    @Test
    public void aBrandPictureChosenIsSavedWithItsBrand() {
        ShopServer server = Decoration.server();
        SetHuodongActivity screen = Robolectric.buildActivity(SetHuodongActivity.class).setup().get();
        TextView type = (TextView) screen.findViewById(R.id.tv_value_two);
        // "分类" is the current advert's link type once the server's data is shown.
        Screens.waitUntil(() -> "分类".equals(type.getText().toString()));

        Decoration.click(screen, R.id.rl_title);
        ChooseHuodongAdvertTypeActivity styles = Decoration.next(screen, ChooseHuodongAdvertTypeActivity.class);
        ListView kinds = (ListView) styles.findViewById(R.id.mlv_type_list);
        // The style screen lists three kinds, and its title counts four more pictures.
        Screens.waitUntil(() -> kinds.getAdapter().getCount() == 3);
        assertEquals("更多广告图（4张）", ((TextView) styles.findViewById(R.id.tv_title_more)).getText().toString());
        Decoration.tapRow(kinds, 1);
        ChooseHuodongAdvertActivity library = Decoration.next(styles, ChooseHuodongAdvertActivity.class);
        // Only a row tap is made in the library before the hand-back; no confirm button is
        // pressed.
        Screens.click(Screens.row((RecyclerView) library.findViewById(R.id.recyclerview), 0, R.id.rl_all));
        Decoration.back(styles, library);
        Decoration.click(styles, R.id.tv_button_right);
        Decoration.back(screen, styles);
        // The chosen picture changes the link type to "品牌" and shows its brand with a count of 0.
        assertEquals("品牌", type.getText().toString());
        assertEquals("山野(0)", ((TextView) screen.findViewById(R.id.tv_title_four)).getText().toString());

        Decoration.click(screen, R.id.tv_button_right);
        Decoration.press(screen.getString(R.string.btn_string_choose_yes));
        Screens.waitUntil(screen::isFinishing);
        // Saved as picture 3204, typeId "3", brand "203".
        assertEquals(JSON.parseArray("[{\"imageId\":\"3204\",\"typeId\":\"3\",\"brandId\":\"203\"}]"),
                JSON.parseArray(Screens.section(server, "storeAdverts").getJSONObject("current").getString("2")));
    }
}
