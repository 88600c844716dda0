/*
 * Walks the app's first sign-in under Robolectric against a fresh ShopServer. It launches the
 * manifest's launcher activity, follows each activity the app starts, types the seed owner's
 * mobile and the code the server recorded, and saves the final screen as a PNG. Each screen is
 * printed as the texts visible in its view tree. All waiting advances the main looper in 100 ms
 * steps, with a short real sleep per step so that network threads can answer.
 */
package com.miririo.smallprogramapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miririo.smallprogramapplication.commom.VerifyCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The README's start command (mvn -B -o -q test -Dtest=FirstRun): the stand-in server on 127.0.0.1 and the app
 * from its manifest as on a user's first run; prints what each screen shows and saves the last one as
 * target/first-run.png. Not one of the tests (its name is outside surefire's patterns).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstRun {

    @Test
    public void run() throws Exception {
        ShopServer server = ShopServer.fresh();
        System.out.println("stand-in server at " + server.address());
        // setPackage limits the query to this app. get(0) takes the first match and throws if the
        // manifest declares no launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(MyApplication.getInstance().getPackageName());
        ResolveInfo found = MyApplication.getInstance().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity screen = start(launcher.setClassName(found.activityInfo.packageName, found.activityInfo.name));
        // The launch screen starts the next screen by itself; next advances the clock until it
        // does.
        screen = next(screen);
        String phone = Screens.section(server, "owner").getString("mobile");
        ((EditText) screen.findViewById(R.id.edt_phone)).setText(phone);
        // Taps the agreement row and lets 100 ms pass before confirming the phone number.
        Screens.click(screen.findViewById(R.id.rl_agree));
        run(100);
        Screens.click(screen.findViewById(R.id.tev_sure));
        // login is kept because it started the code screen for a result, and its next screen comes
        // only after that result.
        Activity login = screen;
        screen = next(login);
        ((VerifyCodeView) screen.findViewById(R.id.verify_code_view)).getEditText().setText(Screens.section(server, "sentCodes").getString(phone));
        // Three seconds of looper time for the login call to finish.
        run(3000);
        // Ends the code screen for login with RESULT_OK, as the code screen would on success, so
        // login moves on.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        screen = next(login);
        View decor = screen.getWindow().getDecorView();
        // Needs a laid-out decor view; createBitmap throws if the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Fails if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/first-run.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot of the last screen: target/first-run.png");
    }

    /**
     * Builds the activity named by the intent's component through create, start, resume and
     * visible, runs one second of looper time, then prints its texts.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run(1000);
        show(activity);
        return activity;
    }

    /** Runs the app's clock until the screen starts another, then starts that one. */
    private static Activity next(Activity from) throws ClassNotFoundException {
        // Waits at most 60 × 500 ms = 30 s of looper time. If nothing was started,
        // getNextStartedActivity returns null and start throws on getComponent.
        for (int i = 0; i < 60 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            run(500);
        }
        return start(shadowOf(from).getNextStartedActivity());
    }

    private static void run(long millis) {
        // Steps of 100 ms, so a value that is not a multiple rounds up, e.g. 150 runs two steps,
        // 200 ms. The 20 ms real sleep gives other threads time, and an interrupt is kept set.
        for (long left = millis; left > 0; left -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void show(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. EditText and other TextView subclasses are included, so typed
        // input is printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
