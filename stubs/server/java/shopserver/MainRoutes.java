/*
 * Part of the stand-in shop server (stubs/server): the calls of the main screen's tabs, renewal and payment orders.
 * State: "main" (todayVisitNum: the shop's visitors today; adverts: the home tab's carousel, imgUrl and
 * linkUrl as paths on this server; payOrders: the orders to open, renew or upgrade the shop, each with
 * orderId, type (1 common shop, 2 high shop, 3 renewal, 4 upgrade), payType, price and paid).
 * A payment order changes the shop only when order/paySuccess reports it paid; until then an order to open
 * the shop is the shop's pending order (shop.orderSn, the owner's buyType 4), which the home tab offers to pay.
 */
package shopserver;

import static shopserver.ShopServer.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register(ShopServer server) {
        server.on("user/getHomeData", call -> {
            StartRoutes.signedIn(server, call);
            JSONObject info = StartRoutes.userInfo(server);
            JSONObject data = new JSONObject(true);
            data.put("adsList", server.addressed(server.section("main").getJSONArray("adverts"), "imgUrl", "linkUrl"));
            data.put("result", homeResult(server, info));
            data.put("userInfo", info);
            return data;
        });
        server.on("order/addOrder", call -> {
            String userId = call.param("cateId");
            if (userId != null) {
                StartRoutes.signedIn(server, userId, "10007");
            }
            String type = call.need("type");
            String payType = payType(call);
            JSONObject order = new JSONObject(true);
            order.put("orderId", "KD" + System.currentTimeMillis());
            order.put("type", type);
            order.put("payType", payType);
            order.put("price", price(server, type));
            order.put("paid", false);
            payOrders(server).add(order);
            if ("1".equals(type) || "2".equals(type)) {
                server.section("shop").put("orderSn", order.getString("orderId"));
                server.section("owner").put("buyType", "4");
            }
            JSONObject data = new JSONObject(true);
            data.put("orderId", order.getString("orderId"));
            data.put("payInfo", payInfo(order));
            return data;
        });
        server.on("order/toPay", call -> {
            JSONObject order = payOrder(server, call.need("orderSn"));
            order.put("payType", payType(call));
            String type = call.param("type");
            if (type != null && !type.isEmpty()) {
                order.put("price", price(server, type));
                order.put("type", type);
            }
            return data("payInfo", payInfo(order));
        });
        server.on("order/paySuccess", call -> {
            JSONObject order = payOrder(server, call.need("orderId"));
            if (order.getBooleanValue("paid")) {
                throw new ShopServer.Refusal("30003", "订单已支付");
            }
            order.put("paid", true);
            JSONObject shop = server.section("shop");
            String type = order.getString("type");
            if ("1".equals(type) || "2".equals(type)) {
                shop.put("shopType", type);
                shop.put("orderSn", "");
                shop.put("expireTime", yearAfter(new Date()));
            } else if ("3".equals(type)) {
                shop.put("expireTime", yearAfter(parse(shop.getString("expireTime"))));
                shop.put("expireFlag", "");
            } else if ("4".equals(type)) {
                shop.put("shopType", "2");
            }
            return new JSONObject();
        });
        server.on("order/cancelOrder", call -> {
            JSONObject order = payOrder(server, call.need("orderSn"));
            if (order.getBooleanValue("paid")) {
                throw new ShopServer.Refusal("30003", "订单已支付");
            }
            payOrders(server).remove(order);
            JSONObject shop = server.section("shop");
            if (order.getString("orderId").equals(shop.getString("orderSn"))) {
                shop.put("orderSn", "");
                server.section("owner").put("buyType", "3");
            }
            return new JSONObject();
        });
    }

    /** The home tab's figures: today's orders and sales, all profits, visitors, orders by state, goods on and off shelf, shared goods. */
    private static JSONObject homeResult(ShopServer server, JSONObject info) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int todayOrders = 0;
        int notSend = 0;
        int notRecv = 0;
        int finish = 0;
        double todaySales = 0;
        double profit = 0;
        for (Object each : server.section("orders").getJSONArray("list")) {
            JSONObject order = (JSONObject) each;
            String status = order.getString("orderStatus");
            notSend += "1".equals(status) ? 1 : 0;
            notRecv += "2".equals(status) ? 1 : 0;
            finish += "3".equals(status) || "4".equals(status) ? 1 : 0;
            profit += order.getDoubleValue("profit");
            if (String.valueOf(order.getString("createTime")).startsWith(today)) {
                todayOrders++;
                todaySales += order.getDoubleValue("price");
            }
        }
        int up = 0;
        int down = 0;
        for (Object each : server.section("goods").getJSONArray("shopGoods")) {
            boolean onShelf = "1".equals(((JSONObject) each).getString("goodsStatus"));
            up += onShelf ? 1 : 0;
            down += onShelf ? 0 : 1;
        }
        JSONObject result = new JSONObject(true);
        result.put("todayOrderNum", String.valueOf(todayOrders));
        result.put("totalPrice", String.format("%.2f", todaySales));
        result.put("totalProfit", String.format("%.2f", profit));
        result.put("todayVisitNum", server.section("main").getString("todayVisitNum"));
        result.put("notSend", String.valueOf(notSend));
        result.put("notRecv", String.valueOf(notRecv));
        result.put("finish", String.valueOf(finish));
        result.put("upNum", String.valueOf(up));
        result.put("downNum", String.valueOf(down));
        result.put("shareNum", String.valueOf(server.section("homeGoods").getJSONArray("shareGoods").size()));
        for (String field : new String[]{"shopName", "buyType", "orderSn", "shopStatus", "realnameStatus", "failureReason", "shopType"}) {
            result.put(field, info.getString(field));
        }
        return result;
    }

    private static String payType(ShopServer.Call call) {
        String payType = call.need("payType");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw new ShopServer.Refusal("30001", "请选择支付方式");
        }
        return payType;
    }

    /** The price of an order type, from the shop's prices. */
    private static String price(ShopServer server, String type) {
        JSONObject prices = server.section("shop").getJSONObject("shopPirceInfo");
        switch (type) {
            case "1":
                return prices.getString("commonShopPrice");
            case "2":
                return prices.getString("highShopPrice");
            case "3":
                return prices.getString("renewShopPrice");
            case "4":
                return prices.getString("upgradeShopPrice");
            default:
                throw new ShopServer.Refusal("30002", "订单类型不正确");
        }
    }

    /** What the payer's app is handed: WeChat's pay request fields, or Alipay's order string. */
    private static Object payInfo(JSONObject order) {
        if ("1".equals(order.getString("payType"))) {
            JSONObject request = new JSONObject(true);
            request.put("appid", "YOUR_WECHAT_APP_ID");
            request.put("partnerid", "1900000109");
            // In WeChat Pay the prepayid is what WeChat's order-placing API hands back, while here
            // it is only the order id with a wx prefix, so an id made as KD plus the current
            // milliseconds becomes wxKD plus the same digits.
            request.put("prepayid", "wx" + order.getString("orderId"));
            request.put("package", "Sign=WXPay");
            request.put("noncestr", Long.toHexString(order.getString("orderId").hashCode()));
            request.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay checks sign as a signature over the other fields made with the merchant's
            // key. This fixed text is no such signature, so WeChat would not accept the request as
            // it stands.
            request.put("sign", "stand-in");
            return request;
        }
        // An Alipay app payment order string also carries a signature and its sign type. This one
        // holds only the order id, the price and a subject, with no signature, so Alipay would not
        // accept it.
        return "out_trade_no=\"" + order.getString("orderId") + "\"&total_fee=\"" + order.getString("price") + "\"&subject=\"开店么\"";
    }

    private static JSONObject payOrder(ShopServer server, String orderId) {
        return ShopServer.find(payOrders(server), "orderId", orderId, "30004", "订单不存在");
    }

    private static JSONArray payOrders(ShopServer server) {
        return server.section("main").getJSONArray("payOrders");
    }

    private static Date parse(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day);
        } catch (Exception e) {
            return new Date();
        }
    }

    private static String yearAfter(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.add(Calendar.YEAR, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
