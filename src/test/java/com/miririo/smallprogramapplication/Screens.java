package com.miririo.smallprogramapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.smallprogramapplication.login.UserInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/** What the screen tests share: the stand-in server (signed in or not), waiting for its answers on the main thread, clicking, and reading what a screen or a list row shows. */
public final class Screens {

    private Screens() {
    }

    /** The stand-in server with its seed state, and the app pointed at it. */
    public static ShopServer server() {
        // Clicks are turned back on before the fresh server starts, so a click left over from an
        // earlier test in the same sandbox can't block this one.
        enableClicks();
        return ShopServer.fresh();
    }

    /**
     * ButterKnife takes no click until the main looper has run after the last one; a test that ended
     * right after a click would leave clicks off for the next test of the same sandbox.
     */
    private static void enableClicks() {
        try {
            // The field is private and static in Butter Knife. If it is renamed, every screen test
            // fails here with an AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks a view as a user's tap does, then runs the main thread: Butter Knife's click listeners take one
     * click per pass of it. A view that is not shown or has no width or height can't be tapped.
     */
    public static void click(View view) {
        // This mirrors what a finger can reach: a view that is hidden or 0 px wide or tall throws
        // instead of being clicked.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not to be tapped (not shown, or 0 px): " + view);
        }
        view.performClick();
        // The looper must run after each click, or Butter Knife ignores the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item at position of a list or grid as a user's tap does: the item must be shown and have a size. */
    public static void clickItem(AdapterView<?> list, int position) {
        // Children are indexed from the first visible item. Position 5 with first visible 3 is
        // child 2, and an item scrolled off screen is null.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        if (item == null || !item.isShown() || item.getWidth() == 0 || item.getHeight() == 0) {
            throw new AssertionError("not to be tapped (not shown, or 0 px): item " + position + " of " + list);
        }
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (answers arrive from the network thread). */
    public static void waitUntil(Callable<Boolean> condition) {
        // The limit is 10 s of real time, not app clock.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                // The short real sleep lets the network thread post its answer.
                Thread.sleep(5);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // One more pass after the condition holds runs anything the answer posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like waitUntil, and lets the screens' clock run on too (for what they post with a delay). */
    public static void passTimeUntil(final Callable<Boolean> condition) {
        // Every check moves the screen clock 100 ms, so delayed posts become due. The 10 s
        // real-time limit still applies.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** The texts of every TextView under the view, in order (what the user reads there). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Subclasses such as EditText and Button count too. Hidden views and empty texts are
        // included, unlike FirstRun's listing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** An intent for the screen, with string extras given as name, value, name, value... */
    public static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(MyApplication.getInstance(), type);
        // Extras must come in pairs. An odd count throws ArrayIndexOutOfBoundsException on the
        // last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The text the screen's TextView (by id) shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text the TextView (by id) inside the view shows. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view (by id) of the list's row at position, once the answer has filled the list. */
    public static View row(final RecyclerView list, final int position, int id) {
        // A position the answer never fills times out after 10 s.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Runs the main thread until the server has had the call (by its path, "user/login"). */
    public static void waitForCall(final ShopServer server, final String path) {
        waitUntil(() -> calls(server).contains(path));
    }

    /** A copy of the state's object under a top-level key, taken under the server's lock (its thread changes it). */
    public static JSONObject section(ShopServer server, String key) {
        synchronized (server) {
            // The round trip through JSON text gives the test its own object. Later changes on the
            // server's thread don't show up in it.
            return JSON.parseObject(server.section(key).toJSONString());
        }
    }

    /** The calls the server has had so far (paths, in order), taken under its lock. */
    public static List<String> calls(ShopServer server) {
        synchronized (server) {
            // This returns a copy, so the test can read it while the server keeps adding calls.
            return new ArrayList<>(server.calls);
        }
    }

    /** The file the server keeps under the path (an upload), taken under its lock; null when it has none. */
    public static byte[] file(ShopServer server, String path) {
        synchronized (server) {
            return server.files.get(path);
        }
    }

    /** Sets one field of the state's object under a top-level key, under the server's lock. */
    public static void put(ShopServer server, String key, String field, Object value) {
        // Use this for single-field set-up. Wrap larger edits in change so they happen under one
        // lock.
        change(server, () -> server.section(key).put(field, value));
    }

    /** Changes the server's state (or its calls) under its lock, as a test's set-up does. */
    public static void change(ShopServer server, Runnable change) {
        synchronized (server) {
            change.run();
        }
    }

    /** The stand-in server afresh, with the seed's owner signed in. */
    public static ShopServer signedIn() {
        ShopServer server = server();
        signIn(server);
        return server;
    }

    /**
     * Signs the seed's owner in as VerifyCodeActivity does: asks for a code, logs in with it, and keeps the
     * answer's userInfo in MyApplication and the "record" preferences. Returns the signed-in user.
     */
    public static UserInfo signIn(ShopServer server) {
        String mobile = section(server, "owner").getString("mobile");
        answer(server, "user/sendCode?type=1&mobile=" + mobile);
        // The code can only be read after sendCode has returned, because the server stores it
        // under the mobile number.
        String code = section(server, "sentCodes").getString(mobile);
        JSONObject login = answer(server, "user/login?recommendCode=&mobile=" + mobile + "&mobileCode=" + code);
        UserInfo userInfo = JsonUtil.parseJson(login.getJSONObject("data").getString("userInfo"), UserInfo.class);
        MyApplication.getInstance().setUserInfo(userInfo);
        // commit writes the preferences synchronously, so they are in place before the screen
        // under test starts.
        MyApplication.getInstance().getSharedPreferences("record", Context.MODE_PRIVATE).edit()
                .putString("idNumber", userInfo.getMobile())
                .putString("userId", userInfo.getUserId())
                .putString("loginIdentifier", userInfo.getLoginIdentifier())
                .commit();
        return userInfo;
    }

    private static JSONObject answer(ShopServer server, String call) {
        // Each call path is appended to the server address after the /easy_applet_app/ prefix.
        try (InputStream in = new URL(server.address() + "/easy_applet_app/" + call).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop reads until the end of the stream. The body is decoded as UTF-8 only after
            // it has been read completely.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONObject answer = JSON.parseObject(body.toString("UTF-8"));
            // Any code other than "00000" fails the test and shows the whole answer.
            if (!"00000".equals(answer.getString("code"))) {
                throw new AssertionError(call + " refused: " + answer);
            }
            return answer;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
