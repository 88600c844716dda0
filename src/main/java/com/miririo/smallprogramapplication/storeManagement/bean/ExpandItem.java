package com.miririo.smallprogramapplication.storeManagement.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.storeManagement.adapter.QuickExpandableAdapter;

/**
 * Reports TYPE_LEVEL_0, so QuickExpandableAdapter treats it as a top-level row.
 */
public class ExpandItem implements MultiItemEntity {
    private String title;

    public ExpandItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return QuickExpandableAdapter.TYPE_LEVEL_0;
    }
}
