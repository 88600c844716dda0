/*
 * Replaces zhy.com.highlight.shape.RectLightShape of Highlight (not served here): the marked view is
 * shown through a clear rectangle in the guide layer's dark mask.
 */
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class RectLightShape {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectLightShape() {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Clears the rectangle out of the mask drawn on the canvas. */
    public void shape(Canvas canvas, RectF rect) {
        canvas.drawRect(rect, paint);
    }
}
