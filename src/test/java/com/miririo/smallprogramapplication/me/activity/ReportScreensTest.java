package com.miririo.smallprogramapplication.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.miririo.smallprogramapplication.Screens.text;
import static com.miririo.smallprogramapplication.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.me.bean.ChooseData;
import com.miririo.smallprogramapplication.me.bean.LineInfo;
import com.miririo.smallprogramapplication.me.bean.TongjiInfo;
import com.miririo.smallprogramapplication.me.commom.MyLineView;
import com.miririo.smallprogramapplication.me.commom.PieChatTwoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import shopserver.ShopServer;

/** Sales statistics, referrals and the shop college against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    private ShopServer server;

    @Before
    public void signIn() {
        server = Screens.signedIn();
    }

    private static <T extends Activity> T start(Class<T> type, String... extras) {
        return Robolectric.buildActivity(type, Screens.intent(type, extras)).setup().get();
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int calls(String path) {
        int calls = 0;
        for (String call : new ArrayList<>(Screens.calls(server))) {
            calls += call.equals(path) ? 1 : 0;
        }
        return calls;
    }

    /** The seed's money (or pieces) of one month, of the owner's shop or (shop null) of all shops, by goods or category. */
    private BigDecimal seedSum(int month, String shop, String field, String key, String value) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object each : Screens.section(server, "reports").getJSONArray("sales")) {
            JSONObject sale = (JSONObject) each;
            if (sale.getIntValue("month") == month && (shop == null || shop.equals(sale.getString("userId")))
                    && (key == null || value.equals(sale.getString(key)))) {
                sum = sum.add(sale.getBigDecimal(field));
            }
        }
        return sum.setScale(field.equals("amount") ? 2 : 0, BigDecimal.ROUND_HALF_UP);
    }

    private static String twoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    @Test
    public void theStatisticsOfAMonthPickedAreTheSeedsFiguresForThatMonth() {
        StatisticalActivity activity = start(StatisticalActivity.class);
        PieChatTwoView pie = (PieChatTwoView) activity.findViewById(R.id.piechattwoview);
        Screens.waitUntil(() -> !pie.getTongjiInfoList().isEmpty());

        click(activity.findViewById(R.id.iv_month));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView months = (ListView) popup.getContentView().findViewById(R.id.lv_month);
        assertEquals(5, months.getAdapter().getCount());
        ChooseData picked = (ChooseData) months.getAdapter().getItem(1);
        months.performItemClick(months.getAdapter().getView(1, null, months), 1, 1);
        assertTrue(!popup.isShowing());
        int month = Integer.parseInt(picked.getChooseMonth());
        Screens.waitUntil(() -> calls("report/getMonthSalesInfo") == 2 && text(activity, R.id.tv_month_number)
                .equals("本月销售情况+" + seedSum(month, "10001", "amount", null, null)));
        assertEquals(picked.getData(), text(activity, R.id.tv_month));

        // the line chart: the five months up to the one picked, each the shop's money of that month
        List<LineInfo> points = ReflectionHelpers.getField(activity.findViewById(R.id.myLineView), "mDatas");
        assertEquals(5, points.size());
        for (int i = 0; i < 5; i++) {
            int shown = (month - 4 + i + 11) % 12 + 1;
            assertEquals(twoDigits(shown) + "月", points.get(i).getLineTag());
            assertEquals(seedSum(shown, "10001", "amount", null, null).doubleValue(), points.get(i).getLineValue(), 0.001);
        }
        assertEquals("1", points.get(4).getIsChoos());

        // the pie chart: a slice a category, its money as the seed's
        Screens.waitUntil(() -> pie.getTongjiInfoList().get(0).getImgType() != null);
        List<String> slices = new ArrayList<>();
        for (TongjiInfo slice : pie.getTongjiInfoList()) {
            slices.add(slice.getTongjiName() + " " + slice.getRealNumber());
        }
        List<String> expected = new ArrayList<>();
        for (String[] category : new String[][]{{"101", "美妆个护"}, {"102", "食品饮料"}, {"103", "家居日用"}}) {
            BigDecimal sum = seedSum(month, "10001", "amount", "cateId", category[0]);
            if (sum.signum() > 0) {
                expected.add(category[1] + " " + sum);
            }
        }
        assertEquals(expected, slices);

        // the goods sold: the shop's, then all shops'
        View list = activity.findViewById(R.id.lv_month_xiaoshou);
        assertTrue(texts(list).contains("山野坚果礼盒"));
        assertTrue(texts(list).contains(seedSum(month, "10001", "count", "goodsName", "山野坚果礼盒") + "件"));
        click(activity.findViewById(R.id.rl_tab_two));
        assertEquals(Arrays.asList("1", "优居收纳盒", seedSum(month, null, "count", "goodsName", "优居收纳盒") + "件"),
                texts(list).subList(0, 3));
    }

    @Test
    public void theMonthsSalesListItsDaysAndTheYearsListItsMonths() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1;
        MonthSalesActivity days = start(MonthSalesActivity.class, "chooseMonth", twoDigits(month));
        RecyclerView dayList = (RecyclerView) days.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> dayList.getChildCount() > 0);
        assertEquals(month % 2 == 0 ? 3 : 2, dayList.getChildCount());
        assertEquals(twoDigits(month) + "-03", text(days, R.id.tv_data));
        assertEquals(seedSum(month, "10001", "amount", "day", "03").toString(), text(days, R.id.tv_value));

        NearSalesActivity months = start(NearSalesActivity.class);
        RecyclerView monthList = (RecyclerView) months.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> monthList.getChildCount() > 0);
        assertEquals(month, ((BaseQuickAdapter<?, ?>) monthList.getAdapter()).getData().size());
        assertEquals(Arrays.asList(twoDigits(month) + "月", String.valueOf(now.get(Calendar.YEAR)),
                seedSum(month, "10001", "amount", null, null).toString()), texts(monthList.getChildAt(0)));

        // last year: all its twelve months, December first
        click(months.findViewById(R.id.iv_month));
        ListView years = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_month);
        years.performItemClick(years.getAdapter().getView(1, null, years), 1, 1);
        assertEquals((now.get(Calendar.YEAR) - 1) + "年", text(months, R.id.tv_month));
        Screens.waitUntil(() -> ((BaseQuickAdapter<?, ?>) monthList.getAdapter()).getData().size() == 12);
        assertEquals("12月", texts(monthList.getChildAt(0)).get(0));
    }

    @Test
    public void referralsShowTheTeamAndAFriendsOwnFriendsOpenUnderThem() {
        MyReferencesActivity activity = start(MyReferencesActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        assertEquals(Arrays.asList("5", "3", "2"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("陈小美", "高级店铺", "139****2201   2026-05-06", "推荐2人"), texts(list.getChildAt(1)));
        assertEquals("王大力", texts(list.getChildAt(2)).get(0));

        click(list.getChildAt(1));
        Screens.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 5);
        assertEquals(Arrays.asList("刘佳", "普通店铺", "135****5504   2026-07-11"), texts(list.getChildAt(2)));
        assertEquals("孙强", texts(list.getChildAt(3)).get(0));
    }

    @Test
    public void theCollegeListsTheCoursesAndOpensOne() {
        OpenShopCollegeActivity activity = start(OpenShopCollegeActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("怎样把好货分享给朋友", "海报、朋友圈与群分享的小技巧"), texts(list.getChildAt(1)));

        click(list.getChildAt(1).findViewById(R.id.rl_all));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.address() + "/web/html/college_share.html", web.getStringExtra("url"));
        assertEquals("2", web.getStringExtra("type"));
    }

    @Test
    public void refusedOrUnreachableTheScreensShowNoFiguresAndSaySo() {
        MyApplication.getInstance().getUserInfo().setUserId("99999");
        StatisticalActivity statistics = start(StatisticalActivity.class);
        Screens.waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, statistics.findViewById(R.id.tv_no_show).getVisibility());
        assertEquals("本月销售情况+0.00", text(statistics, R.id.tv_month_number));
        List<LineInfo> points = ReflectionHelpers.getField(statistics.findViewById(R.id.myLineView), "mDatas");
        assertEquals(5, points.size());
        assertEquals(0, points.get(4).getLineValue(), 0);

        MyReferencesActivity referrals = start(MyReferencesActivity.class);
        Screens.waitUntil(() -> texts(referrals.findViewById(R.id.ev_base_status)).contains("网络错误"));

        // nothing listens there: the next test's Screens.server() points the app back at the server
        System.setProperty(ShopServer.SETTING, "http://127.0.0.1:1");
        OpenShopCollegeActivity college = start(OpenShopCollegeActivity.class);
        Screens.waitUntil(() -> texts(college.findViewById(R.id.ev_base_status)).contains("网络错误"));
        assertEquals(college.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMonthPickedInTheMonthsSalesLabelsItsOwnDays() {
        StatisticalActivity statistics = MeScreens.next(MeScreens.meTab().findViewById(R.id.rl_service_more_one), StatisticalActivity.class);
        MonthSalesActivity days = MeScreens.next(statistics.findViewById(R.id.rl_more_one), MonthSalesActivity.class);
        RecyclerView list = (RecyclerView) days.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> list.getChildCount() > 0);
        Screens.click(days.findViewById(R.id.iv_month));
        ListView months = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_month);
        String month = ((ChooseData) months.getAdapter().getItem(1)).getChooseMonth();
        months.performItemClick(months.getAdapter().getView(1, null, months), 1, 1);
        Screens.waitUntil(() -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.tv_data).startsWith(month + "-"));
    }
}
