/*
 * Part of the stand-in shop server (stubs/server): the calls of profile, pay password, feedback, messages.
 * State: the "owner" (userImg, payPassword, payPasswordFlg: "1" none set yet, "2" set) and the "shop"
 * (shopImgUrl). Feedback and the message list are answered by StartRoutes.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(ShopServer server) {
        // the shop's head picture is the owner's head picture, shown as userInfo.userImg
        server.on("wechat/updateShopHeadImage", call -> {
            JSONObject shop = StartRoutes.ownShop(server, call.need("shopId"), "15001");
            String picture = call.need("shopImgUrl");
            shop.put("shopImgUrl", picture);
            server.section("owner").put("userImg", picture);
            return new JSONObject();
        });
        // sets the pay password (oldPayPassword empty while none is set) or changes it (the old one must match)
        server.on("user/payPassward", call -> {
            JSONObject owner = StartRoutes.signedIn(server, call);
            String payPassword = call.need("payPassword");
            if (!payPassword.matches("\\d{6}")) {
                throw new ShopServer.Refusal("15002", "二级密码必须为6位数字");
            }
            if (!"1".equals(owner.getString("payPasswordFlg"))
                    && !owner.getString("payPassword").equals(call.param("oldPayPassword"))) {
                throw new ShopServer.Refusal("15003", "原二级密码错误");
            }
            owner.put("payPassword", payPassword);
            owner.put("payPasswordFlg", "2");
            return new JSONObject();
        });
    }
}
