/*
 * Replaces com.xujiaji.happybubble.BubbleDialog of HappyBubble (not served here): a dialog drawn as a
 * BubbleLayout next to the view it was opened from (setClickedView), on the side setPosition names,
 * its arrow pointing at that view.
 */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    /** Where the bubble sits from the clicked view. */
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private BubbleLayout bubbleLayout;
    private View clickedView;
    private Position position = Position.TOP;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    /** Whether the status bar's height counts when placing the bubble (the window lies below it). */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    /** No dimming and no window background: only the bubble shows. */
    public BubbleDialog setTransParentBackground() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return this;
    }

    public BubbleDialog setClickedView(View clickedView) {
        this.clickedView = clickedView;
        return this;
    }

    /** The dialog's content, inside the bubble. */
    public BubbleDialog addContentView(View view) {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        bubbleLayout.removeAllViews();
        bubbleLayout.addView(view);
        return this;
    }

    @Override
    public void show() {
        Position look = Position.values()[(position.ordinal() + 2) % 4]; // arrow on the side facing the view
        bubbleLayout.setLook(look);
        setContentView(bubbleLayout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        if (clickedView != null) {
            int[] location = new int[2];
            clickedView.getLocationOnScreen(location);
            if (calBar) {
                int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
                location[1] -= id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
            }
            bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = bubbleLayout.getMeasuredWidth();
            int height = bubbleLayout.getMeasuredHeight();
            switch (position) {
                case BOTTOM:
                    params.x = location[0] + clickedView.getWidth() / 2 - width / 2;
                    params.y = location[1] + clickedView.getHeight();
                    break;
                case TOP:
                    params.x = location[0] + clickedView.getWidth() / 2 - width / 2;
                    params.y = location[1] - height;
                    break;
                case LEFT:
                    params.x = location[0] - width;
                    params.y = location[1] + clickedView.getHeight() / 2 - height / 2;
                    break;
                default:
                    params.x = location[0] + clickedView.getWidth();
                    params.y = location[1] + clickedView.getHeight() / 2 - height / 2;
                    break;
            }
            params.x = Math.max(0, params.x);
            params.y = Math.max(0, params.y);
            boolean horizontal = position == Position.TOP || position == Position.BOTTOM;
            bubbleLayout.setArrowPosition(horizontal
                    ? location[0] + clickedView.getWidth() / 2 - params.x
                    : location[1] + clickedView.getHeight() / 2 - params.y);
        }
        window.setAttributes(params);
        super.show();
    }
}
