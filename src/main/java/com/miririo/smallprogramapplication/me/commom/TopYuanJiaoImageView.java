/*
 * Passes false as AllYuanJiaoImageView's third argument; with only the XML constructor, it is
 * meant to be placed in layouts.
 */
package com.miririo.smallprogramapplication.me.commom;

import android.content.Context;
import android.util.AttributeSet;

import com.miririo.smallprogramapplication.storeManagement.commom.AllYuanJiaoImageView;

/**
 * 上边两个角是圆角的ImageView（开店学院的封面）
 */
public class TopYuanJiaoImageView extends AllYuanJiaoImageView {

    public TopYuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }
}
