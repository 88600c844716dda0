/* Part of the stand-in shop server (stubs/server): the calls of the materials tab. */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * State under "materials": dailyHotList (the day's hot goods: hotId, taobaoGoodsId = the platform
 * goods' numIid, texts, share count num, imageList of frontCover), materialList (publicity material:
 * materialId, texts, num, frontCover, imageList) and courseList (shop school courses: courseId, texts,
 * link as a path on this server, num). Prices and estimated earnings come from the goods.
 */
final class MaterialRoutes {

    private MaterialRoutes() {
    }

    static void register(ShopServer server) {
        server.on("expand/getDailyHotList", call -> {
            call.need("minipId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject hot : list(server, "dailyHotList")) {
                list.add(dailyView(server, hot));
            }
            JSONObject data = new JSONObject();
            data.put("dailyHotList", GoodsRoutes.page(list, call));
            return data;
        });
        server.on("expand/judgeUserGoods", call -> {
            call.need("shopId");
            JSONObject data = new JSONObject();
            data.put("type", GoodsRoutes.shopGoods(server, call.need("taobaoGoodsId")) != null ? "0" : "1");
            return data;
        });
        server.on("expand/createDailyHotImage", call -> {
            String shopId = call.need("shopId");
            JSONObject hot = find(server, "dailyHotList", "hotId", call.need("hotId"));
            String numIid = hot.getString("taobaoGoodsId");
            GoodsRoutes.addShopGoods(server, numIid);
            JSONArray images = new JSONArray();
            for (int i = 1; i <= hot.getJSONArray("imageList").size(); i++) {
                String path = "/img_upload/poster/" + shopId + "/" + numIid + "_" + i + ".png";
                server.files.put(path, ShopServer.blankPicture(90, 160));
                JSONObject image = new JSONObject();
                image.put("imageUrl", server.address() + path);
                images.add(image);
            }
            JSONObject data = new JSONObject();
            data.put("imageUrlList", images);
            return data;
        });
        server.on("expand/getMaterialList", call -> {
            JSONObject data = new JSONObject();
            data.put("materialList", GoodsRoutes.page(list(server, "materialList"), call));
            return data;
        });
        server.on("expand/getCourseList", call -> {
            JSONObject data = new JSONObject();
            data.put("courseList", GoodsRoutes.page(server.addressed(list(server, "courseList"), "link"), call));
            return data;
        });
        server.on("expand/updateShareNum", call -> {
            String type = call.need("type");
            String shareId = call.need("shareId");
            JSONObject shared;
            if ("1".equals(type)) {
                shared = find(server, "dailyHotList", "hotId", shareId);
            } else if ("2".equals(type)) {
                shared = find(server, "materialList", "materialId", shareId);
            } else if ("3".equals(type)) {
                shared = find(server, "courseList", "courseId", shareId);
            } else {
                throw new ShopServer.Refusal("10002", "分享类型不正确");
            }
            shared.put("num", String.valueOf(shared.getIntValue("num") + 1));
            return null;
        });
    }

    /** A hot goods item as the list shows it: each picture with the sale price, and the earnings. */
    private static JSONObject dailyView(ShopServer server, JSONObject hot) {
        String numIid = hot.getString("taobaoGoodsId");
        JSONObject goods = GoodsRoutes.platformGoods(server, numIid);
        JSONObject own = GoodsRoutes.shopGoods(server, numIid);
        String salePrice = own != null ? own.getString("salePrice") : goods.getString("suggestSalePrice");
        JSONObject view = new JSONObject(true);
        view.putAll(hot);
        JSONArray images = new JSONArray();
        for (JSONObject image : hot.getJSONArray("imageList").toJavaList(JSONObject.class)) {
            JSONObject priced = new JSONObject(true);
            priced.put("frontCover", image.getString("frontCover"));
            priced.put("salePrice", salePrice);
            images.add(priced);
        }
        view.put("imageList", images);
        view.put("earnings", GoodsRoutes.minus(salePrice, goods.getString("supplyPrice")));
        return view;
    }

    private static List<JSONObject> list(ShopServer server, String key) {
        return server.section("materials").getJSONArray(key).toJavaList(JSONObject.class);
    }

    private static JSONObject find(ShopServer server, String key, String idName, String id) {
        return ShopServer.find(list(server, key), idName, id, "30001", "内容不存在");
    }
}
