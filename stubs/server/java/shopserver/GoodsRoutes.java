/* Part of the stand-in shop server (stubs/server): the calls of goods management: shelves and prices. */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * State under "goods": categories, brands, platformGoods (with supply and suggested prices, pictures
 * and options) and shopGoods (the owner's goods: numIid, goodsStatus 1 on shelf / 0 off shelf,
 * checkPrice 0 = price may be changed, salePrice and optionPrices by optionId).
 */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(ShopServer server) {
        server.on("goods/getPlatformGoodsNum", call -> {
            JSONObject data = new JSONObject();
            data.put("num", String.valueOf(goods(server).getJSONArray("platformGoods").size()));
            return data;
        });
        server.on("goods/getGoodsCategory", call -> {
            JSONObject data = new JSONObject();
            data.put("goodsCategoryList", goods(server).getJSONArray("categories"));
            data.put("brandList", brands(server, call.param("cateId"), platform(server)));
            return data;
        });
        server.on("goods/getPlatformGoods", call -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject item : filter(platform(server), call, item -> true)) {
                list.add(platformView(item));
            }
            JSONObject data = new JSONObject();
            data.put("goodsList", page(list, call));
            return data;
        });
        server.on("goods/addShopGoods", call -> {
            for (String numIid : numIids(call)) {
                addShopGoods(server, numIid);
            }
            return null;
        });
        server.on("goods/addedGoodsList", call -> {
            List<JSONObject> chosen = new ArrayList<>();
            String numIids = call.param("numIids");
            for (String numIid : numIids == null ? new String[0] : numIids.split(";")) {
                if (!numIid.isEmpty()) {
                    chosen.add(platformGoods(server, numIid));
                }
            }
            JSONObject data = new JSONObject();
            data.put("goodsCategoryList", categories(server, chosen));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject item : filter(chosen, call, item -> true)) {
                list.add(platformView(item));
            }
            data.put("goodsList", page(list, call));
            data.put("numIidsList", numIidList(list));
            return data;
        });
        server.on("goods/getUserGoodsCategory", call -> {
            String type = call.param("type");
            List<JSONObject> owned = new ArrayList<>();
            for (JSONObject item : userGoods(server)) {
                if ("1".equals(type) && !"1".equals(item.getString("goodsStatus"))
                        || "2".equals(type) && !"0".equals(item.getString("goodsStatus"))) {
                    continue;
                }
                owned.add(item);
            }
            JSONObject data = new JSONObject();
            data.put("goodsCategoryList", categories(server, owned));
            data.put("brandList", brands(server, call.param("cateId"), owned));
            return data;
        });
        server.on("goods/getUserGoods", call -> {
            String status = call.param("goodsStatus");
            List<JSONObject> list = filter(userGoods(server), call,
                    item -> empty(status) || status.equals(item.getString("goodsStatus")));
            JSONObject data = new JSONObject();
            data.put("goodsList", page(list, call));
            data.put("numIidList", numIidList(list));
            return data;
        });
        server.on("goods/putOutGoods", call -> {
            String flag = call.need("flag");
            for (String numIid : numIids(call)) {
                ownGoods(server, numIid).put("goodsStatus", "1".equals(flag) ? "1" : "0");
            }
            return null;
        });
        server.on("goods/deleteShopGoods", call -> {
            for (String numIid : numIids(call)) {
                goods(server).getJSONArray("shopGoods").remove(ownGoods(server, numIid));
                HomeGoodsRoutes.unshare(server, numIid);
            }
            return null;
        });
        server.on("goods/getGoodsDetail", call -> {
            String numIid = call.need("numIid");
            JSONObject item = platformGoods(server, numIid);
            JSONObject info;
            if ("2".equals(call.param("type"))) {
                info = userView(item, ownGoods(server, numIid));
            } else {
                info = platformView(item);
            }
            info.put("goodsContent", item.getString("goodsContent"));
            info.put("goodsCarouselList", item.getJSONArray("goodsCarouselList"));
            JSONObject data = new JSONObject();
            data.put("goodsInfo", info);
            return data;
        });
        server.on("goods/updateGoodsPrice", call -> {
            JSONObject item = ShopServer.find(platform(server), "goodsId", call.need("goodsId"), "20001", "商品不存在");
            JSONObject own = ownGoods(server, item.getString("numIid"));
            if (!"0".equals(own.getString("checkPrice"))) {
                throw new ShopServer.Refusal("20004", "该商品不可改价");
            }
            String[] prices = call.need("salePrice").split(";", -1);
            String optionParam = call.param("optionId");
            String[] optionIds = (optionParam == null ? "" : optionParam).split(";", -1);
            if (prices.length != optionIds.length) {
                throw new ShopServer.Refusal("10002", "价格与规格数量不符");
            }
            JSONObject changed = new JSONObject(true);
            for (int i = 0; i < prices.length; i++) {
                BigDecimal price = money(prices[i]);
                BigDecimal supply = money(item.getString("supplyPrice"));
                for (JSONObject option : options(item)) {
                    if (option.getString("optionId").equals(optionIds[i])) {
                        supply = money(option.getString("supplyPrice"));
                    }
                }
                if (price.compareTo(supply) < 0) {
                    throw new ShopServer.Refusal("20003", "零售价不得低于供应价");
                }
                changed.put(optionIds[i], price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
            for (String optionId : changed.keySet()) {
                if (optionId.isEmpty()) {
                    own.put("salePrice", changed.getString(optionId));
                } else {
                    own.getJSONObject("optionPrices").put(optionId, changed.getString(optionId));
                }
            }
            if (!changed.containsKey("")) {
                own.put("salePrice", changed.getString(optionIds[0]));
            }
            return null;
        });
    }

    /** Puts a platform goods item in the owner's shop, on shelf at the suggested prices (once). */
    static void addShopGoods(ShopServer server, String numIid) {
        if (shopGoods(server, numIid) != null) {
            return;
        }
        JSONObject item = platformGoods(server, numIid);
        JSONObject added = new JSONObject(true);
        added.put("numIid", numIid);
        added.put("goodsStatus", "1");
        added.put("checkPrice", "0");
        added.put("salePrice", item.getString("suggestSalePrice"));
        JSONObject prices = new JSONObject(true);
        for (JSONObject option : options(item)) {
            prices.put(option.getString("optionId"), option.getString("suggestSalePrice"));
        }
        added.put("optionPrices", prices);
        goods(server).getJSONArray("shopGoods").add(added);
    }

    static JSONObject goods(ShopServer server) {
        return server.section("goods");
    }

    static List<JSONObject> platform(ShopServer server) {
        return goods(server).getJSONArray("platformGoods").toJavaList(JSONObject.class);
    }

    static JSONObject platformGoods(ShopServer server, String numIid) {
        return ShopServer.find(platform(server), "numIid", numIid, "20001", "商品不存在");
    }

    static JSONObject shopGoods(ShopServer server, String numIid) {
        return ShopServer.find(goods(server).getJSONArray("shopGoods"), "numIid", numIid);
    }

    static JSONObject ownGoods(ShopServer server, String numIid) {
        JSONObject own = shopGoods(server, numIid);
        if (own == null) {
            throw new ShopServer.Refusal("20002", "店铺中没有该商品");
        }
        return own;
    }

    /** The owner's goods, each as the app lists it (platform fields with the shop's price and state). */
    static List<JSONObject> userGoods(ShopServer server) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject own : goods(server).getJSONArray("shopGoods").toJavaList(JSONObject.class)) {
            list.add(userView(platformGoods(server, own.getString("numIid")), own));
        }
        return list;
    }

    /** A platform goods item as the choosing lists show it: the suggested price is the sale price. */
    static JSONObject platformView(JSONObject item) {
        JSONObject view = summary(item);
        view.put("salePrice", item.getString("suggestSalePrice"));
        view.put("marketPrice", item.getString("suggestSalePrice"));
        view.put("profitPrice", minus(item.getString("suggestSalePrice"), item.getString("supplyPrice")));
        view.put("optionList", optionList(item, null));
        return view;
    }

    /** One of the owner's goods: its own sale price per option, shelf state and profit. */
    static JSONObject userView(JSONObject item, JSONObject own) {
        JSONObject view = summary(item);
        view.put("salePrice", own.getString("salePrice"));
        view.put("marketPrice", own.getString("salePrice"));
        view.put("goodsStatus", own.getString("goodsStatus"));
        view.put("checkPrice", own.getString("checkPrice"));
        view.put("profitPrice", minus(own.getString("salePrice"), item.getString("supplyPrice")));
        view.put("optionList", optionList(item, own.getJSONObject("optionPrices")));
        return view;
    }

    /** The goods' options with their sale price: the shop's (prices by optionId) or else the suggested one. */
    private static JSONArray optionList(JSONObject item, JSONObject prices) {
        JSONArray options = new JSONArray();
        for (JSONObject option : options(item)) {
            JSONObject each = (JSONObject) option.clone();
            each.put("goodsId", item.getString("goodsId"));
            each.put("salePrice", prices == null ? option.getString("suggestSalePrice") : prices.getString(option.getString("optionId")));
            options.add(each);
        }
        return options;
    }

    private static JSONObject summary(JSONObject item) {
        JSONObject view = ShopServer.fields(item, "goodsId", "numIid", "goodsName", "cateId", "brandId", "goodsImg", "supplyPrice",
                "suggestSalePrice", "sales", "isRecommend", "isSendFree", "firstPrice3", "firstPrice4", "freightArea3",
                "freightArea4", "noFreightArea5");
        view.put("hotIndex", item.getString("sales"));
        return view;
    }

    static List<JSONObject> options(JSONObject item) {
        return item.getJSONArray("optionList").toJavaList(JSONObject.class);
    }

    /** Goods of a category and brand (cateId, brandId), sold best first (hotFlag) or most profit first (profitFlag). */
    static List<JSONObject> filter(List<JSONObject> items, ShopServer.Call call, Predicate<JSONObject> also) {
        String cateId = call.param("cateId");
        String brandId = call.param("brandId");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : items) {
            if ((empty(cateId) || cateId.equals(item.getString("cateId")))
                    && (empty(brandId) || brandId.equals(item.getString("brandId"))) && also.test(item)) {
                list.add(item);
            }
        }
        if ("1".equals(call.param("hotFlag"))) {
            list.sort(Comparator.comparing((JSONObject item) -> item.getIntValue("sales")).reversed());
        } else if ("1".equals(call.param("profitFlag"))) {
            list.sort(Comparator.comparing((JSONObject item) -> profit(item)).reversed());
        }
        return list;
    }

    private static BigDecimal profit(JSONObject item) {
        String sale = item.getString("salePrice");
        return money(sale == null ? item.getString("suggestSalePrice") : sale).subtract(money(item.getString("supplyPrice")));
    }

    /** The page "index" (from 1) of "count" items (20 when the call names no count). */
    static <T> List<T> page(List<T> list, ShopServer.Call call) {
        return page(list, call, 20);
    }

    /** The page "index" (from 1) of "count" items (defaultCount when the call names no count). */
    static <T> List<T> page(List<T> list, ShopServer.Call call, int defaultCount) {
        int count = call.intParam("count", defaultCount);
        int from = Math.max(0, (call.intParam("index", 1) - 1) * count);
        return list.subList(Math.min(from, list.size()), Math.min(from + count, list.size()));
    }

    static JSONArray numIidList(List<JSONObject> list) {
        JSONArray ids = new JSONArray();
        for (JSONObject item : list) {
            JSONObject id = new JSONObject();
            id.put("numIid", item.getString("numIid"));
            ids.add(id);
        }
        return ids;
    }

    /** The categories that the given goods fall in, each with its number of goods. */
    static JSONArray categories(ShopServer server, List<JSONObject> items) {
        JSONArray list = new JSONArray();
        for (JSONObject category : goods(server).getJSONArray("categories").toJavaList(JSONObject.class)) {
            int num = 0;
            for (JSONObject item : items) {
                if (category.getString("cateId").equals(item.getString("cateId"))) {
                    num++;
                }
            }
            if (num > 0) {
                JSONObject each = (JSONObject) category.clone();
                each.put("num", String.valueOf(num));
                list.add(each);
            }
        }
        return list;
    }

    /** The brands of the given goods in a category (all categories when none is named). */
    static JSONArray brands(ShopServer server, String cateId, List<JSONObject> items) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject item : items) {
            if (empty(cateId) || cateId.equals(item.getString("cateId"))) {
                ids.add(item.getString("brandId"));
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject brand : goods(server).getJSONArray("brands").toJavaList(JSONObject.class)) {
            if (ids.contains(brand.getString("brandId"))) {
                list.add(brand);
            }
        }
        return list;
    }

    /** The numIids parameter ("a;b;c"); none chosen is refused. */
    static List<String> numIids(ShopServer.Call call) {
        List<String> list = new ArrayList<>();
        String numIids = call.param("numIids");
        for (String numIid : numIids == null ? new String[0] : numIids.split(";")) {
            if (!numIid.isEmpty()) {
                list.add(numIid);
            }
        }
        if (list.isEmpty()) {
            throw new ShopServer.Refusal("10001", "请选择商品");
        }
        return list;
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            throw new ShopServer.Refusal("10002", "价格格式不正确");
        }
    }

    static String minus(String a, String b) {
        return money(a).subtract(money(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
