/*
 * Fills a left-hand list of image style rows from ActivityImage items, with one item_set_top_left
 * row per item. convert sets the style name and the colors, then picks one of two icon sets: the
 * plain icon when the item's isChoose flag is "1", and the "_two" variant otherwise. Taps on the
 * row container are registered as child clicks, so the base adapter's child click listener handles
 * selection. A row's look changes only when convert runs again after isChoose changes.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityImage;

import java.util.List;

public class SetTopImgLeftAdapter extends BaseQuickAdapter<ActivityImage, SetTopImgLeftAdapter.ViewHolder> {

    public SetTopImgLeftAdapter(List<ActivityImage> data) {
        super(R.layout.item_set_top_left, data);
    }


    @Override
    protected void convert(ViewHolder helper, ActivityImage item) {
        helper.addOnClickListener(R.id.rl_all);
        helper.tvType.setText(item.getStyleName());
        // Only the exact string "1" counts as chosen; null or any other value takes the else
        // branch, which shows gray text on the app background.
        if ("1".equals(item.getIsChoose())) {
            helper.tvType.setTextColor(mContext.getResources().getColor(R.color.black));
            helper.rlAll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // A switch on a String throws NullPointerException if getStyleName returns null. A
            // name matching none of the five cases leaves the ImageView's current image unchanged.
            switch (item.getStyleName()) {
                case "商品":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_shangpin);
                    break;

                case "套图":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_taotu);
                    break;

                case "品牌":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_pingpai);
                    break;

                case "分类":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_fenlei);
                    break;

                case "活动":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_huodong);
                    break;
            }
        } else {
            helper.tvType.setTextColor(mContext.getResources().getColor(R.color.text_gay_68));
            helper.rlAll.setBackgroundColor(mContext.getResources().getColor(R.color.bg_app));
            // These are the same five style names as above, mapped to the second icon variants
            // used for unchosen rows.
            switch (item.getStyleName()) {
                case "商品":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_shangpin_two);
                    break;

                case "套图":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_taotu_two);
                    break;

                case "品牌":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_pingpai_two);
                    break;

                case "分类":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_fenlei_two);
                    break;

                case "活动":
                    helper.ivIcon.setImageResource(R.drawable.ic_img_huodong_two);
                    break;
            }
        }
    }

    /**
     * ButterKnife.bind fills the holder's three view fields when the holder is constructed, so
     * they are set before convert reads them.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
