package com.miririo.smallprogramapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miririo.smallprogramapplication.login.UserInfo;

import java.time.Duration;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/** What the screen tests share: the stand-in server, and waiting for its answers on the main thread. */
public final class Screens {

    private Screens() {
    }

    /** The stand-in server with its seed state, and the app pointed at it. */
    public static ShopServer server() {
        return ShopServer.fresh();
    }

    /** Signs the seed's owner in, as the app holds it after login: the owner's account with the shop's fields. */
    public static UserInfo signIn(ShopServer server) {
        JSONObject info = new JSONObject();
        info.putAll(server.section("owner"));
        info.putAll(server.section("shop"));
        UserInfo userInfo = JSON.parseObject(info.toJSONString(), UserInfo.class);
        MyApplication.getInstance().setUserInfo(userInfo);
        return userInfo;
    }

    /** Clicks a view, then runs the main thread: Butter Knife's click listeners take one click per pass of it. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (answers arrive from the network thread). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like waitUntil, and lets the screens' clock run on too (for what they post with a delay). */
    public static void passTimeUntil(final Callable<Boolean> condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Runs the main thread until the server has had the call (by its path, "user/login"). */
    public static void waitForCall(final ShopServer server, final String path) {
        waitUntil(() -> server.calls.contains(path));
    }
}
