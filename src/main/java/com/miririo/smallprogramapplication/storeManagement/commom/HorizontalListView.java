/*
 * LinearLayout that lays out a ListAdapter's items in a single horizontal row without recycling.
 * Each data change removes all children and asks the adapter for a fresh view at every position.
 * setAdapter moves the observer from the old adapter to the new one, so only the current adapter
 * triggers rebuilds.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向排列的列表：按适配器的数据依次横排每一项，数据变化时重新排列
 */
public class HorizontalListView extends LinearLayout {
    private ListAdapter adapter;
    /**
     * Both callbacks rebuild all rows, so an invalidated adapter is treated the same as changed
     * data.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillItems();
    }

    private void fillItems() {
        removeAllViews();
        // A null adapter leaves the row empty.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so the adapter must create a new view for each position
            // on every rebuild.
            addView(adapter.getView(i, null, this));
        }
    }
}
