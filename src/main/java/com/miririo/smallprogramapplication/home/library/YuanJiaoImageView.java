/*
 * Adds no behaviour: the one constructor passes context and XML attributes straight to
 * AllYuanJiaoImageView.
 */
package com.miririo.smallprogramapplication.home.library;

import android.content.Context;
import android.util.AttributeSet;

import com.miririo.smallprogramapplication.storeManagement.commom.AllYuanJiaoImageView;

/**
 * 卡片轮播里四角圆角的图片
 */
public class YuanJiaoImageView extends AllYuanJiaoImageView {

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
