/*
 * Binds a two-level list in which each row shows either an ExpandItem title or an Expand1Item
 * title, each in its own layout. The item type registered in the constructor decides both which
 * layout is inflated and which cast convert makes.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.bean.Expand1Item;
import com.miririo.smallprogramapplication.storeManagement.bean.ExpandItem;

import java.util.List;

public class QuickExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>{

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public QuickExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each entity's item type must be 0 or 1 and must match its class, because convert casts
        // by view type. For example, an ExpandItem reporting type 1 would throw
        // ClassCastException.
        addItemType(TYPE_LEVEL_0,R.layout.item_choose_type_one);
        addItemType(TYPE_LEVEL_1,R.layout.item_choose_type_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // View types other than the two registered here are not handled, and such a row is left
        // unbound.
        switch (helper.getItemViewType()){
            case TYPE_LEVEL_0:
                ExpandItem expandItem = (ExpandItem) item;
                helper.setText(R.id.tv_type_title,expandItem.getTitle());
                expandItem.getTitle();
                break;
            case TYPE_LEVEL_1:
                Expand1Item expand1Item = (Expand1Item) item;
                helper.setText(R.id.tv_type_value,expand1Item.getTitle());
                break;
        }

    }
}
