/*
 * Part of the stand-in shop server (stubs/server): the calls of sign-in, update, adverts, messages,
 * feedback and uploads. State: "owner" (the shop owner's account, in the fields of the app's
 * login.UserInfo; messageReadTime: the push time of the newest message handed), "shop" (the shop's own fields,
 * answered inside the same userInfo) and "messages" (list: the messages; systemUpdate; adverts of the start
 * screen; feedback and pushTokens received).
 * Sign-in codes sent live under "sentCodes" (by phone) until used.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public final class StartRoutes {

    private static final Random RANDOM = new Random();

    private StartRoutes() {
    }

    static void register(ShopServer server) {
        server.on("user/sendCode", call -> {
            String mobile = call.need("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new ShopServer.Refusal("10002", "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes(server).put(mobile, code);
            System.out.println("shop server: sign-in code for " + mobile + " is " + code);
            return new JSONObject();
        });
        server.on("user/login", call -> {
            String mobile = call.need("mobile");
            String code = call.need("mobileCode");
            if (!code.equals(codes(server).getString(mobile))) {
                throw new ShopServer.Refusal("10003", "验证码错误");
            }
            JSONObject owner = server.section("owner");
            if (!mobile.equals(owner.getString("mobile"))) {
                throw new ShopServer.Refusal("10004", "该手机号未开通小店");
            }
            codes(server).remove(mobile);
            owner.put("loginIdentifier", UUID.randomUUID().toString());
            return userInfoAnswer(server);
        });
        server.on("user/autoLogin", call -> {
            JSONObject owner = signedIn(server, call);
            if (!call.need("loginIdentifier").equals(owner.getString("loginIdentifier"))) {
                throw new ShopServer.Refusal("10005", "登录已失效，请重新登录");
            }
            return userInfoAnswer(server);
        });
        server.on("system/getSystemUpdate", call -> {
            JSONObject update = (JSONObject) messages(server).getJSONObject("systemUpdate").clone();
            update.put("updateUrl", server.address() + update.getString("updateUrl"));
            JSONObject data = new JSONObject();
            data.put("systemUpdate", update);
            return data;
        });
        server.on("baseinfo/getAdvertInfo", call -> {
            JSONObject data = new JSONObject();
            data.put("advertInfoList", server.addressed(messages(server).getJSONArray("adverts"), "picture"));
            return data;
        });
        // the owner's messages pushed after the owner's messageReadTime, which moves on to the newest one handed
        server.on("system/getMessageList", call -> {
            JSONObject owner = signedIn(server, call);
            String readTime = owner.getString("messageReadTime");
            JSONArray mine = new JSONArray();
            for (Object each : messages(server).getJSONArray("list")) {
                JSONObject message = (JSONObject) each;
                String receiver = message.getString("receiveUserId");
                if ((owner.getString("userId").equals(receiver) || "0".equals(receiver)) && message.getString("pushTime").compareTo(readTime) > 0) {
                    mine.add(message);
                }
            }
            List<Object> handed = GoodsRoutes.page(mine, call, 10);
            for (Object each : handed) {
                String pushTime = ((JSONObject) each).getString("pushTime");
                if (pushTime.compareTo(owner.getString("messageReadTime")) > 0) {
                    owner.put("messageReadTime", pushTime);
                }
            }
            JSONObject data = new JSONObject();
            data.put("messageList", handed);
            return data;
        });
        server.on("system/updateUserToken", call -> {
            String userId = signedIn(server, call).getString("userId");
            messages(server).getJSONObject("pushTokens").put(userId, call.need("tokenId"));
            return new JSONObject();
        });
        server.on("system/feedback", call -> {
            JSONObject feedback = new JSONObject(true);
            feedback.put("userId", signedIn(server, call).getString("userId"));
            feedback.put("type", call.param("type"));
            feedback.put("content", call.need("content"));
            feedback.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            messages(server).getJSONArray("feedback").add(feedback);
            return new JSONObject();
        });
        // /img_upload/user_icon_upload and /img_upload/normal_image_upload: the picture service answers
        // {"error_code", "info", "user_image" or "image_path": the picture's address}
        server.on("img_upload", call -> {
            if (call.files.isEmpty()) {
                throw new ShopServer.Refusal("10006", "没有收到图片");
            }
            String kind = call.path.substring(call.path.lastIndexOf('/') + 1);
            String path = "/images/" + kind + "/" + (server.files.size() + 1) + ".jpg";
            server.files.put(path, call.files.values().iterator().next());
            JSONObject answer = new JSONObject();
            answer.put("user_icon_upload".equals(kind) ? "user_image" : "image_path", server.address() + path);
            return answer;
        });
    }

    /** The sign-in code last sent to a phone and not yet used, or null. */
    public static String sentCode(ShopServer server, String mobile) {
        return codes(server).getString(mobile);
    }

    /** The signed-in owner as the app's UserInfo reads it: the owner's account with the shop's fields. */
    static JSONObject userInfo(ShopServer server) {
        JSONObject info = new JSONObject(true);
        info.putAll(server.section("owner"));
        info.putAll(server.section("shop"));
        return info;
    }

    /** The owner named by the call's userId; another user is refused. */
    static JSONObject signedIn(ShopServer server, ShopServer.Call call) {
        return signedIn(server, call.need("userId"), "10007");
    }

    /** The owner named by userId; another user is refused with the code given. */
    static JSONObject signedIn(ShopServer server, String userId, String code) {
        JSONObject owner = server.section("owner");
        if (!userId.equals(owner.getString("userId"))) {
            throw new ShopServer.Refusal(code, "用户不存在");
        }
        return owner;
    }

    /** The owner's shop named by shopId; another shop is refused with the code given. */
    static JSONObject ownShop(ShopServer server, String shopId, String code) {
        JSONObject shop = server.section("shop");
        if (!shopId.equals(shop.getString("shopId"))) {
            throw new ShopServer.Refusal(code, "店铺不存在");
        }
        return shop;
    }

    private static JSONObject userInfoAnswer(ShopServer server) {
        JSONObject data = new JSONObject();
        data.put("userInfo", userInfo(server));
        return data;
    }

    private static JSONObject messages(ShopServer server) {
        return server.section("messages");
    }

    private static synchronized JSONObject codes(ShopServer server) {
        JSONObject codes = server.state.getJSONObject("sentCodes");
        if (codes == null) {
            codes = new JSONObject();
            server.state.put("sentCodes", codes);
        }
        return codes;
    }
}
