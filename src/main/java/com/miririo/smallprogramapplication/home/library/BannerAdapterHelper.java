/*
 * Sizes and spaces the cards of a horizontal card carousel so one card sits in the middle with
 * part of each neighbour showing. onCreateViewHolder fixes each card's width from the parent
 * width, and onBindViewHolder sets inner padding plus an extra outer margin on the first and last
 * card only. The two dp setters must run before holders are created, because itemKuan is only
 * worked out there.
 */
package com.miririo.smallprogramapplication.home.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miririo.base.utils.DataUtil;

/**
 * 卡片轮播（BannerRecyclerView）的 adapter 帮手：定卡片的宽度和左右间距，
 * 当前卡片居中，两边露出前后卡片的一部分
 */
public class BannerAdapterHelper {
    private int sPagePadding = 15;//卡片左右的间距 dp
    private int sShowLeftCardWidth = 15;//两边露出的卡片宽度 dp
    private int itemKuan;//卡片宽度 px

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        // Falls back to the screen width when the parent has not been laid out yet and reports
        // width 0.
        int width = parent.getWidth() > 0 ? parent.getWidth() : DataUtil.ScreenWidth(parent.getContext());
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Parent width minus both side gaps: a 1080px parent at 3px per dp gives 1080 -
        // 2*(15+15)*3 = 900px.
        itemKuan = width - DataUtil.dip2px(parent.getContext(), 2 * (sPagePadding + sShowLeftCardWidth));
        lp.width = itemKuan;
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = DataUtil.dip2px(itemView.getContext(), sPagePadding);
        itemView.setPadding(padding, 0, padding, 0);
        //第一张和最后一张卡片留出边距，才能居中
        int edge = padding + DataUtil.dip2px(itemView.getContext(), sShowLeftCardWidth);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Middle cards get 0 margins because a recycled view may still carry a first or last
        // card's margin; with a single item both sides get edge.
        lp.setMargins(position == 0 ? edge : 0, 0, position == itemCount - 1 ? edge : 0, 0);
        itemView.setLayoutParams(lp);
    }

    public void setPagePadding(int pagePadding) {
        sPagePadding = pagePadding;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        sShowLeftCardWidth = showLeftCardWidth;
    }

    public int getsPagePadding() {
        return sPagePadding;
    }

    /**
     * Stays 0 until onCreateViewHolder has run at least once.
     */
    public int getItemKuan() {
        return itemKuan;
    }
}
