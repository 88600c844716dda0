/* Part of the stand-in shop server (stubs/server): the calls of choosing the shop's goods, goods detail, profit sharing. */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * State under "homeGoods": shareGoods (the owner's goods that share profit: numIid and rate, a percent
 * of the goods' profit) and defaultRate (the rate of goods newly added to profit sharing). Choosing
 * goods and the goods detail work on the "goods" state (GoodsRoutes).
 */
final class HomeGoodsRoutes {

    private HomeGoodsRoutes() {
    }

    static void register(ShopServer server) {
        server.on("shareprofit/getShopShareCateInfo", call -> {
            JSONObject data = new JSONObject();
            data.put("categoryList", GoodsRoutes.categories(server, goods(server, true)));
            return data;
        });
        server.on("shareprofit/getShopShareInfo", call -> {
            JSONObject data = new JSONObject();
            data.put("goodsList", GoodsRoutes.page(GoodsRoutes.filter(goods(server, true), call, item -> true), call));
            return data;
        });
        server.on("shareprofit/getShopUnShareCateInfo", call -> {
            List<JSONObject> unshared = goods(server, false);
            JSONObject data = new JSONObject();
            data.put("categoryList", GoodsRoutes.categories(server, unshared));
            data.put("brandList", GoodsRoutes.brands(server, call.param("cateId"), unshared));
            return data;
        });
        server.on("shareprofit/getShopUnShareInfo", call -> {
            JSONObject data = new JSONObject();
            data.put("goodsList", GoodsRoutes.page(GoodsRoutes.filter(goods(server, false), call, item -> true), call));
            return data;
        });
        server.on("shareprofit/addShopProfitGoods", call -> {
            for (String numIid : GoodsRoutes.numIids(call)) {
                GoodsRoutes.ownGoods(server, numIid);
                if (share(server, numIid) == null) {
                    JSONObject shared = new JSONObject(true);
                    shared.put("numIid", numIid);
                    shared.put("rate", section(server).getString("defaultRate"));
                    section(server).getJSONArray("shareGoods").add(shared);
                }
            }
            return null;
        });
        server.on("shareprofit/setUpdateGoods", call -> {
            String rate = call.param("rate");
            int percent;
            try {
                percent = Integer.parseInt(rate == null ? "" : rate.trim());
            } catch (NumberFormatException e) {
                throw new ShopServer.Refusal("10002", "请输入分润比例");
            }
            if (percent < 1 || percent > 100) {
                throw new ShopServer.Refusal("10003", "分润比例须在1到100之间");
            }
            JSONObject shared = share(server, call.need("numIid"));
            if (shared == null) {
                throw new ShopServer.Refusal("20005", "该商品未参与分润");
            }
            shared.put("rate", String.valueOf(percent));
            return null;
        });
        server.on("shareprofit/deleteShopRateGoods", call -> {
            for (String numIid : GoodsRoutes.numIids(call)) {
                if (!unshare(server, numIid)) {
                    throw new ShopServer.Refusal("20005", "该商品未参与分润");
                }
            }
            return null;
        });
    }

    private static JSONObject section(ShopServer server) {
        return server.section("homeGoods");
    }

    private static JSONObject share(ShopServer server, String numIid) {
        return ShopServer.find(section(server).getJSONArray("shareGoods"), "numIid", numIid);
    }

    /** Takes a goods item out of profit sharing; false when it was not in. */
    static boolean unshare(ShopServer server, String numIid) {
        JSONArray list = section(server).getJSONArray("shareGoods");
        return list.remove(share(server, numIid));
    }

    /** The owner's goods that share profit (with their rate as commissionRate), or those that don't. */
    private static List<JSONObject> goods(ShopServer server, boolean shared) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : GoodsRoutes.userGoods(server)) {
            JSONObject share = share(server, item.getString("numIid"));
            if ((share != null) == shared) {
                item.put("commissionRate", share == null ? section(server).getString("defaultRate") : share.getString("rate"));
                list.add(item);
            }
        }
        return list;
    }
}
