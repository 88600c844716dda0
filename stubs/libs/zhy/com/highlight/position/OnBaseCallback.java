/*
 * Replaces zhy.com.highlight.position.OnBaseCallback of Highlight (not served here): places a tip
 * beside the marked view's rectangle, an offset (pixels) further away.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.widget.FrameLayout;

public abstract class OnBaseCallback {

    protected final float offset;

    public OnBaseCallback() {
        this(0);
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    /** Sets the tip's gravity and margins in the guide layer (of the given size) for the marked rectangle. */
    public abstract void place(RectF marked, int layerWidth, int layerHeight, FrameLayout.LayoutParams tip);
}
