/*
 * Replaces com.bigkoo.alertview.AlertView of AlertView (not served here): an action sheet at the bottom
 * of the screen with a title, a message, the choices (destructive ones first, in red) and a cancel
 * button. A press closes it and tells the OnItemClickListener the choice's index (-1 for cancel).
 */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet
    }

    private final Dialog dialog;
    private OnDismissListener onDismissListener;

    /**
     * style is never read here: every AlertView is built as a bottom action sheet on a Dialog,
     * whereas in the library Style.Alert gives a centred alert box.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (title != null) {
            sheet.addView(row(context, title, Color.BLACK));
        }
        if (msg != null) {
            sheet.addView(row(context, msg, Color.GRAY));
        }
        List<String> choices = new ArrayList<>();
        if (destructive != null) {
            choices.addAll(Arrays.asList(destructive));
        }
        int destructiveCount = choices.size();
        if (others != null) {
            choices.addAll(Arrays.asList(others));
        }
        for (int i = 0; i < choices.size(); i++) {
            TextView choice = row(context, choices.get(i), i < destructiveCount ? Color.RED : 0xFF007AFF);
            final int position = i;
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(AlertView.this, position);
                    }
                }
            });
            sheet.addView(choice);
        }
        if (cancel != null) {
            TextView cancelRow = row(context, cancel, 0xFF007AFF);
            cancelRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(AlertView.this, CANCELPOSITION);
                    }
                }
            });
            sheet.addView(cancelRow);
        }
        dialog.setContentView(sheet);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(AlertView.this);
                }
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView row(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Whether a press outside the sheet (or back) closes it. */
    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
