/*
 * Replaces zhy.com.highlight.position.OnBottomPosCallback of Highlight (not served here): the tip goes
 * below the marked view, its right edge at the view's right edge.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.view.Gravity;
import android.widget.FrameLayout;

public class OnBottomPosCallback extends OnBaseCallback {

    @Override
    public void place(RectF marked, int layerWidth, int layerHeight, FrameLayout.LayoutParams tip) {
        tip.gravity = Gravity.TOP | Gravity.END;
        tip.rightMargin = (int) (layerWidth - marked.right);
        tip.topMargin = (int) (marked.bottom + offset);
    }
}
