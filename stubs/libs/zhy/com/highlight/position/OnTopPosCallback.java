/*
 * Replaces zhy.com.highlight.position.OnTopPosCallback of Highlight (not served here): the tip goes
 * above the marked view, starting at the view's horizontal middle.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.view.Gravity;
import android.widget.FrameLayout;

public class OnTopPosCallback extends OnBaseCallback {

    public OnTopPosCallback() {
        super();
    }

    public OnTopPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void place(RectF marked, int layerWidth, int layerHeight, FrameLayout.LayoutParams tip) {
        tip.gravity = Gravity.BOTTOM | Gravity.START;
        tip.leftMargin = (int) marked.centerX();
        tip.bottomMargin = (int) (layerHeight - marked.top + offset);
    }
}
