/* Part of the stand-in shop server (stubs/server): the calls of store decoration: shopimage/*. */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State under "storeImages": library (the pictures the owner may choose: imageId, showType 1 top /
 * 2 middle adverts / 3 icons / 4 pop-up, styleName, groupId, groupName, imageUrl, type 1 goods /
 * 2 category / 3 brand / 5 none, and goodsId, cateId or brandId), the shop's chosen pictures "top",
 * "middle", "groups" (icons, with groupName) and "pop" (each: imageId, linkType 1 goods / 2 category /
 * 3 brand / 4 several goods / 5 none, goodsIds "a;b", cateId, brandId), and popOpenFlag (0 open, 1 closed).
 */
final class StoreImageRoutes {

    /** getShopImageDetail's type and setShopIndexImage's type, each to its list in the state. */
    private static final Map<String, String> DETAIL_TYPES = new LinkedHashMap<>();
    private static final Map<String, String> SAVE_TYPES = new LinkedHashMap<>();

    static {
        DETAIL_TYPES.put("1", "top");
        DETAIL_TYPES.put("2", "middle");
        DETAIL_TYPES.put("3", "groups");
        DETAIL_TYPES.put("4", "pop");
        SAVE_TYPES.put("0", "top");
        SAVE_TYPES.put("1", "middle");
        SAVE_TYPES.put("2", "pop");
    }

    private StoreImageRoutes() {
    }

    static void register(ShopServer server) {
        server.on("shopimage/getShopHomeImageList", call -> {
            JSONObject data = new JSONObject(true);
            data.put("topAdsList", details(server, "top"));
            data.put("middleAdsList", details(server, "middle"));
            JSONArray groups = new JSONArray();
            for (JSONObject icon : details(server, "groups")) {
                JSONObject group = new JSONObject(true);
                group.put("groupName", icon.getString("groupName"));
                group.put("groupImg", icon.getString("imgUrl"));
                groups.add(group);
            }
            data.put("groupList", groups);
            data.put("openFlag", images(server).getString("popOpenFlag"));
            return data;
        });
        server.on("shopimage/getShopImageDetail", call -> {
            String list = DETAIL_TYPES.get(call.need("type"));
            if (list == null) {
                throw new ShopServer.Refusal("30001", "图片类型错误");
            }
            JSONObject data = new JSONObject(true);
            data.put("imageList", details(server, list));
            data.put("openFlag", images(server).getString("popOpenFlag"));
            return data;
        });
        server.on("shopimage/setShopIndexImage", call -> {
            String list = SAVE_TYPES.get(call.need("type"));
            if (list == null) {
                throw new ShopServer.Refusal("30001", "图片类型错误");
            }
            JSONArray chosen = links(server, call.need("json"), false);
            if ("pop".equals(list) && chosen.size() > 1) {
                throw new ShopServer.Refusal("30004", "弹窗广告只能设置一张");
            }
            if ("pop".equals(list) && "0".equals(call.param("openFlag")) && chosen.isEmpty()) {
                throw new ShopServer.Refusal("30007", "请选择弹窗广告图片");
            }
            images(server).put(list, chosen);
            if ("pop".equals(list) && call.param("openFlag") != null) {
                images(server).put("popOpenFlag", call.param("openFlag"));
            }
            return null;
        });
        server.on("shopimage/setShopGroupGoodsInfo", call -> {
            JSONArray chosen = links(server, call.need("json"), true);
            if (chosen.size() > 4) {
                throw new ShopServer.Refusal("30005", "最多只能添加4个分类");
            }
            images(server).put("groups", chosen);
            return null;
        });
        server.on("shopimage/getAdvertImageList", call -> {
            String showType = call.need("showType");
            boolean one = "2".equals(call.param("operationType"));
            Map<String, Map<String, JSONObject>> styles = new LinkedHashMap<>();
            for (JSONObject image : images(server).getJSONArray("library").toJavaList(JSONObject.class)) {
                // changing one picture offers single pictures only, not whole sets
                if (!showType.equals(image.getString("showType")) || one && "套图".equals(image.getString("styleName"))) {
                    continue;
                }
                Map<String, JSONObject> groups = styles.computeIfAbsent(image.getString("styleName"), name -> new LinkedHashMap<>());
                JSONObject group = groups.computeIfAbsent(image.getString("groupId"), id -> {
                    JSONObject each = new JSONObject(true);
                    each.put("groupId", id);
                    each.put("groupName", image.getString("groupName"));
                    each.put("detailAdsList", new JSONArray());
                    return each;
                });
                JSONArray ads = group.getJSONArray("detailAdsList");
                ads.add(libraryView(server, image, ads.size() + 1));
                group.put("groupNum", String.valueOf(ads.size()));
            }
            JSONArray imageList = new JSONArray();
            for (Map.Entry<String, Map<String, JSONObject>> style : styles.entrySet()) {
                JSONObject each = new JSONObject(true);
                each.put("styleName", style.getKey());
                each.put("groupList", new ArrayList<>(style.getValue().values()));
                imageList.add(each);
            }
            JSONObject data = new JSONObject();
            data.put("imageList", imageList);
            return data;
        });
        server.on("shopimage/getUserGoods", call -> {
            JSONArray categoryList = new JSONArray();
            for (JSONObject category : shelfCategories(server)) {
                JSONArray goodsList = new JSONArray();
                for (JSONObject item : shelfGoods(server)) {
                    if (category.getString("cateId").equals(item.getString("cateId"))) {
                        goodsList.add(item);
                    }
                }
                category.put("goodsList", goodsList);
                categoryList.add(category);
            }
            JSONObject data = new JSONObject();
            data.put("categoryList", categoryList);
            return data;
        });
        server.on("shopimage/getShopGoodsBrand", call -> {
            JSONArray categoryList = new JSONArray();
            for (JSONObject shelfCategory : shelfCategories(server)) {
                JSONObject category = (JSONObject) shelfCategory.clone();
                JSONArray brandList = new JSONArray();
                for (JSONObject shelfBrand : GoodsRoutes.brands(server, category.getString("cateId"), shelfGoods(server)).toJavaList(JSONObject.class)) {
                    JSONObject brand = (JSONObject) shelfBrand.clone();
                    brand.put("num", String.valueOf(goodsCount(server, "brandId", brand.getString("brandId"))));
                    brandList.add(brand);
                }
                category.put("shopBrandList", brandList);
                categoryList.add(category);
            }
            JSONObject data = new JSONObject();
            data.put("categoryList", categoryList);
            return data;
        });
        server.on("shop/getShopGoodsCateInfo", call -> {
            JSONObject data = new JSONObject();
            data.put("goodsCateInfo", cateGroups(server, null));
            return data;
        });
    }

    static JSONObject images(ShopServer server) {
        return server.section("storeImages");
    }

    /** The owner's goods on the shelf, as the app lists them. */
    static List<JSONObject> shelfGoods(ShopServer server) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : GoodsRoutes.userGoods(server)) {
            if ("1".equals(item.getString("goodsStatus"))) {
                list.add(item);
            }
        }
        return list;
    }

    /** The number of goods on the shelf whose field (cateId, brandId) holds the id. */
    static int goodsCount(ShopServer server, String field, String id) {
        int count = 0;
        for (JSONObject goods : shelfGoods(server)) {
            if (id != null && id.equals(goods.getString(field))) {
                count++;
            }
        }
        return count;
    }

    /**
     * The categories of the goods on the shelf, in one group "全部分类" (none when the shelf is empty); given
     * pop-up pictures by cateId, only the categories that have one, each with its picture as indexPopInfo.
     */
    static JSONArray cateGroups(ShopServer server, JSONObject popImages) {
        JSONArray categories = new JSONArray();
        for (JSONObject category : shelfCategories(server)) {
            String image = popImages == null ? null : popImages.getString(category.getString("cateId"));
            if (popImages != null && image == null) {
                continue;
            }
            JSONObject cate = new JSONObject(true);
            cate.put("cateId", category.getString("cateId"));
            cate.put("cateName", category.getString("cateName"));
            cate.put("goodsNum", category.getString("num"));
            if (image != null) {
                cate.put("indexPopInfo", new JSONObject().fluentPut("imgUrl", image));
            }
            categories.add(cate);
        }
        JSONArray groups = new JSONArray();
        if (!categories.isEmpty()) {
            groups.add(new JSONObject(true).fluentPut("cateName", "全部分类").fluentPut("shopGoodsCateInfo", categories));
        }
        return groups;
    }

    private static List<JSONObject> shelfCategories(ShopServer server) {
        return GoodsRoutes.categories(server, shelfGoods(server)).toJavaList(JSONObject.class);
    }

    private static JSONObject library(ShopServer server, String imageId) {
        return ShopServer.find(images(server).getJSONArray("library"), "imageId", imageId, "30002", "图片不存在");
    }

    /** A library picture as the choosing screens list it, with the names of what it links to. */
    private static JSONObject libraryView(ShopServer server, JSONObject image, int order) {
        JSONObject view = new JSONObject(true);
        view.put("imageId", image.getString("imageId"));
        view.put("styleId", image.getString("showType"));
        view.put("imageUrl", image.getString("imageUrl"));
        view.put("type", image.getString("type"));
        view.put("displayOrder", String.valueOf(order));
        view.put("showPosition", image.getString("showType"));
        view.put("name", image.getString("groupName"));
        if (image.getString("goodsId") != null) {
            view.put("goodsId", image.getString("goodsId"));
            view.put("goodsName", goodsById(server, image.getString("goodsId")).getString("goodsName"));
        }
        if (image.getString("cateId") != null) {
            view.put("cateId", image.getString("cateId"));
            view.put("cateName", named(GoodsRoutes.goods(server).getJSONArray("categories"), "cateId", image.getString("cateId")).getString("cateName"));
        }
        if (image.getString("brandId") != null) {
            view.put("brandId", image.getString("brandId"));
            view.put("brandName", named(GoodsRoutes.goods(server).getJSONArray("brands"), "brandId", image.getString("brandId")).getString("brandName"));
        }
        return view;
    }

    /** The shop's chosen pictures of one place, each with its picture and what its link leads to. */
    private static List<JSONObject> details(ShopServer server, String list) {
        List<JSONObject> details = new ArrayList<>();
        for (JSONObject chosen : images(server).getJSONArray(list).toJavaList(JSONObject.class)) {
            String linkType = chosen.getString("linkType");
            JSONObject detail = new JSONObject(true);
            detail.put("imageId", chosen.getString("imageId"));
            detail.put("imgUrl", library(server, chosen.getString("imageId")).getString("imageUrl"));
            detail.put("linkType", linkType);
            detail.put("typeId", linkType);
            detail.put("groupName", chosen.getString("groupName"));
            detail.put("detailName", "");
            JSONArray detailImgList = new JSONArray();
            if ("1".equals(linkType) || "4".equals(linkType)) {
                for (String goodsId : chosen.getString("goodsIds").split(";")) {
                    JSONObject item = goodsById(server, goodsId);
                    JSONObject img = new JSONObject(true);
                    img.put("goodsId", goodsId);
                    img.put("goodsImg", item.getString("goodsImg"));
                    detailImgList.add(img);
                }
                String first = goodsById(server, detailImgList.getJSONObject(0).getString("goodsId")).getString("goodsName");
                detail.put("goodsId", "1".equals(linkType) ? chosen.getString("goodsIds") : "");
                detail.put("detailName", "1".equals(linkType) ? first : first + "等" + detailImgList.size() + "个商品");
            } else if ("2".equals(linkType)) {
                detail.put("cateId", chosen.getString("cateId"));
                detail.put("detailName", named(GoodsRoutes.goods(server).getJSONArray("categories"), "cateId", chosen.getString("cateId")).getString("cateName"));
                detail.put("cateName", detail.getString("detailName"));
            } else if ("3".equals(linkType)) {
                detail.put("brandId", chosen.getString("brandId"));
                detail.put("detailName", named(GoodsRoutes.goods(server).getJSONArray("brands"), "brandId", chosen.getString("brandId")).getString("brandName"));
                detail.put("brandName", detail.getString("detailName"));
            }
            detail.put("detailImgList", detailImgList);
            detail.put("detailNum", String.valueOf(detailImgList.size()));
            details.add(detail);
        }
        return details;
    }

    /**
     * The pictures as the app sends them (json: imageId, linkType or groupType, goodsIds, cateId, brandId,
     * groupName), checked against the library and the goods; the chosen list to keep.
     */
    private static JSONArray links(ShopServer server, String json, boolean icons) {
        JSONArray chosen = new JSONArray();
        for (JSONObject sent : JSON.parseArray(json, JSONObject.class)) {
            library(server, sent.getString("imageId"));
            String linkType = sent.getString(icons ? "groupType" : "linkType");
            JSONObject link = new JSONObject(true);
            link.put("imageId", sent.getString("imageId"));
            link.put("linkType", linkType == null || linkType.isEmpty() ? "5" : linkType);
            if (icons) {
                if (GoodsRoutes.empty(sent.getString("groupName"))) {
                    throw new ShopServer.Refusal("30006", "请输入分类名称");
                }
                link.put("groupName", sent.getString("groupName"));
            }
            if ("1".equals(linkType) || "4".equals(linkType)) {
                if (GoodsRoutes.empty(sent.getString("goodsIds"))) {
                    throw new ShopServer.Refusal("30003", "请选择链接的商品");
                }
                for (String goodsId : sent.getString("goodsIds").split(";")) {
                    goodsById(server, goodsId);
                }
                link.put("goodsIds", sent.getString("goodsIds"));
            } else if ("2".equals(linkType)) {
                named(GoodsRoutes.goods(server).getJSONArray("categories"), "cateId", sent.getString("cateId"));
                link.put("cateId", sent.getString("cateId"));
            } else if ("3".equals(linkType)) {
                named(GoodsRoutes.goods(server).getJSONArray("brands"), "brandId", sent.getString("brandId"));
                link.put("brandId", sent.getString("brandId"));
            }
            chosen.add(link);
        }
        return chosen;
    }

    private static JSONObject goodsById(ShopServer server, String goodsId) {
        return named(GoodsRoutes.goods(server).getJSONArray("platformGoods"), "goodsId", goodsId);
    }

    private static JSONObject named(JSONArray list, String key, String value) {
        return ShopServer.find(list, key, value, "30003", "链接的对象不存在");
    }
}
