/*
 * Shows each ActivityGroup as a card with a title, a use button and a horizontal ViewPager that
 * previews the group's detail images as a stacked deck. convert copies the image URLs into
 * StyleUrl objects and installs a page transformer that shifts and shrinks the pages to the right
 * of the current one. It then hands the list to MyAdvertCardAdapter and jumps to a page far from
 * the start. Taps on the row container go through the base adapter's child click mechanism. The
 * use button calls OnUseImgClickListener with the row's layout position.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.adapter.MyAdvertCardAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.ActivityGroup;
import com.miririo.smallprogramapplication.storeManagement.bean.StyleUrl;

import java.util.ArrayList;
import java.util.List;

public class SetTopImgRightTwoAdapter extends BaseQuickAdapter<ActivityGroup, SetTopImgRightTwoAdapter.ViewHolder> {


    public SetTopImgRightTwoAdapter(List<ActivityGroup> data) {
        super(R.layout.item_set_top_img_right_two, data);
    }

    @Override
    protected void convert(final ViewHolder helper, final ActivityGroup item) {
        helper.addOnClickListener(R.id.rl_all);

        // A fresh list is built on every bind. getDetailAdsList must not be null, and an empty
        // list gives the pager no URLs.
        List<StyleUrl> vuStyleUrlList = new ArrayList<>();
        for (int i = 0; i < item.getDetailAdsList().size(); i++) {
            StyleUrl styleUrl = new StyleUrl();
            styleUrl.setImageUrl(item.getDetailAdsList().get(i).getImageUrl());
            vuStyleUrlList.add(styleUrl);
        }

        helper.vpAdvert.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                // The padding, 15dp on the left and 84dp on the right, is reapplied on every
                // transform call.
                page.setPadding(DataUtil.dip2px(mContext, 15), 0, DataUtil.dip2px(mContext, 84), 0);

                // Pages to the right are shifted left and shrunk to look stacked
                if (position <= 0) {
                    page.setTranslationX(0);
                } else if (position > 0 && position <= 2) {
                    // Translation grows linearly with position, where W is the page width in
                    // pixels. At position 1 the page moves left by W minus 45dp; at position 2 it
                    // moves twice that far.
                    page.setTranslationX(-(page.getWidth() - DataUtil.dip2px(mContext, 45)) * position);
                    // Scale drops by 40dp per position, relative to the width. For example, with W
                    // = 1000 px and 40dp = 120 px, position 1 gives 880/1000 = 0.88 and position 2
                    // gives 0.76. The branch above resets only translation, and pages past
                    // position 2 keep their last translation and scale.
                    float scale = (page.getWidth() - DataUtil.dip2px(mContext, 40) * position) / page.getWidth();
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            }
        });
        // Keeps three pages attached on each side, so the two stacked pages to the right exist and
        // can be transformed.
        helper.vpAdvert.setOffscreenPageLimit(3);

        helper.vpAdvert.setAdapter(new MyAdvertCardAdapter(mContext, vuStyleUrlList));
        // Starting at size × 1000, e.g. item 3000 for three images, leaves room to page left. This
        // works only if MyAdvertCardAdapter reports more pages than that index; otherwise
        // ViewPager clamps it to its last page.
        helper.vpAdvert.setCurrentItem(vuStyleUrlList.size() * 1000);
        helper.tvTypeTitleOne.setText(item.getGroupName() + "(" + item.getGroupNum() + "张)");

        helper.btnUseTypeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at click time. The listener must be set through
                // setOnChooseImgClickListener before the button is tapped.
                onUseImgClickListenesr.onUseItem(helper.getLayoutPosition());
            }
        });
    }

    public interface OnUseImgClickListener {
        void onUseItem(int position);
    }

    private OnUseImgClickListener onUseImgClickListenesr;

    /**
     * This setter registers the use-button listener despite its name; each call replaces the
     * previous one.
     */
    public void setOnChooseImgClickListener(OnUseImgClickListener onUseImgClickListenesr) {
        this.onUseImgClickListenesr = onUseImgClickListenesr;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type_title_one)
        TextView tvTypeTitleOne;
        @BindView(R.id.btn_use_type_one)
        TextView btnUseTypeOne;
        @BindView(R.id.rl_type_one)
        RelativeLayout rlTypeOne;
        @BindView(R.id.vp_advert)
        ViewPager vpAdvert;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
