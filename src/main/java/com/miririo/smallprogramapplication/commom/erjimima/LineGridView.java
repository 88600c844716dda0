/*
 * Draws divider lines over a grid after its children are drawn, so the lines sit on top of the
 * cell contents. The column count is the grid width divided by the first child's width. Each cell
 * gets a right edge, a bottom edge or both, depending on whether it ends a row or sits in the
 * last, partly filled row. Empty slots in that last row then get right edges.
 */
package com.miririo.smallprogramapplication.commom.erjimima;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.miririo.smallprogramapplication.R;

/**
 * 功能：显示列表的边框
 * 自定义GridView重写dispatchDraw来实现重绘背景
 */

public class LineGridView extends GridView {

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineGridView(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View localView = getChildAt(0);
        // 没有子项时无需绘制边框
        if (localView == null || localView.getWidth() == 0) {
            return;
        }
        int columns = getWidth() / localView.getWidth(); // 列数
        int childCount = getChildCount();
        Paint localPaint;
        localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setColor(getContext().getResources().getColor(R.color.line_DF));
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // Example with 3 columns and 7 children: index 2 ends the first row and gets only a
            // bottom line. Index 6 is alone in the last row (7 > 7 - 1) and gets only a right
            // line. Every other index gets both.
            if ((i + 1) % columns == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), localPaint);
            } else if ((i + 1) > (childCount - (childCount % columns))) {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), localPaint);
            } else {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), localPaint);
            }
        }
        if (childCount % columns != 0) {
            // With 7 children and 3 columns this runs twice, drawing at the last child's right
            // edge and one cell width further to its right.
            for (int j = 0; j < (columns - childCount % columns); j++) {
                View lastView = getChildAt(childCount - 1);
                canvas.drawLine(lastView.getRight() + lastView.getWidth() * j, lastView.getTop(), lastView.getRight() + lastView.getWidth() * j, lastView.getBottom(), localPaint);
            }
        }
    }

}
