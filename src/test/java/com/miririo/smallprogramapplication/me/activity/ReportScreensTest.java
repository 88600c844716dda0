/*
 * Robolectric tests of the sales statistics, month and year sales lists, referral list and shop
 * college screens, run against a ShopServer. Before each test the server handle comes from
 * Screens.signedIn(). A test may rewrite the server's data with Screens.put or Screens.change,
 * then starts a screen through setup() and waits for its asynchronous answers with
 * Screens.waitUntil before asserting on view text. Orders come from order() and are dated by
 * monthsBack(), so expected figures follow from them: each goods line counts as its price times
 * its pieces, in the month of its createTime. calls() reads the request paths the server recorded,
 * which lets a test tell whether a later answer has been asked for.
 */
package com.miririo.smallprogramapplication.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.miririo.smallprogramapplication.Screens.text;
import static com.miririo.smallprogramapplication.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.Screens;
import com.miririo.smallprogramapplication.commom.WebActivity;
import com.miririo.smallprogramapplication.me.bean.ChooseData;
import com.miririo.smallprogramapplication.me.bean.LineInfo;
import com.miririo.smallprogramapplication.me.commom.PieChatTwoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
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
        // This field is reassigned before every test, so calls() and Screens.put always act on the
        // running test's server.
        server = Screens.signedIn();
    }

    private static <T extends Activity> T start(Class<T> type, String... extras) {
        // Extras go to Screens.intent as given, for example "chooseMonth" followed by its value.
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, Screens.intent(type, extras)).setup().get();
    }

    private int calls(String path) {
        int calls = 0;
        // The loop reads a copy of the recorded paths, not the list itself. Each exact match adds
        // one, so two getMonthSalesInfo requests give 2, and a longer path that only starts with
        // the same text counts nothing.
        for (String call : new ArrayList<>(Screens.calls(server))) {
            calls += call.equals(path) ? 1 : 0;
        }
        return calls;
    }

    /** The time of the 1st of the month that many months before this one. */
    private static String monthsBack(int months) {
        Calendar day = Calendar.getInstance();
        // The day is set to 1 before going back, so the result is always the first of a month, and
        // the server reads its "01" as the sale's day. For example, 3 months back from month 5
        // lands on month 2 of the same year, and 12 months back lands on the same month of the
        // year before.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, -months);
        // Only the date letters of the pattern are replaced, so " 10:00:00" stays literal and
        // every order has the same hour.
        return new SimpleDateFormat("yyyy-MM-dd 10:00:00").format(day.getTime());
    }

    /** A paid order of the shop: pieces of one goods at a price, made at the time given. */
    private static JSONObject order(String time, String goodsName, String price, int pieces) {
        // Price and pieces are strings, and the server multiplies them as decimals, so ("32.00",
        // 2) adds 64.00 to its month. orderStatus "4" falls in the range the server counts, and
        // with no isSample key the line is never skipped.
        JSONObject goods = new JSONObject().fluentPut("goodsName", goodsName).fluentPut("price", price).fluentPut("total", String.valueOf(pieces));
        return new JSONObject().fluentPut("createTime", time).fluentPut("orderStatus", "4").fluentPut("orderGoodsList", Arrays.asList(goods));
    }

    private static String twoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Worked totals: last month has 69.00 + 2 × 32.00 = 133.00, and three months back has 49.00.
     * The 9 pieces of 硅藻土地垫 count only for all shops, never for the shop's money or its
     * categories.
     */
    @Test
    public void theStatisticsOfAMonthPickedAreTheShopsOrdersOfThatMonth() {
        Screens.put(server, "orders", "list", Arrays.asList(order(monthsBack(1), "玫瑰保湿面霜", "69.00", 1),
                order(monthsBack(1), "手工牛轧糖", "32.00", 2), order(monthsBack(3), "竹纤维毛巾三条装", "49.00", 1)));
        Screens.put(server, "reports", "platformSales",
                Arrays.asList(new JSONObject().fluentPut("date", monthsBack(1)).fluentPut("goodsName", "硅藻土地垫").fluentPut("count", 9)));
        StatisticalActivity activity = start(StatisticalActivity.class);
        // this month's answer shown first, so that it cannot arrive after the picked month's
        Screens.waitUntil(() -> text(activity, R.id.tv_month_number).equals("本月销售情况+0.00"));

        Screens.click(activity.findViewById(R.id.iv_month));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView months = (ListView) popup.getContentView().findViewById(R.id.lv_month);
        // The popup offers five months. Item 1 has to be last month, since 133.00 is the total of
        // last month only.
        assertEquals(5, months.getAdapter().getCount());
        ChooseData picked = (ChooseData) months.getAdapter().getItem(1);
        Screens.clickItem(months, 1);
        assertTrue(!popup.isShowing());
        // A second getMonthSalesInfo request is required (the first was for the current month), so
        // the 133.00 cannot come from an earlier answer.
        Screens.waitUntil(() -> calls("report/getMonthSalesInfo") == 2 && text(activity, R.id.tv_month_number).equals("本月销售情况+133.00"));
        // The month label shows the picked entry's own data string.
        assertEquals(picked.getData(), text(activity, R.id.tv_month));

        // the line chart: the five months up to the one picked, each the shop's money of that month
        List<LineInfo> points = ReflectionHelpers.getField(activity.findViewById(R.id.myLineView), "mDatas");
        // The chart holds the picked month and the four before it, oldest first. With last month
        // picked, that is five down to one months back, so the 49.00 of three months back sits at
        // index 2 and the 133.00 at index 4.
        assertEquals(5, points.size());
        assertEquals(picked.getChooseMonth() + "月", points.get(4).getLineTag());
        assertEquals(Arrays.asList(0.0, 0.0, 49.0, 0.0, 133.0), Arrays.asList(points.get(0).getLineValue(), points.get(1).getLineValue(),
                points.get(2).getLineValue(), points.get(3).getLineValue(), points.get(4).getLineValue()));

        // the pie chart: a slice a category
        PieChatTwoView pie = (PieChatTwoView) activity.findViewById(R.id.piechattwoview);
        // Names and amounts are read only once both slices exist and the first one carries an
        // image type.
        Screens.waitUntil(() -> pie.getTongjiInfoList().size() == 2 && pie.getTongjiInfoList().get(0).getImgType() != null);
        // Slices follow the server's category order, each with the money of its goods: 美妆个护 69.00
        // from 玫瑰保湿面霜, and 食品饮料 64.00 from 2 × 32.00 of 手工牛轧糖.
        assertEquals("美妆个护 69.00", pie.getTongjiInfoList().get(0).getTongjiName() + " " + pie.getTongjiInfoList().get(0).getRealNumber());
        assertEquals("食品饮料 64.00", pie.getTongjiInfoList().get(1).getTongjiName() + " " + pie.getTongjiInfoList().get(1).getRealNumber());

        // the goods sold: the shop's, then all shops'
        View list = activity.findViewById(R.id.lv_month_xiaoshou);
        // The ranking is by pieces, not money: 手工牛轧糖 leads with 2 pieces although 玫瑰保湿面霜 brought
        // more money. The second tab adds other shops' 9 pieces of 硅藻土地垫, which then come first.
        assertEquals(Arrays.asList("1", "手工牛轧糖", "2件"), texts(list).subList(0, 3));
        Screens.click(activity.findViewById(R.id.rl_tab_two));
        assertEquals(Arrays.asList("1", "硅藻土地垫", "9件"), texts(list).subList(0, 3));
    }

    /**
     * The order twelve months back has the current month number but the year before, so it may
     * show only in last year's figures, as 3 × 32.00 = 96.00.
     */
    @Test
    public void theMonthsSalesListItsDaysAndEachYearItsOwnMonths() {
        Screens.put(server, "orders", "list", Arrays.asList(order(monthsBack(0), "玫瑰保湿面霜", "69.00", 1),
                order(monthsBack(12), "手工牛轧糖", "32.00", 3)));
        Calendar now = Calendar.getInstance();
        // One is added because Calendar months start at 0, then the value is padded so it matches
        // the labels, for example "03-01".
        String month = twoDigits(now.get(Calendar.MONTH) + 1);
        MonthSalesActivity days = start(MonthSalesActivity.class, "chooseMonth", month);
        RecyclerView dayList = (RecyclerView) days.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> dayList.getChildCount() > 0);
        // There is only one row: the current month has one order, on day 01, and the 96.00 order
        // belongs to another year.
        assertEquals(1, dayList.getChildCount());
        assertEquals(month + "-01", text(days, R.id.tv_data));
        assertEquals("69.00", text(days, R.id.tv_value));

        NearSalesActivity months = start(NearSalesActivity.class);
        RecyclerView monthList = (RecyclerView) months.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> monthList.getChildCount() > 0);
        // The newest month with sales comes first, and the server leaves out months without sales.
        assertEquals(Arrays.asList(month + "月", String.valueOf(now.get(Calendar.YEAR)), "69.00"), texts(monthList.getChildAt(0)));

        // last year: its own figures
        Screens.click(months.findViewById(R.id.iv_month));
        ListView years = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_month);
        Screens.clickItem(years, 1);
        // Popup item 1 is the year before the current one, labelled as the year followed by 年.
        assertEquals((now.get(Calendar.YEAR) - 1) + "年", text(months, R.id.tv_month));
        // A child count would already be met by the current year's rows, so the wait is on the new
        // amount.
        Screens.waitUntil(() -> texts(monthList).contains("96.00"));
        assertEquals(Arrays.asList(month + "月", String.valueOf(now.get(Calendar.YEAR) - 1), "96.00"), texts(monthList.getChildAt(0)));
        // Last year has sales in that one month only, so it is the only row.
        assertEquals(1, monthList.getChildCount());
    }

    /**
     * The totals read team 5 = 3 direct + 2 indirect, because the server counts each direct
     * friend's own recommendations as indirect.
     */
    @Test
    public void referralsShowTheTeamAndAFriendsOwnFriendsOpenUnderThem() {
        MyReferencesActivity activity = start(MyReferencesActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The adapter's data holds the three direct friends. The totals row at child 0 is not part
        // of it.
        Screens.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        assertEquals(Arrays.asList("团队总人数", "5", "直接推荐", "3", "间接推荐", "2"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("陈小美", "高级店铺", "139****2201   2026-05-06", "推荐2人"), texts(list.getChildAt(1)));
        assertEquals("王大力", texts(list.getChildAt(2)).get(0));

        // Clicking 陈小美 inserts her two friends directly under her, so the data grows from 3 to 5.
        // Their rows carry no 推荐 count text.
        Screens.click(list.getChildAt(1));
        Screens.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 5);
        assertEquals(Arrays.asList("刘佳", "普通店铺", "135****5504   2026-07-11"), texts(list.getChildAt(2)));
        assertEquals("孙强", texts(list.getChildAt(3)).get(0));
    }

    /**
     * The first course row is child 1. Clicking its rl_all starts WebActivity with type "2", and
     * for that type the course content is itself the HTML, so the page loads it as data beginning
     * with the title heading.
     */
    @Test
    public void theCollegeListsTheCoursesAndOpensOne() {
        OpenShopCollegeActivity activity = start(OpenShopCollegeActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        Screens.waitUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("怎样把好货分享给朋友", "海报、朋友圈与群分享的小技巧"), texts(list.getChildAt(1)));

        Screens.click(list.getChildAt(1).findViewById(R.id.rl_all));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", web.getStringExtra("type"));
        // Robolectric only records the started intent, so the page is built from it by hand.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.startsWith("<h3>怎样把好货分享给朋友</h3>"));
    }

    @Test
    public void scrolledToTheEndTheCollegeAddsItsNextPageOnce() {
        // The tutorials are topped up to 21 with copies of the first, titled 第N课, so a first page
        // of 20 leaves exactly one for the next page. Each copy gets its own title while the first
        // course keeps its original one.
        Screens.change(server, () -> {
            JSONArray tutorials = server.section("reports").getJSONArray("tutorials");
            for (int i = tutorials.size() + 1; i <= 21; i++) {
                JSONObject course = (JSONObject) tutorials.getJSONObject(0).clone();
                course.put("title", "第" + i + "课");
                tutorials.add(course);
            }
        });
        OpenShopCollegeActivity activity = start(OpenShopCollegeActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Screens.waitUntil(() -> adapter.getData().size() == 20);
        // Scrolling to the last item asks for the next page. The second scroll reaches the end
        // again and must show 没有更多数据了 instead of adding rows.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Screens.passTimeUntil(() -> adapter.getData().size() > 20);
        list.scrollToPosition(adapter.getItemCount() - 1);
        Screens.passTimeUntil(() -> texts(list).contains("没有更多数据了"));
        // There are 21 courses, and the row just before the footer is 第21课, so the next page was
        // added once, without repeats.
        assertEquals(21, adapter.getData().size());
        assertEquals("第21课", texts(list.getChildAt(list.getChildCount() - 2)).get(0));
    }

    /**
     * User 99999 is refused by the server with 用户不存在. The statistics screen still draws five empty
     * months and a zero total, and shows tv_no_show.
     */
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
        // The referral screen shows 网络错误 for this refusal as well.
        Screens.waitUntil(() -> texts(referrals.findViewById(R.id.ev_base_status)).contains("网络错误"));

        // nothing listens there: the next test's Screens.server() points the app back at the server
        System.setProperty(ShopServer.SETTING, "http://127.0.0.1:1");
        // With the address set to a port where nothing listens, the college cannot connect and
        // shows both the status text and the net_error toast.
        OpenShopCollegeActivity college = start(OpenShopCollegeActivity.class);
        Screens.waitUntil(() -> texts(college.findViewById(R.id.ev_base_status)).contains("网络错误"));
        assertEquals(college.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The screens are reached from the Me tab through statistics, so month sales gets the extras
     * the app's own navigation passes. After a month is picked, the first day row's date must
     * start with that month's number.
     */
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
        Screens.clickItem(months, 1);
        Screens.waitUntil(() -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.tv_data).startsWith(month + "-"));
    }
}
