/*
 * Replaces zhy.com.highlight.HighLight of Highlight (not served here): a guide layer laid over the
 * anchor view (a FrameLayout of the screen): a dark mask with the marked views shown through it, and
 * beside each a tip inflated from a layout. A press on the layer calls the click callback (and removes
 * the layer when autoRemove is on); with intercept on, the press goes no further.
 */
package zhy.com.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.RectLightShape;

public class HighLight {

    private static final int MASK_COLOR = 0xCC000000;

    private final Context context;
    private final List<Marked> marks = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private ViewGroup anchor;
    private HighLightInterface.OnClickCallback clickCallback;
    private FrameLayout layer;

    private static final class Marked {
        final View view;
        final int tipLayoutId;
        final OnBaseCallback position;
        final RectLightShape shape;

        Marked(View view, int tipLayoutId, OnBaseCallback position, RectLightShape shape) {
            this.view = view;
            this.tipLayoutId = tipLayoutId;
            this.position = position;
            this.shape = shape;
        }
    }

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    /** The layout the guide layer covers (a FrameLayout). */
    public HighLight anchor(View anchor) {
        this.anchor = (ViewGroup) anchor;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight addHighLight(View view, int tipLayoutId, OnBaseCallback position, RectLightShape shape) {
        marks.add(new Marked(view, tipLayoutId, position, shape));
        return this;
    }

    public HighLight show() {
        if (layer != null) {
            return this;
        }
        layer = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(MASK_COLOR);
                for (Marked marked : marks) {
                    marked.shape.shape(canvas, rectOf(marked.view));
                }
                canvas.restoreToCount(save);
                super.dispatchDraw(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (clickCallback != null) {
                        clickCallback.onClick();
                    }
                    if (autoRemove) {
                        remove();
                    }
                }
                return intercept;
            }
        };
        layer.setWillNotDraw(false);
        anchor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.post(new Runnable() {
            @Override
            public void run() {
                addTips();
            }
        });
        return this;
    }

    /** Tips are placed once the anchor and the marked views are laid out. */
    private void addTips() {
        if (layer == null) {
            return;
        }
        for (Marked marked : marks) {
            View tip = LayoutInflater.from(context).inflate(marked.tipLayoutId, layer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marked.position.place(rectOf(marked.view), anchor.getWidth(), anchor.getHeight(), params);
            layer.addView(tip, params);
        }
    }

    /** The marked view's rectangle in the anchor's coordinates. */
    private RectF rectOf(View view) {
        int[] anchorLocation = new int[2];
        int[] viewLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        view.getLocationInWindow(viewLocation);
        float left = viewLocation[0] - anchorLocation[0];
        float top = viewLocation[1] - anchorLocation[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** Takes the guide layer away. */
    public HighLight remove() {
        if (layer != null) {
            anchor.removeView(layer);
            layer = null;
        }
        return this;
    }
}
