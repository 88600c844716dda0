/*
 * Shows a two-level expandable list of group headers (TopGroupItem) with image cells (TopImgItem)
 * under them, each view type with its own layout. convert branches on the holder's view type,
 * casts the item to the matching class and wires the clicks. A header click expands or collapses
 * at its current adapter position. An image click reports the image id to the registered
 * OnChooseImgClickListener, together with whether the image should become chosen.
 * setOnChooseImgClickListener must be called before any image cell is clicked, because the handler
 * calls the listener directly.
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
import com.miririo.smallprogramapplication.storeManagement.bean.TopGroupItem;
import com.miririo.smallprogramapplication.storeManagement.bean.TopImgItem;

import java.util.List;

public class SetTopImgRightOneAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These are the view type codes passed to addItemType. Each item's type must be one of them
     * for the matching layout and the cast in convert to apply.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public SetTopImgRightOneAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_set_top_img_right_one_header);
        addItemType(TYPE_LEVEL_1, R.layout.item_set_top_img_right_one_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast relies on every type-0 item being a TopGroupItem; any other
                // MultiItemEntity with that type throws ClassCastException.
                final TopGroupItem one = (TopGroupItem) item;
                if (one.isExpanded()) {
                    helper.setImageResource(R.id.iv_status, R.drawable.ic_sanjiao_open);
                } else {
                    helper.setImageResource(R.id.iv_status, R.drawable.ic_sanjiao_close);
                }
                // The header shows the group name followed by the count and suffix in parentheses,
                // e.g. name "A" with groupNum 12 shows as "A(12张)".
                helper.setText(R.id.tv_content, one.getGroupName() + "(" + one.getGroupNum() + "张)");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at bind time,
                        // so it stays correct after rows above have been expanded or collapsed.
                        // expand and collapse come from the base adapter and add or remove the
                        // group's sub-items.
                        int position = helper.getAdapterPosition();
                        if (one.isExpanded()) {
                            collapse(position);
                            Log.e("点击" + position, "关闭了" + position);
                        } else {
                            expand(position);
                            Log.e("点击" + position, "开启了" + position);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                // The cast relies on every type-1 item being a TopImgItem. ImageLoader shows
                // ic_default_500x300 as the fallback image for iv_img.
                final TopImgItem two = (TopImgItem) item;
                ImageLoader.getInstance().with(mContext, two.getImageUrl(),
                        (ImageView) helper.getView(R.id.iv_img), R.drawable.ic_default_500x300);
                // The chosen overlay rl_status is visible only when isChoose is exactly "1".
                if ("1".equals(two.getIsChoose())) {
                    helper.getView(R.id.rl_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.rl_status).setVisibility(View.GONE);
                }
                helper.getView(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag passed is the inverse of the current choice: a chosen image
                        // reports false and an unchosen one reports true. isChoose is not changed
                        // here, so the cell shows the new state only after the data is updated and
                        // rebound.
                        if ("1".equals(two.getIsChoose())) {
                            onChooseImgClickListener.onClickItem(false, two.getImageId());
                        } else {
                            onChooseImgClickListener.onClickItem(true, two.getImageId());
                        }
                    }
                });
                break;
        }
    }

    public interface OnChooseImgClickListener {
        void onClickItem(boolean isChoow, String imgId);
    }

    /**
     * This is the single callback receiver; each set call replaces the previous one.
     */
    private SetTopImgRightOneAdapter.OnChooseImgClickListener onChooseImgClickListener;

    public void setOnChooseImgClickListener(OnChooseImgClickListener onChooseImgClickListener) {
        this.onChooseImgClickListener = onChooseImgClickListener;
    }
}
