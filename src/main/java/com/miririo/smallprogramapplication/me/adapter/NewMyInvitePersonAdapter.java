/*
 * Drives a two-level expandable list of recommended users, with MyRecommendGroupItem entries as
 * type 0 rows and MyRecommendImgItem entries as type 1 rows. convert dispatches on the holder's
 * view type and fills the name, shop level, mobile with creation time, and avatar. For group rows
 * it also sets the arrow icon from the expanded state. Tapping a group row calls the base
 * adapter's expand or collapse at that row's current position.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.me.bean.MyRecommendGroupItem;
import com.miririo.smallprogramapplication.me.bean.MyRecommendImgItem;

import java.util.List;

public class NewMyInvitePersonAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public NewMyInvitePersonAdapter(List<MultiItemEntity> data) {
        super(data);

        // Each item's getItemType must return one of these constants, so the base adapter picks
        // the matching layout and the casts in convert hold.
        addItemType(TYPE_LEVEL_0, R.layout.item_new_my_invite_person_header);
        addItemType(TYPE_LEVEL_1, R.layout.item_new_my_invite_person_item);
    }

    // 将数据源加入到适配器当中
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {


        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:

                // A type 0 item that is not a MyRecommendGroupItem would throw ClassCastException
                // here.
                final MyRecommendGroupItem one = (MyRecommendGroupItem) item;

                if (one.isExpanded()) {
                    helper.setImageResource(R.id.iv_status, R.drawable.ic_sanjiao_open_two);
                } else {
                    helper.setImageResource(R.id.iv_status, R.drawable.ic_sanjiao_close_two);
                }


                helper.setText(R.id.tv_friend_name, one.getUserName());

                // Only shop type "1" is labelled 普通店铺, and any other value, null included, falls
                // to 高级店铺.
                if ("1".equals(one.getShopType())) {
                    helper.setText(R.id.tv_lv_shop, "普通店铺");
                } else {
                    helper.setText(R.id.tv_lv_shop, "高级店铺");
                }

                helper.setText(R.id.tv_friend_time, one.getMobile() + "   " + one.getCreateTime());

                // An empty or "0" count clears the number and hides the arrow; otherwise a count
                // of 3 shows as 推荐3人 with the arrow visible. Both branches set visibility because
                // rows are recycled.
                if (DataUtil.isEmpty(one.getRemmendNum()) || "0".equals(one.getRemmendNum())) {
                    helper.setText(R.id.tv_number, "");
                    helper.getView(R.id.iv_status).setVisibility(View.GONE);
                } else {

                    helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);


                    helper.setText(R.id.tv_number, "推荐" + one.getRemmendNum()+"人");
                }


                ImageLoader.getInstance().with(mContext,
                        one.getUserImg(),
                        (ImageView) helper.getView(R.id.iv_friend_header_img),
                        R.drawable.ic_default_200x200);


                // The listener is reset on every bind, so it captures the current group item and
                // not one from an earlier use of this recycled view.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //事件缩放
                        int pos = helper.getAdapterPosition();
                        // pos comes from getAdapterPosition at click time rather than at bind
                        // time, because expanding or collapsing rows above moves this row. The
                        // expanded flag decides the direction of the toggle.
                        if (one.isExpanded()) {

                            collapse(pos);
                            Log.e("点击" + pos, "关闭了" + pos);
                        } else {

                            expand(pos);

                            Log.e("点击" + pos, "开启了" + pos);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:

                final MyRecommendImgItem imgItem = (MyRecommendImgItem) item;


                helper.setText(R.id.tv_friend_name_two, imgItem.getUserName());

                // Child rows use the same shop level rule as group rows, writing into the _two
                // views of the child layout.
                if ("1".equals(imgItem.getShopType())) {
                    helper.setText(R.id.tv_lv_shop_two, "普通店铺");
                } else {
                    helper.setText(R.id.tv_lv_shop_two, "高级店铺");
                }

                helper.setText(R.id.tv_friend_time_two, imgItem.getMobile() + "   " + imgItem.getCreateTime());

                ImageLoader.getInstance().with(mContext,
                        imgItem.getUserImg(),
                        (ImageView) helper.getView(R.id.iv_friend_header_img_two),
                        R.drawable.ic_default_200x200);


                break;
            default:
                break;
        }
    }

}
