/*
 * Binds ImageDetailInfo entries to rows of the top carousel list on a draggable adapter. Each row
 * shows the image, a label for its link kind and the link target's detail name. A tap on ll_all is
 * passed on as a child click for the adapter's owner to handle.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;

import java.util.List;

/**
 * 设置首页
 * 顶部整体轮播图图片
 */

public class SetTopAllAdapter extends BaseItemDraggableAdapter<ImageDetailInfo, BaseViewHolder> {

    /**
     * All rows share the item_set_top_all layout, and the list is kept as the adapter's data.
     */
    public SetTopAllAdapter(List<ImageDetailInfo> data) {
        super(R.layout.item_set_top_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageDetailInfo item) {
        helper.addOnClickListener(R.id.ll_all);

        // Null entries are skipped and their rows are left as inflated or recycled.
        if (item != null) {
            // Link types "1" to "4" name their target kind only when DataUtil.isEmpty reports a
            // non-empty detail name. Otherwise, and always for "" and "5", the label reads 暂无链接.
            // For example, type "2" with a detail name shows 链接到分类.
            switch (item.getLinkType()) {
                case "":
                    helper.setText(R.id.tv_one, "暂无链接");
                    break;
                case "1":
                    if (DataUtil.isEmpty(item.getDetailName())) {
                        helper.setText(R.id.tv_one, "暂无链接");
                    } else {
                        helper.setText(R.id.tv_one, "链接到商品详情");
                    }
                    break;
                case "2":
                    if (DataUtil.isEmpty(item.getDetailName())) {
                        helper.setText(R.id.tv_one, "暂无链接");
                    } else {
                        helper.setText(R.id.tv_one, "链接到分类");
                    }
                    break;
                case "3":
                    if (DataUtil.isEmpty(item.getDetailName())) {
                        helper.setText(R.id.tv_one, "暂无链接");
                    } else {
                        helper.setText(R.id.tv_one, "链接到品牌");
                    }
                    break;
                case "4":
                    if (DataUtil.isEmpty(item.getDetailName())) {
                        helper.setText(R.id.tv_one, "暂无链接");
                    } else {
                        helper.setText(R.id.tv_one, "链接到自选多个商品");
                    }
                    break;
                case "5":
                    helper.setText(R.id.tv_one, "暂无链接");
                    break;
            }

            // The detail name is set for every link type, so a type "5" entry that has a name
            // still shows it beside 暂无链接.
            helper.setText(R.id.tv_two, item.getDetailName());

            // Uses the 500x300 placeholder, unlike the square placeholder used by the group
            // adapters.
            ImageLoader.getInstance().with(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.ayiv_img), R.drawable.ic_default_500x300);
        }
    }
}
