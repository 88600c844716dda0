/*
 * Shows an expandable list of middle icons. Each group header opens or closes its icon rows, and
 * each icon row shows a check mark when chosen and reports taps to a listener. Headers use the
 * library's expand and collapse based on the group's isExpanded flag. Icon taps do not change
 * isChoose: they only pass the wanted state and the image id to the listener, so the mark changes
 * once the data is updated and the row rebound.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.MiddleGroupItem;
import com.miririo.smallprogramapplication.storeManagement.bean.MiddleImgItem;

import java.util.List;

public class SetMiddleImgRightOneAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Has to be set before any icon row is tapped, since the click handler uses it without a null
     * check.
     */
    private OnChooseImgClickListener onChooseImgClickListener;

    public SetMiddleImgRightOneAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_set_middle_img_right_one_header);
        addItemType(TYPE_LEVEL_1, R.layout.item_set_middle_img_right_one_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item)
    {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast holds only while every type-0 entity is a MiddleGroupItem and every
                // type-1 entity is a MiddleImgItem. A mismatch throws ClassCastException.
                final MiddleGroupItem one = (MiddleGroupItem) item;
                // Rebinding after expand or collapse redraws this arrow from the group's state.
                if (one.isExpanded()) {
                    helper.setImageResource(R.id.iv_status, R.drawable.ic_sanjiao_open);
                } else {
                    helper.setImageResource(R.id.iv_status, R.drawable.ic_sanjiao_close);
                }
                // For a group named Icons with 6 images, the header reads "Icons(6张)".
                helper.setText(R.id.tv_content, one.getGroupName() + "(" + one.getGroupNum() + "张)");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when clicked, not when bound, because opening a
                        // group above shifts every row below it.
                        int pos = helper.getAdapterPosition();
                        if (one.isExpanded()) {
                            collapse(pos);
                            // Each toggle is logged at error level with the position in both tag
                            // and message.
                            Log.e("点击"+pos,"关闭了"+pos);
                        } else {
                            expand(pos);
                            Log.e("点击"+pos,"开启了"+pos);
                        }

                    }
                });

                break;
            case TYPE_LEVEL_1:
                final MiddleImgItem two = (MiddleImgItem) item;
                ImageLoader.getInstance().with(mContext, two.getImageUrl(), (ImageView) helper.getView(R.id.iv_icon), R.drawable.ic_default_200x200);
                // Only the string "1" shows iv_choose; null or any other value hides it.
                if("1".equals(two.getIsChoose())){
                    helper.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.iv_choose).setVisibility(View.GONE);
                }
                helper.getView(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An already chosen icon asks for false, meaning deselection, and an
                        // unchosen one asks for true. The image id goes along either way.
                        if("1".equals(two.getIsChoose())){
                            onChooseImgClickListener.onClickItem(false,two.getImageId());
                        }else{
                            onChooseImgClickListener.onClickItem(true,two.getImageId());
                        }
                    }
                });
                break;
        }
    }

    public void setOnChooseImgClickListener(OnChooseImgClickListener onChooseImgClickListener) {
        this.onChooseImgClickListener = onChooseImgClickListener;
    }

    public interface OnChooseImgClickListener{
        void onClickItem(boolean isChoose,String id);
    }
}
