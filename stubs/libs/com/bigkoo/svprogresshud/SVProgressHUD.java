/*
 * Replaces com.bigkoo.svprogresshud.SVProgressHUD (not served here): a progress / success / error
 * message box laid over the activity's content on a dimmed mask that takes the touches.
 * Progress stays until dismissed; success and error messages go away by themselves after a moment.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.svprogresshud.listener.OnDismissListener;

public class SVProgressHUD {

    private static final long DISMISS_DELAY = 1500;

    public enum SVProgressHUDMaskType {
        /** A dimmed mask over the screen that takes the touches. */
        Black
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout mask;
    private final ProgressBar progressBar;
    private final TextView mark;
    private final TextView status;
    private OnDismissListener onDismissListener;

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissImmediately();
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        mask = new FrameLayout(context);
        mask.setClickable(true);
        mask.setBackgroundColor(0x66000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        progressBar = new ProgressBar(context);
        mark = new TextView(context);
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mark.setGravity(Gravity.CENTER);
        status = new TextView(context);
        status.setTextColor(Color.BLACK);
        status.setGravity(Gravity.CENTER);
        box.addView(progressBar);
        box.addView(mark);
        box.addView(status);
        mask.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showWithStatus(String text) {
        show(text, null);
    }

    /**
     * maskType is ignored here: every message uses the same dimmed mask that takes touches,
     * whereas the library lays out its mask as the given type says.
     */
    public void showSuccessWithStatus(String text, SVProgressHUDMaskType maskType) {
        show(text, "✓");
        handler.postDelayed(dismissRunnable, DISMISS_DELAY);
    }

    public void showErrorWithStatus(String text, SVProgressHUDMaskType maskType) {
        show(text, "✕");
        handler.postDelayed(dismissRunnable, DISMISS_DELAY);
    }

    private void show(String text, String markText) {
        handler.removeCallbacks(dismissRunnable);
        progressBar.setVisibility(markText == null ? View.VISIBLE : View.GONE);
        mark.setVisibility(markText == null ? View.GONE : View.VISIBLE);
        mark.setText(markText);
        status.setText(text);
        status.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        if (mask.getParent() == null) {
            Activity activity = activityOf(context);
            if (activity != null) {
                ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                content.addView(mask, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public boolean isShowing() {
        return mask.getParent() != null;
    }

    public void dismissImmediately() {
        handler.removeCallbacks(dismissRunnable);
        if (mask.getParent() != null) {
            ((ViewGroup) mask.getParent()).removeView(mask);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
