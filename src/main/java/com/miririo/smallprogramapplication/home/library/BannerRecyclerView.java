/*
 * Carousel list whose flings are weakened, so a swipe travels less far before snapping.
 */
package com.miririo.smallprogramapplication.home.library;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 卡片轮播的 RecyclerView：甩动变慢，一次只翻过一两张卡片（居中由 BannerScaleHelper 完成）
 */
public class BannerRecyclerView extends RecyclerView {
    private static final float FLING_SCALE = 0.5f;

    public BannerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Halves both velocities before passing them on; the int cast truncates, so 3001 becomes 1500.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
