/*
 * ListView that lays itself out at the full height of all its items instead of scrolling, by
 * giving ListView's measurement an effectively unlimited height.
 */
package com.miririo.smallprogramapplication.me.commom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
    /**
     * ListView的构造函数
     * @param context
     * @param attrs
     */
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context) {
        super(context);
    }

    /**
     * listView的定义属性
     * @param context
     * @param attrs
     * @param defStyle
     */
    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec; under AT_MOST, ListView sums all child heights.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  // 重写onMeasure，让listview展开全部高度，自身不滚动

        super.onMeasure(widthMeasureSpec, expandSpec);

    }


}
