/*
 * Replaces com.xujiaji.happybubble.BubbleLayout of HappyBubble (not served here): a layout drawn as a
 * rounded bubble of one colour with an arrow on one side pointing at a view (BubbleDialog sets the side
 * and the arrow's place).
 */
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.xujiaji.happybubble.BubbleDialog.Position;

public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int arrowSize;
    private final int radius;
    /** The side the arrow is on. */
    private Position look = Position.BOTTOM;
    /** The arrow's centre along its side, from the start of that side; -1 for the middle. */
    private int arrowPosition = -1;

    public BubbleLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = (int) (8 * density);
        radius = (int) (6 * density);
        paint.setColor(0xCC000000);
        setWillNotDraw(false);
        setLook(look);
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    void setLook(Position look) {
        this.look = look;
        int pad = arrowSize + radius / 2;
        setPadding(look == Position.LEFT ? pad : radius / 2, look == Position.TOP ? pad : radius / 2,
                look == Position.RIGHT ? pad : radius / 2, look == Position.BOTTOM ? pad : radius / 2);
        invalidate();
    }

    void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        RectF body = new RectF(look == Position.LEFT ? arrowSize : 0, look == Position.TOP ? arrowSize : 0,
                look == Position.RIGHT ? w - arrowSize : w, look == Position.BOTTOM ? h - arrowSize : h);
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        boolean horizontal = look == Position.TOP || look == Position.BOTTOM;
        int along = arrowPosition < 0 ? (horizontal ? w : h) / 2 : arrowPosition;
        along = Math.max(radius + arrowSize, Math.min(along, (horizontal ? w : h) - radius - arrowSize));
        Path arrow = new Path();
        switch (look) {
            case TOP:
                arrow.moveTo(along - arrowSize, body.top);
                arrow.lineTo(along, 0);
                arrow.lineTo(along + arrowSize, body.top);
                break;
            case BOTTOM:
                arrow.moveTo(along - arrowSize, body.bottom);
                arrow.lineTo(along, h);
                arrow.lineTo(along + arrowSize, body.bottom);
                break;
            case LEFT:
                arrow.moveTo(body.left, along - arrowSize);
                arrow.lineTo(0, along);
                arrow.lineTo(body.left, along + arrowSize);
                break;
            default:
                arrow.moveTo(body.right, along - arrowSize);
                arrow.lineTo(w, along);
                arrow.lineTo(body.right, along + arrowSize);
                break;
        }
        arrow.close();
        path.addPath(arrow);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
