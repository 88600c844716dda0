/*
 * Binds each ActivityGroup to a row that shows the group name with its ad count and up to four
 * thumbnails of its detail ads. Each thumbnail gets a check mark when that ad's isChoose is "1".
 * BaseQuickAdapter inflates item_set_middle_img_right_two for every row and calls convert with the
 * holder and the group; the holder's view fields are filled by ButterKnife in its constructor.
 * Taps on rl_all go through the library's child-click mechanism. Taps on btnUseType send the row
 * position to the OnUseImgClickListener registered through setOnChooseImgClickListener.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityGroup;

import java.util.List;

/**
 * 设置首页
 * 图片组
 */

public class SetMiddleImgRightTwoAdapter extends BaseQuickAdapter<ActivityGroup,SetMiddleImgRightTwoAdapter.ViewHolder> {

    /**
     * Receives btnUseType clicks. It is read only when a click happens, so it can be set after
     * rows are bound.
     */
    private OnUseImgClickListener onUseImgClickListenesr;

    /**
     * The list is handed to BaseQuickAdapter as its data, and every row uses the same layout.
     */
    public SetMiddleImgRightTwoAdapter(List<ActivityGroup> activityGroups) {
        super(R.layout.item_set_middle_img_right_two, activityGroups);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so convert uses them directly
     * without findViewById. The fields are package-private because the binding class assigns them
     * from outside.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @BindView(R.id.btn_use_type)
        TextView btnUseType;
        @BindView(R.id.rl_type)
        RelativeLayout rlType;
        @BindView(R.id.iv_icon_one)
        ImageView ivIconOne;
        @BindView(R.id.iv_choose_one)
        ImageView ivChooseOne;
        @BindView(R.id.rl_icon_one)
        RelativeLayout rlIconOne;
        @BindView(R.id.iv_icon_two)
        ImageView ivIconTwo;
        @BindView(R.id.iv_choose_two)
        ImageView ivChooseTwo;
        @BindView(R.id.rl_icon_two)
        RelativeLayout rlIconTwo;
        @BindView(R.id.iv_icon_three)
        ImageView ivIconThree;
        @BindView(R.id.iv_choose_three)
        ImageView ivChooseThree;
        @BindView(R.id.rl_icon_three)
        RelativeLayout rlIconThree;
        @BindView(R.id.iv_icon_four)
        ImageView ivIconFour;
        @BindView(R.id.iv_choose_four)
        ImageView ivChooseFour;
        @BindView(R.id.rl_icon_four)
        RelativeLayout rlIconFour;
        @BindView(R.id.ll_type_all)
        LinearLayout llTypeAll;
        @BindView(R.id.ll_type_one)
        LinearLayout llTypeOne;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * convert runs on every bind, including when a recycled holder receives a different group.
     * That is why every branch below sets all four icons and all four check marks explicitly: it
     * keeps the previous group's thumbnails and marks from lingering.
     */
    @Override
    protected void convert(ViewHolder helper, ActivityGroup item) {
        // Registers rl_all as a child-click view, so taps on it reach the adapter's item-child
        // click listener rather than a handler here.
        helper.addOnClickListener(R.id.rl_all);
        helper.tvTypeTitle.setText(item.getGroupName());
        // A null list counts as 0. A group named X with six ads reads X(6张), even though only four
        // thumbnails can be shown.
        helper.tvTypeTitle.setText(item.getGroupName() + "(" + (item.getDetailAdsList() == null ? 0 : item.getDetailAdsList().size()) + "张)");

        // The size checks below are cumulative, not exclusive. For a list of three, the blocks for
        // one, two and three all run, each later block rewrites the same views, and the last
        // matching block decides what shows. Ads beyond the fourth are never read.
        if (item.getDetailAdsList() != null && item.getDetailAdsList().size() > 0) {
            if (item.getDetailAdsList().size() >= 1) {
                //一个数量
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(0).getImageUrl(), helper.ivIconOne, R.drawable.ic_default_200x200);
                helper.ivIconOne.setVisibility(View.VISIBLE);
                // INVISIBLE keeps an empty thumbnail slot taking up its space so the filled slots
                // stay in place. The check marks use GONE instead.
                helper.ivIconTwo.setVisibility(View.INVISIBLE);
                helper.ivIconThree.setVisibility(View.INVISIBLE);
                helper.ivIconFour.setVisibility(View.INVISIBLE);

                // A check mark shows only for the exact string "1"; null or any other value hides
                // it. Calling equals on the literal avoids dereferencing a null isChoose.
                if ("1".equals(item.getDetailAdsList().get(0).getIsChoose())) {
                    helper.ivChooseOne.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseOne.setVisibility(View.GONE);
                }

                helper.ivChooseTwo.setVisibility(View.GONE);
                helper.ivChooseThree.setVisibility(View.GONE);
                helper.ivChooseFour.setVisibility(View.GONE);

            }

            // With two or more ads, slot one is reloaded and slot two is filled, while slots three
            // and four stay hidden until a later block overrides them.
            if (item.getDetailAdsList().size() >= 2) {
                //两个数量
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(0).getImageUrl(), helper.ivIconOne, R.drawable.ic_default_200x200);
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(1).getImageUrl(), helper.ivIconTwo, R.drawable.ic_default_200x200);
                helper.ivIconOne.setVisibility(View.VISIBLE);
                helper.ivIconTwo.setVisibility(View.VISIBLE);
                helper.ivIconThree.setVisibility(View.INVISIBLE);
                helper.ivIconFour.setVisibility(View.INVISIBLE);

                if ("1".equals(item.getDetailAdsList().get(0).getIsChoose())) {
                    helper.ivChooseOne.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseOne.setVisibility(View.GONE);
                }

                if ("1".equals(item.getDetailAdsList().get(1).getIsChoose())) {
                    helper.ivChooseTwo.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseTwo.setVisibility(View.GONE);
                }

                helper.ivChooseThree.setVisibility(View.GONE);
                helper.ivChooseFour.setVisibility(View.GONE);

            }

            if (item.getDetailAdsList().size() >= 3) {
                //三个数量
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(0).getImageUrl(), helper.ivIconOne, R.drawable.ic_default_200x200);
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(1).getImageUrl(), helper.ivIconTwo, R.drawable.ic_default_200x200);
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(2).getImageUrl(), helper.ivIconThree, R.drawable.ic_default_200x200);
                helper.ivIconOne.setVisibility(View.VISIBLE);
                helper.ivIconTwo.setVisibility(View.VISIBLE);
                helper.ivIconThree.setVisibility(View.VISIBLE);
                helper.ivIconFour.setVisibility(View.INVISIBLE);

                if ("1".equals(item.getDetailAdsList().get(0).getIsChoose())) {
                    helper.ivChooseOne.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseOne.setVisibility(View.GONE);
                }

                if ("1".equals(item.getDetailAdsList().get(1).getIsChoose())) {
                    helper.ivChooseTwo.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseTwo.setVisibility(View.GONE);
                }

                if ("1".equals(item.getDetailAdsList().get(2).getIsChoose())) {
                    helper.ivChooseThree.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseThree.setVisibility(View.GONE);
                }

                helper.ivChooseFour.setVisibility(View.GONE);
            }

            // Four or more ads fill every slot. With exactly four, the three earlier blocks have
            // already run, and this block overwrites all their settings.
            if (item.getDetailAdsList().size() >= 4) {
                //四个数量
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(0).getImageUrl(), helper.ivIconOne, R.drawable.ic_default_200x200);
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(1).getImageUrl(), helper.ivIconTwo, R.drawable.ic_default_200x200);
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(2).getImageUrl(), helper.ivIconThree, R.drawable.ic_default_200x200);
                ImageLoader.getInstance().with(mContext, item.getDetailAdsList().get(3).getImageUrl(), helper.ivIconFour, R.drawable.ic_default_200x200);
                helper.ivIconOne.setVisibility(View.VISIBLE);
                helper.ivIconTwo.setVisibility(View.VISIBLE);
                helper.ivIconThree.setVisibility(View.VISIBLE);
                helper.ivIconFour.setVisibility(View.VISIBLE);

                if ("1".equals(item.getDetailAdsList().get(0).getIsChoose())) {
                    helper.ivChooseOne.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseOne.setVisibility(View.GONE);
                }

                if ("1".equals(item.getDetailAdsList().get(1).getIsChoose())) {
                    helper.ivChooseTwo.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseTwo.setVisibility(View.GONE);
                }

                if ("1".equals(item.getDetailAdsList().get(2).getIsChoose())) {
                    helper.ivChooseThree.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseThree.setVisibility(View.GONE);
                }

                if ("1".equals(item.getDetailAdsList().get(3).getIsChoose())) {
                    helper.ivChooseFour.setVisibility(View.VISIBLE);
                } else {
                    helper.ivChooseFour.setVisibility(View.GONE);
                }
            }
        } else {
            // For a null or empty list, all thumbnails are hidden but keep their space, and no
            // check marks show.
            helper.ivIconOne.setVisibility(View.INVISIBLE);
            helper.ivIconTwo.setVisibility(View.INVISIBLE);
            helper.ivIconThree.setVisibility(View.INVISIBLE);
            helper.ivIconFour.setVisibility(View.INVISIBLE);
            helper.ivChooseOne.setVisibility(View.GONE);
            helper.ivChooseTwo.setVisibility(View.GONE);
            helper.ivChooseThree.setVisibility(View.GONE);
            helper.ivChooseFour.setVisibility(View.GONE);

        }


        // A new listener replaces the previous one on each bind, so a recycled button never keeps
        // the handler from an earlier group.
        helper.btnUseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time through getLayoutPosition rather than
                // captured at bind time. It therefore reflects any shifts since the row was bound.
                onUseImgClickListenesr.onUseItem(helper.getLayoutPosition());

            }
        });

    }

    /**
     * Callback for the use button. position is the holder's layout position when the button was
     * tapped.
     */
    public interface OnUseImgClickListener {
        void onUseItem(int position);
    }

    /**
     * Stores the listener called from btnUseType clicks; a later call replaces the earlier
     * listener.
     */
    public void setOnChooseImgClickListener(OnUseImgClickListener onUseImgClickListenesr) {
        this.onUseImgClickListenesr = onUseImgClickListenesr;
    }
}
