/*
 * Snaps the carousel so a card settles in the middle, shrinks cards vertically the further they
 * are from the middle, and tracks which card is centred. attachToRecyclerView wires a
 * LinearSnapHelper and a scroll listener, then moves to mFirstItemPos and snaps it there.
 * setFirstItemPos must be called before attaching, since attaching copies it into mCurrentItemPos.
 */
package com.miririo.smallprogramapplication.home.library;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 卡片轮播的滑动帮手：停下时卡片居中，两边的卡片缩小，记下当前居中的卡片
 */
public class BannerScaleHelper {
    private static final float SCALE = 0.9f;//两边卡片的缩放比例

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private BannerRecyclerView mRecyclerView;
    private int mFirstItemPos;
    /**
     * Updated only when scrolling goes idle and a snap view is found; until then it holds
     * mFirstItemPos.
     */
    private int mCurrentItemPos;

    public void attachToRecyclerView(final BannerRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mCurrentItemPos = mFirstItemPos;
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View center = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (center != null) {
                        mCurrentItemPos = recyclerView.getLayoutManager().getPosition(center);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleCards();
            }
        });
        // The first post waits for layout and needs a LinearLayoutManager; it puts the card at the
        // left edge. The second post waits for the layout that scroll causes, so the card's view
        // exists and its snap distance moves it to the centre.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(mFirstItemPos, 0);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        View first = recyclerView.getLayoutManager().findViewByPosition(mFirstItemPos);
                        if (first != null) {
                            int[] distance = mSnapHelper.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), first);
                            recyclerView.scrollBy(distance[0], distance[1]);
                        }
                        scaleCards();
                    }
                });
            }
        });
    }

    /** 离中间越远的卡片越小 */
    private void scaleCards() {
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            // Skips unmeasured children to avoid dividing by zero.
            if (child.getWidth() == 0) {
                continue;
            }
            // Distance from the middle in card widths: a 900px card with list centre 540 and left
            // 990 gives |1440 - 540| / 900 = 1, so scale 0.9; a centred card keeps 1.0.
            float offset = Math.abs(child.getLeft() + child.getWidth() / 2f - center) / child.getWidth();
            float scale = 1 - (1 - SCALE) * Math.min(1f, offset);
            child.setScaleY(scale);
        }
    }

    public void setFirstItemPos(int firstItemPos) {
        mFirstItemPos = firstItemPos;
    }

    public int getCurrentItem() {
        return mCurrentItemPos;
    }
}
