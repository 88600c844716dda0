/* Part of the stand-in shop server (stubs/server): the calls of store decoration: adverts, icons, activities, pop-up. */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State "storeAdverts": "library" (every advert picture: showType 1 top advert, 2 activity, 3 icon; type 0 goods,
 * 4 category, 5 brand, 6 free; a bound picture (setFlag 0) names its goodsId/cateId/brandId), "styles" (ready-made
 * sets of pictures by showType), "current" (the shop's pictures by showType, each with its link: typeId 1 several
 * goods, 2 category, 3 brand, 4 one goods, 5 not set), "indexPop" (the pop-up advert) and "popImages" (the pop-up
 * picture of goods, categories and brands). Goods, categories and brands are read from "goods".
 */
final class StoreAdvertRoutes {

    private static final List<String> KINDS = Arrays.asList("0", "4", "5", "6");
    private static final List<String> KIND_NAMES = Arrays.asList("商品", "分类", "品牌", "活动");

    private StoreAdvertRoutes() {
    }

    static void register(ShopServer server) {
        server.on("shop/getImageStyleList", call -> styleList(server, call.need("type")));
        server.on("shop/getImageAds", call -> imageAds(server, call));
        server.on("shop/getUserImageTypeDetail", call -> {
            call.need("minipId");
            return new JSONObject().fluentPut("imageList", currentImages(server, call.need("type")));
        });
        server.on("shop/updateTopOrMiddleImageInfo", call -> {
            call.need("minipId");
            String type = call.need("type");
            if (!"0".equals(type) && !"1".equals(type)) {
                throw new ShopServer.Refusal("10002", "广告位置不存在");
            }
            JSONArray links = new JSONArray();
            for (Object one : parseList(call.need("json"))) {
                JSONObject item = (JSONObject) one;
                int kind = Arrays.asList("6", "4", "5", "0").indexOf(item.getString("linkType"));
                if (kind < 0) {
                    throw new ShopServer.Refusal("10003", "你有广告图样式没有设置");
                }
                links.add(link(server, "0".equals(type) ? "1" : "2", item, String.valueOf(kind + 1)));
            }
            current(server).put("0".equals(type) ? "1" : "2", links);
            return null;
        });
        server.on("shop/updateGroupGoodsInfo", call -> {
            call.need("minipId");
            JSONArray links = new JSONArray();
            for (Object one : parseList(call.need("json"))) {
                JSONObject item = (JSONObject) one;
                String groupName = item.getString("groupName");
                if (groupName == null || groupName.trim().isEmpty()) {
                    throw new ShopServer.Refusal("10003", "你有活动标题没设置");
                }
                if (!Arrays.asList("1", "2", "3", "4").contains(item.getString("groupType"))) {
                    throw new ShopServer.Refusal("10003", "你有活动图标没设置");
                }
                links.add(link(server, "3", item, item.getString("groupType")).fluentPut("groupName", groupName));
            }
            current(server).put("3", links);
            return null;
        });
        server.on("shop/getShopIndexPop", call -> {
            call.need("userId");
            return indexPop(server);
        });
        server.on("shop/setShopIndexPop", call -> {
            call.need("userId");
            JSONObject pop = section(server).getJSONObject("indexPop");
            String openFlag = call.need("openFlag");
            if ("0".equals(openFlag)) {
                String type = call.need("type");
                String id = call.need(idName(type));
                named(server, type, id);
                pop.clear();
                pop.fluentPut("linkType", type).fluentPut(idName(type), id).put("imgUrl", call.need("imageUrl"));
            }
            pop.put("openFlag", openFlag);
            return null;
        });
        server.on("shop/getMIndexPopInfo", call -> {
            call.need("userId");
            return popChoices(server, call.need("type"));
        });
        server.on("shop/getShopGoodsBrand", call -> {
            call.need("userId");
            List<JSONObject> brands = new ArrayList<>();
            for (Object brand : GoodsRoutes.brands(server, call.need("cateId"), StoreImageRoutes.shelfGoods(server))) {
                brands.add(brandInfo(server, (JSONObject) brand));
            }
            return new JSONObject().fluentPut("shopBrandInfo", GoodsRoutes.page(brands, call));
        });
    }

    // ---- styles and pictures ----

    private static JSONObject styleList(ShopServer server, String showType) {
        JSONArray styles = new JSONArray();
        for (JSONObject style : list(section(server).getJSONObject("styles"), showType)) {
            JSONArray urls = new JSONArray();
            for (Object imageId : style.getJSONArray("imageIds")) {
                JSONObject picture = picture(server, (String) imageId);
                urls.add(new JSONObject(true).fluentPut("imageId", imageId).fluentPut("imageUrl", picture.get("imageUrl"))
                        .fluentPut("setFlag", picture.get("setFlag")));
            }
            styles.add(new JSONObject(true).fluentPut("styleName", style.get("styleName"))
                    .fluentPut("size", String.valueOf(urls.size())).fluentPut("styleUrlList", urls));
        }
        int size = 0;
        boolean[] kinds = new boolean[KINDS.size()];
        for (JSONObject picture : list(section(server), "library")) {
            if (showType.equals(picture.getString("showType"))) {
                size++;
                kinds[KINDS.indexOf(picture.getString("type"))] = true;
            }
        }
        JSONArray more = new JSONArray();
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i]) {
                more.add(new JSONObject().fluentPut("name", KIND_NAMES.get(i)));
            }
        }
        return new JSONObject(true).fluentPut("styleList", styles).fluentPut("moreStyleList", more)
                .fluentPut("moreStyleListSize", String.valueOf(size));
    }

    /** The library's pictures of one place and kind, in groups by their group name, a page of groups. */
    private static JSONObject imageAds(ShopServer server, ShopServer.Call call) {
        String showType = call.need("showType");
        String kind = call.need("imgType");
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject picture : list(section(server), "library")) {
            if (showType.equals(picture.getString("showType")) && kind.equals(picture.getString("type"))) {
                JSONObject ad = new JSONObject(true).fluentPut("imageId", picture.get("imageId"))
                        .fluentPut("imageUrl", picture.get("imageUrl")).fluentPut("type", kind)
                        .fluentPut("setFlag", picture.get("setFlag"));
                if ("0".equals(kind)) {
                    JSONObject goods = findGoods(server, picture.getString("goodsId"));
                    if (goods == null) {
                        continue;
                    }
                    ad.fluentPut("goodsId", goods.get("goodsId")).fluentPut("goodsImg", goods.get("goodsImg"))
                            .put("name", goods.get("goodsName"));
                } else if ("4".equals(kind)) {
                    ad.fluentPut("cateId", picture.get("cateId")).put("name", named(server, "1", picture.getString("cateId")).get("cateName"));
                } else if ("5".equals(kind)) {
                    String brandId = picture.getString("brandId");
                    ad.fluentPut("brandId", brandId).fluentPut("name", named(server, "2", brandId).get("brandName"))
                            .put("brandNum", String.valueOf(StoreImageRoutes.goodsCount(server, "brandId", brandId)));
                }
                groups.computeIfAbsent(picture.getString("groupName"), name -> new JSONArray()).add(ad);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
            list.add(new JSONObject(true).fluentPut("groupName", group.getKey())
                    .fluentPut("groupNum", String.valueOf(group.getValue().size())).fluentPut("imageAdsList", group.getValue()));
        }
        return new JSONObject().fluentPut("imageGroupList", GoodsRoutes.page(list, call));
    }

    /** The shop's pictures of one place (1 top advert, 2 activity, 3 icons) with what each links to. */
    private static JSONArray currentImages(ShopServer server, String type) {
        JSONArray images = new JSONArray();
        for (JSONObject link : list(current(server), type)) {
            JSONObject picture = picture(server, link.getString("imageId"));
            String typeId = link.getString("typeId");
            JSONObject image = new JSONObject(true).fluentPut("imageId", picture.get("imageId"))
                    .fluentPut("imgUrl", picture.get("imageUrl")).fluentPut("setFlag", picture.get("setFlag"))
                    .fluentPut("typeId", typeId).fluentPut("groupName", link.get("groupName"));
            if ("1".equals(typeId) || "4".equals(typeId)) {
                JSONArray goodsImages = new JSONArray();
                for (Object goodsId : link.getJSONArray("goodsIds")) {
                    JSONObject goods = findGoods(server, (String) goodsId);
                    if (goods == null) {
                        continue;
                    }
                    goodsImages.add(new JSONObject(true).fluentPut("groupId", "").fluentPut("goodsId", goodsId)
                            .fluentPut("goodsImg", goods.get("goodsImg")));
                }
                image.fluentPut("detailImgList", goodsImages).fluentPut("detailNum", String.valueOf(goodsImages.size()));
            } else if ("2".equals(typeId)) {
                String cateId = link.getString("cateId");
                image.fluentPut("cateId", cateId).fluentPut("detailName", named(server, "1", cateId).get("cateName"))
                        .put("detailNum", String.valueOf(StoreImageRoutes.goodsCount(server, "cateId", cateId)));
            } else if ("3".equals(typeId)) {
                String brandId = link.getString("brandId");
                image.fluentPut("brandId", brandId).fluentPut("detailName", named(server, "2", brandId).get("brandName"))
                        .put("detailNum", String.valueOf(StoreImageRoutes.goodsCount(server, "brandId", brandId)));
            }
            images.add(image);
        }
        return images;
    }

    /** One picture's link as the app sent it (goodsIds split by ";"), checked against the library and the shop. */
    private static JSONObject link(ShopServer server, String showType, JSONObject item, String typeId) {
        JSONObject picture = picture(server, item.getString("imageId"));
        if (!showType.equals(picture.getString("showType"))) {
            throw new ShopServer.Refusal("10002", "图片不能用在这里");
        }
        JSONObject link = new JSONObject(true).fluentPut("imageId", picture.get("imageId")).fluentPut("typeId", typeId);
        if ("1".equals(typeId) || "4".equals(typeId)) {
            String goodsIds = item.getString("goodsIds");
            if (goodsIds == null || goodsIds.isEmpty()) {
                throw new ShopServer.Refusal("10003", "请选择商品");
            }
            for (String goodsId : goodsIds.split(";")) {
                shopGoods(server, goodsId);
            }
            link.put("goodsIds", Arrays.asList(goodsIds.split(";")));
        } else if ("2".equals(typeId)) {
            link.put("cateId", named(server, "1", item.getString("cateId")).get("cateId"));
        } else {
            link.put("brandId", named(server, "2", item.getString("brandId")).get("brandId"));
        }
        return link;
    }

    // ---- the pop-up advert ----

    private static JSONObject indexPop(ShopServer server) {
        JSONObject pop = section(server).getJSONObject("indexPop");
        JSONObject answer = new JSONObject(true);
        answer.putAll(pop);
        String type = pop.getString("linkType");
        if ("0".equals(type)) {
            JSONObject goods = shopGoods(server, pop.getString("goodsId"));
            answer.fluentPut("goodsName", goods.get("goodsName")).fluentPut("goodsImg", goods.get("goodsImg")).put("detailNum", "1");
        } else if ("1".equals(type)) {
            answer.fluentPut("cateName", named(server, type, pop.getString("cateId")).get("cateName"))
                    .put("detailNum", String.valueOf(StoreImageRoutes.goodsCount(server, "cateId", pop.getString("cateId"))));
        } else if ("2".equals(type)) {
            answer.fluentPut("brandName", named(server, type, pop.getString("brandId")).get("brandName"))
                    .put("detailNum", String.valueOf(StoreImageRoutes.goodsCount(server, "brandId", pop.getString("brandId"))));
        }
        return answer;
    }

    /** What a pop-up may link to (0 goods, 1 categories, 2 brands): those that have a pop-up picture. */
    private static JSONObject popChoices(ShopServer server, String type) {
        JSONObject images = section(server).getJSONObject("popImages");
        if ("0".equals(type)) {
            JSONArray goodsList = new JSONArray();
            for (JSONObject goods : StoreImageRoutes.shelfGoods(server)) {
                String image = images.getJSONObject("goods").getString(goods.getString("goodsId"));
                if (image != null) {
                    goodsList.add(new JSONObject(true).fluentPutAll(goods).fluentPut("freightName3", goods.get("freightArea3"))
                            .fluentPut("freightName4", goods.get("freightArea4")).fluentPut("indexPopInfo", new JSONObject().fluentPut("imgUrl", image)));
                }
            }
            return new JSONObject().fluentPut("goodsList", goodsList);
        } else if ("1".equals(type)) {
            return new JSONObject().fluentPut("goodsCateInfo", StoreImageRoutes.cateGroups(server, images.getJSONObject("categories")));
        } else if ("2".equals(type)) {
            JSONArray brands = new JSONArray();
            for (JSONObject brand : list(server.section("goods"), "brands")) {
                String image = images.getJSONObject("brands").getString(brand.getString("brandId"));
                if (image != null) {
                    brands.add(brandInfo(server, brand).fluentPut("indexPopInfo", new JSONObject().fluentPut("imgUrl", image)));
                }
            }
            return new JSONObject().fluentPut("shopBrandInfo", brands);
        }
        throw new ShopServer.Refusal("10002", "类型不存在");
    }

    // ---- goods, categories and brands of the shop ----

    private static JSONObject brandInfo(ShopServer server, JSONObject brand) {
        return new JSONObject(true).fluentPut("brandId", brand.get("brandId")).fluentPut("brandName", brand.get("brandName"))
                .fluentPut("num", String.valueOf(StoreImageRoutes.goodsCount(server, "brandId", brand.getString("brandId"))));
    }

    private static JSONObject shopGoods(ShopServer server, String goodsId) {
        JSONObject goods = findGoods(server, goodsId);
        if (goods == null) {
            throw new ShopServer.Refusal("10004", "商品不在店铺中");
        }
        return goods;
    }

    private static JSONObject findGoods(ShopServer server, String goodsId) {
        return ShopServer.find(StoreImageRoutes.shelfGoods(server), "goodsId", goodsId);
    }

    /** A category (type "1") or brand (type "2") of the goods by its id, or goods (type "0") of the shop. */
    private static JSONObject named(ShopServer server, String type, String id) {
        if ("0".equals(type)) {
            return shopGoods(server, id);
        }
        String key = "1".equals(type) ? "categories" : "brands";
        return ShopServer.find(list(server.section("goods"), key), idName(type), id, "10004", "1".equals(type) ? "分类不存在" : "品牌不存在");
    }

    private static String idName(String type) {
        if ("0".equals(type)) {
            return "goodsId";
        } else if ("1".equals(type)) {
            return "cateId";
        } else if ("2".equals(type)) {
            return "brandId";
        }
        throw new ShopServer.Refusal("10002", "类型不存在");
    }

    // ---- state ----

    private static JSONObject picture(ShopServer server, String imageId) {
        return ShopServer.find(list(section(server), "library"), "imageId", imageId, "10004", "图片不存在");
    }

    private static JSONObject section(ShopServer server) {
        return server.section("storeAdverts");
    }

    private static JSONObject current(ShopServer server) {
        return section(server).getJSONObject("current");
    }

    private static List<JSONObject> list(JSONObject owner, String key) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = owner.getJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
        }
        return list;
    }

    private static JSONArray parseList(String json) {
        try {
            JSONArray list = JSON.parseArray(json);
            if (list == null || list.isEmpty()) {
                throw new ShopServer.Refusal("10003", "请设置图片");
            }
            return list;
        } catch (com.alibaba.fastjson.JSONException e) {
            throw new ShopServer.Refusal("10001", "json格式错误");
        }
    }
}
