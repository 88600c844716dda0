package com.miririo.smallprogramapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /** Runs the main thread until the server has had the call (by its path, "user/login"). */
    public static void waitForCall(final ShopServer server, final String path) {
        waitUntil(() -> server.calls.contains(path));
    }
}
