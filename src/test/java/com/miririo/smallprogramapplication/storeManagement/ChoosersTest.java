/*
 * Tests of the choosers' own rules rather than the screens that start them. The category chooser
 * ticks the current category, returns it with its pop-up picture, and shows an empty message when
 * no goods are on the shelf. The icon style screen hands its current icons to the icon library
 * through Decoration.next, gets the library's choice back through Decoration.back, and returns the
 * final list on its right button. It refuses fewer than four icons, and the library refuses a
 * fifth.
 */
package com.miririo.smallprogramapplication.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseIconAdvertActivity;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseIconAdvertTypeActivity;
import com.miririo.smallprogramapplication.storeManagement.activity.ChooseTypeActivity;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.PopInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopGoodsCateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import shopserver.ShopServer;

/** The choosers' own rules: what they list, what they hand back, and what they refuse. */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {

    @Test
    public void aCategoryChosenForThePopUpGoesBackWithItsPicture() {
        Decoration.server();
        PopInfo now = new PopInfo();
        now.setCateId("101");
        // fromType "1" with a PopInfo is the pop-up path; the empty-shelf test uses fromType "0"
        // with a ShopGoodsCateInfo instead.
        ChooseTypeActivity chooser = Robolectric.buildActivity(ChooseTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChooseTypeActivity.class).putExtra("fromType", "1").putExtra("chooseType", now)).setup().get();
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, Screens.row(list, 0, R.id.iv_type_choose).getVisibility());
        // The label is the category name with its count of goods on the shelf, here 2.
        assertEquals("美妆个护(2)", ((TextView) Screens.row(list, 0, R.id.tv_type_value)).getText().toString());
        Screens.click(Screens.row(list, 0, R.id.rl_all));
        // Tapping a row sets the result directly; the cast shows the chooser hands back a
        // ShopGoodsCateInfo even though it was given a PopInfo.
        ShopGoodsCateInfo back = (ShopGoodsCateInfo) shadowOf(chooser).getResultIntent().getSerializableExtra("backChooseType");
        assertEquals("101", back.getCateId());
        assertEquals(System.getProperty(ShopServer.SETTING) + "/images/pop/cate_101.jpg", back.getIndexPopInfo().getImgUrl());
    }

    @Test
    public void withNoGoodsOnTheShelfThereIsNoCategoryToChoose() {
        ShopServer server = Decoration.server();
        // Every goods record is set to goodsStatus "0" before the chooser opens, so none counts as
        // on the shelf; the section is read afresh on each pass of the loop.
        Screens.change(server, () -> {
            for (int i = 0; i < server.section("goods").getJSONArray("shopGoods").size(); i++) {
                server.section("goods").getJSONArray("shopGoods").getJSONObject(i).put("goodsStatus", "0");
            }
        });
        ChooseTypeActivity chooser = Robolectric.buildActivity(ChooseTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChooseTypeActivity.class).putExtra("fromType", "0").putExtra("chooseType", new ShopGoodsCateInfo())).setup().get();
        View none = chooser.findViewById(R.id.rl_no_result);
        // The empty view is first waited on for its "暂无分类" text, and only then checked for
        // visibility, since the category list loads after setup.
        Screens.waitUntil(() -> Decoration.shows(none, "暂无分类"));
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void iconsChosenWhereThereWereNoneGoBack() {
        Decoration.server();
        // An empty nowAdvert list means no icons are chosen yet.
        ChooseIconAdvertTypeActivity styles = Robolectric.buildActivity(ChooseIconAdvertTypeActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ChooseIconAdvertTypeActivity.class).putExtra("nowAdvert", new ArrayList<ImageDetailInfo>())).setup().get();
        // Tapping the first style row starts the library for a result; Decoration.next builds it
        // from that intent, passed through a parcel.
        Decoration.tapRow((android.widget.ListView) styles.findViewById(R.id.mlv_type_list), 0);
        ChooseIconAdvertActivity library = Decoration.next(styles, ChooseIconAdvertActivity.class);
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recyclerview);
        // The first four rows are ticked, which the library allows because the empty list left
        // room for four.
        for (int row = 0; row < 4; row++) {
            Screens.click(Screens.row(list, row, R.id.rl_all));
        }
        // The library's bottom button sets its result, Decoration.back delivers it to the style
        // screen, and the right button then returns all four in "backAdvert".
        Decoration.click(library, R.id.rl_buttom_btn);
        Decoration.back(styles, library);
        Decoration.click(styles, R.id.tv_button_right);
        assertTrue(styles.isFinishing());
        assertEquals(4, ((ArrayList<?>) shadowOf(styles).getResultIntent().getSerializableExtra("backAdvert")).size());
    }

    @Test
    public void iconsAreFourAtMost() {
        Decoration.server();
        ArrayList<ImageDetailInfo> chosen = new ArrayList<>();
        for (String title : new String[]{"美妆", "零食", "优居", "热卖"}) {
            ImageDetailInfo icon = new ImageDetailInfo();
            icon.setGroupName(title);
            // The four preset icons get picture numbers 3301 to 3304, taken from the list's size
            // as each is added.
            icon.setImgUrl("https://img.sampleshop.example/advert/" + (3301 + chosen.size()) + ".jpg");
            chosen.add(icon);
        }
        ChooseIconAdvertTypeActivity styles = Robolectric.buildActivity(ChooseIconAdvertTypeActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ChooseIconAdvertTypeActivity.class).putExtra("nowAdvert", chosen)).setup().get();
        // The second style's title gets its text only after loading, and the style button is
        // pressed after that.
        Screens.waitUntil(() -> ((TextView) styles.findViewById(R.id.tv_type_title_two)).getText().length() > 0);
        Decoration.click(styles, R.id.btn_use_type_two);

        // fewer than four are refused
        ViewGroup grid = (ViewGroup) styles.findViewById(R.id.dsgv_new_changeImg);
        Screens.waitUntil(() -> grid.getChildCount() == 4);
        // The inner view of the fourth grid cell takes that icon out, leaving three, so saving is
        // refused with a message and the screen stays open.
        Screens.click(((ViewGroup) ((ViewGroup) grid.getChildAt(3)).getChildAt(0)).getChildAt(1));
        Decoration.click(styles, R.id.tv_button_right);
        assertEquals("活动不能少于4个", ShadowToast.getTextOfLatestToast());
        assertFalse(styles.isFinishing());

        // in the library, three are chosen already: one more, then no fifth
        Decoration.tapRow((android.widget.ListView) styles.findViewById(R.id.mlv_type_list), 0);
        ChooseIconAdvertActivity library = Decoration.next(styles, ChooseIconAdvertActivity.class);
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recyclerview);
        // With three still chosen, row 0 makes four and row 1 would be a fifth, so the library
        // refuses it with a message.
        Screens.click(Screens.row(list, 0, R.id.rl_all));
        Screens.click(Screens.row(list, 1, R.id.rl_all));
        assertEquals("最多只能选择4张图片", ShadowToast.getTextOfLatestToast());
        Decoration.click(library, R.id.rl_buttom_btn);
        Decoration.back(styles, library);
        Decoration.click(styles, R.id.tv_button_right);
        assertTrue(styles.isFinishing());
        ArrayList<?> back = (ArrayList<?>) shadowOf(styles).getResultIntent().getSerializableExtra("backAdvert");
        // After the round trip the returned list's fourth entry keeps the group name "热卖".
        assertEquals("热卖", ((ImageDetailInfo) back.get(3)).getGroupName());
    }
}
