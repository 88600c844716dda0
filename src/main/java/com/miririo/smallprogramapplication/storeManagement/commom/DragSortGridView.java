/*
 * GridView whose touch gestures reorder its data. onTouchEvent finds the item under the finger.
 * Whenever a held finger moves onto a different item, it asks the DragAdapter to move the data
 * from the held position to the new one, refreshes the grid, and holds the new position. dragModel
 * decides whether the hold starts on touch-down or only after a long click. onMeasure lets the
 * grid grow tall enough for all its rows.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 可拖拽排序的GridView：拖动一项到另一项的位置，由DragAdapter交换数据；展开全部高度，自身不滚动
 */
public class DragSortGridView extends GridView {
    /** 按下即可拖拽 */
    public static final int DRAG_WHEN_TOUCH = 0;
    /** 长按后才可拖拽 */
    public static final int DRAG_BY_LONG_CLICK = 1;

    private int dragModel = DRAG_WHEN_TOUCH;
    private DragAdapter dragAdapter;
    /**
     * INVALID_POSITION means nothing is held.
     */
    private int dragPosition = INVALID_POSITION;

    public DragSortGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false lets the long click go on to normal handling when long-click
                // dragging is off; true consumes it and starts the hold.
                if (dragModel != DRAG_BY_LONG_CLICK) {
                    return false;
                }
                dragPosition = position;
                return true;
            }
        });
    }

    public void setDragModel(int dragModel) {
        this.dragModel = dragModel;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // With any other adapter the field is null, so moves never reorder, but touches still
        // reach GridView.
        dragAdapter = adapter instanceof DragAdapter ? (DragAdapter) adapter : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In long-click mode, touch-down clears the hold, so each gesture needs its own
                // long click before it can drag.
                dragPosition = dragModel == DRAG_WHEN_TOUCH ? position : INVALID_POSITION;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves only between two real, different items. E.g. dragging from 0 across 1 to 2
                // calls onDataModelMove(0,1) and then (1,2).
                if (dragAdapter != null && dragPosition != INVALID_POSITION
                        && position != INVALID_POSITION && position != dragPosition) {
                    dragAdapter.onDataModelMove(dragPosition, position);
                    dragAdapter.notifyDataSetChanged();
                    dragPosition = position;
                    // The move is consumed here, so GridView does not scroll or handle it further.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling ends the drag.
                dragPosition = INVALID_POSITION;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height this large lets GridView measure every row. The >> 2 keeps the size
        // inside the 30 bits MeasureSpec reserves for it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
