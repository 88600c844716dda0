/*
 * Replaces com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.x (not served here):
 * a pull-to-refresh layout around one content view, built on the support library's SwipeRefreshLayout.
 * A pull (while enabled) or autoRefresh() shows the spinner and calls the OnRefreshListener;
 * finishRefresh() hides it. Loading more at the bottom is left to the list's adapter (the screens
 * switch it off here).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // SwipeRefreshLayout has its own OnRefreshListener: this layout's listener is named in full
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    /** With wrap_content height the layout is as high as its content (SwipeRefreshLayout takes all it may). */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getChildCount() > 1 ? getChildAt(1) : null; // child 0 is SwipeRefreshLayout's spinner
        if (content == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int padding = getPaddingTop() + getPaddingBottom();
        content.measure(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - padding), MeasureSpec.AT_MOST));
        setMeasuredDimension(getMeasuredWidth(), content.getMeasuredHeight() + padding);
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return this; // nothing to finish: loading more is the adapter's
    }

    /** Refreshes as if pulled: shows the spinner and calls the listener. */
    @Override
    public boolean autoRefresh() {
        if (isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        return this; // no loading more here: every screen switches it off
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        return this; // as setEnableLoadmore
    }
}
