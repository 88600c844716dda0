/*
 * Part of the stand-in shop server (stubs/server): the calls of opening a shop, templates, orders.
 * State: "shop" (the owner's shop, shared with StartRoutes: the details entered, its templateId),
 * "openShop" (templates: the shop styles to choose from, each with its case mini-program;
 * takenNicknames: mini-program names other shops hold) and "orders" (list: the shop's orders, newest first).
 */
package shopserver;

import static shopserver.ShopServer.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

final class OpenShopRoutes {

    /** The order states each tab of the order list shows: all, to ship, to receive, completed. */
    private static final List<List<String>> ORDER_TABS = Arrays.asList(null,
            Arrays.asList("1"), Arrays.asList("2"), Arrays.asList("3", "4"));

    private OpenShopRoutes() {
    }

    static void register(ShopServer server) {
        server.on("user/getMyInfo", call -> {
            StartRoutes.signedIn(server, call);
            return data("userInfo", StartRoutes.userInfo(server));
        });
        server.on("wechat/getAppletUrl", call -> {
            String page = server.address() + "/web/html/authorize.html?userId=" + StartRoutes.signedIn(server, call).getString("userId");
            JSONObject data = data("webUrl", page);
            data.put("appUrl", page + "&from=app");
            return data;
        });
        server.on("wechat/checkAppletNickname", call -> {
            boolean taken = isTaken(server, call.need("nickname"));
            JSONObject data = data("errcode", taken ? "1" : "0");
            data.put("desc", taken ? "该名称已被占用" : "该名称可以使用");
            return data;
        });
        server.on("shop/addShopInfo", call -> {
            StartRoutes.signedIn(server, call);
            saveShopInfo(server, call);
            return new JSONObject();
        });
        server.on("wechat/updateShopInfo", call -> {
            shop(server, call);
            saveShopInfo(server, call);
            return new JSONObject();
        });
        server.on("shop/getTemplateList", call -> {
            shop(server, call);
            JSONArray list = new JSONArray();
            for (Object each : server.section("openShop").getJSONArray("templates")) {
                list.add(ShopServer.fields((JSONObject) each, "templateId", "templateScreenshot", "userDesc", "userVersion"));
            }
            return data("templateList", list);
        });
        server.on("shop/setShopTemplate", call -> {
            JSONObject shop = shop(server, call);
            shop.put("templateId", template(server, call.need("templateId")).getString("templateId"));
            moveOn(server, 3);
            return new JSONObject();
        });
        server.on("shop/getTemplateInfo", call -> {
            JSONObject template = template(server, call.need("templateId"));
            return data("templateInfo", ShopServer.fields(template, "caseAppName", "logoUrl", "qrcodeUrl"));
        });
        server.on("shop/getShopTemplateInfo", call -> {
            JSONObject shop = shop(server, call);
            String templateId = shop.getString("templateId");
            if (templateId == null || templateId.isEmpty()) {
                throw new ShopServer.Refusal("20004", "店铺还没有选择样式");
            }
            JSONObject info = data("shopName", shop.getString("shopName"));
            info.put("shopImgUrl", shop.getString("shopImgUrl"));
            info.put("appletCodeUrl", "/images/applet/" + shop.getString("shopId") + "_" + templateId + ".jpg");
            return data("shopTemplateInfo", info);
        });
        server.on("shop/getShopOrderList", call -> {
            StartRoutes.signedIn(server, call);
            int tab = call.intParam("type", 0);
            List<String> states = tab > 0 && tab < ORDER_TABS.size() ? ORDER_TABS.get(tab) : null;
            JSONArray chosen = new JSONArray();
            for (Object each : orders(server)) {
                if (states == null || states.contains(((JSONObject) each).getString("orderStatus"))) {
                    chosen.add(each);
                }
            }
            return data("orderList", GoodsRoutes.page(chosen, call));
        });
        server.on("shop/getShopOrderDetail", call -> {
            return data("orderInfo", ShopServer.find(orders(server), "orderSn", call.need("orderSn"), "20005", "订单不存在"));
        });
    }

    /** A mini-program name is taken when another shop holds it. */
    private static boolean isTaken(ShopServer server, String nickname) {
        return server.section("openShop").getJSONArray("takenNicknames").contains(nickname);
    }

    /** The shop's details as the details screen sends them (the legal person's name comes as userName). */
    private static void saveShopInfo(ShopServer server, ShopServer.Call call) {
        String shopName = call.need("shopName");
        if (isTaken(server, shopName)) {
            throw new ShopServer.Refusal("20001", "店铺名称已被占用");
        }
        JSONObject shop = server.section("shop");
        shop.put("shopName", shopName);
        shop.put("personName", call.need("userName"));
        for (String field : new String[]{"shopImgUrl", "shopDesc", "companyName", "userWechat", "creditCode", "idCardImg", "creditCodeImg"}) {
            shop.put(field, call.need(field));
        }
        String foodPermitImg = call.param("foodPermitImg") == null ? "" : call.param("foodPermitImg");
        shop.put("foodPermitImg", foodPermitImg);
        shop.put("foodFlg", foodPermitImg.isEmpty() ? "2" : "1");
        shop.put("shopStatus", "1");
        moveOn(server, 2);
    }

    /** Moves the owner on in opening the shop (buyType 2 details saved, 3 style chosen), never back. */
    private static void moveOn(ShopServer server, int buyType) {
        JSONObject owner = server.section("owner");
        if (owner.getIntValue("buyType") < buyType) {
            owner.put("buyType", String.valueOf(buyType));
        }
    }

    /** The owner's shop named by the call's shopId; another shop is refused. */
    private static JSONObject shop(ShopServer server, ShopServer.Call call) {
        return StartRoutes.ownShop(server, call.need("shopId"), "20002");
    }

    private static JSONObject template(ShopServer server, String templateId) {
        return ShopServer.find(server.section("openShop").getJSONArray("templates"), "templateId", templateId, "20003", "模板不存在");
    }

    private static JSONArray orders(ShopServer server) {
        return server.section("orders").getJSONArray("list");
    }
}
