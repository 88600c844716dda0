/*
 * Replaces com.gavin.com.library.PowerfulStickyDecoration of StickyDecoration (not served here):
 * a RecyclerView decoration that leaves room above the first row of every group and draws the group's
 * header view there; the header of the group at the top stays pinned until the next one pushes it
 * up. A tap on a header goes to the OnGroupClickListener.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

import java.util.HashMap;
import java.util.Map;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private OnGroupClickListener clickListener;
    private int groupHeight = 120;
    private RecyclerView touchedRecyclerView;
    /** Headers drawn in the last pass: where they are, by the position of their group's first item. */
    private final Map<Integer, Rect> drawnHeaders = new HashMap<>();
    private final Map<Integer, View> drawnViews = new HashMap<>();

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = groupListener.getGroupName(position);
        return name != null && !name.equals(groupListener.getGroupName(position - 1));
    }

    private int firstOfGroup(int position) {
        while (position > 0 && !isFirstInGroup(position)) {
            position--;
        }
        return position;
    }

    /** Whether the item sits in the first row of its group (in a grid, the row of the group's first item). */
    private boolean isInFirstRow(RecyclerView parent, int position) {
        int first = firstOfGroup(position);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            return lookup.getSpanGroupIndex(position, grid.getSpanCount()) == lookup.getSpanGroupIndex(first, grid.getSpanCount());
        }
        return position == first;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && groupListener.getGroupName(position) != null && isInFirstRow(parent, position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        listenToTaps(parent);
        drawnHeaders.clear();
        drawnViews.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || groupListener.getGroupName(position) == null) {
                continue;
            }
            int first = firstOfGroup(position);
            if (drawnHeaders.containsKey(first) || (i > 0 && !isFirstInGroup(position))) {
                continue;
            }
            int top = child.getTop() - groupHeight;
            if (i == 0) {
                // the group at the top stays pinned, pushed up by the end of its last item on screen
                top = Math.min(Math.max(parent.getPaddingTop(), top), bottomOfGroup(parent, first) - groupHeight);
            }
            View header = groupListener.getGroupView(first);
            if (header == null) {
                continue;
            }
            header.setLayoutParams(new ViewGroup.LayoutParams(right - left, groupHeight));
            header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, right - left, groupHeight);
            int save = c.save();
            c.translate(left, top);
            header.draw(c);
            c.restoreToCount(save);
            drawnHeaders.put(first, new Rect(left, top, right, top + groupHeight));
            drawnViews.put(first, header);
        }
    }

    private int bottomOfGroup(RecyclerView parent, int first) {
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && firstOfGroup(position) == first) {
                bottom = Math.max(bottom, child.getBottom());
            }
        }
        return bottom;
    }

    private void listenToTaps(RecyclerView parent) {
        if (touchedRecyclerView == parent) {
            return;
        }
        touchedRecyclerView = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (Map.Entry<Integer, Rect> header : drawnHeaders.entrySet()) {
                    Rect rect = header.getValue();
                    if (clickListener != null && rect.contains((int) e.getX(), (int) e.getY())) {
                        View hit = hitView(drawnViews.get(header.getKey()), (int) e.getX() - rect.left, (int) e.getY() - rect.top);
                        clickListener.onClick(header.getKey(), hit.getId());
                        return true;
                    }
                }
                return false;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    /** The innermost view of the header under the point (header coordinates). */
    private static View hitView(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    return hitView(child, x - child.getLeft(), y - child.getTop());
                }
            }
        }
        return view;
    }

    public static class Builder {

        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.clickListener = listener;
            return this;
        }

        /** Header height in pixels. */
        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        /** In a grid, every group starts a new row: the item before a group's first fills its row. */
        public Builder resetSpan(final RecyclerView recyclerView, final GridLayoutManager gridLayoutManager) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanCount = gridLayoutManager.getSpanCount();
                    int first = decoration.firstOfGroup(position);
                    int indexInGroup = position - first;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    boolean lastOfGroup = adapter == null || position + 1 >= adapter.getItemCount() || decoration.isFirstInGroup(position + 1);
                    return lastOfGroup ? spanCount - indexInGroup % spanCount : 1;
                }
            });
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
