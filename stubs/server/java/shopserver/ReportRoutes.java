/* Part of the stand-in shop server (stubs/server): the calls of sales statistics, invitations, referrals, shop college. */
package shopserver;

import static shopserver.ShopServer.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sales are the shop's paid orders ("orders.list", orderStatus 1 to 4), by the day of their createTime: each goods
 * line but free samples, its price times its pieces, in the category of the platform goods of its name. All shops'
 * sales add the other shops' dated sales ("reports.platformSales": date, goodsName, count). Amounts are money,
 * counts are pieces.
 */
final class ReportRoutes {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private ReportRoutes() {
    }

    static void register(ShopServer server) {
        server.on("report/getMonthSalesInfo", call -> {
            owner(server, call.need("investorsId"));
            int year = year(call);
            int month = month(call);
            JSONArray latest = new JSONArray();
            for (int back = 4; back >= 0; back--) {
                Calendar shown = Calendar.getInstance();
                shown.set(year, month - 1 - back, 1);
                JSONObject info = new JSONObject(true);
                info.put("statMonth", twoDigits(shown.get(Calendar.MONTH) + 1));
                info.put("salesGross", MoneyRoutes.money(sum(sales(server, false, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1))));
                latest.add(info);
            }
            JSONObject data = new JSONObject(true);
            data.put("latestInfo", latest);
            data.put("monthSalesInfo", categories(server, sales(server, false, year, month)));
            data.put("userGoodsSaleInfo", ranking(sales(server, false, year, month)));
            data.put("goodsSaleInfo", ranking(sales(server, true, year, month)));
            return data;
        });
        server.on("report/getMonthSaleList", call -> {
            owner(server, call.need("userId"));
            int year = year(call);
            int month = month(call);
            Map<String, BigDecimal> byDay = new TreeMap<>();
            for (JSONObject sale : sales(server, false, year, month)) {
                byDay.merge(sale.getString("day"), sale.getBigDecimal("amount"), BigDecimal::add);
            }
            JSONArray days = new JSONArray();
            for (Map.Entry<String, BigDecimal> day : byDay.entrySet()) {
                Calendar date = Calendar.getInstance();
                date.set(year, month - 1, Integer.parseInt(day.getKey()));
                JSONObject sale = new JSONObject(true);
                sale.put("statYear", String.valueOf(year));
                sale.put("statMonth", twoDigits(month));
                sale.put("statDay", day.getKey());
                sale.put("dayWeek", WEEK_DAYS[date.get(Calendar.DAY_OF_WEEK) - 1]);
                sale.put("time", year + "-" + twoDigits(month) + "-" + day.getKey());
                sale.put("salesGross", MoneyRoutes.money(day.getValue()));
                days.add(sale);
            }
            return data("monthList", days);
        });
        server.on("report/getLatestSaleList", call -> {
            owner(server, call.need("userId"));
            int year = year(call);
            Calendar now = Calendar.getInstance();
            // newest first; no month after today's
            int last = year < now.get(Calendar.YEAR) ? 12 : year == now.get(Calendar.YEAR) ? now.get(Calendar.MONTH) + 1 : 0;
            JSONArray months = new JSONArray();
            for (int month = last; month >= 1; month--) {
                List<JSONObject> sales = sales(server, false, year, month);
                if (!sales.isEmpty()) {
                    JSONObject sale = new JSONObject(true);
                    sale.put("statYear", String.valueOf(year));
                    sale.put("statMonth", twoDigits(month));
                    sale.put("yearMonth", year + "-" + twoDigits(month));
                    sale.put("salesGross", MoneyRoutes.money(sum(sales)));
                    months.add(sale);
                }
            }
            return data("latestList", months);
        });
        server.on("user/getUserRecommend", call -> {
            String owner = owner(server, call.need("userId"));
            List<JSONObject> direct = recommendedBy(server, owner);
            int indirect = 0;
            JSONArray list = new JSONArray();
            for (JSONObject friend : direct) {
                List<JSONObject> theirs = recommendedBy(server, friend.getString("userId"));
                indirect += theirs.size();
                JSONObject info = friend(friend, theirs.size());
                JSONArray recommendList = new JSONArray();
                for (JSONObject their : theirs) {
                    recommendList.add(friend(their, recommendedBy(server, their.getString("userId")).size()));
                }
                info.put("recommendList", recommendList);
                list.add(info);
            }
            JSONObject data = new JSONObject(true);
            data.put("teamTotal", String.valueOf(direct.size() + indirect));
            data.put("directTotal", String.valueOf(direct.size()));
            data.put("indirectTotal", String.valueOf(indirect));
            data.put("userRecommendList", GoodsRoutes.page(list, call));
            return data;
        });
        server.on("user/getQrPoster", call -> {
            owner(server, call.need("userId"));
            JSONObject reports = server.section("reports");
            JSONObject posters = new JSONObject(true);
            posters.put("qrcodeUrl", reports.getString("qrcodeUrl"));
            posters.put("qrPostList", reports.getJSONArray("posters"));
            return data("userQrPostList", posters);
        });
        // a type-2 course's content is the page's HTML itself, the others' a path on this server
        server.on("user/openShopTeach", call -> {
            return data("tutorialList", server.addressed(GoodsRoutes.page(server.section("reports").getJSONArray("tutorials"), call), "content"));
        });
    }

    /** The signed-in owner's id; another user is refused. */
    private static String owner(ShopServer server, String userId) {
        return StartRoutes.signedIn(server, userId, "10002").getString("userId");
    }

    private static int month(ShopServer.Call call) {
        int month = call.intParam("month", 0);
        if (month < 1 || month > 12) {
            throw new ShopServer.Refusal("10003", "月份不正确");
        }
        return month;
    }

    private static int year(ShopServer.Call call) {
        int year = call.intParam("year", 0);
        if (year < 1) {
            throw new ShopServer.Refusal("10003", "年份不正确");
        }
        return year;
    }

    /** The sales of the month of the year (day, goodsName, cateId, count, amount): the shop's, or all shops'. */
    private static List<JSONObject> sales(ShopServer server, boolean allShops, int year, int month) {
        String yearMonth = year + "-" + twoDigits(month);
        List<JSONObject> sales = new ArrayList<>();
        for (Object each : server.section("orders").getJSONArray("list")) {
            JSONObject order = (JSONObject) each;
            String time = order.getString("createTime");
            if (order.getIntValue("orderStatus") < 1 || !time.startsWith(yearMonth)) {
                continue;
            }
            for (Object line : order.getJSONArray("orderGoodsList")) {
                JSONObject goods = (JSONObject) line;
                if ("1".equals(goods.getString("isSample"))) {
                    continue;
                }
                JSONObject platform = ShopServer.find(server.section("goods").getJSONArray("platformGoods"), "goodsName", goods.getString("goodsName"));
                JSONObject sale = new JSONObject(true);
                sale.put("day", time.substring(8, 10));
                sale.put("goodsName", goods.getString("goodsName"));
                sale.put("cateId", platform == null ? "" : platform.getString("cateId"));
                sale.put("count", goods.getIntValue("total"));
                sale.put("amount", goods.getBigDecimal("price").multiply(goods.getBigDecimal("total")));
                sales.add(sale);
            }
        }
        for (Object each : server.section("reports").getJSONArray("platformSales")) {
            if (allShops && ((JSONObject) each).getString("date").startsWith(yearMonth)) {
                sales.add((JSONObject) each);
            }
        }
        return sales;
    }

    /** Each category that sold, in the seed's order: its name, picture and amount. */
    private static JSONArray categories(ShopServer server, List<JSONObject> sales) {
        JSONArray categories = new JSONArray();
        for (Object each : server.section("reports").getJSONArray("categories")) {
            JSONObject category = (JSONObject) each;
            List<JSONObject> sold = new ArrayList<>();
            for (JSONObject sale : sales) {
                if (category.getString("cateId").equals(sale.getString("cateId"))) {
                    sold.add(sale);
                }
            }
            if (!sold.isEmpty()) {
                JSONObject info = new JSONObject(true);
                info.put("cateId", category.getString("cateId"));
                info.put("cateName", category.getString("cateName"));
                info.put("cateImg", category.getString("cateImg"));
                info.put("salesGross", MoneyRoutes.money(sum(sold)));
                categories.add(info);
            }
        }
        return categories;
    }

    /** The goods sold, most pieces first. */
    private static JSONArray ranking(List<JSONObject> sales) {
        Map<String, Integer> pieces = new LinkedHashMap<>();
        for (JSONObject sale : sales) {
            pieces.merge(sale.getString("goodsName"), sale.getIntValue("count"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(pieces.entrySet());
        sorted.sort((one, other) -> other.getValue() - one.getValue());
        JSONArray ranking = new JSONArray();
        for (Map.Entry<String, Integer> goods : sorted) {
            JSONObject info = new JSONObject(true);
            info.put("goodsName", goods.getKey());
            info.put("salesGross", String.valueOf(goods.getValue()));
            ranking.add(info);
        }
        return ranking;
    }

    private static List<JSONObject> recommendedBy(ShopServer server, String userId) {
        List<JSONObject> friends = new ArrayList<>();
        for (Object each : server.section("reports").getJSONArray("friends")) {
            if (userId.equals(((JSONObject) each).getString("recommenderId"))) {
                friends.add((JSONObject) each);
            }
        }
        return friends;
    }

    private static JSONObject friend(JSONObject friend, int recommended) {
        JSONObject info = ShopServer.fields(friend, "userId", "userName", "userImg", "mobile", "createTime", "shopType", "recommendedReward");
        info.put("remmendNum", String.valueOf(recommended));
        return info;
    }

    private static BigDecimal sum(List<JSONObject> sales) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject sale : sales) {
            sum = sum.add(sale.getBigDecimal("amount"));
        }
        return sum;
    }

    private static String twoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
